package app.contracts;

import model.Product;

import org.json.JSONObject;

/**
 * Factory that creates products from JSON data.
 */
public abstract class ProductFactory {

    /**
     * Creates a product from the supplied json objects.
     *
     * @param product_Object product json
     * @param profiles_Object profiles json
     * @return the created product.
     */
    public abstract Product createProduct(JSONObject product_Object, JSONObject profiles_Object);
}
