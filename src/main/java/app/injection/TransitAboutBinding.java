/*
 * Builds the member injector for a TrafficInfoDialog from the app component alone, returning a
 * SwitchingMembersInjector.
 */
package app.injection;

import app.traffic.TrafficInfoDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class TransitAboutBinding implements SubcomponentBuilderTen {
  public final AppComponent appComponent;

  public TransitAboutBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // A wrong type throws ClassCastException and null throws NullPointerException; the dialog is
    // not passed on.
    Objects.requireNonNull((TrafficInfoDialog) value);
    return new SwitchingMembersInjector(appComponent);
  }
}
