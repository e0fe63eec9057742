/*
 * Serves products and social profiles parsed from a static configuration JSON. loadProducts groups
 * each object in the "products" array by its contractCode into lists of JsonProduct, and
 * getProducts looks those lists up. getSocials wraps each entry of "socials" in a new
 * ServerProfile on every call. config and productsByCode are static, so every instance, including
 * any fallback, reads the same data.
 */
package cards;

import android.content.Context;

import contracts.ProductFactory;
import contracts.SocialFactory;
import app.contracts.ServerProfile;
import app.contracts.JsonProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalContractRepository extends ContractRepository {
    /**
     * Maps an Integer contract code to a list of JsonProduct in array order. It is null until
     * loadProducts first runs.
     */
    public static HashMap productsByCode;
    public static JSONObject config;

    public final ProductFactory productFactory;
    public final SocialFactory socialFactory;

    public LocalContractRepository(Context context, ProductFactory pFac, SocialFactory sFac) {
        // Keeps the application context, so the repository is not tied to the lifetime of the
        // context passed in.
        this.context = context.getApplicationContext();

        this.productFactory = pFac;
        this.socialFactory = sFac;
    }

    @Override
    public List getProducts(int salesId) {
        // The int is boxed to an Integer to match the keys that loadProducts puts. An unknown code
        // returns null, not an empty list.
        return (List) productsByCode.get(salesId);
    }

    @Override
    public List getSocials() {
        JSONArray scs = this.getConfig().optJSONArray("socials");
        List result = new ArrayList();

        // A missing "socials" array gives an empty list. Elements that are not objects are still
        // added, each as a profile with null json.
        if (scs != null) {
            for (int i = 0; i < scs.length(); ++i) {
                JSONObject scJson = scs.optJSONObject(i);
                ServerProfile specialSc = new ServerProfile();

                specialSc.serverProfileJson = scJson;
                result.add(specialSc);
            }
        }

        return result;
    }

    public JSONObject getConfig() {
        return config;
    }

    public final void loadProducts() {
        // Replaces the whole map, so codes absent from the new config disappear rather than
        // lingering.
        productsByCode = new HashMap();
        JSONArray pcs = this.getConfig().optJSONArray("products");

        if (pcs != null) {
            for (int i = 0; i < pcs.length(); ++i) {
                JSONObject pcjson = pcs.optJSONObject(i);

                if (pcjson != null) {
                    // An entry without contractCode falls under code 0. For example, two entries
                    // with contractCode 5 end up in one list of two, in array order.
                    int productCode = pcjson.optInt("contractCode");
                    if (!productsByCode.containsKey(productCode)) {
                        productsByCode.put(productCode, new ArrayList());
                    }

                    List list = (List) productsByCode.get(productCode);
                    JsonProduct specialProduct = new JsonProduct();
                    specialProduct.json = pcjson;

                    list.add(specialProduct);
                }
            }
        }

    }
}
