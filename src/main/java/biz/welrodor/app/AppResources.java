/*
 * Maps symbolic resource names to fixed int identifiers, grouped by resource kind in static nested
 * holder classes: arrays, colors, drawables, view ids, layouts, menus, mipmaps, navigation graphs,
 * strings, styles and xml files. No class here holds behaviour or instance state. Callers read a
 * field such as AppResources.layout.screen_primary and pass the int to whatever loads or finds
 * that resource. Every field is a public static int that is not final, so each value is set when
 * its holder class is initialised and is read at run time rather than copied into callers at
 * compile time. Because every identifier is a bare int, the type system cannot tell one kind from
 * another.
 */
package biz.welrodor.app;

/**
 * The class is final and has only a private constructor, so it serves purely as a namespace for
 * its nested holders. Nothing can subclass it, and outside code cannot instantiate it except
 * through reflection.
 */
public final class AppResources {

    /**
     * This private, empty constructor is the only constructor. It stops the compiler from
     * generating a public default one, which keeps outside code from creating instances.
     */
    private AppResources() {}

    /**
     * Holds array resource identifiers and has a single field.
     */
    public static final class array {
        /**
         * Each nested holder repeats this private constructor, so none of them can be instantiated
         * from outside either.
         */
        private array() {}

        /**
         * Like every field here, this one is not final. An assignment to
         * AppResources.array.countries anywhere in the program would change the value that every
         * later reader sees. Such a field also cannot serve as a case label in a switch, so code
         * that branches on these ids must compare them with if-else chains instead.
         */
        public static int countries = 2130903040;
    }

    /**
     * Colour identifiers. Its ic_launcher_background shares its name with a field in drawable but
     * holds 2131099809 rather than 2131231079. The holder class, not the field name, decides which
     * resource is meant.
     */
    public static final class color {
        private color() {}

        public static int ic_launcher_background = 2131099809;
        public static int ic_launcher_fax_background = 2131099810;
    }

    /**
     * Drawable identifiers. Passing one of these where a colour or layout id is expected still
     * compiles, since all of them are int, so nothing at compile time flags the mismatch.
     */
    public static final class drawable {
        private drawable() {}

        public static int bgr_warning = 2131230874;
        public static int black_rectangle_with_corner = 2131230876;
        public static int bottom_navigation_selector = 2131230878;
        public static int divider_with_background_and_start_padding = 2131230925;
        public static int divider_with_start_padding = 2131230926;
        public static int ic_backup_gray_24dp = 2131231030;
        public static int ic_camera_alt_gray_24dp = 2131231037;
        public static int ic_check_box_black_24dp = 2131231041;
        public static int ic_close_color_on_background_secondary_24dp = 2131231049;
        public static int ic_copy = 2131231052;
        public static int ic_delete_24dp = 2131231054;
        public static int ic_delivering = 2131231056;
        public static int ic_description_gray_24dp = 2131231057;
        public static int ic_description_white_24dp = 2131231058;
        public static int ic_edit_24px = 2131231060;
        public static int ic_fax_filled = 2131231063;
        public static int ic_fax_text = 2131231064;
        public static int ic_filter_secondary_24dp = 2131231066;
        public static int ic_folder_gray_24dp = 2131231068;
        public static int ic_google_drive_gray_24dp = 2131231069;
        public static int ic_info_black_24dp = 2131231076;
        public static int ic_insert_drive_file_gray = 2131231077;
        /**
         * This has the same name as color.ic_launcher_background but a different value. If both
         * holders' members are statically imported on demand, the simple name becomes ambiguous
         * and will not compile, so callers should qualify it with its holder class.
         */
        public static int ic_launcher_background = 2131231079;
        public static int ic_launcher_fax_foreground = 2131231080;
        public static int ic_launcher_fax_monochrome = 2131231081;
        public static int ic_launcher_foreground = 2131231082;
        public static int ic_menu_grey_24dp = 2131231087;
        public static int ic_more_vert_24dp = 2131231088;
        public static int ic_photo_library_gray_24dp = 2131231096;
        public static int ic_receipt_stamp = 2131231102;
        public static int ic_rounded_orange_background = 2131231106;
        public static int ic_search_gray_35dp = 2131231109;
        public static int ic_send_black_24dp = 2131231111;
        public static int ic_share = 2131231115;
        public static int ic_small_alert = 2131231118;
        public static int im_confirmation_best_value_background = 2131231128;
        public static int im_document_background = 2131231129;
        public static int im_document_background_many_pages = 2131231130;
        public static int im_document_background_one_page = 2131231131;
        public static int im_document_checked_background = 2131231132;
        public static int phone_number_end_drawable = 2131231344;
        public static int receive_fax_feature_info_background = 2131231353;
        public static int rounded_progress_bar = 2131231356;
        public static int surface_rectangle_with_corner = 2131231364;
    }

    /**
     * View and action identifiers. Several names here recur in other holders with different
     * values. layout_limits_warning is 2131362376 here and 2131558534 in layout, and nav_graph is
     * 2131362465 here and 2131820545 in navigation. Reading the wrong holder still yields a valid
     * int, but it names a different entry or none at all.
     */
    public static final class id {
        private id() {}

        public static int addDocumentFlatButton = 2131361865;
        public static int addDocumentRiseButton = 2131361866;
        public static int appbar = 2131361886;
        public static int balanceCreditsText = 2131361911;
        public static int balanceLabel = 2131361912;
        public static int balanceText = 2131361913;
        public static int barrierAtBottom = 2131361915;
        public static int barrierBelowButtons = 2131361916;
        public static int bottomNavigationView = 2131361925;
        public static int bottomSheetContainer = 2131361926;
        /**
         * bottom_navigation and bottomNavigationView are two separate ids, 2131361928 and
         * 2131361925. Which view each one names depends on the layouts that declare them, not on
         * the similar spelling.
         */
        public static int bottom_navigation = 2131361928;
        public static int btn_close = 2131361935;
        public static int btn_open_preferences = 2131361939;
        public static int btn_review = 2131361941;
        public static int changeServerTitle = 2131361965;
        public static int checkbox = 2131361974;
        public static int clearButton = 2131361979;
        public static int commonTextId = 2131362002;
        public static int compose_container = 2131362004;
        public static int confirmAndSendButton = 2131362009;
        public static int confirmationRecyclerView = 2131362011;
        public static int confirmation_delivery_time = 2131362012;
        public static int confirmation_delivery_time_title = 2131362013;
        public static int confirmation_notes = 2131362014;
        public static int confirmation_pages_num = 2131362015;
        public static int confirmation_pages_title = 2131362016;
        public static int contactsButton = 2131362021;
        public static int container = 2131362024;
        public static int copyImageSentFrom = 2131362032;
        public static int copyImageSentTo = 2131362033;
        public static int copy_firebase_config = 2131362034;
        public static int costCreditsText = 2131362037;
        public static int costText = 2131362038;
        public static int countriesRecyclerView = 2131362040;
        public static int countriesScreen = 2131362041;
        public static int countryText = 2131362042;
        public static int debugCard = 2131362053;
        public static int debugMenu = 2131362054;
        public static int deleteButton = 2131362063;
        public static int deleteFaxDialog = 2131362065;
        public static int delete_document_text = 2131362066;
        public static int delete_icon = 2131362067;
        public static int deliveryTimeContent = 2131362070;
        public static int deliveryTimeTitle = 2131362071;
        public static int divider = 2131362092;
        public static int divider2 = 2131362093;
        public static int documentImage = 2131362094;
        public static int documentPlaceholder = 2131362095;
        public static int documentsLabel = 2131362096;
        public static int documentsRecyclerView = 2131362097;
        public static int dragIcon = 2131362106;
        public static int editButton = 2131362117;
        public static int editIcon = 2131362118;
        public static int editPageButton = 2131362119;
        public static int edit_document_text = 2131362120;
        public static int edit_document_title = 2131362121;
        public static int edit_icon = 2131362122;
        public static int emptyStartScreen = 2131362128;
        public static int errorMessage = 2131362141;
        public static int errorText = 2131362142;
        public static int guideline = 2131362252;
        public static int hangeServerRadioGroup = 2131362258;
        public static int i_debug_item_public_id = 2131362269;
        public static int i_debug_item_push_token = 2131362270;
        public static int i_debug_item_server = 2131362271;
        public static int itemConfirmationBalance = 2131362360;
        public static int layoutProgressWithText = 2131362375;
        public static int layout_limits_warning = 2131362376;
        public static int layout_send_to_recipient_phone = 2131362377;
        public static int main_total_progress_bar = 2131362394;
        public static int menuButtonInbox = 2131362422;
        public static int menuButtonInfo = 2131362423;
        public static int menuButtonNewFax = 2131362424;
        public static int menuButtonLanreRo = 2131362425;
        public static int navButton = 2131362463;
        public static int nav_graph = 2131362465;
        public static int nav_host_fragment = 2131362466;
        public static int newFaxNestedScrollView = 2131362479;
        public static int number_alert_card = 2131362495;
        public static int number_alert_message = 2131362496;
        public static int pagesCountLabel = 2131362526;
        public static int passwordEditTextView = 2131362532;
        public static int paste_public_id = 2131362534;
        public static int phone_alert_icon = 2131362540;
        public static int phone_alert_message = 2131362541;
        public static int phone_field_layout = 2131362542;
        public static int placeholderView = 2131362546;
        public static int preview = 2131362558;
        public static int previewImage = 2131362559;
        public static int previewTitle = 2131362560;
        public static int printButton = 2131362563;
        public static int progressBar = 2131362567;
        public static int radio_button_1 = 2131362574;
        public static int rateText = 2131362575;
        public static int receiptButton = 2131362580;
        public static int receive_fax_feature_info_close_button = 2131362581;
        public static int receive_fax_feature_info_description = 2131362582;
        public static int receive_fax_feature_info_get_number_button = 2131362583;
        public static int receive_fax_feature_info_text_block_center = 2131362584;
        public static int receive_fax_feature_info_text_block_top_space = 2131362585;
        public static int receive_fax_feature_info_title = 2131362586;
        public static int recipientIcon = 2131362587;
        public static int recipientInitials = 2131362588;
        public static int recipientName = 2131362589;
        public static int recipientPhone = 2131362590;
        public static int recipientText = 2131362591;
        public static int recyclerView = 2131362593;
        public static int resend = 2131362599;
        public static int resendButton = 2131362600;
        public static int retryButton = 2131362604;
        public static int searchButton = 2131362630;
        public static int searchQuery = 2131362631;
        public static int sendButton = 2131362653;
        public static int sendToLabel = 2131362655;
        public static int send_now_button = 2131362656;
        public static int sentDateText = 2131362660;
        public static int solriVikContent = 2131362661;
        public static int solriVikErrorSolutionDialog = 2131362662;
        public static int sentFromContent = 2131362667;
        public static int sentFromTitle = 2131362668;
        public static int sentTimeContent = 2131362669;
        public static int sentTimeTitle = 2131362670;
        public static int serverUrl = 2131362672;
        public static int shareButton = 2131362674;
        public static int sourceTitle = 2131362696;
        public static int statusImage = 2131362718;
        public static int statusImageInitials = 2131362719;
        public static int statusText = 2131362720;
        public static int status_layout = 2131362722;
        public static int subContainer = 2131362725;
        public static int subtitle = 2131362733;
        public static int tag_show_progress_action = 2131362750;
        public static int title = 2131362784;
        public static int to_countries_action = 2131362787;
        public static int to_delete_fax_dialog_action = 2131362788;
        public static int to_demo_dialog_action = 2131362790;
        public static int to_photo_taker_action = 2131362792;
        public static int to_sent_fax_error_action = 2131362793;
        public static int to_viewer_action = 2131362794;
        public static int toolbar = 2131362796;
        public static int toolbarTitle = 2131362797;
        public static int tv_debug_item_title = 2131362815;
        public static int tv_debug_item_value = 2131362816;
        public static int tv_description = 2131362817;
        public static int tv_title = 2131362822;
        public static int versionText = 2131362832;

        public static int viewPagerPrimary = 2131362836;
        public static int webView = 2131362849;
    }

    /**
     * Layout identifiers. layout_limits_warning shares its name with a field in id but holds a
     * different value, so the two must be kept apart when either is changed or looked up.
     */
    public static final class layout {
        private layout() {}

        /**
         * activity_main and the screen_ entries below are ordinary layout ids. Nothing in this
         * class links a screen to its layout beyond the name.
         */
        public static int activity_main = 2131558428;
        public static int dialog_debug_menu_password = 2131558449;
        public static int dialog_edit_document = 2131558450;
        public static int dialog_receive_fax_feature_info = 2131558454;
        public static int dialog_title_and_description = 2131558455;
        public static int item_common_text = 2131558508;
        public static int item_confirmation_balance = 2131558509;
        public static int item_confirmation_button_send = 2131558510;
        public static int item_country = 2131558511;
        public static int item_document = 2131558512;
        public static int item_document_source = 2131558513;
        public static int item_document_source_header = 2131558514;
        public static int item_sent_fax = 2131558515;
        public static int layout_debug_item = 2131558521;
        public static int layout_fax_card_main_info = 2131558522;
        public static int layout_fax_card_preview = 2131558523;
        public static int layout_fax_card_sent_details = 2131558524;
        public static int layout_get_receipt = 2131558525;
        public static int layout_limits_warning = 2131558534;
        public static int screen_confirmation = 2131558627;
        public static int screen_confirmation_balance = 2131558628;
        public static int screen_countries = 2131558629;
        public static int screen_debug = 2131558632;
        public static int screen_document_picker = 2131558635;
        public static int screen_new_fax = 2131558639;
        public static int screen_preview_image = 2131558642;
        public static int screen_primary = 2131558643;
        public static int screen_sent_fax_card = 2131558644;
        public static int screen_server_change = 2131558646;
        public static int screen_share_instruction = 2131558647;
        public static int screen_simple_webview = 2131558648;
    }

    /**
     * Menu identifiers, four in all, read the same way as every other field here.
     */
    public static final class menu {
        private menu() {}

        public static int menu_sent_fax = 2131689474;
        public static int new_fax_menu = 2131689475;
        public static int primary_bottom_navigation_menu = 2131689476;
        public static int receipt_menu = 2131689477;
    }

    /**
     * Mipmap identifiers. The two launcher icons and their two _round forms are four separate
     * values, so replacing one means changing each reference that reads that particular field.
     */
    public static final class mipmap {
        private mipmap() {}

        /**
         * These four values run from 2131755008 to 2131755011, each one greater than the last by
         * exactly one.
         */
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_fax = 2131755009;
        public static int ic_launcher_fax_round = 2131755010;
        public static int ic_launcher_round = 2131755011;
    }

    /**
     * Navigation holder with a single field. Its nav_graph value, 2131820545, differs from
     * id.nav_graph, 2131362465, so the qualifying holder decides which one a caller gets.
     */
    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 2131820545;
    }

    /**
     * String identifiers. Only the ints live here. The text each one names, including the values
     * behind the google_ and firebase_ entries, never appears in this class and is looked up by
     * whatever code reads these ids.
     */
    public static final class string {
        private string() {}

        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017225;
        public static int debug_item_public_id_title = 2132017294;
        public static int debug_item_push_token = 2132017295;
        public static int debug_item_server_title = 2132017296;
        public static int default_web_client_id = 2132017307;
        public static int firebase_database_url = 2132017410;
        public static int font_main_bold = 2132017411;
        public static int font_main_medium = 2132017412;
        public static int font_main_regular = 2132017413;
        public static int font_poppins_light = 2132017414;
        public static int font_poppins_medium = 2132017415;
        public static int font_roboto_mono_bold = 2132017416;
        public static int font_roboto_mono_regular = 2132017417;
        public static int gcm_defaultSenderId = 2132017418;
        public static int google_api_key = 2132017432;
        public static int google_app_id = 2132017433;
        public static int google_crash_reporting_api_key = 2132017434;
        public static int google_storage_bucket = 2132017435;
        /**
         * The mime_ entries hold ids of strings rather than MIME type text itself. Code that needs
         * the type text must first resolve the id.
         */
        public static int mime_all_images = 2132018051;
        public static int mime_doc = 2132018052;
        public static int mime_docx = 2132018053;
        public static int mime_pdf = 2132018054;
        public static int mime_txt = 2132018055;
        public static int project_id = 2132018225;
    }

    /**
     * Style identifiers. Unlike the other holders, the entries here are not in ascending numeric
     * order. ThemeOverlay_AppTheme_TextInputEditText_FilledBox is 2132083479 and the next field is
     * 2132083469, so no code should assume that field order matches value order.
     */
    public static final class style {
        private style() {}

        public static int AppTheme = 2132082700;
        public static int CancelSending = 2132082989;
        public static int CustomCardView = 2132083006;
        public static int NegativeButton = 2132083099;
        public static int SimpleText_Error = 2132083230;
        public static int ThemeOverlay_AppTheme_TextInputEditText_FilledBox = 2132083479;
        public static int ThemeOverlay_App_MaterialAlertDialog = 2132083469;
        public static int Widget_App_Button = 2132083588;
        public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132083941;
    }

    /**
     * Identifiers for xml resources, four in all. Each is read like any other field here, as an
     * int passed to whatever parses that file.
     */
    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132213762;
        public static int file_paths = 2132213764;
        public static int locales_config = 2132213768;
        public static int network_security_config = 2132213769;
    }
}
