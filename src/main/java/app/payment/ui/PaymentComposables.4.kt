package app.payment.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.internal.ads.b80
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton
import app.ticketing.model.Option
import app.ticketing.model.Product
import app.card.ui.AppUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.resources.AuthMethodConstants
import quebec.artm.chrono.R
import nt.GooglePayConfig
import w6.ApplicationScopeHolder
import ui.bottomsheet.BottomSheetDataModel
import app.theme.appColors

@Composable
fun PaymentSheetContent(
    buttonData: BottomSheetDataModel,
    paymentScope: @Composable () -> Unit,
    isEnabled: Boolean,
    onProceedClick: () -> Unit
) {

    ApplicationScopeHolder.SheetLayout(
        buttonData.isLoading,
        isEnabled,
        onProceedClick
    ) {
        paymentScope()
    }

}

/**
 * Thin wrapper over launch. The defaults match launch's own, so omitted arguments behave the same.
 */
fun launchTask(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(context, start, block)

// Box that keeps one animated slot per key; the current key is always null here
@Composable
fun FadeInFadeOutBox(
    modifier: Modifier = Modifier,
    content: @Composable (Any?) -> Unit
) {
    val state = remember { u0.o1_2() }
    val items = state.b
    if (state.a != null) {
        // Resetting a first means this rebuild runs only once for each time a is set.
        state.a = null
        val keys = items.mapTo(ArrayList<Any?>(items.size)) { null }.toMutableList()
        if (!keys.contains(null)) {
            keys.add(null)
        }
        items.clear()
        keys.filterNotNull().forEach { key ->
            b80.B(key)
            items.add(u0.n1_2 { children -> children() })
        }
    }

    Box(modifier = modifier) {
        state.c = currentRecomposeScope
        for (index in items.indices) {
            val item = items[index]
            key(null) {
                item.a { content(null) }
            }
        }
    }
}

fun hasMatchingOption(products: List<Product>, option: Option): Boolean {
    // True if any product's operator contains the option's id. An empty list gives false.
    return products.any { it.operator.contains(option.optionId) }
}

@Composable
fun showGooglePayHeader(
    onClick: () -> Unit,
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Divider(
                modifier = Modifier.weight(1f, true),
                thickness = 1.dp,
                color = MaterialTheme.appColors.secondaryText
            )
            AppUtils.StyledText(
                text = stringResource(R.string.payment_choice_google_pay_header),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 8.dp),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(600),
                color = MaterialTheme.appColors.secondaryText
            )
            Divider(
                modifier = Modifier.weight(1f, true),
                thickness = 1.dp,
                color = MaterialTheme.appColors.secondaryText
            )
        }

        Spacer(modifier = Modifier.size(32.dp))

        // Devices on API level 29 or lower get the plain View fallback, and only newer ones get
        // PayButton.
        if (Build.VERSION.SDK_INT <= 29) {
            showGooglePayFallback(
                onClick = onClick
            )
        } else {
            showGooglePayButton(
                onClick = onClick
            )
        }
    }
}

// Turns slashes that are not part of a closing tag, and newlines, into <br>
fun String?.toHtmlLineBreaks(): String? {
    // Slashes directly after '<' are kept, so "</b>" survives. For example, "a/b\nc" becomes
    // "a<br>b<br>c", and a null receiver returns null.
    return this
        ?.replace("(?<!<)/".toRegex(), "<br>")
        ?.replace("\\n".toRegex(), "<br>")
}

@Composable
fun showGooglePayButton(
    onClick: () -> Unit
) {

    val allowedPaymentMetdhos =
        GooglePayConfig.cardPaymentMethod(GooglePayConfig.allowedCardNetworks, AuthMethodConstants.allowedAuthMethods)

    val tokenizationSpecification = GooglePayConfig.tokenizationSpecification

    // The tokenization specification must be inside the card method object before it is serialised
    // below.
    allowedPaymentMetdhos.put("tokenizationSpecification", tokenizationSpecification)

    // PayButton takes the allowed methods as a JSON array string, so the one method object is
    // wrapped in brackets to give "[{...}]".
    val allowedPaymentMethodsJsonArray = "[$allowedPaymentMetdhos]"

    val configuration = LocalConfiguration.current

    // Light button on a dark UI, dark button on a light UI
    val themeMode = if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        ButtonTheme.Light
    } else {
        ButtonTheme.Dark
    }

    // Keyed on onClick so PayButton sees the same lambda across recompositions until onClick
    // changes.
    val onClickAction = remember(onClick) { { onClick() } }

    PayButton(
        onClick = onClickAction,
        allowedPaymentMethods = allowedPaymentMethodsJsonArray,
        modifier = Modifier.fillMaxWidth(),
        theme = themeMode,
        type = ButtonType.Plain,
        radius = 8.dp
    )
}

/**
 * Blocks the calling thread until block completes and returns its result.
 */
fun <T> runBlockingOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    runBlocking(context, block)

@Composable
fun showGooglePayFallback(
    onClick: () -> Unit
) {

    // AndroidView calls the factory only when the view is first created, so the listener keeps the
    // onClick captured at that time.
    val viewFactory = remember(onClick) {
        { context: Context -> View(context).apply { setOnClickListener { onClick() } } }
    }

    AndroidView(
        factory = viewFactory,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Runs block with no extra context elements, blocking the caller until it finishes.
 */
fun <T> runBlockingTask(block: suspend CoroutineScope.() -> T): T =
    runBlockingOn(EmptyCoroutineContext, block)

@Composable
fun PaymentContent(
    buttonData: BottomSheetDataModel,
    paymentScope: @Composable () -> Unit,
    isEnabled: Boolean,
    onProceedClick: () -> Unit
) {

    // Unlike PaymentSheetContent, this layout also receives the button text.
    AppUtils.ButtonSheetLayout(
        buttonData.buttonText,
        buttonData.isLoading,
        isEnabled,
        onProceedClick
    ) {
        paymentScope()
    }

}
