/*
 * UI event holding the string resource id for the transport-type-changed message. The constructor
 * always sets that same id, so any two instances are equal and have equal hashes.
 */
package base;

import quebec.artm.chrono.R;

public final class ShowDifferentTransportType extends UiEvent {
    public final int messageId;

    public ShowDifferentTransportType() {
        super(0);
        this.messageId = R.string.gtfs_transport_type_changed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowDifferentTransportType) && this.messageId == ((ShowDifferentTransportType) obj).messageId;
    }

    @Override
    public final int hashCode() {
        // Uses the resource id as the hash, matching equals, which compares only that field.
        return this.messageId;
    }

    @Override
    public final String toString() {
        return unnamed.ToStringHelper.appendAndToString(new StringBuilder("ShowDifferentTransportType(messageId="), this.messageId, ")");
    }
}
