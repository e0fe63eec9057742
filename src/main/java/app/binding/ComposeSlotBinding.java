package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import u4.h0_2;

/**
 * Base for layouts whose only bound child is a ComposeView.
 */
public abstract class ComposeSlotBinding extends h0_2 {
    public final ComposeView composeView;

    public ComposeSlotBinding(Object obj, View view, ComposeView composeView2) {
        super(view, 0, obj);
        this.composeView = composeView2;
    }
}
