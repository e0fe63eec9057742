/*
 * Keys whose labels differ from their constant names; for example, AGENCY_NAME's getLabel returns
 * Organisation.
 */
package app.meltario;

public enum ExtraKey {
    AGENCY_NAME("Organisation"),
    ROUTE_ID("RouteId"),
    URL("URL");

    private final String value;

    private ExtraKey(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }
}
