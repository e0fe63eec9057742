package app.profile.inject;

import navigation.NavigationTask;
import navigation.NavigationTaskFactory;

import javax.inject.Inject;

public final class ProfileFactory implements NavigationTaskFactory {
    @Override
    public final NavigationTask create() {
        // Every call returns a new NavigationTask built with 0; nothing is cached.
        return new NavigationTask(0);
    }

    @Inject
    public ProfileFactory() {
    }
}
