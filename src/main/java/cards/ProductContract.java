/*
 * Holds one card contract with its validity period, and derives its status from that period, the
 * age field and the current time. Ordering is delegated to ProductComparator.rank. toString prints
 * the card's "fr" label, the remaining count, the status and the validity dates.
 */
package cards;

import cardmodel.Card;
import contractspec.ContractSpec;
import contractspec.ProductComparator;
import extras.Localizer;
import app.util4.DateUtil;
import validity.ValidityPeriod;
import com.google.protobuf.w_2;

import java.util.Date;

public final class ProductContract implements Comparable {
    public int age;
    public Card card;
    public int sortKey;
    public ContractSpec contractSpec;
    public ValidityPeriod validityPeriod;
    public ProductComparator comparator;
    public Owner owner;
    public String label;

    public final ContractStatus2 computeStatus() {
        Date now = new Date();
        // The card is refreshed before any check. toString calls this method too, so printing a
        // contract also refreshes its card.
        this.card.refresh();

        if (this.validityPeriod.isInhibited()) {
            return ContractStatus2.kContractStatus_Inhibited;
        }

        // Checks run in a fixed order: inhibition, then age, then the remaining count, then dates.
        // An age of 14 or more is Expired whatever the dates say.
        if (this.age >= 14) {
            return ContractStatus2.kContractStatus_Expired;
        } else if (this.validityPeriod.getRemaining() != null && this.validityPeriod.getRemaining().intValue() > 0) {
            // A positive remaining count still honours the end date. For example, remaining 3 with
            // an end at or before now gives Expired.
            if (this.validityPeriod.getEnd() != null && !now.before(this.validityPeriod.getEnd())) {
                return ContractStatus2.kContractStatus_Expired;
            } else {
                return ContractStatus2.kContractStatus_Active;
            }
        } else {
            // A remaining count of exactly 0 gives Vide. A null or negative count falls through to
            // the date checks.
            if (this.validityPeriod.getRemaining() != null && this.validityPeriod.getRemaining().intValue() == 0) {
                try {
                    return ContractStatus2.kContractStatus_Vide;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else if (this.validityPeriod.getStart() != null && this.validityPeriod.getEnd() != null) {
                // Active only strictly between start and end. For example, start tomorrow and end
                // next week gives NotYetActive. A start equal to now is neither before nor after
                // it, so that case gives Expired.
                return this.validityPeriod.getStart().before(now) && now.before(this.validityPeriod.getEnd()) ? ContractStatus2.kContractStatus_Active : (now.before(this.validityPeriod.getStart()) ? ContractStatus2.kContractStatus_NotYetActive : ContractStatus2.kContractStatus_Expired);
            } else {
                // An open-ended period with only a start is Active. A period with no start is
                // Expired.
                return this.validityPeriod.getStart() != null && this.validityPeriod.getEnd() == null ? ContractStatus2.kContractStatus_Active : ContractStatus2.kContractStatus_Expired;
            }
        }
    }

    @Override
    public final int compareTo(Object o) {
        ProductContract other = (ProductContract) o;
        w_2 self = new w_2(this, this);
        w_2 versus = new w_2(this, other);
        // Subtracts the rank of the pair (this, this) from the rank of (this, other); the sign of
        // the difference sets the sort order.
        return ProductComparator.rank(versus) - ProductComparator.rank(self);
    }

    @Override
    public final String toString() {
        // A missing "fr" label prints as null. Both dates go through DateUtil with the same fixed
        // pattern.
        return "< " + new LocalizedString2(this.card.getLabels(), new Localizer(21)).get("fr") + " " + this.validityPeriod.getRemaining() + " " + this.computeStatus() + " " + DateUtil.format("yyyy-MM-dd HH:mm:ss", this.validityPeriod.getStart()) + " to " + DateUtil.format("yyyy-MM-dd HH:mm:ss", this.validityPeriod.getEnd()) + " >";
    }


}
