/*
 * Names the parameter keys attached to analytics events; each constant holds the exact string sent
 * with the event, which getValue returns.
 */
package app.analytics;

public enum AnalyticParameterKey {
  STATION_ID("station_id"),
  /**
   * Sends the same string as STATION_ID, so the two cannot be told apart by key alone.
   */
  MISSING_DATA_ID("station_id"),
  STATION_CODE("station_code"),
  AGENCY_CODE("agency_code"),
  ROUTE_SHORT_NAME("route_short_name"),
  ROUTE_ID("route_id"),
  DIRECTION_NAME("direction_name"),
  DIRECTION_ID("direction_id"),
  STOP_CODE("stop_code"),
  STOP_DEPARTURE("stop_departure"),
  STOP_ID("stop_id"),
  TRIP_ID("trip_id"),
  HAS_DATA("has_data"),
  CONTENT_TYPE("content_type"),
  ITEM_NAME("item_name"),
  ITEM_ID("item_id"),
  DETAILS("details"),
  SOURCE("source"),
  TYPE("type"),
  STATE("state"),
  DESTINATION("destination"),
  SCREENS_LIST("screens_list"),
  STATUS("status"),
  ACCESS("access"),
  FAILURE_DESCRIPTION("failure_description"),
  TITLE_NAME("title_name"),
  TITLE_AGENCY("title_agency"),
  VIEWS("views"),
  /**
   * The sent string does not follow the constant name: ORIGIN goes out as depart.
   */
  ORIGIN("depart"),
  THEME("theme"),
  MESSAGE_ID("message_id"),
  CARD_ID("card_id"),
  REQUEST_ID("request_id"),
  RECEPTION_DELAY("reception_delay"),
  SUCCESS_DELAY("success_delay"),
  TIMESTAMP("timestamps"),
  /**
   * From here on the key strings are camelCase rather than snake_case.
   */
  SCREEN_ID("screenId"),
  SCREEN_CLASS("screenClass"),
  ICON_NAME("iconName"),
  NFC_ERROR_TYPE("errorType")
  ;

  private final String value;

  AnalyticParameterKey(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
