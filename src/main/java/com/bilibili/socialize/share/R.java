package com.bilibili.socialize.share;

public final class R {

    public static final class drawable {

        public static final int default_share_image = 2131230852;

        public static final int retry_btn_default = 2131231153;

        public static final int retry_btn_press = 2131231154;

        public static final int retry_btn_selector = 2131231155;

        public static final int weibosdk_common_shadow_top = 2131231246;

        public static final int weibosdk_empty_failed = 2131231247;
    }

    public static final class id {

        public static final int load_bar = 2131297654;

        public static final int retry_btn = 2131297999;

        public static final int retry_layout = 2131298000;

        public static final int retry_title = 2131298001;

        public static final int title_layout = 2131298191;

        public static final int title_left_btn = 2131298192;

        public static final int title_text = 2131298194;

        public static final int web_view = 2131298283;
    }

    public static final class layout {

        public static final int webo_web_layout = 2131427774;
    }

    public static final class string {

        public static final int bili_share_sdk_compress_image_failed = 2131689507;

        public static final int bili_share_sdk_not_install_qq = 2131689508;

        public static final int bili_share_sdk_not_install_wechat = 2131689509;

        public static final int bili_share_sdk_progress_compress_image = 2131689510;

        public static final int bili_share_sdk_share_copy = 2131689511;
    }
}
