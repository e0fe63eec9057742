/*
 * Declares an AndroidInjector.Factory whose create binds the target through @BindsInstance.
 */
package app.injection;

import dagger.BindsInstance;

public interface StationInjectorContract extends dagger.android.AndroidInjector.Factory {

    @Override
    dagger.android.AndroidInjector create(@BindsInstance Object instance);
}
