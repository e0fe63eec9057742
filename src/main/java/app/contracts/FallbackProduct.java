/*
 * Stands in for a product when ProductSelector.selectProduct gets a null or empty list: it has no
 * validity dates, no tokens and a NULL duration type, and gives a fixed French and English name
 * and description.
 */
package app.contracts;

import java.util.Date;

import catalog.DurationType;
import catalog.ProductInfo;

import org.json.JSONObject;

/**
 * Placeholder ProductInfo returned when no product is available.
 */
public final class FallbackProduct implements ProductInfo {
    /**
     * The selector that created this placeholder; ProductSelector passes itself here.
     */
    public final ProductSelector selector;

    public FallbackProduct(ProductSelector selector) {
        this.selector = selector;
    }

    @Override
    public Date getValidityStart() {
        return null;
    }

    @Override
    public Date getValidityEnd() {
        return null;
    }

    @Override
    public boolean hasTokens() {
        return false;
    }

    @Override
    public JSONObject getDescription() {
        // A new object is built on each call, so a caller changing it affects no later result; if
        // a put fails, the exception is swallowed and the entries added so far are returned.
        JSONObject descriptor = new JSONObject();
        try {
            descriptor.put("fr", "La description de ce titre est indisponible");
            descriptor.put("en", "The description of this product is unavailable");
        } catch (Exception e) {
            /* ignore */
        }
        return descriptor;
    }

    @Override
    public DurationType getDurationType() {
        return DurationType.NULL;
    }

    @Override
    public JSONObject getName() {
        JSONObject descriptor = new JSONObject();
        try {
            descriptor.put("fr", "Contrat inconnu");
            descriptor.put("en", "Unknown contract");
        } catch (Exception e) {
            /* ignore */
        }
        return descriptor;
    }
}
