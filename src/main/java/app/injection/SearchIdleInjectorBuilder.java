/*
 * Creates members injectors for SearchIdleFragment from the shared app component.
 */
package app.injection;

import quebec.artm.chrono.ui.search.SearchIdleFragment;

public final class SearchIdleInjectorBuilder
        implements DialogSubcomponentBuilder {

    public final AppComponent component;

    public SearchIdleInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Rejects null or another type, then returns a new MembersInjectorDispatcher; the
     * SearchIdleModule-typed null chooses the constructor overload.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((SearchIdleFragment) instance).getClass();
        return new MembersInjectorDispatcher(this.component, (SearchIdleModule) null);
    }
}
