/*
 * Binds the tutorial layout to its view model. The constructor maps the layout's views into the
 * superclass's fields, wires the button to the model's dismiss event and schedules a first bind.
 * dirtyFlags is the one piece of shared state: a change of any registered observable sets it, and
 * executeBindings clears it under the lock, re-registers all nine observables and copies their
 * values into the views. setVariable accepts no variable id.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.tutorial2.TutorialViewModel;
import app.ui.binding.ProgressButtonBinding;
import kotlin.Unit;

/**
 * The binding of fragment_tutorial (a tutorial dialog, or a page of the tutorial pager): the title,
 * subtitle and image of TutorialViewModel; the next button with its text while nextEnabled, which
 * closes the dialog (dismissEvent); the close text, the real-time animation while realTimeEnabled,
 * and the sorting hint while sortEnabled.
 */
public final class FragmentTutorialBinding extends ProgressButtonBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * -1 until the constructor's invalidateAll sets it to 1. Any nonzero value means a rebind is
     * owed.
     */
    private long dirtyFlags = -1L;

    public FragmentTutorialBinding(View root) {
        // The array holds 8 slots. Indices 1 to 7 go to the superclass, and index 0 is not passed
        // on.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEWS_WITH_IDS));
    }

    private FragmentTutorialBinding(View root, Object[] views) {
        super(null, root, (AppCompatButton) views[6], (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (ImageView) views[1], (LottieAnimationView) views[2], (TextView) views[7]);
        // The tag lets data-binding lookups on the root view find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // viewModel is read at click time, so taps do nothing until a model is set.
        button.setOnClickListener(view -> {
            TutorialViewModel model = viewModel;
            if (model != null) {
                model.getDismissEvent().setValue(Unit.INSTANCE);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One flag covers all nine fields, so any single change rebinds every view.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is checked and cleared under the lock, so a change that arrives during binding
        // sets it again for a later pass.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return;
            }
            dirtyFlags = 0L;
        }
        TutorialViewModel model = viewModel;
        // Slot i is the localFieldId that onFieldChange receives. With no model, the nine null
        // slots drop every earlier registration.
        Observable[] observed = model == null ? new Observable[9] : new Observable[] {
                model.getTitle(), model.getSubtitle(), model.getNextButtonText(), model.getCloseButtonText(),
                model.getImageResource(), model.getNextButtonIcon(), model.getRealTimeEnabled(),
                model.getNextEnabled(), model.getSortEnabled()};
        for (int i = 0; i < observed.length; i++) {
            updateRegistration(i, observed[i]);
        }
        // Without a model, the views keep what they last showed.
        if (model == null) {
            return;
        }
        titleView.setText(model.getTitle().get());
        subtitleView.setText(model.getSubtitle().get());
        // An image resource of 0 means no image, so the previous image stays.
        if (model.getImageResource().get() != 0) {
            iconView.setImageResource(model.getImageResource().get());
        }
        button.setText(model.getNextButtonText().get());
        button.setVisibility(model.getNextEnabled().get() ? View.VISIBLE : View.GONE);
        String closeText = model.getCloseButtonText().get();
        captionView.setText(closeText);
        // The caption is hidden when the close text is null or empty.
        captionView.setVisibility(closeText == null || closeText.isEmpty() ? View.GONE : View.VISIBLE);
        animationView.setVisibility(model.getRealTimeEnabled().get() ? View.VISIBLE : View.GONE);
        badgeView.setVisibility(model.getSortEnabled().get() ? View.VISIBLE : View.GONE);
    }
}
