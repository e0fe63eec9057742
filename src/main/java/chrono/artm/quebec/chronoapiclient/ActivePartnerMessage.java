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

import app.messages.ActivePartnerMessageBuilder;

public final class ActivePartnerMessage extends com.google.protobuf.GeneratedMessageLite<
        ActivePartnerMessage, ActivePartnerMessageBuilder> implements
        MessageLiteOrBuilder {
    private ActivePartnerMessage() {
    }

    public static final int ISBIXICONNECTED_FIELD_NUMBER = 1;
    private boolean isBixiConnected_;

    public boolean getIsBixiConnected() {
        return isBixiConnected_;
    }

    private void setIsBixiConnected(boolean value) {

        isBixiConnected_ = value;
    }

    private void clearIsBixiConnected() {

        isBixiConnected_ = false;
    }

    public static final int ISCOMMUNAUTOCONNECTED_FIELD_NUMBER = 2;
    private boolean isMeltarioConnected_;

    public boolean getIsMeltarioConnected() {
        return isMeltarioConnected_;
    }

    private void setIsMeltarioConnected(boolean value) {

        isMeltarioConnected_ = value;
    }

    private void clearIsMeltarioConnected() {

        isMeltarioConnected_ = false;
    }

    public static final int COMMUNAUTOREFRESHTOKEN_FIELD_NUMBER = 3;
    private String meltarioRefreshToken_="";

    public String getMeltarioRefreshToken() {
        return meltarioRefreshToken_;
    }

    public com.google.protobuf.ByteString getMeltarioRefreshTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(meltarioRefreshToken_);
    }

    private void setMeltarioRefreshToken(String value) {
        value.getClass();

        meltarioRefreshToken_=value;
    }
    private void setMeltarioRefreshTokenBytes(
            com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        meltarioRefreshToken_=value.toStringUtf8();
    }

    private void clearMeltarioRefreshToken() {

        meltarioRefreshToken_ = getDefaultInstance().getMeltarioRefreshToken();
    }

    public static ActivePartnerMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ActivePartnerMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivePartnerMessage parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ActivePartnerMessage parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivePartnerMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ActivePartnerMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivePartnerMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivePartnerMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivePartnerMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivePartnerMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivePartnerMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivePartnerMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivePartnerMessageBuilder newBuilder() {
        return (ActivePartnerMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ActivePartnerMessageBuilder newBuilder(ActivePartnerMessage prototype) {
        return (ActivePartnerMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Field setters used by the builder on its instance.
    public static void setBuilderMeltarioRefreshToken(ActivePartnerMessage message, String value) {
        message.setMeltarioRefreshToken(value);
    }

    public static void setBuilderIsBixiConnected(ActivePartnerMessage message, boolean value) {
        message.setIsBixiConnected(value);
    }

    public static void setBuilderIsMeltarioConnected(ActivePartnerMessage message, boolean value) {
        message.setIsMeltarioConnected(value);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new ActivePartnerMessageBuilder(0);
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {

                return null;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ActivePartnerMessage();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "isBixiConnected_",
                        "isMeltarioConnected_",
                        "meltarioRefreshToken_",
                };
                String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0007\u0002\u0007\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {

                com.google.protobuf.Parser parser = PARSER;
                if (
                        parser == null) {
                    synchronized (ActivePartnerMessage .class) {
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

    public static ActivePartnerMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ActivePartnerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    private static final ActivePartnerMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ActivePartnerMessage();

        GeneratedMessageLite.registerDefaultInstance(ActivePartnerMessage.class, DEFAULT_INSTANCE);
    }

}
