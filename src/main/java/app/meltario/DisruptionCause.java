/*
 * Disruption causes, each holding a string equal to its constant name, which getValue returns. For
 * example, STRIKE gives "STRIKE" and POLICE_ACTIVITY gives "POLICE_ACTIVITY".
 */
package app.meltario;

public enum DisruptionCause {
    TECHNICAL_PROBLEM("TECHNICAL_PROBLEM"),
    MAINTENANCE("MAINTENANCE"),
    ACCIDENT("ACCIDENT"),
    WEATHER("WEATHER"),
    CONSTRUCTION("CONSTRUCTION"),
    POLICE_ACTIVITY("POLICE_ACTIVITY"),
    MEDICAL_EMERGENCY("MEDICAL_EMERGENCY"),
    STRIKE("STRIKE");

    private final String value;

    private DisruptionCause(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
