package com.scwang.smart.refresh.header.classics;


public final class R$animator {

    /**
     * Like every field here this is public and not final, so any code may overwrite it, and all
     * later readers get the new number.
     */
    public static int design_appbar_state_list_animator;
    public static int design_fab_hide_motion_spec;
    public static int design_fab_show_motion_spec;
    public static int fragment_close_enter;
    public static int fragment_close_exit;
    public static int fragment_fade_enter;
    public static int fragment_fade_exit;
    public static int fragment_open_enter;
    public static int fragment_open_exit;
    public static int m3_appbar_state_list_animator;
    public static int m3_btn_elevated_btn_state_list_anim;
    public static int m3_btn_state_list_anim;
    public static int m3_card_elevated_state_list_anim;
    public static int m3_card_state_list_anim;
    public static int m3_chip_state_list_anim;
    public static int m3_elevated_chip_state_list_anim;
    public static int m3_extended_fab_change_size_collapse_motion_spec;
    public static int m3_extended_fab_change_size_expand_motion_spec;
    public static int m3_extended_fab_hide_motion_spec;
    public static int m3_extended_fab_show_motion_spec;
    public static int m3_extended_fab_state_list_animator;
    public static int mtrl_btn_state_list_anim;
    public static int mtrl_btn_unelevated_state_list_anim;
    public static int mtrl_card_state_list_anim;
    public static int mtrl_chip_state_list_anim;
    public static int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static int mtrl_extended_fab_change_size_expand_motion_spec;
    public static int mtrl_extended_fab_hide_motion_spec;
    public static int mtrl_extended_fab_show_motion_spec;
    public static int mtrl_extended_fab_state_list_animator;
    public static int mtrl_fab_hide_motion_spec;
    public static int mtrl_fab_show_motion_spec;
    public static int mtrl_fab_transformation_sheet_collapse_spec;
    public static int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // The first twenty-one assignments rise by one, from 2130837506 for
        // design_appbar_state_list_animator to 2130837526 for m3_extended_fab_state_list_animator.
        // The order of the lines is free, because none of them reads another field.
        R$animator.design_appbar_state_list_animator = 2130837506;
        R$animator.design_fab_hide_motion_spec = 2130837507;
        R$animator.design_fab_show_motion_spec = 2130837508;
        R$animator.fragment_close_enter = 2130837509;
        R$animator.fragment_close_exit = 2130837510;
        R$animator.fragment_fade_enter = 2130837511;
        R$animator.fragment_fade_exit = 2130837512;
        R$animator.fragment_open_enter = 2130837513;
        R$animator.fragment_open_exit = 2130837514;
        R$animator.m3_appbar_state_list_animator = 2130837515;
        R$animator.m3_btn_elevated_btn_state_list_anim = 2130837516;
        R$animator.m3_btn_state_list_anim = 2130837517;
        R$animator.m3_card_elevated_state_list_anim = 2130837518;
        R$animator.m3_card_state_list_anim = 2130837519;
        R$animator.m3_chip_state_list_anim = 2130837520;
        R$animator.m3_elevated_chip_state_list_anim = 2130837521;
        R$animator.m3_extended_fab_change_size_collapse_motion_spec = 2130837522;
        R$animator.m3_extended_fab_change_size_expand_motion_spec = 2130837523;
        R$animator.m3_extended_fab_hide_motion_spec = 2130837524;
        R$animator.m3_extended_fab_show_motion_spec = 2130837525;
        R$animator.m3_extended_fab_state_list_animator = 2130837526;
        // The sequence jumps here from 2130837526 to 2130837531, then rises by one again to
        // 2130837543, so a field's position in this list cannot be turned into its value by a
        // fixed formula.
        R$animator.mtrl_btn_state_list_anim = 2130837531;
        R$animator.mtrl_btn_unelevated_state_list_anim = 2130837532;
        R$animator.mtrl_card_state_list_anim = 2130837533;
        R$animator.mtrl_chip_state_list_anim = 2130837534;
        R$animator.mtrl_extended_fab_change_size_collapse_motion_spec = 2130837535;
        R$animator.mtrl_extended_fab_change_size_expand_motion_spec = 2130837536;
        R$animator.mtrl_extended_fab_hide_motion_spec = 2130837537;
        R$animator.mtrl_extended_fab_show_motion_spec = 2130837538;
        R$animator.mtrl_extended_fab_state_list_animator = 2130837539;
        R$animator.mtrl_fab_hide_motion_spec = 2130837540;
        R$animator.mtrl_fab_show_motion_spec = 2130837541;
        R$animator.mtrl_fab_transformation_sheet_collapse_spec = 2130837542;
        // All thirty-four assigned values are distinct, so no two fields in this class share an
        // identifier.
        R$animator.mtrl_fab_transformation_sheet_expand_spec = 2130837543;
    }

    /**
     * The constructor does nothing; instances hold no data, because all fields are static.
     */
    public R$animator() {
    }
}
