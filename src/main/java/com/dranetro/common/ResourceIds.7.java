package com.dranetro.common;

/**
 * Every field is a static final int with a constant initializer, so javac copies the value into
 * each class that reads it. A changed value reaches a caller only once that caller is recompiled
 * as well.
 */
public final class ResourceIds {
	
    /**
     * These drawable ids use Android's packed 0xPPTTEEEE layout: 0x7f is the app package, 0x02 is
     * the type, and the low 16 bits are the entry. For example, 0x7f020063 is entry 0x63, which is
     * 99. The values here run without gaps from entry 99 to entry 606 (0x25e), one per field, 508
     * in all, and no two fields share a value. Each value must match the entry of the same name in
     * the packaged resource table. A value that drifts from it resolves to a different drawable or
     * to no resource.
     */
    public static final class drawable {
        /**
         * Values go up by one per field in the text order of the names, with an underscore sorting
         * before any letter. So header_background comes before headerbackground,
         * menu_weeklycert_small before menualert, and eye_pressed before eyeicon.
         */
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
        /**
         * The _hdpi, _ldpi and _mdpi names are separate ids, not density qualifiers on
         * device_access_secured. The platform's own density selection therefore never switches
         * between them; code that wants a particular density has to pick that field itself.
         */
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
        /**
         * eye_pressed has three density-suffixed siblings, each with its own id. Choosing among
         * them is up to the caller, as with device_access_secured.
         */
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
        /**
         * The gsi density forms are separate ids too, so using plain gsi does not pull in the
         * _hdpi, _ldpi or _mdpi image.
         */
        public static final int gsi_hdpi=0x7f0200af;
        public static final int gsi_ldpi=0x7f0200b0;
        public static final int gsi_mdpi=0x7f0200b1;
        public static final int gsi_progress=0x7f0200b2;
        public static final int header_background=0x7f0200b3;
        /**
         * headerbackground and header_background differ only by the underscore but are two
         * distinct ids, 0x7f0200b4 and 0x7f0200b3. Using the wrong one still compiles.
         */
        public static final int headerbackground=0x7f0200b4;
        public static final int headerlogo=0x7f0200b5;
        /**
         * The header logo sizes are named _default, _large and _medium, unlike the _small used
         * elsewhere, so a size suffix shared with the other icon sets has no match here for small.
         */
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
        /**
         * list_state has an _ldpi form only, with no _hdpi or _mdpi sibling.
         */
        public static final int list_state_ldpi=0x7f0200c9;
        /**
         * The loading frames are numbered by text order, not numeric order. loading0=0x7f0200ca
         * and loading1=0x7f0200cb, then loading10 through loading19 follow, and loading2 only
         * comes at 0x7f0200d6. loading20 (0x7f0200d7) sits between loading2 and loading3. So frame
         * N is not loading0 + N; fetch each of the 21 frames through its own field.
         */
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
        /**
         * Each menu item comes in six fields: _default, _large and _small, plus the same three
         * with _cover. The hamburger set has only the three plain sizes and no _cover forms.
         */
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
        /**
         * menu_icon and menu_icon_alert carry no size suffix and are separate ids from menualert
         * below.
         */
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
        /**
         * mostlylist, mostlymap and onlylist each have exactly _default, _large and _small, with
         * no base form.
         */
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
        /**
         * pin_all has only the four plain sizes and no _pe forms.
         */
        public static final int pin_all=0x7f020155;
        public static final int pin_all_default=0x7f020156;
        public static final int pin_all_large=0x7f020157;
        public static final int pin_all_small=0x7f020158;
        /**
         * Each pin category normally has eight fields: a base form, _default, _large and _small,
         * plus the same four with _pe. Code that builds a field name from a category and a suffix
         * relies on all eight being present, and the exceptions are noted where they occur.
         */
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
        /**
         * pin_legend has only a base form and a _small form; there is no _default, _large or any
         * _pe variant.
         */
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
        /**
         * pin_multi, like pin_all, has no _pe forms.
         */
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
        /**
         * pin_onestopcenter also has no _pe forms, only the four plain sizes.
         */
        public static final int pin_onestopcenter=0x7f0201f7;
        public static final int pin_onestopcenter_default=0x7f0201f8;
        public static final int pin_onestopcenter_large=0x7f0201f9;
        public static final int pin_onestopcenter_small=0x7f0201fa;
        /**
         * pin_paraprof has only the two _large forms. There is no base, _default, _small, _pe,
         * _pe_default or _pe_small field for it, so a name built with those suffixes finds
         * nothing.
         */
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
        /**
         * qrpass has both density-suffixed forms (_hdpi, _ldpi, _mdpi) and size-style forms
         * (_large, _small, _standard). These are six unrelated ids, and qrpass_standard plays the
         * role that _default plays in other sets.
         */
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
        /**
         * The score steps are ordered the same way. score0=0x7f020248, score10=0x7f020249,
         * score100=0x7f02024a, and score5 is at 0x7f020252, ten entries past score0. The 21 steps
         * of 5 from 0 to 100 are not evenly spaced ids, so turning a percentage into an id needs a
         * lookup by name, not arithmetic on score0.
         */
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
        /**
         * scorecover sorts after every scoreN name, so its id follows score95 rather than sitting
         * beside score0.
         */
        public static final int scorecover=0x7f02025d;
        public static final int search_bar_background=0x7f02025e;
    }
}
