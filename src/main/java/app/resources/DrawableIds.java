/*
 * Maps drawable names to fixed int ids through static final fields of a final class that cannot be
 * instantiated. Most fields carry their value in the declaration and are compile-time constants,
 * so the compiler copies the number into each class that uses them. A smaller set is declared
 * blank and filled in by the static initializer at the bottom, so reads of those go through this
 * class at run time. In declaration order the ids strictly rise, which means no two fields share a
 * value, and the blank fields slot into the same sequence: divider_recycler gets 2131230980,
 * between its neighbours' 2131230979 and 2131230981.
 */
package app.resources;

/**
 * Holds ids of drawables.
 */
public final class DrawableIds {

    /**
     * A field with a constant initializer like this one is a compile-time constant. The compiler
     * writes 2131230769 straight into every class that reads it, so a changed value here reaches
     * callers only when they are recompiled as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230769;

    public static final int abc_action_bar_item_background_material = 2131230770;

    public static final int abc_btn_borderless_material = 2131230771;

    public static final int abc_btn_check_material = 2131230772;

    public static final int abc_btn_check_material_anim = 2131230773;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230774;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230775;

    public static final int abc_btn_colored_material = 2131230776;

    public static final int abc_btn_default_mtrl_shape = 2131230777;

    public static final int abc_btn_radio_material = 2131230778;

    public static final int abc_btn_radio_material_anim = 2131230779;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230780;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230781;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230782;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230783;

    public static final int abc_cab_background_internal_bg = 2131230784;

    public static final int abc_cab_background_top_material = 2131230785;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230786;

    public static final int abc_control_background_material = 2131230787;

    public static final int abc_dialog_material_background = 2131230788;

    public static final int abc_edit_text_material = 2131230789;

    public static final int abc_ic_ab_back_material = 2131230790;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230791;

    public static final int abc_ic_clear_material = 2131230792;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230793;

    public static final int abc_ic_go_search_api_material = 2131230794;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230795;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230796;

    public static final int abc_ic_menu_overflow_material = 2131230797;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230798;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230799;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230800;

    public static final int abc_ic_search_api_material = 2131230801;

    public static final int abc_ic_voice_search_api_material = 2131230802;

    public static final int abc_item_background_holo_dark = 2131230803;

    public static final int abc_item_background_holo_light = 2131230804;

    public static final int abc_list_divider_material = 2131230805;

    public static final int abc_list_divider_mtrl_alpha = 2131230806;

    public static final int abc_list_focused_holo = 2131230807;

    public static final int abc_list_longpressed_holo = 2131230808;

    public static final int abc_list_pressed_holo_dark = 2131230809;

    public static final int abc_list_pressed_holo_light = 2131230810;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230811;

    public static final int abc_list_selector_background_transition_holo_light = 2131230812;

    public static final int abc_list_selector_disabled_holo_dark = 2131230813;

    public static final int abc_list_selector_disabled_holo_light = 2131230814;

    public static final int abc_list_selector_holo_dark = 2131230815;

    public static final int abc_list_selector_holo_light = 2131230816;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230817;

    public static final int abc_popup_background_mtrl_mult = 2131230818;

    public static final int abc_ratingbar_indicator_material = 2131230819;

    public static final int abc_ratingbar_material = 2131230820;

    public static final int abc_ratingbar_small_material = 2131230821;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230822;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230823;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230824;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230825;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230826;

    public static final int abc_seekbar_thumb_material = 2131230827;

    public static final int abc_seekbar_tick_mark_material = 2131230828;

    public static final int abc_seekbar_track_material = 2131230829;

    public static final int abc_spinner_mtrl_am_alpha = 2131230830;

    public static final int abc_spinner_textfield_background_material = 2131230831;

    public static final int abc_star_black_48dp = 2131230832;

    public static final int abc_star_half_black_48dp = 2131230833;

    public static final int abc_switch_thumb_material = 2131230834;

    public static final int abc_switch_track_mtrl_alpha = 2131230835;

    public static final int abc_tab_indicator_material = 2131230836;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230837;

    public static final int abc_text_cursor_material = 2131230838;

    public static final int abc_text_select_handle_left_mtrl = 2131230839;

    public static final int abc_text_select_handle_middle_mtrl = 2131230840;

    public static final int abc_text_select_handle_right_mtrl = 2131230841;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230842;

    public static final int abc_textfield_default_mtrl_alpha = 2131230843;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230844;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230845;

    public static final int abc_textfield_search_material = 2131230846;

    public static final int abc_vector_test = 2131230847;

    public static final int admob_close_button_black_circle_white_cross = 2131230848;

    public static final int admob_close_button_white_circle_black_cross = 2131230849;

    /**
     * Ids jump from 2131230849 on the line above to 2131230854 here, so adding 1 to an id does not
     * always give the next field's id. Look fields up by name, never by arithmetic on a
     * neighbour's value.
     */
    public static final int artm_full = 2131230854;

    public static final int avd_hide_password = 2131230855;

    public static final int avd_show_password = 2131230856;

    /**
     * Another gap: the previous field holds 2131230856 and this one 2131230864, so the seven
     * values between them belong to no field in this class.
     */
    public static final int background_bottom_sheet_dialog = 2131230864;

    public static final int background_card_view_selected = 2131230866;

    public static final int background_circle = 2131230867;

    public static final int background_grey_border_radius_8dp = 2131230876;

    public static final int background_grey_radius_4dp = 2131230877;

    public static final int background_grey_round = 2131230878;

    public static final int background_ic_ticket = 2131230879;

    public static final int background_popup_error = 2131230885;

    public static final int background_ticket = 2131230896;

    public static final int background_ticket_header = 2131230897;

    public static final int background_transparent_radius_24dp = 2131230899;

    public static final int background_white_radius_8dp = 2131230905;

    /**
     * The plain, _disabled and _enabled variants are three separate ids, 2131230923, 2131230924
     * and 2131230925. Code that wants one state's image has to name the suffixed field, because
     * the plain field's value differs from both.
     */
    public static final int btn_background_primary = 2131230923;

    public static final int btn_background_primary_disabled = 2131230924;

    public static final int btn_background_primary_enabled = 2131230925;

    public static final int btn_background_red = 2131230926;

    public static final int btn_background_red_disabled = 2131230927;

    public static final int btn_background_red_enabled = 2131230928;

    public static final int btn_background_secondary = 2131230929;

    public static final int btn_background_secondary_disabled = 2131230930;

    public static final int btn_background_secondary_enabled = 2131230931;

    public static final int btn_checkbox_checked_mtrl = 2131230935;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230936;

    public static final int btn_checkbox_unchecked_mtrl = 2131230937;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230938;

    public static final int btn_radio_off_mtrl = 2131230943;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;

    public static final int btn_radio_on_mtrl = 2131230945;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;

    /**
     * From here, the common_google_signin fields below run on consecutive ids from 2131230954 to
     * 2131230971: 18 fields over 18 values, with no gaps.
     */
    public static final int common_full_open_on_phone = 2131230953;

    public static final int common_google_signin_btn_icon_dark = 2131230954;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230955;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230956;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230957;

    public static final int common_google_signin_btn_icon_disabled = 2131230958;

    public static final int common_google_signin_btn_icon_light = 2131230959;

    public static final int common_google_signin_btn_icon_light_focused = 2131230960;

    public static final int common_google_signin_btn_icon_light_normal = 2131230961;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230962;

    public static final int common_google_signin_btn_text_dark = 2131230963;

    public static final int common_google_signin_btn_text_dark_focused = 2131230964;

    public static final int common_google_signin_btn_text_dark_normal = 2131230965;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230966;

    public static final int common_google_signin_btn_text_disabled = 2131230967;

    public static final int common_google_signin_btn_text_light = 2131230968;

    public static final int common_google_signin_btn_text_light_focused = 2131230969;

    public static final int common_google_signin_btn_text_light_normal = 2131230970;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230971;

    public static final int design_fab_background = 2131230975;

    public static final int design_ic_visibility = 2131230976;

    public static final int design_ic_visibility_off = 2131230977;

    public static final int design_password_eye = 2131230978;

    public static final int design_snackbar_background = 2131230979;

    /**
     * Declared blank, so this is not a constant expression. It cannot appear as a case label in a
     * switch, and each read is resolved against this class when the program runs. Its value,
     * 2131230980, comes from the static block.
     */
    public static final int divider_recycler;

    public static final int double_ticket_with_shadow = 2131230981;

    public static final int googleg_disabled_color_18 = 2131230987;

    public static final int googleg_standard_color_18 = 2131230988;

    public static final int googlepay_button_background = 2131230989;

    public static final int googlepay_button_background_image = 2131230990;

    public static final int googlepay_button_background_image_focused = 2131230991;

    public static final int googlepay_button_background_image_pressed = 2131230992;

    public static final int googlepay_button_content = 2131230993;

    public static final int googlepay_button_no_shadow_background = 2131230994;

    public static final int googlepay_button_no_shadow_background_image = 2131230995;

    public static final int googlepay_button_no_shadow_background_image_focused = 2131230996;

    public static final int googlepay_button_no_shadow_background_image_pressed = 2131230997;

    public static final int googlepay_button_overlay = 2131230998;

    public static final int gpay_logo_generic_dark = 2131230999;

    public static final int gpay_logo_generic_light = 2131231000;

    /**
     * The compiler rejects the class unless the static block assigns a blank final like this
     * exactly once. Removing its assignment line or adding a second one both break the build.
     */
    public static final int ic_add_card;

    public static final int ic_add_circle_white_24dp = 2131231007;

    public static final int ic_add_grey = 2131231008;

    public static final int ic_add_white = 2131231010;

    public static final int ic_airport_fare = 2131231011;

    /**
     * The static block gives this 2131231012, just after ic_airport_fare's 2131231011 and before
     * ic_amex's 2131231018, so the rising order holds across both kinds of field.
     */
    public static final int ic_alert_circle;

    public static final int ic_amex = 2131231018;

    public static final int ic_arrow = 2131231019;

    public static final int ic_arrow_back = 2131231020;

    /**
     * Sits between ic_arrow_back (2131231020) and ic_arrow_back_black_24 (2131231022) and receives
     * 2131231021 in the static block. The three similar names are three distinct ids.
     */
    public static final int ic_arrow_back_base;

    public static final int ic_arrow_back_black_24 = 2131231022;

    public static final int ic_arrow_back_toolbar = 2131231023;

    public static final int ic_arrow_left = 2131231028;

    public static final int ic_background_bus_icon_8dp_radius = 2131231033;

    /**
     * ic_base_arrow_right, ic_base_close and ic_base_info_full are all blank and get 2131231034,
     * 2131231035 and 2131231036, one after another, in the static block.
     */
    public static final int ic_base_arrow_right;

    public static final int ic_base_close;

    public static final int ic_base_info_full;

    public static final int ic_blue_arrow_right = 2131231048;

    public static final int ic_browser_loading_error;

    public static final int ic_bullet = 2131231086;

    public static final int ic_bus;

    public static final int ic_calendar = 2131231091;

    public static final int ic_call_answer = 2131231093;

    public static final int ic_call_answer_low = 2131231094;

    public static final int ic_call_answer_video = 2131231095;

    public static final int ic_call_answer_video_low = 2131231096;

    public static final int ic_call_decline = 2131231097;

    public static final int ic_call_decline_low = 2131231098;

    public static final int ic_card = 2131231100;

    /**
     * ic_amex (2131231018), this field (2131231101) and stripe_ic_amex (2131231537) have similar
     * names but different values. Passing the wrong one compiles without complaint and just
     * selects another id.
     */
    public static final int ic_card_amex;

    public static final int ic_card_dinners;

    public static final int ic_card_discover;

    public static final int ic_card_jcb;

    /**
     * This gets 2131231105, while ic_card_type_mastercard below gets 2131231107; no field in this
     * class holds 2131231106.
     */
    public static final int ic_card_mastercard;

    public static final int ic_card_type_mastercard;

    public static final int ic_card_type_visa;

    public static final int ic_card_union_pay;

    /**
     * Distinct from ic_visa (2131231357), visa (2131231606) and ic_opus_visa (2131231267). The
     * static block sets this field to 2131231110.
     */
    public static final int ic_card_visa;

    public static final int ic_checkmark_circle;

    public static final int ic_clear_black_24 = 2131231128;

    public static final int ic_clock_black_24dp = 2131231132;

    public static final int ic_close;

    public static final int ic_credit_card;

    public static final int ic_delete_gray_24dp;

    public static final int ic_discover = 2131231144;

    public static final int ic_double_ticket = 2131231146;

    public static final int ic_empty_phone;

    public static final int ic_empty_ticket = 2131231150;

    public static final int ic_error_dialog;

    /**
     * A blank field, 2131231152, directly before the constant ic_error_red_base, 2131231153. Of
     * the two adjacent ids, only the _base one may be used where Java requires a constant
     * expression.
     */
    public static final int ic_error_red;

    public static final int ic_error_red_base = 2131231153;

    public static final int ic_external_link = 2131231155;

    public static final int ic_external_link_compose;

    public static final int ic_filter_zone = 2131231165;

    public static final int ic_generic_credit_card;

    public static final int ic_google_pay_method;

    public static final int ic_home = 2131231182;

    public static final int ic_indicator = 2131231185;

    /**
     * ic_info (2131231186) and ic_info_base (2131231187) are both blank, while ic_info_status_opus
     * (2131231191) is a compile-time constant. Mixing them in a switch works only for the last.
     */
    public static final int ic_info;

    public static final int ic_info_base;

    public static final int ic_info_status_opus = 2131231191;

    public static final int ic_keyboard_black_24dp = 2131231194;

    public static final int ic_m3_chip_check = 2131231206;

    public static final int ic_m3_chip_checked_circle = 2131231207;

    public static final int ic_m3_chip_close = 2131231208;

    public static final int ic_mastercard = 2131231231;

    /**
     * ic_mastercard (2131231231) and this field (2131231232) are separate ids despite their
     * related names.
     */
    public static final int ic_mc = 2131231232;

    public static final int ic_minus_tiny;

    public static final int ic_mtrl_checked_circle = 2131231247;

    public static final int ic_mtrl_chip_checked_black = 2131231248;

    public static final int ic_mtrl_chip_checked_circle = 2131231249;

    public static final int ic_mtrl_chip_close_circle = 2131231250;

    public static final int ic_occasional;

    /**
     * Unlike ic_occasional just above, which is blank and gets 2131231260, this field holds a
     * compile-time constant, 2131231261.
     */
    public static final int ic_occasional_card = 2131231261;

    public static final int ic_opus;

    public static final int ic_opus_card;

    /**
     * The only compile-time constant among the ic_opus fields. ic_opus (2131231262), ic_opus_card
     * (2131231263), ic_opus_mastercard (2131231266) and ic_opus_visa (2131231267) are blank and
     * assigned in the static block.
     */
    public static final int ic_opus_icon = 2131231265;

    public static final int ic_opus_mastercard;

    public static final int ic_opus_visa;

    public static final int ic_phone_error;

    public static final int ic_phone_warning;

    public static final int ic_plus_tiny;

    public static final int ic_reading_card_currently_reading = 2131231296;

    public static final int ic_reading_card_succes = 2131231297;

    public static final int ic_remove_grey = 2131231306;

    public static final int ic_renew_fare;

    public static final int ic_right_chevron = 2131231309;

    public static final int ic_right_ellipse;

    public static final int ic_search_black_24 = 2131231321;

    public static final int ic_selected_check = 2131231322;

    public static final int ic_ticket = 2131231338;

    public static final int ic_tutorial;

    public static final int ic_visa = 2131231357;

    public static final int ic_warning;

    public static final int logo_artm = 2131231369;

    /**
     * The m3_ fields from here to m3_tabs_transparent_background take 11 consecutive ids,
     * 2131231370 through 2131231380.
     */
    public static final int m3_avd_hide_password = 2131231370;

    public static final int m3_avd_show_password = 2131231371;

    public static final int m3_bottom_sheet_drag_handle = 2131231372;

    public static final int m3_password_eye = 2131231373;

    public static final int m3_popupmenu_background_overlay = 2131231374;

    public static final int m3_radiobutton_ripple = 2131231375;

    public static final int m3_selection_control_ripple = 2131231376;

    public static final int m3_tabs_background = 2131231377;

    public static final int m3_tabs_line_indicator = 2131231378;

    public static final int m3_tabs_rounded_line_indicator = 2131231379;

    public static final int m3_tabs_transparent_background = 2131231380;

    public static final int material_cursor_drawable = 2131231382;

    public static final int material_ic_calendar_black_24dp = 2131231383;

    public static final int material_ic_clear_black_24dp = 2131231384;

    public static final int material_ic_edit_black_24dp = 2131231385;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231386;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231387;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231388;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231389;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231390;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231391;

    public static final int metro = 2131231392;

    /**
     * The mtrl_ fields from here to mtrl_tabs_default_indicator cover 37 consecutive ids,
     * 2131231393 through 2131231429, with no gap.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231393;

    public static final int mtrl_checkbox_button = 2131231394;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231395;

    public static final int mtrl_checkbox_button_icon = 2131231396;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231397;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231398;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231399;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231400;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231401;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231402;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231403;

    public static final int mtrl_dialog_background = 2131231404;

    public static final int mtrl_dropdown_arrow = 2131231405;

    public static final int mtrl_ic_arrow_drop_down = 2131231406;

    public static final int mtrl_ic_arrow_drop_up = 2131231407;

    public static final int mtrl_ic_cancel = 2131231408;

    public static final int mtrl_ic_check_mark = 2131231409;

    public static final int mtrl_ic_checkbox_checked = 2131231410;

    public static final int mtrl_ic_checkbox_unchecked = 2131231411;

    public static final int mtrl_ic_error = 2131231412;

    public static final int mtrl_ic_indeterminate = 2131231413;

    public static final int mtrl_navigation_bar_item_background = 2131231414;

    public static final int mtrl_popupmenu_background = 2131231415;

    public static final int mtrl_popupmenu_background_overlay = 2131231416;

    public static final int mtrl_switch_thumb = 2131231417;

    public static final int mtrl_switch_thumb_checked = 2131231418;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231419;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231420;

    public static final int mtrl_switch_thumb_pressed = 2131231421;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231422;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231423;

    public static final int mtrl_switch_thumb_unchecked = 2131231424;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231425;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231426;

    public static final int mtrl_switch_track = 2131231427;

    public static final int mtrl_switch_track_decoration = 2131231428;

    public static final int mtrl_tabs_default_indicator = 2131231429;

    public static final int navigation_empty_icon = 2131231431;

    public static final int nfc_not_available = 2131231432;

    /**
     * Blank, and filled with 2131231433 in the static block, between nfc_not_available
     * (2131231432) and nfc_reading_not_available_offline (2131231434).
     */
    public static final int nfc_reading_card;

    public static final int nfc_reading_not_available_offline = 2131231434;

    public static final int notification_action_background = 2131231436;

    public static final int notification_bg = 2131231437;

    public static final int notification_bg_low = 2131231438;

    public static final int notification_bg_low_normal = 2131231439;

    public static final int notification_bg_low_pressed = 2131231440;

    public static final int notification_bg_normal = 2131231441;

    public static final int notification_bg_normal_pressed = 2131231442;

    public static final int notification_icon_background = 2131231443;

    public static final int notification_oversize_large_icon_bg = 2131231444;

    public static final int notification_template_icon_bg = 2131231445;

    public static final int notification_template_icon_low_bg = 2131231446;

    public static final int notification_tile_bg = 2131231447;

    public static final int notify_panel_notification_icon_bg = 2131231448;

    public static final int opus_read = 2131231449;

    /**
     * Blank; the static block gives it 2131231450, one above opus_read's 2131231449.
     */
    public static final int pastille;

    public static final int pay_button_generic_background_dark = 2131231451;

    public static final int pay_button_generic_background_light = 2131231452;

    public static final int pay_button_generic_background_mask_dark = 2131231453;

    public static final int pay_button_generic_background_mask_light = 2131231454;

    public static final int pay_with_googlepay_button_content = 2131231455;

    /**
     * read_card_instruction (2131231499, blank) and reading_card_instruction (2131231501,
     * constant) differ by one word but are two distinct ids.
     */
    public static final int read_card_instruction;

    public static final int reading_card_currently_reading = 2131231500;

    public static final int reading_card_instruction = 2131231501;

    public static final int ripple_btn_background_red = 2131231511;

    public static final int round_green_box = 2131231518;

    public static final int shadow = 2131231523;

    public static final int stm = 2131231532;

    /**
     * The stripe_ fields from here to stripe_simple_button_background are 57 fields on 57
     * consecutive ids, 2131231533 through 2131231589, so the run has no holes.
     */
    public static final int stripe_card_progress_background = 2131231533;

    public static final int stripe_google_pay_mark = 2131231534;

    public static final int stripe_ic_add_black_32dp = 2131231535;

    public static final int stripe_ic_add_circle = 2131231536;

    public static final int stripe_ic_amex = 2131231537;

    public static final int stripe_ic_amex_template_32 = 2131231538;

    public static final int stripe_ic_bank = 2131231539;

    public static final int stripe_ic_bank_affin = 2131231540;

    public static final int stripe_ic_bank_alliance = 2131231541;

    public static final int stripe_ic_bank_ambank = 2131231542;

    public static final int stripe_ic_bank_bsn = 2131231543;

    public static final int stripe_ic_bank_cimb = 2131231544;

    public static final int stripe_ic_bank_error = 2131231545;

    public static final int stripe_ic_bank_generic = 2131231546;

    public static final int stripe_ic_bank_hong_leong = 2131231547;

    public static final int stripe_ic_bank_hsbc = 2131231548;

    public static final int stripe_ic_bank_islam = 2131231549;

    public static final int stripe_ic_bank_kfh = 2131231550;

    public static final int stripe_ic_bank_maybank = 2131231551;

    public static final int stripe_ic_bank_muamalat = 2131231552;

    public static final int stripe_ic_bank_ocbc = 2131231553;

    public static final int stripe_ic_bank_public = 2131231554;

    public static final int stripe_ic_bank_raykat = 2131231555;

    public static final int stripe_ic_bank_rhb = 2131231556;

    public static final int stripe_ic_bank_standard_chartered = 2131231557;

    public static final int stripe_ic_bank_uob = 2131231558;

    public static final int stripe_ic_check_circle = 2131231559;

    public static final int stripe_ic_checkmark = 2131231560;

    public static final int stripe_ic_checkmark_tinted = 2131231561;

    public static final int stripe_ic_cvc = 2131231562;

    public static final int stripe_ic_cvc_amex = 2131231563;

    public static final int stripe_ic_diners = 2131231564;

    public static final int stripe_ic_diners_template_32 = 2131231565;

    public static final int stripe_ic_discover = 2131231566;

    public static final int stripe_ic_discover_template_32 = 2131231567;

    public static final int stripe_ic_error = 2131231568;

    public static final int stripe_ic_error_amex = 2131231569;

    public static final int stripe_ic_jcb = 2131231570;

    public static final int stripe_ic_jcb_template_32 = 2131231571;

    public static final int stripe_ic_mastercard = 2131231572;

    public static final int stripe_ic_mastercard_template_32 = 2131231573;

    public static final int stripe_ic_paymentsheet_back = 2131231574;

    public static final int stripe_ic_paymentsheet_buy_button_lock = 2131231575;

    public static final int stripe_ic_paymentsheet_buybutton_checkmark = 2131231576;

    public static final int stripe_ic_paymentsheet_card_visa = 2131231577;

    public static final int stripe_ic_paymentsheet_close = 2131231578;

    public static final int stripe_ic_trash = 2131231579;

    public static final int stripe_ic_unionpay = 2131231580;

    public static final int stripe_ic_unionpay_template_32 = 2131231581;

    public static final int stripe_ic_unknown = 2131231582;

    public static final int stripe_ic_visa = 2131231583;

    public static final int stripe_ic_visa_template_32 = 2131231584;

    public static final int stripe_paymentsheet_add_card_bg = 2131231585;

    public static final int stripe_paymentsheet_buy_button_confirmed_background = 2131231586;

    public static final int stripe_paymentsheet_buy_button_default_background = 2131231587;

    public static final int stripe_paymentsheet_paymentmethod_item_background = 2131231588;

    public static final int stripe_simple_button_background = 2131231589;

    public static final int test_level_drawable = 2131231591;

    public static final int tooltip_frame_dark = 2131231594;

    public static final int tooltip_frame_light = 2131231595;

    public static final int transit_fare_empty_list = 2131231598;

    /**
     * The highest id in the class, 2131231606. With the lowest at 2131230769, the 400 fields are
     * spread over 838 possible values. The top value still sits 16252041 below the largest int
     * (2147483647), so every id is a positive int.
     */
    public static final int visa = 2131231606;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each line assigns a literal and none reads another field, so the order of these
        // assignments has no effect on the results. They follow the same name order as the
        // declarations above.
        divider_recycler = 2131230980;
        // Until its assignment runs during class initialization, a blank static final int holds
        // the default 0. A read made before this class has finished initializing would therefore
        // see 0, not 2131231006.
        ic_add_card = 2131231006;
        ic_alert_circle = 2131231012;
        ic_arrow_back_base = 2131231021;
        ic_base_arrow_right = 2131231034;
        ic_base_close = 2131231035;
        ic_base_info_full = 2131231036;
        ic_browser_loading_error = 2131231085;
        ic_bus = 2131231088;
        ic_card_amex = 2131231101;
        ic_card_dinners = 2131231102;
        ic_card_discover = 2131231103;
        ic_card_jcb = 2131231104;
        ic_card_mastercard = 2131231105;
        ic_card_type_mastercard = 2131231107;
        ic_card_type_visa = 2131231108;
        ic_card_union_pay = 2131231109;
        ic_card_visa = 2131231110;
        ic_checkmark_circle = 2131231118;
        // ic_close gets 2131231133, one above ic_clock_black_24dp's constant 2131231132, keeping
        // the rising order.
        ic_close = 2131231133;
        ic_credit_card = 2131231140;
        ic_delete_gray_24dp = 2131231143;
        ic_empty_phone = 2131231149;
        ic_error_dialog = 2131231151;
        ic_error_red = 2131231152;
        ic_external_link_compose = 2131231156;
        ic_generic_credit_card = 2131231173;
        ic_google_pay_method = 2131231175;
        ic_info = 2131231186;
        ic_info_base = 2131231187;
        ic_minus_tiny = 2131231244;
        ic_occasional = 2131231260;
        // ic_opus and ic_opus_card take 2131231262 and 2131231263. ic_opus_icon's constant
        // 2131231265 follows, and 2131231264 belongs to no field here.
        ic_opus = 2131231262;
        ic_opus_card = 2131231263;
        ic_opus_mastercard = 2131231266;
        ic_opus_visa = 2131231267;
        ic_phone_error = 2131231277;
        ic_phone_warning = 2131231278;
        ic_plus_tiny = 2131231292;
        ic_renew_fare = 2131231307;
        ic_right_ellipse = 2131231310;
        ic_tutorial = 2131231354;
        ic_warning = 2131231358;
        nfc_reading_card = 2131231433;
        pastille = 2131231450;
        // The last of the 46 assignments, one for each of the 46 blank fields above. A new blank
        // field needs its own line in this block, or the class will not compile.
        read_card_instruction = 2131231499;
    }

    /**
     * Private and empty, so no code outside the class can create an instance. Together with the
     * final class modifier, this leaves the static ids as the class's only use.
     */
    private DrawableIds() {
    }
}
