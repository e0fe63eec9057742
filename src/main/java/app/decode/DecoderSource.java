/*
 * Supplies a Decoder format together with its matching FieldSpec.
 */
package app.decode;

import bitmap.decode.FieldSpec;

public interface DecoderSource {
    Decoder getFormat();
    FieldSpec getDecoder();
}
