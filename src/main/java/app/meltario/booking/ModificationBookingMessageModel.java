/*
 * An immutable value pairing a string resource id for a booking modification message with the
 * goback flag. Equality, hashing and the text form all use both fields.
 */
package app.meltario.booking;

import androidx.annotation.StringRes;

public final class ModificationBookingMessageModel {

    /**
     * The message must be a string resource id, as the annotation marks; plain numbers are not
     * checked here.
     */
    public ModificationBookingMessageModel(@StringRes int message, boolean goback) {
        this.message = message;
        this.goback = goback;
    }

    public @StringRes final int message;
    public final boolean goback;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModificationBookingMessageModel)) return false;

        ModificationBookingMessageModel that = (ModificationBookingMessageModel) o;

        if (message != that.message) return false;
        return goback == that.goback;

    }

    @Override public int hashCode() {
        int result = message;
        // Uses the usual multiply-by-31 combination, so message 7 with goback true gives 7*31+1 =
        // 218.
        result = 31 * result + (goback ? 1 : 0);
        return result;
    }

    @Override public String toString() {
        return "ModificationBookingSuccessMessageDataModel(" +
                "message=" + message +
                ", goback=" + goback +
                ')';
    }
}
