/*
 * A mutable slot for one PushMessage, null until set.
 */
package push.message;

public final class MessageHolder {
  public PushMessage message = null;
}
