package app.contracts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import catalog.ProductInfo;

import org.json.JSONObject;

/**
 * Selects a ProductInfo from a list of ProductInfo objects
 * based on data coming from the card contract.
 * <p>
 * If the French or English name of the first product contains a '#',
 * the product whose validity start and end dates equal the contract's
 * validity dates is chosen. Otherwise the first product is returned.
 */
public final class ProductSelector {
    /**
     * Extracts the appropriate product for the contract.
     *
     * @param products the list of products
     * @param holder the contract data
     * @return ProductInfo object if retrieved, else a placeholder ProductInfo object.
     */
    public final ProductInfo selectProduct(List<ProductInfo> products, JSONObject holder) {
        // A null or empty list gives a placeholder; this method never returns null.
        if (products == null || products.size() < 1) {
            return  new FallbackProduct(this);
        } else {
            // Only the first product's name decides whether date matching happens.
            JSONObject abstractName = products.get(0).getName();
            if (abstractName != null) {
                try {
                    // Only names following the '#' convention need a match on the validity period.
                    if (abstractName.has("fr") && abstractName.has("en") && ((abstractName.getString("fr").contains("#") || abstractName.getString("en").contains("#")))) {
                        // Contract dates have day precision at midnight local time, so product
                        // dates with any other time never match.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        // getString throws when either date key is missing; the catch below
                        // rethrows that as a RuntimeException.
                        Date holderValidityStartDate = sdf.parse(holder.getString("ContractValidityStartDate"));
                        Date holderValidityEndDate = sdf.parse(holder.getString("ContractValidityEndDate"));

                        // The first product whose start and end both equal the contract's dates
                        // wins; if none match, the first product is returned.
                        for (ProductInfo pInfo : products) {
                            try {
                                Date pInfoStart = pInfo.getValidityStart();
                                Date pInfoEnd = pInfo.getValidityEnd();
                                // A product with a null date never matches, since the contract
                                // dates are non-null.
                                if (holderValidityStartDate.equals(pInfoStart) && holderValidityEndDate.equals(pInfoEnd)) {
                                    return pInfo;
                                }
                            } catch (ParseException e) {
                                // cannot be parsed, consider this ProductInfo as invalid
                            }
                        }
                    }
                } catch (Exception e){
                    // A failure while reading the contract dates aborts selection instead of
                    // falling back to the first product.
                    throw new RuntimeException(e);
                }
            }
            return products.get(0);
        }
    }
}
