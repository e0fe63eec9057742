package app.di3;

import app.api.AuthApi;
import app.datastore2.ConfigProvider;
import app.injection3.ChronoModule;
import app.net.d1_2;
import app.net.l1_2;
import app.net.n1_2;

import javax.inject.Provider;

/**
 * Id 0 builds the signup API from a NetworkModule. Every other id builds the Chrono HTTP client
 * from a ChronoModule.
 */
public final class MapperProvider implements rl.b_2 {

    public final int switchId;

    public final Object module;

    /**
     * Positional slots: for id 0 the first two are both d1_2. For the other ids the first is an
     * l1_2 and the third an en.d_2.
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
                // The two d1_2 inputs are passed in slot order, so exchanging firstProvider and
                // secondProvider at construction changes the call without any cast failure.
                AuthApi result = ((NetworkModule) module).provideSignupApi((d1_2) firstProvider.get(), (d1_2) secondProvider.get(), (ConfigProvider) thirdProvider.get(), (l1_2) fourthProvider.get());
                rl.d_2.b(result);
                return result;
            }
            default: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                n1_2 result = ((ChronoModule) module).provideChronoHttpClient((l1_2) firstProvider.get(), (d1_2) secondProvider.get(), (en.d_2) thirdProvider.get(), (d1_2) fourthProvider.get());
                rl.d_2.b(result);
                return result;
            }
        }
    }
}
