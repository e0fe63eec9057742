/*
 * Builds the injector for a TransportTypesFragment. create checks the argument's type and always
 * returns a SwitchingMembersInjector over the stored component with index 0.
 */
package app.injection;

import app.transporttypes.TransportTypesFragment;

public final class ScreenInjectorBuilder implements SubcomponentBuilderTwelve {

    public final AppComponent component;

    public ScreenInjectorBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object fragment) {
        ((TransportTypesFragment) fragment).getClass();
        return new SwitchingMembersInjector(this.component, 0);
    }
}
