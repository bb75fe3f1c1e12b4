package com.google.firebase.firebase_common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903163;
        public static final int fontProviderAuthority = 2130903165;
        public static final int fontProviderCerts = 2130903166;
        public static final int fontProviderFetchStrategy = 2130903167;
        public static final int fontProviderFetchTimeout = 2130903168;
        public static final int fontProviderPackage = 2130903169;
        public static final int fontProviderQuery = 2130903170;
        public static final int fontStyle = 2130903171;
        public static final int fontWeight = 2130903172;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034191;
        public static final int notification_icon_bg_color = 2131034192;
        public static final int notification_material_background_media_default_color = 2131034193;
        public static final int primary_text_default_material_dark = 2131034199;
        public static final int ripple_material_light = 2131034204;
        public static final int secondary_text_default_material_dark = 2131034206;
        public static final int secondary_text_default_material_light = 2131034207;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099729;
        public static final int compat_button_inset_vertical_material = 2131099730;
        public static final int compat_button_padding_horizontal_material = 2131099731;
        public static final int compat_button_padding_vertical_material = 2131099732;
        public static final int compat_control_corner_material = 2131099733;
        public static final int notification_action_icon_size = 2131099748;
        public static final int notification_action_text_size = 2131099749;
        public static final int notification_big_circle_margin = 2131099750;
        public static final int notification_content_margin_start = 2131099751;
        public static final int notification_large_icon_height = 2131099752;
        public static final int notification_large_icon_width = 2131099753;
        public static final int notification_main_column_padding_top = 2131099754;
        public static final int notification_media_narrow_margin = 2131099755;
        public static final int notification_right_icon_size = 2131099756;
        public static final int notification_right_side_padding_top = 2131099757;
        public static final int notification_small_icon_background_padding = 2131099758;
        public static final int notification_small_icon_size_as_large = 2131099759;
        public static final int notification_subtext_size = 2131099760;
        public static final int notification_top_pad = 2131099761;
        public static final int notification_top_pad_large_text = 2131099762;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165326;
        public static final int notification_bg = 2131165327;
        public static final int notification_bg_low = 2131165328;
        public static final int notification_bg_low_normal = 2131165329;
        public static final int notification_bg_low_pressed = 2131165330;
        public static final int notification_bg_normal = 2131165331;
        public static final int notification_bg_normal_pressed = 2131165332;
        public static final int notification_icon_background = 2131165333;
        public static final int notification_template_icon_bg = 2131165334;
        public static final int notification_template_icon_low_bg = 2131165335;
        public static final int notification_tile_bg = 2131165336;
        public static final int notify_panel_notification_icon_bg = 2131165337;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131230732;
        public static final int action_container = 2131230740;
        public static final int action_divider = 2131230742;
        public static final int action_image = 2131230743;
        public static final int action_text = 2131230749;
        public static final int actions = 2131230750;
        public static final int async = 2131230759;
        public static final int blocking = 2131230764;
        public static final int cancel_action = 2131230775;
        public static final int chronometer = 2131230786;
        public static final int end_padder = 2131230803;
        public static final int forever = 2131230811;
        public static final int icon = 2131230821;
        public static final int icon_group = 2131230822;
        public static final int info = 2131230831;
        public static final int italic = 2131230834;
        public static final int line1 = 2131230846;
        public static final int line3 = 2131230847;
        public static final int media_actions = 2131230850;
        public static final int normal = 2131230859;
        public static final int notification_background = 2131230860;
        public static final int notification_main_column = 2131230861;
        public static final int notification_main_column_container = 2131230862;
        public static final int right_icon = 2131230883;
        public static final int right_side = 2131230884;
        public static final int status_bar_latest_event_content = 2131230916;
        public static final int text = 2131230921;
        public static final int text2 = 2131230922;
        public static final int time = 2131230927;
        public static final int title = 2131230928;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296258;
        public static final int google_play_services_version = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296261;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131361827;
        public static final int notification_action_tombstone = 2131361828;
        public static final int notification_media_action = 2131361829;
        public static final int notification_media_cancel_action = 2131361830;
        public static final int notification_template_big_media = 2131361831;
        public static final int notification_template_big_media_custom = 2131361832;
        public static final int notification_template_big_media_narrow = 2131361833;
        public static final int notification_template_big_media_narrow_custom = 2131361834;
        public static final int notification_template_custom_big = 2131361835;
        public static final int notification_template_icon_group = 2131361836;
        public static final int notification_template_lines_media = 2131361837;
        public static final int notification_template_media = 2131361838;
        public static final int notification_template_media_custom = 2131361839;
        public static final int notification_template_part_chronometer = 2131361840;
        public static final int notification_template_part_time = 2131361841;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131558446;
        public static final int status_bar_notification_info_overflow = 2131558488;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624167;
        public static final int TextAppearance_Compat_Notification_Info = 2131624168;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624169;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624170;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624171;
        public static final int TextAppearance_Compat_Notification_Media = 2131624172;
        public static final int TextAppearance_Compat_Notification_Time = 2131624173;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624174;
        public static final int TextAppearance_Compat_Notification_Title = 2131624175;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624176;
        public static final int Widget_Compat_NotificationActionContainer = 2131624280;
        public static final int Widget_Compat_NotificationActionText = 2131624281;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] FontFamilyFont = new int[]{
                16844082,
                16844083,
                16844095,
                R.attr.font,
                R.attr.fontStyle,
                R.attr.fontWeight
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
