/*
 * Builds a members injector for an app.dialog.GenericDialogFragment from the shared AppComponent
 * once the argument passes a type check and a null check.
 */
package app.injection;

import java.util.Objects;

public final class MeltarioBookingInjector implements GenericDialogContract {
  public final AppComponent component;

  public MeltarioBookingInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final app.dialog.GenericDialogFragment dialogFragment = (app.dialog.GenericDialogFragment) modal;
    Objects.requireNonNull(dialogFragment);

    // The int literal selects a constructor overload; the fragment is not passed on.
    return new MembersInjectorDispatcher(component, 0);
  }
}
