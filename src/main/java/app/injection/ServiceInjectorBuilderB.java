/*
 * Implements SettingInjectorContract for card.CardFragment, building injectors from the app
 * component.
 */
package app.injection;

public final class ServiceInjectorBuilderB
implements SettingInjectorContract {

    public final AppComponent component;

    public ServiceInjectorBuilderB(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Rejects null or another type; the CardMarker-typed null selects the MembersInjectorRouter
     * overload.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((card.CardFragment) instance).getClass();
        return new MembersInjectorRouter(this.component, (CardMarker) null);
    }
}
