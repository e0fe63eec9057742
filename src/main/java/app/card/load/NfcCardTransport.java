/*
 * Exchanges hex-encoded APDUs with the card through IsoDep and connects on demand.
 */
package app.card.load;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;

import app.util4.HexUtil;
import reader.CardTransport;

/**
 * Talks to an ISO 14443-4 card (a Calypso card) through IsoDep. TransceiverFactory fills the
 * fields and connects.
 */
public final class NfcCardTransport implements CardTransport {
    public Tag tag;
    public IsoDep isoDep;
    public Context context;

    @Override
    public String transmitApdu(String commandHex) throws Exception {
        // Hex in, hex out: the raw answer from transceive is turned back into hex.
        return HexUtil.toHex(transceive(commandHex));
    }

    @Override
    public byte[] transceive(String commandHex) throws Exception {
        // While isoDep is unset, each send fails as a lost tag.
        if (isoDep == null) {
            throw new IOException("Tag was lost.");
        }
        // Connecting here lets a send work without an earlier connect call.
        if (!isoDep.isConnected()) {
            isoDep.connect();
        }
        return isoDep.transceive(HexUtil.fromHex(commandHex));
    }

    @Override
    public void connect() throws IOException {
        // Does nothing without an IsoDep or when it is already connected.
        if (isoDep != null && !isoDep.isConnected()) {
            isoDep.connect();
        }
    }

    @Override
    public void close() throws IOException {
        if (isoDep != null) {
            isoDep.close();
        }
    }

    @Override
    public void disconnect() throws IOException {
        // Disconnecting and closing are the same step.
        close();
    }
}
