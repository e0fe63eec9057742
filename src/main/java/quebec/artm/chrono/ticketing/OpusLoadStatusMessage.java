package quebec.artm.chrono.ticketing;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

import rx.e_2;

/**
 * Protobuf type {@code OpusLoadStatusMessage}
 */
public final class OpusLoadStatusMessage extends
    GeneratedMessageLite<
        OpusLoadStatusMessage, e_2> implements
    MessageLiteOrBuilder {
  private OpusLoadStatusMessage() {
    serialNumber_ = "";
  }
  public static final int SERIALNUMBER_FIELD_NUMBER = 1;
  private java.lang.String serialNumber_;
  /**
   * <code>string serialNumber = 1;</code>
   * @return The serialNumber.
   */
  public java.lang.String getSerialNumber() {
    return serialNumber_;
  }
  /**
   * <code>string serialNumber = 1;</code>
   * @return The bytes for serialNumber.
   */
  public ByteString
      getSerialNumberBytes() {
    return ByteString.copyFromUtf8(serialNumber_);
  }
  /**
   * <code>string serialNumber = 1;</code>
   * @param value The serialNumber to set.
   */
  private void setSerialNumber(
      java.lang.String value) {
    // throws NullPointerException for a null value
    java.lang.Class<?> valueClass = value.getClass();
  
    serialNumber_ = value;
  }
  /**
   * <code>string serialNumber = 1;</code>
   */
  private void clearSerialNumber() {
    
    serialNumber_ = getDefaultInstance().getSerialNumber();
  }
  /**
   * <code>string serialNumber = 1;</code>
   * @param value The bytes for serialNumber to set.
   */
  private void setSerialNumberBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
      serialNumber_ = value.toStringUtf8();
    
  }

  public static final int EXPIRYDATE_FIELD_NUMBER = 2;
  private long expiryDate_;
  /**
   * <code>int64 expiryDate = 2;</code>
   * @return The expiryDate.
   */
  public long getExpiryDate() {
    return expiryDate_;
  }
  /**
   * <code>int64 expiryDate = 2;</code>
   * @param value The expiryDate to set.
   */
  private void setExpiryDate(long value) {
    
    expiryDate_ = value;
  }
  /**
   * <code>int64 expiryDate = 2;</code>
   */
  private void clearExpiryDate() {
    
    expiryDate_ = 0L;
  }

  // Static access to the private setters and the default instance.
  public static void setExpiryDateOf(OpusLoadStatusMessage message, long value) {
    message.setExpiryDate(value);
  }
  public static void setSerialNumberOf(OpusLoadStatusMessage message, java.lang.String value) {
    message.setSerialNumber(value);
  }
  public static OpusLoadStatusMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static OpusLoadStatusMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OpusLoadStatusMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OpusLoadStatusMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OpusLoadStatusMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OpusLoadStatusMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OpusLoadStatusMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OpusLoadStatusMessage parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OpusLoadStatusMessage parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OpusLoadStatusMessage parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OpusLoadStatusMessage parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OpusLoadStatusMessage parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OpusLoadStatusMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static e_2 newBuilder() {
    return (e_2) DEFAULT_INSTANCE.createBuilder();
  }
  public static e_2 newBuilder(OpusLoadStatusMessage prototype) {
    return (e_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OpusLoadStatusMessage();
      }
      case NEW_BUILDER: {
        return new e_2(0);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "serialNumber_",
            "expiryDate_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<OpusLoadStatusMessage> parser = PARSER;
        if (parser == null) {
          synchronized (OpusLoadStatusMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<OpusLoadStatusMessage>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final OpusLoadStatusMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OpusLoadStatusMessage();
    GeneratedMessageLite.registerDefaultInstance(
        OpusLoadStatusMessage.class, DEFAULT_INSTANCE);
  }

  public static OpusLoadStatusMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<OpusLoadStatusMessage> PARSER;

  public static Parser<OpusLoadStatusMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
