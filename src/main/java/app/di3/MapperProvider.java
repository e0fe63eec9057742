package app.di3;

import app.api.AuthApi;
import app.datastore2.ConfigProvider;
import app.injection3.ChronoModule;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient.Builder;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Id 0 builds the signup API from a NetworkModule. Every other id builds the Chrono HTTP client
 * from a ChronoModule.
 */
public final class MapperProvider implements dagger.internal.Factory {

    public final int switchId;

    public final Object module;

    /**
     * Positional slots: for id 0 the first two are both Interceptor. For the other ids the first is an
     * Builder and the third an okhttp3.Authenticator.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public MapperProvider(
            Object module, Provider firstProvider, Provider secondProvider,
            Provider thirdProvider, Provider fourthProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    // switchId selects the module provision; each result is null-checked.
    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                // The two Interceptor inputs are passed in slot order, so exchanging firstProvider and
                // secondProvider at construction changes the call without any cast failure.
                AuthApi result = ((NetworkModule) module).provideSignupApi((Interceptor) firstProvider.get(), (Interceptor) secondProvider.get(), (ConfigProvider) thirdProvider.get(), (Builder) fourthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                OkHttpClient result = ((ChronoModule) module).provideChronoHttpClient((Builder) firstProvider.get(), (Interceptor) secondProvider.get(), (okhttp3.Authenticator) thirdProvider.get(), (Interceptor) fourthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
