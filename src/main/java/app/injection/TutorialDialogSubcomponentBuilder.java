/*
 * Returns the injector for a TutorialDialogFragment: create rejects null or other types through
 * the cast and getClass, then builds a SwitchingMembersInjector from the app component.
 */
package app.injection;

import app.tutorial2.TutorialDialogFragment;

import dagger.android.AndroidInjector;

public final class TutorialDialogSubcomponentBuilder implements TutorialDialogInjectorFactory {
    public final AppComponent singletonCImpl;

    public TutorialDialogSubcomponentBuilder(AppComponent singletonCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        ((TutorialDialogFragment) object).getClass();
        // The Object-typed null only decides which constructor overload is called.
        return new SwitchingMembersInjector(this.singletonCImpl, (Object) null);
    }
}
