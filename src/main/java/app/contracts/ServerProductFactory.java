/*
 * Builds the product as a ContractItem of kind 22 that receives this factory, the product json and
 * the profile json.
 */
package app.contracts;

import app.card.ui.ContractItem;
import model.Product;

import org.json.JSONObject;

public final class ServerProductFactory extends ProductFactory {
    @Override
    public final Product createProduct(JSONObject productJson, JSONObject profileJson) {
        return new ContractItem(22, this, productJson, profileJson);
    }
}
