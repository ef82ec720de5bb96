package android.support.transition;

public final class R {

	public static final class attr {
		public static final int font = 2130903202;
		public static final int fontProviderAuthority = 2130903204;
		public static final int fontProviderCerts = 2130903205;
		public static final int fontProviderFetchStrategy = 2130903206;
		public static final int fontProviderFetchTimeout = 2130903207;
		public static final int fontProviderPackage = 2130903208;
		public static final int fontProviderQuery = 2130903209;
		public static final int fontStyle = 2130903210;
		public static final int fontWeight = 2130903211;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2130968576;
	}

	public static final class color {
		public static final int notification_action_color_filter = 2131034191;
		public static final int notification_icon_bg_color = 2131034192;
		public static final int notification_material_background_media_default_color = 2131034193;
		public static final int primary_text_default_material_dark = 2131034198;
		public static final int ripple_material_light = 2131034203;
		public static final int secondary_text_default_material_dark = 2131034204;
		public static final int secondary_text_default_material_light = 2131034205;
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131099734;
		public static final int compat_button_inset_vertical_material = 2131099735;
		public static final int compat_button_padding_horizontal_material = 2131099736;
		public static final int compat_button_padding_vertical_material = 2131099737;
		public static final int compat_control_corner_material = 2131099738;
		public static final int notification_action_icon_size = 2131099794;
		public static final int notification_action_text_size = 2131099795;
		public static final int notification_big_circle_margin = 2131099796;
		public static final int notification_content_margin_start = 2131099797;
		public static final int notification_large_icon_height = 2131099798;
		public static final int notification_large_icon_width = 2131099799;
		public static final int notification_main_column_padding_top = 2131099800;
		public static final int notification_media_narrow_margin = 2131099801;
		public static final int notification_right_icon_size = 2131099802;
		public static final int notification_right_side_padding_top = 2131099803;
		public static final int notification_small_icon_background_padding = 2131099804;
		public static final int notification_small_icon_size_as_large = 2131099805;
		public static final int notification_subtext_size = 2131099806;
		public static final int notification_top_pad = 2131099807;
		public static final int notification_top_pad_large_text = 2131099808;
	}

	public static final class drawable {
		public static final int notification_action_background = 2131165332;
		public static final int notification_bg = 2131165333;
		public static final int notification_bg_low = 2131165334;
		public static final int notification_bg_low_normal = 2131165335;
		public static final int notification_bg_low_pressed = 2131165336;
		public static final int notification_bg_normal = 2131165337;
		public static final int notification_bg_normal_pressed = 2131165338;
		public static final int notification_icon_background = 2131165339;
		public static final int notification_template_icon_bg = 2131165340;
		public static final int notification_template_icon_low_bg = 2131165341;
		public static final int notification_tile_bg = 2131165342;
		public static final int notify_panel_notification_icon_bg = 2131165343;
	}

	public static final class id {
		public static final int action0 = 2131230726;
		public static final int action_container = 2131230734;
		public static final int action_divider = 2131230736;
		public static final int action_image = 2131230737;
		public static final int action_text = 2131230744;
		public static final int actions = 2131230745;
		public static final int async = 2131230759;
		public static final int blocking = 2131230765;
		public static final int cancel_action = 2131230775;
		public static final int chronometer = 2131230781;
		public static final int end_padder = 2131230804;
		public static final int forever = 2131230824;
		public static final int ghost_view = 2131230825;
		public static final int icon = 2131230829;
		public static final int icon_group = 2131230830;
		public static final int info = 2131230834;
		public static final int italic = 2131230835;
		public static final int line1 = 2131230846;
		public static final int line3 = 2131230847;
		public static final int media_actions = 2131230858;
		public static final int normal = 2131230877;
		public static final int notification_background = 2131230878;
		public static final int notification_main_column = 2131230879;
		public static final int notification_main_column_container = 2131230880;
		public static final int parent_matrix = 2131230885;
		public static final int right_icon = 2131230895;
		public static final int right_side = 2131230896;
		public static final int save_image_matrix = 2131230898;
		public static final int save_non_transition_alpha = 2131230899;
		public static final int save_scale_type = 2131230900;
		public static final int status_bar_latest_event_content = 2131230937;
		public static final int text = 2131230944;
		public static final int text2 = 2131230945;
		public static final int time = 2131230951;
		public static final int title = 2131230952;
		public static final int transition_current_scene = 2131230961;
		public static final int transition_layout_save = 2131230962;
		public static final int transition_position = 2131230963;
		public static final int transition_scene_layoutid_cache = 2131230964;
		public static final int transition_transform = 2131230965;
	}

	public static final class integer {
		public static final int cancel_button_image_alpha = 2131296260;
		public static final int status_bar_notification_info_maxnum = 2131296266;
	}

	public static final class layout {
		public static final int notification_action = 2131361857;
		public static final int notification_action_tombstone = 2131361858;
		public static final int notification_media_action = 2131361859;
		public static final int notification_media_cancel_action = 2131361860;
		public static final int notification_template_big_media = 2131361861;
		public static final int notification_template_big_media_custom = 2131361862;
		public static final int notification_template_big_media_narrow = 2131361863;
		public static final int notification_template_big_media_narrow_custom = 2131361864;
		public static final int notification_template_custom_big = 2131361865;
		public static final int notification_template_icon_group = 2131361866;
		public static final int notification_template_lines_media = 2131361867;
		public static final int notification_template_media = 2131361868;
		public static final int notification_template_media_custom = 2131361869;
		public static final int notification_template_part_chronometer = 2131361870;
		public static final int notification_template_part_time = 2131361871;
	}

	public static final class string {
		public static final int status_bar_notification_info_overflow = 2131558471;
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 2131624207;
		public static final int TextAppearance_Compat_Notification_Info = 2131624208;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131624209;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131624210;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624211;
		public static final int TextAppearance_Compat_Notification_Media = 2131624212;
		public static final int TextAppearance_Compat_Notification_Time = 2131624213;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131624214;
		public static final int TextAppearance_Compat_Notification_Title = 2131624215;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131624216;
		public static final int Widget_Compat_NotificationActionContainer = 2131624334;
		public static final int Widget_Compat_NotificationActionText = 2131624335;
	}

	public static final class styleable {
		public static final int[] FontFamily = new int[] { 2130903204, 2130903205,
				2130903206, 2130903207, 2130903208, 2130903209 };
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont = new int[] { 2130903202, 2130903210,
				2130903211 };
		public static final int FontFamilyFont_font = 0;
		public static final int FontFamilyFont_fontStyle = 1;
		public static final int FontFamilyFont_fontWeight = 2;
	}
}
