/*
 * Holds int identifiers for animation and interpolator entries as public static final fields. The
 * values rise in step with the alphabetical order of the names. Callers read the fields directly;
 * the class has no state or behaviour beyond these values.
 */
package app.resources;

public final class AnimationResources {
	/**
	 * Fields given a literal value here are compile-time constants, so the Java compiler copies
	 * the number into every class that reads them. Changing one of these values means recompiling
	 * those readers too.
	 */
	public static final int abc_fade_in = 2130771968;
	public static final int abc_fade_out = 2130771969;
	public static final int abc_grow_fade_in_from_bottom = 2130771970;
	public static final int abc_popup_enter = 2130771971;
	public static final int abc_popup_exit = 2130771972;
	public static final int abc_shrink_fade_out_from_bottom = 2130771973;
	public static final int abc_slide_in_bottom = 2130771974;
	public static final int abc_slide_in_top = 2130771975;
	public static final int abc_slide_out_bottom = 2130771976;
	public static final int abc_slide_out_top = 2130771977;
	public static final int abc_tooltip_enter = 2130771978;
	public static final int abc_tooltip_exit = 2130771979;
	/**
	 * No two fields share a value, so each number maps back to exactly one name in this class; for
	 * example abc_fade_in is 2130771968 and abc_fade_out is one more, 2130771969.
	 */
	public static final int anim_bounce = 2130771980;
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;
	public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
	public static final int design_bottom_sheet_slide_in = 2130771993;
	public static final int design_bottom_sheet_slide_out = 2130771994;
	public static final int design_snackbar_in = 2130771995;
	public static final int design_snackbar_out = 2130771996;
	/**
	 * Values are not consecutive across the class: design_snackbar_out is 2130771996 and this
	 * entry is 2130771999, so code must not derive a field's value from its position.
	 */
	public static final int fragment_animation_slide_bottom_to_top_enter = 2130771999;
	public static final int fragment_animation_slide_bottom_to_top_leave = 2130772000;
	public static final int fragment_animation_slide_left_to_right_enter = 2130772001;
	public static final int fragment_animation_slide_left_to_right_leave = 2130772002;
	public static final int fragment_animation_slide_popup_enter = 2130772003;
	public static final int fragment_animation_slide_popup_leave = 2130772004;
	public static final int fragment_animation_slide_right_to_left_enter = 2130772005;
	public static final int fragment_animation_slide_right_to_left_leave = 2130772006;
	/**
	 * These two are blank finals assigned in the static block below, so they are not compile-time
	 * constants. Readers fetch them at run time, which first initializes this class, and a change
	 * here takes effect without recompiling readers.
	 */
	public static final int fragment_animation_slide_top_to_bottom_enter;
	public static final int fragment_animation_slide_top_to_bottom_leave;
	public static final int fragment_fast_out_extra_slow_in = 2130772009;
	public static final int item_animation_fall_down = 2130772010;
	public static final int layout_animation_fall_down = 2130772011;
	/**
	 * Interpolator entries share the same ascending sequence as the animations, continuing from
	 * 2130772013.
	 */
	public static final int linear_indeterminate_line1_head_interpolator = 2130772013;
	public static final int linear_indeterminate_line1_tail_interpolator = 2130772014;
	public static final int linear_indeterminate_line2_head_interpolator = 2130772015;
	public static final int linear_indeterminate_line2_tail_interpolator = 2130772016;
	public static final int m3_bottom_sheet_slide_in = 2130772017;
	public static final int m3_bottom_sheet_slide_out = 2130772018;
	public static final int m3_motion_fade_enter = 2130772019;
	public static final int m3_motion_fade_exit = 2130772020;
	public static final int m3_side_sheet_enter_from_left = 2130772021;
	public static final int m3_side_sheet_enter_from_right = 2130772022;
	public static final int m3_side_sheet_exit_to_left = 2130772023;
	public static final int m3_side_sheet_exit_to_right = 2130772024;
	public static final int mtrl_bottom_sheet_slide_in = 2130772025;
	public static final int mtrl_bottom_sheet_slide_out = 2130772026;
	public static final int mtrl_card_lowers_interpolator = 2130772027;
	public static final int nav_default_enter_anim = 2130772028;
	public static final int nav_default_exit_anim = 2130772029;
	public static final int nav_default_pop_enter_anim = 2130772030;
	public static final int nav_default_pop_exit_anim = 2130772031;
	/**
	 * The sequence ends here at 2130772037, the largest value in the class.
	 */
	public static final int stripe_card_widget_progress_fade_in = 2130772034;
	public static final int stripe_card_widget_progress_fade_out = 2130772035;
	public static final int stripe_paymentsheet_transition_fade_in = 2130772036;
	public static final int stripe_paymentsheet_transition_fade_out = 2130772037;

	static {
		// Java requires each blank static final to be assigned exactly once before initialization
		// ends, so removing either line is a compile error. The values, 2130772007 and 2130772008,
		// fall between the right_to_left pair and fragment_fast_out_extra_slow_in.
		fragment_animation_slide_top_to_bottom_enter = 2130772007;
		fragment_animation_slide_top_to_bottom_leave = 2130772008;
	}

	/**
	 * The private constructor and the final modifier stop the class from being instantiated or
	 * subclassed, so it only holds values.
	 */
	private AnimationResources() {
	}
}
