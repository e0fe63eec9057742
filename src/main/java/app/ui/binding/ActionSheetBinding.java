/*
 * Binds a tutorial sheet to a TutorialViewModel by observing nine of its fields under local ids 0
 * to 8, each with its own bit in dirtyFlags. When an observed field changes, onFieldChange sets
 * that bit and returns true, so the library schedules a rebind. executeBindings then snapshots and
 * clears the flags under the lock. It re-reads only the fields whose bit or a full-rebind bit is
 * set and writes each value to its view. The two click handlers are attached only on a full
 * rebind, and both lead onClick to post the same dismiss pair to the view model.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.bindings.BindingAdapters;
import kotlin.Pair;
import quebec.artm.chrono.R;
import app.tutorial2.TutorialViewModel;

/**
 * Local field id n owns bit 1 << n, from 0x1 (closeButtonText) to 0x100 (imageResource). 0x400 is
 * set by invalidateAll(), and every mask in f() also tests 0x200.
 */
public final class ActionSheetBinding extends ProgressButtonBinding implements ClickHandler {

    /**
     * Resolves views by id into the slot array built by mapBindings; only the constraint layout in
     * slot 8 is found this way, while the other slots are filled from the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap;
    // One bit per observed field; the highest bit requests a full rebind.
    public long dirtyFlags;
    /**
     * Attached to captionView only when executeBindings sees bit 0x400.
     */
    public final ClickCallback secondClickHandler;
    /**
     * Attached to button under the same 0x400 condition.
     */
    public final ClickCallback firstClickHandler;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.constraintLayout, 8);
    }

    public ActionSheetBinding(View view) {
        // Nine slots: the root scroll view at 0, the seven views handed to the superclass at 1 to
        // 7, and the constraint layout at 8.
        this(view, mapBindings(null, view, 9, null, viewIdMap));
    }

    private ActionSheetBinding(View view, Object[] bindings) {
        // The superclass order differs from slot order: the button comes from slot 6, the text
        // views from slots 7, 5, 4 and 3, the image from slot 1 and the animation from slot 2. A
        // layout change must keep the two in step.
        super(null, view, (AppCompatButton) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[1], (LottieAnimationView) bindings[2], (TextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[8];
        // All bits start set, and invalidateAll() below narrows the value to 0x400.
        this.dirtyFlags = -1L;
        // mapBindings has already read these tags to fill the slots, so they are cleared here and
        // the views' ordinary tag is left free.
        this.button.setTag(null);
        this.captionView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        this.badgeView.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the library can
        // find the existing binding for this view instead of building another.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both handlers exist before invalidateAll schedules the first rebind, and that rebind is
        // where they are attached.
        this.secondClickHandler = new ClickCallback(this, 2, 2);
        this.firstClickHandler = new ClickCallback(this, 1, 2);
        // Schedules the first executeBindings, which reads every field and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x400 alone after invalidateAll; only
        // executeBindings returns the value to zero.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier field bits are dropped. Every mask in
            // executeBindings includes 0x400, so all views are still refreshed.
            this.dirtyFlags = 1024L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default:
                return false;
            // Ids 0 to 7 delegate to markDirty0 to markDirty7, and id 8 sets its bit 0x100 inline.
            // Example: id 4 with fieldId 0 sets 0x10; executeBindings matches it with mask 0x610
            // and re-reads nextButtonIcon.
            case 0: {
                androidx.databinding.ObservableField observableField = (androidx.databinding.ObservableField) object;
                return markDirty0(fieldId);
            }
            case 1: {
                androidx.databinding.ObservableBoolean observableBoolean = (androidx.databinding.ObservableBoolean) object;
                return markDirty1(fieldId);
            }
            case 2: {
                androidx.databinding.ObservableBoolean observableBoolean = (androidx.databinding.ObservableBoolean) object;
                return markDirty2(fieldId);
            }
            case 3: {
                androidx.databinding.ObservableBoolean observableBoolean = (androidx.databinding.ObservableBoolean) object;
                return markDirty3(fieldId);
            }
            case 4: {
                androidx.databinding.ObservableInt observableInt = (androidx.databinding.ObservableInt) object;
                return markDirty4(fieldId);
            }
            case 5: {
                androidx.databinding.ObservableField observableField = (androidx.databinding.ObservableField) object;
                return markDirty5(fieldId);
            }
            case 6: {
                androidx.databinding.ObservableField observableField = (androidx.databinding.ObservableField) object;
                return markDirty6(fieldId);
            }
            case 7: {
                androidx.databinding.ObservableField observableField = (androidx.databinding.ObservableField) object;
                return markDirty7(fieldId);
            }
            case 8: {
                androidx.databinding.ObservableInt observableInt = (androidx.databinding.ObservableInt) object;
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
     * Each markDirtyN sets bit 1 << N only for fieldId 0 and reports whether it did.
     * executeBindings tests the bit with mask 0x600 | (1 << N). Bit 0x1 is closeButtonText, the
     * caption text.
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

    /**
     * Bit 0x2 is realTimeEnabled, which shows or hides the animation and the badge together.
     */
    public final boolean markDirty1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is nextEnabled, the button's visibility.
     */
    public final boolean markDirty2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is sortEnabled, the caption's visibility.
     */
    public final boolean markDirty3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is nextButtonIcon, the button's background resource.
     */
    public final boolean markDirty4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is nextButtonText, the button's text.
     */
    public final boolean markDirty5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is subtitle, the subtitle view's text.
     */
    public final boolean markDirty6(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is title, the title view's text.
     */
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
                    tutorialViewModel.dismissEvent.setValue(new Pair<>(Boolean.TRUE, tutorialViewModel.tutorialName));
                }
            }
        } else {
            TutorialViewModel tutorialViewModel = this.viewModel;
            if (tutorialViewModel != null) {
                tutorialViewModel.dismissEvent.setValue(new Pair<>(Boolean.TRUE, tutorialViewModel.tutorialName));
            }
        }
    }

    @Override
    public final void executeBindings() {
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
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means a field change that arrives
            // during the view updates sets a fresh bit and leads to another pass, rather than
            // being wiped out.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every field in this pass comes from the same view model even if the field
        // is reassigned meanwhile.
        TutorialViewModel tutorialViewModel = this.viewModel;
        // 0x7FF covers bits 0 to 10. When none is set, every local keeps its default and no view
        // is touched.
        if ((dirty & 0x7FFL) != 0L) {
            if ((dirty & 0x601L) != 0L) {
                androidx.databinding.ObservableField observableField = tutorialViewModel != null ? tutorialViewModel.closeButtonText : null;
                // Registering on each read moves the listener to whichever ObservableField the
                // view model holds now; with a null view model, null is passed and no field stays
                // observed under id 0.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    // A null view model or a null field yields null text. The booleans below
                    // default to false and the ints to 0.
                    closeButtonText = (String) observableField.get();
                } else {
                    closeButtonText = null;
                }
            } else {
                closeButtonText = null;
            }
            if ((dirty & 0x602L) != 0L) {
                androidx.databinding.ObservableBoolean observableBoolean;
                observableBoolean = tutorialViewModel != null ? tutorialViewModel.realTimeEnabled : null;
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    realTimeEnabled = observableBoolean.get();
                } else {
                    realTimeEnabled = false;
                }
            } else {
                realTimeEnabled = false;
            }
            if ((dirty & 0x604L) != 0L) {
                androidx.databinding.ObservableBoolean observableBoolean;
                observableBoolean = tutorialViewModel != null ? tutorialViewModel.nextEnabled : null;
                updateRegistration(2, observableBoolean);
                if (observableBoolean != null) {
                    nextEnabled = observableBoolean.get();
                } else {
                    nextEnabled = false;
                }
            } else {
                nextEnabled = false;
            }
            if ((dirty & 0x608L) != 0L) {
                androidx.databinding.ObservableBoolean observableBoolean;
                observableBoolean = tutorialViewModel != null ? tutorialViewModel.sortEnabled : null;
                updateRegistration(3, observableBoolean);
                if (observableBoolean != null) {
                    sortEnabled = observableBoolean.get();
                } else {
                    sortEnabled = false;
                }
            } else {
                sortEnabled = false;
            }
            if ((dirty & 0x610L) != 0L) {
                androidx.databinding.ObservableInt observableInt = tutorialViewModel != null ? tutorialViewModel.nextButtonIcon : null;
                updateRegistration(4, observableInt);
                if (observableInt != null) {
                    nextButtonIcon = observableInt.get();
                } else {
                    nextButtonIcon = 0;
                }
            } else {
                nextButtonIcon = 0;
            }
            if ((dirty & 0x620L) != 0L) {
                androidx.databinding.ObservableField observableField = tutorialViewModel != null ? tutorialViewModel.nextButtonText : null;
                updateRegistration(5, observableField);
                if (observableField != null) {
                    nextButtonText = (String) observableField.get();
                } else {
                    nextButtonText = null;
                }
            } else {
                nextButtonText = null;
            }
            if ((dirty & 0x640L) != 0L) {
                androidx.databinding.ObservableField observableField = tutorialViewModel != null ? tutorialViewModel.subtitle : null;
                updateRegistration(6, observableField);
                if (observableField != null) {
                    subtitle = (String) observableField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirty & 0x680L) != 0L) {
                androidx.databinding.ObservableField observableField = tutorialViewModel != null ? tutorialViewModel.title : null;
                updateRegistration(7, observableField);
                if (observableField != null) {
                    title = (String) observableField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 0x700L) != 0L) {
                androidx.databinding.ObservableInt observableInt = tutorialViewModel != null ? tutorialViewModel.imageResource : null;
                // Id 8 is handled inline in onFieldChange rather than through a markDirty method.
                updateRegistration(8, observableInt);
                if (observableInt != null) {
                    imageResource = observableInt.get();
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
        // Listeners are attached only when bit 0x400 is set, which happens only through invalidateAll().
        if ((dirty & 0x400L) != 0L) {
            this.button.setOnClickListener(this.firstClickHandler);
            this.captionView.setOnClickListener(this.secondClickHandler);
        }
        // Example: when nextButtonText changes, only bit 0x20 is set, and 0x20 & 0x620 is
        // non-zero, so the button's text is set. The button's visibility (0x604) and background
        // (0x610) are skipped in that pass.
        if ((dirty & 0x620L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, nextButtonText);
        }
        if ((dirty & 0x604L) != 0L) {
            BindingAdapters.setVisible(this.button, nextEnabled);
        }
        if ((dirty & 0x610L) != 0L) {
            BindingAdapters.setBackgroundResource(this.button, nextButtonIcon);
        }
        if ((dirty & 0x601L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, closeButtonText);
        }
        if ((dirty & 0x608L) != 0L) {
            BindingAdapters.setVisible(this.captionView, sortEnabled);
        }
        if ((dirty & 0x640L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirty & 0x680L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirty & 0x700L) != 0L) {
            // With no view model, imageResource is 0, and that value is still passed to
            // setImageResource on a full rebind.
            this.iconView.setImageResource(imageResource);
        }
        if ((dirty & 0x602L) != 0L) {
            // One flag drives two views, so the animation and the badge always share visibility.
            BindingAdapters.setVisible(this.animationView, realTimeEnabled);
            BindingAdapters.setVisible(this.badgeView, realTimeEnabled);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
