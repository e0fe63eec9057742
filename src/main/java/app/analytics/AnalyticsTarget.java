/*
 * Lists the analytics destinations by string key; the key for ALL joins the other two.
 */
package app.analytics;

public enum AnalyticsTarget {
  FIREBASE("firebase"),
  KEEN("keen"),
  ALL("firebase_keen");

  private final String key;

  AnalyticsTarget(String key) {
    this.key = key;
  }
}
