/*
 * Dagger factory that builds one of two view models, chosen by the switchId fixed at construction:
 * 0 yields a BasketViewModel and any other value an NfcStatusViewModel. The nine providers are
 * positional slots that both branches read in the same order but cast to different types, so the
 * caller must pass providers that match the branch its switchId selects, or a ClassCastException
 * follows. Each get call builds a new view model, then sets its navigationTaskFactory field from
 * the last provider.
 */
package opus.basket;

import android.app.Application;

import analytics.Analytics;

import app.card.load2.GetLastReadCardUseCase;

import app.deeplink.NetworkConnectivityUseCase;

import app.di3.ActivityProvider;

import app.injection.ApplicationHolder;

import app.logging.RemoteLogger;

import app.navigation.NavigationTaskFactory;

import app.nfc.links.NfcLinksViewModel;
import app.nfc.links.NfcReadingBetaTagProvider;
import app.nfc.links.NfcStatusFlowProvider;
import app.nfc.links.OpusHelpUrlProvider;

import app.ticketing.basket.ChangeQuantityUseCase;
import app.ticketing.basket.GetBasketTotalUseCase;
import app.ticketing.basket.LoadBasketUseCase;
import app.ticketing.basket.RefreshBasketUseCase;

import app.ui.readcard.NfcStatusViewModel;

import card.register.CardRegisterUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConditionalProvider implements Factory {
	/**
	 * Picks the branch in get, and only 0 is special; for example, 1 and -5 both build an
	 * NfcStatusViewModel.
	 */
	public final int switchId;
	public final javax.inject.Provider applicationProvider;
	public final javax.inject.Provider configProvider;
	public final javax.inject.Provider apiProvider;
	public final javax.inject.Provider cacheProvider;
	public final javax.inject.Provider repositoryProvider;
	public final javax.inject.Provider settingsProvider;
	public final javax.inject.Provider analyticsProvider;
	public final javax.inject.Provider authProvider;
	public final javax.inject.Provider sessionProvider;

	/**
	 * Parameter and field names do not describe what the default branch reads from them; the casts
	 * in get give each slot's real type for each branch.
	 */
	public ConditionalProvider(
			ApplicationHolder applicationProvider,
			Provider configProvider,
			Provider apiProvider,
			Provider cacheProvider,
			Provider repositoryProvider,
			Provider settingsProvider,
			Provider analyticsProvider,
			ActivityProvider authProvider,
			Provider sessionProvider,
			int switchId) {
		this.switchId = switchId;
		this.applicationProvider = applicationProvider;
		this.configProvider = configProvider;
		this.apiProvider = apiProvider;
		this.cacheProvider = cacheProvider;
		this.repositoryProvider = repositoryProvider;
		this.settingsProvider = settingsProvider;
		this.analyticsProvider = analyticsProvider;
		this.authProvider = authProvider;
		this.sessionProvider = sessionProvider;
	}

	@Override
	public Object get() {
		switch (switchId) {
			case 0: {
				BasketViewModel viewModel = new BasketViewModel(
						(Application)applicationProvider.get(),
						(RefreshBasketUseCase)configProvider.get(),
						(ChangeQuantityUseCase)apiProvider.get(),
						(LoadBasketUseCase)cacheProvider.get(),
						(GetLastReadCardUseCase)repositoryProvider.get(),
						(GetBasketTotalUseCase)settingsProvider.get(),
						(RemoteLogger)analyticsProvider.get(),
						(Analytics)authProvider.get());
				// Set after construction instead of passed to the constructor, so get returns the
				// view model only once this field is filled.
				viewModel.navigationTaskFactory = (NavigationTaskFactory)sessionProvider.get();
				return viewModel;
			}
			default: {
				NfcStatusViewModel viewModel = new NfcStatusViewModel(
						(Application)applicationProvider.get(),
						(NfcReadingBetaTagProvider)configProvider.get(),
						(NfcLinksViewModel)apiProvider.get(),
						(NetworkConnectivityUseCase)cacheProvider.get(),
						(NfcStatusFlowProvider)repositoryProvider.get(),
						(OpusHelpUrlProvider)settingsProvider.get(),
						(CardRegisterUseCase)analyticsProvider.get(),
						(Analytics)authProvider.get());
				viewModel.navigationTaskFactory = (NavigationTaskFactory)sessionProvider.get();
				return viewModel;
			}
		}
	}
}
