package com.dranetro.common;

/**
 * Holder for resource id constants. A constant with an initializer is a compile-time constant, so
 * javac copies its number into every class that reads it. Changing a value here does nothing for
 * callers until they are recompiled. Values used as switch case labels must also be distinct, or
 * the switch will not compile.
 */
public final class ResourceIds {
    /**
     * String resource identifiers for user-facing text and endpoint names.
     */
    public static final class StringIds {
        /**
         * Given values in the general run rise by one per declared field, leaving out the
         * endpoint_ names and http_keep_alive. This one is 2131100008 and
         * error_getting_job_counts, two declarations later in that run, is 2131100010.
         */
        public static final int employer_accounts_not_supported = 2131100008;
        public static final int employer_info_not_available;
        /**
         * The endpoint_ names use their own block, 2131100826 through 2131100844, one id per field
         * in declaration order (19 fields). They do not share numbers with the general run around
         * them, which picks up again at error_getting_job_counts.
         */
        public static final int endpoint_authentication = 2131100826;
        public static final int endpoint_authentication_sid = 2131100827;
        public static final int endpoint_authentication_weekly_cert = 2131100828;
        public static final int endpoint_hot_one_hundred_search = 2131100829;
        public static final int endpoint_job_detail = 2131100830;
        /**
         * Each _local name comes right after its base name and takes the next id, e.g.
         * endpoint_job_detail 2131100830 and endpoint_job_detail_local 2131100831. The pairs are
         * distinct ids, so a caller must name the variant it wants; neither stands in for the
         * other.
         */
        public static final int endpoint_job_detail_local = 2131100831;
        public static final int endpoint_job_mark_to_apply = 2131100832;
        public static final int endpoint_job_mark_to_apply_local = 2131100833;
        public static final int endpoint_job_search = 2131100834;
        public static final int endpoint_job_search_local = 2131100835;
        public static final int endpoint_one_stop_center_search = 2131100836;
        public static final int endpoint_staff_messages = 2131100837;
        public static final int endpoint_update_search = 2131100838;
        public static final int endpoint_vos_api = 2131100839;
        /**
         * The weekly_cert endpoint names close the endpoint block at 2131100840 through
         * 2131100844, next to endpoint_authentication_weekly_cert earlier in the list.
         */
        public static final int endpoint_weekly_cert_create_contact = 2131100840;
        public static final int endpoint_weekly_cert_get_job_contacts = 2131100841;
        public static final int endpoint_weekly_cert_submit = 2131100842;
        public static final int endpoint_weekly_cert_update_offline_contact = 2131100843;
        public static final int endpoint_weekly_cert_update_online_contact = 2131100844;
        /**
         * General run resumes here at 2131100010, right after employer_accounts_not_supported at
         * 2131100008.
         */
        public static final int error_getting_job_counts = 2131100010;
        public static final int exit;
        public static final int exit__weekly_cert_msg;
        public static final int exit_app_question;
        public static final int exit_weekly_cert_title;
        /**
         * 2131100015 is five above error_getting_job_counts (2131100010), matching the four exit
         * entries declared between them.
         */
        public static final int expand = 2131100015;
        public static final int favorite_notice;
        public static final int favorites_empty;
        /**
         * 2131100018 is three above expand (2131100015), matching the two favorite entries
         * declared between them.
         */
        public static final int favorites_title = 2131100018;
        public static final int fback_cd_comments;
        public static final int fback_cd_email;
        public static final int fback_cd_faq;
        public static final int fback_cd_faq_list = 2131100022;
        public static final int fback_cd_item;
        public static final int fback_cd_reply;
        public static final int fback_cd_select = 2131100025;
        public static final int fback_cd_submit;
        public static final int feedbackFAQ1;
        public static final int feedbackFAQ2;
        public static final int feedbackFAQ3;
        public static final int feedbackFAQ4;
        public static final int feedbackFormAdapterHint;
        public static final int feedbackFormClientHours = 2131100032;
        public static final int feedbackFormClientMessage = 2131100033;
        public static final int feedbackFormClientPhone = 2131100034;
        public static final int feedbackFormFBComment;
        public static final int feedbackFormFBReplyRequested;
        public static final int feedbackFormFBSubmit;
        public static final int feedbackFormFBitem1;
        /**
         * Names are in character order, not numeric order, so feedbackFormFBitem10 through
         * feedbackFormFBitem14 come before feedbackFormFBitem2. The number in the name does not
         * give the field's position.
         */
        public static final int feedbackFormFBitem10;
        public static final int feedbackFormFBitem11;
        public static final int feedbackFormFBitem12;
        public static final int feedbackFormFBitem13;
        public static final int feedbackFormFBitem14;
        public static final int feedbackFormFBitem2;
        public static final int feedbackFormFBitem3;
        public static final int feedbackFormFBitem4;
        public static final int feedbackFormFBitem5;
        public static final int feedbackFormFBitem6;
        public static final int feedbackFormFBitem7;
        public static final int feedbackFormFBitem8;
        public static final int feedbackFormFBitem9;
        public static final int feedbackFormLableEmail;
        public static final int feedbackFormLableFBCategory;
        public static final int feedbackFormMenuLeft;
        public static final int feedbackFormMenuRight;
        public static final int feedbackFormMenuTitle;
        public static final int feedbackSendBtn1;
        public static final int feedbackSendBtn2;
        public static final int feedbackSendErrorMessage;
        public static final int feedbackSendErrorTitle;
        public static final int feedbackSentBtn1;
        public static final int feedbackSentMessage;
        public static final int feedbackSentTitle;
        /**
         * The underscore sorts after uppercase letters, so the feedback_rating_ block follows
         * feedbackSentTitle. Its given values run from 2131100064 to 2131100072.
         */
        public static final int feedback_rating_comments = 2131100064;
        public static final int feedback_rating_email = 2131100065;
        public static final int feedback_rating_employee_name = 2131100066;
        public static final int feedback_rating_employee_title = 2131100067;
        public static final int feedback_rating_greeting = 2131100068;
        public static final int feedback_rating_name = 2131100069;
        public static final int feedback_rating_session = 2131100070;
        public static final int feedback_rating_submit;
        public static final int feedback_rating_title = 2131100072;
        public static final int full_time = 2131100073;
        public static final int full_time_full = 2131100074;
        public static final int geosol_copyright = 2131100075;
        public static final int geosol_copyright_centered = 2131100076;
        public static final int get_avos = 2131100077;
        public static final int get_osc_on_launch_summary = 2131100078;
        public static final int get_osc_onstart;
        public static final int get_top_100_on_launch_summary = 2131100080;
        public static final int get_top_100_on_launch_title = 2131100081;
        public static final int getting_details = 2131100082;
        public static final int go_back;
        public static final int google_play_missing_msg;
        public static final int google_play_missing_title;
        public static final int gps_settings = 2131100086;
        /**
         * This id sits in the same run as the display-text ids around it; nothing in this class
         * separates it from them.
         */
        public static final int gus_branch_key = 2131100087;
        public static final int has_custom_content;
        public static final int has_registered = 2131100089;
        public static final int hide = 2131100090;
        public static final int hide_one_stop_centers = 2131100091;
        public static final int home_domain;
        public static final int how_to_apply;
        /**
         * Numbered with the endpoint block, not the general run: its neighbours are near
         * 2131100089 to 2131100119, while this is 2131100847. 2131100845 and 2131100846 are not
         * used by any field here.
         */
        public static final int http_keep_alive = 2131100847;
        public static final int in_app_more_info_link;
        public static final int in_app_registration;
        public static final int in_app_vos_support;
        public static final int initial_claim_bump_message;
        public static final int initial_claim_bump_title;
        public static final int instructions_advance_body;
        public static final int instructions_advance_moc;
        public static final int instructions_advance_title;
        public static final int instructions_apply_now_body;
        public static final int instructions_apply_now_title;
        public static final int instructions_details_body;
        public static final int instructions_details_title;
        public static final int instructions_job_contacts_body;
        public static final int instructions_job_contacts_title;
        public static final int instructions_launch_body;
        public static final int instructions_launch_title;
        public static final int instructions_list_body;
        public static final int instructions_list_title;
        public static final int instructions_main_body;
        public static final int instructions_main_title;
        public static final int instructions_map_body;
        public static final int instructions_map_title;
        public static final int instructions_search_body;
        public static final int instructions_search_title;
        public static final int instructions_slide_body;
        public static final int instructions_slide_title;
        public static final int instructions_support_body = 2131100119;
        public static final int instructions_support_copyright;
        public static final int instructions_support_header;
        public static final int instructions_support_supportpart;
        public static final int instructions_support_title;
        public static final int instructions_title;
        public static final int instructions_weekly_certification_body;
        public static final int instructions_weekly_certification_title;
        public static final int instructions_welcome;
        public static final int intent_view_title = 2131100128;
        public static final int internet_error_msg;
        public static final int internet_error_title;
        public static final int is_unknown_state;
        public static final int job_added_timeframe_text = 2131100132;
        public static final int job_contacts_title = 2131100133;
        public static final int job_count_msg = 2131100134;
        /**
         * Separate from job_count_msg (2131100134) with its own id 2131100135. Passing one where
         * the other is meant still compiles.
         */
        public static final int job_count_msg_noparenthesis = 2131100135;
        public static final int job_detail_disclaimer = 2131100136;
        public static final int job_detail_error_message;
        public static final int job_detail_error_title;
        public static final int job_detail_title;
        public static final int job_detail_unavailable_message = 2131100140;
        public static final int job_search_hint;
        public static final int jobdd_cd_close_button = 2131100142;
        public static final int jobdd_cd_disclaimer = 2131100143;
        public static final int jobdd_cd_favorite = 2131100144;
        public static final int jobdd_cd_favorites;
        public static final int jobdd_cd_listview = 2131100146;
        public static final int jobdd_cd_share;
        public static final int jobdd_cd_submit;
        public static final int jobdd_cd_title;
        public static final int jobdetail_cd_address1;
        public static final int jobdetail_cd_affirmPlan;
        public static final int jobdetail_cd_age;
        public static final int jobdetail_cd_city;
        /**
         * 2131100154 and the jobdetail_cd_home value 2131100169 are 15 apart, matching the 14
         * jobdetail_cd_ fields declared between them.
         */
        public static final int jobdetail_cd_cityStateZip = 2131100154;
        public static final int jobdetail_cd_contactEmail;
        public static final int jobdetail_cd_contactName;
        public static final int jobdetail_cd_contactPhone;
        public static final int jobdetail_cd_day;
        public static final int jobdetail_cd_displayId;
        public static final int jobdetail_cd_drv;
        public static final int jobdetail_cd_duration;
        public static final int jobdetail_cd_edu;
        public static final int jobdetail_cd_employer;
        public static final int jobdetail_cd_employerApplyLink;
        public static final int jobdetail_cd_evening;
        public static final int jobdetail_cd_exp;
        public static final int jobdetail_cd_full;
        public static final int jobdetail_cd_greenjob;
        public static final int jobdetail_cd_home = 2131100169;
        public static final int jobdetail_cd_hours;
        public static final int jobdetail_cd_jobTitle;
        public static final int jobdetail_cd_job_category;
        public static final int jobdetail_cd_job_type;
        public static final int jobdetail_cd_jobproperties;
        public static final int jobdetail_cd_jobrequirements;
        public static final int jobdetail_cd_lang;
        public static final int jobdetail_cd_locationUrl;
        public static final int jobdetail_cd_minAgeReason;
        public static final int jobdetail_cd_part;
        public static final int jobdetail_cd_postDate;
        public static final int jobdetail_cd_pub;
        public static final int jobdetail_cd_rotate;
        public static final int jobdetail_cd_salary;
        public static final int jobdetail_cd_sec;
        public static final int jobdetail_cd_second;
        public static final int jobdetail_cd_sourceSite;
        public static final int jobdetail_cd_speed;
        public static final int jobdetail_cd_split;
        /**
         * jobdetail_cd_telework (2131100189) and jobdetail_cd_week (2131100190) are adjacent in
         * the order and one apart in value.
         */
        public static final int jobdetail_cd_telework = 2131100189;
        public static final int jobdetail_cd_week = 2131100190;
        public static final int jobdetail_cd_wfh;
        public static final int jobs;
        public static final int jobscore_alert_msg;
        public static final int jobscore_alert_title;
        public static final int keyword = 2131100195;
        public static final int keyword_hint = 2131100196;
        public static final int kill_app_msg;
        public static final int kill_app_url;
        public static final int kw_all = 2131100199;
        public static final int kw_exact = 2131100200;
        public static final int kw_or = 2131100201;
        /**
         * lasso_search_message and lasso_search_msg below are two different ids. The compiler
         * cannot catch one used in place of the other, since both are plain ints.
         */
        public static final int lasso_search_message;
        public static final int lasso_search_msg = 2131100203;
        public static final int lasso_search_title;
        public static final int lastJobDetailData;
        public static final int launch_search_key;
        public static final int legend_title1;
        public static final int legend_title2;
        public static final int legend_title3;
        public static final int legend_title4;
        public static final int list_already_applied;
        public static final int list_header_disclaimer;
        public static final int load_url_message;
        public static final int load_url_title;
        public static final int loading_apply_site_message = 2131100215;
        public static final int loading_message;
        public static final int local_message = 2131100217;
        public static final int local_message_search = 2131100218;
        public static final int local_title = 2131100219;
        public static final int location_permission_message;
        public static final int location_permission_title;
        public static final int loggedin_msg;
        public static final int loggedout_msg;
        public static final int login;
        public static final int login_guest_disclaimer = 2131100225;
        public static final int login_help;
        public static final int login_help_message;
        public static final int login_help_title;
        public static final int login_options_ascent;
        public static final int login_options_body;
        public static final int login_options_cancel;
        public static final int login_options_decline;
        public static final int login_options_need_help;
        public static final int login_options_skip;
        public static final int login_options_title;
        public static final int login_options_touch;
        /**
         * login_status_guest and login_status_standard are consecutive, 2131100237 and 2131100238.
         * Code that tells them apart must compare against these exact constants.
         */
        public static final int login_status_guest = 2131100237;
        public static final int login_status_standard = 2131100238;
        public static final int login_title = 2131100239;
        public static final int login_title_message = 2131100240;
        public static final int ma_about = 2131100241;
        public static final int ma_add_missing_data = 2131100242;
        public static final int ma_all_exhausted;
        /**
         * ma_applied (2131100244) and ma_applied_statement (2131100246) are two apart, with
         * ma_applied_prefix declared between them.
         */
        public static final int ma_applied = 2131100244;
        public static final int ma_applied_prefix;
        public static final int ma_applied_statement = 2131100246;
        public static final int ma_apply_authorization = 2131100247;
        public static final int ma_apply_methods;
        public static final int ma_apply_questions = 2131100249;
        public static final int ma_apply_review;
        public static final int ma_cd_action_instructions = 2131100251;
        public static final int ma_cd_application_question = 2131100252;
        public static final int ma_cd_applied_graphic = 2131100253;
        public static final int ma_cd_apply_method_description = 2131100254;
        public static final int ma_cd_apply_method_title = 2131100255;
        public static final int ma_cd_applymethod_graphic = 2131100256;
        public static final int ma_cd_browserdialog = 2131100257;
        public static final int ma_cd_checkbox = 2131100258;
        public static final int ma_cd_closebutton = 2131100259;
        public static final int ma_cd_coverletter = 2131100260;
        public static final int ma_cd_coverletter_label = 2131100261;
        public static final int ma_cd_coverletter_title = 2131100262;
        public static final int ma_cd_coverletter_title_entry = 2131100263;
        public static final int ma_cd_detailname = 2131100264;
        public static final int ma_cd_detailtitle = 2131100265;
        public static final int ma_cd_dialogtitle;
        public static final int ma_cd_editletter_action = 2131100267;
        public static final int ma_cd_email;
        public static final int ma_cd_header = 2131100269;
        public static final int ma_cd_inappbrowser = 2131100270;
        public static final int ma_cd_listview_apply = 2131100271;
        public static final int ma_cd_listview_items = 2131100272;
        public static final int ma_cd_maindescription = 2131100273;
        public static final int ma_cd_mainnav = 2131100274;
        public static final int ma_cd_mainshare = 2131100275;
        public static final int ma_cd_maybebtn = 2131100276;
        public static final int ma_cd_nav = 2131100277;
        public static final int ma_cd_nobtn = 2131100278;
        public static final int ma_cd_question;
        public static final int ma_cd_question_required;
        public static final int ma_cd_required = 2131100281;
        public static final int ma_cd_resume_shortcut = 2131100282;
        public static final int ma_cd_scrollcontainer = 2131100283;
        public static final int ma_cd_share = 2131100284;
        public static final int ma_cd_submit;
        public static final int ma_cd_texttoedit = 2131100286;
        public static final int ma_cd_useletter_action = 2131100287;
        public static final int ma_cd_view = 2131100288;
        public static final int ma_cd_yesbtn = 2131100289;
        public static final int ma_checkbox_text = 2131100290;
        public static final int ma_cover_back_btn = 2131100291;
        public static final int ma_cover_changes_made_discard;
        public static final int ma_cover_changes_made_msg;
        public static final int ma_cover_changes_made_save;
        public static final int ma_cover_changes_made_title;
        public static final int ma_cover_changes_made_updating = 2131100296;
        public static final int ma_cover_edit = 2131100297;
        public static final int ma_cover_letter = 2131100298;
        public static final int ma_cover_letter_incompl_message;
        public static final int ma_cover_letter_incompl_title;
        public static final int ma_cover_letters;
        public static final int ma_cover_title = 2131100302;
        public static final int ma_cover_use = 2131100303;
        public static final int ma_create;
        public static final int ma_create_new;
        public static final int ma_currency;
        public static final int ma_date;
        public static final int ma_edit;
        public static final int ma_email_required_invalid_msg = 2131100309;
        public static final int ma_email_required_invalid_title = 2131100310;
        public static final int ma_email_required_msg;
        public static final int ma_email_required_placeholder = 2131100312;
        public static final int ma_email_required_title;
        public static final int ma_employer_set_requirement = 2131100314;
        public static final int ma_enter_cover_title_here = 2131100315;
        public static final int ma_gathering_covers = 2131100316;
        public static final int ma_gathering_resumes = 2131100317;
        public static final int ma_generating_preview = 2131100318;
        public static final int ma_learn_more = 2131100319;
        public static final int ma_loading_details = 2131100320;
        public static final int ma_lookout_scam_message = 2131100321;
        public static final int ma_lookout_scam_title = 2131100322;
        public static final int ma_method_requires_resume_msg = 2131100323;
        public static final int ma_method_requires_resume_title = 2131100324;
        public static final int ma_next = 2131100325;
        public static final int ma_numeric;
        public static final int ma_on = 2131100327;
        public static final int ma_phone;
        public static final int ma_please_select = 2131100329;
        public static final int ma_please_visit = 2131100330;
        public static final int ma_preview;
        public static final int ma_questions_check_answers_msg = 2131100332;
        public static final int ma_questions_check_answers_title = 2131100333;
        public static final int ma_questions_maybe = 2131100334;
        public static final int ma_questions_missing_answers_msg;
        public static final int ma_questions_missing_answers_title;
        public static final int ma_questions_next = 2131100337;
        public static final int ma_questions_required;
        public static final int ma_resume = 2131100339;
        public static final int ma_resume_list_text_long = 2131100340;
        public static final int ma_resume_list_text_short;
        public static final int ma_resume_list_text_wotitle = 2131100342;
        public static final int ma_resume_list_text_wotitle_medium = 2131100343;
        public static final int ma_resume_list_text_wotitle_short;
        public static final int ma_resume_list_title;
        public static final int ma_resume_required = 2131100346;
        public static final int ma_resumes;
        public static final int ma_select_cover_resume = 2131100348;
        public static final int ma_select_cover_resume_additional = 2131100349;
        public static final int ma_start = 2131100350;
        public static final int ma_text;
        public static final int ma_unable_to_apply = 2131100352;
        public static final int ma_use;
        public static final int ma_view;
        public static final int ma_visit_site = 2131100355;
        public static final int main_cd_viewswitcher = 2131100356;
        public static final int map = 2131100357;
        public static final int map_cd_drawcirclebtn = 2131100358;
        public static final int map_cd_drawview = 2131100359;
        public static final int map_placing_onestop = 2131100360;
        public static final int map_visual_key;
        public static final int mark_to_apply_enabled;
        public static final int maybe;
        public static final int memory_preference;
        public static final int memory_warning_dismiss;
        public static final int memory_warning_message;
        public static final int memory_warning_title;
        /**
         * menu_action_ and menu_description_ are separate groups. The description ids run
         * contiguously from 2131100382 to 2131100393 in declaration order.
         */
        public static final int menu_action_calendar = 2131100368;
        public static final int menu_action_favorites;
        public static final int menu_action_feedback;
        public static final int menu_action_help = 2131100371;
        public static final int menu_action_jobcontacts;
        public static final int menu_action_legend;
        public static final int menu_action_news;
        public static final int menu_action_options;
        public static final int menu_action_previous;
        public static final int menu_action_recently;
        public static final int menu_action_settings = 2131100378;
        public static final int menu_action_watch = 2131100379;
        public static final int menu_action_weeklycert;
        public static final int menu_copyright;
        public static final int menu_description_contacts = 2131100382;
        public static final int menu_description_favorites = 2131100383;
        public static final int menu_description_feedback = 2131100384;
        public static final int menu_description_legend = 2131100385;
        public static final int menu_description_manual = 2131100386;
        public static final int menu_description_previous = 2131100387;
        public static final int menu_description_recent = 2131100388;
        public static final int menu_description_resumes = 2131100389;
        public static final int menu_description_seeker = 2131100390;
        public static final int menu_description_signin = 2131100391;
        public static final int menu_description_twitter = 2131100392;
        public static final int menu_description_watch = 2131100393;
        public static final int menu_num_placeholder;
        public static final int menu_resumes;
        public static final int messages_title;
        public static final int mfup_complete_message = 2131100396;
        public static final int mfup_complete_title = 2131100397;
        public static final int mfup_exit_password_retrieval_msg;
        public static final int mfup_exit_password_retrieval_title;
        public static final int mfup_reset_registration_msg;
        public static final int mfup_reset_registration_title;
        public static final int miles;
        public static final int military_occ_criteria;
        public static final int military_occ_criteria_msg;
        /**
         * mobile_apply_ ids are interleaved with fields that have no initializer. The given values
         * stay one apart per declared field, e.g. mobile_apply_back 2131100406 and
         * mobile_apply_cancel 2131100408 with mobile_apply_can_not_apply between.
         */
        public static final int mobile_apply_applied_on = 2131100405;
        public static final int mobile_apply_back = 2131100406;
        public static final int mobile_apply_can_not_apply;
        public static final int mobile_apply_cancel = 2131100408;
        public static final int mobile_apply_cover_letter_required = 2131100409;
        public static final int mobile_apply_cover_letter_title;
        public static final int mobile_apply_exit = 2131100411;
        public static final int mobile_apply_exit_warn = 2131100412;
        public static final int mobile_apply_header = 2131100413;
        public static final int mobile_apply_method_required = 2131100414;
        public static final int mobile_apply_next = 2131100415;
        public static final int mobile_apply_pleasantry;
        public static final int mobile_apply_reason;
        public static final int mobile_apply_resume_preview = 2131100418;
        public static final int mobile_apply_resume_title;
        public static final int mobile_apply_resume_use = 2131100420;
        public static final int mobile_apply_resume_view = 2131100421;
        public static final int mobile_apply_review_instructions;
        public static final int mobile_apply_save = 2131100423;
        public static final int mobile_apply_submit_btn = 2131100424;
        public static final int mobile_apply_warn = 2131100425;
        public static final int moc_hint = 2131100426;
        public static final int moc_search_enabled;
        public static final int more_information;
        public static final int mreg_alreadyregistered_message;
        public static final int mreg_alreadyregistered_title = 2131100430;
        public static final int mreg_cd_dialogtitle;
        public static final int mreg_complete_message;
        public static final int mreg_complete_title;
        public static final int mreg_exit_msg;
        public static final int mreg_exit_title;
        public static final int mreg_module_title;
        public static final int mreg_notice_title;
        public static final int msg_mobile_browser_notice = 2131100438;
        public static final int msg_mobile_browser_title = 2131100439;
        public static final int multi_pin_title;
        public static final int multi_pindescription;
        public static final int multiple_jobs_title;
        public static final int network_connection_msg = 2131100443;
        public static final int network_connection_title = 2131100444;
        public static final int new_registration_date;
        public static final int newly_registered;
        public static final int news_type;
        public static final int next;
        public static final int no;
        public static final int no_jobs_found;
        public static final int no_jobs_found_msg = 2131100451;
        public static final int no_keyword;
        public static final int no_location_inst_part_one = 2131100453;
        public static final int no_location_inst_part_two = 2131100454;
        public static final int no_results_found_please_search_again;
        public static final int no_thanks = 2131100456;
        public static final int not_available;
        public static final int not_registered = 2131100458;
        public static final int not_registered_wo;
        public static final int occupation_criteria = 2131100460;
        public static final int office_select;
        public static final int ok;
        public static final int ok_exit;
        /**
         * The mixed-case suffixes still follow character order: Cancel 2131100464, GetDirections
         * 2131100466, SendEmail 2131100468, each one above the field declared before it.
         */
        public static final int one_stop_center_button_label_Cancel = 2131100464;
        public static final int one_stop_center_button_label_Directions;
        public static final int one_stop_center_button_label_GetDirections = 2131100466;
        public static final int one_stop_center_button_label_Send;
        public static final int one_stop_center_button_label_SendEmail = 2131100468;
        public static final int one_stop_centers_visibility_error = 2131100469;
        public static final int one_stop_legend_description;
        /**
         * '_' sorts before 's', so onestop_directions comes after every one_stop_ name. At
         * 2131100471 it is the highest value in the general run in this class.
         */
        public static final int onestop_directions = 2131100471;
    }
}
