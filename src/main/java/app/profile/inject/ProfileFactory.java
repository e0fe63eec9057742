package app.profile.inject;

import app.navigation.DefaultNavTask;
import app.navigation.NavTask;
import app.navigation.NavigationTaskFactory;

import javax.inject.Inject;

public final class ProfileFactory implements NavigationTaskFactory {
    @Override
    public final NavTask orderSummary() {
        // Every call returns a new default task; nothing is cached.
        return new DefaultNavTask("DEFAULT");
    }

    @Inject
    public ProfileFactory() {
    }
}
