package app.messages;

import chrono.artm.quebec.chronoapiclient.MeltarioAuthenticationTokenMessage;

import com.google.protobuf.q3_2;
import com.google.protobuf.z1_2;

public final class MeltarioAuthenticationTokenMessageBuilder extends z1_2 implements q3_2 {
    // The argument is ignored; it only selects this public constructor.
    public MeltarioAuthenticationTokenMessageBuilder(int ignored) {
        this();
    }

    /**
     * Private, so every instance built outside this class goes through the int constructor, which
     * passes nothing along.
     */
    private MeltarioAuthenticationTokenMessageBuilder() {
        super(MeltarioAuthenticationTokenMessage.defaultInstance());
    }
}
