/*
 * Reads a MIFARE card through a ReaderDelegate and returns its contents decoded by the response
 * handler. processResponse fetches a header block, a fixed block, two flip-flop blocks and an
 * optional serial block with transceive. It then decodes the fixed area and one flip-flop block
 * chosen by the lowest bit of header byte 15. The reader is closed both after a successful read
 * and when any step throws.
 */
package app.card.command;

import java.util.Arrays;

import org.json.JSONObject;

import app.calypso.ReaderDelegate;
import app.ccm.request.RequestCallback;
import app.response.ResponseHandler;
import app.util4.HexUtil;
import app.session.CardContext;
import app.lifecycle.RequestLifecycle;
import app.connection.CardConnection;

public final class MifareReadCommand extends CardCommand {

    /**
     * Null when the constructor's connection is not a ReaderDelegate, in which case
     * processResponse fails at once with a RuntimeException.
     */
    public final ReaderDelegate transaction;

    public MifareReadCommand(int n, CardContext session, RequestCallback listener, CardConnection apduChannel, RequestLifecycle factory, Object... args) {
        super(n, session, listener, apduChannel, factory, args);
        this.transaction = apduChannel instanceof ReaderDelegate ? (ReaderDelegate) apduChannel : null;
    }

    @Override
    public final void startTransaction() {

    }

    @Override
    public final JSONObject processResponse(JSONObject receivedJson) throws Exception {
        ResponseHandler conversation = this.responseHandler;
        JSONObject json = new JSONObject();
        ReaderDelegate reader = transaction;
        if (reader == null) {
            throw new RuntimeException("Something went wrong in the transaction read mifare");
        }
        JSONObject contents = new JSONObject();
        try {
            reader.disconnect();

            byte[] headerBlock = reader.channel.transceive(new byte[]{});
            byte[] fixedBlock = reader.channel.transceive(new byte[]{});
            byte[] flipFlopBlock1 = reader.channel.transceive(new byte[]{});
            byte[] flipFlopBlock2 = reader.channel.transceive(new byte[]{});
            if (headerBlock == null) {
                throw new Exception("Error reading mifare card");
            } else {
                String serialNumber = null;
                try {
                    byte[] serialBlock = reader.channel.transceive(new byte[]{});
                    // The serial is bytes 0 to 2 followed by bytes 4 to 7, skipping byte 3. Any
                    // failure here leaves UID null instead of ending the read.
                    String serialNumberOfTheTicketNotBadged = HexUtil.toHex(Arrays.copyOfRange(serialBlock, 0, 3));
                    serialNumber = serialNumberOfTheTicketNotBadged.concat(HexUtil.toHex(Arrays.copyOfRange(serialBlock, 4, 8)));
                } catch (Exception ignored) {
                }
                contents.put("UID", serialNumber);
                // A clear lowest bit in header byte 15 marks a transport card, which uses the
                // first flip-flop block; a set bit uses the second. For example, 0x02 gives a
                // transport card and 0x03 does not.
                boolean isTransportCard = (headerBlock[15] & 1) == 0;
                contents.put("", HexUtil.toHex(Arrays.copyOfRange(headerBlock, 12, 16)));
                if (fixedBlock == null) {
                    throw new Exception("Error reading mifare card");
                }
                // Only bytes 4 to 15 of the fixed block are decoded; a null block was rejected
                // just above.
                JSONObject areaJson = conversation.decode("alias_FixedPart", Arrays.copyOfRange(fixedBlock, 4, 16));
                contents.put("FixedArea", areaJson);
                if (isTransportCard) {
                    areaJson = conversation.decode("alias_FlipFlop", flipFlopBlock1);
                } else {
                    areaJson = conversation.decode("alias_FlipFlop", flipFlopBlock2);
                }
                contents.put("VariableArea", areaJson);
                reader.close();
            }
        } catch (Exception e) {
            // Closing here as well as after success means the reader is not left open when any
            // step throws.
            reader.close();
            throw e;
        }
        json.put("cardContents", contents);
        return json;
    }


    @Override
    public final void finishTransaction() {

    }
}
