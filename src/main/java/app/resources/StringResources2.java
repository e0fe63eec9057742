/*
 * Holds named int values and nothing else: 935 public static final int fields, a static
 * initializer block and a private constructor. 677 fields get their value from an initializer on
 * the declaration itself, which makes each a constant variable under Java's rules, so its value is
 * copied into every class that uses it. The other 258 are blank finals that the static block
 * assigns. Code that uses those reads the field at run time, and the first such read from outside
 * makes the class initialize. No method here reads, checks or combines any value.
 */
package app.resources;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so the fields are its whole use. Values here are plain int literals.
 * In the pairs of neighbors traced below, a value is never smaller than the one above it, and some
 * neighbors leave unused numbers between them. Because callers compile in the value of every field
 * that has a declaration initializer, changing one of those numbers only reaches a caller once
 * that caller is recompiled.
 */
public final class StringResources2 {
    /**
     * The lowest value in the class, 2132017161. The field is initialized on its declaration, so
     * it is a constant expression: it can serve as a switch case label or an annotation element,
     * and reading it from another class does not run the static block. All other fields written in
     * this form behave the same way.
     */
    public static final int MMhMM_pattern = 2132017161;
    public static final int abc_action_bar_home_description = 2132017163;
    public static final int abc_action_bar_up_description = 2132017164;
    public static final int abc_action_menu_overflow_description = 2132017165;
    public static final int abc_action_mode_done = 2132017166;
    public static final int abc_activity_chooser_view_see_all = 2132017167;
    public static final int abc_activitychooserview_choose_application = 2132017168;
    public static final int abc_capital_off = 2132017169;
    public static final int abc_capital_on = 2132017170;
    public static final int abc_menu_alt_shortcut_label = 2132017171;
    public static final int abc_menu_ctrl_shortcut_label = 2132017172;
    public static final int abc_menu_delete_shortcut_label = 2132017173;
    public static final int abc_menu_enter_shortcut_label = 2132017174;
    public static final int abc_menu_function_shortcut_label = 2132017175;
    public static final int abc_menu_meta_shortcut_label = 2132017176;
    public static final int abc_menu_shift_shortcut_label = 2132017177;
    public static final int abc_menu_space_shortcut_label = 2132017178;
    public static final int abc_menu_sym_shortcut_label = 2132017179;
    public static final int abc_prepend_shortcut_label = 2132017180;
    public static final int abc_search_hint = 2132017181;
    public static final int abc_searchview_description_clear = 2132017182;
    public static final int abc_searchview_description_query = 2132017183;
    public static final int abc_searchview_description_search = 2132017184;
    public static final int abc_searchview_description_submit = 2132017185;
    public static final int abc_searchview_description_voice = 2132017186;
    public static final int abc_shareactionprovider_share_with = 2132017187;
    public static final int abc_shareactionprovider_share_with_application = 2132017188;
    public static final int abc_toolbar_collapse_description = 2132017189;
    /**
     * The four abonnement fields take consecutive values 2132017190 to 2132017193. The next field,
     * acc_label_card_number, is 2132017195, so no field in this class holds 2132017194.
     */
    public static final int abonnementIntegreScolaireExterne = 2132017190;
    public static final int abonnementIntegreScolaireInterne = 2132017191;
    public static final int abonnementMensuelIntegre = 2132017192;
    public static final int abonnementSemaineIntegre = 2132017193;
    public static final int acc_label_card_number = 2132017195;
    public static final int acc_label_card_number_node = 2132017196;
    public static final int acc_label_cvc_node = 2132017197;
    public static final int acc_label_expiry_date = 2132017198;
    public static final int acc_label_expiry_date_node = 2132017199;
    public static final int acc_label_zip = 2132017200;
    public static final int acc_label_zip_short = 2132017201;
    /**
     * accessibility_first_female is 2132017203 and accessibility_first_male is 2132017204. The
     * next field, accessibility_planner_second, is 2132017206, so 2132017205 is held by no field
     * here.
     */
    public static final int accessibility_first_female = 2132017203;
    public static final int accessibility_first_male = 2132017204;
    public static final int accessibility_planner_second = 2132017206;
    /**
     * A blank final. The static block sets it to 2132017209, which lies between 2132017206 on the
     * line above and 2132017213 on the line below. It is not a constant expression, so it cannot
     * appear as a switch case label. Reading it from another class loads the class and runs the
     * whole static block once before the value is returned.
     */
    public static final int accessibility_ticket_number;
    /**
     * account_created is 2132017213 and activations_history_button is 2132017231, so the 17
     * numbers from 2132017214 to 2132017230 are held by no field in this class.
     */
    public static final int account_created = 2132017213;
    public static final int activations_history_button = 2132017231;
    public static final int active = 2132017232;
    public static final int add_card = 2132017238;
    public static final int add_payment_email_hint = 2132017239;
    public static final int add_payment_name_hint = 2132017240;
    public static final int add_payment_save = 2132017241;
    public static final int add_payment_text_warning = 2132017242;
    /**
     * Assigned 2132017243 in the static block. It fills the only number between
     * add_payment_text_warning at 2132017242 and add_transit_fare at 2132017244, so this stretch
     * runs 2132017238 to 2132017245 with no gap. The fields around it are constant expressions and
     * this one is not, so neighbors in one alphabetical run can differ in how callers see them.
     */
    public static final int add_payment_title;
    public static final int add_transit_fare = 2132017244;
    public static final int added = 2132017245;
    public static final int address_city_required = 2132017246;
    public static final int address_country_invalid = 2132017247;
    public static final int address_county_required = 2132017248;
    public static final int address_label_address = 2132017249;
    public static final int address_label_address_line1 = 2132017250;
    public static final int address_label_address_line1_optional = 2132017251;
    public static final int address_label_address_line2 = 2132017252;
    public static final int address_label_address_line2_optional = 2132017253;
    public static final int address_label_address_optional = 2132017254;
    public static final int address_label_apt = 2132017255;
    public static final int address_label_apt_optional = 2132017256;
    public static final int address_label_city = 2132017257;
    public static final int address_label_city_optional = 2132017258;
    public static final int address_label_country = 2132017259;
    public static final int address_label_county = 2132017260;
    public static final int address_label_county_optional = 2132017261;
    public static final int address_label_name = 2132017262;
    public static final int address_label_name_optional = 2132017263;
    public static final int address_label_phone_number = 2132017264;
    public static final int address_label_phone_number_optional = 2132017265;
    public static final int address_label_postal_code = 2132017266;
    public static final int address_label_postal_code_optional = 2132017267;
    public static final int address_label_postcode = 2132017268;
    public static final int address_label_postcode_optional = 2132017269;
    public static final int address_label_province = 2132017270;
    public static final int address_label_province_optional = 2132017271;
    public static final int address_label_region_generic = 2132017272;
    public static final int address_label_region_generic_optional = 2132017273;
    public static final int address_label_state = 2132017274;
    public static final int address_label_state_optional = 2132017275;
    public static final int address_label_zip_code = 2132017276;
    public static final int address_label_zip_code_optional = 2132017277;
    public static final int address_label_zip_postal_code = 2132017278;
    public static final int address_label_zip_postal_code_optional = 2132017279;
    public static final int address_name_required = 2132017280;
    public static final int address_phone_number_required = 2132017282;
    public static final int address_postal_code_invalid = 2132017283;
    public static final int address_postcode_invalid = 2132017284;
    public static final int address_province_required = 2132017285;
    public static final int address_region_generic_required = 2132017286;
    public static final int address_required = 2132017287;
    public static final int address_shipping_address = 2132017288;
    public static final int address_state_required = 2132017289;
    public static final int address_zip_invalid = 2132017290;
    public static final int address_zip_postal_invalid = 2132017291;
    public static final int adult = 2132017292;
    /**
     * aiguilleur is 2132017296 and alarm_text is 2132017297. The next field, all, jumps to
     * 2132017321, leaving 23 numbers, 2132017298 to 2132017320, unheld here.
     */
    public static final int aiguilleur = 2132017296;
    public static final int alarm_text = 2132017297;
    public static final int all = 2132017321;
    public static final int androidx_startup = 2132017322;
    public static final int animal = 2132017323;
    public static final int anonymous = 2132017324;
    public static final int anonymous_card = 2132017325;
    public static final int app_name = 2132017326;
    public static final int appbar_scrolling_view_behavior = 2132017327;
    public static final int arrow_up_content_description = 2132017331;
    public static final int aucun_moyen_de_paiement = 2132017335;
    public static final int autonomous = 2132017337;
    public static final int bad_connection = 2132017338;
    public static final int bad_name_card = 2132017339;
    public static final int basket_add_other_fare = 2132017340;
    public static final int becs_mandate_acceptance = 2132017341;
    public static final int becs_widget_account_number = 2132017342;
    public static final int becs_widget_account_number_incomplete = 2132017343;
    public static final int becs_widget_account_number_required = 2132017344;
    public static final int becs_widget_bsb = 2132017345;
    public static final int becs_widget_bsb_incomplete = 2132017346;
    public static final int becs_widget_bsb_invalid = 2132017347;
    public static final int becs_widget_email = 2132017348;
    public static final int becs_widget_email_invalid = 2132017349;
    public static final int becs_widget_email_required = 2132017350;
    public static final int becs_widget_name = 2132017351;
    public static final int becs_widget_name_required = 2132017352;
    public static final int benign = 2132017353;
    public static final int beta = 2132017354;
    public static final int beta_description = 2132017355;
    public static final int beware = 2132017356;
    /**
     * blocked is 2132017372, and the field above, beware, is 2132017356. That leaves the 15
     * numbers 2132017357 to 2132017371 unheld by this class.
     */
    public static final int blocked = 2132017372;
    public static final int bonDeCaisse = 2132017373;
    public static final int bonDeReduction = 2132017374;
    public static final int book_with_googlepay_button_content_description = 2132017375;
    /**
     * bottom_sheet_behavior is 2132017408, while book_with_googlepay_button_content_description on
     * the line above is 2132017375. The 32 numbers from 2132017376 to 2132017407 belong to no
     * field here.
     */
    public static final int bottom_sheet_behavior = 2132017408;
    public static final int bottomsheet_action_collapse = 2132017409;
    public static final int bottomsheet_action_expand = 2132017410;
    public static final int bottomsheet_action_expand_halfway = 2132017411;
    public static final int bottomsheet_drag_handle_clicked = 2132017412;
    public static final int bottomsheet_drag_handle_content_description = 2132017413;
    public static final int breakdown = 2132017414;
    public static final int busInterurbain = 2132017418;
    public static final int busTrain = 2132017419;
    public static final int busTransportCompany = 2132017420;
    public static final int busUrbain = 2132017421;
    public static final int button_confirm_activation = 2132017423;
    public static final int buy_transit_fare_load_fare_error_message = 2132017426;
    public static final int buy_transit_fare_load_fare_error_title = 2132017427;
    public static final int buy_transit_fare_title = 2132017428;
    public static final int buy_with_googlepay_button_content_description = 2132017429;
    public static final int call_notification_answer_action = 2132017431;
    public static final int call_notification_answer_video_action = 2132017432;
    public static final int call_notification_decline_action = 2132017433;
    public static final int call_notification_hang_up_action = 2132017434;
    public static final int call_notification_incoming_text = 2132017435;
    public static final int call_notification_ongoing_text = 2132017436;
    public static final int call_notification_screening_text = 2132017437;
    public static final int cancelled = 2132017438;
    public static final int card_added = 2132017440;
    public static final int card_ending_in = 2132017443;
    /**
     * This field and the next three are blank finals that the static block sets to 2132017445,
     * 2132017446, 2132017447 and 2132017448. card_ending_in above is 2132017443, so 2132017444 is
     * unheld. The run then continues with the constant 2132017449 on the
     * card_info_info_status_content_description line.
     */
    public static final int card_info_cpo_content_description;
    public static final int card_info_cpt_content_description;
    public static final int card_info_expiration_date;
    public static final int card_info_expiration_date_content_description;
    /**
     * A constant expression sitting inside a run of blank finals. Its value 2132017449 is one
     * above card_info_expiration_date_content_description (2132017448, set in the static block)
     * and one below card_info_is_purchasable_message_content (2132017450, also set there). Callers
     * may use this one as a case label, but not its neighbors.
     */
    public static final int card_info_info_status_content_description = 2132017449;
    /**
     * Assigned 2132017450 and 2132017451 in the static block. card_info_number_card_description
     * below is the constant 2132017454, so 2132017452 and 2132017453 are held by no field here.
     */
    public static final int card_info_is_purchasable_message_content;
    public static final int card_info_is_purchasable_message_title;
    /**
     * A constant expression of 2132017454. It sits between the blank final
     * card_info_is_purchasable_message_title (2132017451) and the blank final
     * card_info_popup_title (2132017455). Changing this number requires recompiling every class
     * that uses it. Changing a neighbor only needs this class rebuilt, since the neighbor is read
     * at run time.
     */
    public static final int card_info_number_card_description = 2132017454;
    /**
     * This and the following blank finals through card_instruction_header are set in the static
     * block to 2132017455 up to 2132017473, one number each with no gaps. That makes 19 fields
     * over 19 numbers.
     */
    public static final int card_info_popup_title;
    public static final int card_info_profile_all_ab;
    public static final int card_info_profile_all_abc;
    public static final int card_info_profile_all_abcd;
    public static final int card_info_profile_content_description;
    public static final int card_info_profile_outside;
    public static final int card_info_profile_standard;
    public static final int card_info_read_another_card;
    public static final int card_info_serial_number_content_description;
    public static final int card_info_status_content_description;
    public static final int card_info_status_deactivated;
    public static final int card_info_status_deactivated_message_content;
    public static final int card_info_status_deactivated_message_title;
    public static final int card_info_status_expired;
    public static final int card_info_status_expired_message_content;
    public static final int card_info_status_expired_message_title;
    public static final int card_info_status_not_registered;
    public static final int card_info_status_registered;
    public static final int card_instruction_header;
    /**
     * The constant 2132017474 sits between card_instruction_header (2132017473) and
     * card_status_expired (2132017475), both set in the static block. It is the only value in this
     * stretch that is fixed on its declaration.
     */
    public static final int card_number_hint = 2132017474;
    /**
     * The static block sets this run of blank finals to 2132017475 through 2132017486, twelve
     * consecutive numbers ending at card_transit_fare_status_content_description. The constant
     * card_transit_fare_title_content_description then takes 2132017487.
     */
    public static final int card_status_expired;
    public static final int card_status_invalidated;
    public static final int card_status_not_registered;
    public static final int card_status_registered;
    public static final int card_status_registered_card_link;
    public static final int card_tickets_empty;
    public static final int card_transit_fare_acronym_content_description;
    public static final int card_transit_fare_info_title;
    public static final int card_transit_fare_remaining_trip_content_description;
    public static final int card_transit_fare_remaining_trip_label_text;
    public static final int card_transit_fare_renew_text;
    public static final int card_transit_fare_status_content_description;
    public static final int card_transit_fare_title_content_description = 2132017487;
    /**
     * The eight card_type fields are blank finals assigned 2132017488 to 2132017495 in the static
     * block. carteDePaiement follows as a constant 2132017496, so the sequence from 2132017474 to
     * 2132017496 has no gaps but switches between the two forms three times.
     */
    public static final int card_type_americanexpress;
    public static final int card_type_debit;
    public static final int card_type_diners_card;
    public static final int card_type_jcb;
    public static final int card_type_mastercard;
    public static final int card_type_novus_discover;
    public static final int card_type_sears;
    public static final int card_type_visa;
    public static final int carteDePaiement = 2132017496;
    public static final int character_counter_content_description = 2132017498;
    public static final int character_counter_overflowed_content_description = 2132017499;
    public static final int character_counter_pattern = 2132017500;
    public static final int checkout_with_googlepay_button_content_description = 2132017501;
    public static final int checkpointInspection = 2132017502;
    public static final int cheque = 2132017503;
    public static final int chequeMobilite = 2132017504;
    public static final int chequeVacance = 2132017505;
    public static final int child = 2132017506;
    public static final int choose_fare_transit_buy_button = 2132017507;
    /**
     * The static block sets these three to 2132017508, 2132017509 and 2132017510. They fit exactly
     * between choose_fare_transit_buy_button (2132017507) and choosse_transit_fare_agency_message
     * (2132017511), keeping that stretch gap-free.
     */
    public static final int choose_transit_fare_load_fare_error_message;
    public static final int choose_transit_fare_load_fare_error_title;
    public static final int choose_transit_fare_title;
    public static final int choosse_transit_fare_agency_message = 2132017511;
    public static final int choosse_transit_fare_agency_non_refundable = 2132017512;
    public static final int circular = 2132017515;
    public static final int clear_text_end_icon_content_description = 2132017516;
    public static final int close = 2132017517;
    public static final int close_drawer = 2132017518;
    public static final int close_sheet = 2132017519;
    public static final int codage_error = 2132017520;
    public static final int common_google_play_services_enable_button = 2132017524;
    public static final int common_google_play_services_enable_text = 2132017525;
    public static final int common_google_play_services_enable_title = 2132017526;
    public static final int common_google_play_services_install_button = 2132017527;
    public static final int common_google_play_services_install_text = 2132017528;
    public static final int common_google_play_services_install_title = 2132017529;
    public static final int common_google_play_services_notification_channel_name = 2132017530;
    public static final int common_google_play_services_notification_ticker = 2132017531;
    public static final int common_google_play_services_unknown_issue = 2132017532;
    public static final int common_google_play_services_unsupported_text = 2132017533;
    public static final int common_google_play_services_update_button = 2132017534;
    public static final int common_google_play_services_update_text = 2132017535;
    public static final int common_google_play_services_update_title = 2132017536;
    public static final int common_google_play_services_updating_text = 2132017537;
    public static final int common_google_play_services_wear_update_text = 2132017538;
    public static final int common_open_on_phone = 2132017539;
    public static final int common_signin_button_text = 2132017540;
    public static final int common_signin_button_text_long = 2132017541;
    /**
     * commuter is 2132017693, while common_signin_button_text_long above is 2132017541. The 151
     * numbers from 2132017542 to 2132017692 are held by no field in this class, the widest gap
     * between neighboring lines here.
     */
    public static final int commuter = 2132017693;
    public static final int completed_and_and_be_removed = 2132017694;
    public static final int completed_and_and_cant_be_removed = 2132017695;
    public static final int contact_agency = 2132017702;
    /**
     * Assigned 2132017763 in the static block. contact_agency above is 2132017702 and
     * contest_action below is 2132017783, so this field stands alone in a wide span: 60 numbers
     * are unheld before it and 19 after it.
     */
    public static final int content_desc_button_back;
    public static final int contest_action = 2132017783;
    public static final int contest_param_language = 2132017784;
    public static final int contest_summary = 2132017785;
    public static final int contest_title = 2132017786;
    public static final int contest_url = 2132017787;
    public static final int contracts_for_which_date_has_priority = 2132017788;
    public static final int copy_toast_msg = 2132017789;
    /**
     * The static block sets these three to 2132017790, 2132017791 and 2132017792, right after
     * copy_toast_msg at 2132017789. current_step_content_description then jumps to 2132017796, so
     * 2132017793 to 2132017795 are unheld.
     */
    public static final int create_account_confirm_button;
    public static final int create_account_message;
    public static final int create_account_title;
    public static final int current_step_content_description = 2132017796;
    public static final int cvc_amex_hint = 2132017797;
    public static final int cvc_multiline_helper = 2132017798;
    public static final int cvc_multiline_helper_amex = 2132017799;
    public static final int cvc_number_hint = 2132017800;
    public static final int data_group_anonymous_flag = 2132017801;
    public static final int data_group_encrypted_flag = 2132017802;
    public static final int date_day_short_month_year = 2132017812;
    public static final int debitPME = 2132017813;
    public static final int default_error_message = 2132017821;
    public static final int default_popup_window_title = 2132017823;
    public static final int deletable = 2132017825;
    public static final int delete_payment_method = 2132017841;
    public static final int delete_payment_method_prompt_title = 2132017842;
    public static final int dest_title = 2132017854;
    public static final int disabled = 2132017862;
    public static final int disabledHearingImpaired = 2132017863;
    public static final int disabledNotfurtherspecified = 2132017864;
    public static final int disabledVisuallyImpaired = 2132017865;
    /**
     * Blank finals set to 2132017867, 2132017868 and 2132017869 in the static block.
     * disabledVisuallyImpaired above is 2132017865, leaving 2132017866 unheld.
     * donate_with_googlepay_button_content_description below is 2132017872, leaving 2132017870 and
     * 2132017871 unheld.
     */
    public static final int display_card_buy_another_fare;
    public static final int display_card_has_loaded_card;
    public static final int display_card_transit_fare_list_header;
    public static final int donate_with_googlepay_button_content_description = 2132017872;
    public static final int drop_off_only = 2132017874;
    public static final int dropdown_menu = 2132017875;
    public static final int dude_slow_down = 2132017876;
    public static final int editfav_add = 2132017880;
    public static final int editfav_add_prompt = 2132017881;
    public static final int editfav_delete = 2132017882;
    public static final int editfav_personnalize = 2132017883;
    public static final int editfav_personnalize_prompt = 2132017884;
    public static final int editfav_rename = 2132017885;
    public static final int editfav_rename_prompt = 2132017886;
    public static final int editfav_rename_title = 2132017887;
    public static final int empty_fare_transit_subtitle = 2132017889;
    public static final int empty_fare_transit_title = 2132017890;
    public static final int entry = 2132017894;
    public static final int error_a11y_label = 2132017895;
    public static final int error_icon_content_description = 2132017897;
    public static final int espece = 2132017899;
    public static final int exit = 2132017900;
    public static final int expiry_date_hint = 2132017901;
    public static final int expiry_label_short = 2132017902;
    public static final int exposed_dropdown_menu_content_description = 2132017903;
    public static final int fab_transformation_scrim_behavior = 2132017905;
    public static final int fab_transformation_sheet_behavior = 2132017906;
    public static final int fallback_menu_item_copy_link = 2132017907;
    public static final int fallback_menu_item_open_in_browser = 2132017908;
    public static final int fallback_menu_item_share_link = 2132017909;
    public static final int farDistanceTransport = 2132017910;
    /**
     * The five fare_status fields are set to 2132017911 through 2132017915 in the static block,
     * continuing from farDistanceTransport at 2132017910. ferry then jumps to 2132017943, so 27
     * numbers from 2132017916 to 2132017942 are unheld here.
     */
    public static final int fare_status_deactivated;
    public static final int fare_status_empty;
    public static final int fare_status_expired;
    public static final int fare_status_not_yet_active;
    public static final int fare_status_valid;
    public static final int ferry = 2132017943;
    /**
     * These six blank finals take 2132017944 to 2132017949 in the static block, starting right
     * after ferry at 2132017943. first follows at 2132017951, so 2132017950 is held by no field
     * here.
     */
    public static final int filter_option_empty;
    public static final int filters_fare_selector_help_action_button;
    public static final int filters_fare_selector_help_action_button_content_description;
    public static final int filters_fare_selector_help_message;
    public static final int filters_fare_selector_help_title;
    public static final int filters_fare_selector_map_content_description;
    public static final int first = 2132017951;
    public static final int firstClass = 2132017952;
    public static final int fpx_bank_offline = 2132017991;
    public static final int free_entry = 2132018003;
    public static final int friday = 2132018008;
    public static final int from_history_header_template = 2132018009;
    /**
     * The static block sets general_conditions_url to 2132018012 and generic_button_activate to
     * 2132018013. from_history_header_template above is 2132018009, leaving 2132018010 and
     * 2132018011 unheld. generic_button_cancel below continues at 2132018014.
     */
    public static final int general_conditions_url;
    public static final int generic_button_activate;
    public static final int generic_button_cancel = 2132018014;
    public static final int generic_button_confirm = 2132018015;
    /**
     * Set to 2132018016 and 2132018017 in the static block, between the constants
     * generic_button_confirm (2132018015) and generic_confirm (2132018018). The fields from
     * 2132018012 to 2132018018 thus alternate between runtime-read and compiled-in values with no
     * missing numbers.
     */
    public static final int generic_cancel;
    public static final int generic_close;
    public static final int generic_confirm = 2132018018;
    /**
     * This run of four blank finals gets 2132018021 to 2132018024 from the static block.
     * generic_confirm above is 2132018018, so 2132018019 and 2132018020 are unheld.
     * generic_hint_card_owner_name below is 2132018026, so 2132018025 is unheld too.
     */
    public static final int generic_double_with_2_decimal;
    public static final int generic_error_abandon;
    public static final int generic_error_ok;
    public static final int generic_error_retry;
    public static final int generic_hint_card_owner_name = 2132018026;
    public static final int generic_hint_email = 2132018027;
    /**
     * Assigned 2132018028 in the static block, between generic_hint_email (2132018027) and
     * generic_invalid_card_info (2132018029), so this field occupies the single number between two
     * constant expressions.
     */
    public static final int generic_ic_info_content_description;
    public static final int generic_invalid_card_info = 2132018029;
    /**
     * The next five blank finals take 2132018030 to 2132018034. generic_success_ok and
     * generic_term_not_checked_error are then set to 2132018039 and 2132018040, so the numbers
     * 2132018035 to 2132018038 are unheld even though the lines are adjacent.
     */
    public static final int generic_invalid_email_format;
    public static final int generic_invalid_name_format;
    public static final int generic_money_description;
    public static final int generic_money_display;
    public static final int generic_no;
    public static final int generic_success_ok;
    public static final int generic_term_not_checked_error;
    public static final int generic_term_of_use = 2132018041;
    public static final int generic_total = 2132018042;
    /**
     * The static block sets these four to 2132018043, 2132018044, 2132018045 and 2132018046, after
     * generic_total at 2132018042. google_pay below is 2132018052, leaving 2132018047 to
     * 2132018051 unheld.
     */
    public static final int generic_try_again;
    public static final int generic_user_has_reached_limit_message;
    public static final int generic_user_has_reached_limit_title;
    public static final int generic_yes;
    public static final int google_pay = 2132018052;
    public static final int googlepay_button_content_description = 2132018054;
    public static final int gpay_logo_description = 2132018055;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018080;
    public static final int highSpeedTrain = 2132018081;
    public static final int history_header_precision = 2132018086;
    /**
     * Assigned 2132018087, the single number between history_header_precision (2132018086) and
     * home_label (2132018088).
     */
    public static final int history_title;
    public static final int home_label = 2132018088;
    public static final int icon_content_description = 2132018090;
    public static final int identified = 2132018091;
    public static final int in_progress = 2132018092;
    public static final int inconnu = 2132018093;
    public static final int indeterminate = 2132018094;
    public static final int industrialOwnedHaulage = 2132018095;
    public static final int information = 2132018096;
    public static final int interchange = 2132018098;
    public static final int interrupted = 2132018099;
    public static final int invalid = 2132018100;
    public static final int invalid_and_reimbursed = 2132018101;
    public static final int invalid_card_number = 2132018102;
    public static final int invalid_cvc = 2132018103;
    public static final int invalid_expiry_month = 2132018105;
    public static final int invalid_expiry_year = 2132018106;
    public static final int invalid_shipping_information = 2132018107;
    public static final int invalid_zip = 2132018108;
    /**
     * The static block sets these two to 2132018111 and 2132018112. invalid_zip above is
     * 2132018108, leaving 2132018109 and 2132018110 unheld, and item_transit_fare_validated_text
     * below continues at 2132018113.
     */
    public static final int item_payment_method_displayed_card_number;
    public static final int item_payment_method_displayed_expiry_date;
    public static final int item_transit_fare_validated_text = 2132018113;
    public static final int item_view_role_description = 2132018114;
    public static final int language_config = 2132018122;
    public static final int list_payment_empty = 2132018140;
    /**
     * Assigned 2132018141 in the static block. It sits between list_payment_empty at 2132018140
     * and list_payment_section_title at 2132018142. list_payment_title two lines down is likewise
     * a blank final, at 2132018143.
     */
    public static final int list_payment_not_select_error;
    public static final int list_payment_section_title = 2132018142;
    public static final int list_payment_title;
    public static final int list_transit_fare_buy_button = 2132018144;
    public static final int list_transit_fare_create_account_text = 2132018145;
    public static final int list_transit_fare_empty_subtitle = 2132018146;
    public static final int list_transit_fare_empty_title = 2132018147;
    public static final int list_transit_fare_item_validated_text = 2132018148;
    /**
     * These three take 2132018149, 2132018150 and 2132018151 in the static block, following
     * list_transit_fare_item_validated_text at 2132018148. list_transit_history_empty_subtitle
     * then holds 2132018152.
     */
    public static final int list_transit_fare_load_fare_error_message;
    public static final int list_transit_fare_load_fare_error_title;
    public static final int list_transit_fare_title;
    public static final int list_transit_history_empty_subtitle = 2132018152;
    /**
     * The four load_card_instruction fields are set to 2132018153 through 2132018156. With the
     * constants on both sides, the run from 2132018140 to 2132018157 has no unheld number.
     */
    public static final int load_card_instruction_alert;
    public static final int load_card_instruction_alert_content_description;
    public static final int load_card_instruction_button;
    public static final int load_card_instruction_title;
    public static final int loading_refused = 2132018157;
    public static final int localTransport = 2132018158;
    /**
     * m3_exceed_max_badge_text_suffix is 2132018172, and localTransport above is 2132018158, so
     * 2132018159 to 2132018171 are held by no field here.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132018172;
    public static final int m3_ref_typeface_brand_medium = 2132018173;
    public static final int m3_ref_typeface_brand_regular = 2132018174;
    public static final int m3_ref_typeface_plain_medium = 2132018175;
    public static final int m3_ref_typeface_plain_regular = 2132018176;
    public static final int m3_sys_motion_easing_emphasized = 2132018177;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018178;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018179;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018180;
    public static final int m3_sys_motion_easing_legacy = 2132018181;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018182;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018183;
    public static final int m3_sys_motion_easing_linear = 2132018184;
    public static final int m3_sys_motion_easing_standard = 2132018185;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018186;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018187;
    public static final int m3c_bottom_sheet_collapse_description = 2132018188;
    public static final int m3c_bottom_sheet_dismiss_description = 2132018189;
    public static final int m3c_bottom_sheet_drag_handle_description = 2132018190;
    public static final int m3c_bottom_sheet_expand_description = 2132018191;
    public static final int m3c_bottom_sheet_pane_title = 2132018192;
    public static final int m3c_date_input_headline = 2132018193;
    public static final int m3c_date_input_headline_description = 2132018194;
    public static final int m3c_date_input_invalid_for_pattern = 2132018195;
    public static final int m3c_date_input_invalid_not_allowed = 2132018196;
    public static final int m3c_date_input_invalid_year_range = 2132018197;
    public static final int m3c_date_input_label = 2132018198;
    public static final int m3c_date_input_no_input_description = 2132018199;
    public static final int m3c_date_input_title = 2132018200;
    public static final int m3c_date_picker_headline = 2132018201;
    public static final int m3c_date_picker_headline_description = 2132018202;
    public static final int m3c_date_picker_navigate_to_year_description = 2132018203;
    public static final int m3c_date_picker_no_selection_description = 2132018204;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2132018205;
    public static final int m3c_date_picker_scroll_to_later_years = 2132018206;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2132018207;
    public static final int m3c_date_picker_switch_to_day_selection = 2132018208;
    public static final int m3c_date_picker_switch_to_input_mode = 2132018209;
    public static final int m3c_date_picker_switch_to_next_month = 2132018210;
    public static final int m3c_date_picker_switch_to_previous_month = 2132018211;
    public static final int m3c_date_picker_switch_to_year_selection = 2132018212;
    public static final int m3c_date_picker_title = 2132018213;
    public static final int m3c_date_picker_today_description = 2132018214;
    public static final int m3c_date_picker_year_picker_pane_title = 2132018215;
    public static final int m3c_date_range_input_invalid_range_input = 2132018216;
    public static final int m3c_date_range_input_title = 2132018217;
    public static final int m3c_date_range_picker_day_in_range = 2132018218;
    public static final int m3c_date_range_picker_end_headline = 2132018219;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2132018220;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018221;
    public static final int m3c_date_range_picker_start_headline = 2132018222;
    public static final int m3c_date_range_picker_title = 2132018223;
    public static final int m3c_dialog = 2132018224;
    public static final int m3c_dropdown_menu_collapsed = 2132018225;
    public static final int m3c_dropdown_menu_expanded = 2132018226;
    public static final int m3c_search_bar_search = 2132018227;
    public static final int m3c_snackbar_dismiss = 2132018228;
    public static final int m3c_suggestions_available = 2132018229;
    public static final int m3c_time_picker_am = 2132018230;
    public static final int m3c_time_picker_hour = 2132018231;
    public static final int m3c_time_picker_hour_24h_suffix = 2132018232;
    public static final int m3c_time_picker_hour_selection = 2132018233;
    public static final int m3c_time_picker_hour_suffix = 2132018234;
    public static final int m3c_time_picker_hour_text_field = 2132018235;
    public static final int m3c_time_picker_minute = 2132018236;
    public static final int m3c_time_picker_minute_selection = 2132018237;
    public static final int m3c_time_picker_minute_suffix = 2132018238;
    public static final int m3c_time_picker_minute_text_field = 2132018239;
    public static final int m3c_time_picker_period_toggle_description = 2132018240;
    public static final int m3c_time_picker_pm = 2132018241;
    public static final int m3c_tooltip_long_press_label = 2132018242;
    public static final int m3c_tooltip_pane_description = 2132018243;
    public static final int material_clock_display_divider = 2132018256;
    public static final int material_clock_toggle_content_description = 2132018257;
    public static final int material_hour_24h_suffix = 2132018258;
    public static final int material_hour_selection = 2132018259;
    public static final int material_hour_suffix = 2132018260;
    public static final int material_minute_selection = 2132018261;
    public static final int material_minute_suffix = 2132018262;
    public static final int material_motion_easing_accelerated = 2132018263;
    public static final int material_motion_easing_decelerated = 2132018264;
    public static final int material_motion_easing_emphasized = 2132018265;
    public static final int material_motion_easing_linear = 2132018266;
    public static final int material_motion_easing_standard = 2132018267;
    public static final int material_slider_range_end = 2132018268;
    public static final int material_slider_range_start = 2132018269;
    public static final int material_slider_value = 2132018270;
    public static final int material_timepicker_am = 2132018271;
    public static final int material_timepicker_clock_mode_description = 2132018272;
    public static final int material_timepicker_hour = 2132018273;
    public static final int material_timepicker_minute = 2132018274;
    public static final int material_timepicker_pm = 2132018275;
    public static final int material_timepicker_select_time = 2132018276;
    public static final int material_timepicker_text_input_mode_description = 2132018277;
    public static final int metro = 2132018317;
    public static final int military = 2132018318;
    public static final int mistake = 2132018320;
    public static final int monday = 2132018324;
    /**
     * Assigned 2132018325 in the static block. It sits between monday (2132018324) and
     * montantMensuel (2132018326), both constant expressions.
     */
    public static final int moneris_web_view_success_action;
    public static final int montantMensuel = 2132018326;
    public static final int montantMensuelAbo = 2132018327;
    public static final int month_monthName = 2132018328;
    public static final int mtrl_badge_numberless_content_description = 2132018330;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018331;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018332;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018333;
    public static final int mtrl_checkbox_button_icon_path_name = 2132018334;
    public static final int mtrl_checkbox_button_path_checked = 2132018335;
    public static final int mtrl_checkbox_button_path_group_name = 2132018336;
    public static final int mtrl_checkbox_button_path_name = 2132018337;
    public static final int mtrl_checkbox_button_path_unchecked = 2132018338;
    public static final int mtrl_checkbox_state_description_checked = 2132018339;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018340;
    public static final int mtrl_checkbox_state_description_unchecked = 2132018341;
    public static final int mtrl_chip_close_icon_content_description = 2132018342;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018343;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018344;
    public static final int mtrl_picker_a11y_next_month = 2132018345;
    public static final int mtrl_picker_a11y_prev_month = 2132018346;
    public static final int mtrl_picker_announce_current_range_selection = 2132018347;
    public static final int mtrl_picker_announce_current_selection = 2132018348;
    public static final int mtrl_picker_announce_current_selection_none = 2132018349;
    public static final int mtrl_picker_cancel = 2132018350;
    public static final int mtrl_picker_confirm = 2132018351;
    public static final int mtrl_picker_date_header_selected = 2132018352;
    public static final int mtrl_picker_date_header_title = 2132018353;
    public static final int mtrl_picker_date_header_unselected = 2132018354;
    public static final int mtrl_picker_day_of_week_column_header = 2132018355;
    public static final int mtrl_picker_end_date_description = 2132018356;
    public static final int mtrl_picker_invalid_format = 2132018357;
    public static final int mtrl_picker_invalid_format_example = 2132018358;
    public static final int mtrl_picker_invalid_format_use = 2132018359;
    public static final int mtrl_picker_invalid_range = 2132018360;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018361;
    public static final int mtrl_picker_navigate_to_year_description = 2132018362;
    public static final int mtrl_picker_out_of_range = 2132018363;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018364;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018365;
    public static final int mtrl_picker_range_header_selected = 2132018366;
    public static final int mtrl_picker_range_header_title = 2132018367;
    public static final int mtrl_picker_range_header_unselected = 2132018368;
    public static final int mtrl_picker_save = 2132018369;
    public static final int mtrl_picker_start_date_description = 2132018370;
    public static final int mtrl_picker_text_input_date_hint = 2132018371;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018372;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018373;
    public static final int mtrl_picker_text_input_day_abbr = 2132018374;
    public static final int mtrl_picker_text_input_month_abbr = 2132018375;
    public static final int mtrl_picker_text_input_year_abbr = 2132018376;
    public static final int mtrl_picker_today_description = 2132018377;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018378;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018379;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018380;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018381;
    public static final int mtrl_switch_thumb_group_name = 2132018382;
    public static final int mtrl_switch_thumb_path_checked = 2132018383;
    public static final int mtrl_switch_thumb_path_morphing = 2132018384;
    public static final int mtrl_switch_thumb_path_name = 2132018385;
    public static final int mtrl_switch_thumb_path_pressed = 2132018386;
    public static final int mtrl_switch_thumb_path_unchecked = 2132018387;
    public static final int mtrl_switch_track_decoration_path = 2132018388;
    public static final int mtrl_switch_track_path = 2132018389;
    public static final int mtrl_timepicker_cancel = 2132018390;
    public static final int mtrl_timepicker_confirm = 2132018391;
    public static final int multimodal = 2132018392;
    public static final int must_enter_name = 2132018393;
    public static final int native_body = 2132018397;
    public static final int native_headline = 2132018398;
    public static final int native_media_view = 2132018399;
    public static final int nav_app_bar_navigate_up_description = 2132018400;
    public static final int nav_app_bar_open_drawer_description = 2132018401;
    public static final int navigation_menu = 2132018402;
    public static final int never_validated = 2132018412;
    /**
     * The six nfc fields are blank finals set to 2132018418 up to 2132018423. never_validated
     * above is 2132018412, so 2132018413 to 2132018417 are unheld; the line below these six
     * continues at 2132018424.
     */
    public static final int nfc_dialog_disabled_error_message;
    public static final int nfc_dialog_disabled_error_title;
    public static final int nfc_offline_error_message;
    public static final int nfc_offline_error_title;
    public static final int nfc_unavailable_message;
    public static final int nfc_unavailable_title;
    public static final int no = 2132018424;
    public static final int no_contract = 2132018432;
    public static final int no_payment_methods = 2132018436;
    public static final int no_stop = 2132018439;
    public static final int nonSpecifie = 2132018440;
    /**
     * not_available is set to 2132018442 and not_available_full two lines down to 2132018444. Both
     * are blank finals interleaved with the constants nonSpecifie (2132018440),
     * not_available_for_validation (2132018443) and not_selected (2132018445). 2132018441 is held
     * by no field here.
     */
    public static final int not_available;
    public static final int not_available_for_validation = 2132018443;
    public static final int not_available_full;
    public static final int not_selected = 2132018445;
    /**
     * Set to 2132018453 and 2132018454 in the static block. not_selected above is 2132018445, so
     * 2132018446 to 2132018452 are unheld. notifications_permission_confirm below continues at
     * 2132018455.
     */
    public static final int notification_message_transit_fare_expired;
    public static final int notification_title_transit_fare_expired;
    public static final int notifications_permission_confirm = 2132018455;
    public static final int notifications_permission_decline = 2132018456;
    public static final int notifications_permission_title = 2132018457;
    public static final int object = 2132018459;
    public static final int off = 2132018461;
    public static final int offline_notification_text = 2132018462;
    public static final int offline_notification_title = 2132018463;
    public static final int offline_opt_in_confirm = 2132018464;
    public static final int offline_opt_in_confirmation = 2132018465;
    public static final int offline_opt_in_decline = 2132018466;
    public static final int offline_opt_in_message = 2132018467;
    public static final int offline_opt_in_title = 2132018468;
    public static final int oldAgePensioner = 2132018469;
    public static final int on = 2132018470;
    public static final int opus_basket_buy_another_fare = 2132018473;
    /**
     * The eight opus_basket and opus_order fields here are blank finals assigned 2132018474
     * through 2132018481. They follow opus_basket_buy_another_fare at 2132018473 and precede
     * order_with_googlepay_button_content_description at 2132018482.
     */
    public static final int opus_basket_confirm_order_button;
    public static final int opus_basket_order_header;
    public static final int opus_basket_order_item_quantity;
    public static final int opus_basket_order_item_quantity_add_content_description;
    public static final int opus_basket_order_item_quantity_content_description;
    public static final int opus_basket_order_item_quantity_remove_content_description;
    public static final int opus_basket_order_total;
    public static final int opus_order_confirm_go_back_dialog_title;
    public static final int order_with_googlepay_button_content_description = 2132018482;
    public static final int other = 2132018483;
    public static final int ovd1_decoded = 2132018484;
    public static final int parking = 2132018485;
    public static final int passEvenementiel = 2132018486;
    public static final int passFideliTER75KmInfAnnuelCalendaire = 2132018487;
    public static final int passFideliTER75KmSupAnnuelCalendaire = 2132018488;
    public static final int passFideliTERGVAnnuelCalendaire = 2132018489;
    public static final int passFideliTERGVhebdomadaireGlissant = 2132018490;
    public static final int passFideliTERGVmensuelCalendaire = 2132018491;
    public static final int passFideliTERhebdomadaireGlissant = 2132018492;
    public static final int passFideliTERmensuelCalendaire = 2132018493;
    public static final int passJourneeTER = 2132018494;
    public static final int passage = 2132018495;
    public static final int password_toggle_content_description = 2132018498;
    public static final int path_password_eye = 2132018500;
    public static final int path_password_eye_mask_strike_through = 2132018501;
    public static final int path_password_eye_mask_visible = 2132018502;
    public static final int path_password_strike_through = 2132018503;
    public static final int pay_transit_fare_add_other_card_title = 2132018504;
    /**
     * Four blank finals set to 2132018505, 2132018506, 2132018507 and 2132018508.
     * pay_transit_fare_add_other_card_title above is the constant 2132018504 and
     * pay_transit_fare_information_title below is the constant 2132018509.
     */
    public static final int pay_transit_fare_fragment_title;
    public static final int pay_transit_fare_generic_decline_payment_error_title;
    public static final int pay_transit_fare_generic_payment_error_message;
    public static final int pay_transit_fare_generic_payment_error_title;
    public static final int pay_transit_fare_information_title = 2132018509;
    /**
     * Set to 2132018510 and 2132018511. The same alternation continues for the next lines: the
     * constant 2132018512, blank finals at 2132018513 and 2132018514, the constant 2132018515,
     * then a blank final at 2132018516.
     */
    public static final int pay_transit_fare_load_fare_generic_error_message;
    public static final int pay_transit_fare_load_fare_generic_error_title;
    public static final int pay_transit_fare_pay_button = 2132018512;
    public static final int pay_transit_fare_payment_success_message;
    public static final int pay_transit_fare_payment_success_title;
    public static final int pay_transit_fare_save_payment_checkbox = 2132018515;
    public static final int pay_transit_fare_terme_and_condition_title;
    public static final int pay_transit_fare_your_purchase_title = 2132018517;
    public static final int pay_with_googlepay_button_content_description = 2132018518;
    /**
     * Assigned 2132018519 and 2132018520. The constant
     * payment_choice_accept_terms_content_description then holds 2132018521. The following 26
     * blank finals run from 2132018522 to 2132018547, one number each.
     */
    public static final int payement_choice_use_new_card_text;
    public static final int payment_choice_accept_terms_checkbox_content_description;
    public static final int payment_choice_accept_terms_content_description = 2132018521;
    public static final int payment_choice_accept_terms_error;
    public static final int payment_choice_accept_terms_first_part_label;
    public static final int payment_choice_accept_terms_general_conditions;
    public static final int payment_choice_accept_terms_general_conditions_action_content_description;
    public static final int payment_choice_accept_terms_politics;
    public static final int payment_choice_accept_terms_politics_action_content_description;
    public static final int payment_choice_accept_terms_second_part_label;
    public static final int payment_choice_card_delete_icon_content_description;
    public static final int payment_choice_card_expiration;
    public static final int payment_choice_card_expiration_content_description;
    public static final int payment_choice_confirm_delete_confirm;
    public static final int payment_choice_confirm_delete_dialog_title;
    public static final int payment_choice_credit_card_header;
    public static final int payment_choice_google_pay_header;
    public static final int payment_choice_header;
    public static final int payment_choice_last_digit_master_card;
    public static final int payment_choice_last_digit_master_card_content_description;
    public static final int payment_choice_last_digit_unknown;
    public static final int payment_choice_last_digit_unknown_content_description;
    public static final int payment_choice_last_digit_visa;
    public static final int payment_choice_last_digit_visa_content_description;
    public static final int payment_choice_pay_by_credit_card_button;
    public static final int payment_choice_payment_methods_header;
    public static final int payment_choice_replace_card_label;
    public static final int payment_choice_save_card_label;
    public static final int payment_choice_total_amount_label;
    /**
     * payment_method_add_new_card (2132018548) and payment_method_add_new_fpx (2132018549) are
     * constants between the payment_choice run, which ends at 2132018547, and the payment_receipt
     * run, which starts at 2132018550.
     */
    public static final int payment_method_add_new_card = 2132018548;
    public static final int payment_method_add_new_fpx = 2132018549;
    /**
     * These seven blank finals take 2132018550 to 2132018556. The constant
     * payment_receipt_load_error_button then holds 2132018557, and the next twelve blank finals
     * take 2132018558 to 2132018569 before paymentsheet_payment_method_item_card_number at
     * 2132018570.
     */
    public static final int payment_receipt_amount_approved_label;
    public static final int payment_receipt_amount_declined_label;
    public static final int payment_receipt_approved_next_step;
    public static final int payment_receipt_auth_code_label;
    public static final int payment_receipt_card_number_label;
    public static final int payment_receipt_declined_restart;
    public static final int payment_receipt_email_sent_label;
    public static final int payment_receipt_load_error_button = 2132018557;
    public static final int payment_receipt_load_error_message;
    public static final int payment_receipt_order_no_label;
    public static final int payment_receipt_payment_approved;
    public static final int payment_receipt_payment_declined;
    public static final int payment_receipt_payment_label;
    public static final int payment_receipt_payment_mode_label;
    public static final int payment_receipt_reference_no_label;
    public static final int payment_receipt_response_code_label;
    public static final int payment_receipt_transaction_approved;
    public static final int payment_receipt_transaction_declined;
    public static final int payment_receipt_transaction_type_label;
    public static final int payment_receipt_transaction_type_value;
    public static final int paymentsheet_payment_method_item_card_number = 2132018570;
    public static final int pending = 2132018571;
    public static final int personalised = 2132018574;
    public static final int personnalized_card = 2132018575;
    public static final int pickup_only = 2132018577;
    /**
     * pourcentage is 2132018613, and pickup_only above is 2132018577, so the 35 numbers from
     * 2132018578 to 2132018612 are held by no field here. pre_allocated below is 2132018615,
     * leaving 2132018614 unheld as well.
     */
    public static final int pourcentage = 2132018613;
    public static final int pre_allocated = 2132018615;
    public static final int premium = 2132018616;
    public static final int presenceDetected = 2132018617;
    public static final int price_free = 2132018618;
    public static final int priseEnChargeTotale = 2132018619;
    public static final int problem_card_add = 2132018620;
    public static final int problem_email_empty = 2132018621;
    public static final int problem_email_wrong_format = 2132018622;
    public static final int problem_first_name_empty = 2132018623;
    public static final int problem_name_empty = 2132018624;
    public static final int problem_password_empty = 2132018625;
    /**
     * These thirteen blank finals, product_info_title through profil_standard, are set to
     * 2132018626 up to 2132018638. problem_password_empty above is 2132018625. providerSpecific
     * below is 2132018641, so 2132018639 and 2132018640 are unheld.
     */
    public static final int product_info_title;
    public static final int product_list_buy_button;
    public static final int product_list_empty;
    public static final int product_list_header;
    public static final int product_tariff_discount;
    public static final int product_tariff_over_65;
    public static final int product_tariff_regular;
    public static final int product_tariff_student;
    public static final int profil_ab;
    public static final int profil_abc;
    public static final int profil_abcd;
    public static final int profil_out_of_territory;
    public static final int profil_standard;
    public static final int providerSpecific = 2132018641;
    public static final int punched = 2132018642;
    /**
     * Set to 2132018643 and 2132018644, between punched (2132018642) and range_end (2132018645),
     * both constant expressions.
     */
    public static final int purchasable_transit_fare_subtitle;
    public static final int purchasable_transit_fare_subtitle_description;
    public static final int range_end = 2132018645;
    public static final int range_start = 2132018646;
    /**
     * Set to 2132018647 and 2132018648, with the constant read_card_generic_error_message at
     * 2132018649 next. The blank finals from read_card_generic_error_title to
     * read_card_nfc_card_changed_error_title then cover 2132018650 through 2132018665.
     */
    public static final int read_card_generic_error_instruction_part_1;
    public static final int read_card_generic_error_instruction_part_2;
    public static final int read_card_generic_error_message = 2132018649;
    public static final int read_card_generic_error_title;
    public static final int read_card_instruction_description;
    public static final int read_card_instruction_help;
    public static final int read_card_instruction_help_content_description;
    public static final int read_card_instruction_message;
    public static final int read_card_instruction_opus;
    public static final int read_card_instruction_title;
    public static final int read_card_loading_started_message;
    public static final int read_card_loading_started_title;
    public static final int read_card_lost_connection_error_message;
    public static final int read_card_lost_connection_while_loading_error_title;
    public static final int read_card_lost_connection_while_reading_error_title;
    public static final int read_card_nfc_card_changed_error_instruction;
    public static final int read_card_nfc_card_changed_error_instruction_content_description;
    public static final int read_card_nfc_card_changed_error_message;
    public static final int read_card_nfc_card_changed_error_title;
    /**
     * These four nfc constants hold 2132018666 to 2132018669, in the middle of the read_card run.
     * The blank finals before them end at 2132018665 and those after them start at 2132018670.
     */
    public static final int read_card_nfc_no_connection_error_message = 2132018666;
    public static final int read_card_nfc_no_connection_error_title = 2132018667;
    public static final int read_card_nfc_unavailable_error_message = 2132018668;
    public static final int read_card_nfc_unavailable_error_title = 2132018669;
    /**
     * The remaining read_card and reading_error fields are blank finals set to 2132018670 through
     * 2132018683. refilling below is 2132018694, so 2132018684 to 2132018693 are unheld.
     */
    public static final int read_card_reading_started_message;
    public static final int read_card_reading_started_title;
    public static final int read_card_transaction_cancelled_message;
    public static final int read_card_transaction_cancelled_title;
    public static final int read_card_transaction_failed_error_instruction_part_1;
    public static final int read_card_transaction_failed_error_instruction_part_2;
    public static final int read_card_transaction_failed_error_message;
    public static final int read_card_transaction_failed_error_title;
    public static final int read_card_unknown_app_error_message;
    public static final int read_card_unknown_app_error_title;
    public static final int reading_error_after_loading_action;
    public static final int reading_error_after_loading_message;
    public static final int reading_error_after_loading_message_content_description;
    public static final int reading_error_after_loading_title;
    public static final int refilling = 2132018694;
    public static final int remove_transit_fare = 2132018696;
    public static final int removed = 2132018697;
    public static final int renew_your_damn_password = 2132018698;
    public static final int renewment_notification_sent = 2132018699;
    public static final int repair = 2132018700;
    public static final int resident = 2132018703;
    public static final int route_return = 2132018715;
    public static final int s1 = 2132018716;
    public static final int s2 = 2132018717;
    public static final int s3 = 2132018718;
    public static final int s4 = 2132018719;
    public static final int s5 = 2132018720;
    public static final int s6 = 2132018721;
    public static final int s7 = 2132018722;
    /**
     * The static block sets sale_conditions to 2132018723 and sale_terms_url to 2132018743.
     * saturday below is 2132018744, so these two adjacent lines leave the 19 numbers from
     * 2132018724 to 2132018742 unheld.
     */
    public static final int sale_conditions;
    public static final int sale_terms_url;
    public static final int saturday = 2132018744;
    public static final int schoolar = 2132018751;
    public static final int search_menu_title = 2132018760;
    public static final int searchbar_scrolling_view_behavior = 2132018761;
    public static final int searchview_clear_text_content_description = 2132018762;
    public static final int searchview_navigation_content_description = 2132018763;
    public static final int secondClass = 2132018764;
    public static final int secure_checkout = 2132018766;
    public static final int selected = 2132018769;
    public static final int side_sheet_accessibility_pane_title = 2132018781;
    public static final int side_sheet_behavior = 2132018782;
    public static final int single = 2132018783;
    public static final int staff = 2132018788;
    public static final int standard = 2132018789;
    public static final int status_bar_notification_info_overflow = 2132018790;
    public static final int status_ok = 2132018791;
    /**
     * The nine steps_header fields are blank finals set to 2132018792 through 2132018800.
     * status_ok above is 2132018791. stripe_3ds2_brand_amex below is 2132018812, so 2132018801 to
     * 2132018811 are unheld.
     */
    public static final int steps_header_fare_choice_title;
    public static final int steps_header_load_fare_title;
    public static final int steps_header_payment_title;
    public static final int steps_header_step_1_3;
    public static final int steps_header_step_1_3_content_description;
    public static final int steps_header_step_2_3;
    public static final int steps_header_step_2_3_content_description;
    public static final int steps_header_step_3_3;
    public static final int steps_header_step_3_3_content_description;
    public static final int stripe_3ds2_brand_amex = 2132018812;
    public static final int stripe_3ds2_brand_discover = 2132018813;
    public static final int stripe_3ds2_brand_mastercard = 2132018814;
    public static final int stripe_3ds2_brand_visa = 2132018815;
    public static final int stripe_3ds2_bzv_issuer_image_description = 2132018816;
    public static final int stripe_3ds2_bzv_payment_system_image_description = 2132018817;
    public static final int stripe_3ds2_czv_whitelist_no_label = 2132018818;
    public static final int stripe_3ds2_czv_whitelist_yes_label = 2132018819;
    public static final int stripe_3ds2_hzv_cancel_label = 2132018820;
    public static final int stripe_3ds2_hzv_header_label = 2132018821;
    public static final int stripe_3ds2_processing = 2132018822;
    public static final int stripe_expiration_date_allowlist = 2132018823;
    public static final int stripe_failure_reason_authentication = 2132018824;
    public static final int stripe_failure_reason_timed_out = 2132018825;
    public static final int stripe_paymentsheet_add_button_label = 2132018826;
    public static final int stripe_paymentsheet_add_payment_method_button = 2132018827;
    public static final int stripe_paymentsheet_add_payment_method_card_information = 2132018828;
    public static final int stripe_paymentsheet_add_payment_method_country_or_region = 2132018829;
    public static final int stripe_paymentsheet_add_payment_method_title = 2132018830;
    public static final int stripe_paymentsheet_back = 2132018831;
    public static final int stripe_paymentsheet_close = 2132018832;
    public static final int stripe_paymentsheet_pay_button_amount = 2132018833;
    public static final int stripe_paymentsheet_pay_button_processing = 2132018834;
    public static final int stripe_paymentsheet_pay_using = 2132018835;
    public static final int stripe_paymentsheet_save_this_card = 2132018836;
    public static final int student = 2132018837;
    public static final int subscribe_with_googlepay_button_content_description = 2132018838;
    public static final int sunday = 2132018847;
    public static final int suspended = 2132018848;
    public static final int suspended_contract = 2132018849;
    public static final int switch_role = 2132018850;
    public static final int tab = 2132018851;
    public static final int tariff_decoded = 2132018852;
    public static final int taxi = 2132018853;
    public static final int telepaiement = 2132018854;
    public static final int telereglement = 2132018855;
    public static final int template_percent = 2132018856;
    /**
     * Set to 2132018857, 2132018858, 2132018859 and 2132018861. template_percent above is
     * 2132018856, and thursday below is 2132018865. 2132018860 falls between the third and fourth
     * of these, and 2132018862 to 2132018864 fall before thursday; none of them is held here.
     */
    public static final int term_of_use_accept;
    public static final int term_of_use_close;
    public static final int term_of_use_title;
    public static final int terms_of_use;
    public static final int thursday = 2132018865;
    public static final int ticketDetailIntegre = 2132018866;
    public static final int ticketIntegreScolaire = 2132018867;
    public static final int tickets = 2132018868;
    public static final int title_add_a_card = 2132018872;
    public static final int title_add_an_address = 2132018873;
    public static final int title_bank_account = 2132018874;
    public static final int title_payment_method = 2132018875;
    public static final int title_select_shipping_method = 2132018876;
    public static final int toll = 2132018880;
    public static final int tooltip_description = 2132018881;
    public static final int tooltip_label = 2132018882;
    public static final int train = 2132018891;
    public static final int tramway = 2132018893;
    public static final int transaction_date_pattern = 2132018894;
    public static final int transit_fare_buy_button = 2132018896;
    /**
     * Set to 2132018897 and 2132018898 in the static block, between transit_fare_buy_button
     * (2132018896) and transit_fare_title (2132018899). transit_fare_title is a constant while
     * these two are read at run time.
     */
    public static final int transit_fare_load_fare_error_message;
    public static final int transit_fare_load_fare_error_title;
    public static final int transit_fare_title = 2132018899;
    public static final int transporteur = 2132018908;
    public static final int trip_validation_description = 2132018909;
    public static final int tuesday = 2132018910;
    public static final int tunnel = 2132018911;
    /**
     * The seven tutorial fields are not consecutive. The static block sets them to 2132018912,
     * 2132018924, 2132018928, 2132018929, 2132018930, 2132018931 and 2132018932. That leaves
     * 2132018913 to 2132018923 and 2132018925 to 2132018927 unheld, and type_no below jumps to
     * 2132018946.
     */
    public static final int tutorial_action_start;
    public static final int tutorial_dont_show_again_label;
    public static final int tutorial_instruction_add_fare;
    public static final int tutorial_instruction_choose_fare;
    public static final int tutorial_instruction_pay;
    public static final int tutorial_instruction_read_card;
    public static final int tutorial_instruction_title;
    public static final int type_no = 2132018946;
    public static final int type_yes = 2132018947;
    public static final int unemployed = 2132018948;
    public static final int unknown = 2132018949;
    public static final int urbanPrestaBoth = 2132018956;
    public static final int urbanPrestaDesti = 2132018957;
    public static final int urbanPrestaOrigin = 2132018958;
    public static final int url_unavailable = 2132018960;
    public static final int used_once = 2132018961;
    /**
     * Set to 2132018963, 2132018964 and 2132018965. used_once above is 2132018961, so 2132018962
     * is unheld. validate_trip_confirm_message below is the constant 2132018966.
     */
    public static final int valid_from_to;
    public static final int valid_until;
    public static final int validate_trip_confirm_confirm_button;
    public static final int validate_trip_confirm_message = 2132018966;
    /**
     * From here to validated_trips_title the fields alternate between forms with no gaps. These
     * three blank finals take 2132018967, 2132018968 and 2132018969. The constant
     * validate_trip_message holds 2132018970, then the blank final validate_trip_title holds
     * 2132018971.
     */
    public static final int validate_trip_confirm_title;
    public static final int validate_trip_error_message;
    public static final int validate_trip_error_title;
    public static final int validate_trip_message = 2132018970;
    public static final int validate_trip_title;
    public static final int validated = 2132018972;
    /**
     * Set to 2132018973 through 2132018976. The constant validated above holds 2132018972, and the
     * constants validated_trip_title_ticket and validated_trip_until_text below hold 2132018977
     * and 2132018978.
     */
    public static final int validated_retrieve_ticket_data_error_title;
    public static final int validated_trip_retrieve_ticket_data_error_message;
    public static final int validated_trip_status_expired;
    public static final int validated_trip_status_validated;
    public static final int validated_trip_title_ticket = 2132018977;
    public static final int validated_trip_until_text = 2132018978;
    /**
     * Assigned 2132018979, the last value set in the static block, between
     * validated_trip_until_text (2132018978) and validation (2132018980).
     */
    public static final int validated_trips_title;
    public static final int validation = 2132018980;
    public static final int view_in_googlepay_button_content_description = 2132018984;
    public static final int waiter = 2132018985;
    public static final int wallet_buy_button_place_holder = 2132018986;
    public static final int watermark_label_prefix = 2132018987;
    public static final int wednesday = 2132018988;
    public static final int wrong_credentials = 2132018997;
    public static final int wrong_date = 2132018998;
    public static final int wrong_email = 2132018999;
    public static final int wrong_name = 2132019000;
    public static final int wrong_password_correlation = 2132019001;
    public static final int wrong_phone = 2132019002;
    public static final int year_fullYear = 2132019003;
    public static final int yes = 2132019004;
    /**
     * The highest value in the class, 2132019005. Every value here is a literal within int range,
     * up to 2147483647. From 2132017161 to 2132019005 there are 1845 numbers and 935 fields, so
     * many numbers in that range are held by no field here.
     */
    public static final int zip_helper = 2132019005;

    static {
        // The static block runs once, when the class is initialized, and gives each of the 258
        // blank finals its single value. Java requires every blank static final to be definitely
        // assigned exactly once here. Leaving out any assignment, or repeating one, is a compile
        // error, so adding or removing a blank final means editing this block too. The constant
        // expressions are already set before this block runs.
        accessibility_ticket_number = 2132017209;
        add_payment_title = 2132017243;
        card_info_cpo_content_description = 2132017445;
        card_info_cpt_content_description = 2132017446;
        card_info_expiration_date = 2132017447;
        card_info_expiration_date_content_description = 2132017448;
        card_info_is_purchasable_message_content = 2132017450;
        card_info_is_purchasable_message_title = 2132017451;
        card_info_popup_title = 2132017455;
        card_info_profile_all_ab = 2132017456;
        card_info_profile_all_abc = 2132017457;
        card_info_profile_all_abcd = 2132017458;
        card_info_profile_content_description = 2132017459;
        card_info_profile_outside = 2132017460;
        card_info_profile_standard = 2132017461;
        card_info_read_another_card = 2132017462;
        card_info_serial_number_content_description = 2132017463;
        card_info_status_content_description = 2132017464;
        card_info_status_deactivated = 2132017465;
        card_info_status_deactivated_message_content = 2132017466;
        card_info_status_deactivated_message_title = 2132017467;
        card_info_status_expired = 2132017468;
        card_info_status_expired_message_content = 2132017469;
        card_info_status_expired_message_title = 2132017470;
        card_info_status_not_registered = 2132017471;
        card_info_status_registered = 2132017472;
        card_instruction_header = 2132017473;
        card_status_expired = 2132017475;
        card_status_invalidated = 2132017476;
        card_status_not_registered = 2132017477;
        card_status_registered = 2132017478;
        card_status_registered_card_link = 2132017479;
        card_tickets_empty = 2132017480;
        card_transit_fare_acronym_content_description = 2132017481;
        card_transit_fare_info_title = 2132017482;
        card_transit_fare_remaining_trip_content_description = 2132017483;
        card_transit_fare_remaining_trip_label_text = 2132017484;
        card_transit_fare_renew_text = 2132017485;
        card_transit_fare_status_content_description = 2132017486;
        card_type_americanexpress = 2132017488;
        card_type_debit = 2132017489;
        card_type_diners_card = 2132017490;
        card_type_jcb = 2132017491;
        card_type_mastercard = 2132017492;
        card_type_novus_discover = 2132017493;
        card_type_sears = 2132017494;
        card_type_visa = 2132017495;
        choose_transit_fare_load_fare_error_message = 2132017508;
        choose_transit_fare_load_fare_error_title = 2132017509;
        choose_transit_fare_title = 2132017510;
        content_desc_button_back = 2132017763;
        create_account_confirm_button = 2132017790;
        create_account_message = 2132017791;
        create_account_title = 2132017792;
        display_card_buy_another_fare = 2132017867;
        display_card_has_loaded_card = 2132017868;
        display_card_transit_fare_list_header = 2132017869;
        fare_status_deactivated = 2132017911;
        fare_status_empty = 2132017912;
        fare_status_expired = 2132017913;
        fare_status_not_yet_active = 2132017914;
        fare_status_valid = 2132017915;
        filter_option_empty = 2132017944;
        filters_fare_selector_help_action_button = 2132017945;
        filters_fare_selector_help_action_button_content_description = 2132017946;
        filters_fare_selector_help_message = 2132017947;
        filters_fare_selector_help_title = 2132017948;
        filters_fare_selector_map_content_description = 2132017949;
        general_conditions_url = 2132018012;
        generic_button_activate = 2132018013;
        generic_cancel = 2132018016;
        generic_close = 2132018017;
        generic_double_with_2_decimal = 2132018021;
        generic_error_abandon = 2132018022;
        generic_error_ok = 2132018023;
        generic_error_retry = 2132018024;
        generic_ic_info_content_description = 2132018028;
        generic_invalid_email_format = 2132018030;
        generic_invalid_name_format = 2132018031;
        generic_money_description = 2132018032;
        generic_money_display = 2132018033;
        generic_no = 2132018034;
        generic_success_ok = 2132018039;
        generic_term_not_checked_error = 2132018040;
        generic_try_again = 2132018043;
        generic_user_has_reached_limit_message = 2132018044;
        generic_user_has_reached_limit_title = 2132018045;
        generic_yes = 2132018046;
        history_title = 2132018087;
        item_payment_method_displayed_card_number = 2132018111;
        item_payment_method_displayed_expiry_date = 2132018112;
        list_payment_not_select_error = 2132018141;
        list_payment_title = 2132018143;
        list_transit_fare_load_fare_error_message = 2132018149;
        list_transit_fare_load_fare_error_title = 2132018150;
        list_transit_fare_title = 2132018151;
        load_card_instruction_alert = 2132018153;
        load_card_instruction_alert_content_description = 2132018154;
        load_card_instruction_button = 2132018155;
        load_card_instruction_title = 2132018156;
        moneris_web_view_success_action = 2132018325;
        nfc_dialog_disabled_error_message = 2132018418;
        nfc_dialog_disabled_error_title = 2132018419;
        nfc_offline_error_message = 2132018420;
        nfc_offline_error_title = 2132018421;
        nfc_unavailable_message = 2132018422;
        nfc_unavailable_title = 2132018423;
        not_available = 2132018442;
        not_available_full = 2132018444;
        notification_message_transit_fare_expired = 2132018453;
        notification_title_transit_fare_expired = 2132018454;
        opus_basket_confirm_order_button = 2132018474;
        opus_basket_order_header = 2132018475;
        opus_basket_order_item_quantity = 2132018476;
        opus_basket_order_item_quantity_add_content_description = 2132018477;
        opus_basket_order_item_quantity_content_description = 2132018478;
        opus_basket_order_item_quantity_remove_content_description = 2132018479;
        opus_basket_order_total = 2132018480;
        opus_order_confirm_go_back_dialog_title = 2132018481;
        pay_transit_fare_fragment_title = 2132018505;
        pay_transit_fare_generic_decline_payment_error_title = 2132018506;
        pay_transit_fare_generic_payment_error_message = 2132018507;
        pay_transit_fare_generic_payment_error_title = 2132018508;
        pay_transit_fare_load_fare_generic_error_message = 2132018510;
        pay_transit_fare_load_fare_generic_error_title = 2132018511;
        pay_transit_fare_payment_success_message = 2132018513;
        pay_transit_fare_payment_success_title = 2132018514;
        pay_transit_fare_terme_and_condition_title = 2132018516;
        payement_choice_use_new_card_text = 2132018519;
        payment_choice_accept_terms_checkbox_content_description = 2132018520;
        payment_choice_accept_terms_error = 2132018522;
        payment_choice_accept_terms_first_part_label = 2132018523;
        payment_choice_accept_terms_general_conditions = 2132018524;
        payment_choice_accept_terms_general_conditions_action_content_description = 2132018525;
        payment_choice_accept_terms_politics = 2132018526;
        payment_choice_accept_terms_politics_action_content_description = 2132018527;
        payment_choice_accept_terms_second_part_label = 2132018528;
        payment_choice_card_delete_icon_content_description = 2132018529;
        payment_choice_card_expiration = 2132018530;
        payment_choice_card_expiration_content_description = 2132018531;
        payment_choice_confirm_delete_confirm = 2132018532;
        payment_choice_confirm_delete_dialog_title = 2132018533;
        payment_choice_credit_card_header = 2132018534;
        payment_choice_google_pay_header = 2132018535;
        payment_choice_header = 2132018536;
        payment_choice_last_digit_master_card = 2132018537;
        payment_choice_last_digit_master_card_content_description = 2132018538;
        payment_choice_last_digit_unknown = 2132018539;
        payment_choice_last_digit_unknown_content_description = 2132018540;
        payment_choice_last_digit_visa = 2132018541;
        payment_choice_last_digit_visa_content_description = 2132018542;
        payment_choice_pay_by_credit_card_button = 2132018543;
        payment_choice_payment_methods_header = 2132018544;
        payment_choice_replace_card_label = 2132018545;
        payment_choice_save_card_label = 2132018546;
        payment_choice_total_amount_label = 2132018547;
        payment_receipt_amount_approved_label = 2132018550;
        payment_receipt_amount_declined_label = 2132018551;
        payment_receipt_approved_next_step = 2132018552;
        payment_receipt_auth_code_label = 2132018553;
        payment_receipt_card_number_label = 2132018554;
        payment_receipt_declined_restart = 2132018555;
        payment_receipt_email_sent_label = 2132018556;
        payment_receipt_load_error_message = 2132018558;
        payment_receipt_order_no_label = 2132018559;
        payment_receipt_payment_approved = 2132018560;
        payment_receipt_payment_declined = 2132018561;
        payment_receipt_payment_label = 2132018562;
        payment_receipt_payment_mode_label = 2132018563;
        payment_receipt_reference_no_label = 2132018564;
        payment_receipt_response_code_label = 2132018565;
        payment_receipt_transaction_approved = 2132018566;
        payment_receipt_transaction_declined = 2132018567;
        payment_receipt_transaction_type_label = 2132018568;
        payment_receipt_transaction_type_value = 2132018569;
        product_info_title = 2132018626;
        product_list_buy_button = 2132018627;
        product_list_empty = 2132018628;
        product_list_header = 2132018629;
        product_tariff_discount = 2132018630;
        product_tariff_over_65 = 2132018631;
        product_tariff_regular = 2132018632;
        product_tariff_student = 2132018633;
        profil_ab = 2132018634;
        profil_abc = 2132018635;
        profil_abcd = 2132018636;
        profil_out_of_territory = 2132018637;
        profil_standard = 2132018638;
        purchasable_transit_fare_subtitle = 2132018643;
        purchasable_transit_fare_subtitle_description = 2132018644;
        read_card_generic_error_instruction_part_1 = 2132018647;
        read_card_generic_error_instruction_part_2 = 2132018648;
        read_card_generic_error_title = 2132018650;
        read_card_instruction_description = 2132018651;
        read_card_instruction_help = 2132018652;
        read_card_instruction_help_content_description = 2132018653;
        read_card_instruction_message = 2132018654;
        read_card_instruction_opus = 2132018655;
        read_card_instruction_title = 2132018656;
        read_card_loading_started_message = 2132018657;
        read_card_loading_started_title = 2132018658;
        read_card_lost_connection_error_message = 2132018659;
        read_card_lost_connection_while_loading_error_title = 2132018660;
        read_card_lost_connection_while_reading_error_title = 2132018661;
        read_card_nfc_card_changed_error_instruction = 2132018662;
        read_card_nfc_card_changed_error_instruction_content_description = 2132018663;
        read_card_nfc_card_changed_error_message = 2132018664;
        read_card_nfc_card_changed_error_title = 2132018665;
        read_card_reading_started_message = 2132018670;
        read_card_reading_started_title = 2132018671;
        read_card_transaction_cancelled_message = 2132018672;
        read_card_transaction_cancelled_title = 2132018673;
        read_card_transaction_failed_error_instruction_part_1 = 2132018674;
        read_card_transaction_failed_error_instruction_part_2 = 2132018675;
        read_card_transaction_failed_error_message = 2132018676;
        read_card_transaction_failed_error_title = 2132018677;
        read_card_unknown_app_error_message = 2132018678;
        read_card_unknown_app_error_title = 2132018679;
        reading_error_after_loading_action = 2132018680;
        reading_error_after_loading_message = 2132018681;
        reading_error_after_loading_message_content_description = 2132018682;
        reading_error_after_loading_title = 2132018683;
        sale_conditions = 2132018723;
        sale_terms_url = 2132018743;
        steps_header_fare_choice_title = 2132018792;
        steps_header_load_fare_title = 2132018793;
        steps_header_payment_title = 2132018794;
        steps_header_step_1_3 = 2132018795;
        steps_header_step_1_3_content_description = 2132018796;
        steps_header_step_2_3 = 2132018797;
        steps_header_step_2_3_content_description = 2132018798;
        steps_header_step_3_3 = 2132018799;
        steps_header_step_3_3_content_description = 2132018800;
        term_of_use_accept = 2132018857;
        term_of_use_close = 2132018858;
        term_of_use_title = 2132018859;
        terms_of_use = 2132018861;
        transit_fare_load_fare_error_message = 2132018897;
        transit_fare_load_fare_error_title = 2132018898;
        tutorial_action_start = 2132018912;
        tutorial_dont_show_again_label = 2132018924;
        tutorial_instruction_add_fare = 2132018928;
        tutorial_instruction_choose_fare = 2132018929;
        tutorial_instruction_pay = 2132018930;
        tutorial_instruction_read_card = 2132018931;
        tutorial_instruction_title = 2132018932;
        valid_from_to = 2132018963;
        valid_until = 2132018964;
        validate_trip_confirm_confirm_button = 2132018965;
        validate_trip_confirm_title = 2132018967;
        validate_trip_error_message = 2132018968;
        validate_trip_error_title = 2132018969;
        validate_trip_title = 2132018971;
        validated_retrieve_ticket_data_error_title = 2132018973;
        validated_trip_retrieve_ticket_data_error_message = 2132018974;
        validated_trip_status_expired = 2132018975;
        validated_trip_status_validated = 2132018976;
        validated_trips_title = 2132018979;
    }

    /**
     * Private and empty, so outside code cannot create an instance. The class exists only for its
     * static fields, and nothing here creates an instance either.
     */
    private StringResources2() {}
}
