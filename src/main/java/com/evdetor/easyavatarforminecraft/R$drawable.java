/*
 * Maps each drawable resource name of the app to the integer ID that Android drawable lookups
 * take, such as Resources.getDrawable or ImageView.setImageResource. Every value follows the
 * 0xPPTTEEEE resource ID layout: 0x7f in the top byte for the app's own package, 0x07 in the next
 * byte for the drawable type, and a 16-bit entry index in the low half. Entry indexes rise by
 * exactly one from field to field, in the character-code order of the names. A field's value
 * therefore depends on how many names sort before it, not on the drawable itself. The class keeps
 * no state, and callers only read its static fields.
 */
package com.evdetor.easyavatarforminecraft;

/**
 * Being final with a private constructor, the class can't be subclassed or instantiated and acts
 * purely as a namespace. Every field is a static final int set from a literal, so javac copies the
 * value into each class that reads it. A changed value reaches other classes only when they are
 * recompiled as well.
 */
public final class R$drawable {
    /**
     * Worked split of the first value: 0x7f07000a is package 0x7f, type 0x07 and entry 0x000a,
     * which is 10. Each following line adds one, so abc_action_bar_item_background_material is
     * entry 11 (0x0b).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000a;
    public static final int abc_action_bar_item_background_material = 0x7f07000b;
    public static final int abc_btn_borderless_material = 0x7f07000c;
    public static final int abc_btn_check_material = 0x7f07000d;
    /**
     * The _000 and _015 suffixes sort as text. Because they have equal width, text order matches
     * numeric order here, giving 0x0e then 0x0f.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;
    public static final int abc_btn_colored_material = 0x7f070010;
    public static final int abc_btn_default_mtrl_shape = 0x7f070011;
    public static final int abc_btn_radio_material = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;
    public static final int abc_cab_background_internal_bg = 0x7f070017;
    public static final int abc_cab_background_top_material = 0x7f070018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;
    public static final int abc_control_background_material = 0x7f07001a;
    public static final int abc_dialog_material_background = 0x7f07001b;
    public static final int abc_edit_text_material = 0x7f07001c;
    public static final int abc_ic_ab_back_material = 0x7f07001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;
    public static final int abc_ic_clear_material = 0x7f07001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;
    public static final int abc_ic_go_search_api_material = 0x7f070021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_menu_overflow_material = 0x7f070024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_search_api_material = 0x7f070028;
    public static final int abc_ic_star_black_16dp = 0x7f070029;
    public static final int abc_ic_star_black_36dp = 0x7f07002a;
    public static final int abc_ic_star_black_48dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002c;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002d;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002e;
    public static final int abc_ic_voice_search_api_material = 0x7f07002f;
    /**
     * holo_dark precedes holo_light because 'd' sorts before 'l', and each dark/light pair sits on
     * consecutive entries (0x30 and 0x31).
     */
    public static final int abc_item_background_holo_dark = 0x7f070030;
    public static final int abc_item_background_holo_light = 0x7f070031;
    public static final int abc_list_divider_material = 0x7f070032;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070033;
    public static final int abc_list_focused_holo = 0x7f070034;
    public static final int abc_list_longpressed_holo = 0x7f070035;
    public static final int abc_list_pressed_holo_dark = 0x7f070036;
    public static final int abc_list_pressed_holo_light = 0x7f070037;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070038;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070039;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003b;
    public static final int abc_list_selector_holo_dark = 0x7f07003c;
    public static final int abc_list_selector_holo_light = 0x7f07003d;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003e;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003f;
    public static final int abc_ratingbar_indicator_material = 0x7f070040;
    public static final int abc_ratingbar_material = 0x7f070041;
    public static final int abc_ratingbar_small_material = 0x7f070042;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070043;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070044;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070045;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070046;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070047;
    public static final int abc_seekbar_thumb_material = 0x7f070048;
    public static final int abc_seekbar_tick_mark_material = 0x7f070049;
    public static final int abc_seekbar_track_material = 0x7f07004a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004b;
    public static final int abc_spinner_textfield_background_material = 0x7f07004c;
    public static final int abc_switch_thumb_material = 0x7f07004d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004e;
    public static final int abc_tab_indicator_material = 0x7f07004f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070050;
    public static final int abc_text_cursor_material = 0x7f070051;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070055;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070056;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070057;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;
    public static final int abc_textfield_search_material = 0x7f07005c;
    public static final int abc_vector_test = 0x7f07005d;
    /**
     * Numbering carries on across prefixes without restarting. abc_vector_test holds entry 0x5d
     * (93), and this name holds 0x5e (94).
     */
    public static final int applovin_ic_check_mark = 0x7f07005e;
    public static final int applovin_ic_disclosure_arrow = 0x7f07005f;
    public static final int applovin_ic_x_mark = 0x7f070060;
    /**
     * btn_free is entry 0x61, that is 97. All btn_ names sort before button_gdpr because 't'
     * (0x74) is below 'u' (0x75) at the second differing character.
     */
    public static final int btn_free = 0x7f070061;
    public static final int btn_presage_mraid_close = 0x7f070062;
    public static final int btn_press = 0x7f070063;
    public static final int btn_selector = 0x7f070064;
    public static final int button_gdpr = 0x7f070065;
    /**
     * R$id declares the same simple name with value 0x7f080048. Since the type byte differs (0x07
     * here, 0x08 there), the two ints never coincide, so drawable code must take this one.
     */
    public static final int close = 0x7f070066;
    public static final int com_seldara_circular_progress_bar = 0x7f070067;
    public static final int com_seldara_download_button_background = 0x7f070068;
    public static final int com_seldara_fake_rating = 0x7f070069;
    public static final int com_seldara_ic_close = 0x7f07006a;
    public static final int com_seldara_light_frame_button_background = 0x7f07006b;
    public static final int com_seldara_logo = 0x7f07006c;
    /**
     * Every common_google_signin_btn_ variant takes its own entry, from 0x6d for this name up to
     * 0x7f for the last light_normal_background one. Code must pick the exact variant name it
     * wants.
     */
    public static final int common_full_open_on_phone = 0x7f07006d;
    public static final int common_google_signin_btn_icon_dark = 0x7f07006e;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f07006f;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070070;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070071;
    public static final int common_google_signin_btn_icon_disabled = 0x7f070072;
    public static final int common_google_signin_btn_icon_light = 0x7f070073;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070074;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070075;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070076;
    public static final int common_google_signin_btn_text_dark = 0x7f070077;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f070078;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f070079;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07007a;
    public static final int common_google_signin_btn_text_disabled = 0x7f07007b;
    public static final int common_google_signin_btn_text_light = 0x7f07007c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f07007d;
    public static final int common_google_signin_btn_text_light_normal = 0x7f07007e;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f07007f;
    public static final int googleg_disabled_color_18 = 0x7f070080;
    public static final int googleg_standard_color_18 = 0x7f070081;
    /**
     * ic_launcher holds entry 0x82, which is 130. Its value would shift if a new drawable name
     * sorting before it were added.
     */
    public static final int ic_launcher = 0x7f070082;
    /**
     * unmute_to_mute is not next to this name but near the end of the class at 0xb1. Ordering uses
     * the whole name, so paired names can land far apart.
     */
    public static final int mute_to_unmute = 0x7f070083;
    public static final int notification_action_background = 0x7f070084;
    public static final int notification_bg = 0x7f070085;
    public static final int notification_bg_low = 0x7f070086;
    public static final int notification_bg_low_normal = 0x7f070087;
    public static final int notification_bg_low_pressed = 0x7f070088;
    public static final int notification_bg_normal = 0x7f070089;
    public static final int notification_bg_normal_pressed = 0x7f07008a;
    public static final int notification_icon_background = 0x7f07008b;
    public static final int notification_template_icon_bg = 0x7f07008c;
    public static final int notification_template_icon_low_bg = 0x7f07008d;
    public static final int notification_tile_bg = 0x7f07008e;
    public static final int notify_panel_notification_icon_bg = 0x7f07008f;
    public static final int pollfish_indicator = 0x7f070090;
    public static final int question_mark = 0x7f070091;
    /**
     * A name that is a prefix of another sorts first, so roundborder (0x92) precedes
     * roundborder_color_picker (0x93) and the other roundborder_ names.
     */
    public static final int roundborder = 0x7f070092;
    public static final int roundborder_color_picker = 0x7f070093;
    public static final int roundborder_removeads = 0x7f070094;
    public static final int roundborder_removeads_btn = 0x7f070095;
    public static final int roundborder_settings_bar = 0x7f070096;
    /**
     * Each _disabled variant directly follows its base name, for example back at 0x97 and
     * back_disabled at 0x98, because the base is a prefix of the variant.
     */
    public static final int smaato_sdk_core_back = 0x7f070097;
    public static final int smaato_sdk_core_back_disabled = 0x7f070098;
    public static final int smaato_sdk_core_background = 0x7f070099;
    public static final int smaato_sdk_core_browser_bottom_button_layout_bg = 0x7f07009a;
    public static final int smaato_sdk_core_browser_progress_bar = 0x7f07009b;
    public static final int smaato_sdk_core_browser_top_button_layout_bg = 0x7f07009c;
    public static final int smaato_sdk_core_circle_close = 0x7f07009d;
    public static final int smaato_sdk_core_close = 0x7f07009e;
    public static final int smaato_sdk_core_forward = 0x7f07009f;
    public static final int smaato_sdk_core_forward_disabled = 0x7f0700a0;
    public static final int smaato_sdk_core_ic_browser_background_selector = 0x7f0700a1;
    public static final int smaato_sdk_core_ic_browser_backward_selector = 0x7f0700a2;
    public static final int smaato_sdk_core_ic_browser_forward_selector = 0x7f0700a3;
    public static final int smaato_sdk_core_ic_browser_secure_connection = 0x7f0700a4;
    public static final int smaato_sdk_core_lock = 0x7f0700a5;
    public static final int smaato_sdk_core_open_in_browser = 0x7f0700a6;
    public static final int smaato_sdk_core_refresh = 0x7f0700a7;
    /**
     * Within this prefix the names still follow plain character order, so core_watermark (0xa8)
     * precedes richmedia_progress_bar (0xa9), then the video_ names.
     */
    public static final int smaato_sdk_core_watermark = 0x7f0700a8;
    public static final int smaato_sdk_richmedia_progress_bar = 0x7f0700a9;
    public static final int smaato_sdk_video_muted = 0x7f0700aa;
    public static final int smaato_sdk_video_skip = 0x7f0700ab;
    public static final int smaato_sdk_video_unmuted = 0x7f0700ac;
    /**
     * tooltip_frame_dark and tooltip_frame_light take entries 0xad and 0xae. As with the holo
     * pairs, 'd' sorts before 'l'.
     */
    public static final int tooltip_frame_dark = 0x7f0700ad;
    public static final int tooltip_frame_light = 0x7f0700ae;
    /**
     * trnsp is entry 0xaf (175), and trnsp_background directly after it is 0xb0 (176), by the
     * prefix rule.
     */
    public static final int trnsp = 0x7f0700af;
    public static final int trnsp_background = 0x7f0700b0;
    /**
     * Last entry, 0xb1 = 177. Entries 10 through 177 give the 168 constants in this class. A new
     * name sorting earlier would move every later value up by one.
     */
    public static final int unmute_to_mute = 0x7f0700b1;

    /**
     * The only constructor is private, so the class is reached through its static fields alone.
     */
    private R$drawable() {
    }
}
