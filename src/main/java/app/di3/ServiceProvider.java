/*
 * Supplies network pieces from NetworkModule. Ids 0 and 1 build API objects from a ConfigProvider,
 * id 2 turns a TokenAuthenticator into an okhttp3 Authenticator, and ids 3 upward produce
 * Interceptors. get() hands every id from 3 upward, and every negative id, to createTaskQueue,
 * which switches on the same id again to pick one of four interceptor methods. The single
 * provider's expected type follows the id, and a mismatch surfaces only as a ClassCastException
 * when get() runs.
 */
package app.di3;

import app.api.MeltarioTokenApi;
import app.api.FileApi;
import app.datastore2.ConfigProvider;
import okhttp3.Interceptor;
import net.brimeza.AccessTokenInterceptor;
import net.brimeza.MeltarioAccessTokenInterceptor;
import net.brimeza.MeltarioRefreshInterceptor;
import net.brimeza.DefaultHeadersInterceptor;
import net.brimeza.TokenAuthenticator;

import javax.inject.Provider;

public final class ServiceProvider implements dagger.internal.Factory {

    public final int switchId;

    public final NetworkModule module;

    /**
     * Must yield a ConfigProvider for ids 0 and 1, a TokenAuthenticator for id 2, and the
     * interceptor class named in createTaskQueue for every other id.
     */
    public final Provider provider;

    public ServiceProvider(
            NetworkModule module, Provider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    // switchId selects the module provision; each result is null-checked.
    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                final NetworkModule module = this.module;
                final Provider provider = this.provider;
                FileApi result = module.provideChronoApiExtern((ConfigProvider) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 1: {
                final NetworkModule module = this.module;
                final Provider provider = this.provider;
                MeltarioTokenApi result = module.provideMeltarioApi((ConfigProvider) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 2: {
                final NetworkModule module = this.module;
                final Provider provider = this.provider;
                // The result is typed as the okhttp3 Authenticator interface, so code injecting
                // that interface gets whatever the module builds from the TokenAuthenticator.
                okhttp3.Authenticator result = module.provideChronoAuthenticator((TokenAuthenticator) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // The four remaining branches all call createTaskQueue, so any id outside 0 to 2, such
            // as 6 or -1, is resolved by that method's own switch.
            case 3: {
                return createTaskQueue();
            }
            case 4: {
                return createTaskQueue();
            }
            case 5: {
                return createTaskQueue();
            }
            default: {
                return createTaskQueue();
            }
        }
    }

    /**
     * Ids 3 to 5 have their own cases and every other id takes the default. Called directly with
     * id 0, 1 or 2, it also takes the default and expects a DefaultHeadersInterceptor.
     */
    public final Interceptor createTaskQueue() {
        switch (switchId) {
            case 3: {
                final NetworkModule module = this.module;
                final Provider provider = this.provider;
                // Each branch takes a concrete interceptor class and returns it as the plain
                // Interceptor interface, so callers cannot tell the four apart by type.
                Interceptor result = module.provideChronoInterceptor((AccessTokenInterceptor) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 4: {
                final NetworkModule module = this.module;
                final Provider provider = this.provider;
                Interceptor result = module.provideMeltarioAuthenticationInterceptor((MeltarioRefreshInterceptor) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 5: {
                final NetworkModule module = this.module;
                final Provider provider = this.provider;
                Interceptor result = module.provideMeltarioInterceptor((MeltarioAccessTokenInterceptor) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final NetworkModule module = this.module;
                final Provider provider = this.provider;
                // Reached for id 6, for negative ids, and for ids 0 to 2 when this method is
                // called directly. The provider must then yield a DefaultHeadersInterceptor.
                Interceptor result = module.provideSignupInterceptor((DefaultHeadersInterceptor) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
