/*
 * Supplies two objects from the NetworkModule and needs no upstream providers. Id 0 gives the
 * custom Gson instance, which must be non-null, and any other id gives the result of
 * provideTrustKit.
 */
package app.di3;

public final class RepositoryProvider implements dagger.internal.Factory {

    public final int switchId;

    public final NetworkModule module;

    public RepositoryProvider(
            NetworkModule module, int switchId) {
        this.switchId = switchId;
        this.module = module;
    }

    @Override
    public final Object get() {
        // Nothing is cached here. Every get() calls the module method again, so id 0 yields
        // whatever provideCustomGson returns on each call.
        switch (switchId) {
            case 0: {
                final NetworkModule module = this.module;
                com.google.gson.Gson result = module.provideCustomGson();
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final NetworkModule module = this.module;
                // Returned without a null check.
                return module.provideTrustKit();
            }
        }
    }
}
