/*
 * Builds the member injector for a LorsaTiaFragment from the app component alone, using the
 * one-argument MembersInjectorDispatcher constructor.
 */
package app.injection;

import lorsatia.LorsaTiaFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ShowcaseBinding implements SubcomponentBuilderThirteen {
  public final AppComponent appComponent;

  public ShowcaseBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // Rejects null and other types with an exception; the fragment is not used afterwards.
    Objects.requireNonNull((LorsaTiaFragment) value);
    return new MembersInjectorDispatcher(appComponent);
  }
}
