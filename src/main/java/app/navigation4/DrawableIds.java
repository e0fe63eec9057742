/*
 * Holds a fixed table of named int ids, one public static final field per name, for other code to
 * pass around or compare instead of writing raw numbers. Nothing here reads, checks or changes the
 * values, and the class keeps no state beyond these constants. The values form one unbroken run
 * that rises by exactly one per declaration, from 2131230769 on the first field to 2131231608 on
 * the last, so the 840 fields hold 840 distinct numbers. Every field is a compile-time constant,
 * so any class that reads one gets the number copied into its own compiled code; changing a value
 * here has no effect on those classes until they are recompiled.
 */
package app.navigation4;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside and acts purely as a namespace; callers write DrawableIds.name.
 * Because every value is distinct, any set of these fields can be used together as case labels in
 * a switch over an int without a duplicate-label compile error. A new field that reused an
 * existing number would break such switches and make the two names indistinguishable under ==.
 */
public final class DrawableIds {
  /**
   * Lowest value in the table and the base of the run: the field at zero-based position k holds
   * 2131230769 + k, so position 99, background_meltario_nearby_index, holds 2131230769 + 99 =
   * 2131230868. The formula holds only while no declaration is removed, reordered or given an
   * out-of-sequence number, so code should use the names rather than derive one id from another.
   * Comments below often shorten later values in a group to their last three digits.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230769;
  public static final int abc_action_bar_item_background_material = 2131230770;
  public static final int abc_btn_borderless_material = 2131230771;
  public static final int abc_btn_check_material = 2131230772;
  /**
   * abc_btn_check_material, its _anim form and the two _to_on_mtrl frames take 2131230772 to 775
   * in that order. The 000 and 015 suffixes differ by 15 as text, but their ids differ by 1, so
   * the suffix carries no arithmetic link to the value.
   */
  public static final int abc_btn_check_material_anim = 2131230773;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230774;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230775;
  public static final int abc_btn_colored_material = 2131230776;
  public static final int abc_btn_default_mtrl_shape = 2131230777;
  /**
   * Each radio field is its check counterpart plus six, since both groups list material,
   * material_anim, _to_on_000 and _to_on_015 in the same order: 778 against 772 through 781
   * against 775. The offset comes from abc_btn_colored_material and abc_btn_default_mtrl_shape
   * sitting between the two groups, so a field inserted there would change it.
   */
  public static final int abc_btn_radio_material = 2131230778;
  public static final int abc_btn_radio_material_anim = 2131230779;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230780;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230781;
  /**
   * The two switch frames hold 2131230782 and 783; there is no plain or _anim switch field in this
   * block, so the check/radio offset has nothing to apply to here.
   */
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
  /**
   * For the holo dark/light pairs the light id is the dark id plus one: item_background 803/804,
   * list_pressed 809/810, selector_background_transition 811/812, selector_disabled 813/814 and
   * selector 815/816. abc_list_focused_holo (807) and abc_list_longpressed_holo (808) have no dark
   * or light form, so they sit between pairs without a partner.
   */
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
  /**
   * The ratingbar fields run indicator 2131230819, material 820, small 821, so the plain material
   * form sits between the two sized ones rather than first.
   */
  public static final int abc_ratingbar_indicator_material = 2131230819;
  public static final int abc_ratingbar_material = 2131230820;
  public static final int abc_ratingbar_small_material = 2131230821;
  /**
   * The scrubber control off, to_pressed_000 and to_pressed_005 fields take 2131230822 to 824; as
   * with the button frames, the 000 and 005 suffixes are part of the names only and the ids step
   * by one.
   */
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
  /**
   * Left, middle and right selection handles take 2131230839, 840 and 841 in name order.
   */
  public static final int abc_text_select_handle_left_mtrl = 2131230839;
  public static final int abc_text_select_handle_middle_mtrl = 2131230840;
  public static final int abc_text_select_handle_right_mtrl = 2131230841;
  /**
   * The textfield fields run activated 2131230842, default 843, search_activated 844,
   * search_default 845 and search_material 846; the search pair repeats the activated/default
   * order of the plain pair two ids higher.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230842;
  public static final int abc_textfield_default_mtrl_alpha = 2131230843;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230844;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230845;
  public static final int abc_textfield_search_material = 2131230846;
  /**
   * abc_vector_test at 2131230847 is the last abc_ field, so that prefix covers 2131230769 to 847,
   * 79 ids in all. A range check on the number can stand in for the prefix only while no
   * differently prefixed name is declared inside that span.
   */
  public static final int abc_vector_test = 2131230847;
  public static final int admob_close_button_black_circle_white_cross = 2131230848;
  public static final int admob_close_button_white_circle_black_cross = 2131230849;
  /**
   * The alert day pair holds 2131230850 for the plain background and 851 for the selected one;
   * selected is plain plus one in this pair only.
   */
  public static final int alert_day_background = 2131230850;
  public static final int alert_day_selected_background = 2131230851;
  public static final int amu_bubble_mask = 2131230852;
  public static final int amu_bubble_shadow = 2131230853;
  public static final int artm_full = 2131230854;
  public static final int avd_hide_password = 2131230855;
  public static final int avd_show_password = 2131230856;
  /**
   * background_announcement and its align_right and centered variants take 2131230857 to 859, base
   * first; there is no left variant, so these three do not form a full alignment set.
   */
  public static final int background_announcement = 2131230857;
  public static final int background_announcement_align_right = 2131230858;
  public static final int background_announcement_centered = 2131230859;
  public static final int background_black_radius_12dp = 2131230860;
  public static final int background_bookmark_icon = 2131230861;
  public static final int background_bookmark_icon_selected = 2131230862;
  public static final int background_bottom_panel = 2131230863;
  public static final int background_bottom_sheet_dialog = 2131230864;
  public static final int background_card_toast = 2131230865;
  public static final int background_card_view_selected = 2131230866;
  public static final int background_circle = 2131230867;
  /**
   * The three nearby_index backgrounds are not adjacent: meltario at 2131230868, flex at 873 and
   * sale_point at 894, with other backgrounds between them. Their spacing of 5 and then 21 follows
   * no pattern, so any mapping between them has to list each field.
   */
  public static final int background_meltario_nearby_index = 2131230868;
  public static final int background_meltario_vehicles_index = 2131230869;
  public static final int background_divider_floating_planner = 2131230870;
  public static final int background_flex_booking_outline = 2131230871;
  public static final int background_flex_color_radius_12_dp = 2131230872;
  public static final int background_flex_nearby_index = 2131230873;
  public static final int background_floating_planner = 2131230874;
  public static final int background_floating_search_bar = 2131230875;
  public static final int background_grey_border_radius_8dp = 2131230876;
  public static final int background_grey_radius_4dp = 2131230877;
  public static final int background_grey_round = 2131230878;
  public static final int background_ic_ticket = 2131230879;
  /**
   * The four item_suggestion backgrounds run bottom 2131230880, middle 881, solo 882, top 883,
   * which is name order rather than top-to-bottom order. Their ripple_ counterparts further down
   * each sit exactly 625 higher, for example bottom 880 against ripple bottom 2131231505.
   */
  public static final int background_item_suggestion_bottom = 2131230880;
  public static final int background_item_suggestion_middle = 2131230881;
  public static final int background_item_suggestion_solo = 2131230882;
  public static final int background_item_suggestion_top = 2131230883;
  public static final int background_oval = 2131230884;
  public static final int background_popup_error = 2131230885;
  public static final int background_round_corner_light_blue = 2131230886;
  public static final int background_round_icon = 2131230887;
  /**
   * background_rounded_rectangle and its direction, left, right and schedule variants fill
   * 2131230888 to 892, plain name first.
   */
  public static final int background_rounded_rectangle = 2131230888;
  public static final int background_rounded_rectangle_direction = 2131230889;
  public static final int background_rounded_rectangle_left = 2131230890;
  public static final int background_rounded_rectangle_right = 2131230891;
  public static final int background_rounded_rectangle_schedule = 2131230892;
  public static final int background_route_short_name = 2131230893;
  public static final int background_sale_point_nearby_index = 2131230894;
  public static final int background_square = 2131230895;
  public static final int background_ticket = 2131230896;
  public static final int background_ticket_header = 2131230897;
  public static final int background_transparent_outline_light_gray = 2131230898;
  public static final int background_transparent_radius_24dp = 2131230899;
  /**
   * The eight background_white fields fill 2131230900 to 907 in name order, so for each style the
   * top variant is the bottom variant plus five: bottom_outline_light_gray 901 against
   * top_outline_light_gray 906, and bottom_radius_12dp 902 against top_radius_12dp 907.
   */
  public static final int background_white = 2131230900;
  public static final int background_white_bottom_outline_light_gray = 2131230901;
  public static final int background_white_bottom_radius_12dp = 2131230902;
  public static final int background_white_outline_light_gray = 2131230903;
  public static final int background_white_radius_12dp = 2131230904;
  public static final int background_white_radius_8dp = 2131230905;
  public static final int background_white_top_outline_light_gray = 2131230906;
  public static final int background_white_top_radius_12dp = 2131230907;
  public static final int background_widget_schedule_square = 2131230908;
  public static final int bg_on_switch = 2131230909;
  public static final int bg_on_switch_overlay = 2131230910;
  public static final int bg_short_name = 2131230911;
  public static final int bg_switch_states = 2131230912;
  public static final int bg_thumb = 2131230913;
  public static final int bottom_sheet_top = 2131230914;
  /**
   * Several button backgrounds come in triples of base, disabled and enabled on consecutive ids:
   * bixi at 2131230915/916/917, primary at 923/924/925, red at 926/927/928 and secondary at
   * 929/930/931. The incident pair at 919 and 920 has no base field, so the base-plus-one and
   * base-plus-two layout does not extend to it.
   */
  public static final int btn_background_bixi = 2131230915;
  public static final int btn_background_bixi_disabled = 2131230916;
  public static final int btn_background_bixi_enabled = 2131230917;
  public static final int btn_background_highlight_selector = 2131230918;
  public static final int btn_background_incident_disabled = 2131230919;
  public static final int btn_background_incident_enabled = 2131230920;
  public static final int btn_background_outline_aquamarine = 2131230921;
  public static final int btn_background_outline_light = 2131230922;
  public static final int btn_background_primary = 2131230923;
  public static final int btn_background_primary_disabled = 2131230924;
  public static final int btn_background_primary_enabled = 2131230925;
  public static final int btn_background_red = 2131230926;
  public static final int btn_background_red_disabled = 2131230927;
  public static final int btn_background_red_enabled = 2131230928;
  public static final int btn_background_secondary = 2131230929;
  public static final int btn_background_secondary_disabled = 2131230930;
  public static final int btn_background_secondary_enabled = 2131230931;
  public static final int btn_background_selector = 2131230932;
  /**
   * The booking details pair holds disabled at 2131230933 and enabled at 934, the same order as
   * the button triples but with no base field.
   */
  public static final int btn_booking_vehicle_sharing_details_disabled = 2131230933;
  public static final int btn_booking_vehicle_sharing_details_enabled = 2131230934;
  /**
   * The checkbox fields hold checked 2131230935, checked_to_unchecked animation 936, unchecked 937
   * and unchecked_to_checked animation 938, so each animation id is its starting state plus one.
   * The radio fields below keep that shape at 943 to 946, with off and on in place of unchecked
   * and checked.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230935;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230936;
  public static final int btn_checkbox_unchecked_mtrl = 2131230937;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230938;
  public static final int btn_hollow_background_outline_disabled = 2131230939;
  public static final int btn_hollow_background_outline_enable = 2131230940;
  public static final int btn_icon_color_selector = 2131230941;
  public static final int btn_info_drawable_selector = 2131230942;
  public static final int btn_radio_off_mtrl = 2131230943;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;
  public static final int btn_radio_on_mtrl = 2131230945;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;
  public static final int btn_round_action_tutorial = 2131230947;
  public static final int btn_round_next_tutorial_default = 2131230948;
  public static final int btn_text_color_highlight_selector = 2131230949;
  public static final int btn_text_color_selector = 2131230950;
  /**
   * bus (2131230951), metro (2131231392), stm (2131231532) and train (2131231597) are bare names
   * with their own numbers, separate from ic_bus, ic_train, ic_logo_stm and the other prefixed
   * forms.
   */
  public static final int bus = 2131230951;
  public static final int checked_chip_icon = 2131230952;
  public static final int common_full_open_on_phone = 2131230953;
  /**
   * The 18 common_google_signin_btn fields form two groups of nine with the same internal order:
   * dark, dark_focused, dark_normal, dark_normal_background, disabled, light, light_focused,
   * light_normal, light_normal_background. The icon group starts at 2131230954 and the text group
   * at 963, so each text id is its icon counterpart plus nine; icon light_focused 960 matches text
   * light_focused 969.
   */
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
  /**
   * The splash screen pair takes 2131230972 for the plain form and 973 for the no_icon_background
   * form.
   */
  public static final int compat_splash_screen = 2131230972;
  public static final int compat_splash_screen_no_icon_background = 2131230973;
  public static final int default_dot = 2131230974;
  /**
   * The design_ fields run 2131230975 to 979; the visibility icons at 976 and 977 and
   * design_password_eye at 978 are distinct numbers from the avd_ pair at 855/856 and from the m3_
   * password fields declared much later.
   */
  public static final int design_fab_background = 2131230975;
  public static final int design_ic_visibility = 2131230976;
  public static final int design_ic_visibility_off = 2131230977;
  public static final int design_password_eye = 2131230978;
  public static final int design_snackbar_background = 2131230979;
  public static final int divider_recycler = 2131230980;
  public static final int double_ticket_with_shadow = 2131230981;
  public static final int edit_text_background_focused = 2131230982;
  public static final int edit_text_background_normal = 2131230983;
  public static final int edit_text_selector = 2131230984;
  public static final int empty_space = 2131230985;
  public static final int google_logo = 2131230986;
  public static final int googleg_disabled_color_18 = 2131230987;
  public static final int googleg_standard_color_18 = 2131230988;
  /**
   * The googlepay_button fields split into a plain set from 2131230989 and a no_shadow set from
   * 994, each listing background, background_image, background_image_focused and
   * background_image_pressed in that order, so each no_shadow id is the plain id plus five;
   * image_pressed 992 matches no_shadow image_pressed 997. content at 993 and overlay at 998 have
   * no counterpart in the other set.
   */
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
  /**
   * The gpay logo pair puts dark before light at 2131230999 and 2131231000; the pay_button_generic
   * backgrounds further down keep the same dark-then-light order at 1451/1452 and again for the
   * mask pair at 1453/1454.
   */
  public static final int gpay_logo_generic_dark = 2131230999;
  public static final int gpay_logo_generic_light = 2131231000;
  public static final int gray_splitter = 2131231001;
  /**
   * The ic_ prefix begins here at 2131231002 and runs to ic_widget_warning_24dp at 2131231362, 361
   * ids in one contiguous span.
   */
  public static final int ic_access_time_outlined_24dp = 2131231002;
  public static final int ic_accessibility_16dp = 2131231003;
  public static final int ic_accessible_24dp = 2131231004;
  public static final int ic_adaptative_chrono_logo = 2131231005;
  public static final int ic_add_card = 2131231006;
  public static final int ic_add_circle_white_24dp = 2131231007;
  public static final int ic_add_grey = 2131231008;
  public static final int ic_add_notification_black_24dp = 2131231009;
  public static final int ic_add_white = 2131231010;
  public static final int ic_airport_fare = 2131231011;
  /**
   * Both alert icon pairs place the filled form one above the other: meltario at 2131231013 with
   * meltario_full at 014, and empty at 015 with full at 016. The meltario pair has no _empty
   * suffix, so the two pairs cannot be matched by name alone.
   */
  public static final int ic_alert_circle = 2131231012;
  public static final int ic_alert_meltario = 2131231013;
  public static final int ic_alert_meltario_full = 2131231014;
  public static final int ic_alert_empty = 2131231015;
  public static final int ic_alert_full = 2131231016;
  public static final int ic_alert_tiny = 2131231017;
  public static final int ic_amex = 2131231018;
  public static final int ic_arrow = 2131231019;
  public static final int ic_arrow_back = 2131231020;
  public static final int ic_arrow_back_base = 2131231021;
  public static final int ic_arrow_back_black_24 = 2131231022;
  public static final int ic_arrow_back_toolbar = 2131231023;
  public static final int ic_arrow_direction = 2131231024;
  public static final int ic_arrow_down = 2131231025;
  public static final int ic_arrow_forward = 2131231026;
  public static final int ic_arrow_forward_dark_gray = 2131231027;
  public static final int ic_arrow_left = 2131231028;
  public static final int ic_arrow_right = 2131231029;
  public static final int ic_arrow_right_light_gray = 2131231030;
  public static final int ic_arrow_right_small = 2131231031;
  public static final int ic_back_arrow_24dp = 2131231032;
  public static final int ic_background_bus_icon_8dp_radius = 2131231033;
  public static final int ic_base_arrow_right = 2131231034;
  public static final int ic_base_close = 2131231035;
  public static final int ic_base_info_full = 2131231036;
  public static final int ic_baseline_near_me_24 = 2131231037;
  public static final int ic_bicycle_24dp = 2131231038;
  public static final int ic_big_marker_bus = 2131231039;
  public static final int ic_bike_widget = 2131231040;
  /**
   * ic_bixi_bike_electric (2131231043) is bike plus one, but the widget forms sit at different
   * offsets: bike_widget 044 is bike plus two, while ranchor_widget 045 is one below ranchors 046.
   */
  public static final int ic_bixi = 2131231041;
  public static final int ic_bixi_bike = 2131231042;
  public static final int ic_bixi_bike_electric = 2131231043;
  public static final int ic_bixi_bike_widget = 2131231044;
  public static final int ic_bixi_ranchor_widget = 2131231045;
  public static final int ic_bixi_ranchors = 2131231046;
  public static final int ic_bixi_round_24x24 = 2131231047;
  public static final int ic_blue_arrow_right = 2131231048;
  /**
   * Ten bookmark themes, coffee, flag, gym, heart, home, location, school, shop, work and yoga,
   * each have base, _big and _full on three consecutive ids, such as coffee at 2131231049/050/051
   * and work at 078/079/080. edit (052), empty (053) and full (057) fall between triples, and
   * shopping_big (076) has no base or _full partner and is a different id from shop_big (074).
   */
  public static final int ic_bookmark_coffee = 2131231049;
  public static final int ic_bookmark_coffee_big = 2131231050;
  public static final int ic_bookmark_coffee_full = 2131231051;
  public static final int ic_bookmark_edit = 2131231052;
  public static final int ic_bookmark_empty = 2131231053;
  public static final int ic_bookmark_flag = 2131231054;
  public static final int ic_bookmark_flag_big = 2131231055;
  public static final int ic_bookmark_flag_full = 2131231056;
  public static final int ic_bookmark_full = 2131231057;
  public static final int ic_bookmark_gym = 2131231058;
  public static final int ic_bookmark_gym_big = 2131231059;
  public static final int ic_bookmark_gym_full = 2131231060;
  public static final int ic_bookmark_heart = 2131231061;
  public static final int ic_bookmark_heart_big = 2131231062;
  public static final int ic_bookmark_heart_full = 2131231063;
  public static final int ic_bookmark_home = 2131231064;
  public static final int ic_bookmark_home_big = 2131231065;
  public static final int ic_bookmark_home_full = 2131231066;
  public static final int ic_bookmark_location = 2131231067;
  public static final int ic_bookmark_location_big = 2131231068;
  public static final int ic_bookmark_location_full = 2131231069;
  public static final int ic_bookmark_school = 2131231070;
  public static final int ic_bookmark_school_big = 2131231071;
  public static final int ic_bookmark_school_full = 2131231072;
  public static final int ic_bookmark_shop = 2131231073;
  public static final int ic_bookmark_shop_big = 2131231074;
  public static final int ic_bookmark_shop_full = 2131231075;
  public static final int ic_bookmark_shopping_big = 2131231076;
  public static final int ic_bookmark_trash = 2131231077;
  public static final int ic_bookmark_work = 2131231078;
  public static final int ic_bookmark_work_big = 2131231079;
  public static final int ic_bookmark_work_full = 2131231080;
  public static final int ic_bookmark_yoga = 2131231081;
  public static final int ic_bookmark_yoga_big = 2131231082;
  public static final int ic_bookmark_yoga_full = 2131231083;
  public static final int ic_browser_error = 2131231084;
  public static final int ic_browser_loading_error = 2131231085;
  public static final int ic_bullet = 2131231086;
  public static final int ic_burger_24dp = 2131231087;
  public static final int ic_bus = 2131231088;
  public static final int ic_bus_36dp = 2131231089;
  public static final int ic_bus_ticket = 2131231090;
  public static final int ic_calendar = 2131231091;
  public static final int ic_call = 2131231092;
  /**
   * The call icons run answer 2131231093, answer_low 094, answer_video 095, answer_video_low 096,
   * decline 097 and decline_low 098, so each _low id is its full form plus one.
   */
  public static final int ic_call_answer = 2131231093;
  public static final int ic_call_answer_low = 2131231094;
  public static final int ic_call_answer_video = 2131231095;
  public static final int ic_call_answer_video_low = 2131231096;
  public static final int ic_call_decline = 2131231097;
  public static final int ic_call_decline_low = 2131231098;
  public static final int ic_cancel_and_book_popup_image = 2131231099;
  public static final int ic_card = 2131231100;
  /**
   * The ic_card_ brand icons from amex at 2131231101 to visa at 110 are interrupted:
   * ic_card_toast_close (106) and the two ic_card_type_ fields (107, 108) sit between mastercard
   * (105) and union_pay (109). These are separate ids from ic_amex, ic_mastercard, ic_mc, ic_visa
   * and the bare visa field declared elsewhere.
   */
  public static final int ic_card_amex = 2131231101;
  public static final int ic_card_dinners = 2131231102;
  public static final int ic_card_discover = 2131231103;
  public static final int ic_card_jcb = 2131231104;
  public static final int ic_card_mastercard = 2131231105;
  public static final int ic_card_toast_close = 2131231106;
  public static final int ic_card_type_mastercard = 2131231107;
  public static final int ic_card_type_visa = 2131231108;
  public static final int ic_card_union_pay = 2131231109;
  public static final int ic_card_visa = 2131231110;
  public static final int ic_carpool = 2131231111;
  /**
   * The five charge bands hold 2131231112 to 116 in ascending band order, so band index i from 0
   * to 4 matches ic_charge_0_20 + i; i = 3, the 60 to 80 band, gives 2131231112 + 3 = 2131231115,
   * ic_charge_60_80. That holds only while the five stay adjacent and in this order.
   */
  public static final int ic_charge_0_20 = 2131231112;
  public static final int ic_charge_20_40 = 2131231113;
  public static final int ic_charge_40_60 = 2131231114;
  public static final int ic_charge_60_80 = 2131231115;
  public static final int ic_charge_80_100 = 2131231116;
  public static final int ic_charger = 2131231117;
  public static final int ic_checkmark_circle = 2131231118;
  public static final int ic_chevron_right_white_24dp = 2131231119;
  public static final int ic_chrono = 2131231120;
  public static final int ic_chrono_logo = 2131231121;
  public static final int ic_chrono_logo_white_title = 2131231122;
  public static final int ic_chrono_splash = 2131231123;
  public static final int ic_chrono_splash_screen = 2131231124;
  public static final int ic_circle = 2131231125;
  public static final int ic_circle_white_8dp = 2131231126;
  public static final int ic_circle_with_padding = 2131231127;
  public static final int ic_clear_black_24 = 2131231128;
  public static final int ic_clear_white = 2131231129;
  public static final int ic_clock = 2131231130;
  public static final int ic_clock_24dp = 2131231131;
  public static final int ic_clock_black_24dp = 2131231132;
  public static final int ic_close = 2131231133;
  public static final int ic_close_24dp = 2131231134;
  public static final int ic_close_widget = 2131231135;
  /**
   * The four ic_meltario_ fields sit at 2131231136 to 139, after ic_close_widget and before
   * ic_credit_card, so they are not where a strict alphabetical order of names would put them;
   * position in the file follows declaration order only.
   */
  public static final int ic_meltario_phone_logo = 2131231136;
  public static final int ic_meltario_round_24x24 = 2131231137;
  public static final int ic_meltario_square_24x24 = 2131231138;
  public static final int ic_meltario_station_round = 2131231139;
  public static final int ic_credit_card = 2131231140;
  public static final int ic_default_chrono_image = 2131231141;
  public static final int ic_delete_forever_black_24dp = 2131231142;
  public static final int ic_delete_gray_24dp = 2131231143;
  public static final int ic_discover = 2131231144;
  public static final int ic_dot_24px = 2131231145;
  public static final int ic_double_ticket = 2131231146;
  public static final int ic_drag_handle = 2131231147;
  public static final int ic_edit = 2131231148;
  public static final int ic_empty_phone = 2131231149;
  public static final int ic_empty_ticket = 2131231150;
  public static final int ic_error_dialog = 2131231151;
  public static final int ic_error_red = 2131231152;
  public static final int ic_error_red_base = 2131231153;
  public static final int ic_exo_36dp = 2131231154;
  public static final int ic_external_link = 2131231155;
  public static final int ic_external_link_compose = 2131231156;
  public static final int ic_eye_24dp = 2131231157;
  public static final int ic_favorite_empty = 2131231158;
  public static final int ic_favorite_full = 2131231159;
  public static final int ic_favorite_switch = 2131231160;
  public static final int ic_feed_default = 2131231161;
  public static final int ic_feed_no_alert = 2131231162;
  public static final int ic_feed_with_alert = 2131231163;
  public static final int ic_filter_sale_point = 2131231164;
  public static final int ic_filter_zone = 2131231165;
  public static final int ic_flag = 2131231166;
  /**
   * Both round/square icon pairs put the square form one above the round one:
   * ic_meltario_round_24x24 2131231137 with square 138, and ic_flex_round24x24 168 with square
   * 169. The flex names have no underscore before 24x24, unlike the meltario names, so the two
   * sets are not spelled alike.
   */
  public static final int ic_flex_round20x20 = 2131231167;
  public static final int ic_flex_round24x24 = 2131231168;
  public static final int ic_flex_square_24x24 = 2131231169;
  public static final int ic_floating_search_bar_small_circle = 2131231170;
  public static final int ic_foreground_logo = 2131231171;
  public static final int ic_gear = 2131231172;
  public static final int ic_generic_credit_card = 2131231173;
  public static final int ic_generic_round_error = 2131231174;
  public static final int ic_google_pay_method = 2131231175;
  public static final int ic_gray_user = 2131231176;
  public static final int ic_green_check = 2131231177;
  public static final int ic_help_blog = 2131231178;
  public static final int ic_help_call = 2131231179;
  public static final int ic_help_faq = 2131231180;
  public static final int ic_help_write = 2131231181;
  public static final int ic_home = 2131231182;
  public static final int ic_home_24dp = 2131231183;
  public static final int ic_icon_error = 2131231184;
  public static final int ic_indicator = 2131231185;
  public static final int ic_info = 2131231186;
  public static final int ic_info_base = 2131231187;
  public static final int ic_info_full = 2131231188;
  public static final int ic_info_small_green = 2131231189;
  public static final int ic_info_small_white = 2131231190;
  public static final int ic_info_status_opus = 2131231191;
  public static final int ic_interrogation = 2131231192;
  public static final int ic_keyboard_arrow_down_black_24dp = 2131231193;
  public static final int ic_keyboard_black_24dp = 2131231194;
  public static final int ic_last_update = 2131231195;
  public static final int ic_link = 2131231196;
  public static final int ic_location_24dp = 2131231197;
  public static final int ic_lock = 2131231198;
  public static final int ic_lock_grey_24dp = 2131231199;
  /**
   * The six ic_logo_ fields fill 2131231200 to 205. The 36dp icons sharing some of these names lie
   * elsewhere, exo at 154, rtl at 312, stl at 326 and stm at 327, so there is no fixed offset
   * between a logo and its 36dp icon.
   */
  public static final int ic_logo_bixi = 2131231200;
  public static final int ic_logo_citlanaudiere = 2131231201;
  public static final int ic_logo_exo = 2131231202;
  public static final int ic_logo_rtl = 2131231203;
  public static final int ic_logo_stl = 2131231204;
  public static final int ic_logo_stm = 2131231205;
  public static final int ic_m3_chip_check = 2131231206;
  public static final int ic_m3_chip_checked_circle = 2131231207;
  public static final int ic_m3_chip_close = 2131231208;
  public static final int ic_map_layers_24dp = 2131231209;
  /**
   * Selected marker forms are not a fixed step from their base: rem_selected (2131231221) and
   * shuttle_selected (225) are base plus one, while metro_selected (219) and train_selected (228)
   * are base plus two because metro_20dp (218) and train_map (227) sit in between.
   */
  public static final int ic_marker_bus = 2131231210;
  public static final int ic_marker_coffee = 2131231211;
  public static final int ic_marker_flag = 2131231212;
  public static final int ic_marker_gym = 2131231213;
  /**
   * The place markers use love (2131231216) where the bookmark icons use heart, and transit
   * markers interleave with them, so school (222), shop (223), work (229) and yoga (230) are not
   * adjacent to home (214).
   */
  public static final int ic_marker_home = 2131231214;
  public static final int ic_marker_location = 2131231215;
  public static final int ic_marker_love = 2131231216;
  public static final int ic_marker_metro = 2131231217;
  public static final int ic_marker_metro_20dp = 2131231218;
  public static final int ic_marker_metro_selected = 2131231219;
  public static final int ic_marker_rem = 2131231220;
  public static final int ic_marker_rem_selected = 2131231221;
  public static final int ic_marker_school = 2131231222;
  public static final int ic_marker_shop = 2131231223;
  public static final int ic_marker_shuttle = 2131231224;
  public static final int ic_marker_shuttle_selected = 2131231225;
  public static final int ic_marker_train = 2131231226;
  public static final int ic_marker_train_map = 2131231227;
  public static final int ic_marker_train_selected = 2131231228;
  public static final int ic_marker_work = 2131231229;
  public static final int ic_marker_yoga = 2131231230;
  public static final int ic_mastercard = 2131231231;
  public static final int ic_mc = 2131231232;
  public static final int ic_menu_fare_and_pricing = 2131231233;
  public static final int ic_menu_sale_point = 2131231234;
  public static final int ic_metro_36dp = 2131231235;
  /**
   * Eight milestone ids fill 2131231236 to 243 in name order: bike, bus, divider, metro, rem,
   * shuttle, train, walk. divider sits among the travel modes, so the modes alone are not one
   * contiguous run.
   */
  public static final int ic_milestone_bike = 2131231236;
  public static final int ic_milestone_bus = 2131231237;
  public static final int ic_milestone_divider = 2131231238;
  public static final int ic_milestone_metro = 2131231239;
  public static final int ic_milestone_rem = 2131231240;
  public static final int ic_milestone_shuttle = 2131231241;
  public static final int ic_milestone_train = 2131231242;
  public static final int ic_milestone_walk = 2131231243;
  public static final int ic_minus_tiny = 2131231244;
  public static final int ic_more_horz_black_24dp = 2131231245;
  public static final int ic_more_vertical_nopadding = 2131231246;
  public static final int ic_mtrl_checked_circle = 2131231247;
  public static final int ic_mtrl_chip_checked_black = 2131231248;
  public static final int ic_mtrl_chip_checked_circle = 2131231249;
  public static final int ic_mtrl_chip_close_circle = 2131231250;
  public static final int ic_my_location_24dp = 2131231251;
  public static final int ic_my_location_switch = 2131231252;
  public static final int ic_navigate_next_24dp = 2131231253;
  public static final int ic_nearby_sale_point = 2131231254;
  public static final int ic_nearby_sale_point_inverted = 2131231255;
  public static final int ic_nearby_switch = 2131231256;
  public static final int ic_new_version = 2131231257;
  public static final int ic_notification_flex_main_bell = 2131231258;
  public static final int ic_notification_flex_main_icon = 2131231259;
  public static final int ic_occasional = 2131231260;
  public static final int ic_occasional_card = 2131231261;
  public static final int ic_opus = 2131231262;
  public static final int ic_opus_card = 2131231263;
  public static final int ic_opus_fab = 2131231264;
  public static final int ic_opus_icon = 2131231265;
  public static final int ic_opus_mastercard = 2131231266;
  public static final int ic_opus_visa = 2131231267;
  public static final int ic_parking = 2131231268;
  /**
   * The seven ic_pertubation_ icons fill 2131231269 to 275; ic_perturbation at 276, with a
   * different spelling, follows directly and is its own field, so the two spellings are not
   * interchangeable.
   */
  public static final int ic_pertubation_accident = 2131231269;
  public static final int ic_pertubation_construction = 2131231270;
  public static final int ic_pertubation_maintenance = 2131231271;
  public static final int ic_pertubation_medical_emergency = 2131231272;
  public static final int ic_pertubation_police_activity = 2131231273;
  public static final int ic_pertubation_strike = 2131231274;
  public static final int ic_pertubation_weather = 2131231275;
  public static final int ic_perturbation = 2131231276;
  public static final int ic_phone_error = 2131231277;
  public static final int ic_phone_warning = 2131231278;
  /**
   * Seven pin icons fill 2131231279 to 285: bixi, bus, location, metro, rem, shuttle, train. The
   * bus, metro, rem, shuttle and train order repeats in the milestone, marker and stop groups, but
   * each group starts at its own number and includes extra names, so no single offset converts
   * between groups.
   */
  public static final int ic_pin_bixi = 2131231279;
  public static final int ic_pin_bus = 2131231280;
  public static final int ic_pin_location = 2131231281;
  public static final int ic_pin_metro = 2131231282;
  public static final int ic_pin_rem = 2131231283;
  public static final int ic_pin_shuttle = 2131231284;
  public static final int ic_pin_train = 2131231285;
  public static final int ic_place_24dp = 2131231286;
  public static final int ic_planner_arrival = 2131231287;
  public static final int ic_planner_departure = 2131231288;
  public static final int ic_planner_filter_chip_bike = 2131231289;
  public static final int ic_planner_filter_chip_bus = 2131231290;
  public static final int ic_plus = 2131231291;
  public static final int ic_plus_tiny = 2131231292;
  public static final int ic_position = 2131231293;
  public static final int ic_predicitve = 2131231294;
  public static final int ic_predictive_widget = 2131231295;
  public static final int ic_reading_card_currently_reading = 2131231296;
  public static final int ic_reading_card_succes = 2131231297;
  public static final int ic_real_time_traffic = 2131231298;
  public static final int ic_realtime = 2131231299;
  public static final int ic_realtime_available = 2131231300;
  public static final int ic_red_x = 2131231301;
  public static final int ic_reel_time = 2131231302;
  public static final int ic_refresh = 2131231303;
  public static final int ic_refresh_white = 2131231304;
  public static final int ic_refresh_widget = 2131231305;
  public static final int ic_remove_grey = 2131231306;
  public static final int ic_renew_fare = 2131231307;
  public static final int ic_reverse = 2131231308;
  public static final int ic_right_chevron = 2131231309;
  public static final int ic_right_ellipse = 2131231310;
  public static final int ic_round = 2131231311;
  public static final int ic_rtl_36dp = 2131231312;
  public static final int ic_sale_point = 2131231313;
  /**
   * The schedule icons bus 2131231314, metro 315 and train 317 surround ic_schedule_switch at 316,
   * so train is metro plus two here.
   */
  public static final int ic_schedule_bus = 2131231314;
  public static final int ic_schedule_metro = 2131231315;
  public static final int ic_schedule_switch = 2131231316;
  public static final int ic_schedule_train = 2131231317;
  public static final int ic_schedules = 2131231318;
  public static final int ic_search_16dp = 2131231319;
  public static final int ic_search_24dp = 2131231320;
  public static final int ic_search_black_24 = 2131231321;
  public static final int ic_selected_check = 2131231322;
  public static final int ic_simple_ticket = 2131231323;
  public static final int ic_splash_logo_12 = 2131231324;
  public static final int ic_star_black_24dp = 2131231325;
  public static final int ic_stl_36dp = 2131231326;
  public static final int ic_stm_36dp = 2131231327;
  /**
   * ic_stop_bus_24dp at 2131231328 is separated from the other stop icons by the four stop_info
   * ids at 329 to 332, so the metro, rem, shuttle and train stop icons form their own run at 333
   * to 336.
   */
  public static final int ic_stop_bus_24dp = 2131231328;
  public static final int ic_stop_info_bike_repair = 2131231329;
  public static final int ic_stop_info_car_sharing = 2131231330;
  public static final int ic_stop_info_electric_plug = 2131231331;
  public static final int ic_stop_info_parking = 2131231332;
  public static final int ic_stop_metro_24dp = 2131231333;
  public static final int ic_stop_rem_24dp = 2131231334;
  public static final int ic_stop_shuttle_24dp = 2131231335;
  public static final int ic_stop_train_24dp = 2131231336;
  public static final int ic_test_splash = 2131231337;
  public static final int ic_ticket = 2131231338;
  /**
   * Traffic levels 0 to 4 alternate with their _white forms from 2131231339 to 348, so level n is
   * ic_traffic_0 + 2n and its white form is one higher. For n = 3 that gives 2131231339 + 6 =
   * 2131231345, ic_traffic_3, and 346 for ic_traffic_3_white; the arithmetic depends on this exact
   * interleaving.
   */
  public static final int ic_traffic_0 = 2131231339;
  public static final int ic_traffic_0_white = 2131231340;
  public static final int ic_traffic_1 = 2131231341;
  public static final int ic_traffic_1_white = 2131231342;
  public static final int ic_traffic_2 = 2131231343;
  public static final int ic_traffic_2_white = 2131231344;
  public static final int ic_traffic_3 = 2131231345;
  public static final int ic_traffic_3_white = 2131231346;
  public static final int ic_traffic_4 = 2131231347;
  public static final int ic_traffic_4_white = 2131231348;
  public static final int ic_train = 2131231349;
  public static final int ic_train_36dp = 2131231350;
  public static final int ic_train_widget = 2131231351;
  public static final int ic_turn_right = 2131231352;
  public static final int ic_tuto_address = 2131231353;
  public static final int ic_tutorial = 2131231354;
  public static final int ic_update_black_24px = 2131231355;
  public static final int ic_user = 2131231356;
  public static final int ic_visa = 2131231357;
  public static final int ic_warning = 2131231358;
  public static final int ic_warning_24dp = 2131231359;
  public static final int ic_warning_error = 2131231360;
  public static final int ic_wheel_chair = 2131231361;
  public static final int ic_widget_warning_24dp = 2131231362;
  public static final int icon_background = 2131231363;
  public static final int icon_travaux = 2131231364;
  public static final int icon_travaux_border = 2131231365;
  public static final int launch_screen = 2131231366;
  public static final int launch_screen_logo = 2131231367;
  public static final int loading_icon = 2131231368;
  public static final int logo_artm = 2131231369;
  /**
   * The m3_ fields cover 2131231370 to 380, eleven ids. Their avd hide/show pair (370/371) and
   * password eye (373) are different numbers from avd_hide_password/avd_show_password
   * (2131230855/856) and design_password_eye (978), so the two sets cannot be swapped by value.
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
  public static final int main_chrono_button = 2131231381;
  /**
   * The keyboard arrows run left 2131231386, next 387, previous 388, right 389, then the menu
   * arrows down 390 and up 391; name order puts next before previous, so next is not right plus
   * anything and previous is not left plus anything.
   */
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
   * The ten mtrl_checkbox_button fields take 2131231394 to 403. Transition forms are named by
   * start and end state, and the indeterminate ones (397, 399, 400, 402) are interleaved with the
   * checked and unchecked ones in name order.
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
  /**
   * The ten mtrl_switch_thumb ids fill 2131231417 to 426, followed by the track at 427 and its
   * decoration at 428. Word order in a name picks a different id: checked_pressed is 419 while
   * pressed_checked is 422, and checked_unchecked is 420 while unchecked_checked is 425.
   */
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
  public static final int my_location_background = 2131231430;
  public static final int navigation_empty_icon = 2131231431;
  public static final int nfc_not_available = 2131231432;
  public static final int nfc_reading_card = 2131231433;
  public static final int nfc_reading_not_available_offline = 2131231434;
  public static final int notif_icon = 2131231435;
  /**
   * The notification backgrounds run 2131231436 to 448; in both the low pair (low_normal 439,
   * low_pressed 440) and the plain pair (normal 441, normal_pressed 442) the pressed form is one
   * above the rest form.
   */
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
  public static final int pastille = 2131231450;
  public static final int pay_button_generic_background_dark = 2131231451;
  public static final int pay_button_generic_background_light = 2131231452;
  public static final int pay_button_generic_background_mask_dark = 2131231453;
  public static final int pay_button_generic_background_mask_light = 2131231454;
  public static final int pay_with_googlepay_button_content = 2131231455;
  public static final int pin = 2131231456;
  /**
   * The pin_bixi_ numbers sort as text, not as quantities: 0, 100, 25, 5, 50, 75, 95, then
   * innactive at 2131231471. Electric forms are mostly the plain id plus one, such as 25 at 461
   * and 25_electric at 462, but 5 breaks this: pin_bixi_5 is 463 while pin_bixi_5_electric is 466,
   * after 50 and 50_electric. Mapping a level to a pin therefore has to name each field.
   */
  public static final int pin_bixi_0 = 2131231457;
  public static final int pin_bixi_0_electric = 2131231458;
  public static final int pin_bixi_100 = 2131231459;
  public static final int pin_bixi_100_electric = 2131231460;
  public static final int pin_bixi_25 = 2131231461;
  public static final int pin_bixi_25_electric = 2131231462;
  public static final int pin_bixi_5 = 2131231463;
  public static final int pin_bixi_50 = 2131231464;
  public static final int pin_bixi_50_electric = 2131231465;
  public static final int pin_bixi_5_electric = 2131231466;
  public static final int pin_bixi_75 = 2131231467;
  public static final int pin_bixi_75_electric = 2131231468;
  public static final int pin_bixi_95 = 2131231469;
  public static final int pin_bixi_95_electric = 2131231470;
  public static final int pin_bixi_innactive = 2131231471;
  /**
   * Each pin_bixi_small_ field is its full-size pin_bixi_ counterpart plus 15, because both sets
   * list the same fifteen names in the same order: pin_bixi_0 2131231457 against small_0 472,
   * 5_electric 466 against small_5_electric 481, innactive 471 against small_innactive 486.
   */
  public static final int pin_bixi_small_0 = 2131231472;
  public static final int pin_bixi_small_0_electric = 2131231473;
  public static final int pin_bixi_small_100 = 2131231474;
  public static final int pin_bixi_small_100_electric = 2131231475;
  public static final int pin_bixi_small_25 = 2131231476;
  public static final int pin_bixi_small_25_electric = 2131231477;
  public static final int pin_bixi_small_5 = 2131231478;
  public static final int pin_bixi_small_50 = 2131231479;
  public static final int pin_bixi_small_50_electric = 2131231480;
  public static final int pin_bixi_small_5_electric = 2131231481;
  public static final int pin_bixi_small_75 = 2131231482;
  public static final int pin_bixi_small_75_electric = 2131231483;
  public static final int pin_bixi_small_95 = 2131231484;
  public static final int pin_bixi_small_95_electric = 2131231485;
  public static final int pin_bixi_small_innactive = 2131231486;
  /**
   * The meltario and flex pins share a big, electric, small layout, so each flex id is the
   * meltario one plus three: big 2131231487 against 490, electric 488 against 491, small 489
   * against 492. pin_small_innactive_electric at 497 stands outside the pin_bixi_small_ set
   * despite the similar name.
   */
  public static final int pin_meltario_big = 2131231487;
  public static final int pin_meltario_electric = 2131231488;
  public static final int pin_meltario_small = 2131231489;
  public static final int pin_flex_big = 2131231490;
  public static final int pin_flex_electric = 2131231491;
  public static final int pin_flex_small = 2131231492;
  /**
   * pin_realtime_bus_stm (2131231494) sits between pin_realtime_bus (493) and pin_realtime_train
   * (495), so train is bus plus two.
   */
  public static final int pin_realtime_bus = 2131231493;
  public static final int pin_realtime_bus_stm = 2131231494;
  public static final int pin_realtime_train = 2131231495;
  public static final int pin_sale_point = 2131231496;
  public static final int pin_small_innactive_electric = 2131231497;
  public static final int progressbar_booking = 2131231498;
  /**
   * read_card_instruction (2131231499) and reading_card_instruction (501) are separate ids whose
   * names differ only in read versus reading; reading_card_currently_reading (500) is also
   * distinct from ic_reading_card_currently_reading (296).
   */
  public static final int read_card_instruction = 2131231499;
  public static final int reading_card_currently_reading = 2131231500;
  public static final int reading_card_instruction = 2131231501;
  public static final int review_no = 2131231502;
  public static final int review_yes = 2131231503;
  /**
   * Each ripple_background_item_suggestion_ id is its background_item_suggestion_ id plus 625,
   * since both groups list bottom, middle, solo and top in that order. The floating search bar
   * pair does not follow that offset: 2131231504 against 2131230875 is a difference of 629.
   */
  public static final int ripple_background_floating_search_bar = 2131231504;
  public static final int ripple_background_item_suggestion_bottom = 2131231505;
  public static final int ripple_background_item_suggestion_middle = 2131231506;
  public static final int ripple_background_item_suggestion_solo = 2131231507;
  public static final int ripple_background_item_suggestion_top = 2131231508;
  public static final int ripple_btn_background = 2131231509;
  public static final int ripple_btn_background_outline = 2131231510;
  public static final int ripple_btn_background_red = 2131231511;
  public static final int ripple_hollow_btn_background_outline = 2131231512;
  public static final int ripple_hollow_btn_background_outline_disabled = 2131231513;
  public static final int ripple_primary_background_button = 2131231514;
  /**
   * round_background_primary and its disabled and enabled forms repeat the base, base plus one,
   * base plus two layout at 2131231515 to 517; round_primary_background_button (519) is a
   * different field from ripple_primary_background_button (514).
   */
  public static final int round_background_primary = 2131231515;
  public static final int round_background_primary_disabled = 2131231516;
  public static final int round_background_primary_enabled = 2131231517;
  public static final int round_green_box = 2131231518;
  public static final int round_primary_background_button = 2131231519;
  public static final int rounded_corners = 2131231520;
  public static final int route_shortname_background = 2131231521;
  /**
   * selected_dot (2131231522) is 548 above default_dot (2131230974), so neither can be derived
   * from the other.
   */
  public static final int selected_dot = 2131231522;
  public static final int shadow = 2131231523;
  public static final int side_tracker_dot = 2131231524;
  public static final int side_tracker_splitter = 2131231525;
  public static final int spinner_background = 2131231526;
  public static final int spinner_background_popupbackground = 2131231527;
  /**
   * The four splash_ fields run artm 2131231528, background 529, logos 530 and screen_background
   * 531; splash_background and splash_screen_background are separate ids, as is splash_artm from
   * logo_artm at 369.
   */
  public static final int splash_artm = 2131231528;
  public static final int splash_background = 2131231529;
  public static final int splash_logos = 2131231530;
  public static final int splash_screen_background = 2131231531;
  public static final int stm = 2131231532;
  /**
   * The stripe_ prefix spans 2131231533 to 589, 57 consecutive ids.
   */
  public static final int stripe_card_progress_background = 2131231533;
  public static final int stripe_google_pay_mark = 2131231534;
  public static final int stripe_ic_add_black_32dp = 2131231535;
  public static final int stripe_ic_add_circle = 2131231536;
  /**
   * For amex, diners, discover, jcb, mastercard, unionpay and visa, the _template_32 field is the
   * brand id plus one, for example stripe_ic_visa at 2131231583 and its template at 584. The cvc
   * and error icons form their own pairs, each followed by an _amex form: cvc 562/563 and error
   * 568/569.
   */
  public static final int stripe_ic_amex = 2131231537;
  public static final int stripe_ic_amex_template_32 = 2131231538;
  public static final int stripe_ic_bank = 2131231539;
  /**
   * The bank icons run from stripe_ic_bank at 2131231539 to stripe_ic_bank_uob at 558, twenty ids;
   * bank_error (545) and bank_generic (546) sit among the named banks in name order rather than at
   * either end.
   */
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
  /**
   * The four stripe_paymentsheet_ backgrounds take 2131231585 to 588, with the buy button
   * confirmed form (586) before its default form (587).
   */
  public static final int stripe_paymentsheet_add_card_bg = 2131231585;
  public static final int stripe_paymentsheet_buy_button_confirmed_background = 2131231586;
  public static final int stripe_paymentsheet_buy_button_default_background = 2131231587;
  public static final int stripe_paymentsheet_paymentmethod_item_background = 2131231588;
  public static final int stripe_simple_button_background = 2131231589;
  public static final int tab_selector = 2131231590;
  public static final int test_level_drawable = 2131231591;
  public static final int text_input_background = 2131231592;
  public static final int three_dot_vertical = 2131231593;
  /**
   * The tooltip frames put dark at 2131231594 and light at 595, the same dark-then-light order as
   * the gpay logos and generic pay buttons.
   */
  public static final int tooltip_frame_dark = 2131231594;
  public static final int tooltip_frame_light = 2131231595;
  public static final int top_bottomsheet_background = 2131231596;
  public static final int train = 2131231597;
  public static final int transit_fare_empty_list = 2131231598;
  /**
   * Six tutorial_ ids fill 2131231599 to 604; tutorial_favoris (599) and tutorial_favourites (600)
   * are two separate fields with separate numbers.
   */
  public static final int tutorial_favoris = 2131231599;
  public static final int tutorial_favourites = 2131231600;
  public static final int tutorial_navigate = 2131231601;
  public static final int tutorial_perturbations = 2131231602;
  public static final int tutorial_realtime = 2131231603;
  public static final int tutorial_widgets = 2131231604;
  public static final int vertical_line_plain = 2131231605;
  public static final int visa = 2131231606;
  public static final int widget_background_layout = 2131231607;
  /**
   * Highest value in the table: 2131230769 + 839 = 2131231608, which confirms 840 fields with no
   * gaps or repeats. It is 16,252,039 below Integer.MAX_VALUE, so every value is a positive int
   * and ordinary signed comparison and sorting put them in declaration order.
   */
  public static final int widget_preview = 2131231608;

  /**
   * The sole constructor is private and empty, so no code outside the class can create an
   * instance; all use goes through the static fields, and reading a constant field does not by
   * itself trigger initialisation of this class.
   */
  private DrawableIds() {
  }
}
