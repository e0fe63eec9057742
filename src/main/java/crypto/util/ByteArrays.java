package crypto.util;

/**
 * Utility class for operations on byte arrays.
 */
public final class ByteArrays {

	/**
	 * Checks if two byte arrays contain the same bytes in same order. Once the lengths match, every byte is compared
	 * without stopping at the first difference.
	 *
	 * @param a
	 *            the first byte array
	 * @param b
	 *            the second byte array
	 * @return true if the byte arrays contain the same bytes in same order, false otherwise.
	 */
	public static boolean constantTimeEquals(final byte[] a, final byte[] b) {
		// Unequal lengths return early, and null arrays throw NullPointerException.
		if (a.length != b.length) {
			return false;
		}
		int result = 0;
		for (int i = 0; i < a.length; i++) {
			// Any differing bit survives the OR, so result is zero only when every byte matches.
			result |= a[i] ^ b[i];
		}
		return result == 0;
	}

	// No instances.
	private ByteArrays() {
		// empty
	}
}
