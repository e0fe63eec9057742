package app.injection;

import dagger.BindsInstance;

/**
 * Dagger AndroidInjector factory; create binds the passed object into the injector it builds.
 */
public interface FragmentComponentBuilderTwo extends dagger.android.AndroidInjector.Factory {

	@Override
	dagger.android.AndroidInjector create(@BindsInstance Object fragment);
}
