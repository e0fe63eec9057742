/*
 * Builds a RequestResult from the card json, its tariff and the product chosen for that tariff.
 */
package app.contracts;

import builders.ContractBuilder;
import cards.ContractRepository;
import catalog.ProductInfo;
import model.ContractResult;
import results.RequestResult;

import org.json.JSONObject;

public final class TariffContractFactory extends ContractBuilder {
    public ContractRepository contractRepository;

    @Override
    public final ContractResult createContract(JSONObject cardObject, JSONObject profileObject) {
        // A missing ContractTariff reads as 0 through optInt.
        int tariff = cardObject.optInt("ContractTariff");
        // Needs owner to be a ProductSelector and contractRepository assigned first; a null or
        // empty product list yields a FallbackProduct.
        ProductInfo productInfo = ((ProductSelector) this.owner).selectProduct(this.contractRepository.getProducts(tariff), cardObject);
        return new RequestResult(this, productInfo, cardObject, tariff);
    }

    public TariffContractFactory(Object owner, int kind) {
        super(owner, kind);
    }
}
