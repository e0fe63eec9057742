/*
 * Lists message target kinds, each with the fixed number getNumber returns; 0 is the unknown
 * default.
 */
package push.message;

import com.google.protobuf.Internal.EnumLite;

public enum TargetType implements EnumLite {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;

  private final int number_;

  private TargetType(int n) {
    number_ = n;
  }

  @Override
  public final int getNumber() { return number_; }
}
