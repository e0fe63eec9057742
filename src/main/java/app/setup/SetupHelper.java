package app.setup;

/**
 * Made as the card manager builds its SDK context; the context's fields carry the setup.
 */
public final class SetupHelper {
    public SetupHelper() {
    }
}
