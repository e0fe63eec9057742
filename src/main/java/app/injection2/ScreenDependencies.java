/*
 * Groups three fields that the injected no-argument constructor leaves null, so something else
 * must assign them before they are read.
 */
package app.injection2;

import app.sort.NfcCardContent;
import app.ticketing.model.CardInfo;
import app.ticketing.model.ProductFareOffer;

import javax.inject.Inject;

public final class ScreenDependencies {
    public ProductFareOffer presenter;
    public NfcCardContent repository;
    public CardInfo navigator;

    @Inject
    public ScreenDependencies() {
    }
}
