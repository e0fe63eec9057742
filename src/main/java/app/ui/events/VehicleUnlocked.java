/*
 * UI event carrying the string resource id for a successful unlock. Equality and hash follow that
 * id, and every constructed instance holds the same one. So all instances compare equal and hash
 * alike.
 */
package app.ui.events;

import quebec.artm.chrono.R;

public final class VehicleUnlocked extends Event {
  public final int messageRes;
  
  public VehicleUnlocked() {
    super(0);
    this.messageRes = R.string.flex_unlock_success;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    // True for the same reference or another VehicleUnlocked with a matching messageRes.
    if (this != paramObject)
      if (paramObject instanceof VehicleUnlocked) {
        if (this.messageRes == ((VehicleUnlocked)paramObject).messageRes) {
        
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
    stringBuilder.append("VehicleUnlocked(message=");
    // Appends the numeric resource id, not the resolved text.
    stringBuilder.append(this.messageRes);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
