/*
 * Holds a fixed table of named int identifiers as public static final fields of a final class,
 * separate from LayoutIds in the same package. Every value here, from 2131296276 to 2131298400, is
 * below the lowest LayoutIds value, 2131427328, so the two tables never share a number even where
 * they share a field name. Most fields are compile-time constants that are inlined into the
 * classes that read them. Six are blank finals set in the static block at the end; they are read
 * at run time, and the first such read loads this class. Values rise in declaration order and none
 * repeats.
 */
package app.resources;

public final class ViewIds {

  /**
   * action0 through activity_chooser_view_content hold 2131296276 to 2131296295, each one above
   * the last. The next field jumps to 2131296298, so no field's value can be found by adding an
   * offset to another's.
   */
  public static final int action0 = 2131296276;

  public static final int action_bar = 2131296277;

  public static final int action_bar_activity_content = 2131296278;

  public static final int action_bar_container = 2131296279;

  public static final int action_bar_root = 2131296280;

  public static final int action_bar_spinner = 2131296281;

  public static final int action_bar_subtitle = 2131296282;

  public static final int action_bar_title = 2131296283;

  public static final int action_container = 2131296284;

  public static final int action_context_bar = 2131296285;

  public static final int action_divider = 2131296286;

  public static final int action_image = 2131296287;

  public static final int action_menu_divider = 2131296288;

  public static final int action_menu_presenter = 2131296289;

  public static final int action_mode_bar = 2131296290;

  public static final int action_mode_bar_stub = 2131296291;

  public static final int action_mode_close_button = 2131296292;

  public static final int action_text = 2131296293;

  public static final int actions = 2131296294;

  public static final int activity_chooser_view_content = 2131296295;

  public static final int ad_full_id = 2131296298;

  public static final int ad_small_id = 2131296299;

  public static final int ad_time = 2131296300;

  public static final int add = 2131296301;

  /**
   * alertTitle, all and all_title_right_root hold 2131296312, 2131296314 and 2131296318. The gaps
   * of 2 and 4 show that the numbering leaves holes even between neighbouring names.
   */
  public static final int alertTitle = 2131296312;

  public static final int all = 2131296314;

  public static final int all_title_right_root = 2131296318;

  public static final int always = 2131296319;

  public static final int app_video_brightness = 2131296342;

  public static final int app_video_brightness_box = 2131296343;

  public static final int app_video_brightness_icon = 2131296344;

  public static final int async = 2131296358;

  public static final int auto = 2131296365;

  public static final int back = 2131296371;

  public static final int back_tiny = 2131296373;

  /**
   * base_appbar_root to base_floating_drag_view hold 2131296384 to 2131296388. base_root_view
   * resumes at 2131296392, and no field in this table holds 2131296389 to 2131296391.
   */
  public static final int base_appbar_root = 2131296384;

  public static final int base_arl_toolbar_root = 2131296385;

  public static final int base_ev_empty = 2131296386;

  public static final int base_fl_content = 2131296387;

  public static final int base_floating_drag_view = 2131296388;

  public static final int base_root_view = 2131296392;

  public static final int base_subtitle_name = 2131296393;

  public static final int base_subtitle_root = 2131296394;

  public static final int base_toolbar = 2131296395;

  public static final int base_tv_toolbar_icon = 2131296396;

  public static final int base_tv_toolbar_title = 2131296397;

  public static final int base_vs_empty = 2131296398;

  public static final int beginning = 2131296402;

  public static final int blocking = 2131296405;

  public static final int bottom = 2131296409;

  public static final int bottom_progressbar = 2131296413;

  /**
   * btn_cance1 (2131296423) and btn_cancel (2131296424) are two separate fields with adjacent
   * values. Using one name in place of the other compiles without error and yields the other
   * identifier.
   */
  public static final int btn_cance1 = 2131296423;

  public static final int btn_cancel = 2131296424;

  public static final int btn_commit = 2131296427;

  public static final int btn_picture = 2131296449;

  public static final int btn_video = 2131296473;

  public static final int buttonPanel = 2131296493;

  public static final int camera = 2131296498;

  public static final int cancel_action = 2131296499;

  public static final int center = 2131296518;

  public static final int chains = 2131296525;

  public static final int check = 2131296533;

  public static final int checkbox = 2131296543;

  public static final int chronometer = 2131296547;

  public static final int collapseActionView = 2131296554;

  public static final int container = 2131296564;

  public static final int content = 2131296565;

  public static final int contentPanel = 2131296566;

  public static final int coordinator = 2131296568;

  public static final int current = 2131296575;

  public static final int current_scene = 2131296576;

  public static final int custom = 2131296577;

  public static final int customPanel = 2131296578;

  public static final int decor_content_parent = 2131296604;

  public static final int default_activity_button = 2131296605;

  public static final int design_bottom_sheet = 2131296607;

  /**
   * LayoutIds has a field with this name too, holding 2131427501 rather than 2131296608.
   * Static-importing that name from both classes makes the bare name a compile error, so refer to
   * it with the class qualifier.
   */
  public static final int design_menu_item_action_area = 2131296608;

  public static final int design_menu_item_action_area_stub = 2131296609;

  public static final int design_menu_item_text = 2131296610;

  public static final int design_navigation_view = 2131296611;

  public static final int disableHome = 2131296619;

  public static final int duration_image_tip = 2131296626;

  public static final int duration_progressbar = 2131296627;

  public static final int edit_query = 2131296634;

  public static final int ef_tv_base_subtitle_action = 2131296640;

  public static final int ef_tv_base_subtitle_name = 2131296641;

  public static final int ef_tv_base_subtitle_tips = 2131296642;

  public static final int end = 2131296648;

  public static final int end_padder = 2131296649;

  public static final int expand_activities_button = 2131296718;

  public static final int expanded_menu = 2131296719;

  public static final int fade_in = 2131296723;

  public static final int fade_in_out = 2131296724;

  public static final int fade_out = 2131296725;

  public static final int fill = 2131296726;

  public static final int first_image = 2131296735;

  public static final int fixed = 2131296745;

  public static final int fl_content = 2131296750;

  public static final int folder_list = 2131296771;

  public static final int forever = 2131296773;

  public static final int full_id = 2131296782;

  public static final int fullscreen = 2131296784;

  public static final int ghost_view = 2131296785;

  public static final int group_layouttransition_backup = 2131296794;

  public static final int height = 2131296798;

  public static final int home = 2131296799;

  public static final int homeAsUp = 2131296800;

  public static final int icon = 2131296808;

  public static final int icon_group = 2131296809;

  /**
   * id_ll_ok through id_titleBar hold 2131296810 to 2131296815 with no gaps, six values for six
   * fields.
   */
  public static final int id_ll_ok = 2131296810;

  public static final int id_ll_root = 2131296811;

  public static final int id_tag_autolayout_margin = 2131296812;

  public static final int id_tag_autolayout_padding = 2131296813;

  public static final int id_tag_autolayout_size = 2131296814;

  public static final int id_titleBar = 2131296815;

  public static final int ifRoom = 2131296816;

  public static final int image = 2131296829;

  public static final int image_num = 2131296831;

  public static final int image_view_crop = 2131296835;

  public static final int image_view_state_aspect_ratio = 2131296836;

  public static final int image_view_state_rotate = 2131296837;

  public static final int image_view_state_scale = 2131296838;

  public static final int info = 2131296855;

  public static final int italic = 2131296865;

  public static final int item_touch_helper_previous_elevation = 2131296884;

  public static final int iv_company_logo = 2131296931;

  public static final int iv_delete = 2131296939;

  public static final int iv_dot = 2131296941;

  public static final int iv_none_data_logo = 2131297014;

  public static final int iv_photo = 2131297017;

  public static final int iv_picture = 2131297018;

  public static final int iv_play = 2131297019;

  public static final int iv_tab_icon = 2131297049;

  /**
   * Blank final, assigned 2131297061 in the static block. That value sits between iv_tab_icon
   * (2131297049) and jump_ad (2131297074), keeping the ascending order. Unlike its neighbours it
   * is not a constant expression, so it cannot label a switch case or serve as an annotation
   * element value.
   */
  public static final int iv_thumbnail_image;

  public static final int jump_ad = 2131297074;

  public static final int largeLabel = 2131297075;

  public static final int layout_aspect_ratio = 2131297084;

  public static final int layout_bottom = 2131297086;

  public static final int layout_rotate_wheel = 2131297124;

  public static final int layout_scale_wheel = 2131297125;

  /**
   * Blank final, set to 2131297141 in the static block, between layout_scale_wheel (2131297125)
   * and layout_top (2131297143).
   */
  public static final int layout_switch;

  public static final int layout_top = 2131297143;

  public static final int left = 2131297148;

  public static final int left_back = 2131297149;

  public static final int line1 = 2131297153;

  public static final int line3 = 2131297154;

  public static final int listMode = 2131297161;

  public static final int list_item = 2131297164;

  public static final int ll_check = 2131297178;

  public static final int ll_none_data_root = 2131297243;

  public static final int ll_other_info = 2131297248;

  public static final int ll_popup = 2131297251;

  public static final int ll_root = 2131297258;

  public static final int loading = 2131297280;

  public static final int lock_screen = 2131297296;

  public static final int longImg = 2131297299;

  /**
   * margin and its four side variants hold 2131297310 to 2131297314, one apart. padding and its
   * four variants further down repeat that pattern at 2131297420 to 2131297424. The two runs are
   * 110 apart and share no value.
   */
  public static final int margin = 2131297310;

  public static final int marginBottom = 2131297311;

  public static final int marginLeft = 2131297312;

  public static final int marginRight = 2131297313;

  public static final int marginTop = 2131297314;

  public static final int masked = 2131297318;

  public static final int maxHeight = 2131297322;

  public static final int maxWidth = 2131297323;

  public static final int media_actions = 2131297324;

  public static final int menu_crop = 2131297327;

  public static final int menu_loader = 2131297328;

  public static final int message = 2131297331;

  public static final int middle = 2131297345;

  public static final int minHeight = 2131297347;

  public static final int minWidth = 2131297348;

  public static final int mini = 2131297363;

  public static final int mode_in = 2131297366;

  public static final int mode_out = 2131297368;

  public static final int multiply = 2131297375;

  public static final int musicSeekBar = 2131297376;

  public static final int navigation_header_container = 2131297389;

  public static final int never = 2131297390;

  public static final int none = 2131297394;

  public static final int normal = 2131297395;

  public static final int notification_background = 2131297400;

  public static final int notification_main_column = 2131297401;

  public static final int notification_main_column_container = 2131297402;

  public static final int overlay_layout_params_backup = 2131297417;

  public static final int overlay_view = 2131297418;

  public static final int packed = 2131297419;

  public static final int padding = 2131297420;

  public static final int paddingBottom = 2131297421;

  public static final int paddingLeft = 2131297422;

  public static final int paddingRight = 2131297423;

  public static final int paddingTop = 2131297424;

  public static final int parallax = 2131297426;

  public static final int parent = 2131297427;

  /**
   * parentMatrix (2131297428) and parent_matrix (2131297430) are distinct fields whose names
   * differ only in case and an underscore. The same holds for transitionPosition and
   * transition_position, and for transitionTransform and transition_transform, so each name must
   * be matched exactly.
   */
  public static final int parentMatrix = 2131297428;

  public static final int parentPanel = 2131297429;

  public static final int parent_matrix = 2131297430;

  public static final int pb_empty_loading = 2131297433;

  /**
   * picture_id_preview through picture_tv_video hold 2131297439 to 2131297448, ten values with no
   * gaps, and pin continues the run at 2131297449.
   */
  public static final int picture_id_preview = 2131297439;

  public static final int picture_left_back = 2131297440;

  public static final int picture_recycler = 2131297441;

  public static final int picture_right = 2131297442;

  public static final int picture_title = 2131297443;

  public static final int picture_tv_cancel = 2131297444;

  public static final int picture_tv_img_num = 2131297445;

  public static final int picture_tv_ok = 2131297446;

  public static final int picture_tv_photo = 2131297447;

  public static final int picture_tv_video = 2131297448;

  public static final int pin = 2131297449;

  public static final int pop_layout = 2131297456;

  public static final int preview_image = 2131297460;

  public static final int preview_layout = 2131297461;

  public static final int preview_pager = 2131297462;

  public static final int progress = 2131297467;

  public static final int progress_circular = 2131297470;

  public static final int progress_horizontal = 2131297471;

  public static final int radio = 2131297483;

  public static final int recyclerView = 2131297503;

  public static final int right = 2131297512;

  public static final int right_icon = 2131297513;

  public static final int right_side = 2131297518;

  public static final int rl_bottom = 2131297521;

  public static final int rl_first_image = 2131297531;

  public static final int rl_picture_title = 2131297550;

  public static final int rl_title = 2131297558;

  public static final int rotate_scroll_wheel = 2131297564;

  public static final int runningTransitions = 2131297567;

  public static final int save_image_matrix = 2131297625;

  public static final int save_non_transition_alpha = 2131297626;

  public static final int save_scale_type = 2131297627;

  public static final int scale_scroll_wheel = 2131297629;

  public static final int scene_layoutid_cache = 2131297630;

  public static final int screen = 2131297631;

  /**
   * scrollIndicatorDown, scrollIndicatorUp and scrollView hold 2131297633 to 2131297635.
   * scrollable then skips to 2131297638.
   */
  public static final int scrollIndicatorDown = 2131297633;

  public static final int scrollIndicatorUp = 2131297634;

  public static final int scrollView = 2131297635;

  public static final int scrollable = 2131297638;

  public static final int search_badge = 2131297640;

  public static final int search_bar = 2131297641;

  public static final int search_button = 2131297643;

  public static final int search_close_btn = 2131297645;

  public static final int search_edit_frame = 2131297646;

  public static final int search_go_btn = 2131297647;

  public static final int search_mag_icon = 2131297648;

  public static final int search_plate = 2131297649;

  public static final int search_src_text = 2131297650;

  public static final int search_voice_btn = 2131297651;

  public static final int select_bar_layout = 2131297660;

  public static final int select_dialog_listview = 2131297663;

  public static final int sequential = 2131297667;

  public static final int shortcut = 2131297669;

  public static final int showCustom = 2131297670;

  public static final int showHome = 2131297671;

  public static final int showTitle = 2131297672;

  /**
   * smallLabel through snackbar_text hold 2131297680 to 2131297684, one apart, even though the
   * names change prefix partway through.
   */
  public static final int smallLabel = 2131297680;

  public static final int small_close = 2131297681;

  public static final int small_id = 2131297682;

  public static final int snackbar_action = 2131297683;

  public static final int snackbar_text = 2131297684;

  public static final int spacer = 2131297690;

  public static final int split_action_bar = 2131297691;

  public static final int spread = 2131297692;

  public static final int spread_inside = 2131297693;

  public static final int src_atop = 2131297694;

  public static final int src_in = 2131297695;

  public static final int src_over = 2131297696;

  public static final int st_sub_title = 2131297706;

  public static final int start = 2131297708;

  public static final int state_aspect_ratio = 2131297709;

  public static final int state_rotate = 2131297713;

  public static final int state_scale = 2131297714;

  public static final int status_bar_latest_event_content = 2131297720;

  public static final int submenuarrow = 2131297721;

  public static final int submit_area = 2131297722;

  public static final int surface_container = 2131297724;

  public static final int tabMode = 2131297728;

  public static final int tab_title_layout = 2131297736;

  public static final int tag_transition_group = 2131297743;

  public static final int text = 2131297749;

  public static final int text2 = 2131297750;

  public static final int textSize = 2131297751;

  public static final int textSpacerNoButtons = 2131297752;

  public static final int textSpacerNoTitle = 2131297753;

  public static final int text_input_password_toggle = 2131297763;

  public static final int text_view_rotate = 2131297764;

  public static final int text_view_scale = 2131297765;

  public static final int textinput_counter = 2131297766;

  public static final int textinput_error = 2131297767;

  public static final int thumb = 2131297770;

  public static final int time = 2131297772;

  public static final int title = 2131297776;

  public static final int titleDividerNoCustom = 2131297777;

  public static final int title_template = 2131297782;

  public static final int together = 2131297784;

  public static final int toolbar = 2131297786;

  public static final int toolbar_title = 2131297788;

  public static final int top = 2131297789;

  public static final int topPanel = 2131297790;

  public static final int total = 2131297794;

  public static final int touch_outside = 2131297795;

  /**
   * transitionAlpha through transition_transform hold 2131297797 to 2131297805 with no gaps. In
   * this run the camelCase names come directly before the underscore ones.
   */
  public static final int transitionAlpha = 2131297797;

  public static final int transitionName = 2131297798;

  public static final int transitionPosition = 2131297799;

  public static final int transitionTransform = 2131297800;

  public static final int transition_current_scene = 2131297801;

  public static final int transition_layout_save = 2131297802;

  public static final int transition_position = 2131297803;

  public static final int transition_scene_layoutid_cache = 2131297804;

  public static final int transition_transform = 2131297805;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop hold 2131297819 to 2131297821, one apart. tv_content then
   * jumps to 2131297889.
   */
  public static final int tv_PlayPause = 2131297819;

  public static final int tv_Quit = 2131297820;

  public static final int tv_Stop = 2131297821;

  public static final int tv_content = 2131297889;

  public static final int tv_current = 2131297892;

  /**
   * Blank final, set to 2131297893 in the static block. That is one above tv_current (2131297892)
   * and below tv_duration (2131297910).
   */
  public static final int tv_current_position;

  public static final int tv_duration = 2131297910;

  public static final int tv_email_content = 2131297914;

  public static final int tv_empty = 2131297915;

  public static final int tv_folder_name = 2131297963;

  /**
   * Blank final, set to 2131297992 in the static block. It comes before tv_img_num (2131297995) in
   * value as well as in declaration order.
   */
  public static final int tv_image;

  public static final int tv_img_num = 2131297995;

  public static final int tv_invite_advisory = 2131298011;

  public static final int tv_invite_cancel = 2131298012;

  public static final int tv_invite_company = 2131298013;

  public static final int tv_invite_person_job = 2131298018;

  public static final int tv_invite_person_name = 2131298019;

  public static final int tv_invite_state = 2131298023;

  public static final int tv_isGif = 2131298025;

  public static final int tv_long_chart = 2131298099;

  public static final int tv_musicStatus = 2131298159;

  public static final int tv_musicTime = 2131298160;

  public static final int tv_musicTotal = 2131298161;

  public static final int tv_none_data_tips = 2131298164;

  public static final int tv_ok = 2131298171;

  /**
   * tv_share_app through tv_sign hold 2131298239 to 2131298244, six fields one apart.
   */
  public static final int tv_share_app = 2131298239;

  public static final int tv_share_cancel = 2131298240;

  public static final int tv_share_copy = 2131298241;

  public static final int tv_share_wechat = 2131298242;

  public static final int tv_share_wxcircle = 2131298243;

  public static final int tv_sign = 2131298244;

  public static final int tv_sub_title = 2131298262;

  public static final int tv_sub_title_icon = 2131298263;

  public static final int tv_sub_title_tips = 2131298264;

  public static final int tv_tab_title = 2131298269;

  public static final int tv_tips_content = 2131298280;

  public static final int tv_title = 2131298281;

  public static final int tv_title_camera = 2131298282;

  /**
   * Blank final, set to 2131298296 in the static block, between tv_title_camera (2131298282) and
   * ucrop (2131298317).
   */
  public static final int tv_video;

  /**
   * ucrop through uniform hold 2131298317 to 2131298321. up then skips to 2131298323, and useLogo
   * skips again to 2131298325.
   */
  public static final int ucrop = 2131298317;

  public static final int ucrop_frame = 2131298318;

  public static final int ucrop_mulit_photobox = 2131298319;

  public static final int ucrop_photobox = 2131298320;

  public static final int uniform = 2131298321;

  public static final int up = 2131298323;

  public static final int useLogo = 2131298325;

  public static final int video_player = 2131298340;

  public static final int video_view = 2131298347;

  public static final int view_customer_service = 2131298352;

  public static final int view_en_tab_line = 2131298356;

  public static final int view_line = 2131298360;

  public static final int view_offset_helper = 2131298365;

  public static final int view_overlay = 2131298366;

  /**
   * Blank final, set to 2131298367 in the static block. That is one above view_overlay
   * (2131298366) and below visible (2131298375).
   */
  public static final int view_pager_video_image;

  public static final int visible = 2131298375;

  public static final int volume_progressbar = 2131298378;

  public static final int widget_container = 2131298392;

  public static final int width = 2131298393;

  public static final int withText = 2131298394;

  public static final int wrap = 2131298395;

  public static final int wrap_content = 2131298396;

  public static final int wrapper_controls = 2131298397;

  public static final int wrapper_reset_rotate = 2131298398;

  public static final int wrapper_rotate_by_angle = 2131298399;

  /**
   * wrapper_states holds the highest value in the table, 2131298400, which is 16185247 below
   * Integer.MAX_VALUE, so every field here is a positive int.
   */
  public static final int wrapper_states = 2131298400;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each of the six blank finals must be assigned exactly once in this block; dropping an
    // assignment or adding a second one is a compile error. These values are stored only when the
    // class is initialized, so a class reading them picks up a changed value without being
    // recompiled. The constant fields, by contrast, are copied into the reading class when that
    // class is compiled.
    iv_thumbnail_image = 2131297061;
    layout_switch = 2131297141;
    tv_current_position = 2131297893;
    tv_image = 2131297992;
    tv_video = 2131298296;
    view_pager_video_image = 2131298367;
  }

}
