package biz.welrodor.feature.info;

public final class R {

    private R() {
    }

    public static final class layout {

        public static int dialog_get_account_history = 2131558452;

        public static int layout_card_account_settings = 2131558517;

        public static int layout_card_subscription = 2131558518;

        public static int layout_card_support = 2131558519;

        public static int layout_item_debug = 2131558533;

        public static int layout_subscription_buy = 2131558537;

        public static int layout_subscription_combo = 2131558538;

        public static int layout_subscription_combo_expired = 2131558539;

        public static int layout_subscription_error = 2131558540;

        public static int layout_subscription_get_combo = 2131558541;

        public static int layout_subscription_not_ready = 2131558542;

        public static int layout_subscription_send_expired = 2131558543;

        public static int screen_info = 2131558638;
    }

    public static final class id {

        public static int base_subscription_title = 2131361917;

        public static int businessSolutionButton = 2131361943;

        public static int buyComboSubscriptionButton = 2131361945;

        public static int buySubscriptionButton = 2131361946;

        public static int buy_subscription_layout = 2131361947;

        public static int combo_subscription_expired_layout = 2131361999;

        public static int combo_subscription_layout = 2131362000;

        public static int combo_subscription_title = 2131362001;

        public static int contactSupportTeamButton = 2131362020;

        public static int copy_icon = 2131362035;

        public static int debug_container = 2131362055;

        public static int deleteAccountButton = 2131362062;

        public static int deleteDocumentsButton = 2131362064;

        public static int emailEditTextView = 2131362126;

        public static int expiration_time_text_view = 2131362198;

        public static int expired_message = 2131362199;

        public static int expired_title = 2131362200;

        public static int faqButton = 2131362202;

        public static int getAccountHistoryButton = 2131362239;

        public static int get_combo_subscription_layout = 2131362241;

        public static int get_number_text = 2131362242;

        public static int i_toolbar_container = 2131362272;

        public static int icon = 2131362273;

        public static int infoSwipeRefresh = 2131362312;

        public static int info_get_number_card = 2131362313;

        public static int info_number = 2131362314;

        public static int info_number_card = 2131362315;

        public static int info_progress_bar = 2131362316;

        public static int number_error = 2131362497;

        public static int number_notes = 2131362500;

        public static int print_icon = 2131362564;

        public static int privacyPolicyButton = 2131362565;

        public static int renews_note = 2131362595;

        public static int restorePurchaseButton = 2131362602;

        public static int resubscribeButton = 2131362603;

        public static int send_subscription_error_layout = 2131362657;

        public static int send_subscription_expired_layout = 2131362658;

        public static int settings_layout = 2131362673;

        public static int subscription_error = 2131362728;

        public static int subscription_layout = 2131362729;

        public static int subscription_not_ready_layout = 2131362730;

        public static int support_layout = 2131362735;

        public static int termsButton = 2131362760;

        public static int tv_debug_item_title = 2131362815;

        public static int tv_debug_item_value = 2131362816;
    }
}
