/*
 * Groups named integer values into two nested static classes, id and layout. The outer class only
 * namespaces them, and its private constructor keeps it from being instantiated. Inside each
 * nested class, the values rise in the same order as the alphabetically listed names. Within each
 * class no two fields share a value.
 */
package biz.welrodor.feature.billing;

public final class BillingResources {
    private BillingResources() {}

    /**
     * Element names mapped to integers, from 2131361911 up to 2131362822. Every field is static
     * but not final, so other code may assign it. Because of that, the Java compiler reads each
     * value from the field at run time instead of inlining it at the call site.
     */
    public final static class id {
        public static int balanceCreditsText = 2131361911;
        public static int balanceLabel = 2131361912;
        public static int balanceText = 2131361913;
        public static int container = 2131362024;
        public static int costCreditsText = 2131362037;
        public static int costText = 2131362038;
        public static int divider = 2131362092;
        public static int error_message = 2131362144;
        public static int first_row_barrier = 2131362217;
        public static int frequency = 2131362233;
        public static int get_business_solution_link = 2131362240;
        public static int guideline_center_horizontal = 2131362254;
        public static int icon = 2131362273;
        public static int icon_all_inclusive = 2131362274;
        public static int icon_cover_page = 2131362275;
        public static int icon_notification = 2131362278;
        public static int icon_receipt = 2131362280;
        public static int itemConfirmationBalance = 2131362360;
        public static int message = 2131362426;
        public static int noCommitmentText = 2131362480;
        public static int number_selector_container = 2131362501;
        public static int pagesCountLabel = 2131362526;
        public static int price = 2131362562;
        public static int progress_bar = 2131362568;
        public static int rateText = 2131362575;
        public static int rating_bar = 2131362577;
        public static int savings = 2131362621;
        public static int subscription_screen_title = 2131362731;
        public static int subscriptions_recycler_view = 2131362732;
        public static int switcher = 2131362739;
        public static int text_all_inclusive = 2131362768;
        public static int text_cover_page = 2131362769;
        public static int text_notification = 2131362773;
        public static int text_receipt = 2131362774;
        public static int title = 2131362784;
        public static int tv_description = 2131362817;
        public static int tv_title = 2131362822;
    }

    /**
     * Layout names mapped to integers. The eleven entries from view_holder_subscription_balance to
     * view_holder_subscription_rating take consecutive values, 2131558664 through 2131558674. The
     * first entry stands apart at 2131558649. Like the id fields, these are static and not final,
     * so they are read at run time.
     */
    public final static class layout {
        public static int screen_subscriptions = 2131558649;
        public static int view_holder_subscription_balance = 2131558664;
        public static int view_holder_subscription_features = 2131558665;
        public static int view_holder_subscription_header = 2131558666;
        public static int view_holder_subscription_plan = 2131558667;
        public static int view_holder_subscription_plan_footer = 2131558668;
        public static int view_holder_subscription_plan_header = 2131558669;
        public static int view_holder_subscription_plan_switcher = 2131558670;
        public static int view_holder_subscription_plan_trial = 2131558671;
        public static int view_holder_subscription_plan_unavailable = 2131558672;
        public static int view_holder_subscription_random_number_alert = 2131558673;
        public static int view_holder_subscription_rating = 2131558674;
    }
}
