/*
 * Builds a members injector for a HelpActivity from the shared AppComponent, after checking the
 * argument's type and non-nullness.
 */
package app.injection;

import java.util.Objects;

/**
 * Injector for the HelpActivity.
 */
public final class HelpActivityInjector implements HelpActivityComponentBuilder {
  public final AppComponent component;

  public HelpActivityInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final quebec.artm.chrono.ui.help.HelpActivity helpActivity = (quebec.artm.chrono.ui.help.HelpActivity) modal;
    // A null argument passes the cast above, so this check is what rejects it, with a
    // NullPointerException.
    Objects.requireNonNull(helpActivity);

    return new MembersInjectorDispatcher(component, (DisruptionRepositoryApi)null);
  }
}
