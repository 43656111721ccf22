package com.dranetro.common;

/**
 * Resource identifier constants for the application's user-facing text, such as sign-in,
 * search, settings and service labels.
 */
public final class ResourceIds {

    /**
     * Maps each text resource name to an int id. Two kinds of field are mixed here. The static
     * final fields with a literal value are compile-time constants, and Java copies them into
     * every class that reads them, so a changed value only reaches a caller once that caller is
     * recompiled. The non-final fields have no initializer, so they read as 0 until something
     * assigns them at run time.
     */
    public static final class StringIds {
        /**
         * Every initialised value here is distinct and lies between 2131100472 and 2131100878, so
         * none of them is 0. A field that still reads 0 was therefore never assigned.
         */
        public static final int onestop_suppressed = 2131100472;
        /**
         * This field is public, non-final and has no initializer, so it holds 0 until assigned.
         * Readers fetch it at run time rather than getting a compiled-in copy, so a later
         * assignment reaches them without recompiling.
         */
        public static int only_remote_switches;
        public static int osc_showing_default;
        public static final int part_time = 2131100474;
        public static final int part_time_full = 2131100475;
        public static int password;
        public static final int password_hint = 2131100477;
        public static int permission_missing_message;
        public static int permission_missing_title;
        public static int platform;
        public static int please_visit;
        public static int please_wait;
        public static int preferred_employers;
        public static int preferred_employers_description;
        public static final int privacy_cancel = 2131100485;
        public static final int privacy_consent = 2131100486;
        public static int privacy_message;
        public static int privacy_policy_url;
        public static int privacy_title;
        public static int rating_description;
        public static int recently_viewed_notice;
        public static int registration_domain;
        public static int registration_url;
        public static int reload;
        public static int remember_me_message;
        public static int remember_me_title;
        public static int rememberme;
        public static int rememberme_on;
        public static final int resize = 2131100499;
        public static final int response_accepted = 2131100500;
        public static final int result_cd_jobdescription = 2131100501;
        public static final int result_cd_jobtitle = 2131100502;
        public static final int result_cd_list = 2131100503;
        public static final int result_cd_list_date_sorting = 2131100504;
        public static final int result_cd_list_distance_sorting = 2131100505;
        public static final int result_cd_list_employer_sorting = 2131100506;
        public static final int result_cd_list_matchscore_cover = 2131100507;
        public static final int result_cd_list_matchscore_graphic = 2131100508;
        public static final int result_cd_list_matchscore_sorting = 2131100509;
        public static final int result_cd_list_standard_sorting = 2131100510;
        public static final int result_cd_matchscore_value = 2131100511;
        public static final int result_cd_preferred_graphic = 2131100512;
        public static final int result_cd_salary = 2131100513;
        public static int results_for_pin;
        public static final int resume_instructions = 2131100515;
        public static final int resume_preview = 2131100516;
        public static int retry_connection;
        public static int return_to_job_search;
        public static final int save = 2131100519;
        public static final int save_as_favorite_already_saved_msg = 2131100520;
        public static int save_as_favorite_msg;
        public static int scan_card_id_key;
        public static final int search = 2131100523;
        public static final int search_acquiring_location = 2131100524;
        public static final int search_advanced = 2131100525;
        public static final int search_avos = 2131100526;
        public static final int search_keyword_error = 2131100527;
        public static final int search_location_not_found = 2131100528;
        public static final int search_max_radius = 2131100529;
        public static final int search_searching = 2131100530;
        public static final int search_state_required = 2131100531;
        public static int search_tip;
        public static int search_tip_no_html;
        public static int seeker_services;
        public static final int send_error_report = 2131100535;
        /**
         * Ids do not follow alphabetical order. This field jumps to 2131100850 while its
         * neighbours stay near 2131100539, so no code may assume ids are contiguous or sorted by
         * name.
         */
        public static final int service_center_geomatch = 2131100850;
        public static int service_center_name;
        public static int service_centers_enabled;
        public static final int service_connection_timeout = 2131100851;
        public static int service_description;
        public static final int service_response_timeout = 2131100852;
        public static final int service_timeout_default = 2131100853;
        public static final int service_timeout_short = 2131100854;
        public static final int service_timeout_startup = 2131100855;
        /**
         * The service_url_* constants from here down are all final with fixed values. By contrast,
         * the service_url_custom_* parts below are non-final and read 0 until assigned.
         */
        public static final int service_url_andy = 2131100856;
        /**
         * Of the custom URL entries, only service_url_custom has a fixed id. Its csshelppart,
         * csspart, jspart, resources and vosretrieve companions do not.
         */
        public static final int service_url_custom = 2131100857;
        public static int service_url_custom_csshelppart;
        public static int service_url_custom_csspart;
        public static int service_url_custom_jspart;
        public static int service_url_custom_resources;
        public static int service_url_custom_vosretrieve;
        public static final int service_url_danny = 2131100863;
        public static final int service_url_davidk = 2131100864;
        public static final int service_url_dking = 2131100865;
        public static final int service_url_larry = 2131100866;
        public static final int service_url_local = 2131100867;
        public static final int service_url_prod = 2131100868;
        public static final int service_url_staging = 2131100869;
        public static final int service_url_uat = 2131100870;
        /**
         * Numbering drops back to 2131100539 here, below the service_* run above it. A name that
         * sorts later can carry a smaller id.
         */
        public static final int session_expired_notice = 2131100539;
        public static int session_id_key;
        public static int setting_dialog_message;
        public static int setting_dialog_negative;
        public static int setting_dialog_positive;
        public static int setting_dialog_title;
        public static final int settings = 2131100545;
        public static int sharing;
        public static final int sharing_found_with = 2131100547;
        public static int show_browser_agent;
        public static final int show_build_in_help = 2131100548;
        public static final int show_calendar_key = 2131100549;
        public static final int show_guest_login_disclaimer = 2131100550;
        public static final int show_mobile_apply = 2131100551;
        public static int show_one_stop_centers;
        public static final int show_osc_in_settings = 2131100553;
        public static int show_osc_map_key;
        public static final int show_settings_key = 2131100555;
        public static final int show_weekly_cert_key = 2131100556;
        public static int sid_timestamp_key;
        public static int sign_in;
        public static final int sign_in_authenticating = 2131100559;
        public static int sign_in_authentication;
        public static final int sign_in_error_first = 2131100561;
        public static int sign_in_guest;
        public static int sign_in_help_url;
        public static int sign_in_login_error_message;
        public static int sign_in_session_expired_msg;
        public static int sign_in_session_expired_title;
        public static int sign_in_sign_out;
        public static int sign_in_skip_warning_continue;
        public static final int sign_in_success_title = 2131100571;
        public static int sign_in_txt;
        public static int since_date_all;
        public static final int since_date_day = 2131100574;
        public static final int since_date_month = 2131100575;
        public static final int since_date_week = 2131100576;
        public static int site_code;
        public static int slide_delete_favorites_message;
        public static int slide_delete_favorites_title;
        public static int slide_delete_recent_message;
        public static int slide_delete_recent_title;
        public static int slide_delete_search_message;
        public static int slide_delete_search_title;
        public static int slide_menu_select_office;
        public static int slidelogin_prompt;
        public static int slidemenu_user_password;
        public static int smenu_cd_category_count;
        public static int smenu_cd_category_icon;
        public static final int smenu_cd_category_title = 2131100589;
        public static final int smenu_cd_copyright = 2131100590;
        public static final int smenu_cd_custom_content1 = 2131100591;
        public static final int smenu_cd_custom_content2 = 2131100592;
        public static final int smenu_cd_custom_content3 = 2131100593;
        public static final int smenu_cd_custom_content4 = 2131100594;
        public static final int smenu_cd_custom_content5 = 2131100595;
        public static final int smenu_cd_custom_content6 = 2131100596;
        public static final int smenu_cd_custom_content7 = 2131100597;
        public static final int smenu_cd_custom_content8 = 2131100598;
        public static final int smenu_cd_custom_content_area = 2131100599;
        public static final int smenu_cd_frag = 2131100600;
        public static final int smenu_cd_map_pin = 2131100601;
        public static final int smenu_cd_map_pin_graphic = 2131100602;
        public static final int smenu_cd_map_pin_industry_group = 2131100603;
        public static final int smenu_cd_signin_graphic = 2131100604;
        public static final int smenu_cd_signin_text = 2131100605;
        public static final int smenu_cd_workforce_center_image = 2131100606;
        /**
         * None of the soc_group_* fields, including soc_group_all and soc_group_unclassified, is
         * given a value here. Each reads 0 until set, while soc_group_sub_all is a fixed constant.
         */
        public static int soc_group_11;
        public static int soc_group_13;
        public static int soc_group_15;
        public static int soc_group_17;
        public static int soc_group_19;
        public static int soc_group_21;
        public static int soc_group_23;
        public static int soc_group_25;
        public static int soc_group_27;
        public static int soc_group_29;
        public static int soc_group_31;
        public static int soc_group_33;
        public static int soc_group_35;
        public static int soc_group_37;
        public static int soc_group_39;
        public static int soc_group_41;
        public static int soc_group_43;
        public static int soc_group_45;
        public static int soc_group_47;
        public static int soc_group_49;
        public static int soc_group_51;
        public static int soc_group_53;
        public static int soc_group_55;
        public static int soc_group_all;
        public static final int soc_group_sub_all = 2131100631;
        public static int soc_group_unclassified;
        public static final int socg_cd_image = 2131100633;
        public static final int socg_cd_jobOnetSelector = 2131100634;
        public static final int socg_cd_jobSubOccupationPicker = 2131100635;
        public static final int socg_cd_jobSubOccupationTitle = 2131100636;
        public static final int socg_cd_selector = 2131100637;
        public static final int socg_cd_selectorHelp = 2131100638;
        public static final int socg_cd_selectorOfficialTitle = 2131100639;
        public static final int socg_cd_selectorTitle = 2131100640;
        public static final int socg_cd_text = 2131100641;
        public static final int sorting_date = 2131100642;
        public static final int sorting_distance = 2131100643;
        public static final int sorting_employer = 2131100644;
        public static final int sorting_match_score = 2131100645;
        public static final int sorting_standard = 2131100646;
        public static final int sorting_title = 2131100647;
        /**
         * In each special_category_* group, the _abbrev id is always a fixed constant. The plain
         * and _txt ids read 0 until assigned, except special_category_regular, whose plain id is
         * also fixed.
         */
        public static int special_category_apprenticeship;
        public static final int special_category_apprenticeship_abbrev = 2131100649;
        public static int special_category_apprenticeship_txt;
        public static int special_category_contract;
        public static final int special_category_contract_abbrev = 2131100652;
        public static int special_category_contract_txt;
        public static int special_category_internship;
        public static final int special_category_internship_abbrev = 2131100655;
        public static int special_category_internship_txt;
        public static final int special_category_regular = 2131100657;
        public static final int special_category_regular_abbrev = 2131100658;
        public static int special_category_regular_txt;
        public static int special_category_seasonal;
        public static final int special_category_seasonal_abbrev = 2131100661;
        public static int special_category_seasonal_txt;
        public static int special_category_temporary;
        public static final int special_category_temporary_abbrev = 2131100664;
        public static int special_category_temporary_txt;
        public static int special_category_volunteer;
        public static final int special_category_volunteer_abbrev = 2131100667;
        public static int special_category_volunteer_txt;
        public static final int splash_all_done = 2131100669;
        public static final int splash_cd = 2131100670;
        public static final int splash_cd_activity_indicator = 2131100671;
        public static final int splash_cd_cancelbutton = 2131100672;
        public static int splash_cd_clearpassword;
        public static final int splash_cd_clearusername = 2131100674;
        public static int splash_cd_guestbutton;
        public static final int splash_cd_help_shortcutbutton = 2131100676;
        public static final int splash_cd_loading_animation = 2131100677;
        public static final int splash_cd_logindisclaimer = 2131100678;
        public static final int splash_cd_logintext = 2131100679;
        public static final int splash_cd_one_stop_center_logo = 2131100680;
        public static final int splash_cd_password_help = 2131100681;
        public static int splash_cd_privacy_statement;
        public static final int splash_cd_progress = 2131100683;
        public static int splash_cd_progress_bar;
        public static final int splash_cd_registration = 2131100685;
        public static final int splash_cd_registration_notice = 2131100686;
        public static int splash_cd_signinbutton;
        public static final int splash_cd_submitbutton = 2131100688;
        public static int splash_cd_visiblepassword;
        public static final int splash_finishing_mobile_vr = 2131100690;
        public static int splash_finishing_news;
        public static final int splash_finishing_onestop = 2131100692;
        public static int splash_guest_accept;
        public static int splash_guest_message;
        public static int splash_guest_title;
        public static final int splash_loading_mobile_vr = 2131100696;
        public static int splash_loading_nearby;
        public static int splash_privacy_policy;
        public static int storage_permission_message;
        public static int storage_permission_title;
        public static int stored_job_expired_msg_fav;
        public static int stored_job_expired_msg_recently;
        public static int stored_none_previous;
        public static final int sub_occupation_criteria = 2131100704;
        public static final int sub_version = 2131100705;
        public static int submit;
        public static int support_email_title;
        public static int svc_cd_addr;
        public static int svc_cd_addr2;
        public static int svc_cd_citystatezip;
        public static int svc_cd_directions;
        public static int svc_cd_email;
        public static int svc_cd_fax;
        public static int svc_cd_phone;
        public static int svc_cd_title;
        public static int thanks;
        public static int timed_out_msg;
        public static int timed_out_title;
        public static final int touchid_auth_error_message = 2131100719;
        public static final int touchid_auth_error_title = 2131100720;
        public static final int touchid_auth_to_proceed = 2131100721;
        public static int twitter_handle;
        public static int twitter_url;
        public static final int update = 2131100724;
        public static final int update_available_message = 2131100725;
        public static final int update_available_title = 2131100726;
        public static final int update_get = 2131100727;
        public static final int update_search_on_launch_summary = 2131100728;
        public static final int update_search_on_launch_title = 2131100729;
        public static final int usable_osc_key = 2131100730;
        /**
         * use_gzip belongs to the higher run of ids that starts at 2131100850, so it is not
         * adjacent in value to the fields beside it.
         */
        public static final int use_gzip = 2131100872;
        public static int use_news;
        public static int user_type_key;
        public static int username;
        public static int username_password_prompt;
        public static final int vet_preferred = 2131100735;
        public static final int view_detail = 2131100736;
        public static int vos_application_toast;
        public static int vos_data_picker_cd_content;
        public static int vos_data_picker_cd_inner;
        public static int vos_data_picker_cd_naics_title;
        public static int vos_data_picker_cd_onet_title;
        public static int vos_data_picker_cd_section;
        public static int vos_data_picker_cd_selections;
        public static int vos_landing_page;
        public static int vos_site_cert_identifier;
        public static int vos_site_code_prefix;
        public static int vos_site_qualifier;
        /**
         * vosapi and vosapi_updatesearch also fall in the higher run, at 2131100877 and
         * 2131100878. web_based_custom_content then returns to 2131100744.
         */
        public static final int vosapi = 2131100877;
        public static final int vosapi_updatesearch = 2131100878;
        public static final int web_based_custom_content = 2131100744;
        public static final int web_login_issue_title = 2131100745;
        public static int web_module_dashregcomplete_message;
        public static int web_module_dashregcomplete_title;
        public static int web_module_data_issue_message;
        public static int web_module_data_issue_title;
        public static int web_module_failed_message;
        public static int web_module_failed_title;
        public static int web_module_issue_msg;
        public static int web_module_issue_title;
        public static final int weekly_cert = 2131100754;
        public static int weekly_cert_mobile_loginpage;
        public static final int weeklycert_issue_message = 2131100755;
        public static final int weeklycert_issue_title = 2131100756;
        public static int weeklycert_module_title;
        public static int worksource_disclaimer;
        public static int yes;
    }
}
