package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class id {

        public static final int upush_notification_content_layout = 0x7f070136;
        public static final int upush_notification_top_layout = 0x7f07013c;

        public static final int upush_notification_app_name;
        public static final int upush_notification_banner;
        public static final int upush_notification_content;
        public static final int upush_notification_date;
        public static final int upush_notification_large_iv;
        public static final int upush_notification_shade_iv;
        public static final int upush_notification_small_icon;
        public static final int upush_notification_title;

        private id() {
        }

        static {
            upush_notification_app_name = 0x7f070133;
            upush_notification_banner = 0x7f070134;
            upush_notification_content = 0x7f070135;
            upush_notification_date = 0x7f070137;
            upush_notification_large_iv = 0x7f070138;
            upush_notification_shade_iv = 0x7f070139;
            upush_notification_small_icon = 0x7f07013a;
            upush_notification_title = 0x7f07013b;
        }
    }

    public static final class layout {
        public static final int upush_notification_banner_layout;
        public static final int upush_notification_shade_layout;

        private layout() {
        }

        static {
            upush_notification_banner_layout = 0x7f090048;
            upush_notification_shade_layout = 0x7f090049;
        }
    }

    public static final class color {
        private color() {
        }

        public static final int upush_notification_content_color = 0x7f04008b;
        public static final int upush_notification_title_color = 0x7f04008c;
    }

    public static final class string {
        private string() {
        }
        public static final int app_name = 0x7f0b0038;
    }

}
