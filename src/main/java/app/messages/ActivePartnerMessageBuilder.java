package app.messages;

import chrono.artm.quebec.chronoapiclient.ActivePartnerMessage;

import com.google.protobuf.q3_2;
import com.google.protobuf.z1_2;

/**
 * Outside code can create instances only through the int constructor, which forwards to the
 * private one.
 */
public final class ActivePartnerMessageBuilder extends z1_2 implements q3_2 {
    // The argument is ignored; it only selects this public constructor.
    public ActivePartnerMessageBuilder(int ignored) {
        this();
    }

    private ActivePartnerMessageBuilder() {
        super(ActivePartnerMessage.defaultInstance());
    }
}
