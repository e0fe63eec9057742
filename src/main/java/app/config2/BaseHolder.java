/*
 * Abstract base whose public constructor ignores its int argument and chains to the private one.
 */
package app.config2;

public abstract class BaseHolder {
    private BaseHolder() {

    }

    public BaseHolder(int mode) {
        this();
    }
}
