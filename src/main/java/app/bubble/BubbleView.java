/*
 * Builds the text-bubble view. It inflates the bubble layout, finds the text view inside the
 * layout's first child, and gives the container a white BubbleDrawable background whose padding is
 * copied onto the container. setBubbleBackground can be called again later to swap the background
 * and reapply matching padding.
 */
package app.bubble;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import resources.LayoutIds;
import resources.StyleIds;
import resources.ViewIds;

public final class BubbleView {
    public final ViewGroup container;
    public final TextView textView;

    public BubbleView(Application app) {
        BubbleDrawable bubbleDrawable = new BubbleDrawable(app);
        int textBubble = LayoutIds.amu_text_bubble;
        View bubbleView = LayoutInflater.from(app).inflate(textBubble, null);
        ViewGroup viewGroup = (ViewGroup) bubbleView;
        container = viewGroup;
        // The first child is cast to RotationLayout, so a layout whose first child is of another
        // type throws ClassCastException here.
        View view = viewGroup.getChildAt(0);
        int amu_text = ViewIds.amu_text;
        View foundView = ((RotationLayout) view).findViewById(amu_text);
        TextView text = (TextView) foundView;
        textView = text;
        bubbleDrawable.fillColor = Color.WHITE;
        setBubbleBackground(bubbleDrawable);
        int amu_Bubble_TextAppearance_Dark = StyleIds.amu_Bubble_TextAppearance_Dark;
        // The lookup can return null; styling is then skipped and textView stays null.
        if (text != null) {
            text.setTextAppearance(app, amu_Bubble_TextAppearance_Dark);
        }
    }

    public void setBubbleBackground(Drawable background) {
        container.setBackgroundDrawable(background);
        if (background != null) {
            // The Rect starts as all zeros, so a background that reports no padding yields zero
            // insets. A null background takes the else branch and is reset to zero padding
            // explicitly.
            Rect padding = new Rect();
            background.getPadding(padding);
            container.setPadding(
                    padding.left, padding.top, padding.right, padding.bottom
            );
        }
        else {
            container.setPadding(0, 0, 0, 0);
        }
    }
}
