/*
 * Abstract binding base for the planner filter bar: it stores the transport and refresh buttons,
 * the container and the date text given to the constructor. It declares no observable local fields
 * and no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlannerFilterBaseBinding extends ViewDataBinding {
    public PlannerFilterBaseBinding(Object obj, View view, ImageButton imageButton, ConstraintLayout constraintLayout, ImageButton imageButton2, TextView textView) {
        super(obj, view, 0);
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
