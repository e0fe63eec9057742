package adapters;

import app.decode.Decoder;
import app.decode.DecoderManager;
import app.decode.DecoderSource;

import bitmap.decode.FieldSpec;
import bitmap.decode.PrefixedValueDecoder;

/**
 * Hands a plain Decoder to a DecoderManager as a DecoderSource. A length-prefixed decoder also
 * gives the FieldSpec that tells the field reader how to find its size; any other has none.
 */
public final class DecoderAdapter implements DecoderSource {
    public final DecoderManager manager;
    public final Decoder decoder;

    public DecoderAdapter(DecoderManager manager, Decoder decoder) {
        this.manager = manager;
        this.decoder = decoder;
    }

    @Override
    public Decoder getFormat() {
        return decoder;
    }

    @Override
    public FieldSpec getDecoder() {
        if (decoder instanceof PrefixedValueDecoder) {
            PrefixedValueDecoder prefixed = (PrefixedValueDecoder) decoder;
            return new FieldSpec(prefixed.slicer, prefixed.offset, prefixed.length, prefixed.multiplier);
        }
        return null;
    }
}
