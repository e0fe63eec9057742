/*
 * Stateless command held as a single shared instance, created in the static initializer.
 */
package app.map.element;

public final class ShowMarkers extends BaseCommand {

    public static final ShowMarkers instance;

    private ShowMarkers() {
        super(0);
    }

    static {
        instance = new ShowMarkers();
    }
}
