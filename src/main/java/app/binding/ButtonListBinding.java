/*
 * Holds a list screen's action button and RecyclerView together with a ListTransitFareViewModel
 * field, and binds nothing itself. The 3 passed to ViewDataBinding reserves three observable field
 * slots for a subclass.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.button.model.ListTransitFareViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public ListTransitFareViewModel viewModel;
    public final RecyclerView recyclerView;

    public ButtonListBinding(Object obj, View view, MaterialButton materialButton, RecyclerView recyclerView2) {
        super(obj, view, 3);
        this.actionButton = materialButton;
        this.recyclerView = recyclerView2;
    }
}
