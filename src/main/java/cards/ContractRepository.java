/*
 * Declares the product and social lookups that the contract repositories share, and hands out one
 * process-wide VersionedContractRepository. The first call to getInstance needs
 * CardContext.instance to be set, because it builds the instance under a class lock from that
 * context. Every call then re-parses the stored configuration JSON into the static config and
 * rebuilds the product map from it.
 */
package cards;

import android.content.Context;

import cardctx.CardContext;
import contracts.ProductFactory;
import contracts.SocialFactory;
import app.util4.SecurePrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContractRepository {
    public Context context;
    public LocalContractRepository fallback;
    public static VersionedContractRepository instance;

    public abstract List getProducts(int contractCode);

    public abstract List getSocials();

    public static ContractRepository getInstance() {
        synchronized (ContractRepository.class) {
            if (instance == null) {
                ProductFactory pFac = new ProductFactory();
                SocialFactory sFac = new SocialFactory();
                instance = new VersionedContractRepository(CardContext.instance.context, pFac, sFac);
            }
        }

        // The reload runs on every call, under the instance lock, so two getInstance callers never
        // rebuild the static map at the same time.
        synchronized (instance) {
            try {
                // This must come before loadProducts, which reads the config set here. A missing
                // preference yields an empty object, and so no products.
                LocalContractRepository.config = new JSONObject(SecurePrefs.instance.getString("a1NlcnZlckNvbmZpZ3VyYXRpb25LZXk=", "{}"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            instance.loadProducts();
        }

        return instance;
    }
}
