/*
 * Builds four objects, each from two inputs: an OkHttp client builder, a bundle of event loggers,
 * a fare API and a payment API. get() switches on the fixed id, reads both providers left to
 * right, casts their values to the parameter types of the chosen module method, and returns the
 * non-null result.
 */
package app.di3;

import app.analytics2.Loggers;
import app.analytics2.FirebaseEventLogger;
import app.analytics2.KeenEventLogger;
import app.datastore2.ConfigProvider;
import app.di.modules.PaymentModule;
import app.di2.AnalyticsModule;
import app.injection3.ChronoModule;
import client.ClientConfig;
import okhttp3.OkHttpClient.Builder;
import okhttp3.OkHttpClient;
import ns.PaymentApi;
import ns.TransitFareApi;

import javax.inject.Provider;

public final class UseCaseProvider implements dagger.internal.Factory {

    public final int switchId;

    /**
     * Typed as Object because each id needs a different module class. A wrong module for an id
     * fails with ClassCastException only when get() runs.
     */
    public final Object module;

    /**
     * Must yield a ConfigProvider for id 0, a KeenEventLogger for id 1, and a String for id 2 and
     * every other id.
     */
    public final Provider firstProvider;

    /**
     * Must yield a ClientConfig for id 0, a FirebaseEventLogger for id 1, and an OkHttpClient for
     * id 2 and every other id.
     */
    public final Provider secondProvider;

    public UseCaseProvider(
            Object module, Provider firstProvider, Provider secondProvider,
            int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // switchId selects the module provision; each result is null-checked.
    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                Builder result = ((NetworkModule) module).provideHttpClientBuilder((ConfigProvider) firstProvider.get(), (ClientConfig) secondProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 1: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                // The two loggers are read in a fixed order: slot one must hold the
                // KeenEventLogger and slot two the FirebaseEventLogger, or the first cast fails.
                Loggers result = ((AnalyticsModule) module).provideEventLoggers((KeenEventLogger) firstProvider.get(), (FirebaseEventLogger) secondProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 2: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                // Id 2 and the default take the same argument types, a String then an
                // OkHttpClient, so the same pair of providers fits both and only the module
                // decides which API is built.
                TransitFareApi result = ((ChronoModule) module).provideTicketingApi((String) firstProvider.get(), (OkHttpClient) secondProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                // Covers id 3 and every other value outside 0 to 2, negatives included.
                PaymentApi result = ((PaymentModule) module).providePaymentApi((String) firstProvider.get(), (OkHttpClient) secondProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
