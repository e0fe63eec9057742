/*
 * Creates injectors for AddPaymentFragment from the app component together with a
 * TransitFareSubcomponent.
 */
package app.injection;

public final class ModelInjectorBuilder
        implements app.di.modules.ViewComponentBuilder {

    public final AppComponent component;
    public final TransitFareSubcomponent model;

    public ModelInjectorBuilder(AppComponent component,
            TransitFareSubcomponent model) {
        this.component = component;
        this.model = model;
    }

    /**
     * After the type and null check, returns a new two-argument ChildFragmentInjector over both
     * stored components.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((app.payment3.AddPaymentFragment) instance).getClass();
        return new ChildFragmentInjector(component, model);
    }
}
