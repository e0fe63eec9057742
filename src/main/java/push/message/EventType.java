/*
 * Lists push event kinds, each with the fixed number getNumber returns; 0 is the unknown default.
 */
package push.message;

import com.google.protobuf.Internal.EnumLite;

public enum EventType implements EnumLite {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  private final int number_;

  private EventType(int n) {
    number_ = n;
  }

  @Override
  public final int getNumber() { return number_; }
}
