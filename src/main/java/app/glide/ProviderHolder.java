/*
 * One static CountdownStateProvider, created when this class is initialised.
 */
package app.glide;

public final class ProviderHolder {
    public static final CountdownStateProvider provider = new CountdownStateProvider();

    private ProviderHolder() {
    }
}
