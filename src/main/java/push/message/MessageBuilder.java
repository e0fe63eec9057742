/*
 * Collects mutable push-message fields, defaulting strings to empty, numbers to 0 and enums to
 * their unknown constants. build copies the current values into a new immutable PushMessage, so
 * the builder can be changed and built again without affecting earlier messages.
 */
package push.message;

public final class MessageBuilder {
  public long sendTime = 0L;
  public java.lang.String messageId = "";
  public java.lang.String collapseKey = "";
  public push.message.TargetType targetType = push.message.TargetType.UNKNOWN;
  public push.message.PlatformOs platform = push.message.PlatformOs.UNKNOWN_OS;
  public java.lang.String title = "";
  public java.lang.String body = "";
  public int priority = 0;
  public java.lang.String icon = "";
  public push.message.EventType eventType = push.message.EventType.UNKNOWN_EVENT;
  public java.lang.String link = "";
  public java.lang.String category = "";

  public final PushMessage build() {
    // Arguments must follow the constructor's parameter order, since seven of them are Strings and
    // a swap would still compile.
    return new PushMessage(
        sendTime,
        messageId,
        collapseKey,
        targetType,
        platform,
        title,
        body,
        priority,
        icon,
        eventType,
        link,
        category);
  }
}
