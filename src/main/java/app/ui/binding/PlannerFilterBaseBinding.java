package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import u4.h0_2;

/**
 * Holds the transport and refresh buttons, the container and the date text of the planner filter
 * bar. All are final and set once in the constructor.
 */
public abstract class PlannerFilterBaseBinding extends h0_2 {
    public PlannerFilterBaseBinding(Object obj, View view, ImageButton imageButton, ConstraintLayout constraintLayout, ImageButton imageButton2, TextView textView) {
        super(view, 0, obj);
        this.transportButton = imageButton;
        this.container = constraintLayout;
        this.refreshButton = imageButton2;
        this.dateText = textView;
    }

    public final ImageButton transportButton;

    public final ConstraintLayout container;

    public final ImageButton refreshButton;

    public final TextView dateText;
}
