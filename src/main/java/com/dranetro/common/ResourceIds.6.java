package com.dranetro.common;

// Nested groups of view ID constants and drawable constants.
public final class ResourceIds {

    /**
     * Fields are in character-code name order, so uppercase sorts before lowercase and
     * imgVosSurveyBranding comes before imgbCloseDialog. The values do not follow that order. All
     * of them share the high half 0x7F0C. For example, 2131493031 is 0x7F0C00A7, the lowest,
     * 2131492865, is 0x7F0C0001, and the highest, 2131493238, is 0x7F0C0176.
     */
    public static final class ViewIds {
        public static final int actAdvSearchCity = 2131493031;
        public static final int actAdvSearchCounty = 2131493025;
        public static final int actAdvSearchZip = 2131493028;
        public static final int adv_search_scrollView1 = 2131493050;
        public static final int advancedSearchFragment = 2131493166;
        public static final int btnAdvancedCancel = 2131493153;
        public static final int btnAdvancedSearch = 2131493147;
        public static final int btnGuest = 2131493191;
        public static final int btnJobDetailHowToApply = 2131492865;
        public static final int btnLoginSkip = 2131493112;
        public static final int btnLoginSubmit = 2131493113;
        public static final int btnMobileApplySubmit = 2131493141;
        public static final int btnOkay = 2131493101;
        public static final int btnSubmit = 2131493192;
        public static final int btnToggle = 2131493164;
        public static final int btnWebBack = 2131492866;
        public static final int cboAdvSearchFieldDesc = 2131493066;
        public static final int cboAdvSearchFieldEmployer = 2131493067;
        public static final int cboAdvSearchFieldTitle = 2131493065;
        public static final int cboFeedbackRequest = 2131492870;
        public static final int cboMoapQuestion = 2131493138;
        public static final int customContentBrowser = 2131493077;
        public static final int dialogTitle = 2131493094;
        public static final int etAdvSearchRadius = 2131493035;
        public static final int etAppQuestion = 2131493122;
        public static final int etClTitle = 2131493130;
        public static final int etFeedbackEmailEntry = 2131492871;
        public static final int etFeedbackRatingCommentsTextArea = 2131492872;
        public static final int etFeedbackTextarea = 2131492874;
        public static final int etMocCode = 2131493056;
        public static final int etPass = 2131493108;
        public static final int etSearchKeyword = 2131493149;
        public static final int etTextToEdit = 2131493119;
        public static final int etUser = 2131493106;
        public static final int feedbackMainScrollView = 2131492875;
        public static final int feedbackRatingBar = 2131492876;
        public static final int feedbackSubmit = 2131492877;
        public static final int fgmtSlideMenu = 2131493170;
        public static final int home1 = 2131492879;
        public static final int home2 = 2131492880;
        public static final int home3 = 2131492881;
        public static final int ibDetailShortcut = 2131493181;
        public static final int imgAdvancedAreaInfo = 2131493022;
        public static final int imgAdvancedGenCriteriaInfo = 2131493048;
        public static final int imgAdvancedMocInfo = 2131493053;
        public static final int imgAdvancedSearchKeyInfo = 2131493068;
        public static final int imgAdvancedSocInfo = 2131493069;
        public static final int imgApplied = 2131493133;
        public static final int imgApplyMethodGraphic = 2131493132;
        public static final int imgBanner = 2131492883;
        public static final int imgCellCount = 2131493236;
        public static final int imgClearPassword = 2131493110;
        public static final int imgClearUserName = 2131493107;
        public static final int imgGroupIcon = 2131493184;
        public static final int imgJobDetailShare = 2131492885;
        public static final int imgJobPinListRowImage = 2131493096;
        public static final int imgLoginBackgroundPanel = 2131493102;
        public static final int imgMatchScore = 2131493206;
        public static final int imgPasswordVis = 2131493109;
        public static final int imgPin = 2131493224;
        public static final int imgPreferred = 2131493208;
        public static final int imgScanCardBranding = 2131492886;
        public static final int imgScanCardQRCode = 2131492887;
        public static final int imgScoreCover = 2131493207;
        public static final int imgSelectedCenter = 2131493201;
        public static final int imgServiceCenter = 2131492888;
        public static final int imgVosSurveyBranding = 2131492889;
        public static final int imgbCloseDialog = 2131493087;
        public static final int imgbSearch = 2131493151;
        public static final int ivMapCircleDrawBtn = 2131493177;
        public static final int ivOscToggle = 2131493179;
        public static final int ivSocImage = 2131493237;
        public static final int jobPinDialogList = 2131493095;
        public static final int listViewFragment = 2131493160;
        public static final int listViewFragmentPanel = 2131493159;
        public static final int llAppQuestions = 2131492893;
        public static final int llBorder = 2131493168;
        public static final int llCityRow = 2131493029;
        public static final int llCountyRow = 2131493023;
        public static final int llFeedbackCommentBoxBounds = 2131492895;
        public static final int llFeedbackRatingCommentAreaContainer = 2131492896;
        public static final int llHighlightOverlay = 2131493213;
        public static final int llInputFields = 2131493104;
        public static final int llLoadingScreen = 2131493078;
        public static final int llLoginBanner = 2131492900;
        public static final int llLoginDataEntry = 2131493111;
        public static final int llMarkHeader = 2131493180;
        public static final int llNewsBorder = 2131493228;
        public static final int llPasswordHelp = 2131493195;
        public static final int llRadioQuestionCtr = 2131493140;
        public static final int llRegistrationAccess = 2131493193;
        public static final int llRightSpacer = 2131493204;
        public static final int llSpacer = 2131492901;
        public static final int llToggle = 2131493163;
        public static final int llUiVeil = 2131492902;
        public static final int llVeil = 2131493171;
        public static final int llWebControls = 2131492903;
        public static final int llZipRow = 2131493026;
        public static final int lvMobileApply = 2131493131;
        public static final int lvSearchResultList = 2131493223;
        public static final int lvSlideMenu = 2131493232;
        public static final int ma_questions_done_next = 2131492906;
        public static final int mainNearbyMapFragment = 2131493173;
        public static final int mainSearchFragment = 2131493156;
        public static final int main_view_adv_search_container = 2131493165;
        public static final int main_view_container = 2131493157;
        public static final int mapDrawView = 2131493176;
        public static final int mapViewFragment = 2131493162;
        public static final int mapViewFragmentPanel = 2131493161;
        public static final int pbLoginSpinner = 2131492907;
        public static final int proStartupProgress = 2131492908;
        public static final int rbCitySelector = 2131493040;
        public static final int rbCountySelector = 2131493041;
        public static final int rbKwAll = 2131493063;
        public static final int rbKwExact = 2131493062;
        public static final int rbKwOr = 2131493064;
        public static final int rbSinceDateAll = 2131493047;
        public static final int rbSinceDateDay = 2131493044;
        public static final int rbSinceDateMonth = 2131493046;
        public static final int rbSinceDateWeek = 2131493045;
        public static final int rbZipSelector = 2131493042;
        public static final int regHelpTitleBar = 2131492909;
        public static final int relAdvSearchHeader = 2131493049;
        public static final int relDialogSysBar = 2131492912;
        public static final int relDumpTitle = 2131492913;
        public static final int relFeedbackHeader = 2131492914;
        public static final int relFeedbackMain = 2131492915;
        public static final int relFeedbackRatingScrollChild = 2131492916;
        public static final int relFeedbackRatingTitleBar = 2131492917;
        public static final int relUsername = 2131493105;

        static {
            // These IDs are assigned when ViewIds is initialized rather than at their
            // declarations, so they are not compile-time constants. They cannot be used as switch
            // case labels, and other classes read them at run time instead of copying the number
            // in. Moving one into an initialized declaration turns it back into a constant.
            relGroupItem = 2131493234;
            relJobDetailTitle = 2131492919;
            relLoginContentArea = 2131493103;
            relLoginPassword = 2131492920;
            relMainAdvancedSearchParent = 2131493152;
            relMainScanCard = 2131492924;
            relMainSearchParent = 2131493146;
            relMocSelectParent = 2131493052;
            relProgressHolder = 2131492925;
            relScanCardHeader = 2131492926;
            relSearchContainer = 2131493148;
            relTitleModule = 2131492927;
            relTwitterTitleArea = 2131492928;
            relTwitterWebControls = 2131492929;
            rgAreaSelector = 2131493039;
            rlFirstChild = 2131493227;
            scan_card_banner = 2131492930;
            spAdvSearchMoc = 2131493059;
            spAdvSearchMocFilter = 2131493058;
            spAdvSearchState = 2131493038;
            spFeedbackCategory = 2131492932;
            spOnetGroups = 2131493071;
            spSocGroups = 2131493070;
            splitPanel_land = 2131493158;
            svAppQuestions = 2131492933;
            svDataDump = 2131492934;
            svFeedbackRatingScrollElement = 2131492935;
            tvAdvSearchCountyLabel = 2131493024;
            tvAppTitle = 2131492936;
            tvApplicationQuestion = 2131493137;
            tvApplied = 2131493214;
            tvApplyMethodDescription = 2131493135;
            tvApplyMethodTitle = 2131493134;
            tvBlank = 2131493073;
            tvCancelServices = 2131492937;
            tvCellGroupName = 2131493235;
            tvChildEmployer = 2131493230;
            tvChildEmployerPostDate = 2131493229;
            tvChildJobSource = 2131493231;
            tvCityStateZip = 2131493150;
            tvClose = 2131493128;
            tvCloseBrowser = 2131493076;
            tvCloseVosSupport = 2131492939;
            tvCoverLetterLabel = 2131493127;
            tvCustomContent = 2131493079;
            tvDataDump = 2131492940;
            tvDate = 2131493219;
            tvDetailName = 2131493121;
            tvDetailTitle = 2131493120;
            tvDistance = 2131493220;
            tvEditLetterAction = 2131493125;
            tvEmployer = 2131493221;
            tvFeedbackAlertDefaultButton = 2131492941;
            tvFeedbackAlertMessage = 2131492942;
            tvFeedbackAlertPhone = 2131492943;
            tvFeedbackAlertTitle = 2131492944;
            tvFeedbackAlertUrl = 2131492945;
            tvFeedbackCategory = 2131492946;
            tvFeedbackCategoryItem = 2131492947;
            tvFeedbackClose = 2131492948;
            tvFeedbackComment = 2131492949;
            tvFeedbackEmailTitle = 2131492950;
            tvFeedbackFaq = 2131492951;
            tvFeedbackFaqlist = 2131492952;
            tvFeedbackRatingClose = 2131492953;
            tvFeedbackRequest = 2131492961;
            tvFeedbackSessionRating = 2131492962;
            tvGoBack = 2131493075;
            tvHeaderBlank = 2131493114;
            tvHeaderFilter = 2131493211;
            tvHeaderSalary = 2131493210;
            tvHeaderSubTitle = 2131493209;
            tvHeaderTitle = 2131493123;
            tvHelpCopyright = 2131493092;
            tvHelpLinkControl = 2131492963;
            tvIndustryGroup = 2131493225;
            tvInfoSection = 2131493090;
            tvJobDetailAddToFavorites = 2131492964;
            tvJobPinListRowEmployer = 2131493098;
            tvJobPinListRowJobTitle = 2131493097;
            tvKillAppMsg = 2131493099;
            tvKillAppUrl = 2131493100;
            tvLoginScreenHelp = 2131492965;
            tvLoginStartProgress = 2131492966;
            tvMainScanCardContentBlock = 2131492967;
            tvMatchScore = 2131493218;
            tvMaybe = 2131493145;
            tvMoapQuestionBody = 2131493139;
            tvNav = 2131493116;
            tvNo = 2131493144;
            tvOfficeEmail = 2131493199;
            tvOneStopAddOne = 2131492968;
            tvOneStopAddTwo = 2131492969;
            tvOneStopCityStateZip = 2131492970;
            tvOneStopContent = 2131493198;
            tvOneStopDistance = 2131493200;
            tvOneStopEmail = 2131492971;
            tvOneStopFax = 2131492972;
            tvOneStopOfficeTitle = 2131492973;
            tvOneStopPhone = 2131492974;
            tvPasswordHelp = 2131493196;
            tvPickerItem = 2131492975;
            tvPinDescription = 2131493226;
            tvPrivacyStatement = 2131493088;
            tvRegHelpPageClose = 2131492976;
            tvRegHelpPageTitle = 2131492977;
            tvRegisterNotice = 2131493187;
            tvRegistration = 2131493194;
            tvRegistrationModeLabel = 2131492978;
            tvRequired = 2131493136;
            tvResize = 2131493086;
            tvScanCardInstructions = 2131492979;
            tvScoreVal = 2131493212;
            tvSelectOffice = 2131492981;
            tvSelectedCenterName = 2131492982;
            tvSelectedServiceCenterAddress = 2131492983;
            tvSelectedServiceCenterEmail = 2131492984;
            tvSelectedServiceCenterPhone = 2131492985;
            tvServiceCenterTitle = 2131492988;
            tvServiceCommentDescription = 2131492989;
            tvServiceRatingDescription = 2131492990;
            tvServiceTitleDescription = 2131492991;
            tvServicesMessage = 2131492992;
            tvServicesRegistration = 2131492993;
            tvServicesTitle = 2131492994;
            tvShare = 2131493118;
            tvSocGroupTitle = 2131493238;
            tvSpace = 2131492995;
            tvStandard = 2131493222;
            tvSupport = 2131493091;
            tvTitle = 2131493072;
            tvUiVeilTitle = 2131492998;
            tvUseLetterAction = 2131493126;
            tvUserManual = 2131492999;
            tvViewDescription = 2131493117;
            tvWebControlBack = 2131493000;
            tvWebControlForward = 2131493001;
            tvYes = 2131493143;
            vos_picker_container = 2131493003;
            vos_picker_list = 2131493004;
            vos_picker_title = 2131493005;
            wvJobDetail = 2131493006;
            wvMark = 2131493182;
        }
    }

    /**
     * Initialized values start at 2130837504 (0x7F020000) and rise by exactly one per field in
     * name order. Blank finals leave gaps of the same size as their runs. Inserting a name in the
     * middle breaks that one-step sequence unless every later value moves up by one.
     */
    public static final class DrawableIds {
        public static final int action_about = 2130837504;
        public static final int action_about_pressed = 2130837505;
        /**
         * These are blank finals. Java requires each to be assigned exactly once during
         * DrawableIds' static initialization and checks this at compile time, and none of them is
         * a compile-time constant. The initialized neighbours jump from 2130837505 to 2130837509,
         * a gap of three that matches these three fields.
         */
        public static final int action_about_pressed_hdpi;
        public static final int action_about_pressed_ldpi;
        public static final int action_about_pressed_mdpi;
        public static final int action_bug_report = 2130837509;
        public static final int action_bug_report_hdpi = 2130837510;
        public static final int action_bug_report_ldpi = 2130837511;
        public static final int action_feedback_report = 2130837512;
        /**
         * These are three blank finals. The initialized values step from 2130837512 to 2130837516,
         * a gap of three.
         */
        public static final int action_feedback_report_hdpi;
        public static final int action_feedback_report_ldpi;
        public static final int action_feedback_report_mdpi;
        public static final int action_help = 2130837516;
        public static final int action_jobcontacts = 2130837517;
        /**
         * These are three blank finals. The initialized values step from 2130837517 to 2130837521,
         * a gap of three.
         */
        public static final int action_jobcontacts_hdpi;
        public static final int action_jobcontacts_ldpi;
        public static final int action_jobcontacts_mdpi;
        public static final int action_search = 2130837521;
        public static final int action_search_pressed = 2130837522;
        public static final int action_view_as_list = 2130837523;
        public static final int action_view_as_list_active = 2130837524;
        public static final int action_weekly_cert = 2130837525;
        /**
         * These are three blank finals. The initialized values step from 2130837525 to 2130837529,
         * a gap of three.
         */
        public static final int action_weekly_cert_hdpi;
        public static final int action_weekly_cert_ldpi;
        public static final int action_weekly_cert_mdpi;
        /**
         * Underscore (0x5F) sorts before 'b' (0x62), so the action_ names all come before
         * actionbar_tab_bg. The value 2130837529 follows that order.
         */
        public static final int actionbar_tab_bg = 2130837529;
        /**
         * This is a single blank final. The initialized values step from 2130837529 to 2130837531,
         * leaving a one-number gap that matches it.
         */
        public static final int ad_action_bar_gradient_bak;
        public static final int ad_btn_check_holo_light = 2130837531;
        public static final int ad_btn_check_off_pressed_holo_light = 2130837532;
        public static final int ad_btn_check_on_pressed_holo_light = 2130837533;
        public static final int ad_btn_radio_holo_light = 2130837534;
        public static final int ad_btn_radio_off_pressed_holo_light = 2130837535;
        public static final int ad_btn_radio_on_pressed_holo_light = 2130837536;
        public static final int ad_menu_dropdown_panel_holo_light = 2130837537;
        public static final int ad_selectable_background = 2130837538;
        public static final int ad_spinner_background_holo_light = 2130837539;
        public static final int ad_spinner_focused_holo_light = 2130837540;
        public static final int ad_spinner_pressed_holo_light = 2130837541;
        public static final int ad_tab_selected_holo = 2130837542;
        public static final int ad_tab_selected_pressed_holo = 2130837543;
        public static final int ad_tab_unselected_holo = 2130837544;
        public static final int advanced_button = 2130837545;
        public static final int advanced_search_btn_bg = 2130837546;
        public static final int applied_cell = 2130837547;
        /**
         * This run of ten blank finals sits between applied_cell at 2130837547 and
         * autolistmap_default at 2130837558. That gap holds ten numbers, 2130837548 through
         * 2130837557, one for each field from appliedcheck to apply_icon9.
         */
        public static final int appliedcheck;
        public static final int apply_icon1;
        public static final int apply_icon2;
        public static final int apply_icon3;
        public static final int apply_icon4;
        public static final int apply_icon5;
        public static final int apply_icon6;
        public static final int apply_icon7;
        public static final int apply_icon8;
        public static final int apply_icon9;
        public static final int autolistmap_default = 2130837558;
        public static final int autolistmap_large = 2130837559;
        public static final int autolistmap_small = 2130837560;
        /**
         * This is a single blank final. The initialized values step from 2130837560 to 2130837562,
         * a one-number gap.
         */
        public static final int back_icon;
        public static final int beveled_alertdialog = 2130837562;
        public static final int beveled_salary_holder = 2130837563;
        public static final int blank_portait = 2130837564;
        public static final int btn_check_off_holo_light = 2130837565;
        public static final int btn_check_on_holo_light = 2130837566;
        public static final int btn_radio_off_holo_light = 2130837567;
        public static final int btn_radio_on_holo_light = 2130837568;
        public static final int bubble = 2130837569;
        public static final int child_count_beveled = 2130837570;
        public static final int clear_text = 2130837571;
        /**
         * This is a single blank final. The initialized values step from 2130837571 to 2130837573,
         * a one-number gap.
         */
        public static final int clear_text_default;
        public static final int clear_text_large = 2130837573;
        public static final int cloudwi = 2130837574;
        public static final int cloudwi_default = 2130837575;
        public static final int cloudwi_large = 2130837576;
        public static final int cloudwi_small = 2130837577;
        public static final int collapse = 2130837578;
        public static final int common_full_open_on_phone = 2130837579;
        public static final int common_google_signin_btn_icon_dark = 2130837580;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837581;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837582;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837583;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837584;
        public static final int common_google_signin_btn_icon_light = 2130837585;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837586;
        public static final int common_google_signin_btn_icon_light_focused = 2130837587;
        public static final int common_google_signin_btn_icon_light_normal = 2130837588;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837589;
        public static final int common_google_signin_btn_text_dark = 2130837590;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837591;
        public static final int common_google_signin_btn_text_dark_focused = 2130837592;
        public static final int common_google_signin_btn_text_dark_normal = 2130837593;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837594;
        public static final int common_google_signin_btn_text_light = 2130837595;
        public static final int common_google_signin_btn_text_light_disabled = 2130837596;
        public static final int common_google_signin_btn_text_light_focused = 2130837597;
        public static final int common_google_signin_btn_text_light_normal = 2130837598;
        public static final int common_google_signin_btn_text_light_pressed = 2130837599;
        public static final int common_ic_googleplayservices = 2130837600;
        public static final int common_plus_signin_btn_icon_dark = 2130837601;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837602;
    }
}
