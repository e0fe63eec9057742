/*
 * Wraps the product json in a JsonProductData together with this factory; the profile json
 * argument is not passed on.
 */
package app.contracts;

import data.JsonProductData;
import model.Product;

import org.json.JSONObject;

public final class JsonProductFactory extends ProductFactory {
    @Override
    public final Product createProduct(JSONObject productJson, JSONObject profileJson) {
        return new JsonProductData(this, productJson);
    }
}
