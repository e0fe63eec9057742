/*
 * Creates members injectors for adapter.FavoritesFragment from the app component.
 */
package app.injection;

public final class MapInjectorBuilder
        implements SubcomponentBuilderSeven {

    public final AppComponent component;

    public MapInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Rejects null or another type, then returns a new MembersInjectorRouter chosen by the
     * FavoritesMarker-typed null.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((adapter.FavoritesFragment) instance).getClass();
        return new MembersInjectorRouter(this.component, (FavoritesMarker) null);
    }
}
