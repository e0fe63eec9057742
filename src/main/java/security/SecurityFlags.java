/*
 * Exposes the SecurityConfig.enabled flag through a static isEnabled method.
 */
package security;

public final class SecurityFlags {
    private SecurityFlags() {
    }

    public static boolean isEnabled() {
        return SecurityConfig.enabled;
    }
}
