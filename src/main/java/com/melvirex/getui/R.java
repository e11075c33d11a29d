package com.melvirex.getui;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int push = 0x7f0600d2;
        public static final int push_small = 0x7f0600d3;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0b0038;
    }


}
