/*
 * Dagger AndroidInjector factory; create binds the passed object into the injector it builds.
 */
package app.injection;

import dagger.BindsInstance;

public interface HelpActivityComponentBuilder extends dagger.android.AndroidInjector.Factory {

	@Override
	dagger.android.AndroidInjector create(@BindsInstance Object standAloneActivity);
}
