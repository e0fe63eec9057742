/*
 * Abstract data-binding base for a screen built around one RecyclerView, with a nullable
 * view-model slot that a subclass or caller fills, and one observed-field slot reserved in
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import agency.messages.AgencyMessageViewModel;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public AgencyMessageViewModel adapterHolder;

    public AbstractRecyclerBinding(Object bindingComponent, @NonNull View rootView, @NonNull RecyclerView messagesRecyclerView) {
        super(bindingComponent, rootView, 1);
        this.recyclerView = messagesRecyclerView;
    }
}
