package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.bindings.BindingAdapters;
import callbacks.ClickCallback;
import kotlin.Pair;
import quebec.artm.chrono.R;
import app.tutorial2.TutorialViewModel;

/**
 * Local field id n owns bit 1 << n, from 0x1 (closeButtonText) to 0x100 (imageResource). 0x400 is
 * set by k(), and every mask in f() also tests 0x200.
 */
public final class ActionSheetBinding extends ProgressButtonBinding implements ClickCallback {

    public static final SparseIntArray viewIdMap;
    // One bit per observed field; the highest bit requests a full rebind.
    public long dirtyFlags;
    public final listeners.ClickHandler secondClickHandler;
    public final listeners.ClickHandler firstClickHandler;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 8 holds the constraintLayout view. The array size 9 passed to n must stay above
        // bindings[8], the largest slot read.
        viewIdMap.put(R.id.constraintLayout, 8);
    }

    public ActionSheetBinding(View view) {
        this(view, n(view, 9, null, viewIdMap));
    }

    private ActionSheetBinding(View view, Object[] bindings) {
        // Casts follow the base constructor's parameter order. Several slots hold TextViews, so a
        // misordered slot compiles but binds text to the wrong view.
        super(null, view, (AppCompatButton) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[1], (LottieAnimationView) bindings[2], (TextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[8];
        // All bits start set, and k() below narrows the value to 0x400.
        this.dirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.realTimeIndicator.setTag(null);
        this.realTimeLabel.setTag(null);
        view.setTag(w4.a_2.dataBinding, this);
        // Ids 1 and 2 are the sourceId values onClick switches on, so keep them in step with its
        // cases.
        this.secondClickHandler = new listeners.ClickHandler(this, 2, 2);
        this.firstClickHandler = new listeners.ClickHandler(this, 1, 2);
        k();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            default:
                return false;
            case 0: {
                u4.l_2 observableField = (u4.l_2) object;
                return markDirty0(fieldId);
            }
            case 1: {
                u4.k_2 observableBoolean = (u4.k_2) object;
                return markDirty1(fieldId);
            }
            case 2: {
                u4.k_2 observableBoolean = (u4.k_2) object;
                return markDirty2(fieldId);
            }
            case 3: {
                u4.k_2 observableBoolean = (u4.k_2) object;
                return markDirty3(fieldId);
            }
            case 4: {
                u4.n_2 observableInt = (u4.n_2) object;
                return markDirty4(fieldId);
            }
            case 5: {
                u4.l_2 observableField = (u4.l_2) object;
                return markDirty5(fieldId);
            }
            case 6: {
                u4.l_2 observableField = (u4.l_2) object;
                return markDirty6(fieldId);
            }
            case 7: {
                u4.l_2 observableField = (u4.l_2) object;
                return markDirty7(fieldId);
            }
            case 8: {
                u4.n_2 observableInt = (u4.n_2) object;
                // Local field 8 is imageResource, and f() tests its bit 0x100 through mask 0x700.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    /**
     * Sets 0x1 (closeButtonText) only for fieldId 0. Each markDirtyN below follows the same rule
     * with bit 1 << N.
     */
    public final boolean markDirty0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirty1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirty2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirty3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirty4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirty5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirty6(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirty7(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                TutorialViewModel tutorialViewModel = this.viewModel;
                if (tutorialViewModel != null) {
                    tutorialViewModel.dismissEvent.k(new Pair<>(Boolean.TRUE, tutorialViewModel.tutorialName));
                }
            }
        } else {
            TutorialViewModel tutorialViewModel = this.viewModel;
            if (tutorialViewModel != null) {
                tutorialViewModel.dismissEvent.k(new Pair<>(Boolean.TRUE, tutorialViewModel.tutorialName));
            }
        }
    }

    @Override
    public final void f() {
        long dirty;
        boolean sortEnabled;
        int nextButtonIcon;
        String subtitle;
        int imageResource;
        String title;
        String closeButtonText;
        boolean realTimeEnabled;
        boolean nextEnabled;
        String nextButtonText;
        // Snapshot and clear under the lock, so a change that arrives mid-rebind sets a fresh bit
        // for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TutorialViewModel tutorialViewModel = this.viewModel;
        // 0x7FF covers bits 0x1 through 0x400. When none is set, every value keeps its null, false
        // or 0 default.
        if ((dirty & 0x7FFL) != 0L) {
            if ((dirty & 0x601L) != 0L) {
                u4.l_2 observableField = tutorialViewModel != null ? tutorialViewModel.closeButtonText : null;
                // The first argument to x uses the same numbering as the cases in o() and the bits
                // 1 << n. Keep all three in step when adding a field.
                x(0, observableField);
                // A null view model or field yields null here. The same fallback gives false for
                // the booleans and 0 for the ints below.
                if (observableField != null) {
                    closeButtonText = (String) observableField.b;
                } else {
                    closeButtonText = null;
                }
            } else {
                closeButtonText = null;
            }
            if ((dirty & 0x602L) != 0L) {
                u4.k_2 observableBoolean;
                observableBoolean = tutorialViewModel != null ? tutorialViewModel.realTimeEnabled : null;
                x(1, observableBoolean);
                if (observableBoolean != null) {
                    realTimeEnabled = observableBoolean.b;
                } else {
                    realTimeEnabled = false;
                }
            } else {
                realTimeEnabled = false;
            }
            if ((dirty & 0x604L) != 0L) {
                u4.k_2 observableBoolean;
                observableBoolean = tutorialViewModel != null ? tutorialViewModel.nextEnabled : null;
                x(2, observableBoolean);
                if (observableBoolean != null) {
                    nextEnabled = observableBoolean.b;
                } else {
                    nextEnabled = false;
                }
            } else {
                nextEnabled = false;
            }
            if ((dirty & 0x608L) != 0L) {
                u4.k_2 observableBoolean;
                observableBoolean = tutorialViewModel != null ? tutorialViewModel.sortEnabled : null;
                x(3, observableBoolean);
                if (observableBoolean != null) {
                    sortEnabled = observableBoolean.b;
                } else {
                    sortEnabled = false;
                }
            } else {
                sortEnabled = false;
            }
            if ((dirty & 0x610L) != 0L) {
                u4.n_2 observableInt = tutorialViewModel != null ? tutorialViewModel.nextButtonIcon : null;
                x(4, observableInt);
                if (observableInt != null) {
                    nextButtonIcon = observableInt.b;
                } else {
                    nextButtonIcon = 0;
                }
            } else {
                nextButtonIcon = 0;
            }
            if ((dirty & 0x620L) != 0L) {
                u4.l_2 observableField = tutorialViewModel != null ? tutorialViewModel.nextButtonText : null;
                x(5, observableField);
                if (observableField != null) {
                    nextButtonText = (String) observableField.b;
                } else {
                    nextButtonText = null;
                }
            } else {
                nextButtonText = null;
            }
            if ((dirty & 0x640L) != 0L) {
                u4.l_2 observableField = tutorialViewModel != null ? tutorialViewModel.subtitle : null;
                x(6, observableField);
                if (observableField != null) {
                    subtitle = (String) observableField.b;
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirty & 0x680L) != 0L) {
                u4.l_2 observableField = tutorialViewModel != null ? tutorialViewModel.title : null;
                x(7, observableField);
                if (observableField != null) {
                    title = (String) observableField.b;
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 0x700L) != 0L) {
                u4.n_2 observableInt = tutorialViewModel != null ? tutorialViewModel.imageResource : null;
                x(8, observableInt);
                if (observableInt != null) {
                    imageResource = observableInt.b;
                } else {
                    imageResource = 0;
                }
            } else {
                imageResource = 0;
            }
        } else {
            imageResource = 0;
            realTimeEnabled = false;
            nextEnabled = false;
            nextButtonText = null;
            sortEnabled = false;
            nextButtonIcon = 0;
            closeButtonText = null;
            title = null;
            subtitle = null;
        }
        // Listeners are attached only when bit 0x400 is set, which happens only through k().
        if ((dirty & 0x400L) != 0L) {
            this.firstButton.setOnClickListener(this.firstClickHandler);
            this.secondButton.setOnClickListener(this.secondClickHandler);
        }
        if ((dirty & 0x620L) != 0L) {
            v4.g_2.b(this.firstButton, nextButtonText);
        }
        if ((dirty & 0x604L) != 0L) {
            BindingAdapters.setVisible(this.firstButton, nextEnabled);
        }
        if ((dirty & 0x610L) != 0L) {
            BindingAdapters.setBackgroundResource(this.firstButton, nextButtonIcon);
        }
        if ((dirty & 0x601L) != 0L) {
            v4.g_2.b(this.secondButton, closeButtonText);
        }
        if ((dirty & 0x608L) != 0L) {
            BindingAdapters.setVisible(this.secondButton, sortEnabled);
        }
        if ((dirty & 0x640L) != 0L) {
            v4.g_2.b(this.subtitleView, subtitle);
        }
        if ((dirty & 0x680L) != 0L) {
            v4.g_2.b(this.titleView, title);
        }
        // With a null view model or field, imageResource is 0, and that 0 still reaches
        // setImageResource.
        if ((dirty & 0x700L) != 0L) {
            this.iconView.setImageResource(imageResource);
        }
        // One flag drives both the indicator and its label, so they show and hide together.
        if ((dirty & 0x602L) != 0L) {
            BindingAdapters.setVisible(this.realTimeIndicator, realTimeEnabled);
            BindingAdapters.setVisible(this.realTimeLabel, realTimeEnabled);
        }
    }
}
