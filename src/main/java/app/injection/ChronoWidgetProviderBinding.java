/*
 * Builds the member injector for a ChronoWidgetProvider from the app component only. The argument
 * is type-checked and null-checked, then not used.
 */
package app.injection;

import quebec.artm.chrono.widget.ChronoWidgetProvider;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ChronoWidgetProviderBinding implements InjectorContractC {
  public final AppComponent appComponent;

  public ChronoWidgetProviderBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    Objects.requireNonNull((ChronoWidgetProvider) value);
    // Casting null to WidgetBindingsBase picks the constructor overload at compile time; it
    // carries no value.
    return new MembersInjectorRouter(appComponent, (WidgetBindingsBase) null);
  }
}
