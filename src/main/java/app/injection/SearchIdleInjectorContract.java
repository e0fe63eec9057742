/*
 * Declares an AndroidInjector.Factory whose create binds the target via @BindsInstance.
 */
package app.injection;

import dagger.BindsInstance;

public interface SearchIdleInjectorContract extends dagger.android.AndroidInjector.Factory {

    @Override
    dagger.android.AndroidInjector create(@BindsInstance Object instance);
}
