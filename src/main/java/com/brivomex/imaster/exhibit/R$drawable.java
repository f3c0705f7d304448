/*
 * Maps each drawable name to a fixed int resource identifier, the kind of value Android resource
 * lookups take. There are no methods and no mutable state; every one of the 1022 fields is a
 * public static final int constant. The values rise by exactly one per field, from 0x7f080007 at
 * the top to 0x7f080404 at the bottom. Their order follows the character-code order of the names,
 * so no two fields share a value.
 */
package com.brivomex.imaster.exhibit;

/**
 * Declared final, so no subclass can add or shadow entries, and since every field is static an
 * instance would carry nothing. Each field is a constant variable under the Java language rules,
 * so javac copies its literal into every class that reads it. Changing a number here therefore has
 * no effect on already-compiled callers until they are rebuilt. The same rule is what lets these
 * fields serve as case labels in a switch.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. Every field shares the upper half 0x7f08, and only the lower 16
   * bits change: they start here at 0x0007 and step by one per field in declaration order. For
   * example, the next field is 0x7f080007 + 1 = 0x7f080008. With 0x7f in the top byte every value
   * stays below Integer.MAX_VALUE (0x7fffffff), so all are positive as int. None equals 0, which
   * Android uses as its no-resource ID.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * The suffixes _000 and _015 are not offsets. These two names sit one apart, at 0x7f08000b and
   * 0x7f08000c, because neighbouring fields differ by one whatever digits their names carry.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

  /**
   * Same case with _00001 and _00012: the values 0x7f080012 and 0x7f080013 are adjacent despite
   * the gap in the suffix digits.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

  public static final int abc_cab_background_internal_bg = 0x7f080014;

  public static final int abc_cab_background_top_material = 0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

  public static final int abc_control_background_material = 0x7f080017;

  public static final int abc_dialog_material_background = 0x7f080018;

  public static final int abc_edit_text_material = 0x7f080019;

  public static final int abc_ic_ab_back_material = 0x7f08001a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

  public static final int abc_ic_clear_material = 0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

  public static final int abc_ic_go_search_api_material = 0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_menu_overflow_material = 0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_search_api_material = 0x7f080025;

  public static final int abc_ic_star_black_16dp = 0x7f080026;

  public static final int abc_ic_star_black_36dp = 0x7f080027;

  public static final int abc_ic_star_black_48dp = 0x7f080028;

  public static final int abc_ic_star_half_black_16dp = 0x7f080029;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  /**
   * Again the suffix means nothing numerically: _000 is 0x7f080040 and _005 is 0x7f080041.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  public static final int abc_vector_test = 0x7f080059;

  /**
   * The run of abc_ names ends just above at 0x7f080059, and this field continues at 0x7f08005a.
   * Values are not split into separate ranges per prefix; they run on without a gap across every
   * change of leading letters.
   */
  public static final int add_reception = 0x7f08005a;

  public static final int again = 0x7f08005b;

  public static final int app_icon = 0x7f08005c;

  public static final int arrow_down = 0x7f08005d;

  public static final int arrow_up = 0x7f08005e;

  public static final int audio_placeholder = 0x7f08005f;

  public static final int avd_hide_password = 0x7f080060;

  public static final int avd_show_password = 0x7f080061;

  public static final int back = 0x7f080062;

  public static final int bailan = 0x7f080063;

  public static final int barrage = 0x7f080064;

  public static final int barrage_slider_off = 0x7f080065;

  public static final int barrage_slider_on = 0x7f080066;

  public static final int beautiful = 0x7f080067;

  public static final int beautiful_press = 0x7f080068;

  public static final int beauty_seekbar_icon = 0x7f080069;

  public static final int beauty_seekbar_progress = 0x7f08006a;

  /**
   * bf_icon (0x7f08006b) comes before bfan_img (0x7f08006c). In the order shown, the underscore
   * (character code 0x5F) ranks below every lowercase letter (0x61 and up), so a stem followed by
   * '_' sorts ahead of a longer word with the same stem.
   */
  public static final int bf_icon = 0x7f08006b;

  public static final int bfan_img = 0x7f08006c;

  public static final int bg = 0x7f08006d;

  public static final int bg_bottom_divider_gray = 0x7f08006e;

  public static final int bg_bottom_line_edit_text = 0x7f08006f;

  public static final int bg_btn_dis = 0x7f080070;

  public static final int bg_btn_nor = 0x7f080071;

  public static final int bg_btn_pre = 0x7f080072;

  public static final int bg_dark = 0x7f080073;

  public static final int bg_face_verify = 0x7f080074;

  public static final int bg_filter_label = 0x7f080075;

  public static final int bg_filter_label_checked = 0x7f080076;

  public static final int bg_folder_item = 0x7f080077;

  public static final int bg_guide_upload_product = 0x7f080078;

  public static final int bg_image_folder = 0x7f080079;

  public static final int bg_index_complete_info = 0x7f08007a;

  public static final int bg_mine_card = 0x7f08007b;

  public static final int bg_nocode = 0x7f08007c;

  public static final int bg_pop_translate_one = 0x7f08007d;

  public static final int bg_radiobutton_select = 0x7f08007e;

  public static final int bg_radiobutton_selector = 0x7f08007f;

  public static final int bg_radiobutton_unselect = 0x7f080080;

  public static final int bg_recommend = 0x7f080081;

  public static final int bg_round_rectangle = 0x7f080082;

  public static final int bg_scan_lan = 0x7f080083;

  public static final int bg_scanmask = 0x7f080084;

  public static final int biaozhun = 0x7f080085;

  public static final int black_background = 0x7f080086;

  public static final int blur = 0x7f080087;

  public static final int bottom_divider_gray_translate = 0x7f080088;

  public static final int bq_xz_icon = 0x7f080089;

  public static final int brvah_sample_footer_loading = 0x7f08008a;

  public static final int brvah_sample_footer_loading_progress = 0x7f08008b;

  public static final int btn_back_gray = 0x7f08008c;

  public static final int btn_close = 0x7f08008d;

  public static final int btn_kick_out = 0x7f08008e;

  public static final int btn_left_bottom_selector = 0x7f08008f;

  public static final int btn_left_false = 0x7f080090;

  public static final int btn_left_true = 0x7f080091;

  public static final int btn_login = 0x7f080092;

  public static final int btn_return = 0x7f080093;

  public static final int btn_right_bottom_selector = 0x7f080094;

  public static final int btn_right_false = 0x7f080095;

  public static final int btn_right_true = 0x7f080096;

  public static final int btn_send_message = 0x7f080097;

  public static final int btn_send_message_base = 0x7f080098;

  public static final int btn_switch_off = 0x7f080099;

  public static final int btn_switch_on = 0x7f08009a;

  public static final int btn_switch_press = 0x7f08009b;

  public static final int button = 0x7f08009c;

  /**
   * Each name that also appears with an _en suffix has that variant at its own value plus one.
   * Here button_icon_live_home is 0x7f08009d and its _en form is 0x7f08009e;
   * button_icon_wait_live_home and its _en form follow at 0x7f08009f and 0x7f0800a0. The offset
   * comes only from no other name sorting between the pair.
   */
  public static final int button_icon_live_home = 0x7f08009d;

  public static final int button_icon_live_home_en = 0x7f08009e;

  public static final int button_icon_wait_live_home = 0x7f08009f;

  public static final int button_icon_wait_live_home_en = 0x7f0800a0;

  public static final int button_pressed = 0x7f0800a1;

  public static final int button_return_home_page = 0x7f0800a2;

  public static final int button_submit_bg = 0x7f0800a3;

  public static final int buybuybuy = 0x7f0800a4;

  public static final int by_icon = 0x7f0800a5;

  public static final int camera_video_grid_bg = 0x7f0800a6;

  public static final int card_write_bg = 0x7f0800a7;

  public static final int card_write_button_pop = 0x7f0800a8;

  public static final int chaotuo = 0x7f0800a9;

  public static final int check_bg = 0x7f0800aa;

  public static final int checkbox_main_page = 0x7f0800ab;

  public static final int checkbox_style = 0x7f0800ac;

  public static final int checkbox_style1 = 0x7f0800ad;

  public static final int chunzhen = 0x7f0800ae;

  public static final int close = 0x7f0800af;

  public static final int cloud_logo = 0x7f0800b0;

  public static final int common_selector = 0x7f0800b1;

  public static final int cursor_color = 0x7f0800b2;

  public static final int customer_service_icon = 0x7f0800b3;

  public static final int customer_service_message_icon = 0x7f0800b4;

  public static final int customer_service_phone_icon = 0x7f0800b5;

  public static final int customer_service_text_background_shape = 0x7f0800b6;

  public static final int cv_bg_material = 0x7f0800b7;

  public static final int dbsx_yy_icon = 0x7f0800b8;

  /**
   * A three-way example of the ordering: def is 0x7f0800b9, def_qq is 0x7f0800ba and default_image
   * is 0x7f0800bb. A name that is a prefix of another comes first, then '_' ranks ahead of 'a'.
   */
  public static final int def = 0x7f0800b9;

  public static final int def_qq = 0x7f0800ba;

  public static final int default_image = 0x7f0800bb;

  public static final int default_mrzstx_img = 0x7f0800bc;

  public static final int design_bottom_navigation_item_background = 0x7f0800bd;

  public static final int design_fab_background = 0x7f0800be;

  public static final int design_ic_visibility = 0x7f0800bf;

  public static final int design_ic_visibility_off = 0x7f0800c0;

  public static final int design_password_eye = 0x7f0800c1;

  public static final int design_snackbar_background = 0x7f0800c2;

  public static final int detail_back = 0x7f0800c3;

  public static final int dialog_custom_bg = 0x7f0800c4;

  public static final int dialog_shadow = 0x7f0800c5;

  public static final int dian_blue = 0x7f0800c6;

  public static final int down_row_icon = 0x7f0800c7;

  public static final int dqwwl_icon = 0x7f0800c8;

  public static final int drawable_face_beauty = 0x7f0800c9;

  public static final int drawable_face_filter = 0x7f0800ca;

  public static final int drawable_face_green = 0x7f0800cb;

  public static final int drawable_face_move = 0x7f0800cc;

  public static final int ease_alert_click_bg = 0x7f0800cd;

  public static final int ease_app_panel_video_icon = 0x7f0800ce;

  public static final int ease_appitem_del_btn_normal = 0x7f0800cf;

  public static final int ease_appitem_del_btn_pressed = 0x7f0800d0;

  public static final int ease_blue_add = 0x7f0800d1;

  public static final int ease_btn_blue_normal_shape = 0x7f0800d2;

  public static final int ease_btn_blue_pressed_shape = 0x7f0800d3;

  public static final int ease_btn_blue_selector = 0x7f0800d4;

  public static final int ease_btn_cancel_bj = 0x7f0800d5;

  public static final int ease_btn_cancel_normal_shape = 0x7f0800d6;

  public static final int ease_btn_cancel_pressed_shape = 0x7f0800d7;

  public static final int ease_chat_edit_normal = 0x7f0800d8;

  public static final int ease_chat_face_normal = 0x7f0800d9;

  public static final int ease_chat_face_pressed = 0x7f0800da;

  public static final int ease_chat_image_normal = 0x7f0800db;

  public static final int ease_chat_image_pressed = 0x7f0800dc;

  public static final int ease_chat_image_selector = 0x7f0800dd;

  public static final int ease_chat_item_file = 0x7f0800de;

  public static final int ease_chat_location_normal = 0x7f0800df;

  public static final int ease_chat_location_pressed = 0x7f0800e0;

  public static final int ease_chat_location_selector = 0x7f0800e1;

  public static final int ease_chat_press_speak_btn = 0x7f0800e2;

  public static final int ease_chat_press_speak_btn_normal = 0x7f0800e3;

  public static final int ease_chat_press_speak_btn_pressed = 0x7f0800e4;

  public static final int ease_chat_send_btn_normal = 0x7f0800e5;

  public static final int ease_chat_send_btn_pressed = 0x7f0800e6;

  public static final int ease_chat_send_btn_selector = 0x7f0800e7;

  public static final int ease_chat_takepic_normal = 0x7f0800e8;

  public static final int ease_chat_takepic_pressed = 0x7f0800e9;

  public static final int ease_chat_takepic_selector = 0x7f0800ea;

  public static final int ease_chat_video_call_receive = 0x7f0800eb;

  public static final int ease_chat_video_call_self = 0x7f0800ec;

  public static final int ease_chat_video_mask_to = 0x7f0800ed;

  public static final int ease_chat_voice_call_receive = 0x7f0800ee;

  public static final int ease_chat_voice_call_self = 0x7f0800ef;

  public static final int ease_chatfrom_bg = 0x7f0800f0;

  public static final int ease_chatfrom_bg_focused = 0x7f0800f1;

  public static final int ease_chatfrom_bg_normal = 0x7f0800f2;

  /**
   * The unsuffixed ease_chatfrom_voice_playing (0x7f0800f3) precedes its numbered forms _f1 to _f3
   * at 0x7f0800f4 to 0x7f0800f6, so _fn is the base value plus n. For example, _f2 = 0x7f0800f3 +
   * 2 = 0x7f0800f5.
   */
  public static final int ease_chatfrom_voice_playing = 0x7f0800f3;

  public static final int ease_chatfrom_voice_playing_f1 = 0x7f0800f4;

  public static final int ease_chatfrom_voice_playing_f2 = 0x7f0800f5;

  public static final int ease_chatfrom_voice_playing_f3 = 0x7f0800f6;

  public static final int ease_chatting_biaoqing_btn_enable = 0x7f0800f7;

  public static final int ease_chatting_biaoqing_btn_normal = 0x7f0800f8;

  public static final int ease_chatting_setmode_keyboard_btn = 0x7f0800f9;

  public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f0800fa;

  public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f0800fb;

  public static final int ease_chatting_setmode_voice_btn = 0x7f0800fc;

  public static final int ease_chatting_setmode_voice_btn_normal = 0x7f0800fd;

  public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f0800fe;

  public static final int ease_chatto_bg = 0x7f0800ff;

  public static final int ease_chatto_bg_focused = 0x7f080100;

  public static final int ease_chatto_bg_normal = 0x7f080101;

  /**
   * Same layout as the chatfrom group: the bare name at 0x7f080102, then _f1 to _f3 at 0x7f080103
   * to 0x7f080105.
   */
  public static final int ease_chatto_voice_playing = 0x7f080102;

  public static final int ease_chatto_voice_playing_f1 = 0x7f080103;

  public static final int ease_chatto_voice_playing_f2 = 0x7f080104;

  public static final int ease_chatto_voice_playing_f3 = 0x7f080105;

  public static final int ease_close_icon = 0x7f080106;

  public static final int ease_common_tab_bg = 0x7f080107;

  public static final int ease_contact_list_normal = 0x7f080108;

  public static final int ease_contact_list_selected = 0x7f080109;

  public static final int ease_conversation_normal = 0x7f08010a;

  public static final int ease_conversation_selected = 0x7f08010b;

  public static final int ease_default_avatar = 0x7f08010c;

  public static final int ease_default_expression = 0x7f08010d;

  public static final int ease_default_image = 0x7f08010e;

  public static final int ease_delete_expression = 0x7f08010f;

  public static final int ease_dot_emojicon_selected = 0x7f080110;

  public static final int ease_dot_emojicon_unselected = 0x7f080111;

  public static final int ease_dx_checkbox_gray_on = 0x7f080112;

  public static final int ease_dx_checkbox_off = 0x7f080113;

  public static final int ease_dx_checkbox_on = 0x7f080114;

  public static final int ease_edit_text_bg = 0x7f080115;

  public static final int ease_group_icon = 0x7f080116;

  public static final int ease_groups_icon = 0x7f080117;

  public static final int ease_ic_launcher = 0x7f080118;

  public static final int ease_icon_marka = 0x7f080119;

  public static final int ease_input_bar_bg_active = 0x7f08011a;

  public static final int ease_input_bar_bg_normal = 0x7f08011b;

  public static final int ease_location_msg = 0x7f08011c;

  public static final int ease_login_error_icon = 0x7f08011d;

  public static final int ease_mm_listitem = 0x7f08011e;

  public static final int ease_mm_listitem_disable = 0x7f08011f;

  public static final int ease_mm_listitem_grey = 0x7f080120;

  public static final int ease_mm_listitem_grey_normal = 0x7f080121;

  public static final int ease_mm_listitem_pressed = 0x7f080122;

  public static final int ease_mm_listitem_simple = 0x7f080123;

  public static final int ease_mm_title_back = 0x7f080124;

  public static final int ease_mm_title_remove = 0x7f080125;

  public static final int ease_msg_state_fail_resend = 0x7f080126;

  public static final int ease_msg_state_fail_resend_pressed = 0x7f080127;

  public static final int ease_msg_state_failed_resend = 0x7f080128;

  public static final int ease_new_friends_icon = 0x7f080129;

  public static final int ease_open_icon = 0x7f08012a;

  /**
   * ease_record_animate_01 to _14 are zero-padded to two digits, so character order and numeric
   * order agree. The fourteen IDs run without a break from 0x7f08012b to 0x7f080138, and suffix k
   * maps to 0x7f08012b + (k − 1); for example, _05 is 0x7f08012f. That arithmetic holds for the
   * values shown only because no other name sorts among these fourteen.
   */
  public static final int ease_record_animate_01 = 0x7f08012b;

  public static final int ease_record_animate_02 = 0x7f08012c;

  public static final int ease_record_animate_03 = 0x7f08012d;

  public static final int ease_record_animate_04 = 0x7f08012e;

  public static final int ease_record_animate_05 = 0x7f08012f;

  public static final int ease_record_animate_06 = 0x7f080130;

  public static final int ease_record_animate_07 = 0x7f080131;

  public static final int ease_record_animate_08 = 0x7f080132;

  public static final int ease_record_animate_09 = 0x7f080133;

  public static final int ease_record_animate_10 = 0x7f080134;

  public static final int ease_record_animate_11 = 0x7f080135;

  public static final int ease_record_animate_12 = 0x7f080136;

  public static final int ease_record_animate_13 = 0x7f080137;

  public static final int ease_record_animate_14 = 0x7f080138;

  public static final int ease_recording_hint_bg = 0x7f080139;

  public static final int ease_recording_text_hint_bg = 0x7f08013a;

  public static final int ease_seabar_input = 0x7f08013b;

  public static final int ease_search_bar_icon_normal = 0x7f08013c;

  public static final int ease_search_clear = 0x7f08013d;

  public static final int ease_search_clear_normal = 0x7f08013e;

  public static final int ease_search_clear_pressed = 0x7f08013f;

  public static final int ease_settings_normal = 0x7f080140;

  public static final int ease_settings_selected = 0x7f080141;

  public static final int ease_show_head_toast_bg = 0x7f080142;

  public static final int ease_sidebar_background_pressed = 0x7f080143;

  public static final int ease_slidetab_bg_press = 0x7f080144;

  public static final int ease_timestampe_bg = 0x7f080145;

  public static final int ease_to_group_details_normal = 0x7f080146;

  public static final int ease_type_select_btn = 0x7f080147;

  public static final int ease_type_select_btn_nor = 0x7f080148;

  public static final int ease_type_select_btn_pressed = 0x7f080149;

  public static final int ease_unread_count_bg = 0x7f08014a;

  public static final int ease_unread_dot = 0x7f08014b;

  public static final int ease_video_download_btn_nor = 0x7f08014c;

  public static final int ease_video_play_btn_small_nor = 0x7f08014d;

  public static final int ease_video_recorder_start_btn = 0x7f08014e;

  public static final int ease_video_recorder_stop_btn = 0x7f08014f;

  public static final int ease_voice_unread = 0x7f080150;

  /**
   * ee_1 to ee_35 occupy the 35 values 0x7f080151 to 0x7f080173, but in character order rather
   * than numeric order. ee_1 is followed by ee_10 at 0x7f080152, not by ee_2. So adding n − 1 to
   * ee_1 gives the field named ee_n only when n is 1 or 10.
   */
  public static final int ee_1 = 0x7f080151;

  public static final int ee_10 = 0x7f080152;

  public static final int ee_11 = 0x7f080153;

  public static final int ee_12 = 0x7f080154;

  public static final int ee_13 = 0x7f080155;

  public static final int ee_14 = 0x7f080156;

  public static final int ee_15 = 0x7f080157;

  public static final int ee_16 = 0x7f080158;

  public static final int ee_17 = 0x7f080159;

  public static final int ee_18 = 0x7f08015a;

  public static final int ee_19 = 0x7f08015b;

  /**
   * ee_2 is 0x7f08015c, eleven above ee_1, because ee_10 to ee_19 sort between them. Likewise ee_3
   * further down, at 0x7f080167, comes right after ee_29.
   */
  public static final int ee_2 = 0x7f08015c;

  public static final int ee_20 = 0x7f08015d;

  public static final int ee_21 = 0x7f08015e;

  public static final int ee_22 = 0x7f08015f;

  public static final int ee_23 = 0x7f080160;

  public static final int ee_24 = 0x7f080161;

  public static final int ee_25 = 0x7f080162;

  public static final int ee_26 = 0x7f080163;

  public static final int ee_27 = 0x7f080164;

  public static final int ee_28 = 0x7f080165;

  public static final int ee_29 = 0x7f080166;

  public static final int ee_3 = 0x7f080167;

  public static final int ee_30 = 0x7f080168;

  public static final int ee_31 = 0x7f080169;

  public static final int ee_32 = 0x7f08016a;

  public static final int ee_33 = 0x7f08016b;

  public static final int ee_34 = 0x7f08016c;

  public static final int ee_35 = 0x7f08016d;

  /**
   * ee_30 to ee_35 sit between ee_3 and this field, so ee_4 lands at 0x7f08016e.
   */
  public static final int ee_4 = 0x7f08016e;

  public static final int ee_5 = 0x7f08016f;

  public static final int ee_6 = 0x7f080170;

  public static final int ee_7 = 0x7f080171;

  public static final int ee_8 = 0x7f080172;

  /**
   * Closes the ee_ run at 0x7f080173. ee_4 to ee_9 are consecutive (0x7f08016e to 0x7f080173) only
   * because no ee_ name has two digits beginning with 4 through 9.
   */
  public static final int ee_9 = 0x7f080173;

  public static final int ef_chat_primary_edit_bg = 0x7f080174;

  public static final int ef_row_audio_bg = 0x7f080175;

  public static final int ef_row_send_text_bg = 0x7f080176;

  public static final int ef_row_text_bg = 0x7f080177;

  public static final int ef_shape_half_round_blue_bg = 0x7f080178;

  public static final int ef_unread_dot = 0x7f080179;

  public static final int em_chat_error_item_bg = 0x7f08017a;

  public static final int em_context_menu_item_bg = 0x7f08017b;

  public static final int em_default_avatar = 0x7f08017c;

  public static final int em_ic_right_arrow = 0x7f08017d;

  public static final int em_login_error_icon = 0x7f08017e;

  public static final int em_profile_headphoto_update_icon = 0x7f08017f;

  public static final int empty_drawable = 0x7f080180;

  public static final int exciting_activity_image1 = 0x7f080181;

  public static final int exciting_activity_image2 = 0x7f080182;

  public static final int exhibit_can_not_see_default_icon = 0x7f080183;

  public static final int exhibitor_circle_icon = 0x7f080184;

  public static final int exhibitor_icon = 0x7f080185;

  public static final int exhibitors_commercial_district = 0x7f080186;

  public static final int exhibitors_send_commercial_district = 0x7f080187;

  public static final int fanhui = 0x7f080188;

  public static final int fennen = 0x7f080189;

  public static final int filter = 0x7f08018a;

  public static final int filter_bailan = 0x7f08018b;

  public static final int filter_biaozhun = 0x7f08018c;

  public static final int filter_chaotuo = 0x7f08018d;

  public static final int filter_chunzhen = 0x7f08018e;

  public static final int filter_fennen = 0x7f08018f;

  public static final int filter_huaijiu = 0x7f080190;

  public static final int filter_landiao = 0x7f080191;

  public static final int filter_langman = 0x7f080192;

  public static final int filter_press = 0x7f080193;

  public static final int filter_qingliang = 0x7f080194;

  public static final int filter_qingxin = 0x7f080195;

  public static final int filter_rixi = 0x7f080196;

  public static final int filter_selected = 0x7f080197;

  public static final int filter_weimei = 0x7f080198;

  public static final int filter_white = 0x7f080199;

  public static final int filter_xiangfen = 0x7f08019a;

  public static final int filter_yinghong = 0x7f08019b;

  public static final int filter_yuanqi = 0x7f08019c;

  public static final int filter_yunshang = 0x7f08019d;

  public static final int flash_off = 0x7f08019e;

  public static final int flash_on = 0x7f08019f;

  public static final int fq_bjj_icon = 0x7f0801a0;

  public static final int fq_dqr_icon = 0x7f0801a1;

  public static final int fq_yqr_icon = 0x7f0801a2;

  public static final int free_submit_bg = 0x7f0801a3;

  public static final int fwhite = 0x7f0801a4;

  public static final int fxq_sczp_icon = 0x7f0801a5;

  public static final int fxq_tjtp_icon = 0x7f0801a6;

  public static final int fxq_xxlb_icon = 0x7f0801a7;

  public static final int fxq_xzdx_icon = 0x7f0801a8;

  public static final int gif_tag = 0x7f0801a9;

  public static final int graphics_verify_error = 0x7f0801aa;

  public static final int gray_radius = 0x7f0801ab;

  public static final int greens = 0x7f0801ac;

  public static final int greens_no = 0x7f0801ad;

  public static final int greens_press = 0x7f0801ae;

  public static final int greens_selected = 0x7f0801af;

  public static final int head_notify_icon = 0x7f0801b0;

  public static final int head_scan_icon = 0x7f0801b1;

  /**
   * heart0 to heart8 use single digits, so they stay in numeric order: heartk is 0x7f0801b2 + k,
   * which gives heart8 = 0x7f0801ba.
   */
  public static final int heart0 = 0x7f0801b2;

  public static final int heart1 = 0x7f0801b3;

  public static final int heart2 = 0x7f0801b4;

  public static final int heart3 = 0x7f0801b5;

  public static final int heart4 = 0x7f0801b6;

  public static final int heart5 = 0x7f0801b7;

  public static final int heart6 = 0x7f0801b8;

  public static final int heart7 = 0x7f0801b9;

  public static final int heart8 = 0x7f0801ba;

  public static final int hint_avatar_img = 0x7f0801bb;

  public static final int hint_pop_bg_icon = 0x7f0801bc;

  public static final int hint_pop_button_bg_icon = 0x7f0801bd;

  public static final int hint_pop_close_icon = 0x7f0801be;

  public static final int home_background = 0x7f0801bf;

  public static final int home_banner = 0x7f0801c0;

  public static final int home_click = 0x7f0801c1;

  public static final int home_normal = 0x7f0801c2;

  public static final int huaijiu = 0x7f0801c3;

  public static final int ic_account_unbind = 0x7f0801c4;

  public static final int ic_arrow_back = 0x7f0801c5;

  public static final int ic_back = 0x7f0801c6;

  public static final int ic_beauty_bigeye = 0x7f0801c7;

  public static final int ic_beauty_bottom_bg = 0x7f0801c8;

  /**
   * A name that extends another by a trailing digit follows it directly: ic_beauty_bottom_bg is
   * 0x7f0801c8 and this one is 0x7f0801c9.
   */
  public static final int ic_beauty_bottom_bg2 = 0x7f0801c9;

  public static final int ic_beauty_chin = 0x7f0801ca;

  public static final int ic_beauty_faceshort = 0x7f0801cb;

  public static final int ic_beauty_faceslim = 0x7f0801cc;

  public static final int ic_beauty_facev = 0x7f0801cd;

  public static final int ic_beauty_goodluck = 0x7f0801ce;

  public static final int ic_beauty_koubei = 0x7f0801cf;

  public static final int ic_beauty_natural = 0x7f0801d0;

  public static final int ic_beauty_noseslim = 0x7f0801d1;

  public static final int ic_beauty_pitu = 0x7f0801d2;

  public static final int ic_beauty_ruddy = 0x7f0801d3;

  public static final int ic_beauty_smooth = 0x7f0801d4;

  public static final int ic_beauty_white = 0x7f0801d5;

  public static final int ic_beuaty_eyebig = 0x7f0801d6;

  public static final int ic_camera = 0x7f0801d7;

  public static final int ic_camera_audio = 0x7f0801d8;

  public static final int ic_camera_download_bg = 0x7f0801d9;

  public static final int ic_check = 0x7f0801da;

  public static final int ic_checked = 0x7f0801db;

  public static final int ic_close = 0x7f0801dc;

  public static final int ic_cover_shade = 0x7f0801dd;

  public static final int ic_default_color = 0x7f0801de;

  public static final int ic_default_image = 0x7f0801df;

  public static final int ic_delete_photo = 0x7f0801e0;

  public static final int ic_effect_non = 0x7f0801e1;

  public static final int ic_exhibit_invite = 0x7f0801e2;

  /**
   * The _cn form (0x7f0801e3) ranks ahead of the _en form (0x7f0801e4) because 'c' comes before
   * 'e'. No bare ic_exhibitors_post field exists, so the pair is not anchored to a base value.
   */
  public static final int ic_exhibitors_post_cn = 0x7f0801e3;

  public static final int ic_exhibitors_post_en = 0x7f0801e4;

  public static final int ic_eye_angle = 0x7f0801e5;

  public static final int ic_eye_bright = 0x7f0801e6;

  public static final int ic_eye_distance = 0x7f0801e7;

  public static final int ic_faceshape = 0x7f0801e8;

  public static final int ic_forehead = 0x7f0801e9;

  public static final int ic_fun_all = 0x7f0801ea;

  public static final int ic_fun_default = 0x7f0801eb;

  public static final int ic_index_exhibitor_invite = 0x7f0801ec;

  public static final int ic_instructions_tag = 0x7f0801ed;

  public static final int ic_item_close = 0x7f0801ee;

  public static final int ic_item_open = 0x7f0801ef;

  public static final int ic_launcher = 0x7f0801f0;

  public static final int ic_launcher_background = 0x7f0801f1;

  public static final int ic_launcher_foreground = 0x7f0801f2;

  public static final int ic_liked = 0x7f0801f3;

  public static final int ic_mine_info_update_photo = 0x7f0801f4;

  public static final int ic_mouse_width = 0x7f0801f5;

  public static final int ic_mouseshape = 0x7f0801f6;

  public static final int ic_nose_position = 0x7f0801f7;

  public static final int ic_nose_wing = 0x7f0801f8;

  public static final int ic_placeholder = 0x7f0801f9;

  public static final int ic_post_bussiness_movement = 0x7f0801fa;

  public static final int ic_pounch_remove = 0x7f0801fb;

  public static final int ic_right = 0x7f0801fc;

  public static final int ic_search_clear_data = 0x7f0801fd;

  public static final int ic_smilelines = 0x7f0801fe;

  public static final int ic_tooth_white = 0x7f0801ff;

  public static final int ic_vector_check = 0x7f080200;

  public static final int ic_vector_delete = 0x7f080201;

  public static final int ic_video_material_download = 0x7f080202;

  public static final int ic_video_material_download_normal = 0x7f080203;

  public static final int ic_video_material_download_pressed = 0x7f080204;

  public static final int ic_video_play = 0x7f080205;

  public static final int ic_wrinkles = 0x7f080206;

  public static final int icon_all = 0x7f080207;

  public static final int icon_audio = 0x7f080208;

  public static final int icon_beauty = 0x7f080209;

  public static final int icon_beauty_drawable = 0x7f08020a;

  public static final int icon_beauty_png = 0x7f08020b;

  public static final int icon_card_manage = 0x7f08020c;

  public static final int icon_card_write_bg = 0x7f08020d;

  public static final int icon_card_write_pop = 0x7f08020e;

  /**
   * icon_card_write_xone is 0x7f08020f, xthree is 0x7f080210 and xtwo is 0x7f080211. The words
   * sort by their letters ('o' before 't', then 'h' before 'w'), so three ranks ahead of two.
   */
  public static final int icon_card_write_xone = 0x7f08020f;

  public static final int icon_card_write_xthree = 0x7f080210;

  public static final int icon_card_write_xtwo = 0x7f080211;

  public static final int icon_check_box_select = 0x7f080212;

  public static final int icon_check_box_unselect = 0x7f080213;

  public static final int icon_clean = 0x7f080214;

  public static final int icon_collection = 0x7f080215;

  /**
   * The bare icon_collection (0x7f080215) sits just ahead of icon_collection_normal and
   * icon_collection_selected (0x7f080216 and 0x7f080217). icon_meeting and its _selected and
   * _unselected forms, at 0x7f08023d to 0x7f08023f, follow the same pattern.
   */
  public static final int icon_collection_normal = 0x7f080216;

  public static final int icon_collection_selected = 0x7f080217;

  public static final int icon_complete = 0x7f080218;

  public static final int icon_complete_user_info_take_photo = 0x7f080219;

  public static final int icon_delete = 0x7f08021a;

  /**
   * icon_dress1 to icon_dress3 take 0x7f08021b to 0x7f08021d, so dressk is 0x7f08021b + (k − 1).
   */
  public static final int icon_dress1 = 0x7f08021b;

  public static final int icon_dress2 = 0x7f08021c;

  public static final int icon_dress3 = 0x7f08021d;

  public static final int icon_exhibitor = 0x7f08021e;

  public static final int icon_face_verify_bg = 0x7f08021f;

  public static final int icon_face_verify_correct_image = 0x7f080220;

  public static final int icon_filter = 0x7f080221;

  public static final int icon_filter_white = 0x7f080222;

  public static final int icon_find_exhibit = 0x7f080223;

  public static final int icon_find_exhibitor = 0x7f080224;

  public static final int icon_find_visitor = 0x7f080225;

  public static final int icon_flash = 0x7f080226;

  /**
   * The unnumbered icon_hand_bag (0x7f080227) precedes icon_hand_bag1 and icon_hand_bag2
   * (0x7f080228 and 0x7f080229). The bare name takes the slot before suffix 1, not a slot numbered
   * 0.
   */
  public static final int icon_hand_bag = 0x7f080227;

  public static final int icon_hand_bag1 = 0x7f080228;

  public static final int icon_hand_bag2 = 0x7f080229;

  public static final int icon_hotel = 0x7f08022a;

  public static final int icon_invite = 0x7f08022b;

  /**
   * icon_jacket_2, _3 and _6 take the consecutive IDs 0x7f08022c, 0x7f08022d and 0x7f08022e. The
   * suffixes skip 4 and 5 but the IDs do not, so a suffix gives no offset from any other jacket
   * field.
   */
  public static final int icon_jacket_2 = 0x7f08022c;

  public static final int icon_jacket_3 = 0x7f08022d;

  public static final int icon_jacket_6 = 0x7f08022e;

  public static final int icon_jeans = 0x7f08022f;

  public static final int icon_lbs_off = 0x7f080230;

  public static final int icon_like = 0x7f080231;

  public static final int icon_like_png = 0x7f080232;

  public static final int icon_like_pressed = 0x7f080233;

  public static final int icon_list = 0x7f080234;

  public static final int icon_list_grid = 0x7f080235;

  public static final int icon_list_grid_middle = 0x7f080236;

  public static final int icon_list_middle = 0x7f080237;

  public static final int icon_live_shop_bag = 0x7f080238;

  public static final int icon_log_off = 0x7f080239;

  public static final int icon_log_on = 0x7f08023a;

  public static final int icon_login_click_button_bg = 0x7f08023b;

  public static final int icon_map = 0x7f08023c;

  public static final int icon_meeting = 0x7f08023d;

  public static final int icon_meeting_selected = 0x7f08023e;

  public static final int icon_meeting_unselected = 0x7f08023f;

  public static final int icon_message = 0x7f080240;

  public static final int icon_message_normal = 0x7f080241;

  public static final int icon_my_card = 0x7f080242;

  public static final int icon_my_question = 0x7f080243;

  public static final int icon_news = 0x7f080244;

  public static final int icon_order_details_top = 0x7f080245;

  public static final int icon_overall = 0x7f080246;

  public static final int icon_placeholder_bg = 0x7f080247;

  public static final int icon_placeholder_rectangle_bg = 0x7f080248;

  public static final int icon_purch_circle_bg = 0x7f080249;

  public static final int icon_pv_hot = 0x7f08024a;

  public static final int icon_questions = 0x7f08024b;

  public static final int icon_registration_result_loding = 0x7f08024c;

  public static final int icon_registration_result_success = 0x7f08024d;

  public static final int icon_richeng = 0x7f08024e;

  public static final int icon_right_arrow = 0x7f08024f;

  public static final int icon_select_character_actor = 0x7f080250;

  public static final int icon_select_character_visitor = 0x7f080251;

  public static final int icon_send = 0x7f080252;

  public static final int icon_shangmaiquan = 0x7f080253;

  public static final int icon_shangmaiquan_normal = 0x7f080254;

  public static final int icon_share = 0x7f080255;

  public static final int icon_share_png = 0x7f080256;

  public static final int icon_share_pressed = 0x7f080257;

  /**
   * Only name order places icon_sort_down (0x7f080258) ahead of icon_sort_up (0x7f080259).
   * arrow_down and arrow_up, at 0x7f08005d and 0x7f08005e, are ordered the same way.
   */
  public static final int icon_sort_down = 0x7f080258;

  public static final int icon_sort_up = 0x7f080259;

  public static final int icon_switch_camera_on = 0x7f08025a;

  public static final int icon_tab_middle = 0x7f08025b;

  public static final int icon_tell_phone = 0x7f08025c;

  public static final int icon_text_star = 0x7f08025d;

  public static final int icon_theme_circle_bg = 0x7f08025e;

  public static final int icon_traffic = 0x7f08025f;

  public static final int icon_trench_coat = 0x7f080260;

  public static final int icon_trend = 0x7f080261;

  public static final int icon_underwear = 0x7f080262;

  public static final int icon_user_circle_bg = 0x7f080263;

  public static final int icon_user_circle_placeholder = 0x7f080264;

  public static final int icon_user_manage = 0x7f080265;

  public static final int icon_vest1 = 0x7f080266;

  public static final int icon_vest2 = 0x7f080267;

  public static final int icon_vip_star = 0x7f080268;

  public static final int icon_web = 0x7f080269;

  public static final int icon_web2 = 0x7f08026a;

  public static final int icon_x = 0x7f08026b;

  public static final int icon_xiongka = 0x7f08026c;

  public static final int icon_zhedie_down = 0x7f08026d;

  public static final int icon_zhedie_up = 0x7f08026e;

  public static final int icon_zixun = 0x7f08026f;

  public static final int im_ps_icon = 0x7f080270;

  public static final int im_zp_icon = 0x7f080271;

  public static final int image = 0x7f080272;

  public static final int image_no_data = 0x7f080273;

  public static final int image_placeholder = 0x7f080274;

  public static final int imaginary_line = 0x7f080275;

  public static final int img_ads = 0x7f080276;

  public static final int img_header_feiyao = 0x7f080277;

  public static final int img_header_shangye = 0x7f080278;

  public static final int img_theme_bg = 0x7f080279;

  public static final int img_theme_feiyao = 0x7f08027a;

  public static final int img_theme_gif_gongye = 0x7f08027b;

  public static final int img_theme_gif_jiankang = 0x7f08027c;

  public static final int img_theme_gif_pinpai = 0x7f08027d;

  public static final int img_theme_gif_shangye = 0x7f08027e;

  public static final int img_theme_gongyi = 0x7f08027f;

  public static final int img_theme_meeting = 0x7f080280;

  public static final int img_theme_pavilion = 0x7f080281;

  public static final int img_vip_middle = 0x7f080282;

  public static final int img_vip_top = 0x7f080283;

  public static final int index_top_bg = 0x7f080284;

  public static final int invite_button_bg_icon = 0x7f080285;

  public static final int invite_submit_bg = 0x7f080286;

  public static final int invite_unable_submit_bg = 0x7f080287;

  public static final int item_label_first_bg = 0x7f080288;

  public static final int item_label_second_bg = 0x7f080289;

  public static final int item_list_bg_shape = 0x7f08028a;

  public static final int item_list_bg_white_shape = 0x7f08028b;

  public static final int item_num_call_bg = 0x7f08028c;

  public static final int item_num_cancel_bg = 0x7f08028d;

  public static final int item_select_bg = 0x7f08028e;

  public static final int item_vip_pk_icon = 0x7f08028f;

  public static final int item_vip_pk_icon_en = 0x7f080290;

  public static final int jdrgl_mrt_icon = 0x7f080291;

  public static final int kprogresshud_spinner = 0x7f080292;

  public static final int landiao = 0x7f080293;

  public static final int langman = 0x7f080294;

  public static final int like = 0x7f080295;

  public static final int line = 0x7f080296;

  public static final int line_index_exhibitor_bottom = 0x7f080297;

  public static final int line_scan = 0x7f080298;

  public static final int linkmic_loading = 0x7f080299;

  public static final int linkmic_off = 0x7f08029a;

  public static final int linkmic_on = 0x7f08029b;

  public static final int list_empty = 0x7f08029c;

  public static final int live = 0x7f08029d;

  public static final int live_icon_flip = 0x7f08029e;

  public static final int live_icon_share = 0x7f08029f;

  public static final int live_invite_submit_bg = 0x7f0802a0;

  public static final int live_message_input_bg = 0x7f0802a1;

  public static final int live_top_icon = 0x7f0802a2;

  public static final int liveshow_item_dot = 0x7f0802a3;

  /**
   * loading_1 is 0x7f0802a4 but loading_2 is 0x7f0802aa, six higher, because loading_10 to
   * loading_14 sort between them. Reading these fields in declared order gives the suffixes 1, 10,
   * 11, 12, 13, 14, 2, 3 and so on to 9. The digit in a name therefore cannot be added to
   * loading_1 to reach its ID.
   */
  public static final int loading_1 = 0x7f0802a4;

  public static final int loading_10 = 0x7f0802a5;

  public static final int loading_11 = 0x7f0802a6;

  public static final int loading_12 = 0x7f0802a7;

  public static final int loading_13 = 0x7f0802a8;

  public static final int loading_14 = 0x7f0802a9;

  public static final int loading_2 = 0x7f0802aa;

  public static final int loading_3 = 0x7f0802ab;

  public static final int loading_4 = 0x7f0802ac;

  public static final int loading_5 = 0x7f0802ad;

  public static final int loading_6 = 0x7f0802ae;

  public static final int loading_7 = 0x7f0802af;

  public static final int loading_8 = 0x7f0802b0;

  public static final int loading_9 = 0x7f0802b1;

  /**
   * Follows loading_9 at 0x7f0802b2. It sorts after every numbered loading_ name because 'c' ranks
   * above each digit character.
   */
  public static final int loading_circle_progress = 0x7f0802b2;

  public static final int lock = 0x7f0802b3;

  public static final int login_bg_icon = 0x7f0802b4;

  public static final int login_icon_takephoto = 0x7f0802b5;

  public static final int login_top_icon = 0x7f0802b6;

  public static final int main_bg = 0x7f0802b7;

  public static final int main_layout_tab_bg = 0x7f0802b8;

  public static final int main_layout_tab_invite = 0x7f0802b9;

  public static final int meeting_state_finish = 0x7f0802ba;

  public static final int meeting_state_unfinish = 0x7f0802bb;

  public static final int message_background = 0x7f0802bc;

  public static final int message_icon = 0x7f0802bd;

  public static final int mine_rl_selector = 0x7f0802be;

  public static final int more_1x = 0x7f0802bf;

  public static final int move = 0x7f0802c0;

  public static final int move_press = 0x7f0802c1;

  public static final int mpmrt_img = 0x7f0802c2;

  public static final int mrtx_icon = 0x7f0802c3;

  public static final int mrzstx_img = 0x7f0802c4;

  public static final int music_big = 0x7f0802c5;

  public static final int music_item_selected = 0x7f0802c6;

  public static final int navigation_empty_icon = 0x7f0802c7;

  public static final int no_banner = 0x7f0802c8;

  public static final int none_data = 0x7f0802c9;

  public static final int notice_bg = 0x7f0802ca;

  public static final int notification_action_background = 0x7f0802cb;

  public static final int notification_bg = 0x7f0802cc;

  public static final int notification_bg_low = 0x7f0802cd;

  public static final int notification_bg_low_normal = 0x7f0802ce;

  public static final int notification_bg_low_pressed = 0x7f0802cf;

  public static final int notification_bg_normal = 0x7f0802d0;

  public static final int notification_bg_normal_pressed = 0x7f0802d1;

  public static final int notification_icon_background = 0x7f0802d2;

  public static final int notification_template_icon_bg = 0x7f0802d3;

  public static final int notification_template_icon_low_bg = 0x7f0802d4;

  public static final int notification_tile_bg = 0x7f0802d5;

  public static final int notify_panel_notification_icon_bg = 0x7f0802d6;

  public static final int num_oval = 0x7f0802d7;

  public static final int ok_bg = 0x7f0802d8;

  public static final int orange_oval = 0x7f0802d9;

  public static final int order_details_cancle_bg = 0x7f0802da;

  public static final int orginal = 0x7f0802db;

  public static final int p_seekbar_thumb_normal = 0x7f0802dc;

  public static final int p_seekbar_thumb_pressed = 0x7f0802dd;

  public static final int pause_publish = 0x7f0802de;

  public static final int pick_default_image = 0x7f0802df;

  public static final int picture_audio = 0x7f0802e0;

  public static final int picture_back = 0x7f0802e1;

  public static final int picture_btn_music_shape = 0x7f0802e2;

  public static final int picture_checkbox_selector = 0x7f0802e3;

  public static final int picture_layer_progress = 0x7f0802e4;

  public static final int picture_sb_thumb = 0x7f0802e5;

  public static final int picture_warning = 0x7f0802e6;

  public static final int place_holder_banner_bg = 0x7f0802e7;

  public static final int place_holder_bg = 0x7f0802e8;

  public static final int place_holder_bg_2 = 0x7f0802e9;

  public static final int play_click = 0x7f0802ea;

  public static final int play_normal = 0x7f0802eb;

  public static final int play_pause = 0x7f0802ec;

  public static final int play_seekbar_icon = 0x7f0802ed;

  public static final int play_seekbar_progress = 0x7f0802ee;

  public static final int play_start = 0x7f0802ef;

  public static final int playback = 0x7f0802f0;

  public static final int pop_card_write_title_bg = 0x7f0802f1;

  public static final int position = 0x7f0802f2;

  public static final int progress_bg = 0x7f0802f3;

  public static final int progress_front = 0x7f0802f4;

  public static final int progress_primary = 0x7f0802f5;

  public static final int publish_background = 0x7f0802f6;

  public static final int pusher_info_background = 0x7f0802f7;

  public static final int qingliang = 0x7f0802f8;

  public static final int qingxin = 0x7f0802f9;

  public static final int qr_code_bg_shape = 0x7f0802fa;

  public static final int radiogroup_style1 = 0x7f0802fb;

  public static final int recall_message_bg = 0x7f0802fc;

  public static final int received_invite_icon = 0x7f0802fd;

  public static final int record_progress = 0x7f0802fe;

  public static final int rixi = 0x7f0802ff;

  public static final int round_button = 0x7f080300;

  public static final int round_button_2 = 0x7f080301;

  public static final int round_button_3 = 0x7f080302;

  public static final int rv_divider = 0x7f080303;

  public static final int scan = 0x7f080304;

  public static final int schedule_icon = 0x7f080305;

  public static final int search_bar_bg = 0x7f080306;

  public static final int search_bar_bg_light = 0x7f080307;

  public static final int seekbar_line = 0x7f080308;

  public static final int seekbar_progress_drawable = 0x7f080309;

  /**
   * sel, sel_qq and selected_hover_image (0x7f08030a to 0x7f08030c) repeat the def, def_qq,
   * default_image ordering from higher up: the bare name, then '_', then letters.
   */
  public static final int sel = 0x7f08030a;

  public static final int sel_qq = 0x7f08030b;

  public static final int selected_hover_image = 0x7f08030c;

  public static final int selector_back_press = 0x7f08030d;

  public static final int selector_gray_press = 0x7f08030e;

  public static final int selector_grid_camera_bg = 0x7f08030f;

  public static final int selector_item_checked = 0x7f080310;

  public static final int selector_pickerview_btn = 0x7f080311;

  public static final int selector_search_pop_item = 0x7f080312;

  public static final int selector_select_character_text_color = 0x7f080313;

  public static final int selector_top_ok = 0x7f080314;

  public static final int send_invite_icon = 0x7f080315;

  public static final int setting_language_switch_bg = 0x7f080316;

  public static final int shape_enter_live_bg = 0x7f080317;

  public static final int shape_filter_label_lv_one_select = 0x7f080318;

  public static final int shape_filter_label_lv_one_unselect = 0x7f080319;

  public static final int shape_filter_label_lv_two_select = 0x7f08031a;

  public static final int shape_gray_circle = 0x7f08031b;

  public static final int shape_gray_circle_96 = 0x7f08031c;

  public static final int shape_half_round_blue_bg = 0x7f08031d;

  public static final int shape_half_round_sub_theme_bg = 0x7f08031e;

  public static final int shape_half_round_white = 0x7f08031f;

  public static final int shape_indicator_select = 0x7f080320;

  public static final int shape_indicator_unselect = 0x7f080321;

  public static final int shape_item_business_hall_background = 0x7f080322;

  public static final int shape_item_month_recycler_checked = 0x7f080323;

  public static final int shape_item_month_recycler_unchecked = 0x7f080324;

  public static final int shape_item_vip_buy_bottom_bg = 0x7f080325;

  public static final int shape_item_vip_content_pk_num_bg = 0x7f080326;

  public static final int shape_list_divide = 0x7f080327;

  public static final int shape_meeting_top = 0x7f080328;

  public static final int shape_mine_user_bg = 0x7f080329;

  public static final int shape_point = 0x7f08032a;

  public static final int shape_rect_gray_bg = 0x7f08032b;

  public static final int shape_rect_gray_busubes_exhibit_bg = 0x7f08032c;

  public static final int shape_rect_gray_f6_bg = 0x7f08032d;

  public static final int shape_rect_gray_stroke_90_bg = 0x7f08032e;

  public static final int shape_rect_gray_stroke_90_bg_new = 0x7f08032f;

  public static final int shape_rect_gray_stroke_bg = 0x7f080330;

  public static final int shape_rect_gray_stroke_exhibit_bg = 0x7f080331;

  public static final int shape_rect_gray_stroke_item_bottom_buy_bg = 0x7f080332;

  public static final int shape_rect_gray_stroke_item_buy_bg = 0x7f080333;

  public static final int shape_rect_red = 0x7f080334;

  public static final int shape_rect_sub_theme_stroke_bg = 0x7f080335;

  public static final int shape_rect_theme_stroke_90_bg = 0x7f080336;

  public static final int shape_round_button = 0x7f080337;

  public static final int shape_round_red_bg = 0x7f080338;

  public static final int shape_schedule_down_background = 0x7f080339;

  public static final int shape_select_item_bg = 0x7f08033a;

  public static final int shape_select_item_top_ll_bg = 0x7f08033b;

  public static final int shape_select_live_item_bg = 0x7f08033c;

  public static final int shape_select_none_data_bg = 0x7f08033d;

  public static final int shape_session_background = 0x7f08033e;

  public static final int shape_side_bar_bg = 0x7f08033f;

  public static final int shape_theme_circle = 0x7f080340;

  public static final int shape_verify_code_textview_bg = 0x7f080341;

  public static final int shape_video_banner_current_position = 0x7f080342;

  public static final int shape_video_banner_switch_button_bg_select = 0x7f080343;

  public static final int shape_video_banner_switch_button_bg_unselect = 0x7f080344;

  public static final int shape_white_bg_round = 0x7f080345;

  public static final int share_icon_copy = 0x7f080346;

  public static final int share_to_layout_shape = 0x7f080347;

  public static final int shenhezhong_img = 0x7f080348;

  public static final int shezhi_fankuiyijian_icon = 0x7f080349;

  public static final int shezhi_guanyuwomen_icon = 0x7f08034a;

  public static final int shezhi_jiantou_icon = 0x7f08034b;

  public static final int shezhi_qingchuhuancun_icon = 0x7f08034c;

  public static final int shezhi_tuichu_icon = 0x7f08034d;

  public static final int shezhi_wodemingpian_icon = 0x7f08034e;

  public static final int shezhi_wodeshangmaoxuqiu_icon = 0x7f08034f;

  public static final int shezhi_yinsixieyi_icon = 0x7f080350;

  public static final int shipin_icon = 0x7f080351;

  public static final int shut_down_pop = 0x7f080352;

  public static final int smq_pl_icon = 0x7f080353;

  public static final int smq_wdz_icon = 0x7f080354;

  public static final int smqxq_zshf_icon = 0x7f080355;

  public static final int splash_bg = 0x7f080356;

  public static final int splash_bg_baoli = 0x7f080357;

  public static final int splash_logo = 0x7f080358;

  public static final int splash_one = 0x7f080359;

  public static final int splash_pic = 0x7f08035a;

  public static final int splash_two = 0x7f08035b;

  public static final int sswjg_img_collection = 0x7f08035c;

  public static final int ssy_rmss_icon = 0x7f08035d;

  public static final int ssy_ssls_icon = 0x7f08035e;

  public static final int ssy_zzpzss_icon = 0x7f08035f;

  public static final int ssy_zzszss_icon = 0x7f080360;

  public static final int start_record = 0x7f080361;

  public static final int switch_close = 0x7f080362;

  public static final int switch_open = 0x7f080363;

  public static final int sx_xsj_icon = 0x7f080364;

  public static final int sy_fb_icon = 0x7f080365;

  public static final int sy_fhdb_icon = 0x7f080366;

  public static final int sy_gd_icon = 0x7f080367;

  public static final int sy_mrbanner_img = 0x7f080368;

  public static final int sy_ss_icon = 0x7f080369;

  public static final int sy_sys_icon = 0x7f08036a;

  public static final int sy_sys_icon_list_style = 0x7f08036b;

  public static final int sy_ts_img = 0x7f08036c;

  public static final int sy_zhttbanner_img = 0x7f08036d;

  public static final int tab_background = 0x7f08036e;

  public static final int tab_background_selector = 0x7f08036f;

  public static final int tab_selected = 0x7f080370;

  public static final int tab_user = 0x7f080371;

  public static final int tab_video = 0x7f080372;

  public static final int text_accent_gray_color = 0x7f080373;

  public static final int text_color1 = 0x7f080374;

  public static final int tjbjzp_tj_img = 0x7f080375;

  public static final int tjbjzp_zplx_icon = 0x7f080376;

  public static final int tjbjzp_zpmc_icon = 0x7f080377;

  public static final int tjbjzp_zpms_icon = 0x7f080378;

  public static final int tjbjzp_zppp_icon = 0x7f080379;

  public static final int toolbar_bg = 0x7f08037a;

  public static final int tooltip_frame_dark = 0x7f08037b;

  public static final int tooltip_frame_light = 0x7f08037c;

  public static final int tv_drawable_zixun = 0x7f08037d;

  public static final int tz_tx_icon = 0x7f08037e;

  public static final int ucrop_ic_angle = 0x7f08037f;

  public static final int ucrop_ic_crop = 0x7f080380;

  public static final int ucrop_ic_cross = 0x7f080381;

  public static final int ucrop_ic_delete_photo = 0x7f080382;

  public static final int ucrop_ic_done = 0x7f080383;

  public static final int ucrop_ic_next = 0x7f080384;

  public static final int ucrop_ic_reset = 0x7f080385;

  public static final int ucrop_ic_rotate = 0x7f080386;

  public static final int ucrop_ic_scale = 0x7f080387;

  public static final int ucrop_oval_true = 0x7f080388;

  public static final int ucrop_shadow_upside = 0x7f080389;

  public static final int ucrop_vector_ic_crop = 0x7f08038a;

  public static final int ucrop_vector_loader = 0x7f08038b;

  public static final int ucrop_vector_loader_animated = 0x7f08038c;

  public static final int umeng_socialize_izhantong = 0x7f08038d;

  public static final int umeng_socialize_mianliao = 0x7f08038e;

  public static final int umeng_socialize_wechat = 0x7f08038f;

  public static final int umeng_socialize_wxcircle = 0x7f080390;

  public static final int uncheck_bg = 0x7f080391;

  public static final int unlock = 0x7f080392;

  public static final int user_click = 0x7f080393;

  public static final int user_normal = 0x7f080394;

  public static final int video_baby_agetest = 0x7f080395;

  public static final int video_back = 0x7f080396;

  public static final int video_backward_icon = 0x7f080397;

  public static final int video_boom = 0x7f080398;

  public static final int video_bottle1 = 0x7f080399;

  public static final int video_brightness_6_white_36dp = 0x7f08039a;

  public static final int video_caidai = 0x7f08039b;

  public static final int video_cherries = 0x7f08039c;

  public static final int video_click_error_selector = 0x7f08039d;

  public static final int video_click_pause_selector = 0x7f08039e;

  public static final int video_click_play_selector = 0x7f08039f;

  public static final int video_dialog_progress = 0x7f0803a0;

  public static final int video_dialog_progress_bg = 0x7f0803a1;

  public static final int video_dianshizhixing = 0x7f0803a2;

  public static final int video_dxxiaochounv = 0x7f0803a3;

  public static final int video_enlarge = 0x7f0803a4;

  public static final int video_error_normal = 0x7f0803a5;

  public static final int video_error_pressed = 0x7f0803a6;

  public static final int video_fenfenxia_square = 0x7f0803a7;

  public static final int video_fengkuangdacall = 0x7f0803a8;

  public static final int video_forward_icon = 0x7f0803a9;

  public static final int video_guajiezhuang = 0x7f0803aa;

  public static final int video_gufengzhuang = 0x7f0803ab;

  public static final int video_haiyang2 = 0x7f0803ac;

  public static final int video_huaxianzi = 0x7f0803ad;

  public static final int video_icon = 0x7f0803ae;

  public static final int video_jump_btn_bg = 0x7f0803af;

  public static final int video_kongxue2 = 0x7f0803b0;

  public static final int video_lianpu = 0x7f0803b1;

  public static final int video_liuhaifadai = 0x7f0803b2;

  public static final int video_liuxingyu = 0x7f0803b3;

  public static final int video_loading = 0x7f0803b4;

  public static final int video_loading_bg = 0x7f0803b5;

  public static final int video_nihongshu = 0x7f0803b6;

  public static final int video_pause_normal = 0x7f0803b7;

  public static final int video_pause_pressed = 0x7f0803b8;

  public static final int video_pikachu = 0x7f0803b9;

  public static final int video_play_normal = 0x7f0803ba;

  public static final int video_play_pressed = 0x7f0803bb;

  public static final int video_progress = 0x7f0803bc;

  public static final int video_purplecat = 0x7f0803bd;

  public static final int video_qixichun = 0x7f0803be;

  public static final int video_qxingzuo = 0x7f0803bf;

  public static final int video_remix1 = 0x7f0803c0;

  public static final int video_seek_progress = 0x7f0803c1;

  public static final int video_seek_thumb = 0x7f0803c2;

  public static final int video_seek_thumb_normal = 0x7f0803c3;

  public static final int video_seek_thumb_pressed = 0x7f0803c4;

  public static final int video_shrink = 0x7f0803c5;

  public static final int video_small_close = 0x7f0803c6;

  public static final int video_starear = 0x7f0803c7;

  public static final int video_title_bg = 0x7f0803c8;

  public static final int video_volume_icon = 0x7f0803c9;

  public static final int video_volume_progress_bg = 0x7f0803ca;

  public static final int video_xiaofu = 0x7f0803cb;

  public static final int video_yuansufugu = 0x7f0803cc;

  public static final int vip_main_bg = 0x7f0803cd;

  /**
   * visitor_card_g, visitor_card_g_en, visitor_card_j and visitor_card_j_en take 0x7f0803ce to
   * 0x7f0803d1. Each _en form sits one above its base, and the j pair starts two above the g pair.
   */
  public static final int visitor_card_g = 0x7f0803ce;

  public static final int visitor_card_g_en = 0x7f0803cf;

  public static final int visitor_card_j = 0x7f0803d0;

  public static final int visitor_card_j_en = 0x7f0803d1;

  public static final int visitors = 0x7f0803d2;

  public static final int wd_mp_icon = 0x7f0803d3;

  public static final int wd_ts_img = 0x7f0803d4;

  public static final int wdrc_wc_img = 0x7f0803d5;

  public static final int weimei = 0x7f0803d6;

  public static final int weishenhe_img = 0x7f0803d7;

  public static final int white_radius = 0x7f0803d8;

  public static final int wode_hujiao_icon = 0x7f0803d9;

  public static final int wode_pengyou_icon = 0x7f0803da;

  public static final int wode_saoyisao_icon = 0x7f0803db;

  public static final int wode_shezhi_icon = 0x7f0803dc;

  public static final int wode_shoucangjia_icon = 0x7f0803dd;

  public static final int wode_xinxiwanchengdu_icon = 0x7f0803de;

  public static final int wode_zuji_icon = 0x7f0803df;

  /**
   * ws_icon_1 to ws_icon_4 have single-digit suffixes, so icon n is 0x7f0803df + n; for example,
   * ws_icon_3 is 0x7f0803e2.
   */
  public static final int ws_icon_1 = 0x7f0803e0;

  public static final int ws_icon_2 = 0x7f0803e1;

  public static final int ws_icon_3 = 0x7f0803e2;

  public static final int ws_icon_4 = 0x7f0803e3;

  public static final int xbfan_img = 0x7f0803e4;

  public static final int xiangfen = 0x7f0803e5;

  public static final int xk_avatar_bg_img = 0x7f0803e6;

  public static final int xk_bg_img = 0x7f0803e7;

  public static final int xk_gb_icon = 0x7f0803e8;

  public static final int xk_profession_audience_img = 0x7f0803e9;

  public static final int xkshenhezhong_img = 0x7f0803ea;

  public static final int xx_ts_img = 0x7f0803eb;

  public static final int xz_wqx_icon = 0x7f0803ec;

  public static final int xz_wxz_icon = 0x7f0803ed;

  public static final int xz_yqx_icon = 0x7f0803ee;

  public static final int xz_yxz_icon = 0x7f0803ef;

  /**
   * yindao0 to yindao2 follow the same single-digit pattern, so yindaok is 0x7f0803f0 + k.
   */
  public static final int yindao0 = 0x7f0803f0;

  public static final int yindao1 = 0x7f0803f1;

  public static final int yindao2 = 0x7f0803f2;

  public static final int yinghong = 0x7f0803f3;

  public static final int yishenhe_img = 0x7f0803f4;

  public static final int yj_icon = 0x7f0803f5;

  public static final int yuanqi = 0x7f0803f6;

  public static final int yunshang = 0x7f0803f7;

  public static final int yy_xzsj_icon = 0x7f0803f8;

  public static final int zplb_lbqh_icon = 0x7f0803f9;

  public static final int zplb_ts_img = 0x7f0803fa;

  public static final int zpllb_pblqh_icon = 0x7f0803fb;

  public static final int zpxq_collection_icon = 0x7f0803fc;

  public static final int zpxq_collectioned_icon = 0x7f0803fd;

  public static final int zpxq_r_icon = 0x7f0803fe;

  public static final int zslb_dc_icon = 0x7f0803ff;

  public static final int zslb_sx_icon = 0x7f080400;

  public static final int zslb_ts_img = 0x7f080401;

  public static final int zsxq_fx_icon = 0x7f080402;

  public static final int zsxq_mrzp_img = 0x7f080403;

  /**
   * Highest value, 0x7f080404. The span from the first field is 0x404 − 0x007 + 1 = 1022, which
   * equals the number of fields. Because the values rise from each field to the next, every number
   * in that range is used exactly once.
   */
  public static final int zsxq_sch_icon = 0x7f080404;
}
