/*
 * Lists target platforms, each with the fixed number getNumber returns; 0 is the unknown default.
 */
package push.message;

import com.google.protobuf.Internal.EnumLite;

public enum PlatformOs implements EnumLite {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;

  private final int number_;

  private PlatformOs(int n) {
    number_ = n;
  }

  @Override
  public final int getNumber() { return number_; }
}
