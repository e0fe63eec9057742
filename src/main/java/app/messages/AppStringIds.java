/*
 * Holds int identifier constants in a class that cannot be instantiated, each a public static
 * final field read by name. Most are constant variables set by their initializers. Fourteen are
 * blank finals assigned in the static block, so their values exist only once the class has
 * initialized. Values rise strictly in declaration order, which follows the field names in
 * character-code order, uppercase before lowercase. Gaps appear wherever values are skipped.
 */
package app.messages;

public final class AppStringIds {
    /**
     * Blank final with no initializer here, so the compiler requires exactly one assignment in the
     * static block below, where it receives 2132017161; removing that assignment or adding a
     * second one is a compile error. Its value sits two below abc_action_bar_home_description, so
     * 2132017162 is not held by any field in this class.
     */
    public static final int MMhMM_pattern;
    /**
     * Fields with an initializer like this one are constant variables, so the compiler copies
     * their values into every class that reads them; after changing a value here, each reader must
     * be recompiled or it keeps the old number. The run from here to
     * abc_toolbar_collapse_description has 27 fields on the consecutive values 2132017163 through
     * 2132017189.
     */
    public static final int abc_action_bar_home_description = 2132017163;
    public static final int abc_action_bar_up_description = 2132017164;
    public static final int abc_action_menu_overflow_description = 2132017165;
    public static final int abc_action_mode_done = 2132017166;
    public static final int abc_activity_chooser_view_see_all = 2132017167;
    public static final int abc_activitychooserview_choose_application = 2132017168;
    public static final int abc_capital_off = 2132017169;
    public static final int abc_capital_on = 2132017170;
    public static final int abc_menu_alt_shortcut_label = 2132017171;
    public static final int abc_menu_ctrl_shortcut_label = 2132017172;
    public static final int abc_menu_delete_shortcut_label = 2132017173;
    public static final int abc_menu_enter_shortcut_label = 2132017174;
    public static final int abc_menu_function_shortcut_label = 2132017175;
    public static final int abc_menu_meta_shortcut_label = 2132017176;
    public static final int abc_menu_shift_shortcut_label = 2132017177;
    public static final int abc_menu_space_shortcut_label = 2132017178;
    public static final int abc_menu_sym_shortcut_label = 2132017179;
    public static final int abc_prepend_shortcut_label = 2132017180;
    public static final int abc_search_hint = 2132017181;
    public static final int abc_searchview_description_clear = 2132017182;
    public static final int abc_searchview_description_query = 2132017183;
    public static final int abc_searchview_description_search = 2132017184;
    public static final int abc_searchview_description_submit = 2132017185;
    public static final int abc_searchview_description_voice = 2132017186;
    public static final int abc_shareactionprovider_share_with = 2132017187;
    public static final int abc_shareactionprovider_share_with_application = 2132017188;
    public static final int abc_toolbar_collapse_description = 2132017189;
    /**
     * The run breaks here: after 2132017189 the next value is 2132017203, so 13 values in between
     * are unused. The field after the next one skips 2132017205 to reach 2132017206. Code must not
     * derive one identifier by adding an offset to another, because gaps like these make such
     * arithmetic land on values no field here holds.
     */
    public static final int accessibility_first_female = 2132017203;
    public static final int accessibility_first_male = 2132017204;
    public static final int accessibility_planner_second = 2132017206;
    /**
     * androidx_startup jumps to 2132017322 from 2132017206, a difference of 116, so values are not
     * dense across differently named groups.
     */
    public static final int androidx_startup = 2132017322;
    public static final int app_name = 2132017326;
    public static final int appbar_scrolling_view_behavior = 2132017327;
    public static final int bottom_sheet_behavior = 2132017408;
    public static final int bottomsheet_action_collapse = 2132017409;
    public static final int bottomsheet_action_expand = 2132017410;
    public static final int bottomsheet_action_expand_halfway = 2132017411;
    public static final int bottomsheet_drag_handle_clicked = 2132017412;
    public static final int bottomsheet_drag_handle_content_description = 2132017413;
    /**
     * The seven call_notification fields occupy 2132017431 through 2132017437 with no gap, so the
     * last equals the first plus 6.
     */
    public static final int call_notification_answer_action = 2132017431;
    public static final int call_notification_answer_video_action = 2132017432;
    public static final int call_notification_decline_action = 2132017433;
    public static final int call_notification_hang_up_action = 2132017434;
    public static final int call_notification_incoming_text = 2132017435;
    public static final int call_notification_ongoing_text = 2132017436;
    public static final int call_notification_screening_text = 2132017437;
    public static final int character_counter_content_description = 2132017498;
    public static final int character_counter_overflowed_content_description = 2132017499;
    public static final int character_counter_pattern = 2132017500;
    public static final int clear_text_end_icon_content_description = 2132017516;
    public static final int close_drawer = 2132017518;
    public static final int close_sheet = 2132017519;
    /**
     * Eighteen common_ fields run consecutively from 2132017524 to 2132017541. A new field given a
     * value inside this range would duplicate an existing one, and nothing in this class checks
     * that values stay unique.
     */
    public static final int common_google_play_services_enable_button = 2132017524;
    public static final int common_google_play_services_enable_text = 2132017525;
    public static final int common_google_play_services_enable_title = 2132017526;
    public static final int common_google_play_services_install_button = 2132017527;
    public static final int common_google_play_services_install_text = 2132017528;
    public static final int common_google_play_services_install_title = 2132017529;
    public static final int common_google_play_services_notification_channel_name = 2132017530;
    public static final int common_google_play_services_notification_ticker = 2132017531;
    public static final int common_google_play_services_unknown_issue = 2132017532;
    public static final int common_google_play_services_unsupported_text = 2132017533;
    public static final int common_google_play_services_update_button = 2132017534;
    public static final int common_google_play_services_update_text = 2132017535;
    public static final int common_google_play_services_update_title = 2132017536;
    public static final int common_google_play_services_updating_text = 2132017537;
    public static final int common_google_play_services_wear_update_text = 2132017538;
    public static final int common_open_on_phone = 2132017539;
    public static final int common_signin_button_text = 2132017540;
    public static final int common_signin_button_text_long = 2132017541;
    public static final int contact_agency = 2132017702;
    public static final int content_desc_button_back = 2132017763;
    /**
     * Like MMhMM_pattern, the five contest_ fields are blank finals. They cannot appear as case
     * labels in a switch, which Java limits to constant expressions, and readers fetch their
     * values at run time instead of having them copied in. Their values, set below, are 2132017783
     * through 2132017787, leaving 2132017788 unused before copy_toast_msg.
     */
    public static final int contest_action;
    public static final int contest_param_language;
    public static final int contest_summary;
    public static final int contest_title;
    public static final int contest_url;
    public static final int copy_toast_msg = 2132017789;
    public static final int date_day_short_month_year = 2132017812;
    public static final int default_error_message = 2132017821;
    public static final int default_popup_window_title = 2132017823;
    public static final int drop_off_only = 2132017874;
    public static final int dropdown_menu = 2132017875;
    public static final int error_a11y_label = 2132017895;
    public static final int error_icon_content_description = 2132017897;
    public static final int exposed_dropdown_menu_content_description = 2132017903;
    public static final int fab_transformation_scrim_behavior = 2132017905;
    public static final int fab_transformation_sheet_behavior = 2132017906;
    public static final int fallback_menu_item_copy_link = 2132017907;
    public static final int fallback_menu_item_open_in_browser = 2132017908;
    public static final int fallback_menu_item_share_link = 2132017909;
    /**
     * friday is a blank final assigned 2132018008 in the static block. The weekday fields are not
     * grouped together but placed among the others by name, so their values are far apart: monday
     * is 2132018324 and tuesday is 2132018910.
     */
    public static final int friday;
    public static final int generic_close = 2132018017;
    /**
     * generic_no holds 2132018034 and generic_yes holds 2132018046. These differ from the fields
     * named no and yes further down, which hold 2132018424 and 2132019004, so substituting one
     * pair for the other changes which identifier is passed.
     */
    public static final int generic_no = 2132018034;
    public static final int generic_yes = 2132018046;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018080;
    public static final int icon_content_description = 2132018090;
    public static final int in_progress = 2132018092;
    public static final int indeterminate = 2132018094;
    public static final int item_view_role_description = 2132018114;
    /**
     * Another blank final; its value 2132018122, given below, is eight above
     * item_view_role_description at 2132018114.
     */
    public static final int language_config;
    /**
     * The 16 m3_ fields on 2132018172 through 2132018187 are followed at once by the m3c_ fields,
     * which continue from 2132018188 to 2132018243. Together they form an unbroken run of 72
     * values. The m3_ names come first because the underscore character sorts before 'c'.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132018172;
    public static final int m3_ref_typeface_brand_medium = 2132018173;
    public static final int m3_ref_typeface_brand_regular = 2132018174;
    public static final int m3_ref_typeface_plain_medium = 2132018175;
    public static final int m3_ref_typeface_plain_regular = 2132018176;
    public static final int m3_sys_motion_easing_emphasized = 2132018177;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018178;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018179;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018180;
    public static final int m3_sys_motion_easing_legacy = 2132018181;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018182;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018183;
    public static final int m3_sys_motion_easing_linear = 2132018184;
    public static final int m3_sys_motion_easing_standard = 2132018185;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018186;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018187;
    public static final int m3c_bottom_sheet_collapse_description = 2132018188;
    public static final int m3c_bottom_sheet_dismiss_description = 2132018189;
    public static final int m3c_bottom_sheet_drag_handle_description = 2132018190;
    public static final int m3c_bottom_sheet_expand_description = 2132018191;
    public static final int m3c_bottom_sheet_pane_title = 2132018192;
    public static final int m3c_date_input_headline = 2132018193;
    public static final int m3c_date_input_headline_description = 2132018194;
    public static final int m3c_date_input_invalid_for_pattern = 2132018195;
    public static final int m3c_date_input_invalid_not_allowed = 2132018196;
    public static final int m3c_date_input_invalid_year_range = 2132018197;
    public static final int m3c_date_input_label = 2132018198;
    public static final int m3c_date_input_no_input_description = 2132018199;
    public static final int m3c_date_input_title = 2132018200;
    public static final int m3c_date_picker_headline = 2132018201;
    public static final int m3c_date_picker_headline_description = 2132018202;
    public static final int m3c_date_picker_navigate_to_year_description = 2132018203;
    public static final int m3c_date_picker_no_selection_description = 2132018204;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2132018205;
    public static final int m3c_date_picker_scroll_to_later_years = 2132018206;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2132018207;
    public static final int m3c_date_picker_switch_to_day_selection = 2132018208;
    public static final int m3c_date_picker_switch_to_input_mode = 2132018209;
    public static final int m3c_date_picker_switch_to_next_month = 2132018210;
    public static final int m3c_date_picker_switch_to_previous_month = 2132018211;
    public static final int m3c_date_picker_switch_to_year_selection = 2132018212;
    public static final int m3c_date_picker_title = 2132018213;
    public static final int m3c_date_picker_today_description = 2132018214;
    public static final int m3c_date_picker_year_picker_pane_title = 2132018215;
    public static final int m3c_date_range_input_invalid_range_input = 2132018216;
    public static final int m3c_date_range_input_title = 2132018217;
    public static final int m3c_date_range_picker_day_in_range = 2132018218;
    public static final int m3c_date_range_picker_end_headline = 2132018219;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2132018220;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018221;
    public static final int m3c_date_range_picker_start_headline = 2132018222;
    public static final int m3c_date_range_picker_title = 2132018223;
    public static final int m3c_dialog = 2132018224;
    public static final int m3c_dropdown_menu_collapsed = 2132018225;
    public static final int m3c_dropdown_menu_expanded = 2132018226;
    public static final int m3c_search_bar_search = 2132018227;
    public static final int m3c_snackbar_dismiss = 2132018228;
    public static final int m3c_suggestions_available = 2132018229;
    public static final int m3c_time_picker_am = 2132018230;
    public static final int m3c_time_picker_hour = 2132018231;
    public static final int m3c_time_picker_hour_24h_suffix = 2132018232;
    public static final int m3c_time_picker_hour_selection = 2132018233;
    public static final int m3c_time_picker_hour_suffix = 2132018234;
    public static final int m3c_time_picker_hour_text_field = 2132018235;
    public static final int m3c_time_picker_minute = 2132018236;
    public static final int m3c_time_picker_minute_selection = 2132018237;
    public static final int m3c_time_picker_minute_suffix = 2132018238;
    public static final int m3c_time_picker_minute_text_field = 2132018239;
    public static final int m3c_time_picker_period_toggle_description = 2132018240;
    public static final int m3c_time_picker_pm = 2132018241;
    public static final int m3c_tooltip_long_press_label = 2132018242;
    public static final int m3c_tooltip_pane_description = 2132018243;
    /**
     * The 22 material_ fields span 2132018256 to 2132018277. Between m3c_tooltip_pane_description
     * at 2132018243 and this field, the 12 values 2132018244 through 2132018255 are unused.
     */
    public static final int material_clock_display_divider = 2132018256;
    public static final int material_clock_toggle_content_description = 2132018257;
    public static final int material_hour_24h_suffix = 2132018258;
    public static final int material_hour_selection = 2132018259;
    public static final int material_hour_suffix = 2132018260;
    public static final int material_minute_selection = 2132018261;
    public static final int material_minute_suffix = 2132018262;
    public static final int material_motion_easing_accelerated = 2132018263;
    public static final int material_motion_easing_decelerated = 2132018264;
    public static final int material_motion_easing_emphasized = 2132018265;
    public static final int material_motion_easing_linear = 2132018266;
    public static final int material_motion_easing_standard = 2132018267;
    public static final int material_slider_range_end = 2132018268;
    public static final int material_slider_range_start = 2132018269;
    public static final int material_slider_value = 2132018270;
    public static final int material_timepicker_am = 2132018271;
    public static final int material_timepicker_clock_mode_description = 2132018272;
    public static final int material_timepicker_hour = 2132018273;
    public static final int material_timepicker_minute = 2132018274;
    public static final int material_timepicker_pm = 2132018275;
    public static final int material_timepicker_select_time = 2132018276;
    public static final int material_timepicker_text_input_mode_description = 2132018277;
    /**
     * monday is a blank final set to 2132018324 below. month_monthName, right after it, takes
     * 2132018328, so 2132018325 to 2132018327 are not held here.
     */
    public static final int monday;
    public static final int month_monthName = 2132018328;
    /**
     * The 62 mtrl_ fields sit on consecutive values 2132018330 through 2132018391, ending with the
     * two timepicker entries.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018330;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018331;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018332;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018333;
    public static final int mtrl_checkbox_button_icon_path_name = 2132018334;
    public static final int mtrl_checkbox_button_path_checked = 2132018335;
    public static final int mtrl_checkbox_button_path_group_name = 2132018336;
    public static final int mtrl_checkbox_button_path_name = 2132018337;
    public static final int mtrl_checkbox_button_path_unchecked = 2132018338;
    public static final int mtrl_checkbox_state_description_checked = 2132018339;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018340;
    public static final int mtrl_checkbox_state_description_unchecked = 2132018341;
    public static final int mtrl_chip_close_icon_content_description = 2132018342;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018343;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018344;
    public static final int mtrl_picker_a11y_next_month = 2132018345;
    public static final int mtrl_picker_a11y_prev_month = 2132018346;
    public static final int mtrl_picker_announce_current_range_selection = 2132018347;
    public static final int mtrl_picker_announce_current_selection = 2132018348;
    public static final int mtrl_picker_announce_current_selection_none = 2132018349;
    public static final int mtrl_picker_cancel = 2132018350;
    public static final int mtrl_picker_confirm = 2132018351;
    public static final int mtrl_picker_date_header_selected = 2132018352;
    public static final int mtrl_picker_date_header_title = 2132018353;
    public static final int mtrl_picker_date_header_unselected = 2132018354;
    public static final int mtrl_picker_day_of_week_column_header = 2132018355;
    public static final int mtrl_picker_end_date_description = 2132018356;
    public static final int mtrl_picker_invalid_format = 2132018357;
    public static final int mtrl_picker_invalid_format_example = 2132018358;
    public static final int mtrl_picker_invalid_format_use = 2132018359;
    public static final int mtrl_picker_invalid_range = 2132018360;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018361;
    public static final int mtrl_picker_navigate_to_year_description = 2132018362;
    public static final int mtrl_picker_out_of_range = 2132018363;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018364;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018365;
    public static final int mtrl_picker_range_header_selected = 2132018366;
    public static final int mtrl_picker_range_header_title = 2132018367;
    public static final int mtrl_picker_range_header_unselected = 2132018368;
    public static final int mtrl_picker_save = 2132018369;
    public static final int mtrl_picker_start_date_description = 2132018370;
    public static final int mtrl_picker_text_input_date_hint = 2132018371;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018372;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018373;
    public static final int mtrl_picker_text_input_day_abbr = 2132018374;
    public static final int mtrl_picker_text_input_month_abbr = 2132018375;
    public static final int mtrl_picker_text_input_year_abbr = 2132018376;
    public static final int mtrl_picker_today_description = 2132018377;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018378;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018379;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018380;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018381;
    public static final int mtrl_switch_thumb_group_name = 2132018382;
    public static final int mtrl_switch_thumb_path_checked = 2132018383;
    public static final int mtrl_switch_thumb_path_morphing = 2132018384;
    public static final int mtrl_switch_thumb_path_name = 2132018385;
    public static final int mtrl_switch_thumb_path_pressed = 2132018386;
    public static final int mtrl_switch_thumb_path_unchecked = 2132018387;
    public static final int mtrl_switch_track_decoration_path = 2132018388;
    public static final int mtrl_switch_track_path = 2132018389;
    public static final int mtrl_timepicker_cancel = 2132018390;
    public static final int mtrl_timepicker_confirm = 2132018391;
    /**
     * The three native_ fields take 2132018397 to 2132018399, and navigation_menu follows at
     * 2132018402 after two unused values.
     */
    public static final int native_body = 2132018397;
    public static final int native_headline = 2132018398;
    public static final int native_media_view = 2132018399;
    public static final int navigation_menu = 2132018402;
    public static final int no = 2132018424;
    public static final int no_stop = 2132018439;
    public static final int not_selected = 2132018445;
    public static final int notifications_permission_confirm = 2132018455;
    public static final int notifications_permission_decline = 2132018456;
    public static final int notifications_permission_title = 2132018457;
    public static final int off = 2132018461;
    /**
     * The offline_ fields run from 2132018462 to 2132018468, continuing directly after off at
     * 2132018461. The next field, on, then takes 2132018470.
     */
    public static final int offline_notification_text = 2132018462;
    public static final int offline_notification_title = 2132018463;
    public static final int offline_opt_in_confirm = 2132018464;
    public static final int offline_opt_in_confirmation = 2132018465;
    public static final int offline_opt_in_decline = 2132018466;
    public static final int offline_opt_in_message = 2132018467;
    public static final int offline_opt_in_title = 2132018468;
    public static final int on = 2132018470;
    /**
     * password_toggle_content_description at 2132018498 is two below path_password_eye, leaving
     * 2132018499 unused. The four path_password fields then fill 2132018500 to 2132018503.
     */
    public static final int password_toggle_content_description = 2132018498;
    public static final int path_password_eye = 2132018500;
    public static final int path_password_eye_mask_strike_through = 2132018501;
    public static final int path_password_eye_mask_visible = 2132018502;
    public static final int path_password_strike_through = 2132018503;
    public static final int pickup_only = 2132018577;
    public static final int range_end = 2132018645;
    public static final int range_start = 2132018646;
    /**
     * s1 through s7 hold seven consecutive values, 2132018716 to 2132018722. Digits sort before
     * letters, so these names precede saturday.
     */
    public static final int s1 = 2132018716;
    public static final int s2 = 2132018717;
    public static final int s3 = 2132018718;
    public static final int s4 = 2132018719;
    public static final int s5 = 2132018720;
    public static final int s6 = 2132018721;
    public static final int s7 = 2132018722;
    /**
     * saturday, like the other weekday fields, is a blank final whose value 2132018744 comes from
     * the static block. Reading it from another class triggers this class's initialization if that
     * has not yet run, unlike reading a constant variable.
     */
    public static final int saturday;
    public static final int search_menu_title = 2132018760;
    public static final int searchbar_scrolling_view_behavior = 2132018761;
    public static final int searchview_clear_text_content_description = 2132018762;
    public static final int searchview_navigation_content_description = 2132018763;
    public static final int selected = 2132018769;
    public static final int side_sheet_accessibility_pane_title = 2132018781;
    public static final int side_sheet_behavior = 2132018782;
    public static final int status_bar_notification_info_overflow = 2132018790;
    public static final int sunday;
    public static final int switch_role = 2132018850;
    public static final int tab = 2132018851;
    public static final int template_percent = 2132018856;
    public static final int thursday;
    public static final int tooltip_description = 2132018881;
    public static final int tooltip_label = 2132018882;
    public static final int tuesday;
    public static final int watermark_label_prefix = 2132018987;
    /**
     * The last blank final in declaration order; its assigned value 2132018988 is one above
     * watermark_label_prefix.
     */
    public static final int wednesday;
    /**
     * year_fullYear and yes end the list at 2132019003 and 2132019004, the largest values here,
     * still below the int maximum of 2147483647.
     */
    public static final int year_fullYear = 2132019003;
    public static final int yes = 2132019004;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The order of these assignments does not change the result, since none of them reads
        // another field. Each of the fourteen blank finals must be assigned exactly once, or
        // compilation fails. The values keep the ascending order of the declarations: for example,
        // contest_url at 2132017787 sits just under copy_toast_msg at 2132017789.
        MMhMM_pattern = 2132017161;
        contest_action = 2132017783;
        contest_param_language = 2132017784;
        contest_summary = 2132017785;
        contest_title = 2132017786;
        contest_url = 2132017787;
        friday = 2132018008;
        language_config = 2132018122;
        monday = 2132018324;
        saturday = 2132018744;
        sunday = 2132018847;
        thursday = 2132018865;
        tuesday = 2132018910;
        wednesday = 2132018988;
    }

    /**
     * Private and empty, so no instance can be created from outside the class. Every member is
     * static and is read through the class name.
     */
    private AppStringIds() {
    }
}
