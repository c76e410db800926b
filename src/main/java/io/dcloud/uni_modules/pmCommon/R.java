package io.dcloud.uni_modules.pmCommon;

public final class R {
	private R() {}

	public static final class mipmap {
		public static int ic_launcher2 = 0x7f0e0002;
		public static int ic_launcher2_background = 0x7f0e0003;
		public static int ic_launcher2_foreground = 0x7f0e0004;
		public static int ic_launcher2_round = 0x7f0e0005;

		private mipmap() {}
	}

	public static final class xml {
		public static int file_paths = 0x7f130003;

		private xml() {}
	}

}
