package app.injection;

/**
 * Declares no members. MeltarioStationBookingsFragmentInjector casts null to this type only to
 * choose an overload.
 */
public abstract class ViewModelFactoryBase  {}
