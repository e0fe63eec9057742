/*
 * Creates members injectors for EmptyNavBarFragment from the stored app component.
 */
package app.injection;

import quebec.artm.chrono.ui.EmptyNavBarFragment;

public final class EmptyNavBarInjectorBuilder
        implements CreditCardWebViewSubcomponentBuilder {

    public final AppComponent component;

    public EmptyNavBarInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Throws for null or a different type, otherwise returns a new MembersInjectorRouter; the
     * EmptyNavBarMarker-typed null selects which constructor runs.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((EmptyNavBarFragment) instance).getClass();
        return new MembersInjectorRouter(this.component, (EmptyNavBarMarker) null);
    }
}
