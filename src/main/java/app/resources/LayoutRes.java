/*
 * Public int constants that repeat the ids of the ticketing layouts from the generated R class, so
 * code can reach them through this one class.
 */
package app.resources;

import quebec.artm.chrono.R;

/**
 * Layout ids of the ticketing screens (the ticketing DataBinderMapperImpl switches on them).
 */
public final class LayoutRes {
    /**
     * Each value is a resource id that the Android build assigns and that may change between
     * builds. Compare it with layout ids at runtime only, and never store it.
     */
    public static final int activity_transit_fare_main = R.layout.activity_transit_fare_main;
    public static final int fragment_add_payment = R.layout.fragment_add_payment;
    public static final int fragment_choose_transit_fare = R.layout.fragment_choose_transit_fare;
    public static final int fragment_create_payment_method = R.layout.fragment_create_payment_method;
    public static final int fragment_credit_card_web_view = R.layout.fragment_credit_card_web_view;
    public static final int fragment_display_card = R.layout.fragment_display_card;
    public static final int fragment_list_history = R.layout.fragment_list_history;
    public static final int fragment_list_payment = R.layout.fragment_list_payment;
    public static final int fragment_list_transit_fare = R.layout.fragment_list_transit_fare;
    public static final int fragment_load_card_instruction = R.layout.fragment_load_card_instruction;
    public static final int fragment_opus_basket = R.layout.fragment_opus_basket;
    public static final int fragment_pay_transit_fare = R.layout.fragment_pay_transit_fare;
    public static final int fragment_payment_choice = R.layout.fragment_payment_choice;
    public static final int fragment_payment_receipt = R.layout.fragment_payment_receipt;
    public static final int fragment_product_list = R.layout.fragment_product_list;
    public static final int fragment_read_card = R.layout.fragment_read_card;
    public static final int fragment_read_card_instruction = R.layout.fragment_read_card_instruction;
    public static final int fragment_tutorial = R.layout.fragment_tutorial;
    public static final int fragment_validate_trip = R.layout.fragment_validate_trip;
    public static final int fragment_validated_trips = R.layout.fragment_validated_trips;
    /**
     * Each field is named exactly like the R.layout entry it copies. A renamed or removed layout
     * file must be changed here too, or this class stops compiling.
     */
    public static final int item_card_transit_fare = R.layout.item_card_transit_fare;
    public static final int item_choose_purchasable_transit_fare = R.layout.item_choose_purchasable_transit_fare;
    public static final int item_history_button = R.layout.item_history_button;
    public static final int item_history_content = R.layout.item_history_content;
    public static final int item_history_header = R.layout.item_history_header;
    public static final int item_pay_purchasable_transit_fare = R.layout.item_pay_purchasable_transit_fare;
    public static final int item_payment_method = R.layout.item_payment_method;
    public static final int item_total_amount = R.layout.item_total_amount;
    public static final int item_transit_fare = R.layout.item_transit_fare;
    public static final int layout_custom_dialog = R.layout.layout_custom_dialog;
    public static final int layout_empty_card_transit_fare = R.layout.layout_empty_card_transit_fare;
    public static final int layout_list_history_empty = R.layout.layout_list_history_empty;
    public static final int layout_list_transit_fare_empty = R.layout.layout_list_transit_fare_empty;
    public static final int layout_purchasable_transit_fare_to_pay = R.layout.layout_purchasable_transit_fare_to_pay;
    /**
     * A new layout is only reachable through this class once it gets its own line here.
     */
    public static final int pay_with_googlepay_button_no_shadow = R.layout.pay_with_googlepay_button_no_shadow;

    /**
     * The private constructor keeps the class from being instantiated, so its static fields are
     * used directly.
     */
    private LayoutRes() {
    }
}
