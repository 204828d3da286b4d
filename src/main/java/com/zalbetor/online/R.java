package com.zalbetor.online;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f06003f;
        public static int ic_launcher_background = 0x7f06008d;
        public static int purple_200 = 0x7f060327;
        public static int purple_500 = 0x7f060328;
        public static int purple_700 = 0x7f060329;
        public static int teal_200 = 0x7f060336;
        public static int teal_700 = 0x7f060337;
        public static int white = 0x7f06033a;

        private color() {}
    }

    public static final class drawable {
        public static int baseline_groups_24 = 0x7f080107;
        public static int baseline_more_vert_24 = 0x7f080108;
        public static int ic_baseline_group_add_24 = 0x7f08012e;
        public static int ic_launcher_background = 0x7f080138;
        public static int ic_launcher_foreground = 0x7f080139;
        public static int icon = 0x7f080142;
        public static int ripple = 0x7f08018d;
        public static int tele_icon = 0x7f08018f;
        public static int whats_icon = 0x7f080193;

        private drawable() {}
    }

    public static final class id {
        public static int adView = 0x7f0a0049;
        public static int addButton = 0x7f0a004f;
        public static int btn = 0x7f0a00bc;
        public static int home = 0x7f0a0142;
        public static int imageview10 = 0x7f0a0152;
        public static int imageview9 = 0x7f0a0153;
        public static int joinButton = 0x7f0a015e;
        public static int loadMoreButton = 0x7f0a016d;
        public static int loadingProgress = 0x7f0a016e;
        public static int moreButton = 0x7f0a0197;
        public static int name = 0x7f0a01b4;
        public static int person = 0x7f0a01ec;
        public static int proButton1 = 0x7f0a01f2;
        public static int proButton2 = 0x7f0a01f3;
        public static int proButton3 = 0x7f0a01f4;
        public static int proImage1 = 0x7f0a01f5;
        public static int proImage2 = 0x7f0a01f6;
        public static int proImage3 = 0x7f0a01f7;
        public static int proLayout1 = 0x7f0a01f8;
        public static int proLayout2 = 0x7f0a01f9;
        public static int proLayout3 = 0x7f0a01fa;
        public static int proName1 = 0x7f0a01fb;
        public static int proName2 = 0x7f0a01fc;
        public static int proName3 = 0x7f0a01fd;
        public static int recyclerView = 0x7f0a0203;
        public static int settings = 0x7f0a0229;
        public static int spinner = 0x7f0a023e;
        public static int teleButton = 0x7f0a0265;
        public static int textview250 = 0x7f0a0278;
        public static int textview251 = 0x7f0a0279;
        public static int whatsButton = 0x7f0a029e;

        private id() {}
    }

    public static final class layout {
        public static int activity_home = 0x7f0d001c;
        public static int activity_main = 0x7f0d001d;
        public static int recyclerview_adapter = 0x7f0d009c;

        private layout() {}
    }

    public static final class menu {
        public static int bottom_navigation = 0x7f0f0000;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f130053;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130072;
        public static int gcm_defaultSenderId = 0x7f13008f;
        public static int google_api_key = 0x7f130090;
        public static int google_app_id = 0x7f130091;
        public static int google_crash_reporting_api_key = 0x7f130092;
        public static int google_storage_bucket = 0x7f130093;
        public static int project_id = 0x7f130102;

        private string() {}
    }

    public static final class style {
        public static int Theme_WhatsGroupLink = 0x7f1402ab;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f160000;
        public static int data_extraction_rules = 0x7f160001;

        private xml() {}
    }
}
