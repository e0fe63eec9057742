/*
 * Holds the standard Base64 alphabet as raw UTF-8 bytes; the static block also encodes the
 * URL-safe alphabet without keeping it.
 */
package okio;

public abstract class Base642 {
    public static final byte[] STANDARD_ALPHABET = ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").getData();

    static {
        ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
