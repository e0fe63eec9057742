/*
 * Dagger Android injector factory whose create argument is bound into the built component through
 * @BindsInstance.
 */
package app.injection;

import dagger.BindsInstance;

public interface DialogSubcomponentBuilder extends dagger.android.AndroidInjector.Factory {

    @Override
    dagger.android.AndroidInjector create(@BindsInstance Object seedInstance);
}
