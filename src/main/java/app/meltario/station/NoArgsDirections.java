package app.meltario.station;

public abstract class NoArgsDirections {

    // The int argument is ignored.
    public NoArgsDirections(int marker) {
        this();
    }

    /**
     * Private, so subclasses must go through the int constructor.
     */
    private NoArgsDirections() {
    }

}
