/*
 * Decodes raw card records into JSON once a decoder has been set up with every field format and
 * record layout. The constructor does all the setup: it wires the decoder to callbacks that do
 * nothing and gives it an empty JSON config. It registers formatters under format names, then adds
 * each record layout under an alias. decode then passes an alias and the record bytes to
 * decodeData and returns its JSON.
 */
package mapcore;

import android.content.Context;

import app.decode.Factory;
import app.decode.FactoryProvider;
import app.response.ResponseHandler;
import app.util3.BestContractFields;
import app.util3.ContractFields;
import app.util3.CounterFields;
import app.util3.EnvironmentHolderFields;
import app.util3.EventLogFields;
import app.util3.FieldFormats;
import app.util3.ProductFieldsLayout;
import app.util3.ValidationFieldsLayout;

import bitmap.decode.BitSlicer;
import bitmap.decode.DateTimeDecoder;
import bitmap.decode.NumberDecoder;

import decoding.BdmDecoder;
import decoding.NoopCallbacks;

import org.json.JSONObject;

/**
 * The record decoder of a card session: a BdmDecoder that knows every field format of the card's
 * records and every record layout, each under its alias.
 */
public final class SessionClient implements ResponseHandler {
    public final Context context;
    public final BdmDecoder decoder = new BdmDecoder();

    public SessionClient(Context context) {
        this.context = context;
        // Each time the decoder asks for lifecycle callbacks it gets a fresh NoopCallbacks, so
        // decoding events are not reported anywhere.
        Factory lifecycles = NoopCallbacks::new;
        FactoryProvider provider = () -> lifecycles;
        decoder.provider = provider;
        decoder.config = new JSONObject();
        // One slicer is shared by the three DateTimeDecoder formats registered below.
        BitSlicer slicer = new BitSlicer();
        slicer.logger = new NoopCallbacks();
        FieldFormats formats = new FieldFormats();
        decoder.register("Decimal", new NumberDecoder(0));
        decoder.register("Hexadecimal", new NumberDecoder(1));
        decoder.register("Hour", new DateTimeDecoder(slicer, 0));
        decoder.register("Boolean", new DateTimeDecoder(slicer, 1));
        decoder.register("Date", new DateTimeDecoder(slicer, 5));
        decoder.register("BCD", formats.bcdFormatter);
        decoder.register("Language", formats.languageFormatter);
        decoder.register("DateF", formats.dateFormatter);
        // Any exception while building or adding a layout is rethrown unchecked, so the
        // constructor fails rather than leaving a SessionClient with only some of its aliases.
        try {
            decoder.addDecoder(EnvironmentHolderFields.getEnvironmentHolderModel(), "alias_EnvironmentHolder");
            decoder.addDecoder(EventLogFields.getEventLogModel(), "alias_EventLog");
            decoder.addDecoder(ContractFields.getContractModel(), "alias_Contract");
            decoder.addDecoder(BestContractFields.getBestContractListModel(), "alias_BestContractList");
            decoder.addDecoder(CounterFields.getCounterModel(), "alias_Counter");
            decoder.addDecoder(ProductFieldsLayout.buildLayout(), "alias_FixedPart");
            decoder.addDecoder(ValidationFieldsLayout.buildLayout(), "alias_FlipFlop");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public JSONObject decode(String alias, byte[] record) throws Exception {
        // The alias selects one of the layouts added in the constructor, such as "alias_Contract";
        // exceptions from decodeData reach the caller unchanged.
        return decoder.decodeData(alias, record);
    }
}
