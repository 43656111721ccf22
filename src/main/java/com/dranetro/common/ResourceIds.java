package com.dranetro.common;

/**
 * Each constant mirrors an Android resource id (0x7Fttnnnn: package 0x7F, a type byte, then an
 * entry index) so shared code can reference resources by number rather than through a generated R
 * class. Every value must equal what the build assigned to the resource of the same name. aapt
 * renumbers whenever resources are added, removed or renamed, so these values must be refreshed
 * after any such change.
 */
public final class ResourceIds {
	
	/*
	 * Values dir
	 */
	
	public static final class StringIds {
		/**
		 * String ids all sit in the 0x7F06 block: 2131099648 is 0x7F060000, its first entry. After
		 * the Google Play services strings, app strings follow in name order with uppercase names
		 * first. For example, CALENDAR 2131099679, FAVORITES 2131099681,
		 * KEY_CHECK_ONE_STOP_CENTERS_ON_LAUNCH 2131099685, then lowercase activity_mode
		 * 2131099701. A new string whose name sorts early shifts every later id in this block.
		 */
		public static final int KEY_SHOW_ONE_STOP_CENTERS = 2131099689;
		public static final int WEEKLY_CERT					   = 2131099697;
		public static final int	KEY_CHECK_ONE_STOP_CENTERS_ON_LAUNCH   = 2131099685;
		public static final int KEY_GET_TOP_100_ON_LAUNCH 	   = 2131099686;
		public static final int KEY_LIMITED_SWITCH;
		
		public static final int NEWS 						   = 2131099690;
		public static final int KEY_MAP_VISUAL_STYLE 		   = 2131099688;	
		public static final int RECENT_VIEWED                  = 2131099695;
		public static final int PREVIOUS_SEARCH                = 2131099694;
		public static final int	PIN                            = 2131099693;
		public static final int SETTINGS                       = 2131099696;
		public static final int CALENDAR                       = 2131099679;
		public static final int HELP;
		public static final int JOB_CONTACTS                   = 2131099684;
		public static final int PHONE_ALERTDIALOG_PREFIX;
		public static final int EMAIL_ALERTDIALOG_PREFIX;
		public static final int FAX_ALERTDIALOG_PREFIX;
		
		//Global
		public static final int app_name;
		public static final int app_name_for_ws;		
		public static final int certification_domain;
		public static final int certification_url;		
		public static final int developer_email;
		public static final int avos_appname;
		public static final int avos_url;
		public static final int ccHighlight;
		public static final int blank;
		public static final int create_account_text;
		public static final int connectivity_issue_msg;
		public static final int connectivity_issue_title;
		public static final int create_account_url;
		public static final int app_stopped_working			   = 2131099750;
		public static final int app_directory				   = 2131099746;
		/**
		 * This id is 2131100816, which is 0x7F060490, entry 1168 of the block. It lies far past
		 * the name-ordered run around it, so do not predict it from neighbouring values; check it
		 * against the build output separately, like contents_contact through contents_sms at
		 * 2131100819 to 2131100823.
		 */
		public static final int app_version_name			   = 2131100816;
		
		public static final int action_bar_display_name;
		public static final int alert_location_na_msg;
		public static final int alert_location_na_title;
		public static final int alert_notwithinstate_msg;
		public static final int alert_notwithinstate_title;
		public static final int	app_default_lat;
		public static final int app_default_lng;
		public static final int	app_state_default;
		public static final int	alert_nationwide_title;
		public static final int	alert_nationwide_msg;
		public static final int ONESTOPCENTER;
		public static final int alert_msg_one_stop_on;
		
		public static final int browser_agent_pref_key;
		
		public static final int AL;
		public static final int AK;
		public static final int AS;
		public static final int AZ;
		public static final int AR;
		public static final int CA;
		public static final int CO;
		public static final int CT;
		public static final int DE;
		public static final int DC;
		public static final int FL;
		public static final int GA;
		public static final int GU;
		public static final int HI;
		public static final int ID;
		public static final int IL;
		public static final int IN;
		public static final int IA;
		public static final int KS;
		public static final int KY;
		public static final int LA;
		public static final int ME;
		public static final int MD;
		public static final int MA;	
		public static final int MI;
		public static final int MN;
		public static final int MS;
		public static final int MO;
		public static final int MT;
		public static final int NE;
		public static final int NV;
		public static final int NH;
		public static final int NJ;
		public static final int NM;
		public static final int NY;
		public static final int NC;
		public static final int ND;

		public static final int MP;
		public static final int OH;
		public static final int OK;
		public static final int OR;
		public static final int PA;
		public static final int PR;
		public static final int RI;
		public static final int SC;
		public static final int SD;
		public static final int TN;
		public static final int TX;
		public static final int UT;
		public static final int VT;
		public static final int VA;
		public static final int WA;
		public static final int WV;
		public static final int WI;
		public static final int WY;
		public static final int VI;
		
		//Main
		public static final int activity_mode = 2131099701;
		
		//Map
		public static final int allow = 2131099743;
		public static final int deny = 2131099902;
		public static final int add_to_favs;
		public static final int draw_circle = 2131100006;
		/**
		 * Map strings keep the same name-order numbering: allow 2131099743 comes before
		 * current_zipcode_unknown 2131099897, which comes before deny 2131099902 and draw_circle
		 * 2131100006.
		 */
		public static final int current_zipcode_unknown = 2131099897;

		//Business Section
		
		public static final int detail_clearance_title;
		public static final int detail_typing_speed_title;
		public static final int detail_duration;
		public static final int detail_employer_name = 2131099924;
		public static final int detail_supp_compensation = 2131099987;
		public static final int detail_toll_free = 2131099989;
		public static final int detail_not_applicable = 2131099956;
		public static final int details_help_wanted = 2131099997;
		public static final int details_posted;
		public static final int details_projected_occ  = 2131100001;
		public static final int details_security = 2131100002;
		public static final int detail_phone;
		public static final int detail_salary_desc = 2131099973;
		public static final int detail_skills_needed = 2131099982;
		public static final int detail_occupational_code = 2131099958;
		public static final int detail_special_category = 2131099984;
		public static final int detail_job_time_type = 2131099943;
		public static final int detail_job_title = 2131099944;
		public static final int detail_post_date_day = 2131099965;
		public static final int detail_post_date_week = 2131099969;
		public static final int detail_post_date_days = 2131099966;
		public static final int detail_post_date_weeks = 2131099970;
		public static final int detail_post_date_month = 2131099967;
		public static final int detail_post_date_months = 2131099968;
		public static final int detail_post_date_24 = 2131099964;
		public static final int detail_job_description = 2131099934;
		public static final int detail_descr;
		public static final int details_help_txt;
		public static final int details_help_wanted_txt;
		public static final int detail_send_email_to_apply;
		public static final int detail_send_email;
		public static final int detail_send_email_click_here_title;
		public static final int detail_additional_info;
		public static final int detail_address;
		public static final int detail_city;
		public static final int detail_state;
		public static final int detail_zip;
		public static final int detail_close_date;
		public static final int detail_contact;
		public static final int detail_days;
		public static final int detail_desc_of_benis;
		public static final int detail_dl_type;
		public static final int detail_email;
		public static final int detail_hiring_other;
		public static final int detail_hrs_per_week;
		public static final int detail_job_duration;
		public static final int detail_job_location;
		public static final int detail_job_order;
		public static final int detail_job_type;
		public static final int detail_language_requirement;
		public static final int detail_location_info;
		public static final int detail_near_public_transpo;
		public static final int detail_requires_a_dl;
		public static final int detail_security;
		public static final int detail_source;
		public static final int detail_special_skills;
		public static final int detail_types_of_compen;
		
		//Contact Information Section
		public static final int cont_wo_signin;
		public static final int contact_info_update_url = 2131099887;
		
		public static final int detail_min_cash;
		public static final int detail_max_cash;
		public static final int detail_compensation_hrs;
		public static final int detail_brief_desc_of_testing;
		
		// Additional Job Information
		public static final int detail_additional_information = 2131099904;
		public static final int detail_job_status_title;
		public static final int  detail_hiring_req;
		public static final int  detail_positions;
		public static final int  detail_job_properties;
		public static final int  detail_no_test_required;
		public static final int  detail_req_test;
		public static final int  detail_job_requirements;
		public static final int  detail_shift;
		public static final int  detail_min_age;
		public static final int  detail_education_lvl;
		public static final int  detail_experience;
		public static final int  detail_no_clearance;
		public static final int  detail_benis;
		public static final int  detail_job_duties;
		public static final int  detail_dl_lic_cert;
		public static final int  detail_skill_test;
		
		// Employee contract & Benefit information
		public static final int  detail_emp_contract_info;
		public static final int  detail_pay_comments;
		public static final int detail_job_information;
		
		//Financial Info
        public static final int detail_typing_speed;
        public static final int detail_hrs;
        public static final int detail_please_visit = 2131099961;
        public static final int detail_post_date;
        
        public static final int detail_sic_code;
        public static final int detail_siccode_code = 2131099980;
        public static final int detail_arra;
        public static final int detail_affirm_job = 2131099906;
        public static final int detail_telework_notice;
        public static final int detail_green = 2131099926;
        public static final int detail_green_pt1;
        public static final int detail_green_pt2;
        public static final int detail_not_specified;
        public static final int detail_hours_not_specified;
        
        public static final int details_part_time;
        public static final int details_full_time;
        public static final int about_vethold_msg;
        public static final int about_vethold_title;
        
        public static final int detail_months_of_exp;
        public static final int detail_months;
        public static final int detail_years;
        
        public static final int city_state_zip_hint = 2131099881;
        public static final int city_state_or_zip_required;        
        /**
         * The _old and _new variants are separate resources with their own ids. Changing which one
         * a caller uses changes the text shown without affecting the other.
         */
        public static final int city_state_or_zip_required_old = 2131099877;
        public static final int city_state__zip_format_error;
        /**
         * city_state_zip_format_error_new 2131099878 and city_state_zip_format_error_old
         * 2131099879 are adjacent because "new" sorts before "old".
         */
        public static final int city_state_zip_format_error_new = 2131099878;
        public static final int city_state_zip_format_error_old = 2131099879;
        public static final int city_state_zip_format_title;
        public static final int city_county_or_zip_required;
        
        /**
         * The auth_tid_ strings are consecutive in name order: error_message 2131099816,
         * error_message_cant_use 2131099817, error_message_not_authorized 2131099818, error_title
         * 2131099819, please_touch 2131099820, success_message 2131099821, success_title
         * 2131099822. Adding a string between these names moves the ones after it.
         */
        public static final int auth_tid_please_touch = 2131099820;
        public static final int auth_tid_success_title = 2131099822;
        public static final int auth_tid_success_message = 2131099821;
        public static final int auth_tid_error_title = 2131099819;
        public static final int auth_tid_error_message = 2131099816;        
        public static final int auth_tid_error_message_cant_use = 2131099817;
        public static final int auth_tid_error_message_not_authorized = 2131099818;

        public static final int cookie_key = 2131099888;
        public static final int cookie_timestamp_key = 2131099889;
        
        
        public static final int dismiss;
       
        /**
         * The auth_storage_ ids run from 2131099811 (dont_ask_again) to 2131099815 (use_tid),
         * again ordered by name rather than by declaration order here.
         */
        public static final int auth_storage_title = 2131099813;
        public static final int auth_storage_use_tid = 2131099815;
        public static final int auth_storage_use_remember_me = 2131099814;
        public static final int auth_storage_dont_ask_again = 2131099811;
        public static final int auth_storage_message = 2131099812;

        public static final int cover_letter_instructions= 2131099890;
        public static final int cover_letter_name= 2131099891;
        public static final int create_new_cover_letter= 2131099894;
        public static final int create_new_cover_letter_title= 2131099895;
        public static final int current_location_unknown= 2131099896;
        public static final int custom_content_url= 2131099898;
        
        
        //Settings Section
        public static final int adv_general_title_msg;
        public static final int adv_general_title;
        public static final int adv_search_field = 2131099722;
        public static final int adv_search_keywords = 2131099726;
        public static final int adv_keyword_msg;
        public static final int adv_keyword_title;
        public static final int cd_help_button = 2131099848;
        
        public static final int adv_search_selection_title = 2131099727;
        public static final int adv_search_field_title = 2131099725;
        public static final int adv_search_field_employer = 2131099724;
        public static final int adv_search_field_desc = 2131099723;      
       
        public static final int adv_radius = 2131099720;
        
        public static final int adv_all_unclassified;
        public static final int adv_soc_title;
        public static final int adv_soc_title_msg;
        
        public static final int adv_all_sub_occupations;
        
        public static final int adv_city = 2131099709;
        public static final int adv_city_hint = 2131099710;
        public static final int adv_state = 2131099730;
        public static final int adv_state_hint = 2131099731;
        public static final int adv_parish;
        public static final int adv_county = 2131099711;
        public static final int adv_county_hint = 2131099712;
        public static final int adv_zip = 2131099732;
        public static final int adv_zip_hint = 2131099733;
        public static final int adv_radius_hint = 2131099721;
        public static final int adv_moc_hint = 2131099718;
        public static final int adv_area_title;
        public static final int adv_area_title_msg;
        public static final int adv_keyword_hint = 2131099715;
        public static final int adv_alert_unable_to_find_location_msg;
        public static final int adv_alert_unable_to_find_location_title;
        
        public static final int cancel;
        public static final int close;
        
        /**
         * The as_cd_ ids span 2131099757 to 2131099805 and are declared out of order. When
         * regenerating, match each constant by name, never by its position in this file.
         */
        public static final int as_cd_frag			  	 	 	 	  = 2131099771;
        public static final int as_cd_militaryOccupationCodeGroupFilter = 2131099787;
        public static final int as_cd_militaryOccupationSelection  	 	 	 	  = 2131099790;
        public static final int as_cd_militaryOccupationCodeGroupSelector  	 	  = 2131099788;
        public static final int as_cd_militaryOccupationCodeTitle  	 	 	 	  = 2131099789;
        
        public static final int as_cd_cityFieldSelector  	 					  = 2131099765;
        public static final int as_cd_cityFieldTitle  	 	 					  = 2131099766;
        
        public static final int as_cd_citystatezip			 					  = 2131099767;
        
        public static final int as_cd_keywordFilter			 					  = 2131099775;
        public static final int as_cd_keywordFilterRadioButtonAllKeywords	 	  = 2131099776;
        
        public static final int as_cd_keywordCriteriaSection			 		   	  = 2131099774;
        
        
        public static final int as_cd_areaSectionTitle			 			 	  = 2131099758;
        public static final int as_cd_areaRadiusDescription					 	  = 2131099757;
        public static final int as_cd_radiusFieldTitle					 	  	  = 2131099797;
        
        public static final int as_cd_cityField					 				  = 2131099764;
        public static final int as_cd_stateFieldTitle					 	 	  = 2131099801;
        
        public static final int as_cd_areaSelector			 		              = 2131099760;
        
        
        public static final int as_cd_stateFieldSelector			 			  = 2131099800;
        public static final int as_cd_keywordFilterRadioButtonEitherOr			  = 2131099777;
        
        public static final int alert_news_view_link;
        
        public static final int FAVORITES = 2131099681;
        
        
        
        
        public static final int as_cd_searchbutton = 2131099798;
        public static final int as_cd_button = 2131099761;
        public static final int as_cd_cancelbutton = 2131099762;
        public static final int alert_call_number;
        
        public static final int as_cd_keywordInput = 2131099781;
        public static final int as_cd_generalCriteria = 2131099772;
        
        public static final int as_cd_keywordOptionsTitle = 2131099786;
        public static final int as_cd_keywordOptionEmployer = 2131099783;
        
        
        public static final int as_cd_keywordOptionTitle = 2131099785;
        public static final int as_cd_keywordOptionDescription = 2131099782;
        public static final int as_cd_keywordCheckboxTitle = 2131099773;
        
        public static final int as_cd_keywordOptionJobTitle = 2131099784;
        public static final int as_cd_keywordFilterTitle = 2131099780;
        public static final int as_cd_keywordFilterRadioButtonExactKeyword = 2131099778;
        public static final int as_cd_keywordFilterRadioButtonGroups = 2131099779;
        
        public static final int as_cd_radioButtonGroupTitle = 2131099794;
        public static final int as_cd_stateFieldDescription = 2131099799;
        
        public static final int as_cd_zipDescription = 2131099803;
        public static final int as_cd_zipField = 2131099804;
        public static final int as_cd_zipFieldTitle = 2131099805;
        
        public static final int as_cd_city = 2131099763;
        public static final int as_cd_countyField = 2131099768;
        public static final int as_cd_countyFieldTitle = 2131099769;
        public static final int as_cd_countySelector = 2131099770;
        public static final int as_cd_areaSelection = 2131099759;
        public static final int as_cd_stateSelector = 2131099802;
        public static final int as_cd_radioButtonAll = 2131099791;
        public static final int as_cd_radioButtonDay = 2131099792;
        public static final int as_cd_radioButtonWeek = 2131099796;
        public static final int as_cd_radioButtonMonth = 2131099795;
        public static final int as_cd_radioButtonGroup = 2131099793;
        
        public static final int auth_issue_title;
        public static final int auth_issue_message_p1;
        public static final int auth_issue_message_p2;
        public static final int auth_issue_websiteBtn;
        public static final int auth_issue_closeBtn;
       
        public static final int cd_job_pin_legend = 2131099850;
        public static final int cd_job_pin_subtitle = 2131099851;
        
        public static final int cd_job_pin_title;
        public static final int directions_to_job;
        public static final int email_intent_chooser_title;
        public static final int apply_not_signed_in_title;
        public static final int apply_not_signed_in_message;
        public static final int apply_info_not_available;
        public static final int apply_method_intro = 2131099752;
        public static final int apply_now = 2131099755;
        public static final int apply_unavailable;
        public static final int dialog_close_txt;
        
        /**
         * delete 2131099899, delete_all 2131099900 and delete_up 2131099901 follow name order, so
         * "delete" as a prefix sorts first.
         */
        public static final int delete = 2131099899;
        public static final int delete_up = 2131099901;
        public static final int delete_all = 2131099900;
        
        public static final int cd_job_category; 
        
        public static final int comment_description;        
        public static final int contents_text;
        public static final int contents_contact = 2131100819;
        public static final int contents_email = 2131100820;
        public static final int contents_location = 2131100821;
        public static final int contents_phone = 2131100822;
        public static final int contents_sms = 2131100823;
        public static final int cd_empty_space;
        public static final int cd_action_bar;
        public static final int cd_appMaintenanceBtnOkay = 2131099829;
        public static final int cd_appMaintenanceMessage = 2131099830;
        public static final int cd_appMaintenanceUrl = 2131099831;
        public static final int cd_cancel_button = 2131099832;
        public static final int cd_closeView;
        public static final int cd_close_button;
        public static final int cd_contact_button = 2131099835;
        public static final int cd_count_border_circle = 2131099836;
        public static final int cd_crosshairs_button = 2131099837;
        public static final int cd_delete_button = 2131099838;
        public static final int cd_email_button = 2131099839;
        public static final int cd_fav_button = 2131099841;
        public static final int cd_full_screen_map = 2131099842;
        public static final int cd_goBackNav;
        public static final int cd_helpCopyright = 2131099844;
        public static final int cd_helpInfo = 2131099845;
        public static final int cd_helpResizeText = 2131099846;
        public static final int cd_helpSupport = 2131099847;
        public static final int cd_mainlistfrag = 2131099853;
        public static final int cd_mainsearchfrag = 2131099854;
        public static final int cd_map_onestoptogglebtn = 2131099855;
        public static final int cd_mapfragment_module = 2131099856;
        public static final int cd_mapviewfrag = 2131099857;
        public static final int cd_nearby_button = 2131099858;
        public static final int cd_options_menu_item_icon = 2131099859;
        public static final int cd_refresh_contact_button = 2131099860;
        public static final int cd_search_button = 2131099861;
        public static final int cd_search_location = 2131099862;
        public static final int cd_settings_panel_todo = 2131099863;
        public static final int cd_share_button = 2131099864;
        public static final int cd_sign_in_txt = 2131099865;
        public static final int cd_status_button = 2131099866;
        public static final int cd_webBrowser;
        public static final int cd_webControls;
        public static final int cd_webProgressBarSplash = 2131099869;
        public static final int cd_workforce_center_header_image = 2131099870;
        public static final int cd_worksource_center_news = 2131099871;
        
        // Google Play services
        public static final int common_google_play_services_api_unavailable_text = 2131099648;
        public static final int common_google_play_services_enable_button = 2131099649;
        public static final int common_google_play_services_enable_text = 2131099650;
        public static final int common_google_play_services_enable_title = 2131099651;
        public static final int common_google_play_services_install_button = 2131099652;
        public static final int common_google_play_services_install_text_phone = 2131099653;
        public static final int common_google_play_services_install_text_tablet = 2131099654;
        public static final int common_google_play_services_install_title = 2131099655;
        public static final int common_google_play_services_invalid_account_text = 2131099656;
        public static final int common_google_play_services_invalid_account_title = 2131099657;
        public static final int common_google_play_services_network_error_text = 2131099658;
        public static final int common_google_play_services_network_error_title = 2131099659;
        public static final int common_google_play_services_notification_ticker = 2131099660;
        public static final int common_google_play_services_resolution_required_text = 2131099661;
        public static final int common_google_play_services_resolution_required_title = 2131099662;
        public static final int common_google_play_services_restricted_profile_text = 2131099663;
        public static final int common_google_play_services_restricted_profile_title = 2131099664;
        public static final int common_google_play_services_sign_in_failed_text = 2131099665;
        public static final int common_google_play_services_sign_in_failed_title = 2131099666;
        public static final int common_google_play_services_unknown_issue = 2131099667;
        public static final int common_google_play_services_unsupported_text = 2131099668;
        public static final int common_google_play_services_unsupported_title = 2131099669;
        public static final int common_google_play_services_update_button = 2131099670;
        public static final int common_google_play_services_update_text = 2131099671;
        public static final int common_google_play_services_update_title = 2131099672;
        public static final int common_google_play_services_updating_text = 2131099673;
        public static final int common_google_play_services_updating_title = 2131099674;
        public static final int common_google_play_services_wear_update_text = 2131099675;
        /**
         * The common_ entries continue the same run up to 2131099678. The app's first string,
         * CALENDAR, takes the next slot at 2131099679.
         */
        public static final int common_open_on_phone = 2131099676;
        public static final int common_signin_button_text = 2131099677;
        public static final int common_signin_button_text_long = 2131099678;
        
    }


	/**
	 * Style ids sit in the 0x7F08 block, from 2131230720 (0x7F080000) to 2131230770 (0x7F080032).
	 * The 51 constants below fill every slot in that range exactly once, with no gaps or repeats,
	 * so a lookup through any of them always lands on a declared style.
	 */
	public static final class StyleIds {

		//App theme
		public static final int AppBaseTheme =2131230720;
		public static final int AppTheme =2131230721;	
		public static final int MyPopupMenu =2131230723;
		/**
		 * MyDropDownListView (2131230722) is lower than MyPopupMenu (2131230723) even though it is
		 * declared after it, because ids come from name order and not from declaration order here.
		 */
		public static final int MyDropDownListView =2131230722;
		public static final int customProgressBarHorizontal =2131230728;
		
		//Layout styles
		public static final int searchRowTextAppearance=2131230758;
		public static final int splashRowItemTextAppearance=2131230763;
		public static final int searchRowJobTitleTextAppearance=2131230756;
		public static final int splashRowItemTitleTextAppearance =2131230764;		
		public static final int searchRowSalaryTextAppearance =2131230757;
		public static final int searchResultTextAppearance =2131230755;
		public static final int searchResultJobTitleTextAppearance =2131230754;
		public static final int splashRowHeaderTitleTextAppearance =2131230761;
		public static final int splashRowItemJobCountAppearance =2131230762;
		public static final int weeklyCertHeaderTextAppearance =2131230770;
		public static final int weeklyCertEditContactHeaderAppearance =2131230769;
		public static final int generalGeoSolListItemStyle =2131230742;		
		public static final int generalGeoSolListItemStyleES =2131230743;
		public static final int dialogTitleTextAppearance =2131230736;
		public static final int dialogTextAppearance =2131230735;
		public static final int dialogAppearance =2131230731;
		public static final int activity_main_style =2131230724;
		
		public static final int preferredEmployerTextAppearance =2131230752;
		
		/**
		 * The names that sort right after activity_main_style run advancedSearchHeaderAppearance
		 * 725, buttonAppearance 726, buttonAppearance2 727, customProgressBarHorizontal 728,
		 * datePickerDayAppearance 729. A numeric suffix sorts after the bare name, so
		 * buttonAppearance2 follows buttonAppearance.
		 */
		public static final int advancedSearchHeaderAppearance =2131230725;
		public static final int dialogHeaderAppearance =2131230732;
		public static final int dialogHeaderAppearanceAlt =2131230733;
		public static final int dialogPanelAppearance =2131230734;
		public static final int mobileApplyHeaderTextAppearance =2131230750;
		public static final int buttonAppearance =2131230726;
		public static final int buttonAppearance2 =2131230727;
		public static final int deleteButtonAppearance =2131230730;
		public static final int editButtonAppearance =2131230737;
		public static final int editTextAppearance =2131230740;
		public static final int editTextAppearance2 =2131230741;
		public static final int editTextAdvSearchAppearance =2131230739;
		public static final int loginDialogAppearance =2131230748;
		public static final int loginDialogAppearance2 =2131230749;
		public static final int splashLink =2131230760;
		public static final int notRegisteredLinkAppearance =2131230751;
		public static final int jobLocationDisclaimerTextAppearance =2131230744;
		public static final int job_search_alert =2131230745;
		public static final int socGroupSettingAppearance =2131230759;
		public static final int datePickerDayAppearance =2131230729;
		public static final int killAppTextAppearance =2131230746;
		
		/**
		 * listAdapterBold 2131230747 and editCoverLetterStyle 2131230738 fill slots between the
		 * layout styles above, so removing either would renumber the styles that sort after it.
		 */
		public static final int listAdapterBold =2131230747;
		public static final int editCoverLetterStyle =2131230738;
		
		//text large Bold Style
		public static final int text_large_bold_style =2131230767;
		public static final int text_medium_bold_style =2131230768;
		public static final int text_bold =2131230766;
		public static final int textStyleNormal =2131230765;
		public static final int previousSearchItemTitleInSettings =2131230753;
		
	}


}
