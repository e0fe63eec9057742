/*
 * Handles NFC tag and tech discovered broadcasts by mapping the tag's technology list to a target
 * type. It checks that type against those from the consumer's CardContext, then builds a
 * transceiver and a matching card connection. It sets the target on CcmManager and, when a
 * listener is registered, stores the connection under its poId and reports event 972 with a JSON
 * description. Failures at each step go to ErrorLog instead of being thrown.
 */
package ccm.spirtech.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import app.calypso.CalypsoCard;
import app.calypso.DefaultCardReader;
import app.calypso.ReaderDelegate;
import app.calypso.StubCardReader;
import app.connection.CardConnection;
import app.card.load.TransceiverFactory;
import app.ccm.request.CcmManager;
import app.ccm.request.RequestCallback;
import app.session.CardContext;
import app.transaction.JsonErrorMapper;
import app.transaction.Transaction;
import app.util4.ErrorLog;

import reader.CardTransport;

import org.json.JSONObject;

public class NFCReceiver_NormalAndroidNFC extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String action = intent.getAction();

        // Intents lacking extras or an action are ignored.
        if (extras != null && action != null) {

            if (action.equals(NfcAdapter.ACTION_TECH_DISCOVERED) || action.equals(NfcAdapter.ACTION_TAG_DISCOVERED)) {
                Tag discoveredTag = (Tag) extras.getParcelable(NfcAdapter.EXTRA_TAG);
                {

                    nfc.CalypsoCard CardManagerInstance = nfc.CalypsoCard.instance;

                    // Work proceeds only when the shared card manager instance exists and
                    // Transaction.loggingEnabled is false.
                    if (CardManagerInstance != null && !Transaction.loggingEnabled) {
                        // Map the tag's technologies to a target type; -1 when none matches
                        int targetType = -1;
                        // Single-pass block: a match breaks out with its type, and falling through
                        // logs "unknown tech in Tag" and leaves -1. A null tag also reaches the
                        // log. Earlier loops win, so a tag listing both NfcA and IsoDep gets 0.
                        uhuy:
                        for (; ; ) {
                            // instanceof is false for a null tag, so a missing EXTRA_TAG goes
                            // straight to the log.
                            if ((discoveredTag instanceof Tag)) {
                                String[] arrayOfString = discoveredTag.getTechList();
                                for (String tagtechs : arrayOfString) {
                                    // Matching is a substring test on technology class names; a
                                    // tag listing MifareUltralight and NfcA gets 2, because the
                                    // MifareUltralight loop runs first.
                                    if (tagtechs.contains("android.nfc.tech.MifareUltralight")) {
                                        targetType = 2;
                                        break uhuy;
                                    }
                                }
                                for (String tagtechs : arrayOfString) {
                                    if (tagtechs.contains("android.nfc.tech.IsoDep")) {
                                        targetType = 0;
                                        break uhuy;
                                    }
                                }
                                for (String tagtechs : arrayOfString) {
                                    if (tagtechs.contains("android.nfc.tech.NfcA")) {
                                        targetType = 4;
                                        break uhuy;
                                    }
                                }
                            }
                            // Reached only when none of the three loops matched.
                            ErrorLog.logError("extractTargetTypeFromDiscoveredNativeObject", nfc.CalypsoCard.class, new Exception("unknown tech in Tag"), "");
                            break;
                        }

                        // Without the shared CcmManager state, or with no matching technology,
                        // nothing further happens.
                        if (nfc.CalypsoCard.sharedState != null && targetType != -1) {
                            CardContext contextFromCCMLibAPIConsumer = (CardContext) CardManagerInstance.callback;
                            int[] targetTypes = contextFromCCMLibAPIConsumer.getTargetTypes();
                            boolean isSupportedTargetType = false;
                            // For example, targetTypes {0, 4} and targetType 2 leave the flag
                            // false and end processing. A null array makes the for-each throw
                            // NullPointerException, which is logged under "isAmong" and also
                            // leaves the flag false.
                            try {
                                for (int s : targetTypes)
                                    if (targetType == s)
                                        isSupportedTargetType = true;
                            } catch (Exception e) {
                                ErrorLog.logError("isAmong", nfc.CalypsoCard.class, e, "");
                            }
                            if (isSupportedTargetType) {
                                new TransceiverFactory();
                                TransceiverFactory.createTransceiver(null, targetType, (Context) CardManagerInstance.cardData, true);
                                CardConnection cardCommunication;
                                // The name combines the current time in milliseconds with the
                                // tag's string form.
                                String TagName = "TagFrom" + System.currentTimeMillis() + "_" + discoveredTag;
                                CcmManager ccmBridge = nfc.CalypsoCard.sharedState;
                                DefaultCardReader dReader = new DefaultCardReader();
                                TransceiverFactory transceiverFactory = new TransceiverFactory();
                                // This transceiver wraps the discovered tag and is shared by
                                // whichever connection is built below.
                                CardTransport cardTransport = TransceiverFactory.createTransceiver(discoveredTag, targetType, (Context) CardManagerInstance.cardData, false);
                                // StubCardReader is the default. The chain below replaces it with
                                // CalypsoCard for type 0 and ReaderDelegate for type 2, and builds
                                // another StubCardReader for type 4.
                                cardCommunication = new StubCardReader(TagName, targetType, cardTransport);
                                if (targetType != 0) {
                                    if (targetType != 2) {
                                        if (targetType == 4) {
                                            cardCommunication = new StubCardReader(TagName, targetType, cardTransport);
                                        }
                                    } else
                                        cardCommunication = new ReaderDelegate(TagName, targetType, cardTransport);
                                } else
                                    cardCommunication = new CalypsoCard(TagName, targetType, cardTransport);
                                CardConnection cddc = cardCommunication;
                                Object arg0 = ccmBridge;
                                // The connection's poId keys the poCards entry and appears in the
                                // JSON report.
                                String poId = cddc.poId;
                                int targett = cddc.targetType;
                                int targetType2 = targett;
                                try {
                                    Integer targetTypeInteger = targetType2;
                                    // The static target is set before the listener check, so it
                                    // changes even when no listener is registered.
                                    CcmManager.setTarget(targetTypeInteger);
                                    // With a listener, the connection is recorded in poCards under
                                    // its poId and event 972 is sent with the JSON description and
                                    // a null third argument.
                                    if (((CcmManager) arg0).listener != null) {
                                        JSONObject jsonObject = new JSONObject()
                                                .put("discoveryGivenPoId", poId)
                                                .put("targetType", targetType2)
                                                .put("description", cddc.toString());
                                        ((CcmManager) arg0).poCards.put(poId, cddc);
                                        ((CcmManager) arg0).listener.onResult(972, jsonObject, null);
                                    } else if (((CcmManager) arg0).listener != null) {
                                        RequestCallback listener = ((CcmManager) arg0).listener;
                                        JsonErrorMapper cardRequestOptions = ((CcmManager) arg0).cardRequestOptions;
                                        throw null;
                                    }
                                } catch (Exception localException) {
                                    // Any exception from the JSON building, the poCards update or
                                    // the listener is logged under "onDiscovery" with the
                                    // manager's class and not rethrown.
                                    ErrorLog.logError("onDiscovery", ccmBridge.getClass(), localException, "");
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
