/*
 * Base for Calypso cards over a CardConnection: subclasses supply environment reading and AID
 * selection, while readRecord builds its READ RECORD command itself. readRecord casts the instance
 * to CalypsoCard to use its transmit, so it only works on CalypsoCard objects. It takes the class
 * byte from the static CalypsoCard.defaultSfi, which CalypsoCard.selectAid rewrites, so selection
 * should run before records are read.
 */
package app.calypso;

import apdu.Apdu;

import ccm.spirtech.calypsocardmanager.front.nfcDiscoveryWatchers.pos.CalypsoPO;

import java.util.Arrays;

import app.connection.CardConnection;
import reader.CardTransport;

import app.util4.HexUtil;

public abstract class AbstractCalypsoCard extends CardConnection {
    public AbstractCalypsoCard(String name, int slot, CardTransport transport) {
        super(name, slot, transport);
    }

    public abstract byte[] readEnvironment() throws Exception;

    public abstract int selectAid(String... aAid) throws Exception;

    /**
     * Returns exactly 29 data bytes or throws. A status other than 0x9000 raises CalypsoPO.a with
     * the hex response. Any other length, once the two status bytes are removed, raises a plain
     * Exception.
     */
    public final byte[] readRecord(int aSFI, int aRecordCounter) throws Exception {
        Apdu lCmdRead;
        Apdu lRspRead;
        CalypsoCard lThis;
        int lTmpRespLen;
        byte[] lRecordedData;

        lThis = (CalypsoCard) this;

        // READ RECORD (INS 0xB2), P2 = SFI << 3 | 4 (read the given record only)
        lCmdRead = new Apdu(CalypsoCard.defaultSfi,
                (byte) 0xB2,
                (byte) aRecordCounter,
                (byte) ((aSFI << 3) | 4),
                (byte) 0);

        // For aSFI 3 and record 1 the command is CLA defaultSfi, INS 0xB2, P1 0x01, P2 0x1C. An
        // aSFI wider than five bits loses its high bits in the byte cast.
        lRspRead = lThis.transmit(lCmdRead);

        lTmpRespLen = ((byte[]) lRspRead.data).length;

        // Built before the status test so the failure message can carry the raw response.
        String lLogString = HexUtil.toHexRange(0, (byte[]) lRspRead.data, lTmpRespLen);

        if (!lRspRead.hasStatus(0x9000)) {
            String lMessage = "read failed. Response:" + lLogString;
            HexUtil.toHexRange(0, (byte[]) lRspRead.data, ((byte[]) lRspRead.data).length);
            throw new CalypsoPO.a(lMessage);
        }

        // strip the two status word bytes
        lRecordedData = Arrays.copyOfRange((byte[]) lRspRead.data, 0, ((byte[]) lRspRead.data).length - 2);

        if (lRecordedData.length != 29) {

            throw new Exception(
                    "APDU_RARE_ERROR: incoherent read: we expected 29 bytes read, and we have "
                            + lRecordedData.length
                            + ").  "
            );
        }

        return lRecordedData;
    }
}
