/*
 * Base binding for the legend sheet that keeps its root and divider views. One constructor sets
 * just those two; the other also fills the content frame, header, dismiss icon and legend content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LegendBindingBase extends ViewDataBinding {
    public FrameLayout contentFrame;
    public View dismissIcon;
    public View headerView;
    public View legendContent;
    public final View legendDivider;
    public final ConstraintLayout rootLayout;

    /**
     * Leaves contentFrame, dismissIcon, headerView and legendContent null; only the final fields
     * are required here.
     */
    public LegendBindingBase(Object obj, View root, ConstraintLayout rootLayout2, View legendDivider2) {
        super(obj, root, 0);
        this.rootLayout = rootLayout2;
        this.legendDivider = legendDivider2;
    }

    public LegendBindingBase(Object obj, View root, ConstraintLayout rootLayout2, FrameLayout contentFrame2, View legendDivider2, View headerView2, View dismissIcon2, View legendContent2) {
        super(obj, root, 0);
        this.rootLayout = rootLayout2;
        this.contentFrame = contentFrame2;
        this.legendDivider = legendDivider2;
        this.headerView = headerView2;
        this.dismissIcon = dismissIcon2;
        this.legendContent = legendContent2;
    }
}
