/*
 * Holds int id constants with no methods or state, all between 0x7f0a0001 and 0x7f0a04fc. A group
 * of six comes first, out of name order; the rest run mostly by name, with upper-case names first,
 * and their values mostly rise in byte-wise name order. Each field is a static final int with a
 * literal value, so it is a compile-time constant. Callers copy the number into their own class
 * files, so a change here reaches them only when they are recompiled. The fields can also serve as
 * switch case labels.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

// Resource ID constants for views
public final class ViewIds {

    /**
     * These six sit apart from the sorted list below, but their values fall inside its range:
     * ll_loading 0x7f0a026f lies between ll_content 0x7f0a026a and magic_text_view_no 0x7f0a0285,
     * matching where its name would sort.
     */
    public static final int ll_loading = 0x7f0a026f;
    public static final int policy = 0x7f0a03ab;
    /**
     * policy_agree 0x7f0a03ac and policy_start 0x7f0a03ae interleave with policy_content
     * 0x7f0a03ad and policy_view 0x7f0a03af further down. With policy 0x7f0a03ab they form the run
     * 0x7f0a03ab to 0x7f0a03af, split across two places in the file.
     */
    public static final int policy_agree = 0x7f0a03ac;
    public static final int policy_start = 0x7f0a03ae;
    /**
     * progress_bar 0x7f0a03ba is followed in value by progress_circular 0x7f0a03bb and
     * progress_horizontal 0x7f0a03bc in the lower block; a value gives no hint of which block its
     * name is declared in.
     */
    public static final int progress_bar = 0x7f0a03ba;
    /**
     * rotatingImageView 0x7f0a03d1 fits between right_side 0x7f0a03d0 and rounded 0x7f0a03d2. Its
     * name lands there too, since "ri" < "ro" and "rot" < "rou" byte by byte, so the capital
     * letters inside it do not change its place.
     */
    public static final int rotatingImageView = 0x7f0a03d1;


    /**
     * Upper-case names come first because their letters sort below lower-case ones byte by byte,
     * and the values agree: the highest of them, TOP_START 0x7f0a001d, is still below the lowest
     * lower-case value, accelerate 0x7f0a0021.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * Values skip: NO_DEBUG jumps from 0x7f0a0002 to 0x7f0a0012, so neighbouring constants need
     * not hold neighbouring numbers.
     */
    public static final int NO_DEBUG = 0x7f0a0012;
    public static final int SHOW_ALL = 0x7f0a0018;
    public static final int SHOW_PATH = 0x7f0a0019;
    public static final int SHOW_PROGRESS = 0x7f0a001a;
    public static final int TOP_END = 0x7f0a001c;
    public static final int TOP_START = 0x7f0a001d;
    public static final int accelerate = 0x7f0a0021;
    /**
     * The custom action values follow byte-wise name order, where _1 precedes _10. _0 is
     * 0x7f0a0023, _1 is 0x7f0a0024, _10 to _19 run from 0x7f0a0025 to 0x7f0a002e, and _2 is
     * 0x7f0a002f. The declarations list _1 after _19 instead, so the values do not rise steadily
     * down this run.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0022;
    public static final int accessibility_custom_action_0 = 0x7f0a0023;
    public static final int accessibility_custom_action_10 = 0x7f0a0025;
    public static final int accessibility_custom_action_11 = 0x7f0a0026;
    public static final int accessibility_custom_action_12 = 0x7f0a0027;
    public static final int accessibility_custom_action_13 = 0x7f0a0028;
    public static final int accessibility_custom_action_14 = 0x7f0a0029;
    public static final int accessibility_custom_action_15 = 0x7f0a002a;
    public static final int accessibility_custom_action_16 = 0x7f0a002b;
    public static final int accessibility_custom_action_17 = 0x7f0a002c;
    public static final int accessibility_custom_action_18 = 0x7f0a002d;
    public static final int accessibility_custom_action_19 = 0x7f0a002e;
    /**
     * Reading down, the value drops here from _19 at 0x7f0a002e to _1 at 0x7f0a0024, then climbs
     * again with _20 at 0x7f0a0030.
     */
    public static final int accessibility_custom_action_1 = 0x7f0a0024;
    public static final int accessibility_custom_action_20 = 0x7f0a0030;
    public static final int accessibility_custom_action_21 = 0x7f0a0031;
    public static final int accessibility_custom_action_22 = 0x7f0a0032;
    public static final int accessibility_custom_action_23 = 0x7f0a0033;
    public static final int accessibility_custom_action_24 = 0x7f0a0034;
    public static final int accessibility_custom_action_25 = 0x7f0a0035;
    public static final int accessibility_custom_action_26 = 0x7f0a0036;
    public static final int accessibility_custom_action_27 = 0x7f0a0037;
    public static final int accessibility_custom_action_28 = 0x7f0a0038;
    public static final int accessibility_custom_action_29 = 0x7f0a0039;
    /**
     * _2 0x7f0a002f and, three lines on, _3 0x7f0a003a drop below the line above in the same way
     * as _1. From _4 to _9 the values rise by one per line, 0x7f0a003d to 0x7f0a0042.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a002f;
    public static final int accessibility_custom_action_30 = 0x7f0a003b;
    public static final int accessibility_custom_action_31 = 0x7f0a003c;
    public static final int accessibility_custom_action_3 = 0x7f0a003a;
    public static final int accessibility_custom_action_4 = 0x7f0a003d;
    public static final int accessibility_custom_action_5 = 0x7f0a003e;
    public static final int accessibility_custom_action_6 = 0x7f0a003f;
    public static final int accessibility_custom_action_7 = 0x7f0a0040;
    public static final int accessibility_custom_action_8 = 0x7f0a0041;
    public static final int accessibility_custom_action_9 = 0x7f0a0042;
    /**
     * action_bar through action_mode_close_button take every value from 0x7f0a0050 to 0x7f0a005f
     * in name order. No constant holds 0x7f0a0060, so action_text starts at 0x7f0a0061.
     */
    public static final int action_bar = 0x7f0a0050;
    public static final int action_bar_activity_content = 0x7f0a0051;
    public static final int action_bar_container = 0x7f0a0052;
    public static final int action_bar_root = 0x7f0a0053;
    public static final int action_bar_spinner = 0x7f0a0054;
    public static final int action_bar_subtitle = 0x7f0a0055;
    public static final int action_bar_title = 0x7f0a0056;
    public static final int action_container = 0x7f0a0057;
    public static final int action_context_bar = 0x7f0a0058;
    public static final int action_divider = 0x7f0a0059;
    public static final int action_image = 0x7f0a005a;
    public static final int action_menu_divider = 0x7f0a005b;
    public static final int action_menu_presenter = 0x7f0a005c;
    public static final int action_mode_bar = 0x7f0a005d;
    public static final int action_mode_bar_stub = 0x7f0a005e;
    public static final int action_mode_close_button = 0x7f0a005f;
    public static final int action_text = 0x7f0a0061;
    /**
     * actions 0x7f0a0062 comes after action_text 0x7f0a0061 because the underscore byte sorts
     * below the letter s; the same rule puts text_input ids below textinput ids further down.
     */
    public static final int actions = 0x7f0a0062;
    public static final int activity_chooser_view_content = 0x7f0a0063;
    /**
     * add jumps to 0x7f0a0070 from 0x7f0a0063; no constant in this class holds a value from
     * 0x7f0a0064 to 0x7f0a006f.
     */
    public static final int add = 0x7f0a0070;
    public static final int adjust_height = 0x7f0a0071;
    public static final int adjust_width = 0x7f0a0072;
    public static final int alertTitle = 0x7f0a009e;
    public static final int aligned = 0x7f0a009f;
    public static final int animateToEnd = 0x7f0a00a6;
    public static final int animateToStart = 0x7f0a00a7;
    public static final int asConfigured = 0x7f0a00bf;
    public static final int async = 0x7f0a00c0;
    public static final int auto = 0x7f0a00c1;
    public static final int autoComplete = 0x7f0a00c2;
    public static final int autoCompleteToEnd = 0x7f0a00c3;
    public static final int autoCompleteToStart = 0x7f0a00c4;
    public static final int baseline = 0x7f0a00d5;
    public static final int blocking = 0x7f0a00d9;
    public static final int bottom = 0x7f0a00da;
    public static final int bounce = 0x7f0a00db;
    public static final int browser_actions_header_text = 0x7f0a00df;
    public static final int browser_actions_menu_item_icon = 0x7f0a00e0;
    public static final int browser_actions_menu_item_text = 0x7f0a00e1;
    public static final int browser_actions_menu_items = 0x7f0a00e2;
    public static final int browser_actions_menu_view = 0x7f0a00e3;
    public static final int buttonPanel = 0x7f0a00eb;
    public static final int cancel_button = 0x7f0a00f1;
    public static final int center = 0x7f0a00f5;
    public static final int chain = 0x7f0a00f8;
    public static final int checkbox = 0x7f0a00fb;
    public static final int checked = 0x7f0a00fc;
    public static final int chip = 0x7f0a00fd;
    public static final int chip_group = 0x7f0a0101;
    public static final int chronometer = 0x7f0a0102;
    public static final int clear_text = 0x7f0a0110;
    public static final int confirm_button = 0x7f0a0118;
    public static final int container = 0x7f0a011a;
    public static final int content = 0x7f0a011b;
    public static final int contentPanel = 0x7f0a011c;
    public static final int coordinator = 0x7f0a0120;
    public static final int cos = 0x7f0a0121;
    public static final int custom = 0x7f0a0124;
    public static final int customPanel = 0x7f0a0125;
    public static final int cut = 0x7f0a0126;
    public static final int dark = 0x7f0a012b;
    public static final int date_picker_actions = 0x7f0a012d;
    public static final int decelerate = 0x7f0a012f;
    public static final int decelerateAndComplete = 0x7f0a0130;
    public static final int decor_content_parent = 0x7f0a0131;
    public static final int default_activity_button = 0x7f0a0132;
    public static final int deltaRelative = 0x7f0a0135;
    public static final int design_bottom_sheet = 0x7f0a0137;
    public static final int design_menu_item_action_area = 0x7f0a0138;
    public static final int design_menu_item_action_area_stub = 0x7f0a0139;
    public static final int design_menu_item_text = 0x7f0a013a;
    public static final int design_navigation_view = 0x7f0a013b;
    public static final int dialog_button = 0x7f0a013d;
    public static final int dragDown = 0x7f0a015e;
    public static final int dragEnd = 0x7f0a015f;
    public static final int dragLeft = 0x7f0a0160;
    public static final int dragRight = 0x7f0a0161;
    public static final int dragStart = 0x7f0a0162;
    public static final int dragUp = 0x7f0a0163;
    public static final int dropdown_menu = 0x7f0a0164;
    public static final int easeIn = 0x7f0a0167;
    public static final int easeInOut = 0x7f0a0168;
    public static final int easeOut = 0x7f0a0169;
    public static final int edit_query = 0x7f0a016c;
    public static final int end = 0x7f0a0171;
    public static final int expand_activities_button = 0x7f0a01ab;
    public static final int expanded_menu = 0x7f0a01ac;
    public static final int fade = 0x7f0a01ad;
    public static final int fill = 0x7f0a01b0;
    public static final int filled = 0x7f0a01b3;
    public static final int fixed = 0x7f0a01b6;
    public static final int flip = 0x7f0a01bd;
    public static final int forever = 0x7f0a01bf;
    public static final int fragment_container_view_tag = 0x7f0a01c0;
    public static final int ghost_view = 0x7f0a01c2;
    public static final int ghost_view_holder = 0x7f0a01c3;
    public static final int gone = 0x7f0a01c5;
    public static final int group_divider = 0x7f0a01c8;
    public static final int home = 0x7f0a01d5;
    public static final int honorRequest = 0x7f0a01d8;
    public static final int icon = 0x7f0a01dc;
    public static final int icon_group = 0x7f0a01dd;
    public static final int icon_only = 0x7f0a01de;
    public static final int ignore = 0x7f0a01e0;
    public static final int ignoreRequest = 0x7f0a01e1;
    public static final int image = 0x7f0a01e2;
    public static final int info = 0x7f0a01e7;
    public static final int invisible = 0x7f0a01ea;
    public static final int italic = 0x7f0a01ec;
    public static final int item_touch_helper_previous_elevation = 0x7f0a01ee;
    public static final int iv_magic_start = 0x7f0a021e;
    public static final int jumpToEnd = 0x7f0a024d;
    public static final int jumpToStart = 0x7f0a024e;
    public static final int labeled = 0x7f0a024f;
    public static final int largeLabel = 0x7f0a0250;
    public static final int layout = 0x7f0a0251;
    public static final int left = 0x7f0a0258;
    public static final int light = 0x7f0a025a;
    /**
     * line3 directly follows line1 in value, 0x7f0a025b then 0x7f0a025c, and there is no line2
     * constant, so a digit suffix does not map to a fixed slot.
     */
    public static final int line1 = 0x7f0a025b;
    public static final int line3 = 0x7f0a025c;
    public static final int linear = 0x7f0a025d;
    /**
     * listMode 0x7f0a025e sorts before list_item 0x7f0a0260 because the capital M byte is below
     * the underscore; 0x7f0a025f has no constant.
     */
    public static final int listMode = 0x7f0a025e;
    public static final int list_item = 0x7f0a0260;
    public static final int ll_content = 0x7f0a026a;
    public static final int magic_text_view_no = 0x7f0a0285;
    public static final int magic_text_view_yes = 0x7f0a0286;
    public static final int masked = 0x7f0a028e;
    /**
     * message 0x7f0a0350 follows masked 0x7f0a028e, a gap of 0xc2 values that no constant here
     * fills.
     */
    public static final int message = 0x7f0a0350;
    public static final int middle = 0x7f0a0352;
    public static final int mini = 0x7f0a0353;
    public static final int month_grid = 0x7f0a0355;
    public static final int month_navigation_bar = 0x7f0a0356;
    public static final int month_navigation_fragment_toggle = 0x7f0a0357;
    public static final int month_navigation_next = 0x7f0a0358;
    public static final int month_navigation_previous = 0x7f0a0359;
    public static final int month_title = 0x7f0a035b;
    public static final int motion_base = 0x7f0a035e;
    /**
     * The mtrl_calendar ids fill 0x7f0a0362 to 0x7f0a0369 without a gap, one per line in name
     * order.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0362;
    public static final int mtrl_calendar_days_of_week = 0x7f0a0363;
    public static final int mtrl_calendar_frame = 0x7f0a0364;
    public static final int mtrl_calendar_main_pane = 0x7f0a0365;
    public static final int mtrl_calendar_months = 0x7f0a0366;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0367;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a0368;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0369;
    public static final int mtrl_card_checked_layer_id = 0x7f0a036a;
    public static final int mtrl_child_content_container = 0x7f0a036b;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a036c;
    /**
     * The picker ids resume at 0x7f0a036e after mtrl_internal_children_alpha_tag at 0x7f0a036c,
     * leaving 0x7f0a036d unused here. They then climb by one per line to mtrl_picker_title_text at
     * 0x7f0a0376, and multiply skips to 0x7f0a0378.
     */
    public static final int mtrl_picker_fullscreen = 0x7f0a036e;
    public static final int mtrl_picker_header = 0x7f0a036f;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0370;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0371;
    public static final int mtrl_picker_header_toggle = 0x7f0a0372;
    public static final int mtrl_picker_text_input_date = 0x7f0a0373;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0374;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0375;
    public static final int mtrl_picker_title_text = 0x7f0a0376;
    public static final int multiply = 0x7f0a0378;
    public static final int navigation_header_container = 0x7f0a0380;
    public static final int none = 0x7f0a0389;
    public static final int normal = 0x7f0a038a;
    public static final int notification_background = 0x7f0a038c;
    public static final int notification_main_column = 0x7f0a038d;
    public static final int notification_main_column_container = 0x7f0a038e;
    public static final int off = 0x7f0a0391;
    public static final int on = 0x7f0a0392;
    public static final int outline = 0x7f0a0396;
    public static final int packed = 0x7f0a0398;
    public static final int parallax = 0x7f0a0399;
    public static final int parent = 0x7f0a039a;
    public static final int parentPanel = 0x7f0a039b;
    public static final int parentRelative = 0x7f0a039c;
    public static final int parent_matrix = 0x7f0a039d;
    public static final int password_toggle = 0x7f0a03a0;
    public static final int path = 0x7f0a03a1;
    public static final int pathRelative = 0x7f0a03a2;
    public static final int percent = 0x7f0a03a4;
    public static final int pin = 0x7f0a03a9;
    /**
     * policy_content and policy_view fill the gaps between policy_agree and policy_start in the
     * group at the top, 0x7f0a03ad and 0x7f0a03af.
     */
    public static final int policy_content = 0x7f0a03ad;
    public static final int policy_view = 0x7f0a03af;
    public static final int position = 0x7f0a03b6;
    public static final int postLayout = 0x7f0a03b7;
    public static final int progress_circular = 0x7f0a03bb;
    public static final int progress_horizontal = 0x7f0a03bc;
    public static final int radio = 0x7f0a03bd;
    public static final int rectangles = 0x7f0a03c2;
    public static final int reverseSawtooth = 0x7f0a03c9;
    public static final int right = 0x7f0a03ce;
    public static final int right_icon = 0x7f0a03cf;
    public static final int right_side = 0x7f0a03d0;
    public static final int rounded = 0x7f0a03d2;
    public static final int save_non_transition_alpha = 0x7f0a03d6;
    public static final int save_overlay_view = 0x7f0a03d7;
    public static final int sawtooth = 0x7f0a03d9;
    public static final int scale = 0x7f0a03da;
    public static final int screen = 0x7f0a03db;
    public static final int scrollIndicatorDown = 0x7f0a03dd;
    public static final int scrollIndicatorUp = 0x7f0a03de;
    public static final int scrollView = 0x7f0a03df;
    public static final int scrollable = 0x7f0a03e1;
    public static final int search_badge = 0x7f0a03e2;
    public static final int search_bar = 0x7f0a03e3;
    public static final int search_button = 0x7f0a03e4;
    public static final int search_close_btn = 0x7f0a03e5;
    public static final int search_edit_frame = 0x7f0a03e6;
    public static final int search_go_btn = 0x7f0a03e7;
    public static final int search_mag_icon = 0x7f0a03e8;
    public static final int search_plate = 0x7f0a03e9;
    public static final int search_src_text = 0x7f0a03ea;
    public static final int search_voice_btn = 0x7f0a03eb;
    public static final int select_dialog_listview = 0x7f0a03f3;
    public static final int selected = 0x7f0a03f5;
    public static final int shortcut = 0x7f0a03f9;
    public static final int sin = 0x7f0a0400;
    public static final int slide = 0x7f0a0404;
    public static final int smallLabel = 0x7f0a0405;
    public static final int snackbar_action = 0x7f0a0406;
    public static final int snackbar_text = 0x7f0a0407;
    public static final int spacer = 0x7f0a0411;
    public static final int spacer_1 = 0x7f0a0412;
    public static final int spline = 0x7f0a0416;
    public static final int split_action_bar = 0x7f0a0417;
    public static final int spread = 0x7f0a0418;
    public static final int spread_inside = 0x7f0a0419;
    public static final int square = 0x7f0a041b;
    public static final int src_atop = 0x7f0a041c;
    public static final int src_in = 0x7f0a041d;
    public static final int src_over = 0x7f0a041e;
    public static final int standard = 0x7f0a0420;
    public static final int start = 0x7f0a0421;
    public static final int startHorizontal = 0x7f0a0422;
    public static final int startVertical = 0x7f0a0423;
    public static final int staticLayout = 0x7f0a0424;
    public static final int staticPostLayout = 0x7f0a0425;
    public static final int stop = 0x7f0a042a;
    public static final int stretch = 0x7f0a042b;
    public static final int submenuarrow = 0x7f0a042d;
    public static final int submit_area = 0x7f0a042f;
    public static final int tabMode = 0x7f0a0435;
    /**
     * The tag ids form an unbroken run of thirteen values, 0x7f0a0437 for
     * tag_accessibility_actions through 0x7f0a0443 for tag_window_insets_animation_callback.
     */
    public static final int tag_accessibility_actions = 0x7f0a0437;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0438;
    public static final int tag_accessibility_heading = 0x7f0a0439;
    public static final int tag_accessibility_pane_title = 0x7f0a043a;
    public static final int tag_on_apply_window_listener = 0x7f0a043b;
    public static final int tag_on_receive_content_listener = 0x7f0a043c;
    public static final int tag_on_receive_content_mime_types = 0x7f0a043d;
    public static final int tag_screen_reader_focusable = 0x7f0a043e;
    public static final int tag_state_description = 0x7f0a043f;
    public static final int tag_transition_group = 0x7f0a0440;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0441;
    public static final int tag_unhandled_key_listeners = 0x7f0a0442;
    public static final int tag_window_insets_animation_callback = 0x7f0a0443;
    public static final int test_checkbox_android_button_tint = 0x7f0a0446;
    public static final int test_checkbox_app_button_tint = 0x7f0a0447;
    /**
     * text 0x7f0a044a and text2 0x7f0a044b are adjacent. textSpacerNoButtons then skips to
     * 0x7f0a044d, and sorts before the text_input names because capital S is below the underscore.
     */
    public static final int text = 0x7f0a044a;
    public static final int text2 = 0x7f0a044b;
    public static final int textSpacerNoButtons = 0x7f0a044d;
    public static final int textSpacerNoTitle = 0x7f0a044e;
    public static final int textinput_counter = 0x7f0a0453;
    public static final int textinput_error = 0x7f0a0454;
    public static final int textinput_helper_text = 0x7f0a0455;
    /**
     * text_input_end_icon and text_input_start_icon, 0x7f0a0451 and 0x7f0a0452, are declared after
     * the textinput ids yet hold lower values than their 0x7f0a0453 to 0x7f0a0455. This is because
     * the underscore sorts below i byte by byte, so reading down, the value drops here.
     */
    public static final int text_input_end_icon = 0x7f0a0451;
    public static final int text_input_start_icon = 0x7f0a0452;
    public static final int time = 0x7f0a045a;
    public static final int title = 0x7f0a045c;
    public static final int titleDividerNoCustom = 0x7f0a045d;
    public static final int title_template = 0x7f0a045e;
    public static final int top = 0x7f0a0461;
    public static final int topPanel = 0x7f0a0462;
    public static final int touch_outside = 0x7f0a0465;
    public static final int transition_current_scene = 0x7f0a0468;
    public static final int transition_layout_save = 0x7f0a0469;
    public static final int transition_position = 0x7f0a046a;
    public static final int transition_scene_layoutid_cache = 0x7f0a046b;
    public static final int transition_transform = 0x7f0a046c;
    public static final int triangle = 0x7f0a046d;
    /**
     * unchecked 0x7f0a04ba follows triangle 0x7f0a046d with no constant in between.
     */
    public static final int unchecked = 0x7f0a04ba;
    public static final int uniform = 0x7f0a04bd;
    public static final int unlabeled = 0x7f0a04be;
    public static final int up = 0x7f0a04bf;
    public static final int view_offset_helper = 0x7f0a04e3;
    public static final int view_tree_lifecycle_owner = 0x7f0a04ea;
    public static final int visible = 0x7f0a04f1;
    public static final int visible_removing_fragment_view_tag = 0x7f0a04f2;
    public static final int wide = 0x7f0a04f8;
    public static final int wrap = 0x7f0a04fb;
    /**
     * wrap_content 0x7f0a04fc is one above wrap 0x7f0a04fb, since a name sorts directly after its
     * own prefix; spacer and spacer_1, 0x7f0a0411 and 0x7f0a0412, follow the same rule.
     */
    public static final int wrap_content = 0x7f0a04fc;
}
