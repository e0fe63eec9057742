/*
 * Holds one static EventChannelProvider; sharing the provider shares no stream, since each get()
 * builds a new holder.
 */
package app.booking4;

public final class SimpleProviderHolder2 {
    public static final EventChannelProvider provider = new EventChannelProvider();

    private SimpleProviderHolder2() {}
}
