/*
 * UI event carrying a string resource id for a successful booking cancellation. Equality and hash
 * use that id alone, and the constructor always sets the same resource. So any two instances
 * compare equal and share one hash.
 */
package app.ui.events;

import quebec.artm.chrono.R;

public final class BookingCancelled extends Event {
  public final int messageRes;
  
  public BookingCancelled() {
    super(0);
    this.messageRes = R.string.meltario_flex_detail_cancel_booking_success;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    // True for the same reference or another BookingCancelled with the same messageRes, false
    // otherwise.
    if (this != paramObject)
      if (paramObject instanceof BookingCancelled) {
        if (this.messageRes == ((BookingCancelled)paramObject).messageRes) {
        
        } else {
          return false;
        } 
      } else {
        return false;
      }  
    return true;
  }
  
  @Override
  public final int hashCode() {
    return this.messageRes;
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("BookingCancelled(message=");
    // Appends the numeric resource id, not the resolved text.
    stringBuilder.append(this.messageRes);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
