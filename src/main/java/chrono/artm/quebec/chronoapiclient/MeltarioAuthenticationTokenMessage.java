package chrono.artm.quebec.chronoapiclient;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import app.messages.MeltarioAuthenticationTokenMessageBuilder;

public final class MeltarioAuthenticationTokenMessage extends com.google.protobuf.GeneratedMessageLite<
        MeltarioAuthenticationTokenMessage, MeltarioAuthenticationTokenMessageBuilder> implements
        MessageLiteOrBuilder {
  private MeltarioAuthenticationTokenMessage() {
  }

  public static final int ACCESSTOKEN_FIELD_NUMBER = 1;
  private String accessToken_="";

  public String getAccessToken() {
    return accessToken_;
  }

  public com.google.protobuf.ByteString getAccessTokenBytes() {
    return ByteString.copyFromUtf8(accessToken_);
  }

  private void setAccessToken(String value) {
    value.getClass();

    accessToken_=value;
  }
  private void setAccessTokenBytes(
          ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    accessToken_=value.toStringUtf8();
  }

  private void clearAccessToken() {

    accessToken_ = getDefaultInstance().getAccessToken();
  }

  public static final int EXPIRESIN_FIELD_NUMBER = 2;
  private long expiresIn_;

  public long getExpiresIn() {
    return expiresIn_;
  }

  private void setExpiresIn(long value) {

    expiresIn_ = value;
  }

  private void clearExpiresIn() {

    expiresIn_ = 0L;
  }

  public static final int REFRESHTOKEN_FIELD_NUMBER = 3;
  private String refreshToken_="";

  public String getRefreshToken() {
    return refreshToken_;
  }

  public com.google.protobuf.ByteString getRefreshTokenBytes() {
    return ByteString.copyFromUtf8(refreshToken_);
  }

  private void setRefreshToken(String value) {
    value.getClass();

    refreshToken_=value;
  }
  private void setRefreshTokenBytes(
          ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    refreshToken_=value.toStringUtf8();
  }

  private void clearRefreshToken() {

    refreshToken_ = getDefaultInstance().getRefreshToken();
  }

  public static MeltarioAuthenticationTokenMessage parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MeltarioAuthenticationTokenMessage parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MeltarioAuthenticationTokenMessage parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MeltarioAuthenticationTokenMessage parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MeltarioAuthenticationTokenMessageBuilder newBuilder() {
    return (MeltarioAuthenticationTokenMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static MeltarioAuthenticationTokenMessageBuilder newBuilder(MeltarioAuthenticationTokenMessage prototype) {
    return (MeltarioAuthenticationTokenMessageBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Field setters used by the builder on its instance.
  public static void setBuilderAccessToken(MeltarioAuthenticationTokenMessage message, String value) {
    message.setAccessToken(value);
  }

  public static void setBuilderExpiresIn(MeltarioAuthenticationTokenMessage message, long value) {
    message.setExpiresIn(value);
  }

  public static void setBuilderRefreshToken(MeltarioAuthenticationTokenMessage message, String value) {
    message.setRefreshToken(value);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
                "accessToken_",
                "expiresIn_",
                "refreshToken_",
        };
        String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0002\u0003\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_BUILDER: {
        return new MeltarioAuthenticationTokenMessageBuilder(0);
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {

        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new MeltarioAuthenticationTokenMessage();
      }
      case GET_PARSER: {

        com.google.protobuf.Parser parser = PARSER;
        if (
                parser == null) {
          synchronized (MeltarioAuthenticationTokenMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }


    }
    throw new UnsupportedOperationException();
  }

  public static MeltarioAuthenticationTokenMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static MeltarioAuthenticationTokenMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  private static final MeltarioAuthenticationTokenMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MeltarioAuthenticationTokenMessage();

    GeneratedMessageLite.registerDefaultInstance(MeltarioAuthenticationTokenMessage.class, DEFAULT_INSTANCE);
  }

}
