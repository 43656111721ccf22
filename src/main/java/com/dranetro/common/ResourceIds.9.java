package com.dranetro.common;

/**
* Resource ids for the colors, arrays and animations used by the common module.
*/
public final class ResourceIds {

	/**
	 * Each id packs three fields: the top byte 0x7f for the app package, the next byte for the
	 * resource type and the low 16 bits for the entry within that type. For example, 0x7f070009 is
	 * entry 9 of type 0x07. Array ids all use type 0x07, with entries 0x0000 to 0x0018, 25 in all,
	 * and no gaps.
	 */
	public static final class ArrayIds {
		/**
		 * This entry is 0x0001 while alphabet below is 0x0000, so listing order here is not id
		 * order. Only the number decides which array is read, and reordering lines changes
		 * nothing.
		 */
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
	/**
	 * Animation ids use type 0x05, with entries 0x0000 to 0x0013, twenty in all, in name order
	 * with no gaps.
	 */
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
	/**
	 * Color ids use type 0x0a, with entries 0x0000 to 0x0049, 74 in all. These are plain int
	 * constants, so the compiler accepts any id where a color is expected. A value edited here
	 * without matching the packaged resource silently resolves to a different color or fails at
	 * lookup. Being static final, the values are also copied into calling classes at compile time,
	 * so those callers must be rebuilt after a change.
	 */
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
		/**
		 * The four sign-in text colors without a state suffix take entries 0x46 to 0x49, after
		 * every other color. Entry numbers therefore do not follow name order, and a new color
		 * must take a number not already used anywhere in 0x0000 to 0x0049, not just one past its
		 * neighbor.
		 */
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
