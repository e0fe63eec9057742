/*
 * Fixed success action whose id always comes from one string resource constant. That id is passed
 * to the DataRefresher parent and also kept in actionId.
 */
package app.config2;

import app.resources.StringResources2;

public final class IsSuccess extends DataRefresher {
    public final int actionId;

    public IsSuccess() {
        this(0);
    }

    @Override
    public final Integer getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only actionId is compared, and every instance stores the same resource constant, so any
        // two instances are equal.
        if (!(o instanceof IsSuccess)) return false;
        IsSuccess another = (IsSuccess) o;
        return this.actionId == another.actionId;
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(this.actionId).hashCode();
    }

    @Override
    public final String toString() {
        return "IsSuccess(actionId=" + this.actionId + ")";
    }

    /**
     * The mask argument is unused, and the trailing null and 2 of the super call are passed
     * through as given.
     */
    public IsSuccess(int mask) {
        super(Integer.valueOf(StringResources2.moneris_web_view_success_action), null, 2);
        this.actionId = StringResources2.moneris_web_view_success_action;
    }
}
