package app.contracts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import catalog.DurationType;
import catalog.ProductInfo;

import org.json.JSONObject;

/**
 * Product information held in a {@link JSONObject}.
 */
public final class JsonProduct implements ProductInfo {

    /**
     * Must be set before any getter runs, since every getter reads it directly.
     */
    public JSONObject productObject;

    /**
     * Returns the validity start date of the product.
     *
     * @return the validity start date of the product.
     * @throws ParseException if the date format is invalid.
     */
    @Override
    public Date getValidityStart() throws ParseException {
        // A missing "ddv" key gives a ParseException, not null. ProductSelector compares this with
        // a dd/MM/yyyy contract date, so only a time of 00:00:00 can match.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(productObject.optString("ddv"));
    }

    /**
     * Returns the validity end date of the product.
     *
     * @return the validity end date of the product.
     * @throws ParseException if the date format is invalid.
     */
    @Override
    public Date getValidityEnd() throws ParseException {
        // Same rules as the start date: a missing "dev" key throws, and only a time of 00:00:00
        // can equal a contract end date.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(productObject.optString("dev"));
    }

    /**
     * Indicates whether the product has tokens.
     *
     * @return true if this product has tokens, false otherwise.
     */
    @Override
    public boolean hasTokens() {
        // A missing "hasTokens" key reads as false.
        return productObject.optBoolean("hasTokens");
    }

    /**
     * Retrieves the description of the product.
     *
     * @return the description of the product.
     */
    @Override
    public JSONObject getDescription() {
        // Null when "description" is absent or is not a JSON object.
        return productObject.optJSONObject("description");
    }

    /**
     * Returns the type of the product duration.
     *
     * @return the type of product duration.
     */
    @Override
    public DurationType getDurationType() {
        // Codes 0 to 4 map to a duration type. A missing key reads as 0, which means SLIDING; any
        // other code gives NULL.
        switch (productObject.optInt("durationType")) {
            case 4:
                return DurationType.SLIDING_CALENDAR;
            case 3:
                return DurationType.FIXED_FROM_START_AND_END_DATE;
            case 2:
                return DurationType.FIXED_FROM_START_DATE;
            case 1:
                return DurationType.CALENDAR;
            case 0:
                return DurationType.SLIDING;
            default:
                return DurationType.NULL;
        }
    }

    /**
     * Retrieves the name of the product.
     *
     * @return the name of the product.
     */
    @Override
    public JSONObject getName() {
        // Null when "name" is absent; ProductSelector then skips date matching and takes the first
        // product.
        return productObject.optJSONObject("name");
    }

    @Override
    public String toString() {
        return "<Product " + productObject.toString() + " hT " + hasTokens() + " >";
    }

}
