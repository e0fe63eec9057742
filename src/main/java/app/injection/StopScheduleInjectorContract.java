/*
 * Declares a factory whose create binds its argument into the graph via @BindsInstance.
 */
package app.injection;

import dagger.BindsInstance;

public interface StopScheduleInjectorContract extends dagger.android.AndroidInjector.Factory {

    @Override
    dagger.android.AndroidInjector create(@BindsInstance Object instance);
}
