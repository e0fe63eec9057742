/*
 * Groups twelve public module fields, each null until assigned from outside; the int constructor,
 * the only public one, just runs the private empty constructor.
 */
package app.injection;

public final class AppServices {

    public AppModule appModule;
    public AppModule2 appModule2;
    public app.di3.NetworkModule networkModule;
    public app.realm.RealmModule2 realmModule2;
    public app.di3.DatabaseModule databaseModule;
    public app.di.DataSourceModule dataSourceModule;
    public app.di.BixiAuthModule bixiAuthModule;
    public app.di3.RealtimeApiModule realtimeApiModule;
    public app.di3.ProfileRepositoryModule profileRepositoryModule;
    public app.di3.AppRepositoryModule appRepositoryModule;
    public app.injection3.ChronoModule chronoModule;
    public ticketing.TicketingAppModule ticketingAppModule;

    public AppServices(int marker) {
        this();
    }

    private AppServices() {
    }
}
