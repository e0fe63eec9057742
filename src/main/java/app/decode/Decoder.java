/*
 * Contract that turns a byte buffer and flag bits into JSON.
 */
package app.decode;

import org.json.JSONObject;

public interface Decoder {
    JSONObject decode(byte[] buffer, int flags);
}
