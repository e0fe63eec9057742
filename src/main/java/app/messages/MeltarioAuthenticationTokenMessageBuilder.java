/*
 * Builds MeltarioAuthenticationTokenMessage values with chained setters for an access token, an
 * expiry value and a refresh token. It starts from the message's default instance. Every setter
 * runs copyOnWrite before a static helper on the message writes the field into the builder's
 * instance.
 */
package app.messages;

import chrono.artm.quebec.chronoapiclient.MeltarioAuthenticationTokenMessage;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class MeltarioAuthenticationTokenMessageBuilder extends Builder<MeltarioAuthenticationTokenMessage, MeltarioAuthenticationTokenMessageBuilder> implements MessageLiteOrBuilder {
    // The argument is ignored; it only selects this public constructor.
    public MeltarioAuthenticationTokenMessageBuilder(int ignored) {
        // Delegates to the private constructor, so the builder always starts from the default
        // instance.
        this();
    }

    private MeltarioAuthenticationTokenMessageBuilder() {
        super(MeltarioAuthenticationTokenMessage.defaultInstance());
    }

    public MeltarioAuthenticationTokenMessageBuilder setAccessToken(String value) {
        // copyOnWrite runs before the write so that, per the protobuf lite builder contract, the
        // field lands on a mutable instance.
        copyOnWrite();
        MeltarioAuthenticationTokenMessage.setBuilderAccessToken(instance, value);
        return this;
    }

    public MeltarioAuthenticationTokenMessageBuilder setExpiresIn(long value) {
        // Takes a long, so values beyond the int range pass through unnarrowed; no range check is
        // made here.
        copyOnWrite();
        MeltarioAuthenticationTokenMessage.setBuilderExpiresIn(instance, value);
        return this;
    }

    public MeltarioAuthenticationTokenMessageBuilder setRefreshToken(String value) {
        copyOnWrite();
        MeltarioAuthenticationTokenMessage.setBuilderRefreshToken(instance, value);
        return this;
    }
}
