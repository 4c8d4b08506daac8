/*
 * Holds the int identifiers the program uses to refer to attributes, colours, dimensions,
 * drawables, view ids, layouts, plurals, raw files, strings and styles, each kind under its own
 * nested class named after an Android resource kind. Nothing here computes a value. Callers read a
 * field such as `StyleKitResources.string.ok` and pass the number on to whatever lookup needs it.
 * All fields are `public static` and none is `final`, so every reader sees the value held at the
 * time of the read. The one array, in `styleable`, groups two `attr` values, and its two index
 * constants name their positions.
 */
package biz.welrodor.stylekit;

/**
 * The outer class only namespaces the nested holders. The same short name can appear in more than
 * one of them with a different number, so a reference is only unambiguous when it includes the
 * nested class, as in `color.black` rather than `black`.
 */
public final class StyleKitResources {

    /**
     * The private constructor blocks `new StyleKitResources()`. Every member is static, so an
     * instance would carry nothing.
     */
    private StyleKitResources() {
    }

    /**
     * Holds attribute identifiers. Both values reappear as the elements of `styleable.RatingBar`,
     * so changing one here without changing the array would make the two disagree.
     */
    public static final class attr {
        /**
         * Same number as `styleable.RatingBar[0]`, the slot named by
         * `styleable.RatingBar_progressDrawablePaddingPercent = 0`.
         */
        public static int progressDrawablePaddingPercent = 2130969609;
        /**
         * Same number as `styleable.RatingBar[1]`. It differs from `styleable.RatingBar_rating`,
         * which is the position 1, not this identifier, so the two must not be swapped.
         */
        public static int rating = 2130969618;
    }

    /**
     * Holds colour identifiers. Because these fields are not `final`, Java does not treat them as
     * constant expressions. They cannot be used as `case` labels in a `switch`, callers compare
     * them with `if`/`else` or a map instead, and any assignment to one is seen by every later
     * reader.
     */
    public static final class color {
        /**
         * Neighbouring values are not consecutive. `avatar_text` is 2131099683 and the next field,
         * `badge_button_background`, is 2131099688, five higher, so code must never derive one
         * identifier from another by adding an offset.
         */
        public static int avatar_text = 2131099683;
        public static int badge_button_background = 2131099688;
        /**
         * `black` (2131099689) and `black_translucent_12` (2131099690) differ by one. The numeric
         * suffix in a name is not reflected in the value, so nothing about the suffix can be read
         * back from the number.
         */
        public static int black = 2131099689;
        public static int black_translucent_12 = 2131099690;
        public static int black_translucent_38 = 2131099691;
        /**
         * `black_translucent_5` sits between `_38` and `_54` here because names are ordered
         * character by character, not numerically. Its value, 2131099692, follows that listed
         * order.
         */
        public static int black_translucent_5 = 2131099692;
        public static int black_translucent_54 = 2131099693;
        public static int black_translucent_60 = 2131099694;
        public static int black_translucent_87 = 2131099695;
        public static int bottom_navigation_text_unselected = 2131099696;
        public static int card_background = 2131099707;
        public static int colorBackground = 2131099712;
        public static int colorError = 2131099713;
        /**
         * The `_translucent_` variants are separate fields with their own numbers, for example
         * 2131099714 here against 2131099713 for `colorError`. Referring to the base field never
         * selects a variant.
         */
        public static int colorError_translucent_16 = 2131099714;
        public static int colorError_translucent_8 = 2131099715;
        public static int colorOnBackground = 2131099716;
        public static int colorOnBackgroundSecondary = 2131099717;
        public static int colorOnPrimary = 2131099718;
        public static int colorOnSecondary = 2131099719;
        public static int colorOnSurface = 2131099720;
        public static int colorOnSurfaceSecondary = 2131099721;
        public static int colorPrimary = 2131099722;
        public static int colorPrimaryDark = 2131099723;
        public static int colorSecondary = 2131099724;
        public static int colorSecondary_translucent_16 = 2131099725;
        public static int colorSecondary_translucent_8 = 2131099726;
        public static int colorSurface = 2131099727;
        /**
         * The three `contained_button_*` selector entries are ordinary int fields like the plain
         * colours. Nothing in this class tells a caller which entries are selectors, apart from
         * the name.
         */
        public static int contained_button_background_selector = 2131099739;
        public static int contained_button_background_selector_green = 2131099740;
        public static int contained_button_text_selector = 2131099741;
        /**
         * Here the numbering jumps from 2131099741 on the previous field to 2131099784, a gap of
         * 43. This is another reason not to iterate over a numeric range of identifiers.
         */
        public static int disabled_contained_button_color = 2131099784;
        public static int disabled_text_button_color = 2131099785;
        public static int disabled_text_on_contained_button_color = 2131099786;
        public static int divider = 2131099787;
        public static int enabled_button_border = 2131099788;
        public static int fax_icon_background = 2131099799;
        public static int fax_icon_border = 2131099800;
        public static int faxes_filter_chips_background = 2131099801;
        public static int faxes_filter_icon = 2131099802;
        public static int green = 2131099805;
        public static int green_translucent_8 = 2131099806;
        public static int icon_on_background_tint = 2131099811;
        public static int icon_on_surface_tint = 2131099812;
        public static int info_subscription_send_background = 2131099813;
        /**
         * `list_item_placeholder` is 2131099858 and the next field, `notification_color`, is
         * 2131100511, a gap of 653. The colour group does not occupy one dense block of numbers.
         */
        public static int list_item_placeholder = 2131099858;
        public static int notification_color = 2131100511;
        public static int number_alert_background = 2131100514;
        public static int orange = 2131100515;
        public static int page_border = 2131100516;
        public static int paywall_background = 2131100517;
        /**
         * `color.paywall_item_background` is 2131100518, while `drawable.paywall_item_background`
         * is 2131231339. Passing the wrong one of the pair to a lookup of the other kind yields a
         * different resource or a failure, not the intended one.
         */
        public static int paywall_item_background = 2131100518;
        /**
         * Same name clash as the previous field. `drawable.paywall_item_background_best_deal` is
         * 2131231340, a different number from this 2131100519.
         */
        public static int paywall_item_background_best_deal = 2131100519;
        public static int paywall_item_background_best_deal_secondary = 2131100520;
        public static int paywall_item_background_secondary = 2131100521;
        public static int paywall_rating_background = 2131100522;
        public static int paywall_rating_stars = 2131100523;
        public static int paywall_save_background = 2131100524;
        public static int preview_background = 2131100526;
        public static int price = 2131100527;
        public static int progress_dim_background = 2131100536;
        public static int receive_inbox_number_logo = 2131100537;
        public static int receive_inbox_number_logo_background = 2131100538;
        public static int receive_number_provision_background = 2131100539;
        /**
         * `color.red_warning_background` (2131100540) and `drawable.red_warning_background`
         * (2131231354) share a name but not a value, so the qualifier decides which one a call
         * gets.
         */
        public static int red_warning_background = 2131100540;
        public static int selected_text_button_color = 2131100547;
        public static int text_button_selector = 2131100554;
        public static int toolbar_background_edit_mode = 2131100555;
        public static int warning_background = 2131100560;
        /**
         * `white` is 2131100561 and `white_translucent_12` is 2131100562, the same one-step
         * pattern as `black`. The variants still have to be named explicitly.
         */
        public static int white = 2131100561;
        public static int white_translucent_12 = 2131100562;
        public static int white_translucent_38 = 2131100563;
        public static int white_translucent_5 = 2131100564;
        public static int white_translucent_50 = 2131100565;
        public static int white_translucent_60 = 2131100566;
        public static int white_translucent_70 = 2131100567;
        public static int white_translucent_75 = 2131100568;
        /**
         * `white_translucent_8` falls after `_75` for the same character-by-character ordering as
         * the `black` series. Its value 2131100569 matches its listed position.
         */
        public static int white_translucent_8 = 2131100569;
        public static int white_translucent_87 = 2131100570;
    }

    /**
     * Holds dimension identifiers. The fields are plain ints, not sizes, so a caller still has to
     * resolve them before doing any layout arithmetic with them.
     */
    public static final class dimen {
        /**
         * `avatar_size` is 2131165266 and the next field is 2131165267. Adding these numbers
         * together or scaling them means nothing; only the resolved dimensions can be combined.
         */
        public static int avatar_size = 2131165266;
        public static int background_border_many_pages = 2131165267;
        public static int background_border_one_page = 2131165268;
        public static int bottom_navigation_elevation = 2131165269;
        public static int button_height = 2131165270;
        public static int button_lowered_height = 2131165271;
        public static int card_elevation = 2131165272;
        public static int card_radius_extra_small = 2131165273;
        public static int card_radius_large = 2131165274;
        public static int card_radius_normal = 2131165275;
        /**
         * After `card_radius_normal` at 2131165275, `carousel_height` jumps to 2131165279. The
         * skipped numbers correspond to no field in this class.
         */
        public static int carousel_height = 2131165279;
        public static int carousel_item_height = 2131165280;
        public static int carousel_item_margin = 2131165281;
        public static int carousel_selected_item_height = 2131165282;
        public static int carousel_selected_item_margin = 2131165283;
        public static int clickable_icon_size = 2131165284;
        public static int confirmation_padding = 2131165293;
        /**
         * Distinct from `background_border_one_page` (2131165268) despite the similar name. This
         * field is 2131165345, so the two are not interchangeable.
         */
        public static int document_background_border_one_page = 2131165345;
        public static int document_checked_image_background_border = 2131165346;
        public static int document_progress = 2131165347;
        public static int extra_small_gap = 2131165383;
        public static int header_photo_size = 2131165387;
        public static int huge_gap = 2131165395;
        public static int inbox_list_new_icon_size = 2131165396;
        public static int info_list_button_vertical_offset = 2131165397;
        /**
         * `large_gap` is 2131165447 while `normal_gap` is 2131166065. The spacing of the numbers
         * bears no relation to the order of the sizes their names suggest.
         */
        public static int large_gap = 2131165447;
        public static int large_gap_edit_text = 2131165448;
        public static int normal_gap = 2131166065;
        public static int preview_border_width = 2131166088;
        public static int receipt_padding_bottom = 2131166089;
        public static int receipt_padding_start = 2131166090;
        public static int rise_button_vertical_offset = 2131166091;
        public static int small_gap = 2131166093;
        public static int stamp_height = 2131166094;
        public static int stamp_width = 2131166095;
        public static int tiny_gap = 2131166096;
        public static int toolbar_elevation = 2131166097;
        public static int toolbar_text_padding_start_default = 2131166098;
    }

    /**
     * Holds drawable identifiers. Several names here also appear in other nested classes with
     * different numbers: `ca`, `us`, `paywall_item_background`,
     * `paywall_item_background_best_deal` and `red_warning_background`.
     */
    public static final class drawable {
        public static int accent_rectangle_with_corner = 2131230849;
        /**
         * The run of short names beginning here is kept exactly as spelled. Each is an int field
         * whose only shown meaning is its number.
         */
        public static int ae = 2131230850;
        public static int ar = 2131230855;
        public static int at = 2131230856;
        public static int au = 2131230857;
        public static int avatar_background = 2131230858;
        public static int avatar_placeholder = 2131230859;
        public static int ba = 2131230862;
        public static int background_number_alert = 2131230863;
        public static int background_preview_border = 2131230864;
        public static int background_preview_border_filled = 2131230865;
        public static int background_subscription_combo = 2131230866;
        public static int background_subscription_send_only = 2131230867;
        public static int bd = 2131230868;
        public static int be = 2131230869;
        public static int bgr_bottom_sheet = 2131230870;
        public static int bgr_number_provision = 2131230871;
        public static int bgr_paywall_rating = 2131230872;
        public static int bgr_paywall_savings = 2131230873;
        public static int bh = 2131230875;
        public static int black_to_transparent_from_bottom_background = 2131230877;
        public static int br = 2131230879;
        public static int bs = 2131230880;
        /**
         * `drawable.ca` is 2131230889 and `string.ca` is 2132017202. Code that imports both nested
         * classes' members statically would find the simple name `ca` ambiguous and must qualify
         * it.
         */
        public static int ca = 2131230889;
        public static int ch = 2131230890;
        public static int cl = 2131230891;
        public static int cn = 2131230892;
        public static int co = 2131230893;
        public static int cr = 2131230916;
        public static int cy = 2131230917;
        public static int cz = 2131230918;
        public static int de = 2131230919;
        public static int dk = 2131230927;
        public static int do_flag = 2131230928;
        public static int dz = 2131230929;
        public static int ee = 2131230930;
        public static int eg = 2131230931;
        public static int emoji_confetti_big = 2131230932;
        public static int emoji_thinking_face = 2131230933;
        public static int es = 2131230934;
        public static int fi = 2131231014;
        public static int fr = 2131231015;
        public static int gb = 2131231016;
        public static int gi = 2131231017;
        public static int gr = 2131231020;
        public static int hk = 2131231021;
        public static int hn = 2131231022;
        public static int hr = 2131231023;
        public static int hu = 2131231024;
        /**
         * The `ic_` fields that start here are plain ints like the rest. Any size or colour words
         * in a name are part of the name only; nothing in this class enforces them.
         */
        public static int ic_account_circle_blue_24dp = 2131231025;
        public static int ic_all_inclusive = 2131231026;
        public static int ic_arrow_back_white_24dp = 2131231028;
        public static int ic_cancel_gray_18dp = 2131231038;
        public static int ic_cell_arrow_right = 2131231039;
        public static int ic_change_plan = 2131231040;
        public static int ic_check_circle_green_24dp = 2131231042;
        public static int ic_chips_gray_35dp = 2131231043;
        public static int ic_circle = 2131231044;
        public static int ic_circle_placeholder = 2131231045;
        public static int ic_clear_top_bar = 2131231047;
        public static int ic_close_white_24dp = 2131231050;
        public static int ic_combo_subscription = 2131231051;
        public static int ic_delete = 2131231053;
        public static int ic_delete_white_24dp = 2131231055;
        public static int ic_done_white_24dp = 2131231059;
        public static int ic_failed = 2131231061;
        public static int ic_fax = 2131231062;
        public static int ic_file_copy = 2131231065;
        public static int ic_filter_white_24dp = 2131231067;
        public static int ic_hipaa_compliant = 2131231070;
        public static int ic_history = 2131231071;
        public static int ic_inbound_avatar_placeholder = 2131231072;
        public static int ic_inbox_black_24dp = 2131231073;
        public static int ic_inbox_gray_35dp = 2131231074;
        public static int ic_info = 2131231075;
        public static int ic_list_new_icon = 2131231083;
        public static int ic_notification = 2131231093;
        public static int ic_number_copy = 2131231094;
        public static int ic_person = 2131231095;
        public static int ic_print = 2131231097;
        public static int ic_print_filled = 2131231098;
        public static int ic_print_outlined = 2131231099;
        public static int ic_random_number = 2131231100;
        public static int ic_rating_bar_24dp = 2131231101;
        public static int ic_received_fax_copy = 2131231103;
        public static int ic_received_fax_forward = 2131231104;
        public static int ic_received_fax_share = 2131231105;
        public static int ic_search_blue = 2131231108;
        public static int ic_search_white_24dp = 2131231110;
        public static int ic_send_fax = 2131231112;
        public static int ic_send_subscription = 2131231113;
        public static int ic_sending = 2131231114;
        public static int ic_shoot_button = 2131231116;
        public static int ic_signal_wifi_off_gray_48dp = 2131231117;
        public static int ic_star = 2131231119;
        public static int ic_star_24dp = 2131231120;
        public static int ic_star_border = 2131231121;
        public static int ic_star_empty_24dp = 2131231122;
        public static int ic_warning_red_24dp = 2131231123;
        /**
         * Inside `drawable`, the simple name `id` denotes this int field. Elsewhere,
         * `StyleKitResources.id` is the nested class of view identifiers. By Java's rule that a
         * variable obscures a type of the same name, code written inside `drawable` would need the
         * full `StyleKitResources.id` to reach that class.
         */
        public static int id = 2131231124;
        public static int ie = 2131231125;
        public static int il = 2131231126;
        public static int im_best_value = 2131231127;
        public static int im_share_instruction_step_1 = 2131231133;
        public static int im_share_instruction_step_2 = 2131231134;
        public static int im_ui_test_camera_result = 2131231135;
        /**
         * `in` is 2131231136 and the next field, `iq`, is 2131231238, a gap of 102. There are also
         * large jumps further on, such as `mt` 2131231278 to `mu` 2131231316.
         */
        public static int in = 2131231136;
        public static int iq = 2131231238;
        public static int ir = 2131231239;
        public static int is = 2131231240;
        public static int it = 2131231241;
        public static int je = 2131231242;
        public static int jo = 2131231243;
        public static int jp = 2131231244;
        public static int kr = 2131231245;
        public static int kw = 2131231246;
        public static int kz = 2131231247;
        public static int lb = 2131231248;
        public static int lk = 2131231249;
        public static int lt = 2131231250;
        public static int lu = 2131231251;
        public static int lv = 2131231252;
        public static int ma = 2131231264;
        public static int mc = 2131231275;
        public static int md = 2131231276;
        public static int mq = 2131231277;
        public static int mt = 2131231278;
        public static int mu = 2131231316;
        public static int mx = 2131231317;
        public static int my = 2131231318;
        public static int ng = 2131231320;
        public static int nl = 2131231321;
        public static int no = 2131231322;
        public static int nz = 2131231336;
        public static int om = 2131231337;
        public static int pa = 2131231338;
        /**
         * This drawable `paywall_item_background` (2131231339) is not the colour field of the same
         * name (2131100518). Pick the nested class that matches the kind of lookup being made.
         */
        public static int paywall_item_background = 2131231339;
        public static int paywall_item_background_best_deal = 2131231340;
        public static int pe = 2131231341;
        public static int pf = 2131231342;
        public static int ph = 2131231343;
        public static int pk = 2131231345;
        public static int pl = 2131231346;
        public static int placeholder_shimmer = 2131231347;
        public static int pr = 2131231348;
        public static int ps = 2131231350;
        public static int pt = 2131231351;
        public static int qa = 2131231352;
        /**
         * This is the drawable member of the name pair. `color.red_warning_background` is
         * 2131100540.
         */
        public static int red_warning_background = 2131231354;
        public static int ro = 2131231355;
        public static int rs = 2131231357;
        public static int ru = 2131231358;
        public static int sa = 2131231359;
        public static int se = 2131231360;
        public static int sg = 2131231361;
        public static int si = 2131231362;
        public static int sk = 2131231363;
        public static int text_placeholder = 2131231366;
        public static int th = 2131231367;
        public static int tr = 2131231370;
        /**
         * `transparent_flag` is an ordinary entry amid the short names, with value 2131231371. No
         * rule in this class relates it to its neighbours.
         */
        public static int transparent_flag = 2131231371;
        public static int tw = 2131231372;
        public static int ua = 2131231373;
        /**
         * `drawable.us` is 2131231374 and `string.us` is 2132018348. The same qualification rule
         * applies as for `ca`.
         */
        public static int us = 2131231374;
        public static int uy = 2131231375;
        public static int uz = 2131231376;
        public static int vi = 2131231377;
        public static int vn = 2131231378;
        public static int ye = 2131231379;
        public static int za = 2131231380;
    }

    /**
     * Holds view identifiers. `toolbar` also exists in `layout` with a different number, so
     * `id.toolbar` and `layout.toolbar` are not interchangeable.
     */
    public static final class id {
        public static int appbar = 2131361886;
        public static int description = 2131362077;
        public static int image = 2131362284;
        /**
         * `iv_avatar_icon`, `iv_avatar_placeholder` and `tv_avatar_text` have names related to
         * `layout.layout_avatar`. This class itself records no link between them; any pairing is
         * up to the code that uses them.
         */
        public static int iv_avatar_icon = 2131362363;
        public static int iv_avatar_placeholder = 2131362364;
        public static int message = 2131362426;
        public static int progress = 2131362566;
        /**
         * `progress` (2131362566) and `progressBar` (2131362567) are separate identifiers one
         * apart. A lookup using the wrong one targets a different view, not a near match.
         */
        public static int progressBar = 2131362567;
        public static int repeatButton = 2131362596;
        /**
         * `id.toolbar` is 2131362796 and `layout.toolbar` is 2131558655. A view lookup needs this
         * one, and inflating a layout needs the other.
         */
        public static int toolbar = 2131362796;
        public static int tv_avatar_text = 2131362813;
    }

    /**
     * Holds layout identifiers. There are four entries, and `toolbar` shares its name with an `id`
     * entry.
     */
    public static final class layout {
        public static int layout_avatar = 2131558516;
        public static int layout_placeholder = 2131558535;
        public static int layout_progress_with_text = 2131558536;
        /**
         * This is the layout member of the `toolbar` name pair. The view member is `id.toolbar`.
         */
        public static int toolbar = 2131558655;
    }

    /**
     * Holds identifiers for quantity-dependent strings. A caller supplies a count at lookup time,
     * so these are not interchangeable with `string` fields, even where the names match.
     */
    public static final class plurals {
        public static int confirmation_credits = 2131886080;
        /**
         * `plurals.confirmation_pages` is 2131886081, while `string.confirmation_pages` is
         * 2132017256. Passing the string identifier to a quantity lookup, or the reverse, uses a
         * different resource from the one intended.
         */
        public static int confirmation_pages = 2131886081;
        public static int confirmation_pages_count = 2131886082;
        public static int confirmation_rate = 2131886083;
        /**
         * `day` is 2131886084 and the next field, `month`, is 2131886087. `week` and `year` follow
         * later in the listing because names are in character order, not calendar order.
         */
        public static int day = 2131886084;
        public static int month = 2131886087;
        public static int new_fax_edit_documents = 2131886089;
        public static int new_fax_pages = 2131886090;
        public static int received_fax_pages = 2131886091;
        public static int sent_fax_card_preview_title = 2131886092;
        public static int sent_faxes_delivering_pages = 2131886093;
        public static int sent_faxes_sent_pages = 2131886094;
        public static int week = 2131886095;
        public static int year = 2131886096;
    }

    /**
     * Holds raw-file identifiers. This kind has a single entry.
     */
    public static final class raw {
        public static int lottie_confetti = 2131951625;
    }

    /**
     * Holds string identifiers, the largest group in this class. Several names also occur in
     * `drawable` or `plurals` with different numbers (`ca`, `us`, `confirmation_pages`), so use
     * the qualified name in callers.
     */
    public static final class string {
        /**
         * `app_version` is 2132017187 and `apply` is 2132017189. As elsewhere, consecutive names
         * need not have consecutive values.
         */
        public static int app_version = 2132017187;
        public static int apply = 2132017189;
        public static int back = 2132017190;
        public static int buy_credits_google_play_disconnected_error = 2132017197;
        public static int buy_credits_google_play_internet_error = 2132017198;
        public static int buy_credits_product_already_owned_error = 2132017199;
        public static int buy_credits_unknown_error = 2132017200;
        public static int buy_credits_you_balance = 2132017201;
        /**
         * `string.ca` is 2132017202, different from `drawable.ca` at 2131230889, so text and image
         * lookups must each use their own field.
         */
        public static int ca = 2132017202;
        public static int cancel = 2132017210;
        public static int cancellation_dialog_ok = 2132017211;
        public static int cancellation_dialog_text = 2132017212;
        public static int cancellation_dialog_title = 2132017213;
        public static int change_server_production = 2132017214;
        public static int change_server_test = 2132017215;
        public static int change_server_title = 2132017216;
        public static int clear = 2132017220;
        public static int close = 2132017222;
        public static int confirm = 2132017247;
        public static int confirmation_buy_subscription_title = 2132017248;
        public static int confirmation_confirm_and_send = 2132017249;
        public static int confirmation_confirmation_title = 2132017250;
        public static int confirmation_delivery_time = 2132017251;
        public static int confirmation_delivery_time_subtitle = 2132017252;
        public static int confirmation_notes = 2132017253;
        public static int confirmation_number_alert_message = 2132017254;
        public static int confirmation_number_alert_title = 2132017255;
        /**
         * This is the plain-string member of the name pair. The quantity form is
         * `plurals.confirmation_pages` at 2131886081.
         */
        public static int confirmation_pages = 2132017256;
        public static int confirmation_preparing_fax = 2132017257;
        public static int confirmation_preview = 2132017258;
        public static int confirmation_send_button = 2132017259;
        public static int confirmation_send_to = 2132017260;
        public static int confirmation_subscribe_advantages_first = 2132017261;
        public static int confirmation_subscribe_advantages_second = 2132017262;
        public static int confirmation_subscribe_advantages_third = 2132017263;
        public static int confirmation_subscribe_subtitle = 2132017264;
        public static int confirmation_subscribe_title = 2132017265;
        public static int confirmation_subscribe_title_advantages = 2132017266;
        public static int confirmation_title = 2132017267;
        public static int confirmation_undefined_error = 2132017268;
        public static int confirmation_you_balance = 2132017269;
        public static int continue_action = 2132017270;
        public static int copied_to_clipboard = 2132017271;
        public static int countries_choose_country_search_hint = 2132017273;
        public static int countries_item_title = 2132017274;
        public static int countries_more_message = 2132017275;
        public static int countries_more_text = 2132017276;
        public static int countries_screen_title = 2132017277;
        public static int cover_page_contacts_hint = 2132017278;
        public static int cover_page_contacts_label = 2132017279;
        public static int cover_page_fax_label = 2132017280;
        public static int cover_page_file_contacts_label = 2132017281;
        public static int cover_page_file_fax_label = 2132017282;
        public static int cover_page_file_from_label = 2132017283;
        public static int cover_page_file_message_label = 2132017284;
        public static int cover_page_file_sender_label = 2132017285;
        public static int cover_page_file_title = 2132017286;
        public static int cover_page_from_hint = 2132017287;
        public static int cover_page_from_label = 2132017288;
        public static int cover_page_message = 2132017289;
        public static int cover_page_message_hint = 2132017290;
        public static int cover_page_sender = 2132017291;
        public static int cover_page_title = 2132017292;
        public static int crop_image_open_file_error = 2132017293;
        public static int debug_reset = 2132017297;
        public static int debug_restart = 2132017298;
        public static int debug_source_actual = 2132017299;
        public static int debug_source_actual_description = 2132017300;
        public static int debug_source_default = 2132017301;
        public static int debug_source_default_description = 2132017302;
        public static int debug_source_overridden = 2132017303;
        public static int debug_source_overridden_description = 2132017304;
        public static int delete = 2132017308;
        public static int delete_fax_dialog_message = 2132017309;
        public static int delete_fax_dialog_title = 2132017310;
        public static int delivered = 2132017311;
        public static int delivery_time = 2132017312;
        public static int demo_fax_dialog_button = 2132017313;
        public static int demo_fax_dialog_message = 2132017314;
        public static int demo_fax_dialog_title = 2132017315;
        public static int description_badge = 2132017316;
        public static int description_copy_phone_number = 2132017317;
        public static int description_sent_failed = 2132017318;
        public static int description_sent_status = 2132017319;
        public static int dismiss = 2132017321;
        public static int document_pick_cover_page = 2132017322;
        public static int document_pick_from_another_app = 2132017323;
        public static int document_pick_from_files = 2132017324;
        public static int document_pick_google_drive = 2132017325;
        public static int document_pick_photo_from_library = 2132017326;
        public static int document_pick_take_photo = 2132017327;
        public static int document_pick_variants_title = 2132017328;
        public static int done = 2132017329;
        public static int edit_button = 2132017331;
        public static int empty = 2132017332;
        public static int enter_password_title = 2132017333;
        public static int error_no_file = 2132017336;
        /**
         * `error_no_file` is 2132017336 and `fax_app_name` jumps to 2132017394. The group has many
         * such gaps, so its fields cannot be walked by incrementing a number.
         */
        public static int fax_app_name = 2132017394;
        public static int fax_receipt_delivered_time = 2132017395;
        public static int fax_receipt_more_pages = 2132017396;
        public static int fax_receipt_pages_num = 2132017397;
        public static int fax_receipt_sent_from = 2132017398;
        public static int fax_receipt_sent_time = 2132017399;
        public static int fax_receipt_sent_to = 2132017400;
        public static int fax_receipt_stamp = 2132017401;
        public static int fax_receipt_stamp_text = 2132017402;
        public static int fax_receipt_title = 2132017403;
        public static int faxes_filter_show_all = 2132017404;
        public static int faxes_filter_show_delivered = 2132017405;
        public static int faxes_filter_show_failed = 2132017406;
        public static int faxes_filter_show_pending = 2132017407;
        public static int faxes_filter_title = 2132017408;
        public static int general_error_connection_no_connection = 2132017419;
        public static int general_error_connection_parsing_error = 2132017420;
        public static int general_error_connection_timeout = 2132017421;
        public static int general_error_connection_unknown = 2132017422;
        public static int general_error_http_cancelled = 2132017423;
        public static int general_error_http_client = 2132017424;
        public static int general_error_http_code = 2132017425;
        public static int general_error_http_redirection = 2132017426;
        public static int general_error_http_server = 2132017427;
        public static int general_error_http_unknown = 2132017428;
        public static int general_error_local_read = 2132017429;
        public static int general_error_unknown = 2132017430;
        public static int get_receipt = 2132017431;
        public static int got_it = 2132017436;
        public static int inbox_check_number = 2132017440;
        public static int inbox_empty_list_message = 2132017441;
        public static int inbox_get_fax_number_message = 2132017442;
        public static int inbox_open_received_fax_error = 2132017443;
        public static int inbox_screen_title = 2132017444;
        public static int inbox_subs_expired_button_text = 2132017445;
        public static int inbox_subs_expired_new_fax_description = 2132017446;
        public static int inbox_subs_expired_new_fax_title = 2132017447;
        public static int inbox_subs_will_expire_button_text = 2132017448;
        public static int inbox_subs_will_expire_description = 2132017449;
        public static int inbox_subs_will_expire_title = 2132017450;
        public static int info_account_settings = 2132017452;
        public static int info_activate_fax_number = 2132017453;
        public static int info_business_solution = 2132017454;
        public static int info_buy_subscription = 2132017455;
        public static int info_change_server = 2132017456;
        public static int info_contact_support_team = 2132017457;
        public static int info_debug = 2132017458;
        public static int info_delete_account = 2132017459;
        public static int info_delete_account_alert_in_progress_message = 2132017460;
        public static int info_delete_account_alert_message = 2132017461;
        public static int info_delete_account_alert_positive_button = 2132017462;
        public static int info_delete_account_alert_title = 2132017463;
        public static int info_delete_account_error_message = 2132017464;
        public static int info_delete_documents = 2132017465;
        public static int info_delete_documents_description = 2132017466;
        public static int info_delete_documents_error = 2132017467;
        public static int info_delete_documents_success = 2132017468;
        public static int info_delete_documents_title = 2132017469;
        public static int info_faq = 2132017470;
        public static int info_get_account_history = 2132017471;
        public static int info_get_account_history_alert_message = 2132017472;
        public static int info_get_account_history_alert_positive_button = 2132017473;
        public static int info_get_account_history_alert_title = 2132017474;
        public static int info_get_account_history_fail_alert_message = 2132017475;
        public static int info_get_account_history_fail_alert_no_internet_message = 2132017476;
        public static int info_get_account_history_success_alert_message = 2132017477;
        public static int info_get_account_history_success_alert_title = 2132017478;
        public static int info_get_fax_number = 2132017479;
        public static int info_get_number = 2132017480;
        public static int info_get_number_text = 2132017481;
        public static int info_load_subscription_error = 2132017482;
        public static int info_number_cannot_share_document = 2132017483;
        public static int info_number_copied_to_clipboard = 2132017484;
        public static int info_number_copied_to_clipboard_error = 2132017485;
        public static int info_number_provision_connection_error = 2132017486;
        public static int info_number_provision_error = 2132017487;
        public static int info_privacy_policy = 2132017488;
        public static int info_privacy_terms = 2132017489;
        public static int info_restore_purchase = 2132017490;
        public static int info_save_up_to = 2132017491;
        public static int info_subscription = 2132017492;
        public static int info_subscription_combo_expired_message = 2132017493;
        public static int info_subscription_expired = 2132017494;
        public static int info_subscription_expired_message = 2132017495;
        public static int info_subscription_notes = 2132017496;
        public static int info_subscription_number_notes = 2132017497;
        public static int info_subscription_resubscribe = 2132017498;
        public static int info_subscription_valid_to = 2132017499;
        public static int info_subscription_your_number = 2132017500;
        public static int info_subscriptions_title = 2132017501;
        public static int info_support = 2132017502;
        public static int info_title = 2132017503;
        public static int info_title_send = 2132017504;
        public static int info_title_send_and_receive = 2132017505;
        public static int info_your_balance = 2132017506;
        /**
         * `info_your_balance` ends one run at 2132017506, and `internet_connection_error` resumes
         * at 2132017947, a gap of 441.
         */
        public static int internet_connection_error = 2132017947;
        public static int main_google_drive_is_not_installed = 2132018021;
        public static int main_photo_from_camera_is_not_available = 2132018022;
        public static int main_purchase_already_processed = 2132018023;
        public static int main_purchase_canceled_by_user = 2132018024;
        public static int main_purchase_in_queue = 2132018025;
        public static int main_purchase_receipt_invalid = 2132018026;
        public static int main_purchase_something_went_wrong_during_confirmation = 2132018027;
        public static int main_sync_message = 2132018028;
        public static int new_fax_add_image_or_document = 2132018121;
        public static int new_fax_address_book_content_description = 2132018122;
        public static int new_fax_clear_dialog_clear = 2132018123;
        public static int new_fax_clear_dialog_message = 2132018124;
        public static int new_fax_clear_dialog_title = 2132018125;
        public static int new_fax_contacts_permission_denied = 2132018126;
        public static int new_fax_country_not_supported_message = 2132018127;
        public static int new_fax_country_not_supported_title = 2132018128;
        public static int new_fax_cover_page = 2132018129;
        public static int new_fax_delete = 2132018130;
        public static int new_fax_delete_checked_documents_dialog_delete = 2132018131;
        public static int new_fax_delete_checked_documents_dialog_title = 2132018132;
        public static int new_fax_documents = 2132018133;
        public static int new_fax_download_file_error = 2132018134;
        public static int new_fax_edit = 2132018135;
        public static int new_fax_edit_documents_title = 2132018136;
        public static int new_fax_empty_document_list_message = 2132018137;
        public static int new_fax_empty_phone_number_and_documents_list_message = 2132018138;
        public static int new_fax_empty_phone_number_message = 2132018139;
        public static int new_fax_external_storage_unavailable = 2132018140;
        public static int new_fax_file_downloading = 2132018141;
        public static int new_fax_icon_content_description = 2132018142;
        /**
         * Fields ending in `_tpl` are still plain ints. Whether a caller must supply format
         * arguments is not visible here, only in how the string is used.
         */
        public static int new_fax_limits_warning_description_tpl = 2132018143;
        public static int new_fax_limits_warning_details_description_tpl = 2132018144;
        public static int new_fax_limits_warning_details_title = 2132018145;
        public static int new_fax_limits_warning_title_link_substring = 2132018146;
        public static int new_fax_limits_warning_title_tpl = 2132018147;
        public static int new_fax_making_previews = 2132018148;
        public static int new_fax_no_internet_connection = 2132018149;
        public static int new_fax_phone_hint = 2132018150;
        public static int new_fax_phone_pick_error = 2132018151;
        public static int new_fax_processing = 2132018152;
        public static int new_fax_recipient_content_description = 2132018153;
        public static int new_fax_retry = 2132018154;
        public static int new_fax_security_error = 2132018155;
        public static int new_fax_send = 2132018156;
        public static int new_fax_send_in_edit_mode_message = 2132018157;
        public static int new_fax_send_to = 2132018158;
        public static int new_fax_storage_unavailable = 2132018159;
        public static int new_fax_title = 2132018160;
        public static int new_fax_unknown_error = 2132018161;
        public static int new_fax_uploading = 2132018162;
        public static int no_free_space_dialog_content = 2132018163;
        public static int no_free_space_dialog_title = 2132018164;
        public static int notifications_channel_description = 2132018167;
        public static int notifications_channel_name = 2132018168;
        /**
         * `ok` is 2132018170 and the previous field, `notifications_channel_name`, is 2132018168.
         * This is another two-step gap among otherwise close values.
         */
        public static int ok = 2132018170;
        public static int paywall_get_business_solution_link = 2132018177;
        public static int paywall_hipaa_compliant = 2132018178;
        public static int paywall_plan_auto_renews_until_canceled = 2132018179;
        public static int paywall_random_number_alert = 2132018180;
        public static int paywall_rating_description_tpl = 2132018181;
        public static int paywall_rating_title = 2132018182;
        public static int paywall_real_time_updates = 2132018183;
        public static int paywall_receive_fax_switcher_message = 2132018184;
        public static int paywall_receive_fax_switcher_title = 2132018185;
        public static int paywall_restore_done = 2132018186;
        public static int paywall_restore_error = 2132018187;
        public static int paywall_restore_no_subscriptions = 2132018188;
        public static int paywall_select_plan = 2132018189;
        public static int paywall_send_and_receive_unlimited_faxes_title = 2132018190;
        public static int paywall_send_unlimited_faxes_title = 2132018191;
        public static int paywall_send_unlimited_pages = 2132018192;
        public static int paywall_sent_faxes_history = 2132018193;
        public static int phone_copied = 2132018194;
        public static int photo_taker_cannot_initialize_camera = 2132018195;
        public static int photo_taker_cannot_take_picture = 2132018196;
        public static int photo_taker_need_camera_permission = 2132018197;
        public static int photo_taker_need_permissions = 2132018198;
        public static int placeholder_view_no_data = 2132018199;
        public static int placeholder_view_no_internet_connection = 2132018200;
        public static int placeholder_view_repeat = 2132018201;
        public static int prepare_fax_adding_to_queue = 2132018203;
        public static int prepare_fax_create_fax_error = 2132018204;
        public static int prepare_fax_creating_fax = 2132018205;
        public static int prepare_fax_failed = 2132018206;
        public static int prepare_fax_in_queue = 2132018207;
        public static int prepare_fax_send_error = 2132018208;
        public static int prepare_fax_title_sending = 2132018209;
        public static int prepare_fax_unexpected_error = 2132018210;
        public static int prepare_fax_upload_error = 2132018211;
        public static int prepare_fax_uploading = 2132018212;
        public static int preview_edit_cover = 2132018213;
        public static int preview_title = 2132018214;
        public static int preview_viewpager_page = 2132018215;
        public static int primary_menu_inbox = 2132018216;
        public static int primary_menu_info = 2132018217;
        public static int primary_menu_new_fax = 2132018218;
        public static int primary_menu_sent_faxes = 2132018219;
        public static int print_content_description = 2132018220;
        public static int privacy_policy_account = 2132018221;
        public static int problem_with_stripe_subs_message = 2132018222;
        public static int product_already_owned_error = 2132018223;
        public static int progress_message = 2132018224;
        public static int provisioning_choose_area_code = 2132018226;
        public static int provisioning_choose_your_number = 2132018227;
        public static int provisioning_no_results = 2132018228;
        public static int provisioning_no_search_results = 2132018229;
        public static int provisioning_random_number = 2132018230;
        public static int receipt = 2132018233;
        public static int receive_add_to_cover_page = 2132018234;
        public static int receive_feature_info_description = 2132018235;
        public static int receive_feature_info_title = 2132018236;
        public static int receive_get_fax_number = 2132018237;
        public static int receive_number_copied_message = 2132018238;
        public static int receive_number_is_provisioning = 2132018239;
        public static int receive_number_provision_error = 2132018240;
        public static int receive_number_provision_unknown_error = 2132018241;
        public static int receive_your_fax_number_is_preparing = 2132018242;
        public static int receive_your_fax_number_not_available_action = 2132018243;
        public static int receive_your_fax_number_not_available_description = 2132018244;
        public static int receive_your_fax_number_not_available_title = 2132018245;
        public static int receive_your_fax_number_title = 2132018246;
        public static int received_fax_delivered = 2132018247;
        public static int received_fax_error = 2132018248;
        public static int received_fax_forward = 2132018249;
        public static int received_fax_saving_popup_title = 2132018250;
        public static int received_fax_share = 2132018251;
        public static int received_fax_share_chooser_title = 2132018252;
        public static int received_fax_title = 2132018253;
        public static int resend = 2132018254;
        public static int retry = 2132018255;
        public static int save = 2132018256;
        public static int send_fax_error = 2132018262;
        public static int send_fax_error_account_banned = 2132018263;
        public static int send_fax_error_code = 2132018264;
        public static int send_fax_error_forbidden_phone = 2132018265;
        public static int send_fax_error_internal_server = 2132018266;
        public static int send_fax_error_invalid_documents = 2132018267;
        public static int send_fax_error_invalid_phone = 2132018268;
        public static int send_fax_error_line_error = 2132018269;
        public static int send_fax_error_provider_error = 2132018270;
        public static int send_fax_error_too_many_documents = 2132018271;
        public static int send_fax_error_too_many_faxes = 2132018272;
        public static int send_fax_error_unknown = 2132018273;
        public static int sending_fax_button_talk_to_support = 2132018274;
        public static int sending_fax_button_try_again = 2132018275;
        public static int sending_fax_error_title = 2132018276;
        public static int sending_fax_status_not_sent = 2132018277;
        public static int sending_fax_status_sending = 2132018278;
        public static int sending_fax_status_sent = 2132018279;
        public static int sending_fax_status_sent_subtitle = 2132018280;
        public static int sending_fax_title = 2132018281;
        public static int sent_fax_card_error_no_data = 2132018282;
        public static int sent_fax_card_error_no_file_in_storage = 2132018283;
        public static int sent_fax_card_resend_to_number = 2132018284;
        public static int sent_fax_card_title = 2132018285;
        public static int sent_fax_phone_alert = 2132018286;
        public static int sent_faxes_error_fax_short_description = 2132018287;
        public static int sent_faxes_error_fax_step_1 = 2132018288;
        public static int sent_faxes_error_fax_step_2 = 2132018289;
        public static int sent_faxes_error_fax_steps_title = 2132018290;
        public static int sent_faxes_error_forbidden_short_description = 2132018291;
        public static int sent_faxes_error_forbidden_step_1 = 2132018292;
        public static int sent_faxes_error_forbidden_steps_title = 2132018293;
        public static int sent_faxes_error_line_short_description = 2132018294;
        public static int sent_faxes_error_line_step_1 = 2132018295;
        public static int sent_faxes_error_line_step_2 = 2132018296;
        public static int sent_faxes_error_line_step_3 = 2132018297;
        public static int sent_faxes_error_line_step_4 = 2132018298;
        public static int sent_faxes_error_line_steps_title = 2132018299;
        public static int sent_faxes_no_data = 2132018300;
        public static int sent_faxes_no_data_after_filter = 2132018301;
        public static int sent_faxes_no_data_after_search = 2132018302;
        public static int sent_faxes_not_delivered = 2132018303;
        public static int sent_faxes_search = 2132018304;
        public static int sent_faxes_title = 2132018305;
        public static int sent_faxes_undefined_status = 2132018306;
        public static int sent_from = 2132018307;
        public static int sent_time = 2132018308;
        public static int share_content_description = 2132018309;
        public static int share_instruction_importing_documents_title = 2132018310;
        public static int share_instruction_step_1 = 2132018311;
        public static int share_instruction_step_2 = 2132018312;
        public static int share_instruction_step_3 = 2132018313;
        public static int share_instruction_text = 2132018314;
        public static int share_instruction_title = 2132018315;
        public static int something_went_wrong_error = 2132018318;
        public static int something_went_wrong_error_retry = 2132018319;
        public static int start_free_trial = 2132018320;
        public static int start_free_trial_price_condition = 2132018321;
        public static int subscribe_content = 2132018323;
        /**
         * The `subscription_1_*`, `subscription_frequency_*` and bare `subscription_*` families
         * are parallel sets of separate fields. Choosing one set never implies the others.
         */
        public static int subscription_1_month = 2132018324;
        public static int subscription_1_trial = 2132018325;
        public static int subscription_1_week = 2132018326;
        public static int subscription_1_year = 2132018327;
        public static int subscription_frequency_monthly = 2132018328;
        public static int subscription_frequency_trial = 2132018329;
        public static int subscription_frequency_weekly = 2132018330;
        public static int subscription_frequency_yearly = 2132018331;
        public static int subscription_month = 2132018332;
        public static int subscription_trial = 2132018333;
        public static int subscription_week = 2132018334;
        public static int subscription_year = 2132018335;
        public static int system_choose_application = 2132018338;
        public static int system_choose_gallery = 2132018339;
        public static int system_select_file = 2132018340;
        public static int terms_account = 2132018343;
        public static int today = 2132018344;
        public static int unknown_number = 2132018347;
        /**
         * `string.us` is 2132018348 and `drawable.us` is 2131231374. The text lookup needs this
         * field.
         */
        public static int us = 2132018348;
        public static int verify_external_subs_error_button_text = 2132018351;
        public static int verify_external_subs_error_description = 2132018352;
        public static int verify_external_subs_error_title = 2132018353;
        public static int verify_external_subs_success_button_text = 2132018354;
        public static int verify_external_subs_success_description = 2132018355;
        public static int verify_external_subs_success_title = 2132018356;
        public static int wrong_password_message = 2132018357;
        public static int yesterday = 2132018358;
    }

    /**
     * Holds style identifiers. Names containing underscores, such as `Body1_Bold`, are separate
     * fields with their own numbers, not expressions built from `Body1`.
     */
    public static final class style {
        public static int AppLinearToolbar = 2132082699;
        public static int AppToolbarTitle = 2132082701;
        public static int BadgeButton = 2132082702;
        /**
         * `Body1` is 2132082980 and `Body1_Bold` is 2132082981. Neighbouring variants differ by
         * one, but callers still name the exact variant they need.
         */
        public static int Body1 = 2132082980;
        public static int Body1_Bold = 2132082981;
        public static int Body1_ColorOnBackgroundSecondary = 2132082982;
        public static int Body1_ColorOnSurface = 2132082983;
        public static int Body1_ContrastColor = 2132082984;
        public static int Body2 = 2132082985;
        public static int Body2_ColorOnSurface = 2132082986;
        public static int Body2_ContrastColor = 2132082987;
        public static int BottomSheetDialogWithRoundedCorners = 2132082988;
        public static int Caption = 2132082990;
        public static int Caption_ColorOnSurface = 2132082991;
        public static int Caption_Contrast = 2132082992;
        public static int ContainedButton = 2132082996;
        public static int ContainedButton_Disabled = 2132082997;
        public static int ContainedButton_Green = 2132082998;
        public static int ContainedButton_Lowered = 2132082999;
        public static int CreditsLabel = 2132083000;
        public static int CreditsLabel_Error = 2132083001;
        public static int CreditsLabel_Success = 2132083002;
        public static int CreditsValue = 2132083003;
        public static int CreditsValue_Error = 2132083004;
        public static int CreditsValue_Success = 2132083005;
        public static int FilterChipEntry = 2132083040;
        public static int Headline5 = 2132083043;
        public static int Headline6 = 2132083044;
        public static int Headline6_ContrastColor = 2132083045;
        public static int Headline6_Medium = 2132083046;
        public static int Headline6_Medium_BigLine = 2132083047;
        public static int InfoCard = 2132083048;
        public static int InfoCardContent = 2132083049;
        public static int InfoListItem = 2132083050;
        public static int InfoTitle = 2132083051;
        public static int LowercaseContainedButton = 2132083076;
        public static int MaterialAlertDialog_App_Subtitle_Text = 2132083077;
        public static int MaterialAlertDialog_App_Title_Text = 2132083078;
        public static int OutlinedButton = 2132083100;
        public static int Overline = 2132083101;
        public static int Overline_ColorOnSurface = 2132083102;
        public static int Overline_ColorOnSurface_Medium = 2132083103;
        public static int Overline_ContrastBold = 2132083104;
        /**
         * `style.RatingBar` is an int (2132083150), whereas `styleable.RatingBar` is an `int[]`.
         * The two share a name but differ in type, so the compiler rejects passing one where the
         * other is expected.
         */
        public static int RatingBar = 2132083150;
        public static int Subtitle1 = 2132083231;
        public static int Subtitle1_Medium = 2132083232;
        public static int Subtitle2 = 2132083233;
        public static int Subtitle2_BigLine = 2132083234;
        public static int Subtitle2_ColorOnSurface = 2132083235;
        public static int TextButton = 2132083361;
        public static int TextButton_Small = 2132083362;
        public static int TextHeadline4 = 2132083363;
        public static int TextHeadline4_Bold = 2132083364;
        public static int TextHeadline4_Medium = 2132083365;
        public static int Toolbar = 2132083585;
        public static int ToolbarActionButton = 2132083586;
        public static int ToolbarTextStyle = 2132083587;
        /**
         * Lowercase-initial names come after the uppercase ones because they are ordered by
         * character code. `bottomSheetWithRoundedCornersShapeAppearance` (2132083966) follows
         * `ToolbarTextStyle` (2132083587).
         */
        public static int bottomSheetWithRoundedCornersShapeAppearance = 2132083966;
        public static int bottomSheetWithRoundedCornersStyle = 2132083967;
        public static int ratingBarColors = 2132083975;
    }

    /**
     * Pairs an array of attribute identifiers with named positions in that array. The index
     * constants only stay correct while the element order of `RatingBar` matches them.
     */
    public static final class styleable {
        /**
         * Position 0 in `RatingBar`, whose element there, 2130969609, equals
         * `attr.progressDrawablePaddingPercent`. This is an index, not an identifier.
         */
        public static int RatingBar_progressDrawablePaddingPercent = 0;
        /**
         * Position 1 in `RatingBar`. Tracing `RatingBar[RatingBar_rating]` gives `RatingBar[1]` =
         * 2130969618, the same as `attr.rating`. Reordering the array without changing this
         * constant would make the index read the other attribute.
         */
        public static int RatingBar_rating = 1;
        /**
         * The elements repeat the two `attr` values in the order given by the index constants. The
         * array object is shared and its elements can be written, so a write through this field
         * changes what every reader of `StyleKitResources.styleable.RatingBar` sees.
         */
        public static int[] RatingBar = {2130969609, 2130969618};
    }
}
