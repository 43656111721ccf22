package com.dranetro.common;

// Drawable resource IDs for the app's images and icons.
public final class ResourceIds {

    /**
     * Every value in this class lies between 2130837506 and 2130838213, which is 0x7F020002 to
     * 0x7F0202C5 in hex. They all share the upper 16 bits 0x7F02 and differ only in the low 16
     * bits, so a value outside that prefix is a typo. Within the class, values rise in the same
     * order as the field names sort as text, across both the declarations and the static block,
     * and no two fields share a value. Each new entry needs a value that keeps that true, or two
     * names would resolve to the same image.
     */
    public static final class Drawable2 {
        /**
         * Fields declared with an initializer here are compile-time constants, so javac copies
         * their values into every class that reads them. If a value here changes, every caller
         * must be recompiled, or it keeps the old number. Density variants such as _hdpi, _ldpi
         * and _mdpi are separate IDs, so code that wants one density has to name that field.
         */
        public static final int action_about_pressed_hdpi = 2130837506;
        public static final int action_about_pressed_ldpi = 2130837507;
        public static final int action_about_pressed_mdpi = 2130837508;
        public static final int action_feedback_report_hdpi = 2130837513;
        public static final int action_feedback_report_ldpi = 2130837514;
        public static final int action_feedback_report_mdpi = 2130837515;
        public static final int action_jobcontacts_hdpi = 2130837518;
        public static final int action_jobcontacts_ldpi = 2130837519;
        public static final int action_jobcontacts_mdpi = 2130837520;
        public static final int action_weekly_cert_hdpi = 2130837526;
        public static final int action_weekly_cert_ldpi = 2130837527;
        public static final int action_weekly_cert_mdpi = 2130837528;
        public static final int ad_action_bar_gradient_bak = 2130837530;
        public static final int appliedcheck = 2130837548;
        /**
         * apply_icon1 to apply_icon9 are consecutive, 2130837549 to 2130837557, so for the nine
         * shown apply_icon1 + (n - 1) equals apply_iconN. Adding an entry that sorts between them
         * would shift later values and break that sum.
         */
        public static final int apply_icon1 = 2130837549;
        public static final int apply_icon2 = 2130837550;
        public static final int apply_icon3 = 2130837551;
        public static final int apply_icon4 = 2130837552;
        public static final int apply_icon5 = 2130837553;
        public static final int apply_icon6 = 2130837554;
        public static final int apply_icon7 = 2130837555;
        public static final int apply_icon8 = 2130837556;
        public static final int apply_icon9 = 2130837557;
        public static final int back_icon = 2130837561;
        public static final int clear_text_default = 2130837572;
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
        /**
         * A full pin category has eight consecutive values in this order: base, _default, _large,
         * _pe, _pe_default, _pe_large, _pe_small, _small. Here that is 2130837849 to 2130837856.
         * Offsets from the base hold only for categories that have all eight.
         */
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
        /**
         * score0 is the only score field that is a compile-time constant. The other score values
         * are assigned in the static block, so only score0 can be a switch case label.
         */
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
        /**
         * survey1 to survey5 each have three density variants between them, so survey1 + 1 is
         * survey1_hdpi (2130838160), not survey2 (2130838163). Step between survey images by name,
         * not by adding to an ID.
         */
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
            // Fields assigned in this block have no initializer, so Java does not treat them as
            // constant variables. Their values are read at run time after this class is
            // initialized, they are not copied into callers, and none of them can be a switch case
            // label or an annotation argument. This block runs once, on first use of the class. It
            // covers values from 2130837924 up to 2130838108, and those sort in among the declared
            // ones rather than after them.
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
            // pin_multi has only four variants, and its _small is base + 3 (2130837998), while in
            // an eight-variant category _small is base + 7. Code that finds a variant by a fixed
            // offset gets another image here.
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
            // pin_onestopcenter, like pin_multi, has four consecutive variants, base to _small,
            // from 2130838007 to 2130838010.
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
            // pin_unclassified has no _default or _small field. Its _large is base + 2
            // (2130838047), and base + 1 (2130838046) is named by no field here.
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
            // Score values follow text order of the names, not numeric order. score10 is
            // 2130838089, score100 is 2130838090, score15 is 2130838091, and score5 comes after
            // score45, at 2130838098. So an ID worked out as score0 + n / 5 points at the wrong
            // image. For n = 5 it gives score10 instead of score5.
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
}
