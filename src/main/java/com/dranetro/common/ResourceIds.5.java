package com.dranetro.common;

/**
 * Class used for storing references to layout and view id resources
 */
public final class ResourceIds {

	/**
	 * Layout resource ids
	 */
	public static final class LayoutIds {

		/**
		 * Each initialized value is a compile-time constant, so any class compiled against it
		 * keeps its own copy of the number. After a value changes, every user must be recompiled,
		 * or it will keep looking up the old id. Lookups pass only the int and never the name, so
		 * each value has to equal the id in the app's resource table exactly.
		 */
		public static final int advanced_area_selection = 0x7f030000;

		public static final int advanced_general_criteria = 0x7f030001;

		public static final int advanced_search = 0x7f030002;

		public static final int advanced_search_moc_selection = 0x7f030003;

		public static final int advanced_search_selection = 0x7f030004;

		public static final int advanced_soc_group_selection = 0x7f030005;

		public static final int blank_mainview = 0x7f030006;

		public static final int blank_row = 0x7f030007;

		public static final int custom_content_view = 0x7f030008;

		public static final int custom_itemview = 0x7f030009;

		public static final int helpdialog_mainview = 0x7f03000a;

		public static final int job_pin_detail_dialog = 0x7f03000b;

		public static final int job_pin_list_row = 0x7f03000c;

		public static final int kill_app_message = 0x7f03000d;

		public static final int logindialog_mainview = 0x7f03000e;

		public static final int ma_blankview = 0x7f03000f;

		public static final int ma_cover_letter_createview = 0x7f030010;

		public static final int ma_detailview = 0x7f030011;

		public static final int ma_editview = 0x7f030012;

		public static final int ma_entryquestionview = 0x7f030013;

		public static final int ma_headerview = 0x7f030014;

		public static final int ma_item_actionview = 0x7f030015;

		public static final int ma_letter_dialogview = 0x7f030016;

		public static final int ma_letter_titleview = 0x7f030017;

		public static final int ma_mainview = 0x7f030018;

		public static final int ma_methodview = 0x7f030019;

		public static final int ma_questionheaderview = 0x7f03001a;

		public static final int ma_questionview = 0x7f03001b;

		public static final int ma_radioquestionview = 0x7f03001c;

		public static final int ma_submitview = 0x7f03001d;

		public static final int ma_ynmb_questionview = 0x7f03001e;

		public static final int main_search_bar = 0x7f03001f;

		public static final int main_search_bar_advanced = 0x7f030020;

		public static final int mainscreenactivity_mainview = 0x7f030021;

		public static final int map_view = 0x7f030022;

		public static final int marktoapplydialog_mainview = 0x7f030023;

		public static final int menuoption_mainview = 0x7f030024;

		public static final int miniloginalert_mainview = 0x7f030025;

		public static final int news_mainview = 0x7f030026;

		public static final int office_selectview = 0x7f030027;

		public static final int search_filter_customview = 0x7f030028;

		public static final int search_result_blank = 0x7f030029;

		public static final int search_result_listitem = 0x7f03002a;

		public static final int searchresult_mainlistview = 0x7f03002b;

		public static final int selectfilter_mainview = 0x7f03002c;

		public static final int slide_menu_map_pin_item = 0x7f03002d;

		public static final int slide_menu_servicecenter = 0x7f03002e;

		public static final int slidemenu_inner_listitem = 0x7f03002f;

		public static final int slidemenufragment_coreview = 0x7f030030;

		public static final int slidemenufragment_footer = 0x7f030031;

		public static final int slidemenufragment_toplistitem = 0x7f030032;

		public static final int soc_group_spinner_row = 0x7f030033;

		/**
		 * This is the last layout entry. Its low half is 0x34, which is 52, so counting from 0 the
		 * list holds 53 layouts with no gap. A layout whose name sorts into the middle would move
		 * every later value by one, and each of those constants would need the new number.
		 */
		public static final int vosdatapicker_itemview = 0x7f030034;
	}

	/**
	 * View id resources
	 */
	public static final class ViewIds {

		public static final int actAdvSearchCity;

		public static final int actAdvSearchCounty;

		public static final int actAdvSearchZip;

		/**
		 * Every view id has the high half 0x7f0a and every layout id has 0x7f03. A view id
		 * therefore never equals a layout id, even though both are plain ints. Within ViewIds,
		 * each assigned value must differ from all the others, or two names would resolve to the
		 * same view.
		 */
		public static final int adjust_height = 0x7f0a008f;

		public static final int adjust_width = 0x7f0a0090;

		public static final int adv_search_scrollView1;

		public static final int advancedSearchFragment;

		public static final int auto = 0x7f0a0099;

		public static final int btnAdvancedCancel;

		public static final int btnAdvancedSearch;

		/**
		 * This is the lowest view value, 0x7f0a0000. View values do not follow name order;
		 * adjust_height above is 0x7f0a008f. The position of a new entry in this list says nothing
		 * about its number, so take each value as it stands in the resource table.
		 */
		public static final int btnFeedbackSubmit = 0x7f0a0000;

		public static final int btnGuest;

		public static final int btnJobDetailHowToApply;

		public static final int btnLoginSkip;

		public static final int btnLoginSubmit;

		public static final int btnMobileApplySubmit;

		public static final int btnOkay;

		public static final int btnSubmit;

		public static final int btnToggle;

		public static final int btnWebBack;

		public static final int btnWebForward = 0x7f0a0003;

		public static final int btnWebReload = 0x7f0a0004;

		public static final int btnWebStop = 0x7f0a0005;

		public static final int cboAdvSearchFieldDesc;

		public static final int cboAdvSearchFieldEmployer;

		public static final int cboAdvSearchFieldTitle;

		public static final int cboFeedbackRequest;

		public static final int cboMoapQuestion;

		public static final int customContentBrowser;

		public static final int customContentHeader = 0x7f0a00d2;

		public static final int dark = 0x7f0a009a;

		public static final int dialogTitle;

		public static final int etAdvSearchRadius;

		public static final int etAppQuestion;

		public static final int etClTitle;

		public static final int etFeedbackEmailEntry;

		public static final int etFeedbackRatingCommentsTextArea;

		/**
		 * etFeedbackRatingEmail, at 0x7f0a0009, sits well apart from the other feedback-rating
		 * ids: 0x1a–0x1c, 0x21–0x23 and 0x5a–0x60. Ids used by one screen are not grouped by
		 * number, so reordering these lines changes nothing. Only editing a value does.
		 */
		public static final int etFeedbackRatingEmail = 0x7f0a0009;

		public static final int etFeedbackTextarea;

		public static final int etMocCode;

		public static final int etPass;

		public static final int etSearchKeyword;

		public static final int etTextToEdit;

		public static final int etUser;

		public static final int feedbackMainScrollView;

		public static final int feedbackRatingBar;

		public static final int feedbackSubmit;

		public static final int fgmtSlideMenu;

		public static final int flMainMapContainer = 0x7f0a0134;

		public static final int gsi_progress_title = 0x7f0a000e;

		public static final int home1;

		public static final int home2;

		public static final int home3;

		public static final int hybrid = 0x7f0a0092;

		public static final int ibDetailShortcut;

		public static final int icon_only = 0x7f0a0096;

		public static final int image_test_target = 0x7f0a0012;

		public static final int imgAdvancedAreaInfo;

		public static final int imgAdvancedGenCriteriaInfo;

		public static final int imgAdvancedMocInfo;

		public static final int imgAdvancedSearchKeyInfo;

		public static final int imgAdvancedSocInfo;

		public static final int imgApplied;

		public static final int imgApplyMethodGraphic;

		public static final int imgBanner;

		public static final int imgCellCount;

		public static final int imgClearPassword;

		public static final int imgClearUserName;

		public static final int imgCopyrightLogo = 0x7f0a0014;

		public static final int imgGroupCover = 0x7f0a0141;

		public static final int imgGroupIcon;

		public static final int imgJobDetailShare;

		public static final int imgJobPinListRowImage;

		public static final int imgLoginBackgroundPanel;

		public static final int imgMatchScore;

		public static final int imgMenu = 0x7f0a013f;

		public static final int imgPasswordVis;

		public static final int imgPin;

		public static final int imgPreferred;

		public static final int imgScanCardBranding;

		public static final int imgScanCardQRCode;

		public static final int imgScoreCover;

		public static final int imgSelectedCenter;

		public static final int imgServiceCenter;

		public static final int imgVosSurveyBranding;

		public static final int imgbCloseDialog;

		public static final int imgbSearch;

		/**
		 * The three ivFeedbackRating ids are consecutive, 0x7f0a001a to 0x7f0a001c.
		 */
		public static final int ivFeedbackRating = 0x7f0a001a;

		public static final int ivFeedbackRatingEmployee = 0x7f0a001b;

		public static final int ivFeedbackRatingRep = 0x7f0a001c;

		public static final int ivMapCircleDrawBtn;

		public static final int ivMapCrossHairs = 0x7f0a0136;

		public static final int ivOscToggle;

		public static final int ivSocImage;

		public static final int jobPinDialogList;

		public static final int jobResultsHolder = 0x7f0a015f;

		public static final int light = 0x7f0a009b;

		public static final int listViewFragment;

		public static final int listViewFragmentPanel;

		public static final int llAdvancedSearchHeaderAppearance = 0x7f0a00b3;

		public static final int llAppQuestions;

		public static final int llBorder;

		public static final int llCityRow;

		public static final int llCountyRow;

		public static final int llCustomContent = 0x7f0a001e;

		public static final int llFeedbackCommentBoxBounds;

		public static final int llFeedbackRatingCommentAreaContainer;

		/**
		 * llFeedbackRatingEmailContainer, llFeedbackRatingHeader and llFeedbackRatingRibbon are
		 * consecutive, 0x7f0a0021 to 0x7f0a0023. Their order follows the names, not the place of
		 * the views on screen.
		 */
		public static final int llFeedbackRatingEmailContainer = 0x7f0a0021;

		public static final int llFeedbackRatingHeader = 0x7f0a0022;

		public static final int llFeedbackRatingRibbon = 0x7f0a0023;

		public static final int llFullScreenMap = 0x7f0a0137;

		public static final int llGroupHolder = 0x7f0a0171;

		public static final int llHelpHeader = 0x7f0a00dd;

		public static final int llHighlightOverlay;

		public static final int llInputFields;

		/**
		 * The four border ids interleave. The shade entries come first, llLeftBorderShade at 0xd9
		 * and llRightBorderShade at 0xdb, each just before its plain border at 0xda and 0xdc.
		 * Taking the order of these lines as the numeric order would swap each pair.
		 */
		public static final int llLeftBorder = 0x7f0a00da;

		public static final int llLeftBorderShade = 0x7f0a00d9;

		public static final int llLoadingScreen;

		public static final int llLoginBanner;

		public static final int llLoginButtons = 0x7f0a0146;

		public static final int llLoginDataEntry;

		public static final int llMarkHeader;

		public static final int llMocCodeEntryContainer = 0x7f0a00be;

		public static final int llMocHeader = 0x7f0a00c4;

		public static final int llNewsBorder;

		public static final int llOptionsHolder = 0x7f0a012f;

		public static final int llOscBtnHolder = 0x7f0a013a;

		public static final int llPasswordHelp;

		public static final int llRadioQuestionCtr;

		public static final int llRegistrationAccess;

		public static final int llRightBorder = 0x7f0a00dc;

		public static final int llRightBorderShade = 0x7f0a00db;

		public static final int llRightSpacer;

		public static final int llSearchFragmentHolder = 0x7f0a0123;

		public static final int llSlideMenuContainer = 0x7f0a0131;

		public static final int llSorting = 0x7f0a0160;

		public static final int llSpacer;

		public static final int llSpinnerHolder = 0x7f0a00c1;

		public static final int llToggle;

		public static final int llUiVeil;

		public static final int llVeil;

		public static final int llViewDescription = 0x7f0a00fb;

		public static final int llWebControls;

		public static final int llYesNoMaybeCtr = 0x7f0a0116;

		public static final int llZipRow;

		public static final int lvFilters = 0x7f0a0028;

		public static final int lvMobileApply;

		public static final int lvSearchResultList;

		public static final int lvSearchResults = 0x7f0a0029;

		public static final int lvSlideMenu;

		public static final int mActionBarLogo = 0x7f0a0177;

		public static final int ma_questions_done_next;

		public static final int mainNearbyMapFragment;

		public static final int mainSearchFragment;

		public static final int main_view_adv_search_container;

		public static final int main_view_container;

		public static final int mapDrawView;

		public static final int mapViewFragment;

		public static final int mapViewFragmentPanel;

		public static final int none = 0x7f0a0091;

		public static final int normal = 0x7f0a0093;

		public static final int pbLoginSpinner;

		public static final int proStartupProgress;

		public static final int progressBar = 0x7f0a0153;

		public static final int rbCitySelector;

		public static final int rbCountySelector;

		public static final int rbKwAll;

		public static final int rbKwExact;

		public static final int rbKwOr;

		public static final int rbSinceDateAll;

		public static final int rbSinceDateDay;

		public static final int rbSinceDateMonth;

		public static final int rbSinceDateWeek;

		public static final int rbZipSelector;

		public static final int regHelpTitleBar;

		public static final int relAdvSearchFooter = 0x7f0a00bb;

		public static final int relAdvSearchHeader;

		public static final int relAppQuestionsHeader = 0x7f0a002e;

		public static final int relCopyright = 0x7f0a002f;

		public static final int relDialogSysBar;

		public static final int relDumpTitle;

		public static final int relFeedbackHeader;

		public static final int relFeedbackMain;

		public static final int relFeedbackRatingScrollChild;

		public static final int relFeedbackRatingTitleBar;

		public static final int relFragmentHolder = 0x7f0a0036;

		public static final int relGroupItem;

		/**
		 * relHelpParent at 0x7f0a00d8 starts a short run that llLeftBorderShade, llLeftBorder,
		 * llRightBorderShade, llRightBorder and llHelpHeader continue up to 0x7f0a00dd.
		 * svHelpContainer, at 0x7f0a00e1, sits just past it.
		 */
		public static final int relHelpParent = 0x7f0a00d8;

		public static final int relJobDetailTitle;

		public static final int relJobPinDetailHeader = 0x7f0a00e5;

		public static final int relLocalSelector = 0x7f0a009d;

		public static final int relLoginContentArea;

		public static final int relLoginPassword;

		public static final int relMainAdvancedSearchParent;

		public static final int relMainAppContainer = 0x7f0a0039;

		public static final int relMainDecorHeader = 0x7f0a003a;

		public static final int relMainMapLayer = 0x7f0a003b;

		public static final int relMainScanCard;

		public static final int relMainScreen = 0x7f0a0122;

		public static final int relMainSearchParent;

		/**
		 * relMasterSelector (0x9c) and relLocalSelector (0x9d) directly follow light (0x9b). The
		 * advanced-search ids after them, from tvAdvSearchZipLabel at 0xa3 to
		 * tvAdvSearchStateLabel at 0xad, leave gaps that no constant here fills.
		 */
		public static final int relMasterSelector = 0x7f0a009c;

		public static final int relMocSelectParent;

		public static final int relPasswordContainer = 0x7f0a0145;

		public static final int relProgressHolder;

		public static final int relRadiusRow = 0x7f0a00a9;

		public static final int relRegionSelector = 0x7f0a00a8;

		public static final int relScanCardHeader;

		public static final int relSearchContainer;

		public static final int relStateRow = 0x7f0a00ac;

		public static final int relTitleModule;

		public static final int relTwitterTitleArea;

		public static final int relTwitterWebControls;

		/**
		 * relUserContainer is 0x7f0a0144 and relPasswordContainer is 0x7f0a0145, one apart.
		 * llLoginButtons, at 0x7f0a0146, comes next.
		 */
		public static final int relUserContainer = 0x7f0a0144;

		public static final int relUsername;

		public static final int rgAreaSelector;

		public static final int rlFirstChild;

		public static final int satellite = 0x7f0a0094;

		public static final int scan_card_banner;

		public static final int screenControls = 0x7f0a0043;

		public static final int search_result_row = 0x7f0a0155;

		public static final int spAdvSearchMoc;

		public static final int spAdvSearchMocFilter;

		public static final int spAdvSearchState;

		public static final int spFeedbackCategory;

		public static final int spOnetGroups;

		public static final int spSocGroups;

		public static final int splitPanel_land;

		public static final int standard = 0x7f0a0097;

		public static final int svAppQuestions;

		public static final int svDataDump;

		public static final int svFeedbackRatingScrollElement;

		public static final int svHelpContainer = 0x7f0a00e1;

		public static final int terrain = 0x7f0a0095;

		public static final int tvAdvSearchCityLabel = 0x7f0a00a6;

		public static final int tvAdvSearchCountyLabel;

		public static final int tvAdvSearchRadiusLabel = 0x7f0a00aa;

		public static final int tvAdvSearchStateLabel = 0x7f0a00ad;

		public static final int tvAdvSearchZipLabel = 0x7f0a00a3;

		public static final int tvAppTitle;

		public static final int tvApplicationQuestion;

		public static final int tvApplied;

		public static final int tvApplyMethodDescription;

		public static final int tvApplyMethodTitle;

		public static final int tvBlank;

		public static final int tvCancelServices;

		public static final int tvCellGroupName;

		public static final int tvChildEmployer;

		public static final int tvChildEmployerPostDate;

		public static final int tvChildJobSource;

		public static final int tvCity = 0x7f0a004a;

		public static final int tvCityStateZip;

		public static final int tvClose;

		public static final int tvCloseBrowser;

		public static final int tvCloseVosSupport;

		public static final int tvCoverLetterLabel;

		public static final int tvCoverTitle = 0x7f0a0109;

		public static final int tvCustomContent;

		public static final int tvDataDump;

		public static final int tvDate;

		public static final int tvDetailName;

		public static final int tvDetailTitle;

		public static final int tvDistance;

		public static final int tvEditLetterAction;

		public static final int tvEmployer;

		public static final int tvFeedbackAlertDefaultButton;

		public static final int tvFeedbackAlertMessage;

		public static final int tvFeedbackAlertPhone;

		public static final int tvFeedbackAlertTitle;

		public static final int tvFeedbackAlertUrl;

		public static final int tvFeedbackCategory;

		public static final int tvFeedbackCategoryItem;

		public static final int tvFeedbackClose;

		public static final int tvFeedbackComment;

		public static final int tvFeedbackEmailTitle;

		public static final int tvFeedbackFaq;

		public static final int tvFeedbackFaqlist;

		public static final int tvFeedbackRatingClose;

		/**
		 * The seven tvFeedbackRating text ids run 0x7f0a005a to 0x7f0a0060 with no gap, in the
		 * same order as their names.
		 */
		public static final int tvFeedbackRatingCommentsTitle = 0x7f0a005a;

		public static final int tvFeedbackRatingGreeting = 0x7f0a005b;

		public static final int tvFeedbackRatingName = 0x7f0a005c;

		public static final int tvFeedbackRatingSenderEmail = 0x7f0a005d;

		public static final int tvFeedbackRatingSessionName = 0x7f0a005e;

		public static final int tvFeedbackRatingSessionTitle = 0x7f0a005f;

		public static final int tvFeedbackRatingTitle = 0x7f0a0060;

		public static final int tvFeedbackRequest;

		public static final int tvFeedbackSessionRating;

		public static final int tvGoBack;

		public static final int tvHeaderBlank;

		public static final int tvHeaderFilter;

		public static final int tvHeaderSalary;

		public static final int tvHeaderSubTitle;

		public static final int tvHeaderTitle;

		public static final int tvHelpCopyright;

		public static final int tvHelpLinkControl;

		public static final int tvIndustryGroup;

		public static final int tvInfoSection;

		public static final int tvJobDetailAddToFavorites;

		public static final int tvJobPinListRowEmployer;

		public static final int tvJobPinListRowJobTitle;

		public static final int tvKillAppMsg;

		public static final int tvKillAppUrl;

		public static final int tvLoginScreenHelp;

		public static final int tvLoginStartProgress;

		public static final int tvMainScanCardContentBlock;

		public static final int tvMatchScore;

		public static final int tvMaybe;

		public static final int tvMessage = 0x7f0a0142;

		public static final int tvMoapActionInstructions = 0x7f0a0104;

		public static final int tvMoapQuestionBody;

		public static final int tvMocCodeTxt = 0x7f0a00bf;

		public static final int tvMocHeader = 0x7f0a00c5;

		public static final int tvNav;

		public static final int tvNews = 0x7f0a014d;

		public static final int tvNo;

		public static final int tvOfficeEmail;

		public static final int tvOneStopAddOne;

		public static final int tvOneStopAddTwo;

		public static final int tvOneStopCityStateZip;

		public static final int tvOneStopContent;

		public static final int tvOneStopDistance;

		public static final int tvOneStopEmail;

		public static final int tvOneStopFax;

		public static final int tvOneStopOfficeTitle;

		public static final int tvOneStopPhone;

		public static final int tvPasswordHelp;

		public static final int tvPickerItem;

		public static final int tvPinDescription;

		public static final int tvPrivacyStatement;

		public static final int tvRegHelpPageClose;

		public static final int tvRegHelpPageTitle;

		public static final int tvRegisterNotice;

		public static final int tvRegistration;

		public static final int tvRegistrationModeLabel;

		public static final int tvRequired;

		public static final int tvResize;

		public static final int tvScanCardInstructions;

		public static final int tvScoreVal;

		public static final int tvSearch = 0x7f0a0074;

		public static final int tvSelectOffice;

		public static final int tvSelectedCenterName;

		public static final int tvSelectedServiceCenterAddress;

		public static final int tvSelectedServiceCenterEmail;

		public static final int tvSelectedServiceCenterPhone;

		public static final int tvServiceCenterAddress = 0x7f0a007a;

		public static final int tvServiceCenterEmail = 0x7f0a007b;

		public static final int tvServiceCenterTitle;

		public static final int tvServiceCommentDescription;

		public static final int tvServiceRatingDescription;

		public static final int tvServiceTitleDescription;

		public static final int tvServicesMessage;

		public static final int tvServicesRegistration;

		public static final int tvServicesTitle;

		public static final int tvShare;

		public static final int tvSocGroupTitle;

		/**
		 * tvSorting is 0x7f0a0161, one above llSorting at 0x7f0a0160 and two above
		 * jobResultsHolder at 0x7f0a015f.
		 */
		public static final int tvSorting = 0x7f0a0161;

		public static final int tvSpace;

		public static final int tvStandard;

		public static final int tvState = 0x7f0a0084;

		public static final int tvSupport;

		public static final int tvTitle;

		public static final int tvTitleWebMod = 0x7f0a0085;

		public static final int tvUiVeilTitle;

		public static final int tvUseLetterAction;

		public static final int tvUserManual;

		public static final int tvValue = 0x7f0a0152;

		public static final int tvViewDescription;

		public static final int tvWebControlBack;

		public static final int tvWebControlForward;

		public static final int tvYes;

		/**
		 * tvZip, at 0x7f0a008a, lies just below the block that begins with adjust_height at
		 * 0x7f0a008f. The four values between them belong to none of the constants shown.
		 */
		public static final int tvZip = 0x7f0a008a;

		public static final int vos_picker_container;

		public static final int vos_picker_list;

		public static final int vos_picker_title;

		public static final int wide = 0x7f0a0098;

		public static final int wvJobDetail;

		public static final int wvMark;
	}

}
