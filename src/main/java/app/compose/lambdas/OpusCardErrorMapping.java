/*
 * Fills a table once, when the class initializes, mapping OpusCardError ordinals to 1 through 6,
 * from OPUS_CARD_CHANGED to REGISTER_OPUS_CARD in the order written; unlisted constants read 0.
 */
package app.compose.lambdas;

import opus.OpusCardError;

public abstract class OpusCardErrorMapping {

    public static final int[] $SwitchMap$opus$OpusCardError;

    static {
        // The length equals the number of constants, so indexing by any ordinal stays in bounds.
        int[] mapping = new int[OpusCardError.values().length];
        try {
            mapping[OpusCardError.OPUS_CARD_CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OpusCardError.OPUS_READING_AFTER_LOADING_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OpusCardError.OPUS_GENERIC_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OpusCardError.OPUS_TRANSACTION_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OpusCardError.OPUS_TRANSACTION_CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OpusCardError.REGISTER_OPUS_CARD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        // The field is assigned only after every entry has been tried, so it never holds a
        // half-filled table.
        $SwitchMap$opus$OpusCardError = mapping;
    }
}
