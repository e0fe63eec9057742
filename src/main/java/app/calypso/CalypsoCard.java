/*
 * Drives a Calypso card through its CardTransport. selectAid tries candidate AIDs until one
 * answers with an FCI of the expected layout, then stores the serial number and 7-byte environment
 * and sets the static class byte defaultSfi; readEnvironment and the inherited readRecord then
 * send their commands. Every exchange goes through transmit, which converts the command to hex for
 * the transport, parses the hex reply, and cancels and restarts the connection's timer around the
 * exchange. Because defaultSfi is static, the last successful selectAid on any instance sets the
 * class byte used by all instances.
 */
package app.calypso;

import apdu.Apdu;

import ccm.spirtech.calypsocardmanager.front.nfcDiscoveryWatchers.pos.CalypsoPO;

import java.util.Arrays;
import java.util.Timer;

import reader.CardTransport;

import app.util4.ErrorLog;
import app.util4.HexUtil;

public final class CalypsoCard extends AbstractCalypsoCard {
    /**
     * Used as the class byte of READ RECORD. It starts at 0x94, and after a successful selectAid
     * it is either 0x94 or 0x00.
     */
    public static byte defaultSfi;
    /**
     * Set by selectAid to the hex of the 8 bytes after the C7 08 header; null until a selection
     * succeeds.
     */
    public String serialNumber;
    public String environment;

    static {
        CalypsoCard.defaultSfi = ((byte) 0x94);
    }

    public CalypsoCard(String name, int slot, CardTransport transport) {
        super(name, slot, transport);
    }

    @Override
    public final String getSerialNumber() {
        return this.serialNumber;
    }

    /** The startup information read by selectAid (7 bytes in hexadecimal). */
    public final String getStartInfo() {
        return this.environment;
    }

    /**
     * Returns the index in aAid of the first AID whose selection succeeds with a matching FCI.
     * Null entries are skipped and spaces are stripped. An AID that is empty, of odd length, not
     * hex, shorter than 10 or longer than 32 hex digits throws at once rather than moving on. A
     * rejected status, a short FCI or a tag mismatch moves on to the next entry. If no entry
     * matches, "not found" is thrown naming the last entry.
     */
    @Override
    public final int selectAid(String... aAid) throws Exception {
        String strAid = "";
        byte lSfiByte = 0;
        Apdu lCmdSelectApp;
        Apdu lRspSelectApp;
        byte[] lFcr;
        int lAppByte;
        String[] lListOfPossibleAids;
        int lApduSelectLen;

        lListOfPossibleAids = aAid;

        for (int i = 0; i < lListOfPossibleAids.length; ++i) {
            if (lListOfPossibleAids[i] != null) {
                strAid = lListOfPossibleAids[i].replace(" ", "");
            } else {
                strAid = null;
            }

            if (strAid != null) {
                lApduSelectLen = strAid.length();
                if (lApduSelectLen % 2 != 0) {

                    throw new Exception(
                            "UNKNOWN_AID: AID " + strAid + " is incorrectly formatted: length should be even"
                    );
                }

                // A non-hex character breaks out of this block to the "not a hex string" throw
                // below; an empty AID skips the block and reaches the same throw.
                notHex: {
                    if (strAid.length() != 0) {
                        for (int lHexIdx = 0; lHexIdx < strAid.length(); ++lHexIdx) {
                            if (Character.digit(strAid.charAt(lHexIdx), 16) == -1) {
                                break notHex;
                            }
                        }

                        if (lApduSelectLen > 32) {
                            throw new Exception("UNKNOWN_AID: AID |" + strAid + "| too long");
                        }

                        if (lApduSelectLen < 10) {
                            throw new Exception("UNKNOWN_AID: AID |" + strAid + "| too short");
                        }

                        // The length byte is the AID's byte count, so 14 hex digits give 7.
                        lCmdSelectApp = new Apdu((byte) (lApduSelectLen / 2), strAid);

                        lRspSelectApp = this.transmit(lCmdSelectApp);
                        // Statuses 0x9000 and 0x6283 are both accepted; any other status moves on
                        // to the next AID.
                        if (!lRspSelectApp.hasStatus(0x9000, 0x6283)) {
                            continue;
                        }

                        lFcr = (byte[]) lRspSelectApp.data;
                        // Responses under 35 bytes are passed over before any field is indexed.
                        if (lFcr.length < 35) {
                            continue;
                        }

                        // check the FCI template layout before reading serial number and startup info
                        lAppByte = lFcr[3];
                        // lAppByte, the length byte at index 3, shifts every later offset. With an
                        // 8-byte name the A5 tag sits at 12, the serial at 19..26, the 0x53 tag at
                        // 27, its 0x07 length at 28 and the environment at 29..35.
                        if (0x6F == lFcr[0] &&
                                (byte) 0x84 == lFcr[2] &&
                                (byte) 0xA5 == lFcr[lAppByte + 4] &&
                                0x16 == lFcr[lAppByte + 5] &&
                                (byte) 0xBF == lFcr[lAppByte + 6] &&
                                0x0C == lFcr[lAppByte + 7] &&
                                0x13 == lFcr[lAppByte + 8] &&
                                (byte) 0xC7 == lFcr[lAppByte + 9] &&
                                0x08 == lFcr[lAppByte + 10]) {
                            // A matching header with the wrong tag or length further on skips this
                            // AID rather than failing.
                            if (0x53 != lFcr[lAppByte + 19])
                            {
                                continue;
                            }
                            if (0x07 != lFcr[lAppByte + 20])
                            {
                                continue;
                            }

                            HexUtil.toHexRange(4, lFcr, lAppByte);
                            this.serialNumber = HexUtil.toHexRange(lAppByte + 11, (byte[]) lRspSelectApp.data, 8);
                            // The 7 environment bytes follow the 0x07 length byte checked above.
                            this.environment = HexUtil.toHexRange(lAppByte + 21, (byte[]) lRspSelectApp.data, 7);
                            String environmentStr = this.environment;

                            // The environment's third byte (hex characters 4 and 5) picks the
                            // class byte: below 32 gives 0x94, otherwise 0x00. So "1F" (31) gives
                            // 0x94 and "20" (32) gives 0x00. A string that is not 14 characters
                            // long also gives 0x94.
                            if (environmentStr.length() == 14) {
                                String lEnvByteStr = environmentStr.substring(4, 6);

                                // parse the hex byte, skipping control and space characters
                                int lEnvByte = 0;
                                // Digits and letters of either case add one nibble each. Control
                                // and space characters are skipped, and any other character ends
                                // the parse with the value so far.
                                for (int lCharIdx = 0; lCharIdx < lEnvByteStr.length(); ++lCharIdx) {
                                    int lCurChar = lEnvByteStr.charAt(lCharIdx);
                                    if (lCurChar >= 48 && lCurChar <= 57) {
                                        lEnvByte = lEnvByte << 4 | (lCurChar - 48);
                                    } else if (lCurChar >= 97 && lCurChar <= 102) {
                                        lEnvByte = lEnvByte << 4 | (lCurChar - 87);
                                    } else if (lCurChar >= 65 && lCurChar <= 70) {
                                        lEnvByte = lEnvByte << 4 | (lCurChar - 55);
                                    } else if (lCurChar < 0 || lCurChar > 32) {
                                        break;
                                    }
                                }

                                if (lEnvByte < 32) {
                                    lSfiByte = -108;
                                }
                            } else {
                                lSfiByte = -108;
                            }

                            // Written to the static field, so the class byte changes for every
                            // instance, not only this one.
                            CalypsoCard.defaultSfi = lSfiByte;
                            return i;
                        }
                        // The FCI header did not match, so the next AID is tried.
                        continue;
                    }
                }

                throw new Exception("UNKNOWN_AID: AID " + strAid + " is incorrectly formatted: not a hex string");
            }
        }

        throw new Exception("UNKNOWN_AID:" + strAid + " not found");
    }

    /**
     * Sends a SELECT (INS 0xA4) with class 0 and P1 0x09 and returns the reply without its two
     * status bytes. Any status but 0x9000 raises CalypsoPO.a carrying the full hex response.
     */
    @Override
    public final byte[] readEnvironment() throws Exception {
        Apdu lApduSelectFile = new Apdu((byte) 0, (byte) 0xA4, (byte) 0x09, (byte) 0x00, (byte) 0x00);
        Apdu lRsp = this.transmit(lApduSelectFile);

        String lHexRanged = HexUtil.toHexRange(0, (byte[]) lRsp.data, ((byte[]) lRsp.data).length);

        if (lRsp.hasStatus(0x9000))
        {
            byte[] lCopyRsp = (byte[]) lRsp.data;
            return Arrays.copyOfRange(lCopyRsp, 0, lCopyRsp.length - 2);
        }
        String read_failed_response_ = "read failed. Response:";

        throw new CalypsoPO.a(read_failed_response_ + lHexRanged);
    }

    /**
     * Sends the command as hex through transport.transmitApdu and parses the hex reply into an
     * Apdu. Callers check its status and strip the two trailing status bytes themselves.
     */
    public final Apdu transmit(Apdu aAboutToTransmit) throws Exception {
        Apdu lResponse;
        String lRawHexResponse;
        final byte[] lData;

        Timer lTimer = this.timer;
        if (lTimer != null) {
            lTimer.cancel();
        }

        // A failed exchange is logged under "exchangeApdu" and rethrown before restartTimer runs,
        // so the timer stays cancelled after an error.
        try {
            lData = (byte[]) aAboutToTransmit.data;
            lRawHexResponse = this.transport.transmitApdu(HexUtil.toHexRange(0, lData, lData.length));

            lResponse = new Apdu(lRawHexResponse, 25);
        } catch (Exception sucks) {
            ErrorLog.logError("exchangeApdu", CalypsoCard.class, sucks, "");
            throw sucks;
        }

        this.restartTimer();
        return lResponse;
    }

    /**
     * Returns fixed text, so printing a card never shows its serial number or environment.
     */
    @Override
    public final String toString() {
        return "{redacted}";
    }
}
