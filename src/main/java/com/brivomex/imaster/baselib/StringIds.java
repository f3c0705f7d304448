/*
 * Holds int constants that other classes, such as BaseActivity, pass to
 * getResources().getString(). Most are compile-time constants, so javac copies their values into
 * the classes that read them. The five fields assigned in the static block are not constant
 * expressions, so callers read those fields at runtime, which first runs this class's static
 * initializer. Nothing else runs here.
 */
package com.brivomex.imaster.baselib;

/**
 * Declared final, so it cannot be subclassed; every member that carries data is static.
 */
public final class StringIds {


    /**
     * Public no-argument constructor; an instance has no state of its own, because every field is
     * static.
     */
    public StringIds() {
    }

    /**
     * Initialized inline with a literal, so a class compiled against this field keeps the old
     * value after the literal changes, until that class is recompiled too.
     */
    public final static int abc_action_bar_home_description = 2131689621;
    public final static int abc_action_bar_up_description = 2131689622;
    public final static int abc_action_menu_overflow_description = 2131689623;
    public final static int abc_action_mode_done = 2131689624;
    public final static int abc_activity_chooser_view_see_all = 2131689625;
    public final static int abc_activitychooserview_choose_application = 2131689626;
    public final static int abc_capital_off = 2131689627;
    public final static int abc_capital_on = 2131689628;
    public final static int abc_font_family_body_1_material = 2131689629;
    public final static int abc_font_family_body_2_material = 2131689630;
    public final static int abc_font_family_button_material = 2131689631;
    public final static int abc_font_family_caption_material = 2131689632;
    public final static int abc_font_family_display_1_material = 2131689633;
    public final static int abc_font_family_display_2_material = 2131689634;
    public final static int abc_font_family_display_3_material = 2131689635;
    public final static int abc_font_family_display_4_material = 2131689636;
    public final static int abc_font_family_headline_material = 2131689637;
    public final static int abc_font_family_menu_material = 2131689638;
    public final static int abc_font_family_subhead_material = 2131689639;
    public final static int abc_font_family_title_material = 2131689640;
    public final static int abc_search_hint = 2131689641;
    public final static int abc_searchview_description_clear = 2131689642;
    public final static int abc_searchview_description_query = 2131689643;
    public final static int abc_searchview_description_search = 2131689644;
    public final static int abc_searchview_description_submit = 2131689645;
    public final static int abc_searchview_description_voice = 2131689646;
    public final static int abc_shareactionprovider_share_with = 2131689647;
    public final static int abc_shareactionprovider_share_with_application = 2131689648;
    public final static int abc_toolbar_collapse_description = 2131689649;
    public final static int app_name = 2131689670;
    public final static int appbar_scrolling_view_behavior = 2131689675;
    public final static int base_add_success = 2131689691;
    public final static int base_add_success_done = 2131689692;
    public final static int base_content_not_null = 2131689693;
    public final static int base_dialog_cancel = 2131689694;
    public final static int base_dialog_compressing = 2131689695;
    public final static int base_dialog_picture = 2131689696;
    public final static int base_dialog_video = 2131689697;
    public final static int base_handle_failed = 2131689698;
    public final static int base_handle_success = 2131689699;
    public final static int base_load_data_fail_try_again = 2131689700;
    /**
     * A blank static final field; the static block below gives it its value. It cannot be used in
     * a switch case label, because it is not a compile-time constant.
     */
    public final static int base_none_data;
    public final static int base_none_data_collection = 2131689702;
    /**
     * Also blank and filled in by the static block, so the same runtime-read rule as
     * base_none_data applies.
     */
    public final static int base_none_search_data;
    public final static int base_str_skip = 2131689704;
    /**
     * BaseActivity.onCreate reads this field to build the tip shown by exit(); that read is a
     * runtime field access, not an inlined value.
     */
    public final static int base_toast_exit_app;
    public final static int base_toast_input_content = 2131689706;
    public final static int base_toast_modify_success = 2131689707;
    /**
     * Blank final, so its value lives in the static block and not on this declaration.
     */
    public final static int base_toast_network_error;
    public final static int base_view_tag_business = 2131689709;
    public final static int base_view_tag_confirmed = 2131689710;
    public final static int base_view_tag_declined = 2131689711;
    public final static int base_view_tag_im = 2131689712;
    public final static int base_view_tag_notice = 2131689713;
    public final static int base_view_tag_to_be_confirm = 2131689714;
    public final static int bottom_sheet_behavior = 2131689805;
    public final static int character_counter_pattern = 2131689877;
    public final static int gift_app = 2131690170;
    public final static int password_toggle_content_description = 2131690656;
    public final static int path_password_eye = 2131690657;
    public final static int path_password_eye_mask_strike_through = 2131690658;
    public final static int path_password_eye_mask_visible = 2131690659;
    public final static int path_password_strike_through = 2131690660;
    public final static int search_menu_title = 2131690820;
    public final static int share_cancel = 2131690874;
    public final static int share_copy = 2131690875;
    public final static int share_monments = 2131690877;
    public final static int share_wechat = 2131690878;
    public final static int ssl_error_cancel = 2131690897;
    public final static int ssl_error_confirm = 2131690898;
    public final static int ssl_error_title = 2131690899;
    public final static int status_bar_notification_info_overflow = 2131690901;
    public final static int submit_data_error_try_again = 2131690973;
    /**
     * The last field without an inline value; the static block must assign it, or compilation
     * fails for a blank static final.
     */
    public final static int toast_none_network;

    static {
        // Runs once when the class initializes, and Java requires each blank static final to be
        // assigned exactly once here.
        base_none_data = 2131689701;
        base_none_search_data = 2131689703;
        base_toast_exit_app = 2131689705;
        base_toast_network_error = 2131689708;
        toast_none_network = 2131691092;
    }

}
