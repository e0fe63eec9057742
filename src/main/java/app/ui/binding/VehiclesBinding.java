/*
 * Fills the vehicles list screen from a StationBookingViewModel and forwards every rebind,
 * invalidation and lifecycle owner to the included header binding. Construction maps fourteen
 * slots, hands most views to the base class, links the included binding and schedules a full
 * rebind. Nine LiveData registrations feed text, visibility and list data, and each change handler
 * only sets its dirty bit. executeBindings snapshots the bits, re-reads the selected LiveData,
 * updates the matching views and then runs the included binding's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import app.meltario.station.StationBookingViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import quebec.artm.chrono.R;

/**
 * Binds the Meltario vehicles screen to a StationBookingViewModel and hosts the included header
 * layout. A change in LiveData registration n sets dirty bit 1 << n, and bit 1024 marks a full
 * rebind. The registrations read the view model's search dates and times, its loading message and
 * its loading states (the names in the comments below are another version's).
 */
public final class VehiclesBinding extends SuggestionsBaseBinding {
    /**
     * Declares that the view in slot 1 includes layout_meltario_header, whose binding lands in
     * slot 11. The size 14 matches the slot count given to mapBindings.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Ids without binding tags: the back button goes to slot 12, which is passed to the base
     * class, and the progress bar goes to slot 13.
     */
    public static final SparseIntArray VIEW_IDS;
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;

    static {
        IncludedLayouts taggedHolder = new IncludedLayouts(14);
        INCLUDES = taggedHolder;
        taggedHolder.setIncludes(1, new String[]{"layout_meltario_header"}, new int[]{11}, new int[]{R.layout.layout_meltario_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 12);
        sparseIntArray.put(R.id.fragment_meltario_vehicles_loading_progressBar, 13);
    }

    public VehiclesBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 14, INCLUDES, VIEW_IDS));
    }

    private VehiclesBinding(View view, Object[] objArr) {
        // The argument order must match the base constructor: slot 12 is the back button, 10 and 5
        // the two buttons, 6, 4, 2, 3 and 9 the text views, 1 the container, 7 the recycler and 11
        // the included header binding.
        super(null, view, (ImageButton) objArr[12], (AppCompatButton) objArr[10], (AppCompatButton) objArr[5], (TextView) objArr[6], (TextView) objArr[4], (TextView) objArr[2], (ConstraintLayout) objArr[1], (RecyclerView) objArr[7], (TextView) objArr[3], (TextView) objArr[9], (AbstractViewBinding) objArr[11]);
        this.dirtyFlags = -1L;
        this.laterButton.setTag(null);
        this.neverButton.setTag(null);
        this.yesText.setTag(null);
        this.noText.setTag(null);
        this.titleText.setTag(null);
        this.rootContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.progressText.setTag(null);
        ViewDataBinding includedBinding = this.layout_stations_list;
        // Links the included binding as a child so that its rebind requests are routed through
        // this binding.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[8];
        this.contentLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only bit 1024 and also invalidates the included binding, so the first pass takes
        // every step in both.
        invalidateAll();
    }

    /**
     * Handles registration 1, the end-time text. Field id 0 marks bit 2.
     */
    public final boolean onChangeTitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles registration 3, the start-date text. Field id 0 marks bit 8.
     */
    public final boolean onChangeSubtitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handles registration 2, the loading-visible flag. Field id 0 marks bit 4.
     */
    public final boolean onChangeEmptyState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles registration 7, the loading flag. Field id 0 marks bit 128.
     */
    public final boolean onChangeRefreshing(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Handles registration 4, the start-time text. Field id 0 marks bit 16.
     */
    public final boolean onChangeHeader(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handles registration 6, the loading message used as text. Field id 0 marks bit 64.
     */
    public final boolean onChangeSelection(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Handles registration 5, the loading message used as a description. Field id 0 marks bit 32.
     */
    public final boolean onChangeProgress(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Bits raised by a handler while this pass runs survive the clear and are picked up by the
        // next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StationBookingViewModel stationBookingViewModel = this.mViewModel;
        String noValue;
        String emptyDescription;
        boolean neverVisible;
        List list;
        String emptyValue;
        String yesValue;
        String titleValue;
        boolean actionsVisible;
        boolean contentVisible;
        // Mask 2046 covers bits 2 to 1024, and each inner mask is one registration bit plus 512
        // and 1024; for example 1538 = 2 + 512 + 1024 for the end-time text and 1792 = 256 + 512 +
        // 1024 for the items. A start-time change sets bit 16, and only 1552 matches it, so
        // yesText alone is refreshed.
        if ((j & 2046L) != 0L) {
            if ((j & 1538L) != 0L) {
                androidx.lifecycle.MutableLiveData noLiveData;
                if (stationBookingViewModel != null) {
                    noLiveData = stationBookingViewModel.getEndTimeText();
                } else {
                    noLiveData = null;
                }
                updateLiveDataRegistration(1, noLiveData);
                if (noLiveData != null) {
                    noValue = (String) noLiveData.getValue();
                } else {
                    noValue = null;
                }
            } else {
                noValue = null;
            }
            if ((j & 1540L) != 0L) {
                androidx.lifecycle.MutableLiveData actionsLiveData;
                if (stationBookingViewModel != null) {
                    actionsLiveData = stationBookingViewModel.getLoadingVisible();
                } else {
                    actionsLiveData = null;
                }
                updateLiveDataRegistration(2, actionsLiveData);
                actionsVisible = ViewDataBinding.safeUnbox(actionsLiveData != null ? (Boolean) actionsLiveData.getValue() : null);
            } else {
                actionsVisible = false;
            }
            if ((j & 1544L) != 0L) {
                androidx.lifecycle.MutableLiveData titleLiveData;
                if (stationBookingViewModel != null) {
                    titleLiveData = stationBookingViewModel.getStartDateText();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(3, titleLiveData);
                if (titleLiveData != null) {
                    titleValue = (String) titleLiveData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((j & 1552L) != 0L) {
                androidx.lifecycle.MutableLiveData yesLiveData;
                if (stationBookingViewModel != null) {
                    yesLiveData = stationBookingViewModel.getStartTimeText();
                } else {
                    yesLiveData = null;
                }
                updateLiveDataRegistration(4, yesLiveData);
                if (yesLiveData != null) {
                    yesValue = (String) yesLiveData.getValue();
                } else {
                    yesValue = null;
                }
            } else {
                yesValue = null;
            }
            if ((j & 1568L) != 0L) {
                androidx.lifecycle.MutableLiveData descriptionLiveData;
                if (stationBookingViewModel != null) {
                    descriptionLiveData = stationBookingViewModel.getVehiclesLoadingMessage();
                } else {
                    descriptionLiveData = null;
                }
                updateLiveDataRegistration(5, descriptionLiveData);
                if (descriptionLiveData != null) {
                    emptyDescription = (String) descriptionLiveData.getValue();
                } else {
                    emptyDescription = null;
                }
            } else {
                emptyDescription = null;
            }
            // Registrations 5 and 6 both read getVehiclesLoadingMessage. Slot 6 feeds emptyText's
            // text and slot 5 its content description, each under its own bit.
            if ((j & 1600L) != 0L) {
                androidx.lifecycle.MutableLiveData emptyLiveData;
                if (stationBookingViewModel != null) {
                    emptyLiveData = stationBookingViewModel.getVehiclesLoadingMessage();
                } else {
                    emptyLiveData = null;
                }
                updateLiveDataRegistration(6, emptyLiveData);
                if (emptyLiveData != null) {
                    emptyValue = (String) emptyLiveData.getValue();
                } else {
                    emptyValue = null;
                }
            } else {
                emptyValue = null;
            }
            if ((j & 1664L) != 0L) {
                androidx.lifecycle.MutableLiveData contentLiveData;
                if (stationBookingViewModel != null) {
                    contentLiveData = stationBookingViewModel.getLoading();
                } else {
                    contentLiveData = null;
                }
                updateLiveDataRegistration(7, contentLiveData);
                contentVisible = ViewDataBinding.safeUnbox(contentLiveData != null ? (Boolean) contentLiveData.getValue() : null);
                // neverButton gets the inverse of the loading flag. Loading true passes true for
                // contentLayout and false for neverButton; a missing value gives false and true.
                neverVisible = ViewDataBinding.safeUnbox(!contentVisible);
            } else {
                neverVisible = false;
                contentVisible = false;
            }
            if ((j & 1792L) != 0L) {
                androidx.lifecycle.MutableLiveData itemsLiveData;
                if (stationBookingViewModel != null) {
                    itemsLiveData = stationBookingViewModel.items;
                } else {
                    itemsLiveData = null;
                }
                updateLiveDataRegistration(8, itemsLiveData);
                if (itemsLiveData != null) {
                    list = (List) itemsLiveData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
        } else {
            // These defaults exist only for definite assignment. Each apply step uses a mask
            // contained in 2046, so none of them reaches a view.
            list = null;
            noValue = null;
            contentVisible = false;
            emptyDescription = null;
            actionsVisible = false;
            titleValue = null;
            yesValue = null;
            emptyValue = null;
            neverVisible = false;
        }
        // One flag drives two views, so laterButton and progressText always receive the same
        // visibility value.
        if ((j & 1540L) != 0L) {
            BindingAdapters.setVisible(this.laterButton, actionsVisible);
            BindingAdapters.setVisible(this.progressText, actionsVisible);
        }
        if ((j & 1664L) != 0L) {
            BindingAdapters.setVisible(this.neverButton, neverVisible);
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
        }
        if ((j & 1552L) != 0L) {
            TextViewBindingAdapter.setText(this.yesText, yesValue);
        }
        if ((j & 1538L) != 0L) {
            TextViewBindingAdapter.setText(this.noText, noValue);
        }
        if ((j & 1544L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((j & 1792L) != 0L) {
            BindingAdapters.setRecyclerViewData(this.recyclerView, (List) list);
        }
        if ((j & 1600L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, emptyValue);
        }
        // The description is applied only from API level 4, where setContentDescription exists.
        if ((j & 1568L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.emptyText.setContentDescription(emptyDescription);
        }
        // The full-screen height depends on no LiveData, so it runs only on a full rebind.
        if ((j & 1024L) != 0L) {
            BindingAdapters.setFullScreenHeight(this.rootLayout, true, null);
        }
        // Runs after this binding's own steps on every pass, so pending header changes are applied
        // even when no local bit was set.
        executeBindingsOn(this.layout_stations_list);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header also counts, so the screen reports pending bindings
        // until both are clean.
        if (this.layout_stations_list.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        // Propagates the full rebind so the header is refreshed together with this screen.
        this.layout_stations_list.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeVisibility(i2);
            case 1:
                return onChangeTitle(i2);
            case 2:
                return onChangeEmptyState(i2);
            case 3:
                return onChangeSubtitle(i2);
            case 4:
                return onChangeHeader(i2);
            case 5:
                return onChangeProgress(i2);
            case 6:
                return onChangeSelection(i2);
            case 7:
                return onChangeRefreshing(i2);
            case 8:
                // Registration 8, the items list, is handled inline: field id 0 marks bit 256.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeVisibility(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        this.layout_stations_list.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
