/*
 * Dagger factory that builds a fresh CountdownState on every get call.
 */
package app.glide;

import dagger.internal.Factory;

public final class CountdownStateProvider implements Factory {
    @Override
    public Object get() {
        return new CountdownState();
    }
}
