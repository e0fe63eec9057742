/*
 * A CardConnection that adds nothing but a null serial number.
 */
package app.calypso;

import app.connection.CardConnection;
import reader.CardTransport;

public final class StubCardReader extends CardConnection {
    public StubCardReader(String name, int slot, CardTransport transport) {
        super(name, slot, transport);
    }

    @Override
    public final String getSerialNumber() {
        return null;
    }
}
