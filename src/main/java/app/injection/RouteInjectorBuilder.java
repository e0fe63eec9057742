/*
 * Creates members injectors for BottomSheetActionDialogFragment from the app component.
 */
package app.injection;

public final class RouteInjectorBuilder implements RouteInjectorContract {

    public final AppComponent component;

    public RouteInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Throws on null or a wrong type, then returns a new MembersInjectorRouter selected by the
     * BottomSheetActionMarker-typed null.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((ui.bottomsheet.BottomSheetActionDialogFragment) instance).getClass();
        return new MembersInjectorRouter(this.component, (BottomSheetActionMarker) null);
    }
}
