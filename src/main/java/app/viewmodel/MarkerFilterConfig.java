/*
 * Immutable holder of twelve boolean marker flags with value equality over all of them. The field
 * declaration order differs from the one order shared by the constructor, equals, hashCode and
 * toString. That order is isBusEnabled, isMetroEnabled, isTrainEnabled, isBixiEnabled,
 * isBixiVisible, isRalriVioEnabled, isShuttleEnabled and isREMEnabled. Then come isFlexEnabled,
 * isMeltarioStationEnabled, isMeltarioStationVisible and isFlexVisible. A new flag needs adding in
 * all four members.
 */
package app.viewmodel;

public final class MarkerFilterConfig {
  /**
   * All fields are final and set once, so an instance that is equal to another stays equal and its
   * hash never changes.
   */
  public final boolean isBixiEnabled;
  
  public final boolean isBixiVisible;
  
  public final boolean isBusEnabled;
  
  public final boolean isMeltarioStationEnabled;
  
  public final boolean isMeltarioStationVisible;
  
  public final boolean isFlexEnabled;
  
  public final boolean isFlexVisible;
  
  public final boolean isMetroEnabled;
  
  public final boolean isREMEnabled;
  
  public final boolean isRalriVioEnabled;
  
  public final boolean isShuttleEnabled;
  
  public final boolean isTrainEnabled;
  
  /**
   * Every parameter is a positional boolean, so a swapped argument still compiles. The first sets
   * isBusEnabled and the twelfth sets isFlexVisible, with isFlexEnabled ninth, away from its
   * visibility flag. For example, passing true first and false for the rest turns on only
   * isBusEnabled.
   */
  public MarkerFilterConfig(boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, boolean paramBoolean6, boolean paramBoolean7, boolean paramBoolean8, boolean paramBoolean9, boolean paramBoolean10, boolean paramBoolean11, boolean paramBoolean12) {
    this.isBusEnabled = paramBoolean1;
    this.isMetroEnabled = paramBoolean2;
    this.isTrainEnabled = paramBoolean3;
    this.isBixiEnabled = paramBoolean4;
    this.isBixiVisible = paramBoolean5;
    this.isRalriVioEnabled = paramBoolean6;
    this.isShuttleEnabled = paramBoolean7;
    this.isREMEnabled = paramBoolean8;
    this.isFlexEnabled = paramBoolean9;
    this.isMeltarioStationEnabled = paramBoolean10;
    this.isMeltarioStationVisible = paramBoolean11;
    this.isFlexVisible = paramBoolean12;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    // True for the same reference or another MarkerFilterConfig whose twelve flags all match; it
    // compares them in constructor order and returns false at the first mismatch.
    if (this != paramObject)
      if (paramObject instanceof MarkerFilterConfig) {
        if (this.isBusEnabled != ((MarkerFilterConfig)paramObject).isBusEnabled) {
          return false;
        } else if (this.isMetroEnabled != ((MarkerFilterConfig)paramObject).isMetroEnabled) {
          return false;
        } else if (this.isTrainEnabled != ((MarkerFilterConfig)paramObject).isTrainEnabled) {
          return false;
        } else if (this.isBixiEnabled != ((MarkerFilterConfig)paramObject).isBixiEnabled) {
          return false;
        } else if (this.isBixiVisible != ((MarkerFilterConfig)paramObject).isBixiVisible) {
          return false;
        } else if (this.isRalriVioEnabled != ((MarkerFilterConfig)paramObject).isRalriVioEnabled) {
          return false;
        } else if (this.isShuttleEnabled != ((MarkerFilterConfig)paramObject).isShuttleEnabled) {
          return false;
        } else if (this.isREMEnabled != ((MarkerFilterConfig)paramObject).isREMEnabled) {
          return false;
        } else if (this.isFlexEnabled != ((MarkerFilterConfig)paramObject).isFlexEnabled) {
          return false;
        } else if (this.isMeltarioStationEnabled != ((MarkerFilterConfig)paramObject).isMeltarioStationEnabled) {
          return false;
        } else if (this.isMeltarioStationVisible != ((MarkerFilterConfig)paramObject).isMeltarioStationVisible) {
          return false;
        } else if (this.isFlexVisible != ((MarkerFilterConfig)paramObject).isFlexVisible) {
          return false;
        }
      } else {
        return false;
      }  
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Folds the flags in constructor order with multiplier 31, each flag adding 0 or 1. With only
    // isFlexVisible true the hash is 1, and with only isMeltarioStationVisible true it is 31.
    // Earlier flags overflow int, and the wraparound still gives equal configs the same hash.
    int result = this.isBusEnabled ? 1 : 0;
    // Each later step multiplies the running value by 31 again, so a flag's weight is 31 raised to
    // the number of flags after it; isFlexEnabled, with three after it, adds 31^3 = 29791.
    result = result * 31 + (this.isMetroEnabled ? 1 : 0);
    result = result * 31 + (this.isTrainEnabled ? 1 : 0);
    result = result * 31 + (this.isBixiEnabled ? 1 : 0);
    result = result * 31 + (this.isBixiVisible ? 1 : 0);
    result = result * 31 + (this.isRalriVioEnabled ? 1 : 0);
    result = result * 31 + (this.isShuttleEnabled ? 1 : 0);
    result = result * 31 + (this.isREMEnabled ? 1 : 0);
    result = result * 31 + (this.isFlexEnabled ? 1 : 0);
    result = result * 31 + (this.isMeltarioStationEnabled ? 1 : 0);
    result = result * 31 + (this.isMeltarioStationVisible ? 1 : 0);
    result = result * 31 + (this.isFlexVisible ? 1 : 0);
    return result;
  }
  
  @Override
  public final String toString() {
    // Prints every flag as name=value in constructor order under the label
    // MarkerFilterConfigDataModel, so an all-false config prints that label followed by
    // "(isBusEnabled=false, ..., isFlexVisible=false)".
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("MarkerFilterConfigDataModel(isBusEnabled=");
    stringBuilder.append(this.isBusEnabled);
    stringBuilder.append(", isMetroEnabled=");
    stringBuilder.append(this.isMetroEnabled);
    stringBuilder.append(", isTrainEnabled=");
    stringBuilder.append(this.isTrainEnabled);
    stringBuilder.append(", isBixiEnabled=");
    stringBuilder.append(this.isBixiEnabled);
    stringBuilder.append(", isBixiVisible=");
    stringBuilder.append(this.isBixiVisible);
    stringBuilder.append(", isRalriVioEnabled=");
    stringBuilder.append(this.isRalriVioEnabled);
    stringBuilder.append(", isShuttleEnabled=");
    stringBuilder.append(this.isShuttleEnabled);
    stringBuilder.append(", isREMEnabled=");
    stringBuilder.append(this.isREMEnabled);
    stringBuilder.append(", isFlexEnabled=");
    stringBuilder.append(this.isFlexEnabled);
    stringBuilder.append(", isMeltarioStationEnabled=");
    stringBuilder.append(this.isMeltarioStationEnabled);
    stringBuilder.append(", isMeltarioStationVisible=");
    stringBuilder.append(this.isMeltarioStationVisible);
    stringBuilder.append(", isFlexVisible=");
    stringBuilder.append(this.isFlexVisible);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
