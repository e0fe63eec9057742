package apdu;

import app.util4.HexUtil;

/**
 * One APDU: a command built from its header (and data), or a card's answer parsed from
 * hexadecimal. data holds the whole byte string; an answer ends with its two status bytes.
 */
public final class Apdu {
    public final Object data;

    /** A command without data: CLA INS P1 P2 and the expected length Le. */
    public Apdu(byte cla, byte ins, byte p1, byte p2, byte le) {
        this.data = new byte[]{cla, ins, p1, p2, le};
    }

    /** SELECT of an application by its AID (Lc bytes given in hexadecimal). */
    public Apdu(byte lc, String aidHex) {
        byte[] aid = HexUtil.fromHex(aidHex);
        byte[] command = new byte[5 + aid.length + 1];
        command[0] = 0x00;
        command[1] = (byte) 0xA4;
        command[2] = 0x04;
        command[3] = 0x00;
        command[4] = lc;
        System.arraycopy(aid, 0, command, 5, aid.length);
        command[command.length - 1] = 0x00;
        this.data = command;
    }

    /**
     * A card's answer given in hexadecimal. maxDataLength is the longest answer the reader expects
     * besides its status word; it is kept for the caller and does not limit the parsing.
     */
    public Apdu(String responseHex, int maxDataLength) {
        this.data = HexUtil.fromHex(responseHex);
    }

    /** True when the status word (the last two bytes) is one of those given, e.g. 0x9000. */
    public boolean hasStatus(int... statusWords) {
        byte[] bytes = (byte[]) data;
        if (bytes.length < 2) {
            return false;
        }
        int sw = ((bytes[bytes.length - 2] & 0xFF) << 8) | (bytes[bytes.length - 1] & 0xFF);
        for (int expected : statusWords) {
            if (sw == expected) {
                return true;
            }
        }
        return false;
    }
}
