package uts.sdk.modules.uniGetBackgroundAudioManager;

public final class R {
	private R() {}

	public static final class drawable {
		public static int icon = 0x7f0700a1;
		public static int uni_app_x_bgaudio_icon_next = 0x7f070124;
		public static int uni_app_x_bgaudio_icon_pause = 0x7f070125;
		public static int uni_app_x_bgaudio_icon_play = 0x7f070126;
		public static int uni_app_x_bgaudio_icon_previous = 0x7f070127;

		private drawable() {}
	}

	public static final class string {
		public static int uni_app_uni_getBackgroundAudioManager_notification_name = 0x7f100147;

		private string() {}
	}

	public static final class style {
		public static int DCUniAudioTranslucentTheme = 0x7f110125;

		private style() {}
	}

}
