/*
 * Implements SearchRouteInjectorContract for ObneVioFragment, creating injectors from the app
 * component.
 */
package app.injection;

public final class ServiceInjectorBuilder
implements SearchRouteInjectorContract {

    public final AppComponent component;

    public ServiceInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Throws for null or a wrong type, then returns a new MembersInjectorRouter chosen by the
     * ObneVioMarker null.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((obnevio.ObneVioFragment) instance).getClass();
        return new MembersInjectorRouter(this.component, (ObneVioMarker) null);
    }
}
