/*
 * Exposes only a public constructor whose int argument is ignored; it delegates to the private
 * no-argument constructor.
 */
package app.flags;

public final class ModeFlags {
    public ModeFlags(int ignored) {
        this();
    }

    private ModeFlags() {
    }
}
