/*
 * Sends hex command strings to an NFC-A tag as raw frames and returns the reply as bytes or as
 * hex. Each exchange first connects if the link is down, and disconnect does the same as close.
 * Without a tag, nfcA stays null: exchanges then throw IOException, while connect, close and
 * disconnect do nothing.
 */
package app.continuation;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.NfcA;

import java.io.IOException;

import app.util4.HexUtil;
import reader.CardTransport;

/**
 * Talks to an NFC-A tag that offers neither IsoDep nor Mifare Ultralight: frames go out raw.
 */
public final class IncludedBinding implements CardTransport {
    public final Context context;
    public final NfcA nfcA;

    public IncludedBinding(Tag tag, Context context) {
        this.context = context;
        this.nfcA = tag == null ? null : NfcA.get(tag);
    }

    @Override
    public String transmitApdu(String commandHex) throws Exception {
        return HexUtil.toHex(transceive(commandHex));
    }

    @Override
    public byte[] transceive(String commandHex) throws Exception {
        if (nfcA == null) {
            throw new IOException("Tag was lost.");
        }
        // Reopens the link if an earlier disconnect or close dropped it, so callers need not call
        // connect before each exchange.
        connect();
        return nfcA.transceive(HexUtil.fromHex(commandHex));
    }

    @Override
    public void connect() throws IOException {
        if (nfcA != null && !nfcA.isConnected()) {
            nfcA.connect();
        }
    }

    @Override
    public void close() throws IOException {
        if (nfcA != null) {
            nfcA.close();
        }
    }

    @Override
    public void disconnect() throws IOException {
        close();
    }
}
