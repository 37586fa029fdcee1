package com.umeng;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int umeng_socialize_back_icon = 2131231581;
        public static final int umeng_socialize_btn_bg = 2131231582;
        public static final int umeng_socialize_copy = 2131231583;
        public static final int umeng_socialize_copyurl = 2131231584;
        public static final int umeng_socialize_delete = 2131231585;
        public static final int umeng_socialize_edit_bg = 2131231586;
        public static final int umeng_socialize_menu_default = 2131231588;
        public static final int umeng_socialize_more = 2131231589;
        public static final int umeng_socialize_share_music = 2131231590;
        public static final int umeng_socialize_share_video = 2131231591;
        public static final int umeng_socialize_share_web = 2131231592;
    }

    public static final class id {
        private id() {
        }

        public static final int progress_bar_parent = 2131297289;
        public static final int root = 2131297523;
        public static final int socialize_image_view = 2131297638;
        public static final int socialize_text_view = 2131297639;
        public static final int umeng_back = 2131298138;
        public static final int umeng_del = 2131298139;
        public static final int umeng_image_edge = 2131298140;
        public static final int umeng_share_btn = 2131298141;
        public static final int umeng_share_icon = 2131298142;
        public static final int umeng_socialize_follow = 2131298143;
        public static final int umeng_socialize_follow_check = 2131298144;
        public static final int umeng_socialize_share_bottom_area = 2131298145;
        public static final int umeng_socialize_share_edittext = 2131298146;
        public static final int umeng_socialize_share_titlebar = 2131298147;
        public static final int umeng_socialize_share_word_num = 2131298148;
        public static final int umeng_socialize_titlebar = 2131298149;
        public static final int umeng_title = 2131298150;
        public static final int umeng_web_title = 2131298151;
        public static final int webView = 2131298212;
    }

    public static final class layout {
        private layout() {
        }

        public static final int socialize_share_menu_item = 2131493362;
        public static final int umeng_socialize_oauth_dialog = 2131493384;
        public static final int umeng_socialize_share = 2131493385;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820660;
        public static final int umeng_socialize_sharetodouban = 2131822288;
        public static final int umeng_socialize_sharetolinkin = 2131822289;
        public static final int umeng_socialize_sharetorenren = 2131822290;
        public static final int umeng_socialize_sharetosina = 2131822291;
        public static final int umeng_socialize_sharetotencent = 2131822292;
        public static final int umeng_socialize_sharetotwitter = 2131822293;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_UMDefault = 2131886595;
        public static final int umeng_socialize_popup_dialog = 2131886874;
    }
}
