/*
 * Holds an icon, two text views and the root ConstraintLayout for a subclass to fill; the 0 passed
 * to ViewDataBinding means it reserves no observable field slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ConstraintLayout rootLayout;

    public IconTextBinding(View view, ImageView imageView, TextView view2, TextView view3, ConstraintLayout constraintLayout, Object obj) {
        super(obj, view, 0);
        this.icon = imageView;
        this.primaryText = view2;
        this.secondaryText = view3;
        this.rootLayout = constraintLayout;
    }
}
