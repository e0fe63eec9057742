/*
 * Builds the CardTransport for an NFC tag according to a numeric transceiver type, or returns null
 * when no transport applies.
 */
package app.card.load;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import reader.CardTransport;
import app.continuation.IncludedBinding;
import app.transceiver.SecureElementTransport;
import app.util4.ErrorLog;

/**
 * Factory for creating the CardTransport that matches a tag and a transceiver type.
 */
public final class TransceiverFactory {
    public static CardTransport createTransceiver(Tag tag, int transceiverType, Context context, boolean skipValidation) {
        CardTransport transport = null;
        // A null tag fails the instanceof test, so a null tag or skipValidation set to true
        // returns null without looking at the type.
        if (!skipValidation && (tag instanceof Tag)) {
            switch (transceiverType) {
                case 0:
                    {
                        // Type 0 builds an NFC transport on the application context and opens
                        // IsoDep at once; a failed connect is only logged, so the transport is
                        // still returned, unconnected.
                        Context appContext = context.getApplicationContext();
                        NfcCardTransport nfcTransport = new NfcCardTransport();
                        nfcTransport.tag = null;
                        nfcTransport.isoDep = null;
                        nfcTransport.context = null;
                        nfcTransport.context = appContext.getApplicationContext();
                        if (tag != null) {
                            nfcTransport.tag = tag;
                            nfcTransport.isoDep = IsoDep.get(nfcTransport.tag);
                            try {
                                nfcTransport.isoDep.connect();
                            } catch (Exception ex) {
                                ErrorLog.logError("ExternalCardAndroidTransceiver",
                                        NfcCardTransport.class, ex, "");
                            }
                        }
                        transport = nfcTransport;
                        break;
                    }
                // Types 1 and 3, and any type not listed, leave transport null.
                case 1:
                default:
                    break;
                case 2:
                    {
                        // Types 2 and 4 pass the tag and the application context straight to their
                        // transport constructors and do not connect here.
                        Context appContext = context.getApplicationContext();
                        SecureElementTransport ppseTransport = new SecureElementTransport(tag, appContext);
                        transport = ppseTransport;
                        break;
                    }
                case 3:
                    break;
                case 4:
                    {
                        Context appContext = context.getApplicationContext();
                        IncludedBinding binding = new IncludedBinding(tag, appContext);
                        transport = binding;
                        break;
                    }
            }
        }
        return transport;
    }
}
