/*
 * Serves as the repository that ContractRepository.getInstance returns, choosing on each call
 * between its inherited data and a LocalContractRepository fallback. Both lookups read an integer
 * preference. A nonzero value routes to the inherited code, while zero, a missing key or a read
 * failure routes to the fallback. The fallback is created on first need and then reused. getConfig
 * returns the shared static config.
 */
package cards;

import android.content.Context;
import android.content.SharedPreferences;

import contracts.ProductFactory;
import contracts.SocialFactory;
import app.util4.SecurePrefs;

import java.util.List;

import org.json.JSONObject;

public final class VersionedContractRepository extends LocalContractRepository {

    public VersionedContractRepository(Context context, ProductFactory pFac, SocialFactory sFac) {
        super(context, pFac, sFac);
    }

    // Without a stored server configuration version, reads go through a separate fallback repository.
    @Override
    public final List getProducts(int salesId) {
        SharedPreferences prefs = SecurePrefs.instance.prefs;
        boolean hasStoredVersion;
        try {
            // SharedPreferences.getInt throws ClassCastException when the key holds a non-int
            // value. The catch treats that, like 0 or a missing key, as no stored version.
            hasStoredVersion = prefs.getInt("a1NlcnZlckNvbmZpZ3VyYXRpb25MYXN0VmVyc2lvbktleQ==", 0) != 0;
        } catch (Exception e) {
            hasStoredVersion = false;
        }

        if (hasStoredVersion) {
            return super.getProducts(salesId);
        }

        // The fallback is built once and kept in the inherited field, and getSocials reuses the
        // same instance.
        if (this.fallback == null) {
            ProductFactory pFac = new ProductFactory();
            SocialFactory sFac = new SocialFactory();
            this.fallback = new LocalContractRepository(this.context, pFac, sFac);
        }

        return this.fallback.getProducts(salesId);
    }

    @Override
    public final List getSocials() {
        SharedPreferences prefs = SecurePrefs.instance.prefs;
        boolean hasStoredVersion;
        try {
            hasStoredVersion = prefs.getInt("a1NlcnZlckNvbmZpZ3VyYXRpb25MYXN0VmVyc2lvbktleQ==", 0) != 0;
        } catch (Exception e) {
            hasStoredVersion = false;
        }

        if (hasStoredVersion) {
            return super.getSocials();
        }

        if (this.fallback == null) {
            ProductFactory pFac = new ProductFactory();
            SocialFactory sFac = new SocialFactory();

            this.fallback = new LocalContractRepository(this.context, pFac, sFac);
        }

        return this.fallback.getSocials();
    }

    @Override
    public final JSONObject getConfig() {
        return LocalContractRepository.config;
    }
}
