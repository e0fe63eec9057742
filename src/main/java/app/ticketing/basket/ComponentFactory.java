/*
 * Builds one of thirty objects, chosen by the id fixed at construction, each wrapping the single
 * dependency drawn from the stored provider. These are basket, NFC, payment, configuration,
 * terms-of-use and transit-fare use cases or providers. get() switches on $id: ids 0 to 28 each
 * construct a different type, and every other id reaches the final TransitFareSyncer. Each call
 * asks the provider again and constructs a new object, so nothing is cached here. The cast applied
 * to provider.get() depends on the id, so the provider given with an id must supply the type that
 * id expects.
 */
package app.ticketing.basket;

import app.nfc.links.NfcReadingBetaTagProvider;
import app.nfc.links.NfcStatusFlowProvider;
import app.nfc.links.OpusHelpUrlProvider;
import app.nfc.links.OpusPoliticsUrlProvider;
import app.nfc.links.OpusTermsUrlProvider;
import app.filter2.GetFilteredProductListUseCase;
import app.filter2.NfcStatusUseCase;
import app.card.load2.DecodeCardContentUseCase;
import app.card.load2.GetLastCardContentUseCase;
import app.card.load2.GetLastReadCardUseCase;
import app.card.load2.GetNfcCardUseCase;
import app.card.load2.GetPurchaseOperationUseCase;
import app.card.load2.LoadCardUseCase;
import app.card.load2.SetCardUseCase;
import app.googlepay.IsReadyToPayUseCase;
import app.params.TutorialFlagWriter;
import app.repository2.RemoteRepository;
import app.repository2.TransitFareRepository;
import app.ticketing.repository.NfcRepository;
import app.ticketing.repository.OpusBasketRepository;
import app.transit.fare.TransitFareSyncer;
import app.repository.ConfigRepository;
import fare.FetchTransitFareUseCase;
import fare.TransitFareStatusUseCase;
import fare.ValidationTripUseCase;
import nt.GooglePayReadyCheck;
import opus.nfc.PurchaseLastPaymentUseCase;
import payment.DeletePaymentMethodUseCase;
import payment.GetPaymentMethodInfoUseCase;
import dagger.internal.Factory;
import ticketing.nfc.domain.NfcCardUseCase;
import transit.MarkTermsOfUseSeenUseCase;
import transit.TermsOfUseSeenUseCase;

import javax.inject.Provider;

public final class ComponentFactory implements Factory {
  /**
   * The expected provider type per id is OpusBasketRepository for 0 to 3 and ConfigRepository for
   * 4, 6 to 8 and 23 to 25. It is NfcRepository for 5, 9 to 12 and 14 to 22, and
   * GooglePayReadyCheck for 13. It is TransitFareRepository for 26, 28 and any other id, and
   * RemoteRepository for 27.
   */
  public final int $id;
  
  /**
   * Its result is cast to a concrete class in each case, so a provider of the wrong type makes
   * get() throw ClassCastException rather than failing at construction.
   */
  public final Provider provider;
  
  /**
   * Stores both arguments without checking them, so an id outside 0 to 28 is accepted here and
   * later yields a TransitFareSyncer.
   */
  public ComponentFactory(Provider paramProvider, int paramInt) {
    this.$id = paramInt;
    this.provider = paramProvider;
  }
  
  @Override
  public final Object get() {
    // $id selects which dependency this provider builds
    int i = this.$id;
    // The provider is queried inside the chosen branch, exactly once per get() call.
    Provider provider = this.provider;
    switch (i) {
        // Ids 0 to 3 build basket use cases that share an OpusBasketRepository.
        case 0:
          ChangeQuantityUseCase changeQuantityUseCase = new ChangeQuantityUseCase((OpusBasketRepository)provider.get());
          return changeQuantityUseCase;
        case 1:
          RefreshBasketUseCase refreshBasketUseCase = new RefreshBasketUseCase((OpusBasketRepository)provider.get());
          return refreshBasketUseCase;
        case 2:
          GetBasketTotalUseCase getBasketTotalUseCase = new GetBasketTotalUseCase((OpusBasketRepository)provider.get());
          return getBasketTotalUseCase;
        case 3:
          GetBasketAmountUseCase getBasketAmountUseCase = new GetBasketAmountUseCase((OpusBasketRepository)provider.get());
          return getBasketAmountUseCase;
        case 4:
          // Ids 4 and 6 to 8 take a ConfigRepository, while id 5 between them takes an
          // NfcRepository.
          NfcReadingBetaTagProvider nfcReadingBetaTagProvider = new NfcReadingBetaTagProvider((ConfigRepository)provider.get());
          return nfcReadingBetaTagProvider;
        case 5:
          NfcStatusFlowProvider nfcStatusFlowProvider = new NfcStatusFlowProvider((NfcRepository)provider.get());
          return nfcStatusFlowProvider;
        case 6:
          OpusHelpUrlProvider opusHelpUrlProvider = new OpusHelpUrlProvider((ConfigRepository)provider.get());
          return opusHelpUrlProvider;
        case 7:
          OpusPoliticsUrlProvider opusPoliticsUrlProvider = new OpusPoliticsUrlProvider((ConfigRepository)provider.get());
          return opusPoliticsUrlProvider;
        case 8:
          OpusTermsUrlProvider opusTermsUrlProvider = new OpusTermsUrlProvider((ConfigRepository)provider.get());
          return opusTermsUrlProvider;
        case 9:
          // Ids 9 to 12 and 14 to 22 all take an NfcRepository, so one provider type serves
          // fourteen ids.
          NfcStatusUseCase nfcStatusUseCase = new NfcStatusUseCase((NfcRepository)provider.get());
          return nfcStatusUseCase;
        case 10:
          GetFilteredProductListUseCase getFilteredProductListUseCase = new GetFilteredProductListUseCase((NfcRepository)provider.get());
          return getFilteredProductListUseCase;
        case 11:
          DeletePaymentMethodUseCase deletePaymentMethodUseCase = new DeletePaymentMethodUseCase((NfcRepository)provider.get());
          return deletePaymentMethodUseCase;
        case 12:
          GetPaymentMethodInfoUseCase getPaymentMethodInfoUseCase = new GetPaymentMethodInfoUseCase((NfcRepository)provider.get());
          return getPaymentMethodInfoUseCase;
        case 13:
          // Id 13 alone expects a GooglePayReadyCheck.
          IsReadyToPayUseCase isReadyToPayUseCase = new IsReadyToPayUseCase((GooglePayReadyCheck)provider.get());
          return isReadyToPayUseCase;
        case 14:
          NfcCardUseCase nfcCardUseCase = new NfcCardUseCase((NfcRepository)provider.get());
          return nfcCardUseCase;
        case 15:
          DecodeCardContentUseCase decodeCardContentUseCase = new DecodeCardContentUseCase((NfcRepository)provider.get());
          return decodeCardContentUseCase;
        case 16:
          GetLastCardContentUseCase getLastCardContentUseCase = new GetLastCardContentUseCase((NfcRepository)provider.get());
          return getLastCardContentUseCase;
        case 17:
          GetLastReadCardUseCase getLastReadCardUseCase = new GetLastReadCardUseCase((NfcRepository)provider.get());
          return getLastReadCardUseCase;
        case 18:
          GetNfcCardUseCase getNfcCardUseCase = new GetNfcCardUseCase((NfcRepository)provider.get());
          return getNfcCardUseCase;
        case 19:
          GetPurchaseOperationUseCase getPurchaseOperationUseCase = new GetPurchaseOperationUseCase((NfcRepository)provider.get());
          return getPurchaseOperationUseCase;
        case 20:
          LoadCardUseCase loadCardUseCase = new LoadCardUseCase((NfcRepository)provider.get());
          return loadCardUseCase;
        case 21:
          SetCardUseCase setCardUseCase = new SetCardUseCase((NfcRepository)provider.get());
          return setCardUseCase;
        case 22:
          PurchaseLastPaymentUseCase purchaseLastPaymentUseCase = new PurchaseLastPaymentUseCase((NfcRepository)provider.get());
          return purchaseLastPaymentUseCase;
        case 23:
          // Ids 23 to 25 return to a ConfigRepository.
          TutorialFlagWriter tutorialFlagWriter = new TutorialFlagWriter((ConfigRepository)provider.get());
          return tutorialFlagWriter;
        case 24:
          MarkTermsOfUseSeenUseCase markTermsOfUseSeenUseCase = new MarkTermsOfUseSeenUseCase((ConfigRepository)provider.get());
          return markTermsOfUseSeenUseCase;
        case 25:
          TermsOfUseSeenUseCase termsOfUseSeenUseCase = new TermsOfUseSeenUseCase((ConfigRepository)provider.get());
          return termsOfUseSeenUseCase;
        case 26:
          // Ids 26 and 28 take a TransitFareRepository, and id 27 between them takes a
          // RemoteRepository.
          FetchTransitFareUseCase fetchTransitFareUseCase = new FetchTransitFareUseCase((TransitFareRepository)provider.get());
          return fetchTransitFareUseCase;
        case 27:
          TransitFareStatusUseCase transitFareStatusUseCase = new TransitFareStatusUseCase((RemoteRepository)provider.get());
          return transitFareStatusUseCase;
        case 28:
          ValidationTripUseCase validationTripUseCase = new ValidationTripUseCase((TransitFareRepository)provider.get());
          return validationTripUseCase;
    } 
    // Reached for any id without a case, for example 29 or -1, because every case returns before
    // the switch ends.
    return new TransitFareSyncer((TransitFareRepository)provider.get());
  }
}
