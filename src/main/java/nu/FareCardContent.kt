/*
 * Draws one fare option as a card. The card is a row with a narrow bar coloured by
 * backgroundColor, and beside it a padded column holding a title row, an optional description and
 * an optional image below. The title row may start with the fare image and may end with an info
 * icon whose click passes the fare to onSelect. Each of the three layout nodes (outer row, text
 * column and title row) is built by the same steps: a measure policy, the current hash and locals,
 * a P-driven branch, then Updater.set for the policy and the locals.
 */
package nu

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

import androidx.compose.foundation.layout.FillElement

import quebec.artm.chrono.R

import app.compose.layout.a0_2
import androidx.compose.foundation.layout.ColumnScope
import app.compose.layout.d3_2
import app.compose.layout.f3_2
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Box

import filters.OptionDataModel

import quebec.artm.chrono.ticketing.domain.model.opus.IconPosition

import androidx.compose.ui.graphics.RectangleShape

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material3.MaterialTheme

import androidx.compose.material3.Icon

import app.theme.ThemeColors
import androidx.compose.ui.unit.sp

/**
 * backgroundColor colours only the left bar; the card body takes cardBackground from the theme.
 */
internal class FareCardContent(private val backgroundColor: Long, private val fare: OptionDataModel, private val onSelect: (OptionDataModel) -> Unit, flags: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when changed masked with 0x51 is exactly 16 and the composer is skipping:
        // changed 16 can skip, while 17 or 0 always draws the card.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every child modifier below starts from this same baseModifier, so no child chain
            // carries another child's settings.
            val baseModifier = n1.o_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.h(baseModifier, IntrinsicSize.Min)
            val materialTheme = MaterialTheme
            // The theme's cardBackground goes together with RectangleShape, and the bar reuses the
            // same shape.
            val cardBackground = ThemeColors.current(materialTheme, composer).cardBackground
            val rectangleShape = RectangleShape
            val backgroundModifier = androidx.compose.foundation.a_2.c(rowModifier, cardBackground, rectangleShape)
            val composerImpl = composer

            // Outer row: colour bar on the left, text column on the right
            composerImpl.W(693286680)
            val horizontalArrangement = m0.o_2.b
            val rowMeasurePolicy = d3_2.a(horizontalArrangement, n1.a_2.g, composerImpl)
            composerImpl.W(-1323940314)
            val rowHash = composerImpl.Q
            val rowLocals = composerImpl.o()
            val nodeConstructor = i2.o_2.b
            val rowContent = androidx.compose.ui.layout.a_2.j(backgroundModifier)
            // Computed once and reused for the column and the title row; when it is false,
            // e7.f_2.m0() is called before each of the three nodes.
            val hasApplier = composerImpl.b is a1.f_2
            if (!hasApplier) {
                e7.f_2.m0()
            }
            composerImpl.Z()
            if (composerImpl.P) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = i2.o_2.e
            Updater(composerImpl).set(rowMeasurePolicy, setMeasurePolicy)
            val setLocals = i2.o_2.d
            Updater(composerImpl).set(rowLocals, setLocals)
            val setCompositeKeyHash = i2.o_2.f
            // v runs when P is true or when M() no longer matches the hash read before this node;
            // the column and the title row repeat this check with their own hashes.
            if (composerImpl.P || composerImpl.M() != rowHash) {
                unnamed.f_2.v(rowHash, composerImpl, rowHash, setCompositeKeyHash)
            }
            unnamed.f_2.w(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val rowScope = f3_2.a
            // These spacings are reused throughout: 8 with the bar and after a top image, 12 in
            // the padding and before a bottom image, and 16 with both images, the title and the
            // padding.
            val smallSpacing = 8f
            Box(androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.i(baseModifier, smallSpacing), backgroundColor, rectangleShape)
                .k(androidx.compose.foundation.layout.c_2.b), composerImpl, 0)
            val textColumnModifier = androidx.compose.foundation.layout.c_2.k(rowScope.a(baseModifier, 1.0f, true))
            val mediumSpacing = 12f
            val largeSpacing = 16f
            // Of the four padding values only the third is 16; the other three are 12.
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(textColumnModifier, mediumSpacing, mediumSpacing, largeSpacing, mediumSpacing)

            // Text column
            composerImpl.W(-483455358)
            val columnMeasurePolicy = a0_2.a(m0.o_2.d, n1.a_2.j, composerImpl)
            composerImpl.W(-1323940314)
            val columnHash = composerImpl.Q
            val columnLocals = composerImpl.o()
            val columnContent = androidx.compose.ui.layout.a_2.j(paddedModifier)
            if (!hasApplier) {
                e7.f_2.m0()
            }
            composerImpl.Z()
            if (composerImpl.P) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            Updater(composerImpl).set(columnMeasurePolicy, setMeasurePolicy)
            Updater(composerImpl).set(columnLocals, setLocals)
            if (composerImpl.P || composerImpl.M() != columnHash) {
                unnamed.f_2.v(columnHash, composerImpl, columnHash, setCompositeKeyHash)
            }
            unnamed.f_2.w(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
            val topAlignment = n1.a_2.h

            // Title row: optional image, title and info icon
            composerImpl.W(693286680)
            val titleRowMeasurePolicy = d3_2.a(horizontalArrangement, topAlignment, composerImpl)
            composerImpl.W(-1323940314)
            val titleRowHash = composerImpl.Q
            val titleRowLocals = composerImpl.o()
            // The title row starts from fillMaxWidth instead of baseModifier and uses topAlignment
            // in place of the outer row's alignment.
            val titleRowContent = androidx.compose.ui.layout.a_2.j(fillMaxWidth)
            if (!hasApplier) {
                e7.f_2.m0()
            }
            composerImpl.Z()
            if (composerImpl.P) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            Updater(composerImpl).set(titleRowMeasurePolicy, setMeasurePolicy)
            Updater(composerImpl).set(titleRowLocals, setLocals)
            if (composerImpl.P || composerImpl.M() != titleRowHash) {
                unnamed.f_2.v(titleRowHash, composerImpl, titleRowHash, setCompositeKeyHash)
            }
            unnamed.f_2.w(0, titleRowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            composerImpl.W(1219929313)
            val iconPosition = fare.iconPosition
            val image = fare.image
            // A top image needs both TOP_LEFT and a non-empty image; a null or empty image draws
            // nothing, including the 8 call that follows it.
            if (iconPosition == IconPosition.TOP_LEFT && !image.isNullOrEmpty()) {
                FilterScreens.ImageFromBase64(image, androidx.compose.foundation.layout.c_2.b(baseModifier, largeSpacing), composerImpl, 48)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.i(baseModifier, smallSpacing), composerImpl)
            }
            composerImpl.t(false)
            val title = fare.title
            val titleFontSize = 18.sp
            val titleLineHeight = 28.sp
            val titleFontWeight = FontWeight.i
            val titleColor = ThemeColors.current(materialTheme, composerImpl).textColorTertiary
            e7.f_2.d(title, androidx.compose.foundation.layout.a_2.p(rowScope.a(baseModifier, 1.0f, true), 0.0f, 0.0f, largeSpacing, 0.0f, 11), titleFontSize,
                titleLineHeight, 0L, titleFontWeight, 0, titleColor, 0, 0, null, composerImpl, 200064, 0, 1872)
            composerImpl.W(1558791181)
            val detail = fare.detail
            // The info icon appears only when detail is non-empty, so a fare without detail gives
            // no way to reach onSelect from this card.
            if (!detail.isNullOrEmpty()) {
                val infoIcon = kr.l_2.Q(R.drawable.ic_info_base, composerImpl)
                val contentDescription = gf.f_2.f0(R.string.generic_ic_info_content_description, composerImpl)
                val iconTint = ThemeColors.current(materialTheme, composerImpl).productInfoIcon
                composerImpl.W(511388516)
                // The click lambda is rebuilt only when onSelect or fare reports a change, or when
                // the value read from M() equals a1.p_2.b; each new lambda is handed to f0,
                // otherwise the stored one is reused.
                val argumentsChanged = composerImpl.g(onSelect) or composerImpl.g(fare)
                var onClick = composerImpl.M()
                if (argumentsChanged || onClick == a1.p_2.b) {
                    onClick = { onSelect(fare) }
                    composerImpl.f0(onClick)
                }
                composerImpl.t(false)
                // onClick comes from M() without a type, so it is cast to () -> Unit when passed
                // on; the icon gets 24 and the productInfoIcon tint.
                @Suppress("UNCHECKED_CAST")
                Icon(infoIcon, contentDescription,
                    androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.g(baseModifier, false,
                        onClick as () -> Unit, 7), 24f), iconTint, composerImpl, 8, 0)
            }
            // The same y call with the same arguments is made twice more at the very end, three
            // times in all, as many as the nodes opened above.
            unnamed.f_2.y(composerImpl, false, false, true, false)
            composerImpl.t(false)
            composerImpl.W(1558791756)
            val description = fare.description
            // Only a non-empty description is drawn, after an a_2.c call with 6, at 14 sp on a 20
            // sp line with weight 600 in textColorPrimary; a null or empty one skips both.
            if (!description.isNullOrEmpty()) {
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.b(baseModifier, 6f), composerImpl)
                e7.f_2.d(fare.description, null, 14.sp, 20.sp, 0L, FontWeight(600), 0, ThemeColors.current(materialTheme, composerImpl).textColorPrimary, 0, 0, null,
                    composerImpl, 200064, 0, 1874)
            }
            composerImpl.t(false)
            composerImpl.W(-539739404)
            // iconPosition is read from fare again, but the image captured earlier is used. One
            // position value cannot equal both TOP_LEFT and BOTTOM_LEFT, so the image is drawn at
            // most once per card.
            if (fare.iconPosition == IconPosition.BOTTOM_LEFT && !image.isNullOrEmpty()) {
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.b(baseModifier, mediumSpacing), composerImpl)
                FilterScreens.ImageFromBase64(image, androidx.compose.foundation.layout.c_2.b(baseModifier, largeSpacing), composerImpl, 48)
            }
            unnamed.f_2.y(composerImpl, false, false, true, false)
            unnamed.f_2.y(composerImpl, false, false, true, false)
            composerImpl.t(false)
        }
    }
}
