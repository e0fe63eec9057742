/*
 * A CardConnection that forwards close and disconnect straight to its transport and reports no
 * serial number. It also exposes that same transport as the public channel field.
 */
package app.calypso;

import java.io.IOException;

import app.connection.CardConnection;
import reader.CardTransport;

public final class ReaderDelegate extends CardConnection {
    /** The ticket's link, for the raw frames of its reads. */
    public final CardTransport channel;

    public ReaderDelegate(String name, int slot, CardTransport transport) {
        super(name, slot, transport);
        this.channel = transport;
    }

    @Override
    public final void close() throws IOException {
        this.transport.close();
    }

    @Override
    public final String getSerialNumber() {
        return null;
    }

    @Override
    public final void disconnect() throws IOException {
        this.transport.disconnect();
    }
}
