/*
 * Drives a paint's shadow layer from five animations taken from the card object: color, alpha,
 * angle, distance and radius. Each is added to the animator and has this object as a listener, so
 * a change in any of them marks the shadow dirty and is passed on to the outer listener.
 * applyShadow rebuilds and applies the shadow only when it is dirty, reading all five values at
 * that moment.
 */
package app.animation;

import android.graphics.Color;

import app.graphics.AlphaPaint;
import app.keyframe.ValueProvider;

import app.animatable.ColorAnimatable;
import app.animatable.FloatAnimatable;

import app.layer.Animator2;

import nfc.CalypsoCard;

public final class ShadowKeyframeAnimation implements AnimationListener {
    /**
     * Starts true so the first applyShadow always sets the shadow layer.
     */
    public boolean dirty = true;
    public final AnimationListener listener;
    public final BaseKeyframeAnimation colorAnimation;
    public final FloatKeyframeAnimation alphaAnimation;
    public final FloatKeyframeAnimation angleAnimation;
    public final FloatKeyframeAnimation distanceAnimation;
    public final FloatKeyframeAnimation radiusAnimation;

    public ShadowKeyframeAnimation(AnimationListener animationListener, Animator2 animator, CalypsoCard calypsoCard) {
        this.listener = animationListener;
        // applyShadow unboxes these values, so colorAnimation must yield Integers and the other
        // four must yield Floats.
        BaseKeyframeAnimation color = ((FloatAnimatable) calypsoCard.color).createAnimation();
        this.colorAnimation = color;
        color.addListener(this);
        animator.addAnimation(color);
        FloatKeyframeAnimation alpha = (FloatKeyframeAnimation) ((ColorAnimatable) calypsoCard.alpha).createAnimation();
        this.alphaAnimation = alpha;
        alpha.addListener(this);
        animator.addAnimation(alpha);
        FloatKeyframeAnimation angle = (FloatKeyframeAnimation) ((ColorAnimatable) calypsoCard.angle).createAnimation();
        this.angleAnimation = angle;
        angle.addListener(this);
        animator.addAnimation(angle);
        FloatKeyframeAnimation distance = (FloatKeyframeAnimation) ((ColorAnimatable) calypsoCard.distance).createAnimation();
        this.distanceAnimation = distance;
        distance.addListener(this);
        animator.addAnimation(distance);
        FloatKeyframeAnimation radius = (FloatKeyframeAnimation) ((ColorAnimatable) calypsoCard.radius).createAnimation();
        this.radiusAnimation = radius;
        radius.addListener(this);
        animator.addAnimation(radius);
    }

    @Override // app.animation.AnimationListener
    public final void onValueChanged() {
        // Only marks the shadow dirty; the next applyShadow call rebuilds it.
        this.dirty = true;
        this.listener.onValueChanged();
    }

    public final void applyShadow(AlphaPaint alphaPaint) {
        if (this.dirty) {
            this.dirty = false;
            // The angle is in degrees; convert it to radians.
            double angle = ((Float) this.angleAnimation.getValue()).floatValue() * 0.017453292519943295d;
            float distance = ((Float) this.distanceAnimation.getValue()).floatValue();
            // Angle 0 points the offset straight up: with distance 10, angle 0 gives dx 0 and dy
            // cos(pi) * 10 = -10, and 90 degrees gives dx 10 and dy about 0.
            float dx = ((float) Math.sin(angle)) * distance;
            float dy = ((float) Math.cos(angle + 3.141592653589793d)) * distance;
            int color = ((Integer) this.colorAnimation.getValue()).intValue();
            // The rounded alpha value becomes the alpha channel, while red, green and blue come
            // from the color animation, so any alpha in the color itself is dropped.
            int shadowColor = Color.argb(Math.round(((Float) this.alphaAnimation.getValue()).floatValue()), Color.red(color), Color.green(color), Color.blue(color));
            alphaPaint.setShadowLayer(((Float) this.radiusAnimation.getValue()).floatValue(), dx, dy, shadowColor);
        }
    }

    /**
     * A callback answers in percent and is wrapped so its value is scaled by 2.55 before it
     * reaches the alpha animation; null clears the callback.
     */
    public final void setAlphaCallback(ValueProvider valueProvider) {
        BaseKeyframeAnimation baseKeyframeAnimation = this.alphaAnimation;
        if (valueProvider == null) {
            baseKeyframeAnimation.setValueCallback(null);
        } else {
            baseKeyframeAnimation.setValueCallback(new PercentValueCallback(valueProvider));
        }
    }
}
