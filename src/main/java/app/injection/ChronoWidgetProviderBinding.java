package app.injection;

import quebec.artm.chrono.widget.ChronoWidgetProvider;
import ql.c_2;

import java.util.Objects;

public final class ChronoWidgetProviderBinding implements InjectorContractC {
  public final AppComponent appComponent;

  public ChronoWidgetProviderBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public c_2 a(final Object value) {
    Objects.requireNonNull((ChronoWidgetProvider) value);
    // WidgetBindingsBase appears here only as the type of a null overload selector, never as an
    // instance.
    return new MembersInjectorRouter(appComponent, (WidgetBindingsBase) null);
  }
}
