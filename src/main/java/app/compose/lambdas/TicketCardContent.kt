/*
 * Renders one of three layouts, chosen by the kind field: a screen column with a header, body and
 * info-card dialog (kind 0), an info card with an optional title row, message and action buttons
 * (kind 1), or a transit fare card with a colored stripe, fare details, remaining trips, validity
 * and an optional renew action (any other kind). invoke is the entry point: it builds the kind 0
 * screen itself and passes every other kind to renderCard, which branches on kind again. The four
 * untyped fields model, detail, primaryCallback and secondaryCallback take a different meaning for
 * each kind through unchecked casts, so the caller must supply the matching types or rendering
 * throws. changedFlags is read only on the kind 0 path, where it is shifted and masked into the
 * flag arguments of the header, screenBody and infoCardDialog calls.
 */
package app.compose.lambdas

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.VerticalAlignElement
import app.opus.CardDataModel
import app.opus.CardTransitFareDataModel
import app.components.AppButtons
import app.content.ScreenComposables
import app.fare.FareColors
import app.fare.RemainingTripsLabelSemantics
import app.info.InfoCardModel
import quebec.artm.chrono.R
import app.screen.ScreenViewModel
import app.state.ScreenState
import app.theme.AppTheme
import app.theme.Palette
import kotlin.jvm.internal.Lambda
import app.compose.layout.d3_2
import app.compose.layout.f3_2
import androidx.compose.foundation.layout.PaddingValues
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.sp

/**
 * Stores the inputs for each kind as untyped fields and implements a three-argument function, so
 * an instance can be passed wherever a (receiver, composer, changed) lambda is expected; the
 * Lambda base gets arity 3 to match Function3. For kind 0, model is a ScreenViewModel and detail
 * and both callbacks are two-argument functions. For kind 1, model is InfoCardColors, detail is an
 * InfoCardModel and both callbacks take no arguments. For any other kind, model is the fare,
 * detail is the card, and both callbacks receive the fare.
 */
@Suppress("UNCHECKED_CAST")
class TicketCardContent(
    val model: Any?,
    val detail: Any?,
    val changedFlags: Int,
    val primaryCallback: Function<*>?,
    val secondaryCallback: Function<*>?,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a fare-card instance by reordering its arguments into the primary constructor:
     * onInfoClick becomes primaryCallback, onRenewClick becomes secondaryCallback, and kind is
     * fixed at 2. Only 0 and 1 have their own cases, so 2 reaches the fare-card branch. The
     * parameters are nullable here, but renderCard casts them to non-null types, so a null
     * argument fails with an exception when the card renders, not when it is constructed.
     */
    constructor(
        fare: CardTransitFareDataModel?,
        card: CardDataModel?,
        onInfoClick: Function1<*, *>?,
        changedFlags: Int,
        onRenewClick: Function1<*, *>?,
    ) : this(fare, card, changedFlags, onInfoClick, onRenewClick, 2)

    /**
     * Draws the info card when kind is 1 and the fare card for every other kind. invoke calls it
     * for each kind except 0, converting changed to Int first. Inside each branch, changed is only
     * tested against the 0x51 mask at the top.
     */
    fun renderCard(scope: m0.b0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            1 -> {
                // The masked value must equal exactly 16. For example, changed = 16 gives 16 and
                // 0x51 = 16, which qualifies, while changed = 17 gives 17 and changed = 0 gives 0,
                // which do not. Only when the value qualifies and skipping.C() returns true does
                // the branch call R() and return without drawing anything.
                if ((changed and 0x51) == 16) {
                    val skipping = composer as a1.u_2
                    if (skipping.C()) {
                        skipping.R()
                        return
                    }
                }
                // Info card: optional icon with title, optional message and action buttons
                val modifier = n1.o_2.a
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                modifier.k(fillWidth)
                // These casts fix the kind 1 contract: model must be InfoCardColors, detail must
                // be an InfoCardModel, and both callbacks must be no-argument functions. Any other
                // type throws ClassCastException here, before any layout node in this branch is
                // started.
                val colors = model as InfoCardColors
                val background = androidx.compose.foundation.a_2.c(fillWidth, colors.backgroundColor, RectangleShape)
                // The same 16 is used for three sides of the card padding, with 24 for the fourth,
                // and is passed again as an offset when buttonsModifier is built.
                val padding = 16f
                val padded = androidx.compose.foundation.layout.a_2.o(background, padding, padding, padding, 24f)
                val verticalArrangement = m0.o_2.d
                val horizontalAlignment = n1.a_2.k
                val infoCard = detail as InfoCardModel
                val onPrimaryAction = primaryCallback as Function0<*>
                val onSecondaryAction = secondaryCallback as Function0<*>
                val composerImpl = composer as a1.u_2
                composerImpl.W(-483455358)
                // columnPolicy, columnHash and columnLocals are computed before the node exists.
                // Below, each is handed with its i2.o_2 setter to w6.t0_2.d0 or to
                // updateCompositeKeyHash, in that order.
                val columnPolicy = m0.a0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.W(-1323940314)
                val columnHash = composerImpl.Q
                val columnLocals = composerImpl.o()
                val nodeFactory = i2.o_2.b
                val columnContent = androidx.compose.ui.layout.a_2.j(padded)
                // validApplier is computed once and reused as the guard for all three layout nodes
                // in this branch. When it is false, e7.f_2.m0() runs and a NullPointerException is
                // thrown, so the card is never drawn.
                val validApplier = composerImpl.b is a1.f_2
                if (!validApplier) {
                    e7.f_2.m0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                // When composerImpl.P is true, the node comes from nodeFactory through n();
                // otherwise i0() is called instead. Every layout node in this file repeats this
                // same pair.
                if (composerImpl.P) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = i2.o_2.e
                w6.t0_2.d0(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = i2.o_2.d
                w6.t0_2.d0(composerImpl, columnLocals, setLocalMap)
                val setCompositeKeyHash = i2.o_2.f
                // updateCompositeKeyHash runs only when P is true or M() returns something other
                // than columnHash. When neither holds, the call is skipped.
                if (composerImpl.P || composerImpl.M() != columnHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                }
                kotlin.collections.a_2.x(composerImpl, columnContent, composerImpl, 0, 2058660585)
                val title = infoCard.title
                composerImpl.W(759862144)
                // A null title drops the whole header row, icon included, even if iconRes is set.
                // The message and buttons below are unaffected.
                if (title != null) {
                    composerImpl.W(693286680)
                    val rowPolicy = d3_2.a(m0.o_2.b, n1.a_2.g, composerImpl)
                    composerImpl.W(-1323940314)
                    val rowHash = composerImpl.Q
                    val rowLocals = composerImpl.o()
                    val rowContent = androidx.compose.ui.layout.a_2.j(fillWidth)
                    if (!validApplier) {
                        e7.f_2.m0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    if (composerImpl.P) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    w6.t0_2.d0(composerImpl, rowPolicy, setMeasurePolicy)
                    w6.t0_2.d0(composerImpl, rowLocals, setLocalMap)
                    if (composerImpl.P || composerImpl.M() != rowHash) {
                        ComposeOutlines.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }
                    kotlin.collections.a_2.x(composerImpl, rowContent, composerImpl, 0, 2058660585)
                    // The icon gets an empty content description; its accessibility handling comes
                    // instead from InfoIconSemantics, applied through o2.q_2.a on a modifier sized
                    // 28.
                    val icon = kr.l_2.Q(infoCard.iconRes, composerImpl)
                    val iconTint = colors.iconTint
                    Icon(
                        icon, "",
                        o2.q_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 28f), false, InfoIconSemantics.INSTANCE),
                        iconTint, composerImpl, 56, 0
                    )
                    // A spacer of 12 separates the icon from the title text, which is drawn at 16
                    // on a 24 line height in colors.textColor.
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.i(modifier, 12f), composerImpl)
                    val titleText = infoCard.title
                    val titleSize = 16.sp
                    val titleLineHeight = 24.sp
                    e7.f_2.d(
                        titleText, null, titleSize, titleLineHeight, 0L, v2.l0_2.i, 0, colors.textColor, 0, 0, null,
                        composerImpl, 200064, 0, 1874
                    )
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                }
                composerImpl.t(false)
                composerImpl.W(759863090)
                // A null message skips both the 12 spacer and the text. The message is indented 40
                // on its first side, which equals the 28 icon plus the 12 spacer of the title row
                // (28 + 12 = 40), so it lines up with the title text even when the title row is
                // absent.
                if (infoCard.message != null) {
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 12f), composerImpl)
                    val message = infoCard.message
                    val messageSize = 16.sp
                    val messageLineHeight = 24.sp
                    val messageColor = colors.textColor
                    e7.f_2.d(
                        message, androidx.compose.foundation.layout.a_2.p(modifier, 40f, 0.0f, 0.0f, 0.0f, 14),
                        messageSize, messageLineHeight, 0L, null, 0, messageColor, 0, 0, null, composerImpl, 3504, 0, 1904
                    )
                }
                composerImpl.t(false)
                // The button container gets the same 40 indent as the message and reuses the 16
                // padding value as its second offset.
                val buttonsModifier = androidx.compose.foundation.layout.a_2.p(fillWidth, 40f, padding, 0.0f, 0.0f, 12)
                val spacing = 12f
                // horizontalSpacing (12) and verticalSpacing (8) are both passed to m0.s0_2.c,
                // which builds the measure policy for the button container.
                val horizontalSpacing = m0.o_2.g(spacing)
                val verticalSpacing = m0.o_2.g(8f)
                composerImpl.W(1098475987)
                val buttonsPolicy = m0.s0_2.c(horizontalSpacing, verticalSpacing, composerImpl)
                composerImpl.W(-1323940314)
                val buttonsHash = composerImpl.Q
                val buttonsLocals = composerImpl.o()
                val buttonsContent = androidx.compose.ui.layout.a_2.j(buttonsModifier)
                if (!validApplier) {
                    e7.f_2.m0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.P) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                w6.t0_2.d0(composerImpl, buttonsPolicy, setMeasurePolicy)
                w6.t0_2.d0(composerImpl, buttonsLocals, setLocalMap)
                if (composerImpl.P || composerImpl.M() != buttonsHash) {
                    ComposeOutlines.updateCompositeKeyHash(buttonsHash, composerImpl, buttonsHash, setCompositeKeyHash)
                }
                kotlin.collections.a_2.x(composerImpl, buttonsContent, composerImpl, 0, 2058660585)
                composerImpl.W(-1879375580)
                val primaryLabel = infoCard.primaryActionLabel
                // The primary button appears only when primaryActionLabel is non-null. y0.k0_2.a
                // receives colors.buttonColor twice and the theme's disabledColor twice.
                if (primaryLabel != null) {
                    val buttonTextColor = colors.buttonTextColor
                    val buttonColor = colors.buttonColor
                    val theme = MaterialTheme
                    val disabledContainerColor = AppTheme.colors(theme, composerImpl).disabledColor
                    val disabledContentColor = AppTheme.colors(theme, composerImpl).disabledColor
                    val buttonColors = y0.k0_2.a(
                        buttonColor, buttonColor, disabledContainerColor, disabledContentColor, composerImpl, 0
                    )
                    composerImpl.W(1157296644)
                    // semantics is rebuilt with g2.r0_2(infoCard, 29) and passed to f0 only when
                    // g(infoCard) is true or M() returned a1.p_2.b. Otherwise the object returned
                    // by M() is used as it is.
                    val cardChanged = composerImpl.g(infoCard)
                    var semantics = composerImpl.M()
                    if (cardChanged || semantics == a1.p_2.b) {
                        semantics = g2.r0_2(infoCard, 29)
                        composerImpl.f0(semantics)
                    }
                    composerImpl.t(false)
                    val primaryModifier = o2.q_2.a(modifier, false, semantics as Function1<Any?, Unit>)
                    composerImpl.W(1157296644)
                    // The same rebuild rule applies, keyed on onPrimaryAction. The wrapper calls
                    // onPrimaryAction and discards its result so that it fits the Function0<Unit>
                    // that primaryButton expects.
                    val primaryChanged = composerImpl.g(onPrimaryAction)
                    var onPrimaryClick = composerImpl.M()
                    if (primaryChanged || onPrimaryClick == a1.p_2.b) {
                        onPrimaryClick = { onPrimaryAction() }
                        composerImpl.f0(onPrimaryClick)
                    }
                    composerImpl.t(false)
                    AppButtons.primaryButton(
                        primaryLabel, null, primaryModifier, true, buttonTextColor, null,
                        onPrimaryClick as Function0<Unit>, null, buttonColors, composerImpl, 3072, 162
                    )
                }
                composerImpl.t(false)
                composerImpl.W(759864861)
                val secondaryLabel = infoCard.secondaryActionLabel
                // The secondary action is a text button in Palette.linkColor, shown only for a
                // non-null secondaryActionLabel. Its click wrapper follows the same rebuild rule,
                // keyed on onSecondaryAction. If both labels are null, the button container is
                // still emitted, but it holds no buttons.
                if (secondaryLabel != null) {
                    val linkColor = Palette.linkColor
                    composerImpl.W(1157296644)
                    val secondaryChanged = composerImpl.g(onSecondaryAction)
                    var onSecondaryClick = composerImpl.M()
                    if (secondaryChanged || onSecondaryClick == a1.p_2.b) {
                        onSecondaryClick = { onSecondaryAction() }
                        composerImpl.f0(onSecondaryClick)
                    }
                    composerImpl.t(false)
                    AppButtons.textButton(
                        secondaryLabel, linkColor, onSecondaryClick as Function0<Unit>,
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.m(modifier), 0.0f, spacing, 1
                        ),
                        null, composerImpl, 3072, 16
                    )
                }
                ComposeOutlines.endGroups(composerImpl, false, false, true, false)
                ComposeOutlines.endGroups(composerImpl, false, false, true, false)
                composerImpl.t(false)
                return
            }
            else -> {
                // Same early-exit test as the info card: changed masked with 0x51 must equal
                // exactly 16 before C() is consulted.
                if ((changed and 0x51) == 16) {
                    val skipping = composer as a1.u_2
                    if (skipping.C()) {
                        skipping.R()
                        return
                    }
                }
                // Transit fare card: colored stripe, fare details and optional renew action
                val modifier = n1.o_2.a
                // minHeight passes m0.k2_2.Min to the base modifier, and the card's
                // surface-colored background is drawn over it; this becomes the modifier of the
                // outer row.
                val minHeight = androidx.compose.foundation.layout.a_2.h(modifier, m0.k2_2.Min)
                val theme = MaterialTheme
                val surfaceColor = AppTheme.colors(theme, composer).surfaceColor
                val rectangle = RectangleShape
                val background = androidx.compose.foundation.a_2.c(minHeight, surfaceColor, rectangle)
                // Every kind other than 0 and 1 lands here, so model must be a
                // CardTransitFareDataModel, detail must be a CardDataModel, and both callbacks
                // must take one argument. The secondary constructor stores its arguments in
                // exactly these slots.
                val fare = model as CardTransitFareDataModel
                val card = detail as CardDataModel
                val onInfoClick = primaryCallback as Function1<Any?, Any?>
                val onRenewClick = secondaryCallback as Function1<Any?, Any?>
                val composerImpl = composer as a1.u_2
                composerImpl.W(693286680)
                val spaceStart = m0.o_2.b
                val centerVertically = n1.a_2.g
                val cardRowPolicy = d3_2.a(spaceStart, centerVertically, composerImpl)
                composerImpl.W(-1323940314)
                val cardRowHash = composerImpl.Q
                val cardRowLocals = composerImpl.o()
                val nodeFactory = i2.o_2.b
                val cardRowContent = androidx.compose.ui.layout.a_2.j(background)
                // applier is read once, and each later `applier !is a1.f_2` check re-tests that
                // same value. Either the first check throws, or every later check in this branch
                // passes.
                val applier = composerImpl.b
                if (applier !is a1.f_2) {
                    e7.f_2.m0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.P) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = i2.o_2.e
                w6.t0_2.d0(composerImpl, cardRowPolicy, setMeasurePolicy)
                val setLocalMap = i2.o_2.d
                w6.t0_2.d0(composerImpl, cardRowLocals, setLocalMap)
                val setCompositeKeyHash = i2.o_2.f
                if (composerImpl.P || composerImpl.M() != cardRowHash) {
                    ComposeOutlines.updateCompositeKeyHash(cardRowHash, composerImpl, cardRowHash, setCompositeKeyHash)
                }
                kotlin.collections.a_2.x(composerImpl, cardRowContent, composerImpl, 0, 2058660585)
                val rowScope = f3_2.a
                val spacingSmall = 8f
                // The stripe is 8 wide and filled with FareColors.fareColor(fare.colorType). The
                // badge below computes the same color from the same colorType, so the stripe and
                // badge of one fare always match.
                m0.t_2.a(
                    androidx.compose.foundation.a_2.c(
                        androidx.compose.foundation.layout.c_2.i(modifier, spacingSmall),
                        FareColors.fareColor(fare.colorType, composerImpl), rectangle
                    ).k(androidx.compose.foundation.layout.c_2.b),
                    composerImpl, 0
                )
                // canRenew is read once and drives both the details padding here and the renew row
                // at the end. For example, canRenew = true gives a vertical padding of 16 and
                // false gives 24, so cards that show a renew row use less vertical padding.
                val canRenew = fare.canRenew
                val verticalPadding: Float
                if (canRenew) {
                    verticalPadding = 16f
                } else {
                    verticalPadding = 24f
                }
                // The details column is built on rowScope.a(modifier, 1.0f, true) and then padded
                // with 12 and 16 on its two horizontal sides and verticalPadding above and below.
                val detailsModifier = androidx.compose.foundation.layout.c_2.k(rowScope.a(modifier, 1.0f, true))
                val spacingMedium = 12f
                val paddedDetails = androidx.compose.foundation.layout.a_2.o(
                    detailsModifier, spacingMedium, verticalPadding, 16f, verticalPadding
                )
                composerImpl.W(-483455358)
                val detailsPolicy = m0.a0_2.a(m0.o_2.d, n1.a_2.j, composerImpl)
                composerImpl.W(-1323940314)
                val detailsHash = composerImpl.Q
                val detailsLocals = composerImpl.o()
                val detailsContent = androidx.compose.ui.layout.a_2.j(paddedDetails)
                if (applier !is a1.f_2) {
                    e7.f_2.m0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.P) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                w6.t0_2.d0(composerImpl, detailsPolicy, setMeasurePolicy)
                w6.t0_2.d0(composerImpl, detailsLocals, setLocalMap)
                if (composerImpl.P || composerImpl.M() != detailsHash) {
                    ComposeOutlines.updateCompositeKeyHash(detailsHash, composerImpl, detailsHash, setCompositeKeyHash)
                }
                kotlin.collections.a_2.x(composerImpl, detailsContent, composerImpl, 0, 2058660585)
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                val top = n1.a_2.h
                composerImpl.W(693286680)
                val titleRowPolicy = d3_2.a(spaceStart, top, composerImpl)
                composerImpl.W(-1323940314)
                val titleRowHash = composerImpl.Q
                val titleRowLocals = composerImpl.o()
                val titleRowContent = androidx.compose.ui.layout.a_2.j(fillWidth)
                if (applier !is a1.f_2) {
                    e7.f_2.m0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.P) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                w6.t0_2.d0(composerImpl, titleRowPolicy, setMeasurePolicy)
                w6.t0_2.d0(composerImpl, titleRowLocals, setLocalMap)
                if (composerImpl.P || composerImpl.M() != titleRowHash) {
                    ComposeOutlines.updateCompositeKeyHash(titleRowHash, composerImpl, titleRowHash, setCompositeKeyHash)
                }
                kotlin.collections.a_2.x(composerImpl, titleRowContent, composerImpl, 0, 2058660585)
                // The title uses the fare's own content description and is drawn bold at 18 on a
                // 28 line height in primaryTextColor, next to the info icon in the same row.
                val title = fare.title
                val titleDescription = fare.titleContentDescription
                val titleSize = 18.sp
                val titleLineHeight = 28.sp
                val bold = v2.l0_2.i
                val titleColor = AppTheme.colors(theme, composerImpl).primaryTextColor
                e7.f_2.d(
                    title, rowScope.a(modifier, 1.0f, true), titleSize, titleLineHeight, 0L, bold, 0, titleColor, 0, 0,
                    titleDescription, composerImpl, 200064, 0, 848
                )
                // The info icon is 24 in size, has 8 of padding on its leading side and carries a
                // localized content description, unlike the decorative icons elsewhere in this
                // file, which pass "".
                val infoIcon = kr.l_2.Q(R.drawable.ic_info_base, composerImpl)
                val infoDescription = gf.f_2.f0(R.string.generic_ic_info_content_description, composerImpl)
                val infoTint = AppTheme.colors(theme, composerImpl).iconColor
                val infoModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.a_2.p(modifier, spacingSmall, 0.0f, 0.0f, 0.0f, 14), 24f
                )
                composerImpl.W(511388516)
                // The click lambda is rebuilt when g(fare) or g(onInfoClick) is true, or when M()
                // returned a1.p_2.b. Boolean `or` does not short-circuit, so g is called for both
                // values on every pass. The lambda passes the fare itself to onInfoClick and
                // ignores the result.
                val infoChanged = composerImpl.g(fare) or composerImpl.g(onInfoClick)
                var onInfo = composerImpl.M()
                if (infoChanged || onInfo == a1.p_2.b) {
                    onInfo = { onInfoClick(fare) }
                    composerImpl.f0(onInfo)
                }
                composerImpl.t(false)
                Icon(
                    infoIcon, infoDescription,
                    androidx.compose.foundation.a_2.g(infoModifier, false, onInfo as Function0<Unit>, 7),
                    infoTint, composerImpl, 8, 0
                )
                ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                composerImpl.W(-1700943014)
                // A description of length 0 skips both the 8 spacer and the text, so the badge row
                // then follows the title after only the 12 spacer below. description is read
                // without a null check.
                if (fare.description.length > 0) {
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.b(modifier, spacingSmall), composerImpl
                    )
                    e7.f_2.d(
                        fare.description, null, 14.sp, 20.sp, 0L, null, 0,
                        AppTheme.colors(theme, composerImpl).secondaryTextColor, 0, 0, null, composerImpl, 3456, 0, 1906
                    )
                }
                composerImpl.t(false)
                // This 12 spacer is always emitted, whether or not a description was shown.
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.b(modifier, spacingMedium), composerImpl
                )
                composerImpl.W(693286680)
                val badgeRowPolicy = d3_2.a(spaceStart, top, composerImpl)
                composerImpl.W(-1323940314)
                val badgeRowHash = composerImpl.Q
                val badgeRowLocals = composerImpl.o()
                val badgeRowContent = androidx.compose.ui.layout.a_2.j(fillWidth)
                if (applier !is a1.f_2) {
                    e7.f_2.m0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.P) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                w6.t0_2.d0(composerImpl, badgeRowPolicy, setMeasurePolicy)
                w6.t0_2.d0(composerImpl, badgeRowLocals, setLocalMap)
                if (composerImpl.P || composerImpl.M() != badgeRowHash) {
                    ComposeOutlines.updateCompositeKeyHash(badgeRowHash, composerImpl, badgeRowHash, setCompositeKeyHash)
                }
                kotlin.collections.a_2.x(composerImpl, badgeRowContent, composerImpl, 0, 2058660585)
                // Null badge text and a null badge description both become "", so the badge is
                // still emitted with its colored, padded background even when the fare has no
                // badge text.
                val badgeValue = fare.badgeText
                val badgeText = if (badgeValue == null) "" else badgeValue
                val badgeDescriptionValue = fare.badgeContentDescription
                val badgeDescription = if (badgeDescriptionValue == null) "" else badgeDescriptionValue
                val badgeSize = 13.sp
                val badgeLineHeight = 20.sp
                val badgeTextColor = AppTheme.colors(theme, composerImpl).badgeTextColor
                // cornerRadius = 4 rounds the badge clip through q0.h_2.a and is reused as the
                // second padding value of the remaining-trips label.
                val cornerRadius = 4f
                val badgeBackground = androidx.compose.foundation.a_2.c(
                    androidx.compose.ui.draw.a_2.b(modifier, q0.h_2.a(cornerRadius)),
                    FareColors.fareColor(fare.colorType, composerImpl), rectangle
                )
                // The badge has 8 of padding on its two horizontal sides and 2 above and below,
                // and its text is drawn bold at 13 on a 20 line height.
                val badgeVerticalPadding = 2f
                e7.f_2.d(
                    badgeText,
                    androidx.compose.foundation.layout.a_2.o(
                        badgeBackground, spacingSmall, badgeVerticalPadding, spacingSmall, badgeVerticalPadding
                    ),
                    badgeSize, badgeLineHeight, 0L, bold, 0, badgeTextColor, 0, 0, badgeDescription, composerImpl,
                    200064, 0, 848
                )
                // This spacer is built with rowScope.a(modifier, 1.0f, true), the same call
                // applied to the title, and sits between the badge and the column that holds the
                // trip count and validity.
                androidx.compose.foundation.layout.a_2.c(rowScope.a(modifier, 1.0f, true), composerImpl)
                val end = n1.a_2.l
                val bottom = m0.o_2.f
                composerImpl.W(-483455358)
                val tripsColumnPolicy = m0.a0_2.a(bottom, end, composerImpl)
                composerImpl.W(-1323940314)
                val tripsColumnHash = composerImpl.Q
                val tripsColumnLocals = composerImpl.o()
                val tripsColumnContent = androidx.compose.ui.layout.a_2.j(modifier)
                if (applier !is a1.f_2) {
                    e7.f_2.m0()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.P) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                w6.t0_2.d0(composerImpl, tripsColumnPolicy, setMeasurePolicy)
                w6.t0_2.d0(composerImpl, tripsColumnLocals, setLocalMap)
                if (composerImpl.P || composerImpl.M() != tripsColumnHash) {
                    ComposeOutlines.updateCompositeKeyHash(tripsColumnHash, composerImpl, tripsColumnHash, setCompositeKeyHash)
                }
                kotlin.collections.a_2.x(composerImpl, tripsColumnContent, composerImpl, 0, 2058660585)
                composerImpl.W(-363559522)
                // showRemainingTrips is kept in a local because it also decides whether a spacer
                // is placed before the validity text.
                val showRemainingTrips = fare.showRemainingTrips
                if (showRemainingTrips) {
                    val centerHorizontally = m0.o_2.c
                    composerImpl.W(693286680)
                    val tripsRowPolicy = d3_2.a(centerHorizontally, centerVertically, composerImpl)
                    composerImpl.W(-1323940314)
                    val tripsRowHash = composerImpl.Q
                    val tripsRowLocals = composerImpl.o()
                    val tripsRowContent = androidx.compose.ui.layout.a_2.j(modifier)
                    if (applier !is a1.f_2) {
                        e7.f_2.m0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    if (composerImpl.P) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    w6.t0_2.d0(composerImpl, tripsRowPolicy, setMeasurePolicy)
                    w6.t0_2.d0(composerImpl, tripsRowLocals, setLocalMap)
                    if (composerImpl.P || composerImpl.M() != tripsRowHash) {
                        ComposeOutlines.updateCompositeKeyHash(tripsRowHash, composerImpl, tripsRowHash, setCompositeKeyHash)
                    }
                    kotlin.collections.a_2.x(composerImpl, tripsRowContent, composerImpl, 0, 2058660585)
                    val remainingLabel = gf.f_2.f0(R.string.card_transit_fare_remaining_trip_label_text, composerImpl)
                    val labelSize = 13.sp
                    val labelLineHeight = 20.sp
                    val labelColor = AppTheme.colors(theme, composerImpl).secondaryTextColor
                    val labelPadding = androidx.compose.foundation.layout.a_2.m(modifier, spacingSmall, cornerRadius)
                    val alignBottom = n1.a_2.i
                    // The label passes "" as its content description and gets its accessibility
                    // handling from RemainingTripsLabelSemantics. Its alignment comes from
                    // VerticalAlignElement(alignBottom), so it lines up with the large number
                    // beside it.
                    e7.f_2.d(
                        remainingLabel,
                        o2.q_2.a(
                            labelPadding.k(VerticalAlignElement(alignBottom)), false,
                            RemainingTripsLabelSemantics.INSTANCE
                        ),
                        labelSize, labelLineHeight, 0L, bold, 0, labelColor, 0, 0, "", composerImpl, 200064, 6, 848
                    )
                    // A null remaining-trips value or description becomes "". The number is drawn
                    // bold at 34 on a 42 line height, with 0L passed for its color instead of a
                    // theme color.
                    val remainingValue = fare.remainingTrips
                    val remainingTrips = if (remainingValue == null) "" else remainingValue
                    val remainingDescriptionValue = fare.remainingTripsContentDescription
                    val remainingDescription = if (remainingDescriptionValue == null) "" else remainingDescriptionValue
                    e7.f_2.d(
                        remainingTrips, null, 34.sp, 42.sp, 0L, bold, 0, 0L, 0, 0, remainingDescription,
                        composerImpl, 200064, 0, 978
                    )
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                }
                composerImpl.t(false)
                composerImpl.W(1864004997)
                // For example, with showRemainingTrips = true and showValidity = true, a 12 spacer
                // separates the two blocks. With showRemainingTrips = false, the validity text
                // sits at the top of the column with no spacer. With showValidity = false, nothing
                // is added.
                if (fare.showValidity) {
                    composerImpl.W(-363558043)
                    if (showRemainingTrips) {
                        androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.c_2.b(modifier, spacingMedium), composerImpl
                        )
                    }
                    composerImpl.t(false)
                    // validityText supplies both the visible text and the content description;
                    // when it is null, both are "".
                    val validity = fare.validityText
                    val validityText = if (validity == null) "" else validity
                    val validityDescription = if (validity == null) "" else validity
                    val alignEnd = b3.w_2.h
                    e7.f_2.d(
                        validityText, null, 13.sp, 20.sp, 0L, bold, alignEnd,
                        AppTheme.colors(theme, composerImpl).secondaryTextColor, 0, 0, validityDescription, composerImpl,
                        200064, 0, 786
                    )
                }
                ComposeOutlines.endGroups(composerImpl, false, false, true, false)
                ComposeOutlines.endGroups(composerImpl, false, false, true, false)
                composerImpl.t(false)
                composerImpl.W(1363939496)
                // The renew row needs canRenew and a status other than DEACTIVATED or EXPIRED.
                // When canRenew is false, status is never read.
                if (canRenew) {
                    val status = card.status
                    // Renewal is not offered for deactivated or expired cards
                    if (status != CardStatus.DEACTIVATED && status != CardStatus.EXPIRED) {
                        val centerHorizontally = m0.o_2.c
                        // The renew row spans the full width, with a 12 offset from the details
                        // above, and centers its content.
                        val renewRowModifier = androidx.compose.foundation.layout.a_2.p(
                            fillWidth, 0.0f, spacingMedium, 0.0f, 0.0f, 13
                        )
                        composerImpl.W(693286680)
                        val renewRowPolicy = d3_2.a(centerHorizontally, centerVertically, composerImpl)
                        composerImpl.W(-1323940314)
                        val renewRowHash = composerImpl.Q
                        val renewRowLocals = composerImpl.o()
                        val renewRowContent = androidx.compose.ui.layout.a_2.j(renewRowModifier)
                        if (applier !is a1.f_2) {
                            e7.f_2.m0()
                            throw NullPointerException()
                        }
                        composerImpl.Z()
                        if (composerImpl.P) {
                            composerImpl.n(nodeFactory)
                        } else {
                            composerImpl.i0()
                        }
                        w6.t0_2.d0(composerImpl, renewRowPolicy, setMeasurePolicy)
                        w6.t0_2.d0(composerImpl, renewRowLocals, setLocalMap)
                        if (composerImpl.P || composerImpl.M() != renewRowHash) {
                            ComposeOutlines.updateCompositeKeyHash(renewRowHash, composerImpl, renewRowHash, setCompositeKeyHash)
                        }
                        kotlin.collections.a_2.x(composerImpl, renewRowContent, composerImpl, 0, 2058660585)
                        composerImpl.W(511388516)
                        // Same rebuild rule as the info icon, keyed on fare and onRenewClick, with
                        // a non-short-circuit `or`. The lambda passes the fare to onRenewClick and
                        // ignores the result.
                        val renewChanged = composerImpl.g(fare) or composerImpl.g(onRenewClick)
                        var onRenew = composerImpl.M()
                        if (renewChanged || onRenew == a1.p_2.b) {
                            onRenew = { onRenewClick(fare) }
                            composerImpl.f0(onRenew)
                        }
                        composerImpl.t(false)
                        // The click modifier is created first, with true as the second argument to
                        // a_2.g (the info icon passes false), and the surface background is
                        // applied on top of it.
                        val renewButtonModifier = androidx.compose.foundation.a_2.c(
                            androidx.compose.foundation.a_2.g(modifier, true, onRenew as Function0<Unit>, 6),
                            AppTheme.colors(theme, composerImpl).surfaceColor, rectangle
                        )
                        composerImpl.W(693286680)
                        val renewButtonPolicy = d3_2.a(spaceStart, centerVertically, composerImpl)
                        composerImpl.W(-1323940314)
                        val renewButtonHash = composerImpl.Q
                        val renewButtonLocals = composerImpl.o()
                        val renewButtonContent = androidx.compose.ui.layout.a_2.j(renewButtonModifier)
                        if (applier !is a1.f_2) {
                            e7.f_2.m0()
                            throw NullPointerException()
                        }
                        composerImpl.Z()
                        if (composerImpl.P) {
                            composerImpl.n(nodeFactory)
                        } else {
                            composerImpl.i0()
                        }
                        w6.t0_2.d0(composerImpl, renewButtonPolicy, setMeasurePolicy)
                        w6.t0_2.d0(composerImpl, renewButtonLocals, setLocalMap)
                        if (composerImpl.P || composerImpl.M() != renewButtonHash) {
                            ComposeOutlines.updateCompositeKeyHash(
                                renewButtonHash, composerImpl, renewButtonHash, setCompositeKeyHash
                            )
                        }
                        kotlin.collections.a_2.x(composerImpl, renewButtonContent, composerImpl, 0, 2058660585)
                        // The localized renew text is drawn bold at 16 on a 24 line height, with 8
                        // of padding on its trailing side. It is followed by the ic_renew_fare
                        // icon, which has an empty description; both use actionColor.
                        val renewText = gf.f_2.f0(R.string.card_transit_fare_renew_text, composerImpl)
                        val renewSize = 16.sp
                        val renewLineHeight = 24.sp
                        val actionColor = AppTheme.colors(theme, composerImpl).actionColor
                        e7.f_2.d(
                            renewText, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, spacingSmall, 0.0f, 11),
                            renewSize, renewLineHeight, 0L, bold, 0, actionColor, 0, 0, null, composerImpl, 200112, 0, 1872
                        )
                        Icon(
                            kr.l_2.Q(R.drawable.ic_renew_fare, composerImpl), "", null,
                            AppTheme.colors(theme, composerImpl).actionColor, composerImpl, 56, 4
                        )
                        ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                        ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                    }
                }
                ComposeOutlines.endGroups(composerImpl, false, false, true, false)
                ComposeOutlines.endGroups(composerImpl, false, false, true, false)
                composerImpl.t(false)
                return
            }
        }
    }

    /**
     * Entry point of the Function3 contract, which casts its untyped arguments according to kind.
     * Kind 0 builds the screen here; kind 1 and every other kind pass the same three arguments to
     * renderCard, with changed converted from any Number to Int. Every path returns Unit.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val paddingValues = receiver as PaddingValues
                val composerRef = composer as androidx.compose.runtime.Composer
                val changedInt = (changed as Number).toInt()
                // When the 0xe bits of changed are all zero, 4 or 2 is added depending on
                // g(paddingValues). For example, changed = 16 becomes 20 if g is true and 18 if it
                // is false; changed = 6 is kept as it is.
                val dirty = if ((changedInt and 0xe) == 0) {
                    changedInt or (if ((composerRef as a1.u_2).g(paddingValues)) 4 else 2)
                } else {
                    changedInt
                }
                // Continuing the example: 18 and 0x5b = 18, so C() is consulted and R() runs if it
                // returns true. 20 and 0x5b = 16 and 2 and 0x5b = 2, so both of those values
                // render the screen.
                if ((dirty and 0x5b) == 18 && (composerRef as a1.u_2).C()) {
                    (composerRef as a1.u_2).R()
                } else {
                    // uiState and infoCard are each passed through im.m0_2.M with the composer;
                    // their .value is read later, when screenBody and infoCardDialog are called.
                    val viewModel = model as ScreenViewModel
                    val uiState = im.m0_2.M(viewModel.uiState, composerRef)
                    val infoCardState = im.m0_2.M(viewModel.infoCard, composerRef)
                    val composerImpl = composerRef as a1.u_2
                    composerImpl.W(-492369756)
                    // Two MutableState holders start at false: dialogVisible goes to screenBody
                    // and infoVisible goes to infoCardDialog. Each one is created with
                    // im.m0_2.I(false) and passed to f0 only when M() returns a1.p_2.b; otherwise
                    // the object from M() is cast and used.
                    var dialogState = composerImpl.M()
                    val empty = a1.p_2.b
                    if (dialogState == empty) {
                        dialogState = im.m0_2.I(false)
                        composerImpl.f0(dialogState)
                    }
                    composerImpl.t(false)
                    val dialogVisible = dialogState as MutableState
                    composerImpl.W(-492369756)
                    var infoState = composerImpl.M()
                    if (infoState == empty) {
                        infoState = im.m0_2.I(false)
                        composerImpl.f0(infoState)
                    }
                    composerImpl.t(false)
                    val infoVisible = infoState as MutableState
                    val modifier = n1.o_2.a
                    val fillSize = androidx.compose.foundation.layout.c_2.c
                    modifier.k(fillSize)
                    // The scaffold's paddingValues are applied on top of fillSize, and the result
                    // becomes the modifier of the screen column.
                    val padded = androidx.compose.foundation.layout.a_2.k(fillSize, paddingValues)
                    // For kind 0, detail is the header and the two callbacks are the body content
                    // and the info-card content, all called with (composer, flags).
                    val header = detail as Function2<Any?, Any?, Any?>
                    val bodyContent = primaryCallback as Function2<Any?, Any?, Any?>
                    val infoContent = secondaryCallback as Function2<Any?, Any?, Any?>
                    composerImpl.W(-483455358)
                    val columnPolicy = m0.a0_2.a(m0.o_2.d, n1.a_2.j, composerImpl)
                    composerImpl.W(-1323940314)
                    val columnHash = composerImpl.Q
                    val columnLocals = composerImpl.o()
                    val nodeFactory = i2.o_2.b
                    val columnContent = androidx.compose.ui.layout.a_2.j(padded)
                    if (composerImpl.b !is a1.f_2) {
                        e7.f_2.m0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    if (composerImpl.P) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    w6.t0_2.d0(composerImpl, columnPolicy, i2.o_2.e)
                    w6.t0_2.d0(composerImpl, columnLocals, i2.o_2.d)
                    val setCompositeKeyHash = i2.o_2.f
                    if (composerImpl.P || composerImpl.M() != columnHash) {
                        ComposeOutlines.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                    }
                    ComposeOutlines.applyContent(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    val flags = changedFlags
                    // The header receives bits shifted down by 9 and masked with 0xe. For example,
                    // flags = 0x1c00 gives 0x1c00 shr 9 = 0xe, and 0xe and 0xe = 0xe; flags = 0x7
                    // gives 0.
                    header.invoke(composerImpl, (flags shr 9) and 0xe)
                    // Flags for screenBody merge two shifted copies of changedFlags with a fixed
                    // 0x30. For example, flags = 0x7 gives (0x38 and 0x380) = 0 and (0xe00 and
                    // 0x1c00) = 0xc00, so the argument is 0xc30. flags = 0x70 gives 0x380 or 0x30
                    // = 0x3b0.
                    ScreenComposables.screenBody(
                        uiState.value as ScreenState, dialogVisible, bodyContent, viewModel, composerImpl,
                        ((flags shl 3) and 0x380) or 0x30 or ((flags shl 9) and 0x1c00)
                    )
                    // infoCardDialog keeps only the 0x380 bits of changedFlags and adds 0x30, so
                    // flags = 0x7 gives 0x30 and flags = 0x380 gives 0x3b0. Its model comes from
                    // infoCardState.value, cast to InfoCardModel.
                    ScreenComposables.infoCardDialog(
                        (flags and 0x380) or 0x30, composerImpl, infoVisible, infoContent,
                        infoCardState.value as InfoCardModel
                    )
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                }
                // Unit is returned whether the screen was rendered or R() was called instead.
                return Unit
            }
            1 -> {
                renderCard(receiver as m0.b0_2, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
                return Unit
            }
            else -> {
                renderCard(receiver as m0.b0_2, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
                return Unit
            }
        }
    }
}
