/*
 * Static checks for the Conscrypt version in use and for a feature flag read from
 * SecurityFeatures.
 */
package security;

import org.conscrypt.Conscrypt;

public final class ConscryptSupport {
    private ConscryptSupport() {
    }

    // True when the Conscrypt version is at least 2.1.0.
    public static boolean isVersionSupported() {
        Conscrypt.Version version = Conscrypt.version();
        int major = version.major();
        // Compares the major number, then the minor, then the patch: 3.0.0 passes, 2.0.5 fails,
        // and 2.1 passes with any patch.
        if (major != 2) {
            return version.major() > 2;
        } else if (version.minor() != 1) {
            return version.minor() > 1;
        } else {
            return version.patch() >= 0;
        }
    }

    public static boolean isFlagEnabled() {
        return SecurityFeatures.enabled;
    }
}
