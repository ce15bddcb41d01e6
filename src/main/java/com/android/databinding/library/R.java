package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296292;
        public static final int blocking = 2131296297;
        public static final int chronometer = 2131296336;
        public static final int dataBinding = 2131296352;
        public static final int forever = 2131296389;
        public static final int icon = 2131296402;
        public static final int icon_group = 2131296403;
        public static final int info = 2131296445;
        public static final int italic = 2131296447;
        public static final int line1 = 2131296456;
        public static final int line3 = 2131296457;
        public static final int normal = 2131296545;
        public static final int notification_background = 2131296546;
        public static final int notification_main_column = 2131296547;
        public static final int notification_main_column_container = 2131296548;
        public static final int right_icon = 2131296575;
        public static final int right_side = 2131296576;
        public static final int text = 2131296687;
        public static final int text2 = 2131296688;
        public static final int time = 2131296701;
        public static final int title = 2131296704;

        private id() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130903308;
        public static final int fontProviderAuthority = 2130903310;
        public static final int fontProviderCerts = 2130903311;
        public static final int fontProviderFetchStrategy = 2130903312;
        public static final int fontProviderFetchTimeout = 2130903313;
        public static final int fontProviderPackage = 2130903314;
        public static final int fontProviderQuery = 2130903315;
        public static final int fontStyle = 2130903316;
        public static final int fontWeight = 2130903318;

        private attr() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492961;
        public static final int notification_action_tombstone = 2131492962;
        public static final int notification_template_custom_big = 2131492969;
        public static final int notification_template_icon_group = 2131492970;
        public static final int notification_template_part_chronometer = 2131492974;
        public static final int notification_template_part_time = 2131492975;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755202;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820827;
        public static final int TextAppearance_Compat_Notification_Info = 2131820828;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820830;
        public static final int TextAppearance_Compat_Notification_Time = 2131820833;
        public static final int TextAppearance_Compat_Notification_Title = 2131820835;
        public static final int Widget_Compat_NotificationActionContainer = 2131821004;
        public static final int Widget_Compat_NotificationActionText = 2131821005;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130903317, R.attr.fontWeight, 2130903714};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361807;

        private integer() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131100406;
        public static final int compat_button_inset_vertical_material = 2131100407;
        public static final int compat_button_padding_horizontal_material = 2131100408;
        public static final int compat_button_padding_vertical_material = 2131100409;
        public static final int compat_control_corner_material = 2131100410;
        public static final int notification_action_icon_size = 2131100537;
        public static final int notification_action_text_size = 2131100538;
        public static final int notification_big_circle_margin = 2131100539;
        public static final int notification_content_margin_start = 2131100540;
        public static final int notification_large_icon_height = 2131100541;
        public static final int notification_large_icon_width = 2131100542;
        public static final int notification_main_column_padding_top = 2131100543;
        public static final int notification_media_narrow_margin = 2131100544;
        public static final int notification_right_icon_size = 2131100545;
        public static final int notification_right_side_padding_top = 2131100546;
        public static final int notification_small_icon_background_padding = 2131100547;
        public static final int notification_small_icon_size_as_large = 2131100548;
        public static final int notification_subtext_size = 2131100549;
        public static final int notification_top_pad = 2131100550;
        public static final int notification_top_pad_large_text = 2131100551;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034265;
        public static final int notification_icon_bg_color = 2131034266;
        public static final int ripple_material_light = 2131034278;
        public static final int secondary_text_default_material_light = 2131034281;

        private color() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165457;
        public static final int notification_bg = 2131165458;
        public static final int notification_bg_low = 2131165459;
        public static final int notification_bg_low_normal = 2131165460;
        public static final int notification_bg_low_pressed = 2131165461;
        public static final int notification_bg_normal = 2131165462;
        public static final int notification_bg_normal_pressed = 2131165463;
        public static final int notification_icon_background = 2131165464;
        public static final int notification_template_icon_bg = 2131165465;
        public static final int notification_template_icon_low_bg = 2131165466;
        public static final int notification_tile_bg = 2131165467;
        public static final int notify_panel_notification_icon_bg = 2131165468;

        private drawable() {
        }
    }
}
