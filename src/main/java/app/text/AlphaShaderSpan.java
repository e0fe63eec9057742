/*
 * Text span that sets a shader and an optional alpha on the paint whenever updateDrawState is
 * called. The shader is read from a derived state, built once in the constructor from an
 * ArityLambda over this span. A colour state starts as unspecified. Each draw reads the derived
 * value and sets it on the TextPaint.
 */
package app.text;

import app.brush.ShaderProvider;

import app.color.ColorValue;

import app.functions.ArityLambda;

import app.state.LazyValue;
import app.state.StateFactory;
import app.state.StateHolder;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class AlphaShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final ShaderProvider brush;
    public final float alpha;
    public final StateHolder colorState;
    public final LazyValue shader;

    public AlphaShaderSpan(ShaderProvider brush, float alpha) {
        super();
        this.brush = brush;
        this.alpha = alpha;
        StateHolder colorFlow = StateFactory.mutableStateOf(new ColorValue(ColorValue.UNSPECIFIED));
        this.colorState = colorFlow;
        LazyValue lazyShader = StateFactory.derivedStateOf(new ArityLambda(this, 7));
        this.shader = lazyShader;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        float alpha = this.alpha;
        // A NaN alpha leaves the paint's alpha untouched. Otherwise alpha is clamped to 0..1 and
        // scaled: 0.5 gives round(127.5) = 128, and 1.7 clamps to 1 and gives 255.
        if (!Float.isNaN(alpha)) {
            float coerced = RangesKt.coerceIn(alpha, 0.0f, 1.0f);
            int alphaInt = MathKt.roundToInt(coerced * 255.0f);
            tp.setAlpha(alphaInt);
        }
        // The value is cast to Shader, so the derived state must yield a Shader or null; a null
        // value clears any shader on the paint.
        Shader shader = (Shader) this.shader.getValue();
        tp.setShader(shader);
    }
}
