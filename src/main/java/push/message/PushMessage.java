/*
 * Immutable push notification record whose fields are all final and set once by the constructor,
 * normally reached through MessageBuilder.build. Loading the class sets DEFAULT_NUMBER to 0 and
 * builds one default message from an unconfigured builder without keeping it.
 */
package push.message;

public final class PushMessage {
  public static final int DEFAULT_NUMBER;

  public final long sendTime;

  public final java.lang.String messageId;

  public final java.lang.String collapseKey;

  public final push.message.TargetType targetType;

  public final push.message.PlatformOs platform;

  public final java.lang.String title;

  public final java.lang.String body;

  public final int priority;

  public final java.lang.String icon;

  public final push.message.EventType eventType;

  public final java.lang.String link;

  public final java.lang.String category;

  static {
    DEFAULT_NUMBER = 0;
    new MessageBuilder().build();
  }

  /**
   * Parameters are positional and seven share the String type, so e.g. swapping title and body
   * compiles silently; no argument is checked, so nulls are stored as given.
   */
  public PushMessage(long sendTime, java.lang.String messageId, java.lang.String collapseKey, push.message.TargetType targetType, push.message.PlatformOs platform, java.lang.String title, java.lang.String body, int priority, java.lang.String icon, push.message.EventType eventType, java.lang.String link, java.lang.String category) {
    this.sendTime = sendTime;
    this.messageId = messageId;
    this.collapseKey = collapseKey;
    this.targetType = targetType;
    this.platform = platform;
    this.title = title;
    this.body = body;
    this.priority = priority;
    this.icon = icon;
    this.eventType = eventType;
    this.link = link;
    this.category = category;
  }
}
