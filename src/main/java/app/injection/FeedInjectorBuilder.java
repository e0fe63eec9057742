/*
 * Creates a members injector for a FeedActivity from the shared app component.
 */
package app.injection;

import quebec.artm.chrono.ui.feed.FeedActivity;

public final class FeedInjectorBuilder implements ActivityComponentBuilder {

    public final AppComponent component;

    public FeedInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * A null or non-FeedActivity argument throws; otherwise a new MembersInjectorRouter is built,
     * its overload chosen by the FeedMarker-typed null.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((FeedActivity) instance).getClass();
        return new MembersInjectorRouter(component, (FeedMarker) null);
    }
}
