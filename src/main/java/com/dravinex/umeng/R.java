package com.dravinex.umeng;

public final class R {
	private R() {
	}

	public static final class color {
		private color() {
		}

		public static final int upush_notification_content_color =
				0x7f04008b;

		public static final int upush_notification_title_color =
				0x7f04008c;

	}

	public static final class drawable {
		private drawable() {
		}

		public static final int umeng_push_notification_default_large_icon =
				0x7f0600d8;

		public static final int umeng_push_notification_default_small_icon =
				0x7f0600d9;

	}

	public static final class id {
		private id() {
		}

		public static final int upush_notification_app_name =
				0x7f070133;

		public static final int upush_notification_banner =
				0x7f070134;

		public static final int upush_notification_content =
				0x7f070135;

		public static final int upush_notification_content_layout =
				0x7f070136;

		public static final int upush_notification_date =
				0x7f070137;

		public static final int upush_notification_large_iv =
				0x7f070138;

		public static final int upush_notification_shade_iv =
				0x7f070139;

		public static final int upush_notification_small_icon =
				0x7f07013a;

		public static final int upush_notification_title =
				0x7f07013b;

		public static final int upush_notification_top_layout =
				0x7f07013c;

	}

	public static final class layout {
		private layout() {
		}

		public static final int upush_notification_banner_layout =
				0x7f090048;

		public static final int upush_notification_shade_layout =
				0x7f090049;

	}

	public static final class string {
		private string() {
		}

		public static final int app_name =
				0x7f0b0038;

	}

}
