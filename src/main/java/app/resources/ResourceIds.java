/*
 * Holds 824 named int constants in a class that is never instantiated, so other code can write a
 * name instead of a raw number. In declaration order the values rise from 2131361792 at ALT to
 * 2131363598 at x_right, a span of 1806, with uneven gaps, so no two fields share a value but
 * neighbours are not always one apart. There are no methods and no mutable state. Each field is a
 * compile-time constant, so reading one does not trigger class initialization and needs no call
 * order.
 */
package app.resources;

/**
 * Declared final, and its only constructor is private, so code outside can neither subclass nor
 * instantiate it. Every member is static and is reached as ResourceIds.NAME. Because the fields
 * are public static final with literal initializers, callers see them as constant expressions,
 * which lets them serve as case labels and annotation element values.
 */
public final class ResourceIds {

    /**
     * The body is empty because the class has no instance fields, so an instance would carry
     * nothing. No code in this class calls the constructor.
     */
    private ResourceIds() {
        // Private constructor to inhibit instantiation of this class.
    }

    /**
     * This is the lowest value in the class. A static final int with a literal initializer is a
     * constant variable, so javac copies 2131361792 into every class that reads ALT. Changing the
     * number here has no effect on already compiled callers until they are recompiled as well.
     */
    public static final int ALT = 2131361792;

    /**
     * This value is exactly one above ALT. Adding two of these constants overflows int: 2131361792
     * + 2131361793 = 4262723585, which wraps to -32243711. Combine them only by subtraction, or
     * widen to long first.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    public static final int CTRL = 2131361795;

    public static final int FULL = 2131361796;

    public static final int FUNCTION = 2131361797;

    /**
     * Values climb by exactly one through the uppercase run. It starts with ALT at 2131361792 and
     * ends with TOP_START at 2131361808, giving seventeen fields on seventeen consecutive numbers.
     */
    public static final int META = 2131361798;

    public static final int NO_BACKGROUND = 2131361799;

    public static final int NO_DEBUG = 2131361800;

    public static final int OUTLINED = 2131361801;

    /**
     * SHIFT, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361802 to 2131361805. SHIFT comes
     * first because 'I' has a lower character code than 'O', the same character-code order that
     * places digits and uppercase letters before '_' and lowercase letters elsewhere in this
     * class.
     */
    public static final int SHIFT = 2131361802;

    public static final int SHOW_ALL = 2131361803;

    public static final int SHOW_PATH = 2131361804;

    public static final int SHOW_PROGRESS = 2131361805;

    public static final int SYM = 2131361806;

    /**
     * TOP_END (2131361807) and the lowercase field top (2131363392) are unrelated and 1585 apart.
     * Java names are case-sensitive, so similar spelling never links two constants. Each use must
     * name the exact field it means.
     */
    public static final int TOP_END = 2131361807;

    public static final int TOP_START = 2131361808;

    /**
     * This mixed-case name holds 2131361809. It sits between TOP_START at 2131361808 and
     * accelerate at 2131361810. Every name beginning with an uppercase letter is declared before
     * the lowercase ones, in line with 'T' sorting below 'a'.
     */
    public static final int TransitFareFragment = 2131361809;

    public static final int accelerate = 2131361810;

    public static final int accessibility_action_clickable_span = 2131361811;

    /**
     * This is the first of thirty-two accessibility_custom_action_ fields, spanning 2131361812 to
     * 2131361843. Their suffixes are ordered as text, not as numbers: _0 and _1 come first, then
     * _10 through _19, then _2, then _20 and so on. As a result, the value for suffix n cannot be
     * computed as this base plus n.
     */
    public static final int accessibility_custom_action_0 = 2131361812;

    public static final int accessibility_custom_action_1 = 2131361813;

    /**
     * A worked case of that text order: accessibility_custom_action_0 + 2 = 2131361814, which is
     * this _10 field and not _2 (2131361824). A lookup by index over this family therefore needs
     * an explicit array of the fields rather than offset arithmetic.
     */
    public static final int accessibility_custom_action_10 = 2131361814;

    public static final int accessibility_custom_action_11 = 2131361815;

    public static final int accessibility_custom_action_12 = 2131361816;

    public static final int accessibility_custom_action_13 = 2131361817;

    public static final int accessibility_custom_action_14 = 2131361818;

    public static final int accessibility_custom_action_15 = 2131361819;

    public static final int accessibility_custom_action_16 = 2131361820;

    public static final int accessibility_custom_action_17 = 2131361821;

    public static final int accessibility_custom_action_18 = 2131361822;

    public static final int accessibility_custom_action_19 = 2131361823;

    /**
     * _2 is 2131361824, twelve above _0, because _1 and the ten fields _10 through _19 sit between
     * them in declaration order.
     */
    public static final int accessibility_custom_action_2 = 2131361824;

    public static final int accessibility_custom_action_20 = 2131361825;

    public static final int accessibility_custom_action_21 = 2131361826;

    public static final int accessibility_custom_action_22 = 2131361827;

    public static final int accessibility_custom_action_23 = 2131361828;

    public static final int accessibility_custom_action_24 = 2131361829;

    public static final int accessibility_custom_action_25 = 2131361830;

    public static final int accessibility_custom_action_26 = 2131361831;

    public static final int accessibility_custom_action_27 = 2131361832;

    public static final int accessibility_custom_action_28 = 2131361833;

    public static final int accessibility_custom_action_29 = 2131361834;

    public static final int accessibility_custom_action_3 = 2131361835;

    public static final int accessibility_custom_action_30 = 2131361836;

    public static final int accessibility_custom_action_31 = 2131361837;

    public static final int accessibility_custom_action_4 = 2131361838;

    public static final int accessibility_custom_action_5 = 2131361839;

    public static final int accessibility_custom_action_6 = 2131361840;

    public static final int accessibility_custom_action_7 = 2131361841;

    public static final int accessibility_custom_action_8 = 2131361842;

    /**
     * _9 closes the family at 2131361843. The next field, account_number_edit_text, is 2131361845,
     * two higher, so stepping by one from here reaches 2131361844, which no field in this class
     * holds.
     */
    public static final int accessibility_custom_action_9 = 2131361843;

    /**
     * This field and account_number_text_input_layout take adjacent values, 2131361845 and
     * 2131361846. The same adjacent pairing holds for the bsb_, card_number_, cvc_, email_,
     * expiry_date_, name_ and postal_code_ edit text and input layout fields, and in each pair the
     * edit text is one lower.
     */
    public static final int account_number_edit_text = 2131361845;

    public static final int account_number_text_input_layout = 2131361846;

    /**
     * action0 (2131361848) precedes actionDown (2131361849) because the digit 0 has a lower
     * character code than 'D'. A digit inside a name never implies a numeric offset from another
     * field.
     */
    public static final int action0 = 2131361848;

    public static final int actionDown = 2131361849;

    public static final int actionDownUp = 2131361850;

    public static final int actionUp = 2131361851;

    /**
     * This long name holds 2131361852, one above actionUp at 2131361851. 'U' has a lower character
     * code than '_', so actionUp precedes every action_ field.
     */
    public static final int action_TransitFareFragment_to_buyTransitFareFragment = 2131361852;

    /**
     * action_bar (2131361853) follows action_TransitFareFragment_to_buyTransitFareFragment because
     * uppercase 'T' sorts below lowercase 'b'. The action_bar_ fields after it then run
     * consecutively to 2131361859.
     */
    public static final int action_bar = 2131361853;

    public static final int action_bar_activity_content = 2131361854;

    public static final int action_bar_container = 2131361855;

    public static final int action_bar_root = 2131361856;

    public static final int action_bar_spinner = 2131361857;

    public static final int action_bar_subtitle = 2131361858;

    public static final int action_bar_title = 2131361859;

    public static final int action_buyTransitFareFragment_to_payTransitFareFragment = 2131361860;

    public static final int action_close = 2131361861;

    /**
     * action_container is 2131361868, seven above action_close at 2131361861. This is one of many
     * places where neighbouring fields are not consecutive, so match values with ==, never by
     * assuming a step of one.
     */
    public static final int action_container = 2131361868;

    public static final int action_context_bar = 2131361869;

    public static final int action_creditCardWebViewFragment_to_paymentReceiptFragment = 2131361870;

    public static final int action_displayCardFragment_to_order_graph = 2131361871;

    public static final int action_displayCardFragment_to_readCardInstructionFragment = 2131361872;

    public static final int action_divider = 2131361873;

    public static final int action_filterListFragment_to_filterListFragment = 2131361874;

    public static final int action_filterListFragment_to_productListFragment = 2131361875;

    /**
     * The step from the previous field here is eight, from 2131361875 to 2131361883. This is
     * another reason the set cannot be treated as a dense array indexed from ALT.
     */
    public static final int action_global_payment_method_graph = 2131361883;

    public static final int action_historyFragment_to_validatedTripsFragment = 2131361884;

    public static final int action_image = 2131361885;

    public static final int action_loadInstructionFragment_to_navigation_read_card_graph = 2131361886;

    public static final int action_menu_divider = 2131361891;

    public static final int action_menu_presenter = 2131361892;

    public static final int action_mode_bar = 2131361893;

    public static final int action_mode_bar_stub = 2131361894;

    public static final int action_mode_close_button = 2131361895;

    /**
     * When these values are boxed, for example as keys of a Map<Integer, ...>, Integer.valueOf
     * guarantees shared instances only for -128 to 127. Two boxed copies of 2131361898 may
     * therefore be different objects, so compare them with equals or unbox before using ==.
     */
    public static final int action_opusBasketFragment_to_paymentChoiceFragment = 2131361898;

    public static final int action_payTransitFareFragment_to_TransitFareFragment = 2131361899;

    public static final int action_paymentChoiceFragment_to_creditCardWebViewFragment = 2131361900;

    public static final int action_paymentChoiceFragment_to_paymentReceiptFragment = 2131361901;

    public static final int action_paymentReceipt_to_paymentChoiceFragment = 2131361902;

    public static final int action_pop_order_to_load_card_intruction = 2131361904;

    public static final int action_pop_order_to_read_card_intruction = 2131361905;

    public static final int action_readCardFragment_to_displayCardFragment = 2131361906;

    public static final int action_readCardInstructionFragment_to_navigation_read_card_graph = 2131361907;

    public static final int action_read_card_to_order = 2131361908;

    public static final int action_save = 2131361911;

    public static final int action_text = 2131361915;

    public static final int action_transitFareFragment_to_historyFragment = 2131361916;

    public static final int action_transitFareFragment_to_validateTripFragment = 2131361917;

    public static final int action_transitFareFragment_to_validatedTripFragment = 2131361918;

    public static final int action_transitFareFragment_to_validatedTripsFragment = 2131361919;

    public static final int action_tutorialFragment_to_readCardInstructionFragment = 2131361920;

    public static final int action_validateTripFragment_to_validatedTripsFragment = 2131361922;

    /**
     * actions (2131361923) differs from the action_ names only in spelling, yet it is a separate
     * field with its own value. Referencing a near-miss name compiles without complaint and simply
     * yields a different number.
     */
    public static final int actions = 2131361923;

    public static final int activity_chooser_view_content = 2131361929;

    /**
     * add (2131361943) and add_button (2131361944) are adjacent. Because all values in the class
     * differ, any subset of these fields can appear together as case labels in one switch without
     * a duplicate-label compile error.
     */
    public static final int add = 2131361943;

    public static final int add_button = 2131361944;

    public static final int add_card_header = 2131361945;

    public static final int add_payment_button = 2131361946;

    public static final int add_payment_method_card = 2131361947;

    public static final int adjust_height = 2131361948;

    public static final int adjust_width = 2131361949;

    public static final int alertTitle = 2131361955;

    public static final int aligned = 2131361960;

    public static final int allStates = 2131361962;

    /**
     * always (2131361963) and never (2131362984) are unrelated numbers 1021 apart. No value
     * encodes a link to another field whose name reads as its opposite.
     */
    public static final int always = 2131361963;

    public static final int android_pay = 2131361965;

    public static final int android_pay_dark = 2131361966;

    public static final int android_pay_light = 2131361967;

    public static final int android_pay_light_with_border = 2131361968;

    public static final int androidx_compose_ui_view_composition_context = 2131361969;

    public static final int animateToEnd = 2131361972;

    public static final int animateToStart = 2131361973;

    public static final int antiClockwise = 2131361974;

    public static final int anticipate = 2131361975;

    public static final int arc = 2131361977;

    public static final int asConfigured = 2131361978;

    public static final int async = 2131361979;

    public static final int auto = 2131361980;

    public static final int autoComplete = 2131361981;

    public static final int autoCompleteToEnd = 2131361982;

    public static final int autoCompleteToStart = 2131361983;

    public static final int automatic = 2131361984;

    public static final int back = 2131361985;

    public static final int barrier = 2131361987;

    public static final int baseline = 2131361990;

    public static final int beginning = 2131361992;

    public static final int bestChoice = 2131361993;

    public static final int billing_address = 2131361996;

    public static final int billing_address_label = 2131361997;

    public static final int billing_address_widget = 2131361998;

    public static final int blocking = 2131362002;

    public static final int book_now = 2131362004;

    /**
     * bottom is 2131362061, fifty-seven above book_now at 2131362004. This is the widest jump
     * between neighbours up to this point. The bottom_sheet_ fields after it step by one up to
     * 2131362068.
     */
    public static final int bottom = 2131362061;

    public static final int bottom_sheet = 2131362062;

    public static final int bottom_sheet_dialog_cancel_button = 2131362063;

    public static final int bottom_sheet_dialog_confirm_button = 2131362064;

    public static final int bottom_sheet_dialog_container = 2131362065;

    public static final int bottom_sheet_dialog_image_ImageView = 2131362066;

    public static final int bottom_sheet_dialog_message = 2131362067;

    public static final int bottom_sheet_dialog_title = 2131362068;

    public static final int bounce = 2131362070;

    public static final int brand_icon = 2131362074;

    public static final int brand_icon_container = 2131362075;

    public static final int brand_logo = 2131362076;

    public static final int browser_actions_header_text = 2131362077;

    public static final int browser_actions_menu_item_icon = 2131362078;

    public static final int browser_actions_menu_item_text = 2131362079;

    public static final int browser_actions_menu_items = 2131362080;

    public static final int browser_actions_menu_view = 2131362081;

    public static final int bsb_edit_text = 2131362082;

    public static final int bsb_text_input_layout = 2131362083;

    /**
     * button3 (2131362117) and buttonPanel (2131362121) are four apart. The digit in button3
     * belongs to the name only and marks no position relative to another field.
     */
    public static final int button3 = 2131362117;

    public static final int buttonPanel = 2131362121;

    /**
     * buyButton (2131362125) and buy_button (2131362127) are distinct fields two apart. The two
     * spellings are not interchangeable, and code must name the one it intends.
     */
    public static final int buyButton = 2131362125;

    public static final int buyTransitFareFragment = 2131362126;

    public static final int buy_button = 2131362127;

    public static final int buy_now = 2131362128;

    public static final int buy_with = 2131362129;

    public static final int buy_with_google = 2131362130;

    public static final int ca_brand_zone = 2131362131;

    public static final int ca_challenge_zone = 2131362132;

    public static final int ca_information_zone = 2131362133;

    public static final int callMeasure = 2131362135;

    public static final int cancel_action = 2131362136;

    public static final int cancel_button = 2131362137;

    public static final int cardInputWidget = 2131362143;

    public static final int card_brand_view = 2131362145;

    public static final int card_icon = 2131362146;

    public static final int card_loading = 2131362152;

    public static final int card_multiline_widget = 2131362164;

    public static final int card_number_edit_text = 2131362165;

    public static final int card_number_text_input_layout = 2131362166;

    public static final int carryVelocity = 2131362172;

    public static final int center = 2131362173;

    public static final int centerCrop = 2131362174;

    public static final int centerInside = 2131362175;

    public static final int center_vertical = 2131362177;

    public static final int chain = 2131362178;

    /**
     * chain and chain2 take consecutive values, 2131362178 and 2131362179, as do constraintLayout
     * with constraintLayout2, layout with layout2, and text with text2. line1 and line3 are
     * consecutive too (2131362832, 2131362833), which shows that a numeric suffix never predicts
     * the offset.
     */
    public static final int chain2 = 2131362179;

    public static final int check_icon = 2131362182;

    public static final int checkbox = 2131362193;

    public static final int checked = 2131362194;

    public static final int choose_fare_transit_buy_button = 2131362196;

    public static final int chronometer = 2131362198;

    public static final int circle_center = 2131362199;

    public static final int classic = 2131362200;

    public static final int clear_text = 2131362201;

    public static final int clockwise = 2131362204;

    public static final int close = 2131362205;

    public static final int closest = 2131362206;

    public static final int collapseActionView = 2131362208;

    /**
     * Constant expressions like this one may be used as annotation element values, where the
     * compiler would reject a non-constant int. That holds only while the field stays static final
     * with a literal initializer.
     */
    public static final int compose_view_saveable_id_tag = 2131362256;

    public static final int compress = 2131362257;

    public static final int confirm_button = 2131362259;

    public static final int confirmed_icon = 2131362262;

    public static final int confirming_icon = 2131362263;

    public static final int constraint = 2131362265;

    public static final int constraintLayout = 2131362266;

    public static final int constraintLayout2 = 2131362267;

    public static final int consume_window_insets_tag = 2131362268;

    /**
     * container (2131362282) is fourteen above consume_window_insets_tag (2131362268) and eleven
     * below container_ticket_above (2131362293). The container_ticket_ fields therefore cannot be
     * reached by starting here and stepping by one.
     */
    public static final int container = 2131362282;

    public static final int container_ticket_above = 2131362293;

    public static final int container_ticket_below = 2131362294;

    public static final int container_ticket_body = 2131362295;

    public static final int container_ticket_header = 2131362296;

    /**
     * content, contentPanel and the three content_ticket_ fields run consecutively from 2131362297
     * to 2131362301. The four container_ticket_ fields occupy 2131362293 to 2131362296, directly
     * before them.
     */
    public static final int content = 2131362297;

    public static final int contentPanel = 2131362298;

    public static final int content_ticket_above = 2131362299;

    public static final int content_ticket_below = 2131362300;

    public static final int content_ticket_header = 2131362301;

    public static final int contiguous = 2131362302;

    public static final int continuousVelocity = 2131362303;

    public static final int coordinator = 2131362304;

    public static final int cos = 2131362305;

    public static final int counterclockwise = 2131362306;

    public static final int country = 2131362307;

    public static final int country_autocomplete = 2131362308;

    public static final int country_autocomplete_aaw = 2131362309;

    public static final int country_text_input_layout = 2131362310;

    public static final int cradle = 2131362311;

    public static final int creditCardWebViewFragment = 2131362313;

    public static final int credit_card_web_view_compose_view = 2131362314;

    public static final int currentState = 2131362315;

    public static final int custom = 2131362316;

    public static final int customPanel = 2131362317;

    public static final int cut = 2131362318;

    public static final int cvc_edit_text = 2131362319;

    public static final int cvc_text_input_layout = 2131362320;

    /**
     * The czv_ fields hold nine consecutive values, from 2131362321 here to czv_whitelisting_label
     * at 2131362329. Each is still a separate constant, so referencing the first does not give
     * access to the rest.
     */
    public static final int czv_entry_view = 2131362321;

    public static final int czv_header = 2131362322;

    public static final int czv_info = 2131362323;

    public static final int czv_resend_button = 2131362324;

    public static final int czv_submit_button = 2131362325;

    public static final int czv_whitelist_no_button = 2131362326;

    public static final int czv_whitelist_radio_group = 2131362327;

    public static final int czv_whitelist_yes_button = 2131362328;

    public static final int czv_whitelisting_label = 2131362329;

    /**
     * No helper maps a number such as 2131362330 back to the name dark. Doing so needs reflection,
     * where Class.getDeclaredFields returns the fields in no guaranteed order and
     * Field.getInt(null) reads a static int.
     */
    public static final int dark = 2131362330;

    public static final int dataBinding = 2131362332;

    public static final int date_picker_actions = 2131362337;

    public static final int decelerate = 2131362341;

    public static final int decelerateAndComplete = 2131362342;

    public static final int decor_content_parent = 2131362343;

    public static final int default_activity_button = 2131362344;

    public static final int deltaRelative = 2131362347;

    public static final int description = 2131362349;

    public static final int design_bottom_sheet = 2131362350;

    public static final int design_menu_item_action_area = 2131362351;

    public static final int design_menu_item_action_area_stub = 2131362352;

    public static final int design_menu_item_text = 2131362353;

    public static final int design_navigation_view = 2131362354;

    public static final int details = 2131362355;

    public static final int dialog_button = 2131362356;

    public static final int dialog_error_primary_action_btn = 2131362357;

    public static final int dialog_error_secondary_action_btn = 2131362358;

    public static final int disableHome = 2131362364;

    public static final int disabled = 2131362368;

    public static final int disjoint = 2131362369;

    public static final int displayCardFragment = 2131362370;

    public static final int display_card_compose_view = 2131362371;

    public static final int donate_with = 2131362382;

    public static final int donate_with_google = 2131362383;

    public static final int dragAnticlockwise = 2131362386;

    public static final int dragClockwise = 2131362387;

    public static final int dragDown = 2131362388;

    public static final int dragEnd = 2131362389;

    public static final int dragLeft = 2131362390;

    public static final int dragRight = 2131362391;

    public static final int dragStart = 2131362392;

    public static final int dragUp = 2131362393;

    public static final int dropdown_menu = 2131362395;

    public static final int easeIn = 2131362397;

    public static final int easeInOut = 2131362398;

    public static final int easeOut = 2131362399;

    public static final int east = 2131362400;

    public static final int edge = 2131362401;

    public static final int edit_query = 2131362405;

    public static final int edit_text_id = 2131362406;

    public static final int elastic = 2131362407;

    public static final int emailInput = 2131362409;

    public static final int email_edit_text = 2131362413;

    public static final int email_text_input_layout = 2131362414;

    public static final int embed = 2131362415;

    public static final int enabled = 2131362417;

    public static final int end = 2131362418;

    public static final int endToStart = 2131362420;

    public static final int end_padder = 2131362421;

    public static final int et_address_line_one_aaw = 2131362424;

    public static final int et_address_line_two_aaw = 2131362425;

    /**
     * The et_ fields hold eleven consecutive values, 2131362424 to 2131362434. The tl_ fields with
     * the same tails, declared in the same order, hold 2131363378 to 2131363388. Each tl_ value is
     * therefore its et_ counterpart plus 954 here, as with et_card_number 2131362426 and
     * tl_card_number 2131363380, but code should still name each field.
     */
    public static final int et_card_number = 2131362426;

    public static final int et_city_aaw = 2131362427;

    public static final int et_cvc = 2131362428;

    public static final int et_expiry = 2131362429;

    public static final int et_name_aaw = 2131362430;

    public static final int et_phone_number_aaw = 2131362431;

    public static final int et_postal_code = 2131362432;

    public static final int et_postal_code_aaw = 2131362433;

    public static final int et_state_aaw = 2131362434;

    public static final int expand_activities_button = 2131362436;

    public static final int expand_arrow = 2131362437;

    public static final int expand_container = 2131362438;

    public static final int expand_label = 2131362439;

    public static final int expand_text = 2131362440;

    public static final int expanded_menu = 2131362441;

    public static final int expiry_date_edit_text = 2131362442;

    public static final int expiry_date_text_input_layout = 2131362443;

    public static final int fade = 2131362450;

    public static final int fare_transit_buy_button = 2131362451;

    public static final int fare_transit_create_account_textView = 2131362452;

    public static final int fare_transit_imageView = 2131362453;

    public static final int fare_transit_subtitle_textView = 2131362454;

    public static final int fare_transit_title_textView = 2131362455;

    public static final int fill = 2131362464;

    public static final int filled = 2131362467;

    public static final int filterListFragment = 2131362468;

    public static final int fitCenter = 2131362472;

    public static final int fitEnd = 2131362473;

    public static final int fitStart = 2131362474;

    public static final int fitXY = 2131362476;

    public static final int fixed = 2131362477;

    /**
     * flip is 2131362526, forty-nine above fixed (2131362477). There are several jumps of around
     * fifty in the class, so the difference between two values says nothing reliable about how
     * many fields lie between them.
     */
    public static final int flip = 2131362526;

    public static final int floating = 2131362527;

    public static final int footer_container = 2131362531;

    public static final int forever = 2131362532;

    public static final int fpx_list = 2131362533;

    /**
     * fragment_container and fragment_container_view_tag are adjacent at 2131362556 and
     * 2131362557. The next field, frost, is fifty-two higher at 2131362609.
     */
    public static final int fragment_container = 2131362556;

    public static final int fragment_container_view_tag = 2131362557;

    public static final int frost = 2131362609;

    public static final int fullscreen_header = 2131362610;

    public static final int ghost_view = 2131362625;

    public static final int ghost_view_holder = 2131362626;

    public static final int glide_custom_view_target_tag = 2131362627;

    public static final int gone = 2131362628;

    public static final int googleMaterial2 = 2131362629;

    public static final int google_wallet_classic = 2131362631;

    public static final int google_wallet_grayscale = 2131362632;

    public static final int google_wallet_monochrome = 2131362633;

    public static final int grayscale = 2131362636;

    public static final int group_divider = 2131362637;

    public static final int hardware = 2131362641;

    public static final int header_title = 2131362651;

    public static final int hide_ime_id = 2131362656;

    public static final int hide_in_inspector_tag = 2131362657;

    public static final int historyFragment = 2131362659;

    public static final int history_recyclerView = 2131362660;

    public static final int holo_dark = 2131362661;

    public static final int holo_light = 2131362662;

    public static final int home = 2131362663;

    public static final int homeAsUp = 2131362664;

    public static final int honorRequest = 2131362665;

    public static final int horizontal_only = 2131362667;

    public static final int hybrid = 2131362669;

    public static final int icon = 2131362682;

    public static final int icon_group = 2131362689;

    public static final int icon_only = 2131362690;

    public static final int ifRoom = 2131362700;

    public static final int ignore = 2131362701;

    public static final int ignoreRequest = 2131362702;

    public static final int image = 2131362703;

    public static final int imageView = 2131362704;

    public static final int imageView2 = 2131362705;

    public static final int imageView3 = 2131362706;

    public static final int immediateStop = 2131362710;

    public static final int included = 2131362713;

    public static final int indeterminate = 2131362714;

    public static final int info = 2131362715;

    public static final int inspection_slot_table_set = 2131362718;

    public static final int invisible = 2131362719;

    public static final int inward = 2131362720;

    public static final int issuer_image = 2131362722;

    public static final int italic = 2131362723;

    public static final int itemText = 2131362724;

    /**
     * This field is 2131362760, thirty-six above itemText (2131362724). The five
     * item_list_payment_method_ fields then run consecutively up to 2131362764.
     */
    public static final int item_list_payment_method_card_number = 2131362760;

    public static final int item_list_payment_method_container = 2131362761;

    public static final int item_list_payment_method_expirary_date = 2131362762;

    public static final int item_list_payment_method_icon_card = 2131362763;

    public static final int item_list_payment_method_is_selected_icon = 2131362764;

    public static final int item_purchasable_transit_fare_cardView = 2131362766;

    public static final int item_purchasable_transit_fare_container = 2131362767;

    public static final int item_purchasable_transit_fare_ticket_icon_imageView = 2131362768;

    public static final int item_purchase_transit_fare_title_textView = 2131362769;

    public static final int item_total_amount_amount = 2131362776;

    public static final int item_total_amount_total = 2131362777;

    public static final int item_touch_helper_previous_elevation = 2131362778;

    /**
     * The seven item_transit_fare_ fields hold 2131362781 to 2131362787. They are followed without
     * a gap by the item_transit_ minus, plus and quantity fields, ending at 2131362790.
     */
    public static final int item_transit_fare_agency_icon_imageView = 2131362781;

    public static final int item_transit_fare_cardView = 2131362782;

    public static final int item_transit_fare_container = 2131362783;

    public static final int item_transit_fare_right_chevron_imageView = 2131362784;

    public static final int item_transit_fare_subtitle_textView = 2131362785;

    public static final int item_transit_fare_title_textView = 2131362786;

    public static final int item_transit_fare_validated_textView = 2131362787;

    public static final int item_transit_minus_imageView = 2131362788;

    public static final int item_transit_plus_imageView = 2131362789;

    public static final int item_transit_quantity_textView = 2131362790;

    public static final int iv_ticket_status = 2131362807;

    public static final int iv_ticket_status_expired = 2131362808;

    public static final int iv_ticket_status_validated = 2131362809;

    public static final int jumpToEnd = 2131362811;

    public static final int jumpToStart = 2131362812;

    public static final int label = 2131362813;

    public static final int labeled = 2131362814;

    public static final int layout = 2131362815;

    public static final int layout2 = 2131362816;

    public static final int left = 2131362823;

    public static final int leftToRight = 2131362824;

    public static final int legacy = 2131362825;

    public static final int light = 2131362831;

    public static final int line1 = 2131362832;

    public static final int line3 = 2131362833;

    public static final int linear = 2131362834;

    public static final int listMode = 2131362835;

    public static final int list_item = 2131362837;

    public static final int list_payment_recyclerView = 2131362838;

    public static final int list_payment_selection_error = 2131362839;

    public static final int list_payment_title = 2131362840;

    public static final int list_transit_fare_empty = 2131362841;

    public static final int loadCardInstructionFragment = 2131362842;

    public static final int load_instruction_compose_view = 2131362843;

    public static final int loading_spinner = 2131362844;

    public static final int lock_icon = 2131362846;

    public static final int logo_only = 2131362857;

    public static final int lottie_layer_name = 2131362858;

    public static final int m3_side_sheet = 2131362861;

    public static final int main_button_container = 2131362862;

    public static final int main_button_progress_bar = 2131362863;

    public static final int main_button_title = 2131362864;

    public static final int mandate_acceptance_text_view = 2131362868;

    public static final int marquee = 2131362871;

    public static final int masked = 2131362872;

    public static final int masked_card_item = 2131362873;

    public static final int match_constraint = 2131362874;

    public static final int match_parent = 2131362875;

    public static final int material = 2131362876;

    public static final int materialCheckBox2 = 2131362877;

    public static final int material_clock_display = 2131362878;

    public static final int material_clock_display_and_toggle = 2131362879;

    public static final int material_clock_face = 2131362880;

    public static final int material_clock_hand = 2131362881;

    public static final int material_clock_level = 2131362882;

    public static final int material_clock_period_am_button = 2131362883;

    public static final int material_clock_period_pm_button = 2131362884;

    public static final int material_clock_period_toggle = 2131362885;

    public static final int material_hour_text_input = 2131362886;

    public static final int material_hour_tv = 2131362887;

    public static final int material_label = 2131362888;

    public static final int material_minute_text_input = 2131362889;

    public static final int material_minute_tv = 2131362890;

    public static final int material_textinput_timepicker = 2131362891;

    public static final int material_timepicker_cancel_button = 2131362892;

    public static final int material_timepicker_container = 2131362893;

    public static final int material_timepicker_mode_button = 2131362894;

    public static final int material_timepicker_ok_button = 2131362895;

    public static final int material_timepicker_view = 2131362896;

    public static final int material_value_index = 2131362897;

    public static final int matrix = 2131362898;

    public static final int media_actions = 2131362899;

    public static final int message = 2131362905;

    public static final int middle = 2131362907;

    public static final int mini = 2131362908;

    public static final int monochrome = 2131362915;

    public static final int month_grid = 2131362916;

    public static final int month_navigation_bar = 2131362917;

    public static final int month_navigation_fragment_toggle = 2131362918;

    public static final int month_navigation_next = 2131362919;

    public static final int month_navigation_previous = 2131362920;

    public static final int month_title = 2131362921;

    public static final int motion_base = 2131362924;

    public static final int mtrl_anchor_parent = 2131362927;

    public static final int mtrl_calendar_day_selector_frame = 2131362928;

    public static final int mtrl_calendar_days_of_week = 2131362929;

    public static final int mtrl_calendar_frame = 2131362930;

    public static final int mtrl_calendar_main_pane = 2131362931;

    public static final int mtrl_calendar_months = 2131362932;

    public static final int mtrl_calendar_selection_frame = 2131362933;

    public static final int mtrl_calendar_text_input_frame = 2131362934;

    public static final int mtrl_calendar_year_selector_frame = 2131362935;

    public static final int mtrl_card_checked_layer_id = 2131362936;

    public static final int mtrl_child_content_container = 2131362937;

    public static final int mtrl_internal_children_alpha_tag = 2131362938;

    public static final int mtrl_motion_snapshot_view = 2131362939;

    public static final int mtrl_picker_fullscreen = 2131362940;

    public static final int mtrl_picker_header = 2131362941;

    public static final int mtrl_picker_header_selection_text = 2131362942;

    public static final int mtrl_picker_header_title_and_selection = 2131362943;

    public static final int mtrl_picker_header_toggle = 2131362944;

    public static final int mtrl_picker_text_input_date = 2131362945;

    public static final int mtrl_picker_text_input_range_end = 2131362946;

    public static final int mtrl_picker_text_input_range_start = 2131362947;

    public static final int mtrl_picker_title_text = 2131362948;

    public static final int mtrl_view_tag_bottom_padding = 2131362949;

    public static final int multiply = 2131362950;

    public static final int name = 2131362952;

    public static final int nameInput = 2131362953;

    public static final int name_edit_text = 2131362954;

    public static final int name_text_input_layout = 2131362955;

    public static final int nav_controller_view_tag = 2131362956;

    public static final int nav_graph_opus = 2131362959;

    public static final int nav_graph_payment = 2131362960;

    public static final int nav_host_fragment = 2131362964;

    public static final int nav_host_fragment_container = 2131362965;

    /**
     * The six navigation_bar_item_ fields take 2131362968 to 2131362973.
     * navigation_header_container, navigation_order and navigation_read_card_graph follow
     * directly, up to 2131362976.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131362968;

    public static final int navigation_bar_item_icon_container = 2131362969;

    public static final int navigation_bar_item_icon_view = 2131362970;

    public static final int navigation_bar_item_labels_group = 2131362971;

    public static final int navigation_bar_item_large_label_view = 2131362972;

    public static final int navigation_bar_item_small_label_view = 2131362973;

    public static final int navigation_header_container = 2131362974;

    public static final int navigation_order = 2131362975;

    public static final int navigation_read_card_graph = 2131362976;

    public static final int never = 2131362984;

    public static final int neverCompleteToEnd = 2131362985;

    public static final int neverCompleteToStart = 2131362986;

    public static final int noState = 2131362992;

    public static final int none = 2131362995;

    public static final int normal = 2131362996;

    public static final int north = 2131362997;

    public static final int notification_background = 2131362998;

    public static final int notification_main_column = 2131362999;

    public static final int notification_main_column_container = 2131363000;

    /**
     * off sits one below on, at 2131363002 and 2131363003. Treat that adjacency as a fact of these
     * two values only, and name each field rather than computing on as off + 1.
     */
    public static final int off = 2131363002;

    public static final int on = 2131363003;

    public static final int onAttachStateChangeListener = 2131363004;

    public static final int onDateChanged = 2131363005;

    /**
     * Fourteen open_search_ fields hold consecutive values, from 2131363007 here to
     * open_search_view_toolbar_container at 2131363020.
     */
    public static final int open_search_bar_text_view = 2131363007;

    public static final int open_search_view_background = 2131363008;

    public static final int open_search_view_clear_button = 2131363009;

    public static final int open_search_view_content_container = 2131363010;

    public static final int open_search_view_divider = 2131363011;

    public static final int open_search_view_dummy_toolbar = 2131363012;

    public static final int open_search_view_edit_text = 2131363013;

    public static final int open_search_view_header_container = 2131363014;

    public static final int open_search_view_root = 2131363015;

    public static final int open_search_view_scrim = 2131363016;

    public static final int open_search_view_search_prefix = 2131363017;

    public static final int open_search_view_status_bar_spacer = 2131363018;

    public static final int open_search_view_toolbar = 2131363019;

    public static final int open_search_view_toolbar_container = 2131363020;

    public static final int opusBasketFragment = 2131363021;

    public static final int opus_basket_compose_view = 2131363022;

    public static final int outline = 2131363023;

    public static final int outward = 2131363024;

    public static final int overshoot = 2131363025;

    public static final int packed = 2131363026;

    public static final int parallax = 2131363028;

    public static final int parent = 2131363029;

    public static final int parentPanel = 2131363030;

    public static final int parentRelative = 2131363031;

    public static final int parent_matrix = 2131363032;

    public static final int password_toggle = 2131363036;

    public static final int path = 2131363037;

    public static final int pathRelative = 2131363038;

    public static final int payTransitFareFragment = 2131363041;

    public static final int pay_button_logo = 2131363042;

    public static final int pay_button_view = 2131363043;

    /**
     * payTransitFareFragment at 2131363041, the two pay_button_ fields and the fifteen
     * pay_transit_fare_ fields form an unbroken run of eighteen values, ending at 2131363058.
     */
    public static final int pay_transit_fare_cardInputWidget = 2131363044;

    public static final int pay_transit_fare_container = 2131363045;

    public static final int pay_transit_fare_email_editText = 2131363046;

    public static final int pay_transit_fare_email_textInputLayout = 2131363047;

    public static final int pay_transit_fare_owner_name_editText = 2131363048;

    public static final int pay_transit_fare_owner_name_textInputLayout = 2131363049;

    public static final int pay_transit_fare_pay_button = 2131363050;

    public static final int pay_transit_fare_payment_method_fragment_container = 2131363051;

    public static final int pay_transit_fare_payment_progressBar = 2131363052;

    public static final int pay_transit_fare_payment_title = 2131363053;

    public static final int pay_transit_fare_saved_card_checkbox = 2131363054;

    public static final int pay_transit_fare_terme_and_condition_title = 2131363055;

    public static final int pay_transit_fare_transit_fare_add_card = 2131363056;

    public static final int pay_transit_fare_transit_fare_data_recyclerView = 2131363057;

    public static final int pay_transit_fare_your_purchase_title = 2131363058;

    public static final int paymentChoiceFragment = 2131363059;

    public static final int paymentReceiptFragment = 2131363060;

    public static final int payment_choice_compose_view = 2131363061;

    public static final int payment_method_graph = 2131363062;

    public static final int payment_receipt_compose_view = 2131363063;

    public static final int payment_system_image = 2131363064;

    public static final int percent = 2131363066;

    public static final int pin = 2131363069;

    public static final int position = 2131363083;

    public static final int postLayout = 2131363086;

    public static final int postal_code = 2131363087;

    public static final int postal_code_edit_text = 2131363088;

    public static final int postal_code_text_input_layout = 2131363089;

    public static final int pressed = 2131363091;

    public static final int price = 2131363092;

    public static final int productListFragment = 2131363094;

    public static final int product_list_graph = 2131363095;

    public static final int production = 2131363096;

    public static final int progress = 2131363097;

    public static final int progress_bar = 2131363098;

    public static final int progress_circular = 2131363104;

    public static final int progress_horizontal = 2131363105;

    /**
     * The seven purchasable_transit_fare_ fields hold consecutive values from 2131363106 to
     * 2131363112. radio follows directly at 2131363113.
     */
    public static final int purchasable_transit_fare_agency_logo_imageView = 2131363106;

    public static final int purchasable_transit_fare_agency_message = 2131363107;

    public static final int purchasable_transit_fare_agency_non_refundable = 2131363108;

    public static final int purchasable_transit_fare_header_container = 2131363109;

    public static final int purchasable_transit_fare_list_recyclerView = 2131363110;

    public static final int purchasable_transit_fare_loading_progressBar = 2131363111;

    public static final int purchasable_transit_fare_term_of_use_textView = 2131363112;

    public static final int radio = 2131363113;

    public static final int readCardFragment = 2131363115;

    public static final int readCardInstructionFragment = 2131363116;

    public static final int read_card_compose_view = 2131363117;

    public static final int read_card_instruction_compose_view = 2131363118;

    public static final int rectangles = 2131363126;

    public static final int recycler = 2131363127;

    public static final int report_drawn = 2131363130;

    public static final int resetStack = 2131363131;

    public static final int restart = 2131363132;

    public static final int reverse = 2131363137;

    public static final int reverseSawtooth = 2131363138;

    public static final int right = 2131363139;

    public static final int rightToLeft = 2131363140;

    public static final int right_icon = 2131363141;

    public static final int right_side = 2131363142;

    public static final int root = 2131363143;

    public static final int rounded = 2131363145;

    public static final int row_index_key = 2131363154;

    /**
     * sandbox (2131363174) is twenty above row_index_key (2131363154) and 131 below strict_sandbox
     * (2131363305). These fields share letters, not values.
     */
    public static final int sandbox = 2131363174;

    public static final int satellite = 2131363176;

    public static final int save_card_checkbox = 2131363177;

    public static final int save_non_transition_alpha = 2131363178;

    public static final int save_overlay_view = 2131363179;

    public static final int sawtooth = 2131363180;

    public static final int scale = 2131363181;

    public static final int screen = 2131363189;

    public static final int scrollIndicatorDown = 2131363191;

    public static final int scrollIndicatorUp = 2131363192;

    public static final int scrollView = 2131363193;

    public static final int scrollable = 2131363194;

    public static final int search_badge = 2131363195;

    public static final int search_bar = 2131363196;

    public static final int search_button = 2131363197;

    public static final int search_close_btn = 2131363198;

    public static final int search_edit_frame = 2131363199;

    public static final int search_go_btn = 2131363200;

    public static final int search_mag_icon = 2131363201;

    public static final int search_plate = 2131363202;

    public static final int search_src_text = 2131363203;

    public static final int search_voice_btn = 2131363205;

    public static final int second_row_layout = 2131363206;

    public static final int select_dialog_listview = 2131363207;

    public static final int select_group = 2131363208;

    public static final int select_shipping_method_widget = 2131363209;

    public static final int selected = 2131363210;

    public static final int selected_icon = 2131363211;

    public static final int selectionDetails = 2131363212;

    public static final int selection_type = 2131363213;

    public static final int shadow_ticket_above = 2131363225;

    public static final int shadow_ticket_below = 2131363226;

    public static final int shadow_ticket_header = 2131363227;

    public static final int sharedValueSet = 2131363228;

    public static final int sharedValueUnset = 2131363229;

    public static final int shipping_flow_viewpager = 2131363230;

    public static final int shipping_info_widget = 2131363231;

    public static final int shipping_methods = 2131363232;

    public static final int shortcut = 2131363234;

    public static final int showCustom = 2131363235;

    public static final int showHome = 2131363236;

    public static final int showTitle = 2131363237;

    public static final int sin = 2131363238;

    public static final int skipped = 2131363240;

    public static final int slide = 2131363241;

    public static final int sliding_pane_detail_container = 2131363242;

    public static final int sliding_pane_layout = 2131363243;

    public static final int snackbar_action = 2131363244;

    public static final int snackbar_text = 2131363245;

    public static final int software = 2131363248;

    public static final int south = 2131363249;

    public static final int spacer = 2131363253;

    public static final int special_effects_controller_view_tag = 2131363254;

    public static final int spline = 2131363261;

    public static final int split_action_bar = 2131363262;

    public static final int spread = 2131363265;

    public static final int spread_inside = 2131363266;

    public static final int spring = 2131363267;

    public static final int square = 2131363268;

    public static final int src_atop = 2131363269;

    public static final int src_in = 2131363270;

    public static final int src_over = 2131363271;

    public static final int standard = 2131363272;

    public static final int start = 2131363273;

    public static final int startHorizontal = 2131363274;

    public static final int startToEnd = 2131363276;

    public static final int startVertical = 2131363277;

    public static final int staticLayout = 2131363278;

    public static final int staticPostLayout = 2131363279;

    public static final int status_bar_latest_event_content = 2131363283;

    public static final int stop = 2131363285;

    public static final int stretch = 2131363304;

    public static final int strict_sandbox = 2131363305;

    public static final int stripe_3ds2_default_challenge_zone_select_view_id = 2131363306;

    public static final int stripe_add_payment_method_footer = 2131363307;

    public static final int stripe_add_payment_method_form = 2131363308;

    public static final int stripe_default_reader_id = 2131363309;

    public static final int stripe_payment_methods_add_card = 2131363310;

    public static final int stripe_payment_methods_add_fpx = 2131363311;

    public static final int stripe_payment_methods_footer = 2131363312;

    public static final int submenuarrow = 2131363313;

    public static final int submit_area = 2131363314;

    public static final int tabMode = 2131363318;

    /**
     * The thirteen tag_ fields run consecutively from 2131363319 to 2131363331.
     * terms_of_use_dialog_listView follows at 2131363332.
     */
    public static final int tag_accessibility_actions = 2131363319;

    public static final int tag_accessibility_clickable_spans = 2131363320;

    public static final int tag_accessibility_heading = 2131363321;

    public static final int tag_accessibility_pane_title = 2131363322;

    public static final int tag_on_apply_window_listener = 2131363323;

    public static final int tag_on_receive_content_listener = 2131363324;

    public static final int tag_on_receive_content_mime_types = 2131363325;

    public static final int tag_screen_reader_focusable = 2131363326;

    public static final int tag_state_description = 2131363327;

    public static final int tag_transition_group = 2131363328;

    public static final int tag_unhandled_key_event_manager = 2131363329;

    public static final int tag_unhandled_key_listeners = 2131363330;

    public static final int tag_window_insets_animation_callback = 2131363331;

    public static final int terms_of_use_dialog_listView = 2131363332;

    public static final int terrain = 2131363333;

    public static final int test = 2131363334;

    public static final int text = 2131363335;

    public static final int text2 = 2131363336;

    public static final int textSpacerNoButtons = 2131363338;

    public static final int textSpacerNoTitle = 2131363339;

    public static final int textView = 2131363342;

    public static final int textView2 = 2131363343;

    public static final int textView3 = 2131363344;

    /**
     * textView5 (2131363346) precedes textView_4 (2131363348) because the digit 5 has a lower
     * character code than '_'. The step from textView3 (2131363344) to textView5 is also two, so
     * these digits give no offsets.
     */
    public static final int textView5 = 2131363346;

    public static final int textView_4 = 2131363348;

    public static final int textWatcher = 2131363349;

    public static final int text_entry = 2131363350;

    public static final int text_input_card_number = 2131363351;

    public static final int text_input_cvc = 2131363352;

    public static final int text_input_end_icon = 2131363353;

    public static final int text_input_error_icon = 2131363354;

    public static final int text_input_expiry_date = 2131363355;

    public static final int text_input_start_icon = 2131363356;

    public static final int textinput_counter = 2131363357;

    public static final int textinput_error = 2131363358;

    public static final int textinput_helper_text = 2131363359;

    public static final int textinput_placeholder = 2131363360;

    public static final int textinput_prefix_text = 2131363361;

    public static final int textinput_suffix_text = 2131363362;

    public static final int time = 2131363369;

    public static final int title = 2131363375;

    public static final int titleDividerNoCustom = 2131363376;

    public static final int title_template = 2131363377;

    public static final int tl_address_line1_aaw = 2131363378;

    public static final int tl_address_line2_aaw = 2131363379;

    public static final int tl_card_number = 2131363380;

    public static final int tl_city_aaw = 2131363381;

    public static final int tl_cvc = 2131363382;

    public static final int tl_expiry = 2131363383;

    public static final int tl_name_aaw = 2131363384;

    public static final int tl_phone_number_aaw = 2131363385;

    public static final int tl_postal_code = 2131363386;

    public static final int tl_postal_code_aaw = 2131363387;

    public static final int tl_state_aaw = 2131363388;

    public static final int toolbar = 2131363390;

    public static final int top = 2131363392;

    public static final int topPanel = 2131363393;

    public static final int touch_outside = 2131363395;

    public static final int transit_fare_list_recyclerView = 2131363407;

    public static final int transit_fare_loading_progressBar = 2131363408;

    public static final int transition_current_scene = 2131363411;

    public static final int transition_layout_save = 2131363412;

    public static final int transition_position = 2131363413;

    public static final int transition_scene_layoutid_cache = 2131363414;

    public static final int transition_transform = 2131363415;

    public static final int triangle = 2131363423;

    public static final int tutorialFragment = 2131363426;

    public static final int tutorial_compose_view = 2131363427;

    public static final int tv_empty_ticket_message = 2131363445;

    public static final int tv_number_ticket_remaining = 2131363463;

    public static final int tv_pass = 2131363464;

    /**
     * The six tv_ticket_ fields hold 2131363479 to 2131363484 in a row, while tv_title_state jumps
     * to 2131363487. Earlier tv_ fields are spaced more widely, such as eighteen between
     * tv_empty_ticket_message and tv_number_ticket_remaining.
     */
    public static final int tv_ticket_date_activation = 2131363479;

    public static final int tv_ticket_date_expiration = 2131363480;

    public static final int tv_ticket_id = 2131363481;

    public static final int tv_ticket_time_activation = 2131363482;

    public static final int tv_ticket_time_expiration = 2131363483;

    public static final int tv_ticket_validity = 2131363484;

    public static final int tv_title_state = 2131363487;

    public static final int unchecked = 2131363494;

    public static final int uniform = 2131363495;

    public static final int unlabeled = 2131363496;

    public static final int up = 2131363497;

    public static final int useLogo = 2131363500;

    public static final int validateTripFragment = 2131363501;

    public static final int validate_trip_term_of_use_textView = 2131363502;

    public static final int validatedTripsFragment = 2131363503;

    /**
     * vertical_only is 2131363557, fifty-four above validatedTripsFragment (2131363503). This is
     * one of the widest steps between neighbours in the class.
     */
    public static final int vertical_only = 2131363557;

    public static final int view_offset_helper = 2131363560;

    public static final int view_stub = 2131363561;

    public static final int view_transition = 2131363562;

    public static final int view_tree_lifecycle_owner = 2131363563;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363564;

    public static final int view_tree_saved_state_registry_owner = 2131363565;

    public static final int view_tree_view_model_store_owner = 2131363566;

    /**
     * visible (2131363567), invisible (2131362719) and gone (2131362628) are plain distinct ints.
     * Their order carries no meaning beyond declaration order, so a test for one state must
     * compare against that exact field.
     */
    public static final int visible = 2131363567;

    public static final int visible_removing_fragment_view_tag = 2131363568;

    public static final int web_view = 2131363570;

    public static final int web_view_container = 2131363571;

    public static final int west = 2131363575;

    public static final int why_arrow = 2131363576;

    public static final int why_container = 2131363577;

    public static final int why_label = 2131363578;

    public static final int why_text = 2131363579;

    public static final int wide = 2131363580;

    public static final int withText = 2131363589;

    public static final int with_icon = 2131363590;

    public static final int withinBounds = 2131363591;

    public static final int wrap = 2131363592;

    public static final int wrap_content = 2131363593;

    public static final int wrap_content_constrained = 2131363594;

    /**
     * wrapped_composition_tag is 2131363596, two above wrap_content_constrained (2131363594).
     * x_left follows at 2131363597.
     */
    public static final int wrapped_composition_tag = 2131363596;

    public static final int x_left = 2131363597;

    /**
     * This is the highest value, 2131363598, and it lies 1806 above ALT. Subtracting any two
     * fields here therefore gives a result between -1806 and 1806 and never overflows int, whereas
     * doubling any of them does, for example 2 * 2131363598 wraps to -32240100.
     */
    public static final int x_right = 2131363598;
}
