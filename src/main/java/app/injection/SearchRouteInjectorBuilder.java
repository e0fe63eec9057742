/*
 * Creates members injectors for SearchRouteFragment from the app component.
 */
package app.injection;

import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment;

public final class SearchRouteInjectorBuilder
        implements DisplayCardSubcomponentBuilder {

    public final AppComponent component;

    public SearchRouteInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * A null or non-SearchRouteFragment argument throws; otherwise returns a new
     * MembersInjectorDispatcher, the BookingSource-typed null picking the constructor overload.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((SearchRouteFragment) instance).getClass();
        return new MembersInjectorDispatcher(this.component, (BookingSource) null);
    }
}
