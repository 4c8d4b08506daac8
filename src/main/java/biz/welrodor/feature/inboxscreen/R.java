package biz.welrodor.feature.inboxscreen;

public final class R {

    private R() {
    }

    public static final class id {

        public static int avatar_container = 2131361910;

        public static int btn_copy_fax_number = 2131361936;

        public static int btn_inbox_get_fax_number = 2131361937;

        public static int btn_red_warning_action = 2131361940;

        public static int cards_layout = 2131361953;

        public static int clearButton = 2131361979;

        public static int container_inbox_logo = 2131362025;

        public static int debug_data = 2131362056;

        public static int debug_overlay = 2131362057;

        public static int get_number_text = 2131362242;

        public static int inboxSearchToolbarLayout = 2131362288;

        public static int inboxToolbarLayout = 2131362289;

        public static int inbox_card_get_fax_number = 2131362290;

        public static int inbox_empty_state_container = 2131362291;

        public static int inbox_get_fax_number_container = 2131362292;

        public static int inbox_get_number_card = 2131362293;

        public static int inbox_list = 2131362294;

        public static int inbox_list_container = 2131362295;

        public static int inbox_list_item_ph_avatar = 2131362296;

        public static int inbox_list_item_ph_date = 2131362297;

        public static int inbox_list_item_ph_shimmer = 2131362298;

        public static int inbox_list_item_ph_subtitle = 2131362299;

        public static int inbox_list_item_ph_title = 2131362300;

        public static int inbox_nonumber_container = 2131362301;

        public static int inbox_nonumber_logo = 2131362302;

        public static int inbox_nonumber_message = 2131362303;

        public static int inbox_nonumber_title = 2131362304;

        public static int inbox_progress_bar = 2131362305;

        public static int inbox_red_warning_binding = 2131362306;

        public static int inbox_swipe_refresh = 2131362307;

        public static int inbox_your_number_container = 2131362308;

        public static int iv_arrow = 2131362362;

        public static int iv_is_new = 2131362365;

        public static int l_actual = 2131362368;

        public static int l_placeholder = 2131362369;

        public static int print_icon = 2131362564;

        public static int searchButton = 2131362630;

        public static int searchQuery = 2131362631;

        public static int tag_inbox_list_item_ph_shimmer_anim = 2131362745;

        public static int toolbarTitle = 2131362797;

        public static int tv_date = 2131362814;

        public static int tv_red_warning_description = 2131362819;

        public static int tv_red_warning_title = 2131362820;

        public static int tv_subtitle = 2131362821;

        public static int tv_title = 2131362822;

        public static int tv_your_fax_number = 2131362823;

        public static int tv_your_fax_number_title = 2131362824;
    }

    public static final class layout {

        public static int layout_inbox_card_get_fax_number = 2131558526;

        public static int layout_inbox_card_red_warning = 2131558527;

        public static int layout_inbox_card_your_number = 2131558528;

        public static int layout_inbox_list = 2131558529;

        public static int layout_inbox_list_item = 2131558530;

        public static int layout_inbox_placeholder_empty = 2131558531;

        public static int layout_inbox_placeholder_get_fax_number = 2131558532;

        public static int screen_inbox = 2131558637;

        public static int toolbar_inbox = 2131558656;
    }

    public static final class drawable {

        public static int inbox_logo_background = 2131231137;
    }
}
