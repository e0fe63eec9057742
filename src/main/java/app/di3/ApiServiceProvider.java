/*
 * Builds network API clients and one search view model from a module and five positional
 * providers. get() picks one module method by switchId, reads all five providers in slot order,
 * casts each value to the parameter type that method expects, and returns the non-null result. The
 * meaning of a slot changes with the id. Slot one, for example, is an Interceptor for ids 0 to 2,
 * a ConfigProvider for id 3 and a Context for the default. Whoever constructs an instance must
 * order the providers to match the chosen id.
 */
package app.di3;

import android.content.Context;

import app.api.MeltarioAccountApi;
import app.api.RealtimeApi;
import app.datastore2.ConfigProvider;
import app.di.BixiAuthModule;
import app.di.DataSourceModule;
import app.repository.SuggestionRepository;
import app.dashboard.BookmarksViewModel;
import app.dashboard.GetHistoryUseCase;
import app.dashboard.SearchViewModel;
import app.data2.TransitRepository;
import app.injection.AppModule;
import bixi.api.BixiAuthApi;
import bixi.api.BixiStationApi;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient.Builder;

import javax.inject.Provider;

public final class ApiServiceProvider implements dagger.internal.Factory {

    public final int switchId;

    /**
     * Typed as Object because the five ids use five different module classes. Each case casts it,
     * so the wrong module for an id fails with ClassCastException at get() time.
     */
    public final Object module;

    /**
     * Positional slot with no fixed type. What it must yield is set by switchId, as the cast in
     * each case shows.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    /**
     * The switch id comes last. Nothing here checks that the five providers suit that id.
     */
    public ApiServiceProvider(
            Object module, Provider firstProvider, Provider secondProvider,
            Provider thirdProvider, Provider fourthProvider, Provider fifthProvider,
            int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    // switchId selects the module provision; each result is null-checked.
    @Override
    public final Object get() {
        // Ids 0 to 3 are the four API builds. Any other value, such as 4 or -1, is treated as the
        // search view model case.
        switch (switchId) {
            case 0: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                final Provider fifthProvider = this.fifthProvider;
                // Java evaluates the five get() calls left to right before calling the module, so
                // each upstream provider is asked exactly once per call of this get().
                MeltarioAccountApi result = ((NetworkModule) module).provideMeltarioSignupApi((Interceptor) firstProvider.get(), (okhttp3.Authenticator) secondProvider.get(), (ConfigProvider) thirdProvider.get(), (Builder) fourthProvider.get(), (com.google.gson.Gson) fifthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 1: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                final Provider fifthProvider = this.fifthProvider;
                // Slot three is a second Interceptor here, where id 0 expects a ConfigProvider. A
                // provider set built for id 0 would fail the casts in this case.
                RealtimeApi result = ((RealtimeApiModule) module).provideRealtimeApi((Interceptor) firstProvider.get(), (okhttp3.Authenticator) secondProvider.get(), (Interceptor) thirdProvider.get(), (ConfigProvider) fourthProvider.get(), (Builder) fifthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 2: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                final Provider fifthProvider = this.fifthProvider;
                // Expects the same slot types in the same order as id 1, so ids 1 and 2 differ
                // only in the module class and the method called.
                BixiAuthApi result = ((BixiAuthModule) module).provideBixiAuthApi((Interceptor) firstProvider.get(), (okhttp3.Authenticator) secondProvider.get(), (Interceptor) thirdProvider.get(), (ConfigProvider) fourthProvider.get(), (Builder) fifthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 3: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                final Provider fifthProvider = this.fifthProvider;
                // The ConfigProvider moves to slot one, and the Interceptor, authenticator,
                // Interceptor run shifts one place right. The builder stays last.
                BixiStationApi result = ((DataSourceModule) module).provideDralaRixApi((ConfigProvider) firstProvider.get(), (Interceptor) secondProvider.get(), (okhttp3.Authenticator) thirdProvider.get(), (Interceptor) fourthProvider.get(), (Builder) fifthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final Object module = this.module;
                final Provider firstProvider = this.firstProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                final Provider fifthProvider = this.fifthProvider;
                // The only case whose result is not an API client. Slot one must be an Android
                // Context, and a caller using any id outside 0 to 3 receives a SearchViewModel.
                SearchViewModel result = ((AppModule) module).provideSuggestionsProvider((Context) firstProvider.get(), (TransitRepository) secondProvider.get(), (BookmarksViewModel) thirdProvider.get(), (SuggestionRepository) fourthProvider.get(), (GetHistoryUseCase) fifthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
