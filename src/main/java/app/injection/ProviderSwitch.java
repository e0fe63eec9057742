/*
 * Serves several bindings through one Provider class: each instance holds the
 * TransitFareSubcomponent and a fixed integer id, and get() builds the object that id selects.
 * Every built object receives the subcomponent's parentComponent and self, so they all share that
 * parent graph. No instance is cached here, so repeated get() calls on one switch return new
 * objects.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Switching provider for the child injectors of the transit fare activity
 */
public final class ProviderSwitch implements Provider {
  public final TransitFareSubcomponent module;

  /**
   * Fixed at construction; it alone decides which type get() builds.
   */
  public final int providerId;

  public ProviderSwitch(final TransitFareSubcomponent module, final int providerId) {
    this.providerId = providerId;
    this.module = module;
  }

  /**
   * Ids 0 to 8 each map to one type, for example id 4 builds a ValidateTripFragment. A new object
   * is built on every call, with no caching in this method.
   */
  @Override
  public final Object get() {
    switch (providerId) {
      case 0:
      ScheduleBinding scheduleBinding = new ScheduleBinding(
      module.parentComponent, module.self);

      return scheduleBinding;
      case 1:
      ListTransitFareFragment listTransitFareFragment = new ListTransitFareFragment(
      module.parentComponent, module.self);

      return listTransitFareFragment;
      case 2:
      HistoryFragment historyFragment = new HistoryFragment(
      module.parentComponent, module.self);

      return historyFragment;
      case 3:
      ValidatedTripsFragment validatedTripsFragment = new ValidatedTripsFragment(
      module.parentComponent, module.self);

      return validatedTripsFragment;
      case 4:
      ValidateTripFragment validateTripFragment = new ValidateTripFragment(
      module.parentComponent, module.self);

      return validateTripFragment;
      case 5:
      ChooseTransitFare chooseTransitFare = new ChooseTransitFare(
      module.parentComponent, module.self);

      return chooseTransitFare;
      case 6:
      PayTransitFare payTransitFare = new PayTransitFare(
      module.parentComponent, module.self);

      return payTransitFare;
      case 7:
      SyncSalePointsAction syncSalePointsAction = new SyncSalePointsAction(
      module.parentComponent, module.self);

      return syncSalePointsAction;
      case 8:
      TransitFareHistoryBinder transitFareHistoryBinder =
      new TransitFareHistoryBinder(module.parentComponent, module.self);

      return transitFareHistoryBinder;
      // Catches every other id, including 9, larger values and negatives; for example id 9 or -1
      // yields a TransitFareFeatureComponent.
      default:
      TransitFareFeatureComponent transitFareFeatureComponent =
      new TransitFareFeatureComponent(module.parentComponent, module.self);

      return transitFareFeatureComponent;
    }
  }
}
