/*
 * Lists transport modes with their sent strings; METRO is sent as subway, and the others as their
 * lowercase names.
 */
package app.analytics;

public enum TransportMode {
  BUS("bus"),
  REM("rem"),
  TRAIN("train"),
  METRO("subway"),
  SHUTTLE("shuttle");

  private final String value;

  TransportMode(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
