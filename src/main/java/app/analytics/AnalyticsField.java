/*
 * Lists the top-level analytics event fields, each paired with the snake_case key string that
 * getKey returns.
 */
package app.analytics;

public enum AnalyticsField {
  USER_AGENT("user_agent"),
  EVENT_TYPE("event_type"),
  USER_ID("user_id"),
  SESSION_ID("session_id"),
  ;

  private final String key;

  AnalyticsField(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
