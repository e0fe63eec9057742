package app.meltario.station;

public abstract class NoArgsDirections {

    // The int argument is ignored.
    public NoArgsDirections(int marker) {
        this();
    }

    /**
     * The Kotlin directions (GoToPlanner, GoToGetAvailableVehicles...) call this one.
     */
    public NoArgsDirections() {
    }

}
