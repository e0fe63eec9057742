/*
 * Implements CardReader over JSON card data and can route NFC tag discovery to a broadcast
 * receiver. The five untyped fields hold different things depending on the constructor, so a
 * caller must use the constructor that matches the methods it calls. startNfcDiscovery casts
 * cardData to a Context, while the CardReader overrides cast it to a JSONObject. startNfcDiscovery
 * also needs the companion's sharedState to be set beforehand, and it caches the NFC adapter in
 * the companion for all instances.
 */
package nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Build
import android.view.View
import android.widget.TextView
import app.ccm.request.CcmManager
import app.util4.DateUtil
import cardreader.CardReader
import ccm.spirtech.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl.NFCReceiver_NormalAndroidNFC
import app.session.CardContext as EnvironmentConfig
import org.json.JSONObject
import quebec.artm.chrono.R
import java.util.Date

// Each constructor stores its own kind of data in the shared fields.
class CalypsoCard : CardReader {
    @JvmField
    var pendingItentField: Any? = null

    @JvmField
    var cardData: Any? = null

    @JvmField
    var context: Any? = null

    @JvmField
    var callback: Any? = null

    @JvmField
    var listener: Any? = null

    constructor(decoder: Any?) {
        listener = null
        cardData = null
        context = null
        callback = decoder
        pendingItentField = null
    }

    constructor(
        cardData: Any?,
        context: Any?,
        callback: Any?,
        listener: Any?,
        pendingItentField: Any?
    ) {
        this.cardData = cardData
        this.context = context
        this.callback = callback
        this.listener = listener
        this.pendingItentField = pendingItentField
    }

    /**
     * Item-view form: the findViewById results are assigned and cast directly, so a missing view
     * or one that is not a TextView throws here.
     */
    constructor(owner: Any?, itemView: View) {
        pendingItentField = owner
        cardData = itemView
        val nameView: View = itemView.findViewById(R.id.tv_name)
        context = nameView as TextView
        val valueView: View = itemView.findViewById(R.id.tv_value)
        callback = valueView as TextView
        val unlockLayout: View = itemView.findViewById(R.id.layout_unlock)
        listener = unlockLayout
    }

    constructor()

    // Routes discovered NFC tags to the receiver while the activity is in the foreground.
    fun startNfcDiscovery(environmentConfig: EnvironmentConfig, activity: Activity) {
        callback = environmentConfig
        val intent: Intent = Intent()
        val appContext = cardData as Context
        val packageName: String = appContext.packageName

        intent.component = ComponentName(appContext, NFCReceiver_NormalAndroidNFC::class.java)
        intent.putExtra("frontCallbackId", 0L)
        intent.putExtra("frontPackage", packageName)

        // From Android 12 (S) a PendingIntent must state its mutability, hence FLAG_MUTABLE there;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        pendingItentField = PendingIntent.getBroadcast(
            appContext,
            0,
            intent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
        )
        context = activity
        // The adapter is fetched once and kept in the companion, where every instance shares it.
        if (nfcAdapter == null) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(cardData as Context)
        }
        nfcAdapter!!.enableForegroundDispatch(context as Activity, pendingItentField as PendingIntent, null, null)
        // sharedState must be set before this call, or the !! throws.
        val ccmManager = sharedState!!
        val ccmRequestCallback = ccmManager.listener
        // appBound is set and result code 975 is reported with null arguments only when a listener
        // is registered.
        if (ccmRequestCallback != null) {
            ccmManager.appBound = true
            ccmRequestCallback.onResult(975, null, null)
        }
    }

    companion object {
        @JvmField
        var sharedState: CcmManager? = null

        @JvmField
        var instance: CalypsoCard? = null

        @JvmField
        var nfcAdapter: NfcAdapter? = null
    }

    override fun isCardValid(): Boolean {
        // The card counts as valid unless cardInfos.cardIsInvalidated is true; a null cardData
        // also counts as valid.
        val data = cardData as JSONObject?
        return !(data != null && data.has("cardInfos")
                && data.optJSONObject("cardInfos")!!.optBoolean("cardIsInvalidated", false))
    }

    // Function to get the cardSerialNumber property
    override fun getCsn(): Long? {
        // The csn string is read as base 16; e.g. "1A" becomes 26.
        return (cardData as JSONObject).optJSONObject("cardRecords")!!.optString("csn").toLong(16)
    }

    // Function to get the expiryDate property
    override fun getExpiryDate(): Date? {
        // Reads cardContents.Environment.EnvApplicationValidityEndDate and hands it to
        // DateUtil.parse with a day/month/year pattern.
        return DateUtil.parse(
            (cardData as JSONObject).optJSONObject("cardContents")!!.optJSONObject("Environment")!!
                .optString("EnvApplicationValidityEndDate"),
            "dd/MM/yyyy"
        )
    }
}
