package app.injection;

import dagger.BindsInstance;

/**
 * Dagger AndroidInjector factory whose create binds its argument as an instance.
 */
public interface ComponentBuilderSeven extends dagger.android.AndroidInjector.Factory {

	@Override
	dagger.android.AndroidInjector create(@BindsInstance Object application);
}
