package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

/**
 * Base of the planner summary layout: the options row with its included filter buttons, the
 * transport chips, the result list with its empty text and the progress frame. The included
 * binding is observed in local field 0.
 */
public abstract class PlannerSummaryBaseBinding extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout optionsContainer;
    public final PlannerFilterBaseBinding locationContainer;
    public final FrameLayout progressContainer;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final ChipGroup chipGroup;

    public PlannerSummaryBaseBinding(Object bindingComponent, View root, View divider,
            ConstraintLayout optionsContainer, PlannerFilterBaseBinding locationContainer,
            FrameLayout progressContainer, TextView emptyView, RecyclerView recyclerView,
            ChipGroup chipGroup) {
        super(bindingComponent, root, 1);
        this.divider = divider;
        this.optionsContainer = optionsContainer;
        this.locationContainer = locationContainer;
        this.progressContainer = progressContainer;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.chipGroup = chipGroup;
    }
}
