/*
 * Shared ConscryptHostnameVerifier instance; the private constructor keeps INSTANCE as the only
 * one.
 */
package security;

import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptVerifier implements ConscryptHostnameVerifier {
    public static final ConscryptVerifier INSTANCE = new ConscryptVerifier();

    private ConscryptVerifier() {
    }
}
