/*
 * Writes single values; each method returns a context so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext encodeString(String value) throws IOException;

    ValueEncoderContext encodeBool(boolean value) throws IOException;
}
