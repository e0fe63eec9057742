/*
 * Maps each error case to string resources for its message, title and close button, so an error
 * can be displayed from a single constant. Each constant passes its message; the title falls back
 * to the generic error title and the close button to the generic confirm text unless overridden.
 * The DisplayableError contract is delegated to a DisplayableErrorData built from the same three
 * resource ids.
 */
package quebec.artm.chrono.ui.error

import androidx.annotation.StringRes

import errordata.DisplayableErrorData

import errors.DisplayableError

import quebec.artm.chrono.R

/**
 * Every use raises a deprecation warning. message and title are declared as overriding constructor
 * properties, so reads of those two come straight from the constant, while any other
 * DisplayableError member is answered by the delegate. Each constant builds its delegate once,
 * when the enum class initializes.
 */
@Deprecated("All enum options should be move into ChronoAppError, for a single source of truth")
@Suppress("MagicNumber")
enum class ErrorData(
    @StringRes override val message: Int,
    @StringRes override val title: Int = R.string.generic_error_title,
    @StringRes val closeText: Int = R.string.generic_confirm_button,
) : DisplayableError by DisplayableErrorData(title, message, closeText) {
    /**
     * Bookmark failures differ only by message; all five keep the default title and confirm
     * button.
     */
    LIST_BOOKMARK(R.string.bookmark_list_message),
    DELETE_BOOKMARK(R.string.bookmark_delete_message),
    MOVE_BOOKMARK(R.string.bookmark_move_message),
    UPDATE_BOOKMARK(R.string.bookmark_update_message),
    CREATE_BOOKMARK(R.string.bookmark_create_message),
    /**
     * Booking failures for the bike service are split by cause, so each cause shows its own
     * message under the generic title.
     */
    BIXI_BOOKING_GENERIC_ERROR(R.string.bixi_generic_error),
    BIXI_BOOKING_STATION_NOT_AVAILABLE(R.string.bixi_station_not_available),
    BIXI_BOOKING_RENTAL_IN_PROGRESS(R.string.bixi_rental_in_progress),
    BIXI_BOOKING_SUBSCRIPTION_ERROR(R.string.bixi_subscription_error),
    BIXI_BOOKING_MISUSE_ERROR(R.string.bixi_misuse_error),
    BIXI_BOOKING_LOCATION_ERROR(R.string.bixi_location_error),
    /**
     * Sign-in failures for the same service form a separate set from the booking ones above.
     */
    BIXI_LOGIN_SIGNIN(R.string.bixi_error_sign_in),
    BIXI_LOGIN_ACCOUNT_LINKED(R.string.bixi_error_linked),
    BIXI_LOGIN_COMMUNICATION(R.string.bixi_error_communication),
    BIXI_LOGIN_UNKNOWN(R.string.bixi_error_unknown),
    FEED_LOADING_ERROR(R.string.feed_activity_loading_message_error),
    /**
     * Account creation and update failures, with one generic fallback for each of create and
     * update.
     */
    CHRONO_ACCOUNT_ALREADY_EXIST_ERROR(R.string.account_already_exists),
    CHRONO_ACCOUNT_EMAIL_FORMAT_ERROR(R.string.account_invalid_email),
    CHRONO_ACCOUNT_VALIDATION_ERROR(R.string.account_error_pending_for_validation),
    CHRONO_ACCOUNT_DELETED_ERROR(R.string.account_error_deleted),
    CHRONO_ACCOUNT_CREATE_GENERIC_ERROR(R.string.account_create_error_unknown),
    CHRONO_ACCOUNT_UPDATE_GENERIC_ERROR(R.string.account_update_error_unknown),
    CONNEXION_GENERIC_ERROR(R.string.generic_connection_error),
    PASSWORD_RECOVERY_GENERIC_ERROR(R.string.generic_password_recovery_error),
    INVALID_CODE_EXCEPTION(R.string.account_invalid_code),
    /**
     * Reuses the no-connectivity banner text as its dialog message.
     */
    UNKNOWN_HOST_EXCEPTION(R.string.no_connectivity_banner),
    PLANNER_NO_RESULT_ERROR(R.string.planner_no_results),
    PLANNER_DETAIL_ERROR(R.string.planner_detail_error),
    PLANNER_SAME_ORIGIN_DESTINATION_ERROR(R.string.planner_origin_destination_error),
    NOTIFICATION_SETTING_ERROR(R.string.planner_no_results),
    /**
     * Alert failures: add, delete, a generic fallback, and a validation case for missing days.
     */
    ALERT_ADD_ERROR(R.string.alert_generic_add_error),
    ALERT_DELETE_ERROR(R.string.alert_generic_delete_error),
    ALERT_GENERIC_ERROR(R.string.alert_generic_error),
    ALERT_MISSING_DATE_ERROR(R.string.create_alert_missing_days),
    FAVORITE_REMOVE_ERROR(R.string.favorite_delete_confirmation_error),
    FAVORITE_ADD_ERROR(R.string.favorite_add_confirmation_error),
    TRAFFIC_INFO_ICON_ERROR(R.string.traffic_info_icon_error),
    /**
     * Database failures are split by what could not be found (trip, stop, route, agency), with a
     * generic catch-all beside them.
     */
    DATABASE_CALL_ERROR(R.string.database_error),
    DATABASE_CALL_MISSING_TRIP_ERROR(R.string.database_trip_error),
    DATABASE_CALL_GENERIC_ERROR(R.string.database_generic_error),
    DATABASE_CALL_MISSING_STOP_ERROR(R.string.database_stop_error),
    DATABASE_CALL_MISSING_ROUTE_ERROR(R.string.database_route_error),
    DATABASE_CALL_MISSING_AGENCY_ERROR(R.string.database_agency_error),
    /**
     * Login failures distinguish bad credentials, an inactive user and a deleted user from a
     * generic fallback.
     */
    LOGIN_WRONG_EMAIL_PASSWORD_COMBINATION_ERROR(R.string.login_wrong_email_password_combination),
    LOGIN_USER_NOT_ACTIVATED_ERROR(R.string.login_user_not_activated),
    LOGIN_USER_DELETED_ERROR(R.string.login_user_deleted),
    LOGIN_GENERIC_ERROR(R.string.login_generic_error),
    SALE_POINT_GET_SALE_POINT(R.string.sale_point_get_sale_point),
    ADDRESS_ON_MAP_COULD_NOT_RETRIEVED_ADDRESS(R.string.address_on_map_could_not_retreived_address_error),
    /**
     * The only constant that overrides a default: its button uses the generic OK text. closeText
     * is passed by name because title sits between message and closeText and keeps its default.
     */
    CONTACT_US_NO_CONTACT_INFORMATION(R.string.contact_us_no_contact_information, closeText = R.string.generic_error_ok),
    DELETE_ACCOUNT_GENERIC_ERROR(R.string.delete_account_generic_error),
    CARD_GO_TO_SCHEDULE_GENERIC_ERROR(R.string.card_go_to_schedule_generic_error),
    FLEX_DETAIL_LOADING_ERROR(R.string.flex_detail_loading_error),
    /**
     * Entries from here down cover connection, booking, vehicle, station and unlock or finish
     * flows of the same provider, all with default title and button.
     */
    MELTARIO_CONNECTION_ERROR(R.string.meltario_connection_error),
    MELTARIO_LOGOUT_ERROR(R.string.meltario_logout_error),
    MELTARIO_FLEX_BOOKING_ERROR(R.string.meltario_generic_booking_error),
    MELTARIO_FLEX_CANCEL_ERROR(R.string.meltario_generic_cancel_error),
    MELTARIO_FLEX_NEARBY_LOADING_ERROR(R.string.meltario_flex_nearby_loading_error),
    FLEX_ALWAYS_ACTIVATE_NOTIF_ERROR(R.string.flex_always_activate_notif_error),
    FLEX_ACTIVATE_NOTIF_ERROR(R.string.flex_activate_notif_error),
    FLEX_ALL_NOTIF_ERROR(R.string.flex_all_activate_notif_error),
    CALL_MELTARIO_ERROR(R.string.call_meltario_error_error),
    MELTARIO_FIELD_VALUES_ERROR(R.string.meltario_field_input_error),
    MELTARIO_FIELD_VALUES_EXCEED_MAX_BOOKING_ERROR(R.string.meltario_field_input_max_booking_error),
    MELTARIO_FIELD_VALUES_BELOW_MINIMUM_BOOKING_ERROR(R.string.meltario_field_input_min_booking_error),
    MELTARIO_VEHICLE_DETAIL_LOADING_ERROR(R.string.meltario_vehicle_detail_loading_error),
    MELTARIO_BOOKINGS_LOADING_ERROR(R.string.meltario_bookings_loading_error),
    MELTARIO_BOOKING_LOADING_ERROR(R.string.meltario_booking_loading_error),
    MELTARIO_STATION_GENERIC_BOOKING_ERROR(R.string.meltario_station_generic_booking_error),
    MELTARIO_STATION_BOOKING_CANCEL_ERROR(R.string.meltario_booking_cancel_error),
    MELTARIO_STATION_BOOKING_FINISH_ERROR(R.string.meltario_booking_finish_error),
    MELTARIO_STATION_BOOKING_UPDATE_ERROR(R.string.meltario_booking_update_error),
    MELTARIO_STATION_BOOKING_UPDATE_FIELDS_ERROR(R.string.meltario_booking_update_fields_error),
    MELTARIO_STATION_AVAILABLE_CAR_ACCESSORY_GENERIC_ERROR(R.string.meltario_station_available_car_accessory_generic_error),
    MELTARIO_STATION_LOAD_AVAILABLE_VEHICLE(R.string.meltario_station_load_available_vehicle_generic_error),
    MELTARIO_FLEX_UNLOCK_ERROR(R.string.meltario_flex_unlock_generic_error),
    MELTARIO_FLEX_FINISH_ERROR(R.string.meltario_flex_finish_generic_error),
    /**
     * Last constant; the trailing comma lets new entries be appended without touching this line.
     */
    CONTACT_OPERATOR_GENERIC_ERROR(R.string.contact_operator_generic_error),
}
