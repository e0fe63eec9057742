/*
 * Builds the parameters of a 3DS2 authentication request: device facts are gathered into a JSON
 * string, encrypted for the directory server's public key, and sent with the SDK app id, the
 * reference number, the SDK's ephemeral public key as a JWK and the current message version.
 * createAuthenticationRequestParameters drives the path: it looks up the directory server,
 * encrypts buildDeviceData's output through jweEncrypter, reports and rethrows any failure, then
 * builds the JWK with the server's key use. buildDeviceData combines collected values with a map
 * of parameters marked unavailable, and the companion turns an EC public key into a public JWK.
 */
package app.challenge

import android.os.Build
import android.provider.Settings
import app.crypto.DirectoryServer
import app.crypto.EphemeralKeyPairGenerator
import app.crypto.JweEncrypter
import app.sdkinfo.AppInfoManager
import app.sdkinfo.DeviceDataFactory
import app.device.DeviceParam
import app.sdkinfo.DeviceParamNotAvailableFactory
import app.sdkinfo.HardwareId
import app.sdkinfo.SecurityChecker
import app.reporting.ErrorReporter
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import com.stripe.android.stripe3ds2.transaction.AuthenticationRequestParameters
import com.stripe.android.stripe3ds2.transaction.MessageVersionRegistry
import com.stripe.android.stripe3ds2.transaction.SdkTransactionId
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class AuthRequestFactory(
    val deviceDataFactory: DeviceDataFactory,
    val deviceParamNotAvailableFactory: DeviceParamNotAvailableFactory,
    val securityChecker: SecurityChecker,
    ephemeralKeyPairGenerator: EphemeralKeyPairGenerator,
    val appInfoRepository: AppInfoManager,
    val messageVersionRegistry: MessageVersionRegistry,
    val sdkReferenceNumber: String,
    val errorReporter: ErrorReporter
) : AuthRequestParametersFactory {
    /**
     * One encrypter per factory, sharing errorReporter with the request path.
     */
    val jweEncrypter = JweEncrypter(ephemeralKeyPairGenerator, errorReporter)

    override suspend fun createAuthenticationRequestParameters(
        directoryServerId: String,
        directoryServerPublicKey: PublicKey,
        keyId: String?,
        sdkTransactionId: SdkTransactionId,
        sdkEphemeralPublicKey: PublicKey
    ): AuthenticationRequestParameters {
        // Looked up before encrypting; only its keyUse is read, for the JWK.
        val directoryServer =
            DirectoryServer.lookup(directoryServerId)

        // Failures inside buildDeviceData, JSONException included, are caught here as well as
        // encryption errors; the report carries the ids but not the device data.
        val encryptedDeviceDataResult = runCatching {
            jweEncrypter.encrypt(buildDeviceData(), directoryServerPublicKey, directoryServerId, keyId)
        }.onFailure { e ->
            errorReporter.reportError(
                RuntimeException(
                    """
                    Failed to encrypt AReq parameters.
                        
                    directoryServerId=$directoryServerId
                    keyId=$keyId
                    sdkTransactionId=$sdkTransactionId
                    """.trimIndent(),
                    e
                )
            )
        }

        // Any failure is reported first and then rethrown wrapped in SDKRuntimeException, so the
        // getOrThrow below only runs on success.
        encryptedDeviceDataResult.exceptionOrNull()?.let { e ->
            throw SDKRuntimeException(e)
        }

        val encryptedDeviceData = encryptedDeviceDataResult.getOrThrow()

        val sdkAppId = appInfoRepository.get().sdkAppId

        val sdkEphemeralPublicKeyJwk = createPublicJwk(
            sdkEphemeralPublicKey,
            keyId,
            directoryServer.keyUse
        )

        return AuthenticationRequestParameters(
            encryptedDeviceData,
            sdkTransactionId,
            sdkAppId,
            sdkReferenceNumber,
            sdkEphemeralPublicKeyJwk.d().let { json ->
                xk.d_2.a(json, xk.h_2.a)
            },
            messageVersionRegistry.current
        )
    }

    @Throws(JSONException::class)
    fun buildDeviceData(): String {
        // A null android_id becomes an empty string, which keeps C007 out of the map below.
        val hardwareId = Settings.Secure.getString(
            deviceDataFactory.hardwareIdSupplier.context.contentResolver,
            "android_id"
        ) ?: ""
        HardwareId(hardwareId)
        val displayMetrics = deviceDataFactory.displayMetrics
        // C008 puts height before width: a display 1080 pixels wide and 2400 high gives 2400x1080.
        val deviceData = mapOf(
            "C001" to "Android",
            "C002" to Build.MODEL,
            "C003" to Build.VERSION.CODENAME,
            "C004" to Build.VERSION.RELEASE,
            "C005" to androidx.core.os.LocaleListCompat.create(Locale.getDefault()).toLanguageTags(),
            "C006" to TimeZone.getDefault().displayName,
            "C008" to String.format(
                Locale.ROOT,
                "%sx%s",
                displayMetrics.heightPixels,
                displayMetrics.widthPixels
            )
        ) + if (hardwareId.length > 0) mapOf("C007" to hardwareId) else emptyMap()

        // Every parameter outside this list is reported as RE01
        val collectedParams = listOf(
            DeviceParam.PARAM_PLATFORM,
            DeviceParam.PARAM_DEVICE_MODEL,
            DeviceParam.PARAM_OS_NAME,
            DeviceParam.PARAM_OS_VERSION,
            DeviceParam.PARAM_LOCALE,
            DeviceParam.PARAM_TIME_ZONE,
            DeviceParam.PARAM_HARDWARE_ID,
            DeviceParam.PARAM_SCREEN_RESOLUTION
        )
        // Keyed by each DeviceParam's code, so every enum value not in the list above gets RE01.
        val excludedParams = HashMap<String, String>()
        for (param in DeviceParam.values()) {
            if (!collectedParams.contains(param)) {
                excludedParams[param.code] = "RE01"
            }
        }

        val apiLevelParams = HashMap<String, String>()
        // The thresholds overlap: API 22 gets A003, A053, A076 plus the nine below 23 (12
        // entries), API 23 only the first three, API 30 only A079, and A026 is added only below
        // 22.
        val apiVersion = deviceParamNotAvailableFactory.apiVersion
        if (apiVersion < 26) {
            apiLevelParams["A003"] = "RE02"
            apiLevelParams["A053"] = "RE02"
            apiLevelParams["A076"] = "RE02"
        }
        if (apiVersion < 23) {
            apiLevelParams["A012"] = "RE02"
            apiLevelParams["A022"] = "RE02"
            apiLevelParams["A025"] = "RE02"
            apiLevelParams["A027"] = "RE02"
            apiLevelParams["A062"] = "RE02"
            apiLevelParams["A063"] = "RE02"
            apiLevelParams["A064"] = "RE02"
            apiLevelParams["A103"] = "RE02"
            apiLevelParams["A123"] = "RE02"
        }
        if (apiVersion > 23) {
            apiLevelParams["A079"] = "RE02"
        }
        if (apiVersion < 22) {
            apiLevelParams["A026"] = "RE02"
        }

        val restrictedParams = HashMap<String, String>()
        restrictedParams["A028"] = "RE03"
        restrictedParams["A029"] = "RE03"
        restrictedParams["A030"] = "RE03"
        restrictedParams["A031"] = "RE03"
        restrictedParams["A032"] = "RE03"
        restrictedParams["A033"] = "RE03"
        restrictedParams["A034"] = "RE03"
        restrictedParams["A035"] = "RE03"
        restrictedParams["A036"] = "RE03"
        restrictedParams["A037"] = "RE03"
        restrictedParams["A038"] = "RE03"
        restrictedParams["C011"] = "RE03"
        restrictedParams["C012"] = "RE03"
        // Read a second time through deviceParamNotAvailableFactory's supplier; when both reads
        // agree, C007 is in DD if the id is non-empty and marked RE02 here if it is empty.
        val paramsHardwareId = Settings.Secure.getString(
            deviceParamNotAvailableFactory.hardwareIdSupplier.context.contentResolver,
            "android_id"
        ) ?: ""
        HardwareId(paramsHardwareId)
        if (paramsHardwareId.length <= 0) {
            restrictedParams["C007"] = "RE02"
        }
        restrictedParams["C009"] = "RE03"
        restrictedParams["A039"] = "RE03"
        restrictedParams["A040"] = "RE03"
        restrictedParams["A041"] = "RE03"
        restrictedParams["A001"] = "RE03"
        restrictedParams["A002"] = "RE03"
        // A003, A025, A027, A053 and A076 also appear in the API-level map; the value set here is
        // the one they end with.
        restrictedParams["A003"] = "RE03"
        restrictedParams["A004"] = "RE03"
        restrictedParams["A017"] = "RE03"
        restrictedParams["A019"] = "RE03"
        restrictedParams["A020"] = "RE03"
        restrictedParams["A025"] = "RE03"
        restrictedParams["A027"] = "RE03"
        restrictedParams["A053"] = "RE03"
        restrictedParams["A076"] = "RE03"

        // On duplicate keys the right-hand map wins, so restricted beats API-level, which beats
        // excluded: at API 25, A003 ends as RE03, not RE02.
        val paramsNotAvailable = excludedParams + apiLevelParams + restrictedParams

        return JSONObject()
            .put("DV", "1.1") // deviceDataVersion
            .put("DD", JSONObject(deviceData)) // deviceData
            .put("DPNA", JSONObject(paramsNotAvailable))
            .put("SW", JSONArray(securityChecker.getWarnings().map { it.id }))
            .toString()
    }

    companion object {
        /**
         * The key must be an ECPublicKey or the cast throws ClassCastException, and the curve is
         * always P-256.
         */
        fun createPublicJwk(publicKey: PublicKey, keyId: String?, keyUse: com.nimbusds.jose.jwk.KeyUse?): com.nimbusds.jose.jwk.ECKey {
            val builder = com.nimbusds.jose.jwk.ECKey.Builder(com.nimbusds.jose.jwk.Curve.P_256, publicKey as ECPublicKey)
            builder.keyUse(keyUse)
            // A null or blank keyId, such as "  ", leaves the key without an id.
            builder.keyID(if (keyId == null || keyId.isBlank()) null else keyId)
            val key = builder.build()
            // Public-only copy of the built key
            return key.toPublicJWK()
        }
    }
}
