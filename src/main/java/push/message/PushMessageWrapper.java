/*
 * Wraps a single PushMessage in a final field; loading the class sets DEFAULT_NUMBER to 0 and
 * creates a MessageHolder it does not keep.
 */
package push.message;

public final class PushMessageWrapper {
  public static final int DEFAULT_NUMBER;

  public final PushMessage message;

  static {
    DEFAULT_NUMBER = 0;
    new MessageHolder();
  }

  public PushMessageWrapper(PushMessage message) {
    this.message = message;
  }
}
