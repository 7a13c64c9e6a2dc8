/*
 * Maps each view ID name to the integer that Android view lookups such as View.findViewById and
 * Activity.findViewById take. Values use 0x7f in the top byte, 0x08 as the type byte for IDs, and
 * a 16-bit entry index counted from 0. The index rises by one per field in character-code order of
 * the names. Because of that order, the six uppercase names come before all lowercase ones. The
 * class has no state or behaviour beyond these constants and a private constructor.
 */
package com.evdetor.easyavatarforminecraft;

/**
 * Final with a private constructor, so it serves only as a constant namespace. The entries climb
 * strictly from 0x0000 to 0x0105 with no repeats, so no two fields here share a value. Callers can
 * therefore compare IDs with == or switch on them.
 */
public final class R$id {
    /**
     * ALT holds entry 0, that is 0x7f080000. The 0x7f top byte keeps every value here positive as
     * a signed int. Uppercase letters (0x41 to 0x5A) sort below lowercase (0x61 to 0x7A), which is
     * why action0 only starts at entry 6.
     */
    public static final int ALT = 0x7f080000;
    public static final int CTRL = 0x7f080001;
    public static final int FUNCTION = 0x7f080002;
    public static final int META = 0x7f080003;
    public static final int SHIFT = 0x7f080004;
    public static final int SYM = 0x7f080005;
    public static final int action0 = 0x7f080006;
    public static final int action_bar = 0x7f080007;
    public static final int action_bar_activity_content = 0x7f080008;
    public static final int action_bar_container = 0x7f080009;
    public static final int action_bar_root = 0x7f08000a;
    public static final int action_bar_spinner = 0x7f08000b;
    public static final int action_bar_subtitle = 0x7f08000c;
    public static final int action_bar_title = 0x7f08000d;
    public static final int action_container = 0x7f08000e;
    public static final int action_context_bar = 0x7f08000f;
    public static final int action_divider = 0x7f080010;
    public static final int action_image = 0x7f080011;
    public static final int action_menu_divider = 0x7f080012;
    public static final int action_menu_presenter = 0x7f080013;
    public static final int action_mode_bar = 0x7f080014;
    public static final int action_mode_bar_stub = 0x7f080015;
    public static final int action_mode_close_button = 0x7f080016;
    public static final int action_text = 0x7f080017;
    public static final int actions = 0x7f080018;
    public static final int activity_chooser_view_content = 0x7f080019;
    /**
     * adViewLayout (entry 0x1a = 26) precedes add because 'V' (0x56) is below 'd' (0x64). The
     * order is strictly by character code, not case-insensitive.
     */
    public static final int adViewLayout = 0x7f08001a;
    public static final int add = 0x7f08001b;
    public static final int adjust_height = 0x7f08001c;
    public static final int adjust_width = 0x7f08001d;
    public static final int alertTitle = 0x7f08001e;
    public static final int all = 0x7f08001f;
    public static final int always = 0x7f080020;
    public static final int appBrainBanner = 0x7f080021;
    public static final int appodealBannerView = 0x7f080022;
    public static final int async = 0x7f080023;
    public static final int auto = 0x7f080024;
    /**
     * The app's own names, such as avatarFrameLayout at entry 0x25 = 37, are interleaved with
     * every other name in one shared count rather than grouped separately.
     */
    public static final int avatarFrameLayout = 0x7f080025;
    public static final int avatarPanel = 0x7f080026;
    public static final int backgroundColorBox = 0x7f080027;
    public static final int backgroundColorSubBox1 = 0x7f080028;
    public static final int backgroundColorSubBox2 = 0x7f080029;
    public static final int backgroundTypeBox = 0x7f08002a;
    /**
     * background_color_label follows backgroundTypeBox because '_' (0x5F) sorts above every
     * uppercase letter but below every lowercase one.
     */
    public static final int background_color_label = 0x7f08002b;
    public static final int background_color_space1 = 0x7f08002c;
    public static final int background_color_space2 = 0x7f08002d;
    public static final int background_type_label = 0x7f08002e;
    public static final int background_type_spinner = 0x7f08002f;
    public static final int barrier = 0x7f080030;
    public static final int beginning = 0x7f080031;
    public static final int blocking = 0x7f080032;
    public static final int bottom = 0x7f080033;
    /**
     * The btn names form one run from 0x34 to 0x3d, in character order: btnBackward, btnClose,
     * btnDownload and so on. Inserting another btn name would shift all of them and everything
     * after.
     */
    public static final int btnBackward = 0x7f080034;
    public static final int btnClose = 0x7f080035;
    public static final int btnDownload = 0x7f080036;
    public static final int btnForward = 0x7f080037;
    public static final int btnGenerate = 0x7f080038;
    public static final int btnLayoutBottom = 0x7f080039;
    public static final int btnLayoutTop = 0x7f08003a;
    public static final int btnNew = 0x7f08003b;
    public static final int btnOpenExternal = 0x7f08003c;
    public static final int btnRefresh = 0x7f08003d;
    public static final int buttonPanel = 0x7f08003e;
    public static final int cancel_action = 0x7f08003f;
    public static final int center = 0x7f080040;
    public static final int center_horizontal = 0x7f080041;
    public static final int center_vertical = 0x7f080042;
    public static final int chains = 0x7f080043;
    public static final int checkbox = 0x7f080044;
    public static final int chronometer = 0x7f080045;
    public static final int clip_horizontal = 0x7f080046;
    public static final int clip_vertical = 0x7f080047;
    /**
     * A drawable of the same name exists with value 0x7f070066. This one differs in the type byte
     * (0x08), so a view lookup must use this constant, not the drawable one.
     */
    public static final int close = 0x7f080048;
    public static final int collapseActionView = 0x7f080049;
    public static final int container = 0x7f08004a;
    /**
     * container (0x4a) and containter (0x4b) are separate names that differ by one. A view tagged
     * with either is found only through its exact constant.
     */
    public static final int containter = 0x7f08004b;
    public static final int content = 0x7f08004c;
    public static final int contentPanel = 0x7f08004d;
    public static final int custom = 0x7f08004e;
    public static final int customPanel = 0x7f08004f;
    public static final int dark = 0x7f080050;
    public static final int decor_content_parent = 0x7f080051;
    public static final int default_activity_button = 0x7f080052;
    public static final int details = 0x7f080053;
    public static final int dimensions = 0x7f080054;
    public static final int direct = 0x7f080055;
    public static final int disableHome = 0x7f080056;
    public static final int dontShowCheckBox = 0x7f080057;
    public static final int download_button = 0x7f080058;
    public static final int duration_text = 0x7f080059;
    public static final int edit_query = 0x7f08005a;
    public static final int end = 0x7f08005b;
    public static final int end_padder = 0x7f08005c;
    public static final int exit_button = 0x7f08005d;
    public static final int expand_activities_button = 0x7f08005e;
    public static final int expanded_menu = 0x7f08005f;
    /**
     * Uppercase inner letters sort before '_', so figureSizeBox and figureTypeBox (0x60, 0x61)
     * precede figure_size_label and the other figure_ names (0x62 to 0x65).
     */
    public static final int figureSizeBox = 0x7f080060;
    public static final int figureTypeBox = 0x7f080061;
    public static final int figure_size_label = 0x7f080062;
    public static final int figure_size_spinner = 0x7f080063;
    public static final int figure_type_label = 0x7f080064;
    public static final int figure_type_spinner = 0x7f080065;
    public static final int fill = 0x7f080066;
    public static final int fill_horizontal = 0x7f080067;
    public static final int fill_vertical = 0x7f080068;
    public static final int forever = 0x7f080069;
    public static final int gone = 0x7f08006a;
    public static final int group_divider = 0x7f08006b;
    public static final int groups = 0x7f08006c;
    public static final int home = 0x7f08006d;
    public static final int homeAsUp = 0x7f08006e;
    public static final int icon = 0x7f08006f;
    public static final int icon_group = 0x7f080070;
    public static final int icon_only = 0x7f080071;
    public static final int ifRoom = 0x7f080072;
    public static final int image = 0x7f080073;
    public static final int imageView = 0x7f080074;
    public static final int imageView2 = 0x7f080075;
    /**
     * imageViewAvatar (0x76) and the two imageViewQuestionMark names (0x77, 0x78) sit together
     * because they share a prefix. Their order comes from 'A' sorting before 'Q'.
     */
    public static final int imageViewAvatar = 0x7f080076;
    public static final int imageViewQuestionMark = 0x7f080077;
    public static final int imageViewQuestionMarkFrame = 0x7f080078;
    public static final int info = 0x7f080079;
    public static final int invisible = 0x7f08007a;
    public static final int italic = 0x7f08007b;
    public static final int item_touch_helper_previous_elevation = 0x7f08007c;
    public static final int left = 0x7f08007d;
    public static final int light = 0x7f08007e;
    public static final int line1 = 0x7f08007f;
    public static final int line3 = 0x7f080080;
    public static final int listMode = 0x7f080081;
    public static final int listView = 0x7f080082;
    public static final int list_item = 0x7f080083;
    public static final int ll_button_close = 0x7f080084;
    public static final int ll_button_main = 0x7f080085;
    public static final int media_actions = 0x7f080086;
    public static final int message = 0x7f080087;
    public static final int middle = 0x7f080088;
    public static final int multiply = 0x7f080089;
    /**
     * The nativeads_ names take the consecutive run 0x8a to 0x95, which is twelve entries in
     * character order of their suffixes.
     */
    public static final int nativeads_ad_view = 0x7f08008a;
    public static final int nativeads_advertising = 0x7f08008b;
    public static final int nativeads_age_restrictions = 0x7f08008c;
    public static final int nativeads_call_to_action = 0x7f08008d;
    public static final int nativeads_description = 0x7f08008e;
    public static final int nativeads_disclaimer = 0x7f08008f;
    public static final int nativeads_domain = 0x7f080090;
    public static final int nativeads_icon = 0x7f080091;
    public static final int nativeads_media_view = 0x7f080092;
    public static final int nativeads_rating = 0x7f080093;
    public static final int nativeads_title = 0x7f080094;
    public static final int nativeads_votes = 0x7f080095;
    public static final int never = 0x7f080096;
    public static final int none = 0x7f080097;
    public static final int normal = 0x7f080098;
    public static final int notification_background = 0x7f080099;
    public static final int notification_main_column = 0x7f08009a;
    public static final int notification_main_column_container = 0x7f08009b;
    public static final int packed = 0x7f08009c;
    public static final int parent = 0x7f08009d;
    public static final int parentPanel = 0x7f08009e;
    public static final int percent = 0x7f08009f;
    public static final int privacyPolicyTextView = 0x7f0800a0;
    public static final int progress = 0x7f0800a1;
    public static final int progressBar = 0x7f0800a2;
    /**
     * progressBar (0xa2) precedes progressBarAvatar (0xa3) and progressBarQuestionMark (0xa4)
     * because a prefix always sorts before its extensions.
     */
    public static final int progressBarAvatar = 0x7f0800a3;
    public static final int progressBarQuestionMark = 0x7f0800a4;
    public static final int progress_circular = 0x7f0800a5;
    public static final int progress_horizontal = 0x7f0800a6;
    public static final int radio = 0x7f0800a7;
    public static final int removeAdsDlgText = 0x7f0800a8;
    public static final int removeAdsOffersBtn = 0x7f0800a9;
    public static final int removeAdsSurveysBtn = 0x7f0800aa;
    public static final int reviews_count = 0x7f0800ab;
    public static final int right = 0x7f0800ac;
    public static final int right_icon = 0x7f0800ad;
    public static final int right_side = 0x7f0800ae;
    public static final int screen = 0x7f0800af;
    public static final int scrollIndicatorDown = 0x7f0800b0;
    public static final int scrollIndicatorUp = 0x7f0800b1;
    public static final int scrollView = 0x7f0800b2;
    public static final int search_badge = 0x7f0800b3;
    public static final int search_bar = 0x7f0800b4;
    public static final int search_button = 0x7f0800b5;
    public static final int search_close_btn = 0x7f0800b6;
    public static final int search_edit_frame = 0x7f0800b7;
    public static final int search_go_btn = 0x7f0800b8;
    public static final int search_mag_icon = 0x7f0800b9;
    public static final int search_plate = 0x7f0800ba;
    public static final int search_src_text = 0x7f0800bb;
    public static final int search_voice_btn = 0x7f0800bc;
    public static final int select_dialog_listview = 0x7f0800bd;
    public static final int shortcut = 0x7f0800be;
    public static final int showCustom = 0x7f0800bf;
    public static final int showHome = 0x7f0800c0;
    public static final int showTitle = 0x7f0800c1;
    /**
     * The smaato_sdk_ names occupy 0xc2 to 0xcf, fourteen entries. The interstitial_ names sort
     * before rewarded_ and video_ by their first differing letter.
     */
    public static final int smaato_sdk_interstitial_close = 0x7f0800c2;
    public static final int smaato_sdk_interstitial_content = 0x7f0800c3;
    public static final int smaato_sdk_rewarded_ads_close = 0x7f0800c4;
    public static final int smaato_sdk_rewarded_ads_content = 0x7f0800c5;
    public static final int smaato_sdk_video_companion_view_id = 0x7f0800c6;
    public static final int smaato_sdk_video_icon_view_id = 0x7f0800c7;
    public static final int smaato_sdk_video_mute_button = 0x7f0800c8;
    public static final int smaato_sdk_video_player_layout = 0x7f0800c9;
    public static final int smaato_sdk_video_player_surface_layout = 0x7f0800ca;
    public static final int smaato_sdk_video_skip_button = 0x7f0800cb;
    public static final int smaato_sdk_video_surface_holder_view_id = 0x7f0800cc;
    public static final int smaato_sdk_video_video_player_view_id = 0x7f0800cd;
    public static final int smaato_sdk_video_video_progress = 0x7f0800ce;
    public static final int smaato_sdk_video_watermark_button_id = 0x7f0800cf;
    public static final int spacer = 0x7f0800d0;
    public static final int split_action_bar = 0x7f0800d1;
    public static final int spread = 0x7f0800d2;
    public static final int spread_inside = 0x7f0800d3;
    public static final int src_atop = 0x7f0800d4;
    public static final int src_in = 0x7f0800d5;
    public static final int src_over = 0x7f0800d6;
    public static final int standard = 0x7f0800d7;
    public static final int start = 0x7f0800d8;
    public static final int startPanel = 0x7f0800d9;
    public static final int status_bar_latest_event_content = 0x7f0800da;
    public static final int submenuarrow = 0x7f0800db;
    public static final int submit_area = 0x7f0800dc;
    /**
     * sv_text and sv_text_result (0xdd, 0xde) follow the same prefix rule as the tv_text and
     * tv_text_result pair further down (0xf4, 0xf5).
     */
    public static final int sv_text = 0x7f0800dd;
    public static final int sv_text_result = 0x7f0800de;
    public static final int tabMode = 0x7f0800df;
    public static final int tag_transition_group = 0x7f0800e0;
    public static final int tag_unhandled_key_event_manager = 0x7f0800e1;
    public static final int tag_unhandled_key_listeners = 0x7f0800e2;
    public static final int text = 0x7f0800e3;
    public static final int text2 = 0x7f0800e4;
    public static final int textSpacerNoButtons = 0x7f0800e5;
    public static final int textSpacerNoTitle = 0x7f0800e6;
    public static final int textView2 = 0x7f0800e7;
    public static final int textViewTitleEasyAvatar = 0x7f0800e8;
    public static final int textViewTitleFor = 0x7f0800e9;
    public static final int textViewTitleMinecraft = 0x7f0800ea;
    public static final int time = 0x7f0800eb;
    public static final int title = 0x7f0800ec;
    public static final int titleDividerNoCustom = 0x7f0800ed;
    public static final int title_template = 0x7f0800ee;
    public static final int top = 0x7f0800ef;
    public static final int topPanel = 0x7f0800f0;
    /**
     * tvHostname (0xf1) precedes every tv_ name because 'H' (0x48) is below '_' (0x5F).
     */
    public static final int tvHostname = 0x7f0800f1;
    public static final int tv_close = 0x7f0800f2;
    public static final int tv_no = 0x7f0800f3;
    public static final int tv_text = 0x7f0800f4;
    public static final int tv_text_result = 0x7f0800f5;
    public static final int tv_title = 0x7f0800f6;
    public static final int tv_title_result = 0x7f0800f7;
    public static final int tv_yes = 0x7f0800f8;
    public static final int uniform = 0x7f0800f9;
    public static final int up = 0x7f0800fa;
    public static final int useLogo = 0x7f0800fb;
    public static final int userEditText = 0x7f0800fc;
    public static final int userLabel = 0x7f0800fd;
    public static final int userPanel = 0x7f0800fe;
    /**
     * video holds entry 0xff, which is 255, and viewFlipperPanel next holds 0x100, which is 256.
     * The count carries into the upper byte of the 16-bit entry field without touching the type
     * byte.
     */
    public static final int video = 0x7f0800ff;
    public static final int viewFlipperPanel = 0x7f080100;
    public static final int webView = 0x7f080101;
    public static final int wide = 0x7f080102;
    public static final int withText = 0x7f080103;
    public static final int wrap = 0x7f080104;
    /**
     * Last entry, 0x105 = 261. Entries 0 through 261 make the 262 constants in this class.
     */
    public static final int wrap_content = 0x7f080105;

    /**
     * The private constructor leaves the static fields as the only way to use the class.
     */
    private R$id() {
    }
}
