/*
 * Holds the views of a screen with a ComposeView, a back button, a list and two text lines, plus a
 * MeltarioFlexViewModel slot for subclasses to bind. It binds nothing itself, and the constructor
 * fills each view field once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import chrono.meltario.flex.MeltarioFlexViewModel;

public abstract class ComposeHostBinding extends ViewDataBinding {

    // views
    public final ComposeView composeView;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

    // variables
    public MeltarioFlexViewModel viewModel;

    public ComposeHostBinding(final Object _bindingComponent, final View _root,
            final ComposeView composeView, final ImageButton backButton,
            final RecyclerView recyclerView, final TextView titleText,
            final TextView subtitleText) {
        // The count of 4 sizes the table ViewDataBinding keeps for observed fields.
        super(_bindingComponent, _root, 4);
        this.composeView = composeView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
