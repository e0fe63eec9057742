package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.button.model.ListTransitFareViewModel;
import u4.h0_2;

/**
 * Base for a fare list with an action button. The 3 passed up matches CardListBinding's three
 * observed values.
 */
public abstract class ButtonListBinding extends h0_2 {
    public final MaterialButton actionButton;
    public ListTransitFareViewModel viewModel;
    public final RecyclerView recyclerView;

    public ButtonListBinding(Object obj, View view, MaterialButton materialButton, RecyclerView recyclerView2) {
        super(view, 3, obj);
        this.actionButton = materialButton;
        this.recyclerView = recyclerView2;
    }
}
