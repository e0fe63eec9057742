/*
 * Creates members injectors for SettingActivity from the shared app component.
 */
package app.injection;

import quebec.artm.chrono.ui.settings.SettingActivity;

public final class SettingInjectorBuilder implements ActivitySubcomponentBuilder2 {

    public final AppComponent component;

    public SettingInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Throws for null or a wrong type, then returns a new MembersInjectorDispatcher, the
     * SettingActivityModule-typed null choosing its constructor overload.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((SettingActivity) instance).getClass();
        return new MembersInjectorDispatcher(
                this.component, (SettingActivityModule) null);
    }
}
