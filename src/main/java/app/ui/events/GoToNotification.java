/*
 * UI event carrying one isActivated flag, with equality, hash and text all based on that flag.
 */
package app.ui.events;

public final class GoToNotification extends Event {
  public final boolean isActivated;
  
  public GoToNotification(boolean paramBoolean) {
    super(0);
    this.isActivated = paramBoolean;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this != paramObject)
      if (paramObject instanceof GoToNotification) {
        if (this.isActivated == ((GoToNotification)paramObject).isActivated) {
        
        } else {
          return false;
        } 
      } else {
        return false;
      }  
    // Reached for the same reference or another GoToNotification with an equal flag.
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Returns 1 for true and 0 for false, since bool only mirrors the flag and b becomes 1 when it
    // is set; events with different flags therefore never share a hash.
    boolean bool;
    boolean bool1 = this.isActivated;
    byte b = 0;
    if (bool1) {
      bool = true;
    } else {
      bool = bool1;
    } 
    if (bool)
      b = 1; 
    return b;
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GoToNotification(isActivated=");
    // Prints the flag as true or false.
    stringBuilder.append(this.isActivated);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
