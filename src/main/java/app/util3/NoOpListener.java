/*
 * Implements Lifecycle with start and stop that do nothing; the int argument is ignored.
 */
package app.util3;

import app.decode.Lifecycle;

public final class NoOpListener implements Lifecycle {
    public NoOpListener(int unused) {
        this();
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}

    private NoOpListener() {}
}
