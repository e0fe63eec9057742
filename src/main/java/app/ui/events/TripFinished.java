/*
 * UI event carrying the string resource id for a finished trip. Equality and hash follow that id,
 * and the constructor always sets the same one. As a result, every pair of instances compares
 * equal.
 */
package app.ui.events;

import quebec.artm.chrono.R;

public final class TripFinished extends Event {
  public final int messageRes;
  
  public TripFinished() {
    super(0);
    this.messageRes = R.string.meltario_flex_detail_trip_finish_success;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    // True for the same reference or another TripFinished whose messageRes matches.
    if (this != paramObject)
      if (paramObject instanceof TripFinished) {
        if (this.messageRes == ((TripFinished)paramObject).messageRes) {
        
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
    stringBuilder.append("TripFinished(message=");
    // Appends the numeric resource id, not the resolved text.
    stringBuilder.append(this.messageRes);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
