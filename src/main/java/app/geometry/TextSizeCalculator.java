/*
 * Turns a requested line count into a height bound inside the given constraints. It measures one
 * and two lines of sample text once per instance, then extrapolates linearly from the first height
 * and the difference between the two.
 */
package app.geometry;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;


public final class TextSizeCalculator {
    public static TextSizeCalculator cachedInstance;
    public static final TextSizeCalculatorCompanion COMPANION = new TextSizeCalculatorCompanion(0);
    public final LayoutDirection constraints;
    public final TextStyle cardDatabaseHolder;

    public final TextStyle resolvedStyle;
    public final Density density;

    public final FontFamily.Resolver clickListener;
    public float sizeDelta;
    public float minSize;

    public TextSizeCalculator(LayoutDirection constraints, TextStyle cardDatabaseHolder, Density density, FontFamily.Resolver clickListener) {
        this.constraints = constraints;
        this.cardDatabaseHolder = cardDatabaseHolder;
        this.density = density;
        this.clickListener = clickListener;

        // Defaults are resolved once for the stored layout direction, and this resolved style is
        // what every measurement uses.
        this.resolvedStyle = TextStyleKt.resolveDefaults(cardDatabaseHolder, constraints);
        // NaN marks a value as not yet measured. calculateSize fills both values together on its
        // first call and reuses them for the rest of the instance's life.
        this.sizeDelta = Float.NaN;
        this.minSize = Float.NaN;
    }

    // Returns the given constraints with a minimum height that fits the requested number of lines.
    public final long calculateSize(int lineNumber, long constraints) {
        float minSize = this.minSize;
        float sizeDelta = this.sizeDelta;
        if (Float.isNaN(minSize) || Float.isNaN(sizeDelta)) {
            // Measure one and two lines of sample text once and cache the heights.
            minSize = e7.f_2.s(Separators.SAMPLE_TEXT, this.resolvedStyle, gf.f_2.b(0, 0, 15), this.density, this.clickListener, null, 1, 96).b();
            sizeDelta = e7.f_2.s(Separators.SAMPLE_TWO_LINES,
                    this.resolvedStyle,
                    gf.f_2.b(0, 0, 15),
                    this.density,
                    this.clickListener,
                    null,
                    2,
                    96).b() - minSize;
            this.minSize = minSize;
            this.sizeDelta = sizeDelta;
        }

        int result;
        switch (lineNumber) {
            case 1: {
                // One line takes its value straight from d3.b_2.i(constraints) and uses no
                // measurement, though the measurement above has still run first.
                result = d3.b_2.i(constraints);
                break;
            }
            default: {
                int new_line_number = lineNumber - 1;
                // For example, minSize 20.4, sizeDelta 18.0 and lineNumber 3 give 20.4 + 2*18.0 =
                // 56.4, which rounds to 56 and is then kept between 0 and d3.b_2.g(constraints). A
                // lineNumber of 0 or less also lands here; it can go negative, and the lower clamp
                // raises it to 0.
                int roundToInt = MathKt.roundToInt(minSize + (new_line_number * sizeDelta));
                result = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(roundToInt, 0), d3.b_2.g(constraints));
                break;
            }
        }
        int maxHeight = d3.b_2.g(constraints);
        return gf.f_2.a(d3.b_2.j(constraints),
                d3.b_2.h(constraints),
                result,
                maxHeight);
    }
}
