/*
 * Builds the member injector for a ChronoMessagingService from the app component alone. The create
 * method checks the argument and then discards it.
 */
package app.injection;

import quebec.artm.chrono.firebase.ChronoMessagingService;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ChronoMessagingServiceBinding implements SearchSubcomponentBuilder {
  public final AppComponent appComponent;

  public ChronoMessagingServiceBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    Objects.requireNonNull((ChronoMessagingService) value);
    // The null cast only chooses a constructor overload by its static type; no tag value is
    // passed.
    return new MembersInjectorRouter(appComponent, (MessagingServiceTag) null);
  }
}
