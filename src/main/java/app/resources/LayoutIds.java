/*
 * Holds a fixed table of named int identifiers as public static final fields of a final class,
 * which callers read through the class name. Most fields are compile-time constants that the Java
 * compiler copies into each class that reads them. Two are blank finals set in the static block at
 * the end, so reads of those go through the field at run time and load this class first. Values
 * rise in declaration order, from 2131427328 at the top to 2131427917 at the bottom, and no value
 * repeats.
 */
package app.resources;

public final class LayoutIds {

  /**
   * The first 27 fields run from 2131427328 to 2131427354, each one above the field before it.
   * Further down the table skips values, so no identifier can be worked out from another by adding
   * an offset.
   */
  public static final int abc_action_bar_title_item = 2131427328;

  public static final int abc_action_bar_up_container = 2131427329;

  public static final int abc_action_menu_item_layout = 2131427330;

  public static final int abc_action_menu_layout = 2131427331;

  public static final int abc_action_mode_bar = 2131427332;

  public static final int abc_action_mode_close_item_material = 2131427333;

  public static final int abc_activity_chooser_view = 2131427334;

  public static final int abc_activity_chooser_view_list_item = 2131427335;

  public static final int abc_alert_dialog_button_bar_material = 2131427336;

  public static final int abc_alert_dialog_material = 2131427337;

  public static final int abc_alert_dialog_title_material = 2131427338;

  public static final int abc_dialog_title_material = 2131427339;

  public static final int abc_expanded_menu_layout = 2131427340;

  public static final int abc_list_menu_item_checkbox = 2131427341;

  public static final int abc_list_menu_item_icon = 2131427342;

  public static final int abc_list_menu_item_layout = 2131427343;

  public static final int abc_list_menu_item_radio = 2131427344;

  public static final int abc_popup_menu_header_item_layout = 2131427345;

  public static final int abc_popup_menu_item_layout = 2131427346;

  public static final int abc_screen_content_include = 2131427347;

  public static final int abc_screen_simple = 2131427348;

  public static final int abc_screen_simple_overlay_action_mode = 2131427349;

  public static final int abc_screen_toolbar = 2131427350;

  public static final int abc_search_dropdown_item_icons_2line = 2131427351;

  public static final int abc_search_view = 2131427352;

  public static final int abc_select_dialog_material = 2131427353;

  public static final int abc_tooltip = 2131427354;

  /**
   * After abc_tooltip at 2131427354, the next value is 2131427430, a jump of 76 and one of several
   * gaps in this table.
   */
  public static final int activity_picture_play_audio = 2131427430;

  /**
   * Declared without a value, so as a blank final it must be assigned exactly once in the static
   * block or the class fails to compile. Its value there, 2131427476, still falls between
   * activity_picture_play_audio (2131427430) and base_activity_root (2131427477), which keeps the
   * ascending order.
   */
  public static final int banner_video_image_layout;

  public static final int base_activity_root = 2131427477;

  public static final int base_activity_title = 2131427478;

  public static final int base_dialog_select_photo = 2131427479;

  public static final int base_new_sub_title = 2131427482;

  public static final int base_sub_title = 2131427483;

  public static final int base_view_none_data = 2131427484;

  public static final int base_view_toolbar_right_icon = 2131427485;

  /**
   * The design_ fields run from 2131427495 to 2131427508 with no gaps, 14 values for 14 fields.
   */
  public static final int design_bottom_navigation_item = 2131427495;

  public static final int design_bottom_sheet_dialog = 2131427496;

  public static final int design_layout_snackbar = 2131427497;

  public static final int design_layout_snackbar_include = 2131427498;

  public static final int design_layout_tab_icon = 2131427499;

  public static final int design_layout_tab_text = 2131427500;

  /**
   * ViewIds also has a field with this name, holding 2131296608 rather than 2131427501. The two
   * are different ints, so the class qualifier decides which one a caller gets.
   */
  public static final int design_menu_item_action_area = 2131427501;

  public static final int design_navigation_item = 2131427502;

  public static final int design_navigation_item_header = 2131427503;

  public static final int design_navigation_item_separator = 2131427504;

  public static final int design_navigation_item_subheader = 2131427505;

  public static final int design_navigation_menu = 2131427506;

  public static final int design_navigation_menu_item = 2131427507;

  public static final int design_text_input_password_icon = 2131427508;

  public static final int ef_view_info_header = 2131427569;

  public static final int ef_view_sub_title = 2131427570;

  public static final int ef_view_tips = 2131427571;

  public static final int empty_view = 2131427579;

  public static final int layout_popup_window_share = 2131427742;

  public static final int layout_root_ef_tab = 2131427745;

  public static final int list_item_email_pop = 2131427764;

  /**
   * notification_action through notification_template_part_time hold 2131427801 to 2131427815, one
   * apart, and the picture_ run below repeats that pattern at 2131427819 to 2131427833.
   */
  public static final int notification_action = 2131427801;

  public static final int notification_action_tombstone = 2131427802;

  public static final int notification_media_action = 2131427803;

  public static final int notification_media_cancel_action = 2131427804;

  public static final int notification_template_big_media = 2131427805;

  public static final int notification_template_big_media_custom = 2131427806;

  public static final int notification_template_big_media_narrow = 2131427807;

  public static final int notification_template_big_media_narrow_custom = 2131427808;

  public static final int notification_template_custom_big = 2131427809;

  public static final int notification_template_icon_group = 2131427810;

  public static final int notification_template_lines_media = 2131427811;

  public static final int notification_template_media = 2131427812;

  public static final int notification_template_media_custom = 2131427813;

  public static final int notification_template_part_chronometer = 2131427814;

  public static final int notification_template_part_time = 2131427815;

  public static final int picture_activity_external_preview = 2131427819;

  public static final int picture_activity_video_play = 2131427820;

  public static final int picture_album_folder_item = 2131427821;

  public static final int picture_alert_dialog = 2131427822;

  public static final int picture_audio_dialog = 2131427823;

  public static final int picture_camera_pop_layout = 2131427824;

  public static final int picture_empty = 2131427825;

  public static final int picture_image_grid_item = 2131427826;

  public static final int picture_image_preview = 2131427827;

  public static final int picture_item_camera = 2131427828;

  public static final int picture_preview = 2131427829;

  public static final int picture_selector = 2131427830;

  public static final int picture_title_bar = 2131427831;

  public static final int picture_wind_base_dialog_xml = 2131427832;

  public static final int picture_window_folder = 2131427833;

  public static final int select_dialog_item_material = 2131427840;

  public static final int select_dialog_multichoice_material = 2131427841;

  public static final int select_dialog_singlechoice_material = 2131427842;

  public static final int support_simple_spinner_dropdown_item = 2131427848;

  public static final int ucrop_activity_photobox = 2131427853;

  public static final int ucrop_aspect_ratio = 2131427854;

  public static final int ucrop_controls = 2131427855;

  public static final int ucrop_layout_rotate_wheel = 2131427856;

  public static final int ucrop_layout_scale_wheel = 2131427857;

  public static final int ucrop_picture_activity_multi_cutting = 2131427858;

  public static final int ucrop_picture_gf_adapter_edit_list = 2131427859;

  public static final int ucrop_view = 2131427860;

  public static final int video_activity_video_player = 2131427861;

  public static final int video_brightness = 2131427862;

  public static final int video_layout_ad = 2131427863;

  public static final int video_layout_custom = 2131427864;

  public static final int video_layout_normal = 2131427865;

  public static final int video_layout_sample_ad = 2131427866;

  public static final int video_layout_standard = 2131427867;

  /**
   * A blank final like banner_video_image_layout. The static block sets it to 2131427868, the slot
   * between video_layout_standard (2131427867) and video_progress_dialog (2131427869). Since it is
   * not a constant expression, it cannot be used as a switch case label.
   */
  public static final int video_layout_thumbnail_image;

  public static final int video_progress_dialog = 2131427869;

  public static final int video_volume_dialog = 2131427870;

  /**
   * This is the highest value in the table, 2131427917, and it is still 16055730 below
   * Integer.MAX_VALUE, so every value here is a positive int.
   */
  public static final int view_sub_title = 2131427917;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each blank final gets exactly one assignment here, as part of class initialization. Leaving
    // one out or assigning it twice is a compile error.
    banner_video_image_layout = 2131427476;
    video_layout_thumbnail_image = 2131427868;
  }

}
