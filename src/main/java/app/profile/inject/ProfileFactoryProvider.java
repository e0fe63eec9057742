/*
 * A Dagger factory whose get builds a new ProfileFactory on every call.
 */
package app.profile.inject;

import dagger.internal.Factory;

/**
 * Creates ProfileFactory instances.
 */
public final class ProfileFactoryProvider implements Factory {
    @Override
    public final Object get() {
        return new ProfileFactory();
    }
}
