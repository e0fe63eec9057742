/*
 * Subtracts padding from a frame's remaining length and throws an IOException when the padding is
 * larger than that length.
 */
package app.http2;

import app.injection.InlineHelpersKt;

import java.io.IOException;

/**
 * Frame length helper.
 */
public final class FrameUtil {

    private FrameUtil(){}

    public FrameUtil(int ignored) {
        this();
    }

    /**
     * streamId serves as the starting length and frameLength as the flags: for (10, 8, 3) the flag
     * reduces 10 to 9, which gives 6; padding of 10 would throw.
     */
    public static int readDataLength(final int streamId, final int frameLength, final int paddingLength) throws IOException
    {
        int flags = streamId;

        // flag bit 8 takes one byte off the remaining length
        if ((frameLength & 8) != 0)
            --flags;

        if (paddingLength > flags)
        {
            throw new IOException(InlineHelpersKt.concatWithInts("PROTOCOL_ERROR padding ", paddingLength,
                    " > remaining length ", flags));
        }
        else
            return flags - paddingLength;
    }
}
