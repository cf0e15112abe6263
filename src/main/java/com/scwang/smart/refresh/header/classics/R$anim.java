/*
 * Publishes a table of named int identifiers for animation entries as public static fields of a
 * final class, all filled in by one static initializer. Callers read a field by name, such as
 * R$anim.abc_fade_in, and get its number; nothing here computes, checks or looks anything up. No
 * call order is needed, because the JVM runs the static block before the first outside read. The
 * fields are not final, so readers fetch the current value from this class at run time instead of
 * having it fixed into their own code.
 */
package com.scwang.smart.refresh.header.classics;


public final class R$anim {

    /**
     * Each field holds 0 only until the static block below assigns it; the JVM initializes the
     * class on the first access from outside, so outside callers see the assigned number rather
     * than 0.
     */
    public static int abc_fade_in;
    public static int abc_fade_out;
    public static int abc_grow_fade_in_from_bottom;
    public static int abc_popup_enter;
    public static int abc_popup_exit;
    public static int abc_shrink_fade_out_from_bottom;
    public static int abc_slide_in_bottom;
    public static int abc_slide_in_top;
    public static int abc_slide_out_bottom;
    public static int abc_slide_out_top;
    public static int abc_tooltip_enter;
    public static int abc_tooltip_exit;
    public static int btn_checkbox_to_checked_box_inner_merged_animation;
    public static int btn_checkbox_to_checked_box_outer_merged_animation;
    public static int btn_checkbox_to_checked_icon_null_animation;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation;
    public static int btn_checkbox_to_unchecked_icon_null_animation;
    public static int btn_radio_to_off_mtrl_dot_group_animation;
    public static int btn_radio_to_off_mtrl_ring_outer_animation;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation;
    public static int btn_radio_to_on_mtrl_dot_group_animation;
    public static int btn_radio_to_on_mtrl_ring_outer_animation;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation;
    public static int design_bottom_sheet_slide_in;
    public static int design_bottom_sheet_slide_out;
    public static int design_snackbar_in;
    public static int design_snackbar_out;
    public static int fragment_fast_out_extra_slow_in;
    public static int linear_indeterminate_line1_head_interpolator;
    public static int linear_indeterminate_line1_tail_interpolator;
    public static int linear_indeterminate_line2_head_interpolator;
    public static int linear_indeterminate_line2_tail_interpolator;
    public static int m3_bottom_sheet_slide_in;
    public static int m3_bottom_sheet_slide_out;
    public static int m3_motion_fade_enter;
    public static int m3_motion_fade_exit;
    public static int m3_side_sheet_enter_from_left;
    public static int m3_side_sheet_enter_from_right;
    public static int m3_side_sheet_exit_to_left;
    public static int m3_side_sheet_exit_to_right;
    public static int mtrl_bottom_sheet_slide_in;
    public static int mtrl_bottom_sheet_slide_out;
    public static int mtrl_card_lowers_interpolator;

    static {

        // No assignment reads another field, so the order of these lines changes no result; the
        // first run climbs by one, from 2130771968 for abc_fade_in to 2130771979 for
        // abc_tooltip_exit.
        R$anim.abc_fade_in = 2130771968;
        R$anim.abc_fade_out = 2130771969;
        R$anim.abc_grow_fade_in_from_bottom = 2130771970;
        R$anim.abc_popup_enter = 2130771971;
        R$anim.abc_popup_exit = 2130771972;
        R$anim.abc_shrink_fade_out_from_bottom = 2130771973;
        R$anim.abc_slide_in_bottom = 2130771974;
        R$anim.abc_slide_in_top = 2130771975;
        R$anim.abc_slide_out_bottom = 2130771976;
        R$anim.abc_slide_out_top = 2130771977;
        R$anim.abc_tooltip_enter = 2130771978;
        R$anim.abc_tooltip_exit = 2130771979;
        // The values skip from 2130771979 to 2130771983 here, and from 2130771998 to 2130772001
        // before fragment_fast_out_extra_slow_in, so no field's value can be worked out by adding
        // an offset to another field's value.
        R$anim.btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
        R$anim.btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
        R$anim.btn_checkbox_to_checked_icon_null_animation = 2130771985;
        R$anim.btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
        R$anim.btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
        R$anim.btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
        R$anim.btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
        R$anim.btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
        R$anim.btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
        R$anim.btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
        R$anim.btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
        R$anim.btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
        R$anim.design_bottom_sheet_slide_in = 2130771995;
        R$anim.design_bottom_sheet_slide_out = 2130771996;
        R$anim.design_snackbar_in = 2130771997;
        R$anim.design_snackbar_out = 2130771998;
        R$anim.fragment_fast_out_extra_slow_in = 2130772001;
        R$anim.linear_indeterminate_line1_head_interpolator = 2130772002;
        R$anim.linear_indeterminate_line1_tail_interpolator = 2130772003;
        R$anim.linear_indeterminate_line2_head_interpolator = 2130772004;
        R$anim.linear_indeterminate_line2_tail_interpolator = 2130772005;
        R$anim.m3_bottom_sheet_slide_in = 2130772006;
        R$anim.m3_bottom_sheet_slide_out = 2130772007;
        R$anim.m3_motion_fade_enter = 2130772008;
        R$anim.m3_motion_fade_exit = 2130772009;
        R$anim.m3_side_sheet_enter_from_left = 2130772010;
        R$anim.m3_side_sheet_enter_from_right = 2130772011;
        R$anim.m3_side_sheet_exit_to_left = 2130772012;
        R$anim.m3_side_sheet_exit_to_right = 2130772013;
        R$anim.mtrl_bottom_sheet_slide_in = 2130772014;
        R$anim.mtrl_bottom_sheet_slide_out = 2130772015;
        // The highest value in this class, 2130772016, is below every value in the animator and
        // drawable tables, so the three ranges do not overlap.
        R$anim.mtrl_card_lowers_interpolator = 2130772016;
    }

    /**
     * Instances carry no state, since every member is static; all reads go through the class name.
     */
    public R$anim() {
    }
}
