package reader;

import java.io.IOException;

/**
 * The link to a card in the field: commands go out as hexadecimal APDUs and the card's answers
 * come back the same way, status word included.
 */
public interface CardTransport {
    /** Sends one command and returns the card's answer, both in hexadecimal. */
    String transmitApdu(String commandHex) throws Exception;

    /** Sends one command given in hexadecimal and returns the card's answer as bytes. */
    byte[] transceive(String commandHex) throws Exception;

    /** Sends one raw frame and returns the raw answer. */
    default byte[] transceive(byte[] command) throws Exception {
        return transceive(app.util4.HexUtil.toHex(command));
    }

    void connect() throws IOException;

    void close() throws IOException;

    void disconnect() throws IOException;
}
