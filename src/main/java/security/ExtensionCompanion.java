/*
 * Empty holder with only a private constructor, so it cannot be instantiated.
 */
package security;

public final class ExtensionCompanion {
    private ExtensionCompanion() {
    }
}
