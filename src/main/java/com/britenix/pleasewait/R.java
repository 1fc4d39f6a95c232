package com.britenix.pleasewait;

public final class R {
    private R() {
    }

    public static final class id {
        public static int message = 2131362125;
        public static int progress_bar = 2131362224;
        public static int progress_circle = 2131362225;
        public static int texts_layout = 2131362356;
        public static int title = 2131362359;
    }

    public static final class layout {
        public static int please_wait_dialog = 2131558520;
    }

    public static final class string {
        public static int please_wait_dialog_default_message = 2131820737;
        public static int please_wait_dialog_default_title = 2131820738;
    }
}
