/*
 * Maps resource names to fixed int identifiers. The names are grouped into nested holder classes
 * for strings, styles, layouts, views, drawables, arrays, animations and colours, so callers can
 * name a resource instead of writing its number. There are no methods. The only executable code is
 * the static blocks in StringIds, ViewIds and DrawableIds, each run once when its own class is
 * first initialized, which assign the fields declared without a value. Final fields given a
 * literal are compile-time constants that the compiler copies into every class reading them, so
 * changing one requires those readers to be recompiled. Each holder keeps its values under one
 * upper 16-bit prefix, which the two drawable classes share, written in decimal in some places and
 * hex in others.
 */
package com.dranetro.common;

/**
 * Serves only as an enclosing namespace and declares no fields or methods of its own. Every member
 * class is static, so touching one of them, say StringIds, does not initialize ViewIds or
 * DrawableIds; each of the three that has a static block runs it only on its own first use.
 */
public final class ResourceIds {


	/**
	 * Resource identifier constants for the application's user-facing text, such as sign-in,
	 * search, settings and service labels.
	 */

	/**
	 * This class contains identifiers (resource Ids) for various resources used within the application
	 */

	/**
	 * Class used for storing references to layout and view id resources
	 */

	// Nested groups of view ID constants and drawable constants.


	// Drawable resource IDs for the app's images and icons.

	/**
	* Resource ids for the colors, arrays and animations used by the common module.
	*/

	
	/*
	 * Values dir
	 */
	
	public static final class StringIds {
		/**
		 * Apart from the two-letter codes, the upper-case names form one unbroken run of nineteen
		 * values from CALENDAR at 2131099679 to WEEKLY_CERT at 2131099697. The values rise in name
		 * order whether written here or in the static block: KEY_CHECK_ONE_STOP_CENTERS_ON_LAUNCH
		 * 2131099685, KEY_GET_TOP_100_ON_LAUNCH 2131099686, KEY_LIMITED_SWITCH 2131099687,
		 * KEY_MAP_VISUAL_STYLE 2131099688 and this field 2131099689. The line order of this list
		 * follows neither.
		 */
		public static final int KEY_SHOW_ONE_STOP_CENTERS = 2131099689;
		/**
		 * WEEKLY_CERT ends the upper-case run, and 2131099698, the next value, belongs to
		 * about_vethold_msg, so no number is free between the two. The lower-case weekly_cert
		 * further down is a separate field with value 2131100754; Java names are case-sensitive,
		 * so the two never refer to each other.
		 */
		public static final int WEEKLY_CERT					   = 2131099697;
		public static final int	KEY_CHECK_ONE_STOP_CENTERS_ON_LAUNCH   = 2131099685;
		public static final int KEY_GET_TOP_100_ON_LAUNCH 	   = 2131099686;
		/**
		 * Declared without a value, so it is a blank final: the static block must assign it
		 * exactly once, and it sets 2131099687, or the class does not compile. Unlike its
		 * neighbours it is not a compile-time constant. It cannot be used as a switch case label,
		 * and a read from another class goes through StringIds initialization instead of being
		 * copied in at compile time.
		 */
		public static final int KEY_LIMITED_SWITCH;
		
		/**
		 * NEWS at 2131099690 sits between KEY_SHOW_ONE_STOP_CENTERS (2131099689) and ONESTOPCENTER
		 * (2131099691, set in the static block), which keeps the run in name order.
		 */
		public static final int NEWS 						   = 2131099690;
		public static final int KEY_MAP_VISUAL_STYLE 		   = 2131099688;	
		/**
		 * RECENT_VIEWED holds 2131099695 and PREVIOUS_SEARCH, on the next line, holds 2131099694.
		 * Value order is the reverse of line order here, because the values track the sorted
		 * names.
		 */
		public static final int RECENT_VIEWED                  = 2131099695;
		public static final int PREVIOUS_SEARCH                = 2131099694;
		/**
		 * PIN's 2131099693 lies between PHONE_ALERTDIALOG_PREFIX (2131099692) and PREVIOUS_SEARCH
		 * (2131099694). It has no numeric link to lower-case names containing pin, such as
		 * multi_pin_title at 2131100440.
		 */
		public static final int	PIN                            = 2131099693;
		public static final int SETTINGS                       = 2131099696;
		/**
		 * 2131099679 comes right after the common_ entries, which end with
		 * common_signin_button_text_long at 2131099678, so CALENDAR opens the upper-case run.
		 */
		public static final int CALENDAR                       = 2131099679;
		/**
		 * Blank final set to 2131099683 in the static block. It fills the slot between
		 * FAX_ALERTDIALOG_PREFIX (2131099682) and JOB_CONTACTS (2131099684).
		 */
		public static final int HELP;
		public static final int JOB_CONTACTS                   = 2131099684;
		/**
		 * The three dialog prefixes are spread through the run by name: EMAIL_ALERTDIALOG_PREFIX
		 * 2131099680, FAX_ALERTDIALOG_PREFIX 2131099682 and PHONE_ALERTDIALOG_PREFIX 2131099692.
		 * FAVORITES takes 2131099681 between the first two. All three are blank finals, so the
		 * static block has to assign each of them once.
		 */
		public static final int PHONE_ALERTDIALOG_PREFIX;
		public static final int EMAIL_ALERTDIALOG_PREFIX;
		public static final int FAX_ALERTDIALOG_PREFIX;
		
		//Global
		public static final int app_name;
		/**
		 * The app_ group is contiguous across both kinds of declaration: app_default_lat
		 * 2131099744, app_default_lng 2131099745, app_directory 2131099746 (inline), app_name
		 * 2131099747, this field 2131099748, app_state_default 2131099749 and app_stopped_working
		 * 2131099750 (inline). Each value without an initializer here comes from the static block.
		 */
		public static final int app_name_for_ws;		
		public static final int certification_domain;
		public static final int certification_url;		
		/**
		 * Set to 2131100825 in the static block. That places it in the second run of values after
		 * WY (2131100815), not among the d names of the main run such as details_security at
		 * 2131100002. A value's neighbours cannot be guessed from its name.
		 */
		public static final int developer_email;
		public static final int avos_appname;
		public static final int avos_url;
		/**
		 * ccHighlight gets 2131100817 from the static block, in the second run. The neighbours by
		 * name, cancel (2131099827) and cd_action_bar (2131099828), are consecutive and leave no
		 * room for it.
		 */
		public static final int ccHighlight;
		public static final int blank;
		public static final int create_account_text;
		public static final int connectivity_issue_msg;
		public static final int connectivity_issue_title;
		public static final int create_account_url;
		/**
		 * app_stopped_working at 2131099750 is followed directly by apply_info_not_available at
		 * 2131099751, a blank final. The line order of this list and the value order do not match.
		 */
		public static final int app_stopped_working			   = 2131099750;
		public static final int app_directory				   = 2131099746;
		/**
		 * 2131100816 is the first value after WY (2131100815). From here a second run in name
		 * order climbs through ccHighlight 2131100817, the contents_ ids 2131100819 to 2131100824,
		 * developer_email 2131100825 and the endpoint_ ids from 2131100826, up to
		 * weekly_cert_mobile_loginpage at 2131100879.
		 */
		public static final int app_version_name			   = 2131100816;
		
		/**
		 * Blank final set to 2131099700. It is one below activity_mode (2131099701, given inline
		 * further down) and one above about_vethold_title (2131099699).
		 */
		public static final int action_bar_display_name;
		public static final int alert_location_na_msg;
		public static final int alert_location_na_title;
		public static final int alert_notwithinstate_msg;
		public static final int alert_notwithinstate_title;
		/**
		 * Like every field here, this holds an identifier (2131099744), not the latitude itself.
		 * The value it names has to be looked up through the identifier, and arithmetic on the int
		 * means nothing.
		 */
		public static final int	app_default_lat;
		public static final int app_default_lng;
		/**
		 * app_state_default gets 2131099749 from the static block. A plain name with a longer name
		 * after it, such as app_name 2131099747 and app_name_for_ws 2131099748, always receives
		 * the lower of the two values in this group.
		 */
		public static final int	app_state_default;
		public static final int	alert_nationwide_title;
		public static final int	alert_nationwide_msg;
		/**
		 * Blank final assigned 2131099691 in the static block. The lower-case one_stop_ and
		 * onestop_ string ids start far away at 2131100464. The drawable onestopcenter in
		 * DrawableIds (2130837835) lies in a different range, so string and drawable ids may share
		 * a name but never a number.
		 */
		public static final int ONESTOPCENTER;
		public static final int alert_msg_one_stop_on;
		
		/**
		 * browser_agent_pref_key takes 2131099826 in the main run. show_browser_agent, a separate
		 * field, takes 2131100871 in the second run, so related-sounding names can be far apart in
		 * value.
		 */
		public static final int browser_agent_pref_key;
		
		/**
		 * The 56 two-letter codes take the consecutive values 2131100760 to 2131100815 in
		 * alphabetical order of the codes. AK is 2131100760 and AL is 2131100761, so the first two
		 * declared here hold their values in the opposite order. All are blank finals assigned in
		 * the static block, and the line order of this list plays no part in the numbers.
		 */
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

		/**
		 * MP is declared apart from the others, but its value, 2131100787, falls between MO
		 * (2131100786) and MS (2131100788), as the alphabetical numbering requires.
		 */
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
		/**
		 * VI is declared last, yet its 2131100810 sits between VA (2131100809) and VT
		 * (2131100811). The highest of the codes, 2131100815, belongs to WY.
		 */
		public static final int VI;
		
		//Main
		public static final int activity_mode = 2131099701;
		
		//Map
		public static final int allow = 2131099743;
		/**
		 * deny at 2131099902 sits between delete_up (2131099901) and detail_additional_info
		 * (2131099903). allow, declared just above, is 2131099743, far away: the values track the
		 * sorted name, not the grouping by screen used in these declarations.
		 */
		public static final int deny = 2131099902;
		/**
		 * Blank final, 2131099702 in the static block, right after activity_mode at 2131099701.
		 * Being set in the static block, it cannot be a switch case label, while activity_mode
		 * can.
		 */
		public static final int add_to_favs;
		/**
		 * 2131100006 sits between dismiss (2131100005, set in the static block) and
		 * email_intent_chooser_title (2131100007).
		 */
		public static final int draw_circle = 2131100006;
		/**
		 * 2131099897 pairs with current_location_unknown at 2131099896, declared much further
		 * down. The two are adjacent in value because their names sort together, and
		 * custom_content_url follows at 2131099898.
		 */
		public static final int current_zipcode_unknown = 2131099897;

		//Business Section
		
		public static final int detail_clearance_title;
		/**
		 * Blank final, 2131099992 in the static block, one above detail_typing_speed (2131099991).
		 * The longer name sorts after its prefix and gets the next value.
		 */
		public static final int detail_typing_speed_title;
		public static final int detail_duration;
		/**
		 * 2131099924 lies between detail_emp_contract_info (2131099923) and detail_experience
		 * (2131099925). detail_emp_ sorts before detail_employer because the underscore's
		 * character code is below that of the letter l.
		 */
		public static final int detail_employer_name = 2131099924;
		public static final int detail_supp_compensation = 2131099987;
		public static final int detail_toll_free = 2131099989;
		/**
		 * detail_not_applicable 2131099956 is followed by detail_not_specified at 2131099957, a
		 * blank final, and detail_occupational_code at 2131099958, inline again.
		 */
		public static final int detail_not_applicable = 2131099956;
		public static final int details_help_wanted = 2131099997;
		/**
		 * Static-block value 2131100000. Every details_ name (with an s) comes after every detail_
		 * name: detail_zip is 2131099994, details_full_time at 2131099995 opens the details_
		 * group, and details_security at 2131100002 closes it.
		 */
		public static final int details_posted;
		/**
		 * details_projected_occ 2131100001 and details_security 2131100002 are followed by
		 * dialog_close_txt at 2131100003, set in the static block.
		 */
		public static final int details_projected_occ  = 2131100001;
		public static final int details_security = 2131100002;
		public static final int detail_phone;
		public static final int detail_salary_desc = 2131099973;
		public static final int detail_skills_needed = 2131099982;
		public static final int detail_occupational_code = 2131099958;
		public static final int detail_special_category = 2131099984;
		public static final int detail_job_time_type = 2131099943;
		public static final int detail_job_title = 2131099944;
		/**
		 * The detail_post_date ids run from 2131099963 to 2131099970 in text order of the suffix:
		 * plain detail_post_date 2131099963, _24 2131099964, _day 2131099965, _days 2131099966,
		 * _month 2131099967, _months 2131099968, _week 2131099969, _weeks 2131099970. The digit
		 * suffix sorts first, so these lines, which start with day and end with 24, do not rise
		 * line by line.
		 */
		public static final int detail_post_date_day = 2131099965;
		public static final int detail_post_date_week = 2131099969;
		public static final int detail_post_date_days = 2131099966;
		public static final int detail_post_date_weeks = 2131099970;
		public static final int detail_post_date_month = 2131099967;
		public static final int detail_post_date_months = 2131099968;
		public static final int detail_post_date_24 = 2131099964;
		public static final int detail_job_description = 2131099934;
		/**
		 * detail_descr takes 2131099917 from the static block. detail_desc_of_benis takes
		 * 2131099916, because the underscore after desc sorts before the r of descr.
		 */
		public static final int detail_descr;
		public static final int details_help_txt;
		public static final int details_help_wanted_txt;
		/**
		 * The static block gives detail_send_email 2131099975, detail_send_email_click_here_title
		 * 2131099976 and this field 2131099977. The shortest name comes first, and the longer two
		 * follow in letter order.
		 */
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
		/**
		 * 2131099887 follows cont_wo_signin at 2131099886: cont_ sorts ahead of contact because
		 * the underscore is below a. Both come before cookie_key at 2131099888.
		 */
		public static final int contact_info_update_url = 2131099887;
		
		/**
		 * detail_max_cash is 2131099948, detail_min_age 2131099949 and detail_min_cash 2131099950,
		 * so the maximum comes before the minimum in value order. Neither value says anything
		 * about the amounts shown.
		 */
		public static final int detail_min_cash;
		public static final int detail_max_cash;
		public static final int detail_compensation_hrs;
		public static final int detail_brief_desc_of_testing;
		
		// Additional Job Information
		public static final int detail_additional_information = 2131099904;
		/**
		 * 2131099942 falls inside the detail_job_ block, which runs from detail_job_description
		 * 2131099934 to detail_job_type 2131099945. Inline and static-block values are mixed
		 * there; detail_job_time_type 2131099943 and detail_job_title 2131099944 are inline, for
		 * example.
		 */
		public static final int detail_job_status_title;
		/**
		 * detail_hiring_req takes 2131099930, one above detail_hiring_other (2131099929) and one
		 * below detail_hours_not_specified (2131099931).
		 */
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
		/**
		 * detail_pay_comments is 2131099959, followed by detail_phone 2131099960 and the inline
		 * detail_please_visit 2131099961.
		 */
		public static final int  detail_pay_comments;
		public static final int detail_job_information;
		
		//Financial Info
        public static final int detail_typing_speed;
        /**
         * 2131099932 lies between detail_hours_not_specified (2131099931) and detail_hrs_per_week
         * (2131099933). hours sorts before hrs because o is below r.
         */
        public static final int detail_hrs;
        /**
         * detail_please_visit (2131099961), ma_please_visit (2131100330) and please_visit
         * (2131100481) are three unrelated ids. Each names its own text, even if the words match.
         */
        public static final int detail_please_visit = 2131099961;
        public static final int detail_post_date;
        
        /**
         * detail_sic_code is 2131099979 and detail_siccode_code is 2131099980, because the
         * underscore after sic sorts below the c of siccode. They are two distinct ids, and
         * neither is an alias of the other.
         */
        public static final int detail_sic_code;
        public static final int detail_siccode_code = 2131099980;
        public static final int detail_arra;
        /**
         * 2131099906 sits between detail_address (2131099905) and detail_arra (2131099907), both
         * assigned in the static block.
         */
        public static final int detail_affirm_job = 2131099906;
        public static final int detail_telework_notice;
        /**
         * detail_green 2131099926 is inline, while detail_green_pt1 and detail_green_pt2 take
         * 2131099927 and 2131099928 in the static block. Splitting a group between the two styles
         * does not break its numbering.
         */
        public static final int detail_green = 2131099926;
        public static final int detail_green_pt1;
        public static final int detail_green_pt2;
        public static final int detail_not_specified;
        public static final int detail_hours_not_specified;
        
        /**
         * details_part_time is 2131099999 and details_full_time, on the next line, is 2131099995.
         * The details_help_ ids take the values between them.
         */
        public static final int details_part_time;
        public static final int details_full_time;
        /**
         * about_vethold_msg (2131099698) and about_vethold_title (2131099699), both set in the
         * static block, are the first lower-case values, directly after WEEKLY_CERT at 2131099697.
         */
        public static final int about_vethold_msg;
        public static final int about_vethold_title;
        
        /**
         * detail_months is 2131099951 and detail_months_of_exp is 2131099952. detail_years,
         * declared next to them, sits apart at 2131099993, near the end of the detail_ names.
         */
        public static final int detail_months_of_exp;
        public static final int detail_months;
        public static final int detail_years;
        
        /**
         * city_state_zip_hint at 2131099881 closes the city_ ids; close, at 2131099882, is
         * assigned in the static block.
         */
        public static final int city_state_zip_hint = 2131099881;
        /**
         * city_state_or_zip_required (2131099876, static block) and city_state_or_zip_required_old
         * (2131099877) are separate ids. The _old one gets the next value because a longer name
         * sorts after its prefix.
         */
        public static final int city_state_or_zip_required;        
        public static final int city_state_or_zip_required_old = 2131099877;
        /**
         * The double underscore is part of the name and must be typed that way. The field gets
         * 2131099875, below city_state_or_zip_required (2131099876), because the second underscore
         * sorts before o. city_state_zip_format_error_new and _old, at 2131099878 and 2131099879,
         * are different ids again.
         */
        public static final int city_state__zip_format_error;
        public static final int city_state_zip_format_error_new = 2131099878;
        public static final int city_state_zip_format_error_old = 2131099879;
        public static final int city_state_zip_format_title;
        public static final int city_county_or_zip_required;
        
        /**
         * The auth_tid_ values run from 2131099816 to 2131099822 in name order: error_message
         * 2131099816, error_message_cant_use 2131099817, error_message_not_authorized 2131099818,
         * error_title 2131099819, please_touch 2131099820, success_message 2131099821,
         * success_title 2131099822. The first line here is not the lowest value.
         */
        public static final int auth_tid_please_touch = 2131099820;
        public static final int auth_tid_success_title = 2131099822;
        public static final int auth_tid_success_message = 2131099821;
        public static final int auth_tid_error_title = 2131099819;
        public static final int auth_tid_error_message = 2131099816;        
        public static final int auth_tid_error_message_cant_use = 2131099817;
        public static final int auth_tid_error_message_not_authorized = 2131099818;

        /**
         * cookie_key 2131099888 and cookie_timestamp_key 2131099889 are consecutive and sit
         * between contact_info_update_url (2131099887) and cover_letter_instructions (2131099890).
         */
        public static final int cookie_key = 2131099888;
        public static final int cookie_timestamp_key = 2131099889;
        
        
        /**
         * Blank final, 2131100005 in the static block, one below the inline draw_circle at
         * 2131100006.
         */
        public static final int dismiss;
       
        /**
         * The auth_storage_ ids take 2131099811 to 2131099815 in name order: dont_ask_again,
         * message, title, use_remember_me, use_tid. They sit right after the auth_issue_ block
         * (2131099806 to 2131099810) and right before auth_tid_ (from 2131099816).
         */
        public static final int auth_storage_title = 2131099813;
        public static final int auth_storage_use_tid = 2131099815;
        public static final int auth_storage_use_remember_me = 2131099814;
        public static final int auth_storage_dont_ask_again = 2131099811;
        public static final int auth_storage_message = 2131099812;

        /**
         * cover_letter_instructions 2131099890 and cover_letter_name 2131099891 are followed by
         * create_account_text 2131099892 and create_account_url 2131099893, both from the static
         * block. Then come create_new_cover_letter 2131099894 and its _title 2131099895, so these
         * inline lines skip two values that other fields own.
         */
        public static final int cover_letter_instructions= 2131099890;
        public static final int cover_letter_name= 2131099891;
        public static final int create_new_cover_letter= 2131099894;
        public static final int create_new_cover_letter_title= 2131099895;
        public static final int current_location_unknown= 2131099896;
        /**
         * custom_content_url at 2131099898 is followed directly by delete at 2131099899.
         */
        public static final int custom_content_url= 2131099898;
        
        
        //Settings Section
        public static final int adv_general_title_msg;
        /**
         * adv_general_title is 2131099713 and adv_general_title_msg 2131099714, both from the
         * static block. The _msg form follows its prefix.
         */
        public static final int adv_general_title;
        /**
         * adv_search_field 2131099722 comes before its suffixed forms: adv_search_field_desc
         * 2131099723, _employer 2131099724 and _title 2131099725, then adv_search_keywords
         * 2131099726. Declaring field_title before field_employer here has no effect on the
         * numbers.
         */
        public static final int adv_search_field = 2131099722;
        public static final int adv_search_keywords = 2131099726;
        public static final int adv_keyword_msg;
        public static final int adv_keyword_title;
        /**
         * cd_help_button 2131099848 follows cd_helpSupport 2131099847 because a capital S sorts
         * below the underscore. cd_helpCopyright, cd_helpInfo and cd_helpResizeText take
         * 2131099844 to 2131099846.
         */
        public static final int cd_help_button = 2131099848;
        
        /**
         * adv_search_selection_title 2131099727 comes after adv_search_keywords (2131099726) and
         * before adv_soc_title (2131099728, static block).
         */
        public static final int adv_search_selection_title = 2131099727;
        public static final int adv_search_field_title = 2131099725;
        public static final int adv_search_field_employer = 2131099724;
        public static final int adv_search_field_desc = 2131099723;      
       
        /**
         * adv_radius 2131099720 and adv_radius_hint 2131099721 are adjacent. adv_parish, at
         * 2131099719 from the static block, sits just below them.
         */
        public static final int adv_radius = 2131099720;
        
        /**
         * Blank final, 2131099706. adv_all_sub_occupations takes 2131099705, because sub sorts
         * before unclassified.
         */
        public static final int adv_all_unclassified;
        public static final int adv_soc_title;
        public static final int adv_soc_title_msg;
        
        public static final int adv_all_sub_occupations;
        
        /**
         * The adv_ ids fill 2131099703 to 2131099733 with no gap, mixing inline and static-block
         * values: adv_city 2131099709, adv_city_hint 2131099710, adv_county 2131099711,
         * adv_county_hint 2131099712. Each adv_ field declared without a value is assigned in the
         * static block.
         */
        public static final int adv_city = 2131099709;
        public static final int adv_city_hint = 2131099710;
        public static final int adv_state = 2131099730;
        public static final int adv_state_hint = 2131099731;
        /**
         * Blank final, 2131099719, between the inline adv_moc_hint (2131099718) and adv_radius
         * (2131099720).
         */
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
        
        /**
         * cancel (2131099827) and close (2131099882) are blank finals set in the static block,
         * about fifty values apart because of their names.
         */
        public static final int cancel;
        public static final int close;
        
        /**
         * The as_cd_ values span 2131099757 to 2131099805 in name order, whatever the order of
         * lines. as_cd_frag is 2131099771, after as_cd_countySelector (2131099770) and before
         * as_cd_generalCriteria (2131099772). The radio buttons show the same rule: All
         * 2131099791, Day 2131099792, Group 2131099793, GroupTitle 2131099794, Month 2131099795,
         * Week 2131099796.
         */
        public static final int as_cd_frag			  	 	 	 	  = 2131099771;
        public static final int as_cd_militaryOccupationCodeGroupFilter = 2131099787;
        public static final int as_cd_militaryOccupationSelection  	 	 	 	  = 2131099790;
        public static final int as_cd_militaryOccupationCodeGroupSelector  	 	  = 2131099788;
        public static final int as_cd_militaryOccupationCodeTitle  	 	 	 	  = 2131099789;
        
        public static final int as_cd_cityFieldSelector  	 					  = 2131099765;
        public static final int as_cd_cityFieldTitle  	 	 					  = 2131099766;
        
        /**
         * 2131099767 comes after as_cd_cityFieldTitle (2131099766), because the lower-case s of
         * citystatezip sorts above the capital F of cityField. Capitalisation decides where a name
         * lands.
         */
        public static final int as_cd_citystatezip			 					  = 2131099767;
        
        public static final int as_cd_keywordFilter			 					  = 2131099775;
        /**
         * The keyword filter radio buttons are AllKeywords 2131099776, EitherOr 2131099777,
         * ExactKeyword 2131099778 and Groups 2131099779, with as_cd_keywordFilterTitle following
         * at 2131099780.
         */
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
        
        /**
         * Blank final, 2131099740, between alert_nationwide_title (2131099739) and
         * alert_notwithinstate_msg (2131099741).
         */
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
        public static final int common_open_on_phone = 2131099676;
        public static final int common_signin_button_text = 2131099677;
        public static final int common_signin_button_text_long = 2131099678;

	/**
	* String resource identifiers for user-facing text and endpoint names.
	*/

        public static final int employer_accounts_not_supported = 2131100008;
        public static final int employer_info_not_available;
        public static final int endpoint_authentication = 2131100826;
        public static final int endpoint_authentication_sid = 2131100827;
        public static final int endpoint_authentication_weekly_cert = 2131100828;
        public static final int endpoint_hot_one_hundred_search = 2131100829;
        public static final int endpoint_job_detail = 2131100830;
        public static final int endpoint_job_detail_local = 2131100831;
        public static final int endpoint_job_mark_to_apply = 2131100832;
        public static final int endpoint_job_mark_to_apply_local = 2131100833;
        public static final int endpoint_job_search = 2131100834;
        public static final int endpoint_job_search_local = 2131100835;
        public static final int endpoint_one_stop_center_search = 2131100836;
        public static final int endpoint_staff_messages = 2131100837;
        public static final int endpoint_update_search = 2131100838;
        public static final int endpoint_vos_api = 2131100839;
        public static final int endpoint_weekly_cert_create_contact = 2131100840;
        public static final int endpoint_weekly_cert_get_job_contacts = 2131100841;
        public static final int endpoint_weekly_cert_submit = 2131100842;
        public static final int endpoint_weekly_cert_update_offline_contact = 2131100843;
        public static final int endpoint_weekly_cert_update_online_contact = 2131100844;
        public static final int error_getting_job_counts = 2131100010;
        public static final int exit;
        public static final int exit__weekly_cert_msg;
        public static final int exit_app_question;
        public static final int exit_weekly_cert_title;
        public static final int expand = 2131100015;
        public static final int favorite_notice;
        public static final int favorites_empty;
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
        public static final int gus_branch_key = 2131100087;
        public static final int has_custom_content;
        public static final int has_registered = 2131100089;
        public static final int hide = 2131100090;
        public static final int hide_one_stop_centers = 2131100091;
        public static final int home_domain;
        public static final int how_to_apply;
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
        public static final int login_status_guest = 2131100237;
        public static final int login_status_standard = 2131100238;
        public static final int login_title = 2131100239;
        public static final int login_title_message = 2131100240;
        public static final int ma_about = 2131100241;
        public static final int ma_add_missing_data = 2131100242;
        public static final int ma_all_exhausted;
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
        public static final int one_stop_center_button_label_Cancel = 2131100464;
        public static final int one_stop_center_button_label_Directions;
        public static final int one_stop_center_button_label_GetDirections = 2131100466;
        public static final int one_stop_center_button_label_Send;
        public static final int one_stop_center_button_label_SendEmail = 2131100468;
        public static final int one_stop_centers_visibility_error = 2131100469;
        public static final int one_stop_legend_description;
        public static final int onestop_directions = 2131100471;


        public static final int onestop_suppressed = 2131100472;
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
        public static final int service_center_geomatch = 2131100850;
        public static int service_center_name;
        public static int service_centers_enabled;
        public static final int service_connection_timeout = 2131100851;
        public static int service_description;
        public static final int service_response_timeout = 2131100852;
        public static final int service_timeout_default = 2131100853;
        public static final int service_timeout_short = 2131100854;
        public static final int service_timeout_startup = 2131100855;
        public static final int service_url_andy = 2131100856;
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

	/**
	* This contain the resource Ids of <b>Strings</b>
	*/















		// String resource identifier values
		static {
			AK = 2131100760;
			AL = 2131100761;
			AR = 2131100762;
			AS = 2131100763;
			AZ = 2131100764;
			CA = 2131100765;
			CO = 2131100766;
			CT = 2131100767;
			DC = 2131100768;
			DE = 2131100769;
			EMAIL_ALERTDIALOG_PREFIX = 2131099680;
			FAX_ALERTDIALOG_PREFIX = 2131099682;
			FL = 2131100770;
			GA = 2131100771;
			GU = 2131100772;
			HELP = 2131099683;
			HI = 2131100773;
			IA = 2131100774;
			ID = 2131100775;
			IL = 2131100776;
			IN = 2131100777;
			KEY_LIMITED_SWITCH = 2131099687;
			KS = 2131100778;
			KY = 2131100779;
			LA = 2131100780;
			MA = 2131100781;
			MD = 2131100782;
			ME = 2131100783;
			MI = 2131100784;
			MN = 2131100785;
			MO = 2131100786;
			MP = 2131100787;
			MS = 2131100788;
			MT = 2131100789;
			NC = 2131100790;
			ND = 2131100791;
			NE = 2131100792;
			NH = 2131100793;
			NJ = 2131100794;
			NM = 2131100795;
			NV = 2131100796;
			NY = 2131100797;
			OH = 2131100798;
			OK = 2131100799;
			ONESTOPCENTER = 2131099691;
			OR = 2131100800;
			PA = 2131100801;
			PHONE_ALERTDIALOG_PREFIX = 2131099692;
			PR = 2131100802;
			RI = 2131100803;
			SC = 2131100804;
			SD = 2131100805;
			TN = 2131100806;
			TX = 2131100807;
			UT = 2131100808;
			VA = 2131100809;
			VI = 2131100810;
			VT = 2131100811;
			WA = 2131100812;
			WI = 2131100813;
			WV = 2131100814;
			WY = 2131100815;
			about_vethold_msg = 2131099698;
			about_vethold_title = 2131099699;
			action_bar_display_name = 2131099700;
			add_to_favs = 2131099702;
			adv_alert_unable_to_find_location_msg = 2131099703;
			adv_alert_unable_to_find_location_title = 2131099704;
			adv_all_sub_occupations = 2131099705;
			adv_all_unclassified = 2131099706;
			adv_area_title = 2131099707;
			adv_area_title_msg = 2131099708;
			adv_general_title = 2131099713;
			adv_general_title_msg = 2131099714;
			adv_keyword_msg = 2131099716;
			adv_keyword_title = 2131099717;
			adv_parish = 2131099719;
			adv_soc_title = 2131099728;
			adv_soc_title_msg = 2131099729;
			alert_call_number = 2131099734;
			alert_location_na_msg = 2131099735;
			alert_location_na_title = 2131099736;
			alert_msg_one_stop_on = 2131099737;
			alert_nationwide_msg = 2131099738;
			alert_nationwide_title = 2131099739;
			alert_news_view_link = 2131099740;
			alert_notwithinstate_msg = 2131099741;
			alert_notwithinstate_title = 2131099742;
			app_default_lat = 2131099744;
			app_default_lng = 2131099745;
			app_name = 2131099747;
			app_name_for_ws = 2131099748;
			app_state_default = 2131099749;
			apply_info_not_available = 2131099751;
			apply_not_signed_in_message = 2131099753;
			apply_not_signed_in_title = 2131099754;
			apply_unavailable = 2131099756;
			auth_issue_closeBtn = 2131099806;
			auth_issue_message_p1 = 2131099807;
			auth_issue_message_p2 = 2131099808;
			auth_issue_title = 2131099809;
			auth_issue_websiteBtn = 2131099810;
			avos_appname = 2131099823;
			avos_url = 2131099824;
			blank = 2131099825;
			browser_agent_pref_key = 2131099826;
			cancel = 2131099827;
			ccHighlight = 2131100817;
			cd_action_bar = 2131099828;
			cd_closeView = 2131099833;
			cd_close_button = 2131099834;
			cd_empty_space = 2131099840;
			cd_goBackNav = 2131099843;
			cd_job_category = 2131099849;
			cd_job_pin_title = 2131099852;
			cd_webBrowser = 2131099867;
			cd_webControls = 2131099868;
			certification_domain = 2131099872;
			certification_url = 2131099873;
			city_county_or_zip_required = 2131099874;
			city_state__zip_format_error = 2131099875;
			city_state_or_zip_required = 2131099876;
			city_state_zip_format_title = 2131099880;
			close = 2131099882;
			comment_description = 2131099883;
			connectivity_issue_msg = 2131099884;
			connectivity_issue_title = 2131099885;
			cont_wo_signin = 2131099886;
			contents_text = 2131100824;
			create_account_text = 2131099892;
			create_account_url = 2131099893;
			detail_additional_info = 2131099903;
			detail_address = 2131099905;
			detail_arra = 2131099907;
			detail_benis = 2131099908;
			detail_brief_desc_of_testing = 2131099909;
			detail_city = 2131099910;
			detail_clearance_title = 2131099911;
			detail_close_date = 2131099912;
			detail_compensation_hrs = 2131099913;
			detail_contact = 2131099914;
			detail_days = 2131099915;
			detail_desc_of_benis = 2131099916;
			detail_descr = 2131099917;
			detail_dl_lic_cert = 2131099918;
			detail_dl_type = 2131099919;
			detail_duration = 2131099920;
			detail_education_lvl = 2131099921;
			detail_email = 2131099922;
			detail_emp_contract_info = 2131099923;
			detail_experience = 2131099925;
			detail_green_pt1 = 2131099927;
			detail_green_pt2 = 2131099928;
			detail_hiring_other = 2131099929;
			detail_hiring_req = 2131099930;
			detail_hours_not_specified = 2131099931;
			detail_hrs = 2131099932;
			detail_hrs_per_week = 2131099933;
			detail_job_duration = 2131099935;
			detail_job_duties = 2131099936;
			detail_job_information = 2131099937;
			detail_job_location = 2131099938;
			detail_job_order = 2131099939;
			detail_job_properties = 2131099940;
			detail_job_requirements = 2131099941;
			detail_job_status_title = 2131099942;
			detail_job_type = 2131099945;
			detail_language_requirement = 2131099946;
			detail_location_info = 2131099947;
			detail_max_cash = 2131099948;
			detail_min_age = 2131099949;
			detail_min_cash = 2131099950;
			detail_months = 2131099951;
			detail_months_of_exp = 2131099952;
			detail_near_public_transpo = 2131099953;
			detail_no_clearance = 2131099954;
			detail_no_test_required = 2131099955;
			detail_not_specified = 2131099957;
			detail_pay_comments = 2131099959;
			detail_phone = 2131099960;
			detail_positions = 2131099962;
			detail_post_date = 2131099963;
			detail_req_test = 2131099971;
			detail_requires_a_dl = 2131099972;
			detail_security = 2131099974;
			detail_send_email = 2131099975;
			detail_send_email_click_here_title = 2131099976;
			detail_send_email_to_apply = 2131099977;
			detail_shift = 2131099978;
			detail_sic_code = 2131099979;
			detail_skill_test = 2131099981;
			detail_source = 2131099983;
			detail_special_skills = 2131099985;
			detail_state = 2131099986;
			detail_telework_notice = 2131099988;
			detail_types_of_compen = 2131099990;
			detail_typing_speed = 2131099991;
			detail_typing_speed_title = 2131099992;
			detail_years = 2131099993;
			detail_zip = 2131099994;
			details_full_time = 2131099995;
			details_help_txt = 2131099996;
			details_help_wanted_txt = 2131099998;
			details_part_time = 2131099999;
			details_posted = 2131100000;
			developer_email = 2131100825;
			dialog_close_txt = 2131100003;
			directions_to_job = 2131100004;
			dismiss = 2131100005;
			email_intent_chooser_title = 2131100007;
			employer_info_not_available = 2131100009;
			exit = 2131100011;
			exit__weekly_cert_msg = 2131100012;
			exit_app_question = 2131100013;
			exit_weekly_cert_title = 2131100014;
			favorite_notice = 2131100016;
			favorites_empty = 2131100017;
			fback_cd_comments = 2131100019;
			fback_cd_email = 2131100020;
			fback_cd_faq = 2131100021;
			fback_cd_item = 2131100023;
			fback_cd_reply = 2131100024;
			fback_cd_submit = 2131100026;
			feedbackFAQ1 = 2131100027;
			feedbackFAQ2 = 2131100028;
			feedbackFAQ3 = 2131100029;
			feedbackFAQ4 = 2131100030;
			feedbackFormAdapterHint = 2131100031;
			feedbackFormFBComment = 2131100035;
			feedbackFormFBReplyRequested = 2131100036;
			feedbackFormFBSubmit = 2131100037;
			feedbackFormFBitem1 = 2131100038;
			feedbackFormFBitem10 = 2131100039;
			feedbackFormFBitem11 = 2131100040;
			feedbackFormFBitem12 = 2131100041;
			feedbackFormFBitem13 = 2131100042;
			feedbackFormFBitem14 = 2131100043;
			feedbackFormFBitem2 = 2131100044;
			feedbackFormFBitem3 = 2131100045;
			feedbackFormFBitem4 = 2131100046;
			feedbackFormFBitem5 = 2131100047;
			feedbackFormFBitem6 = 2131100048;
			feedbackFormFBitem7 = 2131100049;
			feedbackFormFBitem8 = 2131100050;
			feedbackFormFBitem9 = 2131100051;
			feedbackFormLableEmail = 2131100052;
			feedbackFormLableFBCategory = 2131100053;
			feedbackFormMenuLeft = 2131100054;
			feedbackFormMenuRight = 2131100055;
			feedbackFormMenuTitle = 2131100056;
			feedbackSendBtn1 = 2131100057;
			feedbackSendBtn2 = 2131100058;
			feedbackSendErrorMessage = 2131100059;
			feedbackSendErrorTitle = 2131100060;
			feedbackSentBtn1 = 2131100061;
			feedbackSentMessage = 2131100062;
			feedbackSentTitle = 2131100063;
			feedback_rating_submit = 2131100071;
			get_osc_onstart = 2131100079;
			go_back = 2131100083;
			google_play_missing_msg = 2131100084;
			google_play_missing_title = 2131100085;
			has_custom_content = 2131100088;
			home_domain = 2131100846;
			how_to_apply = 2131100092;
			in_app_more_info_link = 2131100093;
			in_app_registration = 2131100094;
			in_app_vos_support = 2131100095;
			initial_claim_bump_message = 2131100096;
			initial_claim_bump_title = 2131100097;
			instructions_advance_body = 2131100098;
			instructions_advance_moc = 2131100099;
			instructions_advance_title = 2131100100;
			instructions_apply_now_body = 2131100101;
			instructions_apply_now_title = 2131100102;
			instructions_details_body = 2131100103;
			instructions_details_title = 2131100104;
			instructions_job_contacts_body = 2131100105;
			instructions_job_contacts_title = 2131100106;
			instructions_launch_body = 2131100107;
			instructions_launch_title = 2131100108;
			instructions_list_body = 2131100109;
			instructions_list_title = 2131100110;
			instructions_main_body = 2131100111;
			instructions_main_title = 2131100112;
			instructions_map_body = 2131100113;
			instructions_map_title = 2131100114;
			instructions_search_body = 2131100115;
			instructions_search_title = 2131100116;
			instructions_slide_body = 2131100117;
			instructions_slide_title = 2131100118;
			instructions_support_copyright = 2131100120;
			instructions_support_header = 2131100121;
			instructions_support_supportpart = 2131100122;
			instructions_support_title = 2131100123;
			instructions_title = 2131100124;
			instructions_weekly_certification_body = 2131100125;
			instructions_weekly_certification_title = 2131100126;
			instructions_welcome = 2131100127;
			internet_error_msg = 2131100129;
			internet_error_title = 2131100130;
			is_unknown_state = 2131100131;
			job_detail_error_message = 2131100137;
			job_detail_error_title = 2131100138;
			job_detail_title = 2131100139;
			job_search_hint = 2131100141;
			jobdd_cd_favorites = 2131100145;
			jobdd_cd_share = 2131100147;
			jobdd_cd_submit = 2131100148;
			jobdd_cd_title = 2131100149;
			jobdetail_cd_address1 = 2131100150;
			jobdetail_cd_affirmPlan = 2131100151;
			jobdetail_cd_age = 2131100152;
			jobdetail_cd_city = 2131100153;
			jobdetail_cd_contactEmail = 2131100155;
			jobdetail_cd_contactName = 2131100156;
			jobdetail_cd_contactPhone = 2131100157;
			jobdetail_cd_day = 2131100158;
			jobdetail_cd_displayId = 2131100159;
			jobdetail_cd_drv = 2131100160;
			jobdetail_cd_duration = 2131100161;
			jobdetail_cd_edu = 2131100162;
			jobdetail_cd_employer = 2131100163;
			jobdetail_cd_employerApplyLink = 2131100164;
			jobdetail_cd_evening = 2131100165;
			jobdetail_cd_exp = 2131100166;
			jobdetail_cd_full = 2131100167;
			jobdetail_cd_greenjob = 2131100168;
			jobdetail_cd_hours = 2131100170;
			jobdetail_cd_jobTitle = 2131100171;
			jobdetail_cd_job_category = 2131100172;
			jobdetail_cd_job_type = 2131100173;
			jobdetail_cd_jobproperties = 2131100174;
			jobdetail_cd_jobrequirements = 2131100175;
			jobdetail_cd_lang = 2131100176;
			jobdetail_cd_locationUrl = 2131100177;
			jobdetail_cd_minAgeReason = 2131100178;
			jobdetail_cd_part = 2131100179;
			jobdetail_cd_postDate = 2131100180;
			jobdetail_cd_pub = 2131100181;
			jobdetail_cd_rotate = 2131100182;
			jobdetail_cd_salary = 2131100183;
			jobdetail_cd_sec = 2131100184;
			jobdetail_cd_second = 2131100185;
			jobdetail_cd_sourceSite = 2131100186;
			jobdetail_cd_speed = 2131100187;
			jobdetail_cd_split = 2131100188;
			jobdetail_cd_wfh = 2131100191;
			jobs = 2131100192;
			jobscore_alert_msg = 2131100193;
			jobscore_alert_title = 2131100194;
			kill_app_msg = 2131100197;
			kill_app_url = 2131100198;
			lasso_search_message = 2131100202;
			lasso_search_title = 2131100204;
			lastJobDetailData = 2131100205;
			launch_search_key = 2131100206;
			legend_title1 = 2131100207;
			legend_title2 = 2131100208;
			legend_title3 = 2131100209;
			legend_title4 = 2131100210;
			list_already_applied = 2131100211;
			list_header_disclaimer = 2131100212;
			load_url_message = 2131100213;
			load_url_title = 2131100214;
			loading_message = 2131100216;
			location_permission_message = 2131100220;
			location_permission_title = 2131100221;
			loggedin_msg = 2131100222;
			loggedout_msg = 2131100223;
			login = 2131100224;
			login_help = 2131100226;
			login_help_message = 2131100227;
			login_help_title = 2131100228;
			login_options_ascent = 2131100229;
			login_options_body = 2131100230;
			login_options_cancel = 2131100231;
			login_options_decline = 2131100232;
			login_options_need_help = 2131100233;
			login_options_skip = 2131100234;
			login_options_title = 2131100235;
			login_options_touch = 2131100236;
			ma_all_exhausted = 2131100243;
			ma_applied_prefix = 2131100245;
			ma_apply_methods = 2131100248;
			ma_apply_review = 2131100250;
			ma_cd_dialogtitle = 2131100266;
			ma_cd_email = 2131100268;
			ma_cd_question = 2131100279;
			ma_cd_question_required = 2131100280;
			ma_cd_submit = 2131100285;
			ma_cover_changes_made_discard = 2131100292;
			ma_cover_changes_made_msg = 2131100293;
			ma_cover_changes_made_save = 2131100294;
			ma_cover_changes_made_title = 2131100295;
			ma_cover_letter_incompl_message = 2131100299;
			ma_cover_letter_incompl_title = 2131100300;
			ma_cover_letters = 2131100301;
			ma_create = 2131100304;
			ma_create_new = 2131100305;
			ma_currency = 2131100306;
			ma_date = 2131100307;
			ma_edit = 2131100308;
			ma_email_required_msg = 2131100311;
			ma_email_required_title = 2131100313;
			ma_numeric = 2131100326;
			ma_phone = 2131100328;
			ma_preview = 2131100331;
			ma_questions_missing_answers_msg = 2131100335;
			ma_questions_missing_answers_title = 2131100336;
			ma_questions_required = 2131100338;
			ma_resume_list_text_short = 2131100341;
			ma_resume_list_text_wotitle_short = 2131100344;
			ma_resume_list_title = 2131100345;
			ma_resumes = 2131100347;
			ma_text = 2131100351;
			ma_use = 2131100353;
			ma_view = 2131100354;
			map_visual_key = 2131100361;
			mark_to_apply_enabled = 2131100362;
			maybe = 2131100363;
			memory_preference = 2131100364;
			memory_warning_dismiss = 2131100365;
			memory_warning_message = 2131100366;
			memory_warning_title = 2131100367;
			menu_action_favorites = 2131100369;
			menu_action_feedback = 2131100370;
			menu_action_jobcontacts = 2131100372;
			menu_action_legend = 2131100373;
			menu_action_news = 2131100374;
			menu_action_options = 2131100375;
			menu_action_previous = 2131100376;
			menu_action_recently = 2131100377;
			menu_action_weeklycert = 2131100380;
			menu_copyright = 2131100381;
			menu_num_placeholder = 2131100848;
			menu_resumes = 2131100394;
			messages_title = 2131100395;
			mfup_exit_password_retrieval_msg = 2131100398;
			mfup_exit_password_retrieval_title = 2131100399;
			mfup_reset_registration_msg = 2131100400;
			mfup_reset_registration_title = 2131100401;
			miles = 2131100402;
			military_occ_criteria = 2131100403;
			military_occ_criteria_msg = 2131100404;
			mobile_apply_can_not_apply = 2131100407;
			mobile_apply_cover_letter_title = 2131100410;
			mobile_apply_pleasantry = 2131100416;
			mobile_apply_reason = 2131100417;
			mobile_apply_resume_title = 2131100419;
			mobile_apply_review_instructions = 2131100422;
			moc_search_enabled = 2131100427;
			more_information = 2131100428;
			mreg_alreadyregistered_message = 2131100429;
			mreg_cd_dialogtitle = 2131100431;
			mreg_complete_message = 2131100432;
			mreg_complete_title = 2131100433;
			mreg_exit_msg = 2131100434;
			mreg_exit_title = 2131100435;
			mreg_module_title = 2131100436;
			mreg_notice_title = 2131100437;
			multi_pin_title = 2131100440;
			multi_pindescription = 2131100441;
			multiple_jobs_title = 2131100442;
			new_registration_date = 2131100445;
			newly_registered = 2131100446;
			news_type = 2131100447;
			next = 2131100448;
			no = 2131100449;
			no_jobs_found = 2131100450;
			no_keyword = 2131100452;
			no_results_found_please_search_again = 2131100455;
			not_available = 2131100457;
			not_registered_wo = 2131100459;
			office_select = 2131100461;
			ok = 2131100462;
			ok_exit = 2131100463;
			one_stop_center_button_label_Directions = 2131100465;
			one_stop_center_button_label_Send = 2131100467;
			one_stop_legend_description = 2131100470;
			only_remote_switches = 2131100849;
			osc_showing_default = 2131100473;
			password = 2131100476;
			permission_missing_message = 2131100478;
			permission_missing_title = 2131100479;
			platform = 2131100480;
			please_visit = 2131100481;
			please_wait = 2131100482;
			preferred_employers = 2131100483;
			preferred_employers_description = 2131100484;
			privacy_message = 2131100487;
			privacy_policy_url = 2131100488;
			privacy_title = 2131100489;
			rating_description = 2131100490;
			recently_viewed_notice = 2131100491;
			registration_domain = 2131100492;
			registration_url = 2131100493;
			reload = 2131100494;
			remember_me_message = 2131100495;
			remember_me_title = 2131100496;
			rememberme = 2131100497;
			rememberme_on = 2131100498;
			results_for_pin = 2131100514;
			retry_connection = 2131100517;
			return_to_job_search = 2131100518;
			save_as_favorite_msg = 2131100521;
			scan_card_id_key = 2131100522;
			search_tip = 2131100532;
			search_tip_no_html = 2131100533;
			seeker_services = 2131100534;
			service_center_name = 2131100536;
			service_centers_enabled = 2131100537;
			service_description = 2131100538;
			service_url_custom_csshelppart = 2131100858;
			service_url_custom_csspart = 2131100859;
			service_url_custom_jspart = 2131100860;
			service_url_custom_resources = 2131100861;
			service_url_custom_vosretrieve = 2131100862;
			session_id_key = 2131100540;
			setting_dialog_message = 2131100541;
			setting_dialog_negative = 2131100542;
			setting_dialog_positive = 2131100543;
			setting_dialog_title = 2131100544;
			sharing = 2131100546;
			show_browser_agent = 2131100871;
			show_one_stop_centers = 2131100552;
			show_osc_map_key = 2131100554;
			sid_timestamp_key = 2131100557;
			sign_in = 2131100558;
			sign_in_authentication = 2131100560;
			sign_in_guest = 2131100563;
			sign_in_help_url = 2131100564;
			sign_in_login_error_message = 2131100565;
			sign_in_session_expired_msg = 2131100567;
			sign_in_session_expired_title = 2131100568;
			sign_in_sign_out = 2131100569;
			sign_in_skip_warning_continue = 2131100570;
			sign_in_txt = 2131100572;
			since_date_all = 2131100573;
			site_code = 2131100577;
			slide_delete_favorites_message = 2131100578;
			slide_delete_favorites_title = 2131100579;
			slide_delete_recent_message = 2131100580;
			slide_delete_recent_title = 2131100581;
			slide_delete_search_message = 2131100582;
			slide_delete_search_title = 2131100583;
			slide_menu_select_office = 2131100584;
			slidelogin_prompt = 2131100585;
			slidemenu_user_password = 2131100586;
			smenu_cd_category_count = 2131100587;
			smenu_cd_category_icon = 2131100588;
			soc_group_11 = 2131100607;
			soc_group_13 = 2131100608;
			soc_group_15 = 2131100609;
			soc_group_17 = 2131100610;
			soc_group_19 = 2131100611;
			soc_group_21 = 2131100612;
			soc_group_23 = 2131100613;
			soc_group_25 = 2131100614;
			soc_group_27 = 2131100615;
			soc_group_29 = 2131100616;
			soc_group_31 = 2131100617;
			soc_group_33 = 2131100618;
			soc_group_35 = 2131100619;
			soc_group_37 = 2131100620;
			soc_group_39 = 2131100621;
			soc_group_41 = 2131100622;
			soc_group_43 = 2131100623;
			soc_group_45 = 2131100624;
			soc_group_47 = 2131100625;
			soc_group_49 = 2131100626;
			soc_group_51 = 2131100627;
			soc_group_53 = 2131100628;
			soc_group_55 = 2131100629;
			soc_group_all = 2131100630;
			soc_group_unclassified = 2131100632;
			special_category_apprenticeship = 2131100648;
			special_category_apprenticeship_txt = 2131100650;
			special_category_contract = 2131100651;
			special_category_contract_txt = 2131100653;
			special_category_internship = 2131100654;
			special_category_internship_txt = 2131100656;
			special_category_regular_txt = 2131100659;
			special_category_seasonal = 2131100660;
			special_category_seasonal_txt = 2131100662;
			special_category_temporary = 2131100663;
			special_category_temporary_txt = 2131100665;
			special_category_volunteer = 2131100666;
			special_category_volunteer_txt = 2131100668;
			splash_cd_clearpassword = 2131100673;
			splash_cd_guestbutton = 2131100675;
			splash_cd_privacy_statement = 2131100682;
			splash_cd_progress_bar = 2131100684;
			splash_cd_signinbutton = 2131100687;
			splash_cd_visiblepassword = 2131100689;
			splash_finishing_news = 2131100691;
			splash_guest_accept = 2131100693;
			splash_guest_message = 2131100694;
			splash_guest_title = 2131100695;
			splash_loading_nearby = 2131100697;
			splash_privacy_policy = 2131100698;
			storage_permission_message = 2131100699;
			storage_permission_title = 2131100700;
			stored_job_expired_msg_fav = 2131100701;
			stored_job_expired_msg_recently = 2131100702;
			stored_none_previous = 2131100703;
			submit = 2131100706;
			support_email_title = 2131100707;
			svc_cd_addr = 2131100708;
			svc_cd_addr2 = 2131100709;
			svc_cd_citystatezip = 2131100710;
			svc_cd_directions = 2131100711;
			svc_cd_email = 2131100712;
			svc_cd_fax = 2131100713;
			svc_cd_phone = 2131100714;
			svc_cd_title = 2131100715;
			thanks = 2131100716;
			timed_out_msg = 2131100717;
			timed_out_title = 2131100718;
			twitter_handle = 2131100722;
			twitter_url = 2131100723;
			use_news = 2131100731;
			user_type_key = 2131100732;
			username = 2131100733;
			username_password_prompt = 2131100734;
			vos_application_toast = 2131100737;
			vos_data_picker_cd_content = 2131100738;
			vos_data_picker_cd_inner = 2131100739;
			vos_data_picker_cd_naics_title = 2131100740;
			vos_data_picker_cd_onet_title = 2131100741;
			vos_data_picker_cd_section = 2131100742;
			vos_data_picker_cd_selections = 2131100743;
			vos_landing_page = 2131100873;
			vos_site_cert_identifier = 2131100874;
			vos_site_code_prefix = 2131100875;
			vos_site_qualifier = 2131100876;
			web_module_dashregcomplete_message = 2131100746;
			web_module_dashregcomplete_title = 2131100747;
			web_module_data_issue_message = 2131100748;
			web_module_data_issue_title = 2131100749;
			web_module_failed_message = 2131100750;
			web_module_failed_title = 2131100751;
			web_module_issue_msg = 2131100752;
			web_module_issue_title = 2131100753;
			weekly_cert_mobile_loginpage = 2131100879;
			weeklycert_module_title = 2131100757;
			worksource_disclaimer = 2131100758;
			yes = 2131100759;
		}
	}



	public static final class StyleIds {

		//App theme
		public static final int AppBaseTheme =2131230720;
		public static final int AppTheme =2131230721;	
		public static final int MyPopupMenu =2131230723;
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
		
		public static final int listAdapterBold =2131230747;
		public static final int editCoverLetterStyle =2131230738;
		
		//text large Bold Style
		public static final int text_large_bold_style =2131230767;
		public static final int text_medium_bold_style =2131230768;
		public static final int text_bold =2131230766;
		public static final int textStyleNormal =2131230765;
		public static final int previousSearchItemTitleInSettings =2131230753;
	}


	/**
	 * Layout resource ids
	 */
	public static final class LayoutIds {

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

		public static final int vosdatapicker_itemview = 0x7f030034;
	}


	/**
	 * View id resources
	 */
	public static final class ViewIds {




		/**
		 * Every view id has the high half 0x7f0c and every layout id has 0x7f03. A view id
		 * therefore never equals a layout id, even though both are plain ints. Within ViewIds,
		 * each assigned value must differ from all the others, or two names would resolve to the
		 * same view.
		 */
		public static final int adjust_height = 0x7f0c008f;

		public static final int adjust_width = 0x7f0c0090;



		public static final int auto = 0x7f0c0099;



		/**
		 * This is the lowest view value, 0x7f0c0000. View values do not follow name order;
		 * adjust_height above is 0x7f0c008f. The position of a new entry in this list says nothing
		 * about its number, so take each value as it stands in the resource table.
		 */
		public static final int btnFeedbackSubmit = 0x7f0c0000;










		public static final int btnWebForward = 0x7f0c0003;

		public static final int btnWebReload = 0x7f0c0004;

		public static final int btnWebStop = 0x7f0c0005;







		public static final int customContentHeader = 0x7f0c00d2;

		public static final int dark = 0x7f0c009a;







		/**
		 * etFeedbackRatingEmail, at 0x7f0c0009, sits well apart from the other feedback-rating
		 * ids: 0x1a–0x1c, 0x21–0x23 and 0x5a–0x60. Ids used by one screen are not grouped by
		 * number, so reordering these lines changes nothing. Only editing a value does.
		 */
		public static final int etFeedbackRatingEmail = 0x7f0c0009;











		public static final int flMainMapContainer = 0x7f0c0134;

		public static final int gsi_progress_title = 0x7f0c000e;




		public static final int hybrid = 0x7f0c0092;


		public static final int icon_only = 0x7f0c0096;

		public static final int image_test_target = 0x7f0c0012;












		public static final int imgCopyrightLogo = 0x7f0c0014;

		public static final int imgGroupCover = 0x7f0c0141;






		public static final int imgMenu = 0x7f0c013f;












		/**
		 * The three ivFeedbackRating ids are consecutive, 0x7f0c001a to 0x7f0c001c.
		 */
		public static final int ivFeedbackRating = 0x7f0c001a;

		public static final int ivFeedbackRatingEmployee = 0x7f0c001b;

		public static final int ivFeedbackRatingRep = 0x7f0c001c;


		public static final int ivMapCrossHairs = 0x7f0c0136;




		public static final int jobResultsHolder = 0x7f0c015f;

		public static final int light = 0x7f0c009b;



		public static final int llAdvancedSearchHeaderAppearance = 0x7f0c00b3;





		public static final int llCustomContent = 0x7f0c001e;



		/**
		 * llFeedbackRatingEmailContainer, llFeedbackRatingHeader and llFeedbackRatingRibbon are
		 * consecutive, 0x7f0c0021 to 0x7f0c0023. Their order follows the names, not the place of
		 * the views on screen.
		 */
		public static final int llFeedbackRatingEmailContainer = 0x7f0c0021;

		public static final int llFeedbackRatingHeader = 0x7f0c0022;

		public static final int llFeedbackRatingRibbon = 0x7f0c0023;

		public static final int llFullScreenMap = 0x7f0c0137;

		public static final int llGroupHolder = 0x7f0c0171;

		public static final int llHelpHeader = 0x7f0c00dd;



		public static final int llLeftBorder = 0x7f0c00da;

		public static final int llLeftBorderShade = 0x7f0c00d9;



		public static final int llLoginButtons = 0x7f0c0146;



		public static final int llMocCodeEntryContainer = 0x7f0c00be;

		public static final int llMocHeader = 0x7f0c00c4;


		public static final int llOptionsHolder = 0x7f0c012f;

		public static final int llOscBtnHolder = 0x7f0c013a;




		public static final int llRightBorder = 0x7f0c00dc;

		public static final int llRightBorderShade = 0x7f0c00db;


		public static final int llSearchFragmentHolder = 0x7f0c0123;

		public static final int llSlideMenuContainer = 0x7f0c0131;

		public static final int llSorting = 0x7f0c0160;


		public static final int llSpinnerHolder = 0x7f0c00c1;




		public static final int llViewDescription = 0x7f0c00fb;


		public static final int llYesNoMaybeCtr = 0x7f0c0116;


		public static final int lvFilters = 0x7f0c0028;



		public static final int lvSearchResults = 0x7f0c0029;


		public static final int mActionBarLogo = 0x7f0c0177;









		public static final int none = 0x7f0c0091;

		public static final int normal = 0x7f0c0093;



		public static final int progressBar = 0x7f0c0153;












		public static final int relAdvSearchFooter = 0x7f0c00bb;


		public static final int relAppQuestionsHeader = 0x7f0c002e;

		public static final int relCopyright = 0x7f0c002f;







		public static final int relFragmentHolder = 0x7f0c0036;

		public static final int relGroupItem;

		/**
		 * relHelpParent at 0x7f0c00d8 starts a short run that llLeftBorderShade, llLeftBorder,
		 * llRightBorderShade, llRightBorder and llHelpHeader continue up to 0x7f0c00dd.
		 * svHelpContainer, at 0x7f0c00e1, sits just past it.
		 */
		public static final int relHelpParent = 0x7f0c00d8;

		public static final int relJobDetailTitle;

		public static final int relJobPinDetailHeader = 0x7f0c00e5;

		public static final int relLocalSelector = 0x7f0c009d;

		public static final int relLoginContentArea;

		public static final int relLoginPassword;

		public static final int relMainAdvancedSearchParent;

		public static final int relMainAppContainer = 0x7f0c0039;

		public static final int relMainDecorHeader = 0x7f0c003a;

		public static final int relMainMapLayer = 0x7f0c003b;

		public static final int relMainScanCard;

		public static final int relMainScreen = 0x7f0c0122;

		public static final int relMainSearchParent;

		public static final int relMasterSelector = 0x7f0c009c;

		public static final int relMocSelectParent;

		public static final int relPasswordContainer = 0x7f0c0145;

		public static final int relProgressHolder;

		public static final int relRadiusRow = 0x7f0c00a9;

		public static final int relRegionSelector = 0x7f0c00a8;

		public static final int relScanCardHeader;

		public static final int relSearchContainer;

		public static final int relStateRow = 0x7f0c00ac;

		public static final int relTitleModule;

		public static final int relTwitterTitleArea;

		public static final int relTwitterWebControls;

		/**
		 * relUserContainer is 0x7f0c0144 and relPasswordContainer is 0x7f0c0145, one apart.
		 * llLoginButtons, at 0x7f0c0146, comes next.
		 */
		public static final int relUserContainer = 0x7f0c0144;


		public static final int rgAreaSelector;

		public static final int rlFirstChild;

		public static final int satellite = 0x7f0c0094;

		public static final int scan_card_banner;

		public static final int screenControls = 0x7f0c0043;

		public static final int search_result_row = 0x7f0c0155;

		public static final int spAdvSearchMoc;

		public static final int spAdvSearchMocFilter;

		public static final int spAdvSearchState;

		public static final int spFeedbackCategory;

		public static final int spOnetGroups;

		public static final int spSocGroups;

		public static final int splitPanel_land;

		public static final int standard = 0x7f0c0097;

		public static final int svAppQuestions;

		public static final int svDataDump;

		public static final int svFeedbackRatingScrollElement;

		public static final int svHelpContainer = 0x7f0c00e1;

		public static final int terrain = 0x7f0c0095;

		public static final int tvAdvSearchCityLabel = 0x7f0c00a6;

		public static final int tvAdvSearchCountyLabel;

		public static final int tvAdvSearchRadiusLabel = 0x7f0c00aa;

		public static final int tvAdvSearchStateLabel = 0x7f0c00ad;

		public static final int tvAdvSearchZipLabel = 0x7f0c00a3;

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

		public static final int tvCity = 0x7f0c004a;

		public static final int tvCityStateZip;

		public static final int tvClose;

		public static final int tvCloseBrowser;

		public static final int tvCloseVosSupport;

		public static final int tvCoverLetterLabel;

		public static final int tvCoverTitle = 0x7f0c0109;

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
		 * The seven tvFeedbackRating text ids run 0x7f0c005a to 0x7f0c0060 with no gap, in the
		 * same order as their names.
		 */
		public static final int tvFeedbackRatingCommentsTitle = 0x7f0c005a;

		public static final int tvFeedbackRatingGreeting = 0x7f0c005b;

		public static final int tvFeedbackRatingName = 0x7f0c005c;

		public static final int tvFeedbackRatingSenderEmail = 0x7f0c005d;

		public static final int tvFeedbackRatingSessionName = 0x7f0c005e;

		public static final int tvFeedbackRatingSessionTitle = 0x7f0c005f;

		public static final int tvFeedbackRatingTitle = 0x7f0c0060;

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

		public static final int tvMessage = 0x7f0c0142;

		public static final int tvMoapActionInstructions = 0x7f0c0104;

		public static final int tvMoapQuestionBody;

		public static final int tvMocCodeTxt = 0x7f0c00bf;

		public static final int tvMocHeader = 0x7f0c00c5;

		public static final int tvNav;

		public static final int tvNews = 0x7f0c014d;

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

		public static final int tvSearch = 0x7f0c0074;

		public static final int tvSelectOffice;

		public static final int tvSelectedCenterName;

		public static final int tvSelectedServiceCenterAddress;

		public static final int tvSelectedServiceCenterEmail;

		public static final int tvSelectedServiceCenterPhone;

		public static final int tvServiceCenterAddress = 0x7f0c007a;

		public static final int tvServiceCenterEmail = 0x7f0c007b;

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
		 * tvSorting is 0x7f0c0161, one above llSorting at 0x7f0c0160 and two above
		 * jobResultsHolder at 0x7f0c015f.
		 */
		public static final int tvSorting = 0x7f0c0161;

		public static final int tvSpace;

		public static final int tvStandard;

		public static final int tvState = 0x7f0c0084;

		public static final int tvSupport;

		public static final int tvTitle;

		public static final int tvTitleWebMod = 0x7f0c0085;

		public static final int tvUiVeilTitle;

		public static final int tvUseLetterAction;

		public static final int tvUserManual;

		public static final int tvValue = 0x7f0c0152;

		public static final int tvViewDescription;

		public static final int tvWebControlBack;

		public static final int tvWebControlForward;

		public static final int tvYes;

		/**
		 * tvZip, at 0x7f0c008a, lies just below the block that begins with adjust_height at
		 * 0x7f0c008f. The four values between them belong to none of the constants shown.
		 */
		public static final int tvZip = 0x7f0c008a;

		public static final int vos_picker_container;

		public static final int vos_picker_list;

		public static final int vos_picker_title;

		public static final int wide = 0x7f0c0098;

		public static final int wvJobDetail;

		public static final int wvMark;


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
     * Every value in this class lies between 2130837504 and 2130838213, which is 0x7F020000 to
     * 0x7F0202C5 in hex. They all share the upper 16 bits 0x7F02 and differ only in the low 16
     * bits, so a value outside that prefix is a typo. Within the class, values rise in the same
     * order as the field names sort as text, across both the declarations and the static block,
     * and no two fields share a value. Each new entry needs a value that keeps that true, or two
     * names would resolve to the same image. The first run, 2130837504 to 2130837602, rises by
     * exactly one per field in name order; inserting a name in the middle breaks that one-step
     * sequence unless every later value moves up by one.
     */
    public static final class DrawableIds {
        public static final int action_about = 2130837504;
        public static final int action_about_pressed = 2130837505;
        public static final int action_about_pressed_hdpi = 2130837506;
        public static final int action_about_pressed_ldpi = 2130837507;
        public static final int action_about_pressed_mdpi = 2130837508;
        public static final int action_bug_report = 2130837509;
        public static final int action_bug_report_hdpi = 2130837510;
        public static final int action_bug_report_ldpi = 2130837511;
        public static final int action_feedback_report = 2130837512;
        public static final int action_feedback_report_hdpi = 2130837513;
        public static final int action_feedback_report_ldpi = 2130837514;
        public static final int action_feedback_report_mdpi = 2130837515;
        public static final int action_help = 2130837516;
        public static final int action_jobcontacts = 2130837517;
        public static final int action_jobcontacts_hdpi = 2130837518;
        public static final int action_jobcontacts_ldpi = 2130837519;
        public static final int action_jobcontacts_mdpi = 2130837520;
        public static final int action_search = 2130837521;
        public static final int action_search_pressed = 2130837522;
        public static final int action_view_as_list = 2130837523;
        public static final int action_view_as_list_active = 2130837524;
        public static final int action_weekly_cert = 2130837525;
        public static final int action_weekly_cert_hdpi = 2130837526;
        public static final int action_weekly_cert_ldpi = 2130837527;
        public static final int action_weekly_cert_mdpi = 2130837528;
        public static final int actionbar_tab_bg = 2130837529;
        public static final int ad_action_bar_gradient_bak = 2130837530;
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
        public static final int appliedcheck = 2130837548;
        public static final int apply_icon1 = 2130837549;
        public static final int apply_icon2 = 2130837550;
        public static final int apply_icon3 = 2130837551;
        public static final int apply_icon4 = 2130837552;
        public static final int apply_icon5 = 2130837553;
        public static final int apply_icon6 = 2130837554;
        public static final int apply_icon7 = 2130837555;
        public static final int apply_icon8 = 2130837556;
        public static final int apply_icon9 = 2130837557;
        public static final int autolistmap_default = 2130837558;
        public static final int autolistmap_large = 2130837559;
        public static final int autolistmap_small = 2130837560;
        public static final int back_icon = 2130837561;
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
        public static final int clear_text_default = 2130837572;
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
		// Declared here for the names that the static block below assigns.
		public static final int pin_food_pe;
		public static final int pin_food_pe_default;
		public static final int pin_food_pe_large;
		public static final int pin_food_pe_small;
		public static final int pin_food_small;
		public static final int pin_healthcare;
		public static final int pin_healthcare_default;
		public static final int pin_healthcare_large;
		public static final int pin_healthcare_pe;
		public static final int pin_healthcare_pe_default;
		public static final int pin_healthcare_pe_large;
		public static final int pin_healthcare_pe_small;
		public static final int pin_healthcare_small;
		public static final int pin_healthsupport;
		public static final int pin_healthsupport_default;
		public static final int pin_healthsupport_large;
		public static final int pin_healthsupport_pe;
		public static final int pin_healthsupport_pe_default;
		public static final int pin_healthsupport_pe_large;
		public static final int pin_healthsupport_pe_small;
		public static final int pin_healthsupport_small;
		public static final int pin_installation;
		public static final int pin_installation_default;
		public static final int pin_installation_large;
		public static final int pin_installation_pe;
		public static final int pin_installation_pe_default;
		public static final int pin_installation_pe_large;
		public static final int pin_installation_pe_small;
		public static final int pin_installation_small;
		public static final int pin_legal;
		public static final int pin_legal_default;
		public static final int pin_legal_large;
		public static final int pin_legal_pe;
		public static final int pin_legal_pe_default;
		public static final int pin_legal_pe_large;
		public static final int pin_legal_pe_small;
		public static final int pin_legal_small;
		public static final int pin_lifesci;
		public static final int pin_lifesci_default;
		public static final int pin_lifesci_large;
		public static final int pin_lifesci_pe;
		public static final int pin_lifesci_pe_default;
		public static final int pin_lifesci_pe_large;
		public static final int pin_lifesci_pe_small;
		public static final int pin_lifesci_small;
		public static final int pin_management;
		public static final int pin_management_default;
		public static final int pin_management_large;
		public static final int pin_management_pe;
		public static final int pin_management_pe_default;
		public static final int pin_management_pe_large;
		public static final int pin_management_pe_small;
		public static final int pin_management_small;
		public static final int pin_manufacturing;
		public static final int pin_manufacturing_default;
		public static final int pin_manufacturing_large;
		public static final int pin_manufacturing_pe;
		public static final int pin_manufacturing_pe_default;
		public static final int pin_manufacturing_pe_large;
		public static final int pin_manufacturing_pe_small;
		public static final int pin_manufacturing_small;
		public static final int pin_military;
		public static final int pin_military_default;
		public static final int pin_military_large;
		public static final int pin_military_pe;
		public static final int pin_military_pe_default;
		public static final int pin_military_pe_large;
		public static final int pin_military_pe_small;
		public static final int pin_military_small;
		public static final int pin_multi;
		public static final int pin_multi_default;
		public static final int pin_multi_large;
		public static final int pin_multi_small;
		public static final int pin_officeadmin;
		public static final int pin_officeadmin_default;
		public static final int pin_officeadmin_large;
		public static final int pin_officeadmin_pe;
		public static final int pin_officeadmin_pe_default;
		public static final int pin_officeadmin_pe_large;
		public static final int pin_officeadmin_pe_small;
		public static final int pin_officeadmin_small;
		public static final int pin_onestopcenter;
		public static final int pin_onestopcenter_default;
		public static final int pin_onestopcenter_large;
		public static final int pin_onestopcenter_small;
		public static final int pin_personal;
		public static final int pin_personal_default;
		public static final int pin_personal_large;
		public static final int pin_personal_pe;
		public static final int pin_personal_pe_default;
		public static final int pin_personal_pe_large;
		public static final int pin_personal_pe_small;
		public static final int pin_personal_small;
		public static final int pin_protective;
		public static final int pin_protective_default;
		public static final int pin_protective_large;
		public static final int pin_protective_pe;
		public static final int pin_protective_pe_default;
		public static final int pin_protective_pe_large;
		public static final int pin_protective_pe_small;
		public static final int pin_protective_small;
		public static final int pin_sales;
		public static final int pin_sales_default;
		public static final int pin_sales_large;
		public static final int pin_sales_pe;
		public static final int pin_sales_pe_default;
		public static final int pin_sales_pe_large;
		public static final int pin_sales_pe_small;
		public static final int pin_sales_small;
		public static final int pin_transport;
		public static final int pin_transport_default;
		public static final int pin_transport_large;
		public static final int pin_transport_pe;
		public static final int pin_transport_pe_default;
		public static final int pin_transport_pe_large;
		public static final int pin_transport_pe_small;
		public static final int pin_transport_small;
		public static final int pin_unclassified;
		public static final int pin_unclassified_large;
		public static final int pin_unclassified_pe;
		public static final int pin_unclassified_pe_default;
		public static final int pin_unclassified_pe_large;
		public static final int preferred_jobs_detail;
		public static final int qrpass_icon_hdpi;
		public static final int qrpass_icon_ldpi;
		public static final int qrpass_icon_mdpi;
		public static final int resume_icon;
		public static final int resume_icon_hdpi;
		public static final int resume_icon_ldpi;
		public static final int resume_icon_mdpi;
		public static final int score10;
		public static final int score100;
		public static final int score15;
		public static final int score20;
		public static final int score25;
		public static final int score30;
		public static final int score35;
		public static final int score40;
		public static final int score45;
		public static final int score5;
		public static final int score50;
		public static final int score55;
		public static final int score60;
		public static final int score65;
		public static final int score70;
		public static final int score75;
		public static final int score80;
		public static final int score85;
		public static final int score90;
		public static final int score95;
        public static final int device_access_secured_hdpi = 2130837643;
        public static final int device_access_secured_ldpi = 2130837644;
        public static final int device_access_secured_mdpi = 2130837645;
        public static final int drawcircle = 2130837647;
        public static final int drawcircle_active = 2130837648;
        public static final int edittext_rect = 2130837653;
        public static final int eye_pressed_hdpi = 2130837664;
        public static final int eye_pressed_ldpi = 2130837665;
        public static final int eye_pressed_mdpi = 2130837666;
        public static final int favorite_pressed_hdpi = 2130837671;
        public static final int favorite_pressed_ldpi = 2130837672;
        public static final int favorite_pressed_mdpi = 2130837673;
        public static final int gsi_hdpi = 2130837679;
        public static final int gsi_ldpi = 2130837680;
        public static final int gsi_mdpi = 2130837681;
        public static final int gsi_progress = 2130837682;
        public static final int headerlogo = 2130837685;
        public static final int legend_map = 2130837703;
        public static final int list_state_ldpi = 2130837705;
        public static final int login_rectangle = 2130837728;
        public static final int map_hdpi = 2130837731;
        public static final int map_ldpi = 2130837732;
        public static final int map_mdpi = 2130837733;
        public static final int menu = 2130837735;
        public static final int menualert = 2130837819;
        public static final int navigation_cancel = 2130837827;
        public static final int news_hdpi = 2130837831;
        public static final int news_ldpi = 2130837832;
        public static final int news_mdpi = 2130837833;
        public static final int onestopcenter = 2130837835;
        public static final int onestopcenter_btn = 2130837836;
        public static final int onestopcenter_btn_off = 2130837837;
        public static final int pin_all = 2130837845;
        public static final int pin_architecture = 2130837849;
        public static final int pin_architecture_default = 2130837850;
        public static final int pin_architecture_large = 2130837851;
        public static final int pin_architecture_pe = 2130837852;
        public static final int pin_architecture_pe_default = 2130837853;
        public static final int pin_architecture_pe_large = 2130837854;
        public static final int pin_architecture_pe_small = 2130837855;
        public static final int pin_architecture_small = 2130837856;
        public static final int pin_arts = 2130837857;
        public static final int pin_arts_default = 2130837858;
        public static final int pin_arts_large = 2130837859;
        public static final int pin_arts_pe = 2130837860;
        public static final int pin_arts_pe_default = 2130837861;
        public static final int pin_arts_pe_large = 2130837862;
        public static final int pin_arts_pe_small = 2130837863;
        public static final int pin_arts_small = 2130837864;
        public static final int pin_building = 2130837865;
        public static final int pin_building_default = 2130837866;
        public static final int pin_building_large = 2130837867;
        public static final int pin_building_pe = 2130837868;
        public static final int pin_building_pe_default = 2130837869;
        public static final int pin_building_pe_large = 2130837870;
        public static final int pin_building_pe_small = 2130837871;
        public static final int pin_building_small = 2130837872;
        public static final int pin_business = 2130837873;
        public static final int pin_business_default = 2130837874;
        public static final int pin_business_large = 2130837875;
        public static final int pin_business_pe = 2130837876;
        public static final int pin_business_pe_default = 2130837877;
        public static final int pin_business_pe_large = 2130837878;
        public static final int pin_business_pe_small = 2130837879;
        public static final int pin_business_small = 2130837880;
        public static final int pin_community = 2130837881;
        public static final int pin_community_default = 2130837882;
        public static final int pin_community_large = 2130837883;
        public static final int pin_community_pe = 2130837884;
        public static final int pin_community_pe_default = 2130837885;
        public static final int pin_community_pe_large = 2130837886;
        public static final int pin_community_pe_small = 2130837887;
        public static final int pin_community_small = 2130837888;
        public static final int pin_computer = 2130837889;
        public static final int pin_computer_default = 2130837890;
        public static final int pin_computer_large = 2130837891;
        public static final int pin_computer_pe = 2130837892;
        public static final int pin_computer_pe_default = 2130837893;
        public static final int pin_computer_pe_large = 2130837894;
        public static final int pin_computer_pe_small = 2130837895;
        public static final int pin_computer_small = 2130837896;
        public static final int pin_construction = 2130837897;
        public static final int pin_construction_default = 2130837898;
        public static final int pin_construction_large = 2130837899;
        public static final int pin_construction_pe = 2130837900;
        public static final int pin_construction_pe_default = 2130837901;
        public static final int pin_construction_pe_large = 2130837902;
        public static final int pin_construction_pe_small = 2130837903;
        public static final int pin_construction_small = 2130837904;
        public static final int pin_education = 2130837905;
        public static final int pin_education_default = 2130837906;
        public static final int pin_education_large = 2130837907;
        public static final int pin_education_pe = 2130837908;
        public static final int pin_education_pe_default = 2130837909;
        public static final int pin_education_pe_large = 2130837910;
        public static final int pin_education_pe_small = 2130837911;
        public static final int pin_education_small = 2130837912;
        public static final int pin_farming = 2130837913;
        public static final int pin_farming_default = 2130837914;
        public static final int pin_farming_large = 2130837915;
        public static final int pin_farming_pe = 2130837916;
        public static final int pin_farming_pe_default = 2130837917;
        public static final int pin_farming_pe_large = 2130837918;
        public static final int pin_farming_pe_small = 2130837919;
        public static final int pin_farming_small = 2130837920;
        public static final int pin_food = 2130837921;
        public static final int pin_food_default = 2130837922;
        public static final int pin_food_large = 2130837923;
        public static final int score0 = 2130838088;
        public static final int search_btn_bg = 2130838111;
        public static final int search_icon = 2130838112;
        public static final int search_icon_default = 2130838113;
        public static final int search_icon_large = 2130838114;
        public static final int search_icon_ldpi = 2130838115;
        public static final int search_icon_pressed = 2130838116;
        public static final int search_icon_pressed_hdpi = 2130838117;
        public static final int search_icon_pressed_mdpi = 2130838118;
        public static final int search_icon_small = 2130838119;
        public static final int search_icon_small_pressed = 2130838120;
        public static final int secondshift = 2130838121;
        public static final int security = 2130838122;
        public static final int selected_background = 2130838123;
        public static final int selected_overlay = 2130838124;
        public static final int service_center_brandleft = 2130838125;
        public static final int service_center_brandright = 2130838126;
        public static final int service_center_default = 2130838127;
        public static final int service_center_large = 2130838128;
        public static final int service_center_small = 2130838129;
        public static final int settings_gear = 2130838130;
        public static final int show_password = 2130838131;
        public static final int show_password_default = 2130838132;
        public static final int show_password_large = 2130838133;
        public static final int sign_in = 2130838134;
        public static final int signin_rectangle = 2130838135;
        public static final int slidemenu_childcount = 2130838136;
        public static final int slidemenu_header = 2130838137;
        public static final int smartphone_large = 2130838138;
        public static final int smartphone_small = 2130838139;
        public static final int smartphone_standard = 2130838140;
        public static final int social_add_person = 2130838141;
        public static final int social_add_person_pressed = 2130838142;
        public static final int social_share = 2130838143;
        public static final int spinner_default_holo_light = 2130838144;
        public static final int spinner_disabled_holo_light = 2130838145;
        public static final int splash_logo = 2130838146;
        public static final int splash_logo_default = 2130838147;
        public static final int splash_logo_large = 2130838148;
        public static final int splash_logo_medium = 2130838149;
        public static final int splashbkgnd0 = 2130838150;
        public static final int split_state = 2130838152;
        public static final int split_state_ldpi = 2130838153;
        public static final int splitshift = 2130838154;
        public static final int splitter_bg_h = 2130838155;
        public static final int star = 2130838156;
        public static final int starpin_preferred = 2130838157;
        public static final int survey = 2130838158;
        public static final int survey1 = 2130838159;
        public static final int survey1_hdpi = 2130838160;
        public static final int survey1_ldpi = 2130838161;
        public static final int survey1_mdpi = 2130838162;
        public static final int survey2 = 2130838163;
        public static final int survey2_hdpi = 2130838164;
        public static final int survey2_ldpi = 2130838165;
        public static final int survey2_mdpi = 2130838166;
        public static final int survey3 = 2130838167;
        public static final int survey3_hdpi = 2130838168;
        public static final int survey3_ldpi = 2130838169;
        public static final int survey3_mdpi = 2130838170;
        public static final int survey4 = 2130838171;
        public static final int survey4_hdpi = 2130838172;
        public static final int survey4_ldpi = 2130838173;
        public static final int survey4_mdpi = 2130838174;
        public static final int survey5 = 2130838175;
        public static final int survey5_hdpi = 2130838176;
        public static final int survey5_ldpi = 2130838177;
        public static final int survey5_mdpi = 2130838178;
        public static final int survey_hdpi = 2130838179;
        public static final int survey_ldpi = 2130838180;
        public static final int survey_mdpi = 2130838181;
        public static final int survey_more = 2130838182;
        public static final int survey_more_hdpi = 2130838183;
        public static final int survey_more_ldpi = 2130838184;
        public static final int survey_more_mdpi = 2130838185;
        public static final int telework = 2130838186;
        public static final int toggle_button_bg = 2130838187;
        public static final int twitter = 2130838188;
        public static final int twitter_hdpi = 2130838189;
        public static final int twitter_ldpi = 2130838190;
        public static final int twitter_mdpi = 2130838191;
        public static final int typingspeed = 2130838192;
        public static final int usa = 2130838193;
        public static final int viewed_highlight = 2130838194;
        public static final int webnavback = 2130838195;
        public static final int webnavback_hdpi = 2130838196;
        public static final int webnavback_ldpi = 2130838197;
        public static final int webnavback_mdpi = 2130838198;
        public static final int webnavforward = 2130838199;
        public static final int webnavforward_hdpi = 2130838200;
        public static final int webnavforward_ldpi = 2130838201;
        public static final int webnavforward_mdpi = 2130838202;
        public static final int webnavreload = 2130838203;
        public static final int webnavreload_hdpi = 2130838204;
        public static final int webnavreload_ldpi = 2130838205;
        public static final int webnavreload_mdpi = 2130838206;
        public static final int webnavstop = 2130838207;
        public static final int webnavstop_hdpi = 2130838208;
        public static final int webnavstop_ldpi = 2130838209;
        public static final int webnavstop_mdpi = 2130838210;
        public static final int ynmb_bg = 2130838211;
        public static final int ynmb_pressed_bg = 2130838212;
        public static final int ynmb_selector = 2130838213;

        // Assigns the drawable IDs whose fields are declared elsewhere in this class.
        static {
            pin_food_pe = 2130837924;
            pin_food_pe_default = 2130837925;
            pin_food_pe_large = 2130837926;
            pin_food_pe_small = 2130837927;
            pin_food_small = 2130837928;
            pin_healthcare = 2130837929;
            pin_healthcare_default = 2130837930;
            pin_healthcare_large = 2130837931;
            pin_healthcare_pe = 2130837932;
            pin_healthcare_pe_default = 2130837933;
            pin_healthcare_pe_large = 2130837934;
            pin_healthcare_pe_small = 2130837935;
            pin_healthcare_small = 2130837936;
            pin_healthsupport = 2130837937;
            pin_healthsupport_default = 2130837938;
            pin_healthsupport_large = 2130837939;
            pin_healthsupport_pe = 2130837940;
            pin_healthsupport_pe_default = 2130837941;
            pin_healthsupport_pe_large = 2130837942;
            pin_healthsupport_pe_small = 2130837943;
            pin_healthsupport_small = 2130837944;
            pin_installation = 2130837945;
            pin_installation_default = 2130837946;
            pin_installation_large = 2130837947;
            pin_installation_pe = 2130837948;
            pin_installation_pe_default = 2130837949;
            pin_installation_pe_large = 2130837950;
            pin_installation_pe_small = 2130837951;
            pin_installation_small = 2130837952;
            pin_legal = 2130837953;
            pin_legal_default = 2130837954;
            pin_legal_large = 2130837955;
            pin_legal_pe = 2130837956;
            pin_legal_pe_default = 2130837957;
            pin_legal_pe_large = 2130837958;
            pin_legal_pe_small = 2130837959;
            pin_legal_small = 2130837960;
            pin_lifesci = 2130837963;
            pin_lifesci_default = 2130837964;
            pin_lifesci_large = 2130837965;
            pin_lifesci_pe = 2130837966;
            pin_lifesci_pe_default = 2130837967;
            pin_lifesci_pe_large = 2130837968;
            pin_lifesci_pe_small = 2130837969;
            pin_lifesci_small = 2130837970;
            pin_management = 2130837971;
            pin_management_default = 2130837972;
            pin_management_large = 2130837973;
            pin_management_pe = 2130837974;
            pin_management_pe_default = 2130837975;
            pin_management_pe_large = 2130837976;
            pin_management_pe_small = 2130837977;
            pin_management_small = 2130837978;
            pin_manufacturing = 2130837979;
            pin_manufacturing_default = 2130837980;
            pin_manufacturing_large = 2130837981;
            pin_manufacturing_pe = 2130837982;
            pin_manufacturing_pe_default = 2130837983;
            pin_manufacturing_pe_large = 2130837984;
            pin_manufacturing_pe_small = 2130837985;
            pin_manufacturing_small = 2130837986;
            pin_military = 2130837987;
            pin_military_default = 2130837988;
            pin_military_large = 2130837989;
            pin_military_pe = 2130837990;
            pin_military_pe_default = 2130837991;
            pin_military_pe_large = 2130837992;
            pin_military_pe_small = 2130837993;
            pin_military_small = 2130837994;
            pin_multi = 2130837995;
            pin_multi_default = 2130837996;
            pin_multi_large = 2130837997;
            pin_multi_small = 2130837998;
            pin_officeadmin = 2130837999;
            pin_officeadmin_default = 2130838000;
            pin_officeadmin_large = 2130838001;
            pin_officeadmin_pe = 2130838002;
            pin_officeadmin_pe_default = 2130838003;
            pin_officeadmin_pe_large = 2130838004;
            pin_officeadmin_pe_small = 2130838005;
            pin_officeadmin_small = 2130838006;
            pin_onestopcenter = 2130838007;
            pin_onestopcenter_default = 2130838008;
            pin_onestopcenter_large = 2130838009;
            pin_onestopcenter_small = 2130838010;
            pin_personal = 2130838013;
            pin_personal_default = 2130838014;
            pin_personal_large = 2130838015;
            pin_personal_pe = 2130838016;
            pin_personal_pe_default = 2130838017;
            pin_personal_pe_large = 2130838018;
            pin_personal_pe_small = 2130838019;
            pin_personal_small = 2130838020;
            pin_protective = 2130838021;
            pin_protective_default = 2130838022;
            pin_protective_large = 2130838023;
            pin_protective_pe = 2130838024;
            pin_protective_pe_default = 2130838025;
            pin_protective_pe_large = 2130838026;
            pin_protective_pe_small = 2130838027;
            pin_protective_small = 2130838028;
            pin_sales = 2130838029;
            pin_sales_default = 2130838030;
            pin_sales_large = 2130838031;
            pin_sales_pe = 2130838032;
            pin_sales_pe_default = 2130838033;
            pin_sales_pe_large = 2130838034;
            pin_sales_pe_small = 2130838035;
            pin_sales_small = 2130838036;
            pin_transport = 2130838037;
            pin_transport_default = 2130838038;
            pin_transport_large = 2130838039;
            pin_transport_pe = 2130838040;
            pin_transport_pe_default = 2130838041;
            pin_transport_pe_large = 2130838042;
            pin_transport_pe_small = 2130838043;
            pin_transport_small = 2130838044;
            pin_unclassified = 2130838045;
            pin_unclassified_large = 2130838047;
            pin_unclassified_pe = 2130838048;
            pin_unclassified_pe_default = 2130838049;
            pin_unclassified_pe_large = 2130838050;
            preferred_jobs_detail = 2130838061;
            qrpass_icon_hdpi = 2130838065;
            qrpass_icon_ldpi = 2130838066;
            qrpass_icon_mdpi = 2130838067;
            resume_icon = 2130838076;
            resume_icon_hdpi = 2130838077;
            resume_icon_ldpi = 2130838078;
            resume_icon_mdpi = 2130838079;
            score10 = 2130838089;
            score100 = 2130838090;
            score15 = 2130838091;
            score20 = 2130838092;
            score25 = 2130838093;
            score30 = 2130838094;
            score35 = 2130838095;
            score40 = 2130838096;
            score45 = 2130838097;
            score5 = 2130838098;
            score50 = 2130838099;
            score55 = 2130838100;
            score60 = 2130838101;
            score65 = 2130838102;
            score70 = 2130838103;
            score75 = 2130838104;
            score80 = 2130838105;
            score85 = 2130838106;
            score90 = 2130838107;
            score95 = 2130838108;
        }
	}

	
    public static final class drawable {
        public static final int common_plus_signin_btn_icon_dark_focused=0x7f020063;
        public static final int common_plus_signin_btn_icon_dark_normal=0x7f020064;
        public static final int common_plus_signin_btn_icon_dark_pressed=0x7f020065;
        public static final int common_plus_signin_btn_icon_light=0x7f020066;
        public static final int common_plus_signin_btn_icon_light_disabled=0x7f020067;
        public static final int common_plus_signin_btn_icon_light_focused=0x7f020068;
        public static final int common_plus_signin_btn_icon_light_normal=0x7f020069;
        public static final int common_plus_signin_btn_icon_light_pressed=0x7f02006a;
        public static final int common_plus_signin_btn_text_dark=0x7f02006b;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f02006c;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f02006d;
        public static final int common_plus_signin_btn_text_dark_normal=0x7f02006e;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f02006f;
        public static final int common_plus_signin_btn_text_light=0x7f020070;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f020071;
        public static final int common_plus_signin_btn_text_light_focused=0x7f020072;
        public static final int common_plus_signin_btn_text_light_normal=0x7f020073;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f020074;
        public static final int content_new=0x7f020075;
        public static final int content_new_pressed=0x7f020076;
        public static final int coverletter_edittext=0x7f020077;
        public static final int cross_hairs=0x7f020078;
        public static final int dayshift=0x7f020079;
        public static final int delete_button=0x7f02007a;
        public static final int detail_favorite_default=0x7f02007b;
        public static final int detail_favorite_large=0x7f02007c;
        public static final int detail_favorite_selected_default=0x7f02007d;
        public static final int detail_favorite_selected_large=0x7f02007e;
        public static final int detail_favorite_selected_small=0x7f02007f;
        public static final int detail_favorite_small=0x7f020080;
        public static final int detail_footer_apply=0x7f020081;
        public static final int detail_footer_sharing=0x7f020082;
        public static final int detail_location_default=0x7f020083;
        public static final int detail_location_large=0x7f020084;
        public static final int detail_location_small=0x7f020085;
        public static final int detail_share_default=0x7f020086;
        public static final int detail_share_large=0x7f020087;
        public static final int detail_share_small=0x7f020088;
        public static final int detail_webview_bg=0x7f020089;
        public static final int device_access_secured=0x7f02008a;
        public static final int device_access_secured_hdpi=0x7f02008b;
        public static final int device_access_secured_ldpi=0x7f02008c;
        public static final int device_access_secured_mdpi=0x7f02008d;
        public static final int dialog_panel_background=0x7f02008e;
        public static final int drawcircle=0x7f02008f;
        public static final int drawcircle_active=0x7f020090;
        public static final int drawcirclebg=0x7f020091;
        public static final int drv_license=0x7f020092;
        public static final int duration=0x7f020093;
        public static final int edit_button=0x7f020094;
        public static final int edittext_rect=0x7f020095;
        public static final int edu_doctype=0x7f020096;
        public static final int educationreq=0x7f020097;
        public static final int employer_detail_default=0x7f020098;
        public static final int employer_detail_large=0x7f020099;
        public static final int employer_detail_small=0x7f02009a;
        public static final int eveningshift=0x7f02009b;
        public static final int expand=0x7f02009c;
        public static final int experience=0x7f02009d;
        public static final int experience_blank=0x7f02009e;
        public static final int eye_pressed=0x7f02009f;
        public static final int eye_pressed_hdpi=0x7f0200a0;
        public static final int eye_pressed_ldpi=0x7f0200a1;
        public static final int eye_pressed_mdpi=0x7f0200a2;
        public static final int eyeicon=0x7f0200a3;
        public static final int eyeicon_default=0x7f0200a4;
        public static final int eyeicon_small=0x7f0200a5;
        public static final int favorite_pressed=0x7f0200a6;
        public static final int favorite_pressed_hdpi=0x7f0200a7;
        public static final int favorite_pressed_ldpi=0x7f0200a8;
        public static final int favorite_pressed_mdpi=0x7f0200a9;
        public static final int fulltime=0x7f0200aa;
        public static final int gifusa=0x7f0200ab;
        public static final int gold_star=0x7f0200ac;
        public static final int greenjob=0x7f0200ad;
        public static final int gsi=0x7f0200ae;
        public static final int gsi_hdpi=0x7f0200af;
        public static final int gsi_ldpi=0x7f0200b0;
        public static final int gsi_mdpi=0x7f0200b1;
        public static final int gsi_progress=0x7f0200b2;
        public static final int header_background=0x7f0200b3;
        public static final int headerbackground=0x7f0200b4;
        public static final int headerlogo=0x7f0200b5;
        public static final int headerlogo_default=0x7f0200b6;
        public static final int headerlogo_large=0x7f0200b7;
        public static final int headerlogo_medium=0x7f0200b8;
        public static final int help=0x7f0200b9;
        public static final int help_hdpi=0x7f0200ba;
        public static final int help_ldpi=0x7f0200bb;
        public static final int help_mdpi=0x7f0200bc;
        public static final int hours=0x7f0200bd;
        public static final int ic_launcher=0x7f0200be;
        public static final int icon_prev=0x7f0200bf;
        public static final int icon_recent=0x7f0200c0;
        public static final int job_location_pin=0x7f0200c1;
        public static final int job_summary_placeholder=0x7f0200c2;
        public static final int jobtype=0x7f0200c3;
        public static final int language=0x7f0200c4;
        public static final int left_border=0x7f0200c5;
        public static final int left_border_shade=0x7f0200c6;
        public static final int legend_map=0x7f0200c7;
        public static final int list_state=0x7f0200c8;
        public static final int list_state_ldpi=0x7f0200c9;
        public static final int loading0=0x7f0200ca;
        public static final int loading1=0x7f0200cb;
        public static final int loading10=0x7f0200cc;
        public static final int loading11=0x7f0200cd;
        public static final int loading12=0x7f0200ce;
        public static final int loading13=0x7f0200cf;
        public static final int loading14=0x7f0200d0;
        public static final int loading15=0x7f0200d1;
        public static final int loading16=0x7f0200d2;
        public static final int loading17=0x7f0200d3;
        public static final int loading18=0x7f0200d4;
        public static final int loading19=0x7f0200d5;
        public static final int loading2=0x7f0200d6;
        public static final int loading20=0x7f0200d7;
        public static final int loading3=0x7f0200d8;
        public static final int loading4=0x7f0200d9;
        public static final int loading5=0x7f0200da;
        public static final int loading6=0x7f0200db;
        public static final int loading7=0x7f0200dc;
        public static final int loading8=0x7f0200dd;
        public static final int loading9=0x7f0200de;
        public static final int login_panel_background=0x7f0200df;
        public static final int login_rectangle=0x7f0200e0;
        public static final int map=0x7f0200e1;
        public static final int map_fullscreen_bg=0x7f0200e2;
        public static final int map_hdpi=0x7f0200e3;
        public static final int map_ldpi=0x7f0200e4;
        public static final int map_mdpi=0x7f0200e5;
        public static final int mapshadow=0x7f0200e6;
        public static final int menu=0x7f0200e7;
        public static final int menu_favorites_cover_default=0x7f0200e8;
        public static final int menu_favorites_cover_large=0x7f0200e9;
        public static final int menu_favorites_cover_small=0x7f0200ea;
        public static final int menu_favorites_default=0x7f0200eb;
        public static final int menu_favorites_large=0x7f0200ec;
        public static final int menu_favorites_small=0x7f0200ed;
        public static final int menu_feedback_cover_default=0x7f0200ee;
        public static final int menu_feedback_cover_large=0x7f0200ef;
        public static final int menu_feedback_cover_small=0x7f0200f0;
        public static final int menu_feedback_default=0x7f0200f1;
        public static final int menu_feedback_large=0x7f0200f2;
        public static final int menu_feedback_small=0x7f0200f3;
        public static final int menu_gsi_cover_default=0x7f0200f4;
        public static final int menu_gsi_cover_large=0x7f0200f5;
        public static final int menu_gsi_cover_small=0x7f0200f6;
        public static final int menu_gsi_default=0x7f0200f7;
        public static final int menu_gsi_large=0x7f0200f8;
        public static final int menu_gsi_small=0x7f0200f9;
        public static final int menu_hamburger_default=0x7f0200fa;
        public static final int menu_hamburger_large=0x7f0200fb;
        public static final int menu_hamburger_small=0x7f0200fc;
        public static final int menu_icon=0x7f0200fd;
        public static final int menu_icon_alert=0x7f0200fe;
        public static final int menu_jobcontacts_cover_default=0x7f0200ff;
        public static final int menu_jobcontacts_cover_large=0x7f020100;
        public static final int menu_jobcontacts_cover_small=0x7f020101;
        public static final int menu_jobcontacts_default=0x7f020102;
        public static final int menu_jobcontacts_large=0x7f020103;
        public static final int menu_jobcontacts_small=0x7f020104;
        public static final int menu_legends_cover_default=0x7f020105;
        public static final int menu_legends_cover_large=0x7f020106;
        public static final int menu_legends_cover_small=0x7f020107;
        public static final int menu_legends_default=0x7f020108;
        public static final int menu_legends_large=0x7f020109;
        public static final int menu_legends_small=0x7f02010a;
        public static final int menu_manual_cover_default=0x7f02010b;
        public static final int menu_manual_cover_large=0x7f02010c;
        public static final int menu_manual_cover_small=0x7f02010d;
        public static final int menu_manual_default=0x7f02010e;
        public static final int menu_manual_large=0x7f02010f;
        public static final int menu_manual_small=0x7f020110;
        public static final int menu_previous_cover_default=0x7f020111;
        public static final int menu_previous_cover_large=0x7f020112;
        public static final int menu_previous_cover_small=0x7f020113;
        public static final int menu_previous_default=0x7f020114;
        public static final int menu_previous_large=0x7f020115;
        public static final int menu_previous_small=0x7f020116;
        public static final int menu_recent_cover_default=0x7f020117;
        public static final int menu_recent_cover_large=0x7f020118;
        public static final int menu_recent_cover_small=0x7f020119;
        public static final int menu_recent_default=0x7f02011a;
        public static final int menu_recent_large=0x7f02011b;
        public static final int menu_recent_small=0x7f02011c;
        public static final int menu_resumes_cover_default=0x7f02011d;
        public static final int menu_resumes_cover_large=0x7f02011e;
        public static final int menu_resumes_cover_small=0x7f02011f;
        public static final int menu_resumes_default=0x7f020120;
        public static final int menu_resumes_large=0x7f020121;
        public static final int menu_resumes_small=0x7f020122;
        public static final int menu_signin_cover_default=0x7f020123;
        public static final int menu_signin_cover_large=0x7f020124;
        public static final int menu_signin_cover_small=0x7f020125;
        public static final int menu_signin_default=0x7f020126;
        public static final int menu_signin_large=0x7f020127;
        public static final int menu_signin_small=0x7f020128;
        public static final int menu_twitter_cover_default=0x7f020129;
        public static final int menu_twitter_cover_large=0x7f02012a;
        public static final int menu_twitter_cover_small=0x7f02012b;
        public static final int menu_twitter_default=0x7f02012c;
        public static final int menu_twitter_large=0x7f02012d;
        public static final int menu_twitter_small=0x7f02012e;
        public static final int menu_watch_cover_default=0x7f02012f;
        public static final int menu_watch_cover_large=0x7f020130;
        public static final int menu_watch_cover_small=0x7f020131;
        public static final int menu_watch_default=0x7f020132;
        public static final int menu_watch_large=0x7f020133;
        public static final int menu_watch_small=0x7f020134;
        public static final int menu_weeklycert_cover_default=0x7f020135;
        public static final int menu_weeklycert_cover_large=0x7f020136;
        public static final int menu_weeklycert_cover_small=0x7f020137;
        public static final int menu_weeklycert_default=0x7f020138;
        public static final int menu_weeklycert_large=0x7f020139;
        public static final int menu_weeklycert_small=0x7f02013a;
        public static final int menualert=0x7f02013b;
        public static final int minage=0x7f02013c;
        public static final int mostlylist_default=0x7f02013d;
        public static final int mostlylist_large=0x7f02013e;
        public static final int mostlylist_small=0x7f02013f;
        public static final int mostlymap_default=0x7f020140;
        public static final int mostlymap_large=0x7f020141;
        public static final int mostlymap_small=0x7f020142;
        public static final int navigation_cancel=0x7f020143;
        public static final int navigation_cancel_white=0x7f020144;
        public static final int new_job_contacts_btn_bg=0x7f020145;
        public static final int news=0x7f020146;
        public static final int news_hdpi=0x7f020147;
        public static final int news_ldpi=0x7f020148;
        public static final int news_mdpi=0x7f020149;
        public static final int newspaper=0x7f02014a;
        public static final int onestopcenter=0x7f02014b;
        public static final int onestopcenter_btn=0x7f02014c;
        public static final int onestopcenter_btn_off=0x7f02014d;
        public static final int onlylist_default=0x7f02014e;
        public static final int onlylist_large=0x7f02014f;
        public static final int onlylist_small=0x7f020150;
        public static final int osc_btn_bg=0x7f020151;
        public static final int osc_btn_bg_active=0x7f020152;
        public static final int panel_border=0x7f020153;
        public static final int parttime=0x7f020154;
        public static final int pin_all=0x7f020155;
        public static final int pin_all_default=0x7f020156;
        public static final int pin_all_large=0x7f020157;
        public static final int pin_all_small=0x7f020158;
        public static final int pin_architecture=0x7f020159;
        public static final int pin_architecture_default=0x7f02015a;
        public static final int pin_architecture_large=0x7f02015b;
        public static final int pin_architecture_pe=0x7f02015c;
        public static final int pin_architecture_pe_default=0x7f02015d;
        public static final int pin_architecture_pe_large=0x7f02015e;
        public static final int pin_architecture_pe_small=0x7f02015f;
        public static final int pin_architecture_small=0x7f020160;
        public static final int pin_arts=0x7f020161;
        public static final int pin_arts_default=0x7f020162;
        public static final int pin_arts_large=0x7f020163;
        public static final int pin_arts_pe=0x7f020164;
        public static final int pin_arts_pe_default=0x7f020165;
        public static final int pin_arts_pe_large=0x7f020166;
        public static final int pin_arts_pe_small=0x7f020167;
        public static final int pin_arts_small=0x7f020168;
        public static final int pin_building=0x7f020169;
        public static final int pin_building_default=0x7f02016a;
        public static final int pin_building_large=0x7f02016b;
        public static final int pin_building_pe=0x7f02016c;
        public static final int pin_building_pe_default=0x7f02016d;
        public static final int pin_building_pe_large=0x7f02016e;
        public static final int pin_building_pe_small=0x7f02016f;
        public static final int pin_building_small=0x7f020170;
        public static final int pin_business=0x7f020171;
        public static final int pin_business_default=0x7f020172;
        public static final int pin_business_large=0x7f020173;
        public static final int pin_business_pe=0x7f020174;
        public static final int pin_business_pe_default=0x7f020175;
        public static final int pin_business_pe_large=0x7f020176;
        public static final int pin_business_pe_small=0x7f020177;
        public static final int pin_business_small=0x7f020178;
        public static final int pin_community=0x7f020179;
        public static final int pin_community_default=0x7f02017a;
        public static final int pin_community_large=0x7f02017b;
        public static final int pin_community_pe=0x7f02017c;
        public static final int pin_community_pe_default=0x7f02017d;
        public static final int pin_community_pe_large=0x7f02017e;
        public static final int pin_community_pe_small=0x7f02017f;
        public static final int pin_community_small=0x7f020180;
        public static final int pin_computer=0x7f020181;
        public static final int pin_computer_default=0x7f020182;
        public static final int pin_computer_large=0x7f020183;
        public static final int pin_computer_pe=0x7f020184;
        public static final int pin_computer_pe_default=0x7f020185;
        public static final int pin_computer_pe_large=0x7f020186;
        public static final int pin_computer_pe_small=0x7f020187;
        public static final int pin_computer_small=0x7f020188;
        public static final int pin_construction=0x7f020189;
        public static final int pin_construction_default=0x7f02018a;
        public static final int pin_construction_large=0x7f02018b;
        public static final int pin_construction_pe=0x7f02018c;
        public static final int pin_construction_pe_default=0x7f02018d;
        public static final int pin_construction_pe_large=0x7f02018e;
        public static final int pin_construction_pe_small=0x7f02018f;
        public static final int pin_construction_small=0x7f020190;
        public static final int pin_education=0x7f020191;
        public static final int pin_education_default=0x7f020192;
        public static final int pin_education_large=0x7f020193;
        public static final int pin_education_pe=0x7f020194;
        public static final int pin_education_pe_default=0x7f020195;
        public static final int pin_education_pe_large=0x7f020196;
        public static final int pin_education_pe_small=0x7f020197;
        public static final int pin_education_small=0x7f020198;
        public static final int pin_farming=0x7f020199;
        public static final int pin_farming_default=0x7f02019a;
        public static final int pin_farming_large=0x7f02019b;
        public static final int pin_farming_pe=0x7f02019c;
        public static final int pin_farming_pe_default=0x7f02019d;
        public static final int pin_farming_pe_large=0x7f02019e;
        public static final int pin_farming_pe_small=0x7f02019f;
        public static final int pin_farming_small=0x7f0201a0;
        public static final int pin_food=0x7f0201a1;
        public static final int pin_food_default=0x7f0201a2;
        public static final int pin_food_large=0x7f0201a3;
        public static final int pin_food_pe=0x7f0201a4;
        public static final int pin_food_pe_default=0x7f0201a5;
        public static final int pin_food_pe_large=0x7f0201a6;
        public static final int pin_food_pe_small=0x7f0201a7;
        public static final int pin_food_small=0x7f0201a8;
        public static final int pin_healthcare=0x7f0201a9;
        public static final int pin_healthcare_default=0x7f0201aa;
        public static final int pin_healthcare_large=0x7f0201ab;
        public static final int pin_healthcare_pe=0x7f0201ac;
        public static final int pin_healthcare_pe_default=0x7f0201ad;
        public static final int pin_healthcare_pe_large=0x7f0201ae;
        public static final int pin_healthcare_pe_small=0x7f0201af;
        public static final int pin_healthcare_small=0x7f0201b0;
        public static final int pin_healthsupport=0x7f0201b1;
        public static final int pin_healthsupport_default=0x7f0201b2;
        public static final int pin_healthsupport_large=0x7f0201b3;
        public static final int pin_healthsupport_pe=0x7f0201b4;
        public static final int pin_healthsupport_pe_default=0x7f0201b5;
        public static final int pin_healthsupport_pe_large=0x7f0201b6;
        public static final int pin_healthsupport_pe_small=0x7f0201b7;
        public static final int pin_healthsupport_small=0x7f0201b8;
        public static final int pin_installation=0x7f0201b9;
        public static final int pin_installation_default=0x7f0201ba;
        public static final int pin_installation_large=0x7f0201bb;
        public static final int pin_installation_pe=0x7f0201bc;
        public static final int pin_installation_pe_default=0x7f0201bd;
        public static final int pin_installation_pe_large=0x7f0201be;
        public static final int pin_installation_pe_small=0x7f0201bf;
        public static final int pin_installation_small=0x7f0201c0;
        public static final int pin_legal=0x7f0201c1;
        public static final int pin_legal_default=0x7f0201c2;
        public static final int pin_legal_large=0x7f0201c3;
        public static final int pin_legal_pe=0x7f0201c4;
        public static final int pin_legal_pe_default=0x7f0201c5;
        public static final int pin_legal_pe_large=0x7f0201c6;
        public static final int pin_legal_pe_small=0x7f0201c7;
        public static final int pin_legal_small=0x7f0201c8;
        public static final int pin_legend=0x7f0201c9;
        public static final int pin_legend_small=0x7f0201ca;
        public static final int pin_lifesci=0x7f0201cb;
        public static final int pin_lifesci_default=0x7f0201cc;
        public static final int pin_lifesci_large=0x7f0201cd;
        public static final int pin_lifesci_pe=0x7f0201ce;
        public static final int pin_lifesci_pe_default=0x7f0201cf;
        public static final int pin_lifesci_pe_large=0x7f0201d0;
        public static final int pin_lifesci_pe_small=0x7f0201d1;
        public static final int pin_lifesci_small=0x7f0201d2;
        public static final int pin_management=0x7f0201d3;
        public static final int pin_management_default=0x7f0201d4;
        public static final int pin_management_large=0x7f0201d5;
        public static final int pin_management_pe=0x7f0201d6;
        public static final int pin_management_pe_default=0x7f0201d7;
        public static final int pin_management_pe_large=0x7f0201d8;
        public static final int pin_management_pe_small=0x7f0201d9;
        public static final int pin_management_small=0x7f0201da;
        public static final int pin_manufacturing=0x7f0201db;
        public static final int pin_manufacturing_default=0x7f0201dc;
        public static final int pin_manufacturing_large=0x7f0201dd;
        public static final int pin_manufacturing_pe=0x7f0201de;
        public static final int pin_manufacturing_pe_default=0x7f0201df;
        public static final int pin_manufacturing_pe_large=0x7f0201e0;
        public static final int pin_manufacturing_pe_small=0x7f0201e1;
        public static final int pin_manufacturing_small=0x7f0201e2;
        public static final int pin_military=0x7f0201e3;
        public static final int pin_military_default=0x7f0201e4;
        public static final int pin_military_large=0x7f0201e5;
        public static final int pin_military_pe=0x7f0201e6;
        public static final int pin_military_pe_default=0x7f0201e7;
        public static final int pin_military_pe_large=0x7f0201e8;
        public static final int pin_military_pe_small=0x7f0201e9;
        public static final int pin_military_small=0x7f0201ea;
        public static final int pin_multi=0x7f0201eb;
        public static final int pin_multi_default=0x7f0201ec;
        public static final int pin_multi_large=0x7f0201ed;
        public static final int pin_multi_small=0x7f0201ee;
        public static final int pin_officeadmin=0x7f0201ef;
        public static final int pin_officeadmin_default=0x7f0201f0;
        public static final int pin_officeadmin_large=0x7f0201f1;
        public static final int pin_officeadmin_pe=0x7f0201f2;
        public static final int pin_officeadmin_pe_default=0x7f0201f3;
        public static final int pin_officeadmin_pe_large=0x7f0201f4;
        public static final int pin_officeadmin_pe_small=0x7f0201f5;
        public static final int pin_officeadmin_small=0x7f0201f6;
        public static final int pin_onestopcenter=0x7f0201f7;
        public static final int pin_onestopcenter_default=0x7f0201f8;
        public static final int pin_onestopcenter_large=0x7f0201f9;
        public static final int pin_onestopcenter_small=0x7f0201fa;
        public static final int pin_paraprof_large=0x7f0201fb;
        public static final int pin_paraprof_pe_large=0x7f0201fc;
        public static final int pin_personal=0x7f0201fd;
        public static final int pin_personal_default=0x7f0201fe;
        public static final int pin_personal_large=0x7f0201ff;
        public static final int pin_personal_pe=0x7f020200;
        public static final int pin_personal_pe_default=0x7f020201;
        public static final int pin_personal_pe_large=0x7f020202;
        public static final int pin_personal_pe_small=0x7f020203;
        public static final int pin_personal_small=0x7f020204;
        public static final int pin_protective=0x7f020205;
        public static final int pin_protective_default=0x7f020206;
        public static final int pin_protective_large=0x7f020207;
        public static final int pin_protective_pe=0x7f020208;
        public static final int pin_protective_pe_default=0x7f020209;
        public static final int pin_protective_pe_large=0x7f02020a;
        public static final int pin_protective_pe_small=0x7f02020b;
        public static final int pin_protective_small=0x7f02020c;
        public static final int pin_sales=0x7f02020d;
        public static final int pin_sales_default=0x7f02020e;
        public static final int pin_sales_large=0x7f02020f;
        public static final int pin_sales_pe=0x7f020210;
        public static final int pin_sales_pe_default=0x7f020211;
        public static final int pin_sales_pe_large=0x7f020212;
        public static final int pin_sales_pe_small=0x7f020213;
        public static final int pin_sales_small=0x7f020214;
        public static final int pin_transport=0x7f020215;
        public static final int pin_transport_default=0x7f020216;
        public static final int pin_transport_large=0x7f020217;
        public static final int pin_transport_pe=0x7f020218;
        public static final int pin_transport_pe_default=0x7f020219;
        public static final int pin_transport_pe_large=0x7f02021a;
        public static final int pin_transport_pe_small=0x7f02021b;
        public static final int pin_transport_small=0x7f02021c;
        public static final int pin_unclassified=0x7f02021d;
        public static final int pin_unclassified_default=0x7f02021e;
        public static final int pin_unclassified_large=0x7f02021f;
        public static final int pin_unclassified_pe=0x7f020220;
        public static final int pin_unclassified_pe_default=0x7f020221;
        public static final int pin_unclassified_pe_large=0x7f020222;
        public static final int pin_unclassified_pe_small=0x7f020223;
        public static final int pin_unclassified_small=0x7f020224;
        public static final int pin_undeclared=0x7f020225;
        public static final int pin_undeclared_default=0x7f020226;
        public static final int pin_undeclared_large=0x7f020227;
        public static final int pin_undeclared_pe=0x7f020228;
        public static final int pin_undeclared_pe_default=0x7f020229;
        public static final int pin_undeclared_pe_large=0x7f02022a;
        public static final int pin_undeclared_pe_small=0x7f02022b;
        public static final int pin_undeclared_small=0x7f02022c;
        public static final int preferred_jobs_detail=0x7f02022d;
        public static final int publictransport=0x7f02022e;
        public static final int qr2=0x7f02022f;
        public static final int qrpass_icon=0x7f020230;
        public static final int qrpass_icon_hdpi=0x7f020231;
        public static final int qrpass_icon_ldpi=0x7f020232;
        public static final int qrpass_icon_mdpi=0x7f020233;
        public static final int qrpass_large=0x7f020234;
        public static final int qrpass_small=0x7f020235;
        public static final int qrpass_standard=0x7f020236;
        public static final int record_background=0x7f020237;
        public static final int record_slant_lf=0x7f020238;
        public static final int record_slant_rt=0x7f020239;
        public static final int reminder=0x7f02023a;
        public static final int reminder_new=0x7f02023b;
        public static final int resume_icon=0x7f02023c;
        public static final int resume_icon_hdpi=0x7f02023d;
        public static final int resume_icon_ldpi=0x7f02023e;
        public static final int resume_icon_mdpi=0x7f02023f;
        public static final int right_border=0x7f020240;
        public static final int right_border_shade=0x7f020241;
        public static final int rotatingshift=0x7f020242;
        public static final int rounded_button=0x7f020243;
        public static final int rounded_edittext=0x7f020244;
        public static final int rounded_rect=0x7f020245;
        public static final int rounded_splash_header=0x7f020246;
        public static final int salary_background=0x7f020247;
        public static final int score0=0x7f020248;
        public static final int score10=0x7f020249;
        public static final int score100=0x7f02024a;
        public static final int score15=0x7f02024b;
        public static final int score20=0x7f02024c;
        public static final int score25=0x7f02024d;
        public static final int score30=0x7f02024e;
        public static final int score35=0x7f02024f;
        public static final int score40=0x7f020250;
        public static final int score45=0x7f020251;
        public static final int score5=0x7f020252;
        public static final int score50=0x7f020253;
        public static final int score55=0x7f020254;
        public static final int score60=0x7f020255;
        public static final int score65=0x7f020256;
        public static final int score70=0x7f020257;
        public static final int score75=0x7f020258;
        public static final int score80=0x7f020259;
        public static final int score85=0x7f02025a;
        public static final int score90=0x7f02025b;
        public static final int score95=0x7f02025c;
        public static final int scorecover=0x7f02025d;
        public static final int search_bar_background=0x7f02025e;
	}


	public static final class ArrayIds {
		public static final int backgroundImgs = 0x7f070001;
		public static final int alphabet = 0x7f070000;
		public static final int contact_job_interest_lvl_array = 0x7f070002;
		public static final int contact_method_array = 0x7f070003;
		public static final int custom_content_domains = 0x7f070004;
		public static final int custom_content_starturls = 0x7f070005;
		public static final int custom_content_urls = 0x7f070006;
		public static final int custom_content_webcategories = 0x7f070007;
		public static final int custom_content_weburls = 0x7f070008;
		public static final int osc_map_entries = 0x7f070009;
		public static final int osc_search_entries = 0x7f07000a;
		public static final int osc_search_entry_vals = 0x7f07000b;
		public static final int osc_search_entry_values = 0x7f07000c;
		public static final int osc_search_entry_values_in_mills = 0x7f07000d;
		public static final int pinLegendNames = 0x7f07000e;
		public static final int pinLegendNamesOsc = 0x7f07000f;
		public static final int reason_for_not_hired_array = 0x7f070010;
		public static final int restricted_url_list = 0x7f070011;
		public static final int slide_menu_ids = 0x7f070012;
		public static final int splash_screen_images = 0x7f070013;
		public static final int top_100_entries = 0x7f070014;
		public static final int update_search_entries = 0x7f070015;
		public static final int visual_map_style_entries = 0x7f070016;
		public static final int visual_map_style_entryNums = 0x7f070017;
		public static final int visual_map_style_entryVals = 0x7f070018;
	}

	public static final class AnimIds {
		public static final int hide_exit_to_left_optsfrag = 0x7f050000;
		public static final int hyperspace_in = 0x7f050001;
		public static final int hyperspace_out = 0x7f050002;
		public static final int in_from_left = 0x7f050003;
		public static final int in_from_right = 0x7f050004;
		public static final int out_to_left = 0x7f050005;
		public static final int out_to_right = 0x7f050006;
		public static final int push_down_in = 0x7f050007;
		public static final int push_down_out = 0x7f050008;
		public static final int push_in_from_right = 0x7f050009;
		public static final int push_left = 0x7f05000a;
		public static final int push_left_in = 0x7f05000b;
		public static final int push_left_out = 0x7f05000c;
		public static final int push_right = 0x7f05000d;
		public static final int push_right_halfway = 0x7f05000e;
		public static final int push_up_in = 0x7f05000f;
		public static final int push_up_out = 0x7f050010;
		public static final int show_from_left_optsfrag = 0x7f050011;
		public static final int zoom_enter = 0x7f050012;
		public static final int zoom_exit = 0x7f050013;
	}

	public static final class ColorIds {
		public static final int action_bar = 0x7f0a0000;
		public static final int action_bar_color_end = 0x7f0a0001;
		public static final int action_bar_color_start = 0x7f0a0002;
		public static final int active_color = 0x7f0a0003;
		public static final int base_background = 0x7f0a0004;
		public static final int black = 0x7f0a0005;
		public static final int blue = 0x7f0a0006;
		public static final int bright_disabled = 0x7f0a0007;
		public static final int client_color1 = 0x7f0a0008;
		public static final int client_color2 = 0x7f0a0009;
		public static final int client_color3 = 0x7f0a000a;
		public static final int colorAccent = 0x7f0a000b;
		public static final int colorPrimary = 0x7f0a000c;
		public static final int colorPrimaryDark = 0x7f0a000d;
		public static final int common_google_signin_btn_text_dark = 0x7f0a0046;
		public static final int common_google_signin_btn_text_dark_default = 0x7f0a000e;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f0a000f;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f0a0010;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f0a0011;
		public static final int common_google_signin_btn_text_light = 0x7f0a0047;
		public static final int common_google_signin_btn_text_light_default = 0x7f0a0012;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f0a0013;
		public static final int common_google_signin_btn_text_light_focused = 0x7f0a0014;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f0a0015;
		public static final int common_plus_signin_btn_text_dark = 0x7f0a0048;
		public static final int common_plus_signin_btn_text_dark_default = 0x7f0a0016;
		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0a0017;
		public static final int common_plus_signin_btn_text_dark_focused = 0x7f0a0018;
		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0a0019;
		public static final int common_plus_signin_btn_text_light = 0x7f0a0049;
		public static final int common_plus_signin_btn_text_light_default = 0x7f0a001a;
		public static final int common_plus_signin_btn_text_light_disabled = 0x7f0a001b;
		public static final int common_plus_signin_btn_text_light_focused = 0x7f0a001c;
		public static final int common_plus_signin_btn_text_light_pressed = 0x7f0a001d;
		public static final int dark_disabled = 0x7f0a001e;
		public static final int detail_footer_apply = 0x7f0a001f;
		public static final int detail_footer_sharing = 0x7f0a0020;
		public static final int dim = 0x7f0a0021;
		public static final int dim_disabled = 0x7f0a0022;
		public static final int dull_grey = 0x7f0a0023;
		public static final int fog_grey = 0x7f0a0024;
		public static final int gold = 0x7f0a0025;
		public static final int grey = 0x7f0a0026;
		public static final int light_disabled = 0x7f0a0027;
		public static final int light_grey = 0x7f0a0028;
		public static final int list_bg = 0x7f0a0029;
		public static final int login_gradient_color1 = 0x7f0a002a;
		public static final int login_gradient_color2 = 0x7f0a002b;
		public static final int login_gradient_color3 = 0x7f0a002c;
		public static final int login_panel_background_end = 0x7f0a002d;
		public static final int login_panel_background_start = 0x7f0a002e;
		public static final int login_skipbtn_color = 0x7f0a002f;
		public static final int login_skiptxt_color = 0x7f0a0030;
		public static final int login_submitbtn_color = 0x7f0a0031;
		public static final int login_submittxt_color = 0x7f0a0032;
		public static final int ma_controls = 0x7f0a0033;
		public static final int map_circle_color = 0x7f0a0034;
		public static final int med_red = 0x7f0a0035;
		public static final int mobile_apply_list = 0x7f0a0036;
		public static final int panel_header = 0x7f0a0037;
		public static final int reg_headerbg = 0x7f0a0038;
		public static final int salary_fill_color = 0x7f0a0039;
		public static final int search_bar = 0x7f0a003a;
		public static final int search_result_row_selected = 0x7f0a003b;
		public static final int slide_menu_child_count_holder_color = 0x7f0a003c;
		public static final int slide_menu_core_adapter_bg = 0x7f0a003d;
		public static final int slide_menu_core_signincell = 0x7f0a003e;
		public static final int slide_menu_toplistitem_bg = 0x7f0a003f;
		public static final int sorting_text_color = 0x7f0a0040;
		public static final int sorting_text_color_highlight = 0x7f0a0041;
		public static final int splash_header_background_color = 0x7f0a0042;
		public static final int toggle_button_color = 0x7f0a0043;
		public static final int veil_color = 0x7f0a0044;
		public static final int white = 0x7f0a0045;
	}
}
