/*
 * Creates the members injector for an ErrorDialogFragment from the stored app component.
 */
package app.injection;

public final class AlertInjectorBuilder
        implements FragmentSubcomponentBuilder {

    public final AppComponent component;

    public AlertInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * A null or non-ErrorDialogFragment argument throws before a new MembersInjectorRouter is
     * returned; the typed null picks its constructor overload.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((error.dialog.ErrorDialogFragment) instance).getClass();
        return new MembersInjectorRouter(this.component, (ErrorDialogMarker) null);
    }
}
