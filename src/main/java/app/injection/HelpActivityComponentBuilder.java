package app.injection;

import dagger.BindsInstance;

public interface HelpActivityComponentBuilder extends ql.b_2 {

	@Override
	ql.c_2 a(@BindsInstance Object standAloneActivity);
}
