/*
 * Starts an authorization-code sign-in with PKCE in a Custom Tab. startAuthentication refreshes
 * the client credential and, on success, openAuthTab builds the authorize URI and launches it.
 * buildAuthUri creates a nonce, a state and a verifier/challenge pair and stores them in the
 * repository as a MeltarioSecurityCode before building the URI, so AuthRedirectHandler can later
 * compare the returned state and use the stored values to sign in. The tab opens with slide
 * animations, no title and a URL bar that hides on scroll.
 */
package app.chrono

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import app.card.ui.AppUtils
import app.result.Failure
import quebec.artm.chrono.ticketing.common.Language
import app.common.RandomStrings
import app.result.Result2
import app.result.Success
import app.meltario.MeltarioCredential
import app.meltario.MeltarioSecurityCode
import app.repository.MeltarioAuthenticationRepository
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64
import javax.inject.Inject
import quebec.artm.chrono.R

class MeltarioAuthenticator @Inject constructor(
    private val authRepository: MeltarioAuthenticationRepository
) {

    private val clientIdParam = "client_id"
    private val responseTypeParam = "response_type"
    private val responseTypeValue = "code+id_token"
    private val scopeParam = "scope"
    private val scopeValue = "openid+communautorestapi+offline_access+reservautofrontofficerestapi"
    private val redirectUriParam = "redirect_uri"
    private val stateParam = "state"
    private val nonceParam = "nonce"
    private val uiLocalesParam = "ui_locales"
    private val branchIdParam = "branch_id"
    private val codeChallengeMethodParam = "code_challenge_method"
    private val codeChallengeParam = "code_challenge"

    private val redirectUri = "chronoartmquebec://chronoapp/auth/meltario"
    private val scheme = "https"
    /**
     * Chosen once when the object is created: "fr" if the device language is French, otherwise
     * "en".
     */
    private val uiLocale = if (AppUtils.isDeviceLanguage(Language.FRENCH)) "fr" else "en"

    suspend fun startAuthentication(context: FragmentActivity): Result2<Unit> {
        // On a credential failure its error is passed on in a new Failure and no tab is opened.
        return when (val result = authRepository.refreshCredential()) {
            is Success -> openAuthTab(
                context,
                result.value,
            )
            is Failure -> Failure(result.error)
        }
    }

    suspend fun openAuthTab(context: Context, credential: MeltarioCredential): Result2<Unit> {
        val uri = buildAuthUri(context, credential)
        val customTabsIntent = createCustomTabsIntent(context)
        val customTabsWrapper = customTabsIntent.build()
        customTabsWrapper.launchUrl(context, uri)
        // Success only means the tab was launched; the result of the sign-in arrives later through
        // the redirect.
        return Success(Unit)
    }

    suspend fun buildAuthUri(context: Context, credential: MeltarioCredential): Uri {
        val nonce = RandomStrings.generate(10)
        val state = RandomStrings.generate(10)
        val challenge = generatePKCEChallenge()

        // This must happen before the tab opens, because the redirect handling reads these values
        // back to check the state and finish the sign-in.
        authRepository.setSecurityCode(
            MeltarioSecurityCode(
                nonce = nonce,
                state = state,
                codeVerifier = challenge.first,
                codeChallenge = challenge.second
            )
        )

        val authority = context.getString(R.string.meltario_connect_api_authority)

        return Uri.Builder()
            .scheme(scheme)
            .authority(authority)
            .appendPath("connect")
            .appendPath("authorize")
            .encodedQuery("$responseTypeParam=$responseTypeValue&$scopeParam=$scopeValue")
            .appendQueryParameter(clientIdParam, credential.clientId)
            .appendQueryParameter(redirectUriParam, redirectUri)
            .appendQueryParameter(stateParam, state)
            .appendQueryParameter(nonceParam, nonce)
            .appendQueryParameter(uiLocalesParam, uiLocale)
            .appendQueryParameter(branchIdParam, "1")
            .appendQueryParameter(codeChallengeMethodParam, "S256")
            .appendQueryParameter(codeChallengeParam, challenge.second)
            .build()
    }

    private fun createCustomTabsIntent(context: Context): CustomTabsIntent.Builder =
        CustomTabsIntent.Builder().apply {
            setShowTitle(false)

            setStartAnimations(
                context,
                R.anim.fragment_animation_slide_right_to_left_enter,
                R.anim.fragment_animation_slide_right_to_left_leave
            )

            setExitAnimations(
                context,
                R.anim.fragment_animation_slide_left_to_right_enter,
                R.anim.fragment_animation_slide_left_to_right_leave
            )

            setUrlBarHidingEnabled(true)
        }

    private fun generatePKCEChallenge(): Pair<String, String> {
        // The 128-character verifier is hashed as US-ASCII bytes, and the challenge is the
        // base64url text of that hash.
        val codeVerifier = RandomStrings.generate(128)
        val bytes = codeVerifier.toByteArray(StandardCharsets.US_ASCII)
        val messageDigest = MessageDigest.getInstance("SHA-256").apply {
            update(bytes, 0, bytes.size)
        }
        val digest = messageDigest.digest()
        // java.util.Base64 exists only from API 26, so older devices use android.util.Base64 with
        // URL_SAFE, NO_PADDING and NO_WRAP, which gives the same text with no '=' padding and no
        // line breaks; the 32-byte SHA-256 digest becomes 43 characters.
        val codeChallenge = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
        } else {
            android.util.Base64.encodeToString(
                digest,
                android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP
            )
        }

        // first is the verifier, which is only stored in the repository; second is the challenge,
        // which is also sent in the URI.
        return Pair(codeVerifier, codeChallenge)
    }
}
