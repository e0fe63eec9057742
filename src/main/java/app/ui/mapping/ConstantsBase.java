/*
 * Abstract base that exposes only a public constructor whose int argument is ignored; it delegates
 * to the private no-argument constructor.
 */
package app.ui.mapping;

public abstract class ConstantsBase {
    public ConstantsBase(int ignored) {
        this();
    }

    private ConstantsBase() {
    }
}
