package app.profile.inject;

import rl.b_2;

/**
 * Creates ProfileFactory instances.
 */
public final class ProfileFactoryProvider implements b_2 {
    @Override
    public final Object get() {
        // Returns a new ProfileFactory on each call, never a shared one.
        return new ProfileFactory();
    }
}
