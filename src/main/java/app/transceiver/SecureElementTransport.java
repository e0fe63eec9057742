/*
 * Sends commands given as hex strings to a Mifare Ultralight tag through Android's NFC stack and
 * returns the tag's replies. transmitApdu hex-encodes the bytes from transceive. transceive
 * connects on demand before each exchange, so callers need not call connect first. With a null
 * tag, transceive throws IOException and connect and close do nothing.
 */
package app.transceiver;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;

import java.io.IOException;

import app.util4.HexUtil;
import reader.CardTransport;

/**
 * Talks to a Mifare Ultralight ticket: its commands (READ, WRITE ...) go out raw.
 */
public final class SecureElementTransport implements CardTransport {
    public final Context context;
    public final MifareUltralight ultralight;

    public SecureElementTransport(Tag tag, Context context) {
        this.context = context;
        // MifareUltralight.get also returns null for a tag without that technology, which then
        // behaves like a lost tag.
        this.ultralight = tag == null ? null : MifareUltralight.get(tag);
    }

    @Override
    public String transmitApdu(String commandHex) throws Exception {
        return HexUtil.toHex(transceive(commandHex));
    }

    @Override
    public byte[] transceive(String commandHex) throws Exception {
        if (ultralight == null) {
            throw new IOException("Tag was lost.");
        }
        // Reconnects here because a closed tech cannot transceive, and connect skips an already
        // open link.
        connect();
        return ultralight.transceive(HexUtil.fromHex(commandHex));
    }

    @Override
    public void connect() throws IOException {
        if (ultralight != null && !ultralight.isConnected()) {
            ultralight.connect();
        }
    }

    @Override
    public void close() throws IOException {
        if (ultralight != null) {
            ultralight.close();
        }
    }

    @Override
    public void disconnect() throws IOException {
        close();
    }
}
