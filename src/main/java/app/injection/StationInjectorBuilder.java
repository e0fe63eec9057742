/*
 * Creates members injectors for StopInfoFragment from the app component.
 */
package app.injection;

import stopinfo.StopInfoFragment;

public final class StationInjectorBuilder implements ServiceSubcomponentBuilder {

    public final AppComponent component;

    public StationInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Rejects null or another type; the ComponentStubJ-typed null selects the
     * MembersInjectorDispatcher constructor overload.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((StopInfoFragment) instance).getClass();
        return new MembersInjectorDispatcher(this.component, (ComponentStubJ) null);
    }
}
