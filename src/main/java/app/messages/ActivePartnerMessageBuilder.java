/*
 * Builds ActivePartnerMessage values fluently. The builder starts from the message's default
 * instance. Each setter calls copyOnWrite, then writes one field on the builder's instance through
 * a static helper of the message class, and returns the builder so calls can chain.
 */
package app.messages;

import chrono.artm.quebec.chronoapiclient.ActivePartnerMessage;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ActivePartnerMessageBuilder extends Builder<ActivePartnerMessage, ActivePartnerMessageBuilder> implements MessageLiteOrBuilder {
    // The argument is ignored; it only selects this public constructor.
    public ActivePartnerMessageBuilder(int ignored) {
        // Delegates to the private constructor, so both paths seed the builder with the same
        // default instance.
        this();
    }

    private ActivePartnerMessageBuilder() {
        super(ActivePartnerMessage.defaultInstance());
    }

    public ActivePartnerMessageBuilder setIsBixiConnected(boolean value) {
        copyOnWrite();
        ActivePartnerMessage.setBuilderIsBixiConnected(instance, value);
        return this;
    }

    public ActivePartnerMessageBuilder setIsMeltarioConnected(boolean value) {
        copyOnWrite();
        ActivePartnerMessage.setBuilderIsMeltarioConnected(instance, value);
        return this;
    }

    public ActivePartnerMessageBuilder setMeltarioRefreshToken(String value) {
        copyOnWrite();
        ActivePartnerMessage.setBuilderMeltarioRefreshToken(instance, value);
        return this;
    }
}
