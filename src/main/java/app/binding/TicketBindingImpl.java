/*
 * Binds a ticket screen to a TicketViewModel. Seven LiveData values (code, start time, trip label,
 * end time, active flag, loading flag and start date) feed six text views, two status images and
 * three containers. Each LiveData is registered under its own field id, and onFieldChange turns a
 * change into a dirty bit. executeBindings() then takes a snapshot of the mask, reads only the
 * values whose mask matches, and writes views in blocks gated by the same masks, so a view is
 * touched only when its value was recomputed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.b80;

import app.binding.adapters.ViewBindingsKt;
import app.resources.ColorRes;
import app.resources.ResourceIds;
import app.resources.StringResources2;
import app.tickets.TicketViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TicketBindingImpl extends LottieResultBaseBinding {
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags;

    public final ConstraintLayout loadingLayout;

    static {
        // Slots 12 to 18 are found by id. Slot 16 goes to the superclass as a FrameLayout; the
        // other views are not kept in fields.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(ResourceIds.shadow_ticket_header, 12);
        VIEW_INDICES.put(ResourceIds.content_ticket_header, 13);
        VIEW_INDICES.put(ResourceIds.shadow_ticket_above, 14);
        VIEW_INDICES.put(ResourceIds.content_ticket_above, 15);
        VIEW_INDICES.put(ResourceIds.iv_ticket_status, 16);
        VIEW_INDICES.put(ResourceIds.tv_ticket_validity, 17);
        VIEW_INDICES.put(ResourceIds.transit_fare_loading_progressBar, 18);
    }

    public TicketBindingImpl(View view) {
        // Nineteen slots: 0 to 11 come from binding tags and 12 to 18 from the id map.
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, VIEW_INDICES));
    }

    private TicketBindingImpl(View view, Object[] objArr) {
        super(null, view, (RelativeLayout) objArr[3], (RelativeLayout) objArr[1], (FrameLayout) objArr[16],
                (ImageView) objArr[7], (LottieAnimationView) objArr[6], (TextView) objArr[4], (TextView) objArr[8],
                (TextView) objArr[10], (TextView) objArr[5], (TextView) objArr[9], (TextView) objArr[2]);
        // invalidateAll() at the end replaces this with 256, which every mask in f() contains, so the first
        // pass fills every view.
        this.dirtyFlags = -1;
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.imageView.setTag(null);
        this.animationView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Slot 11 is the loading overlay, shown only while loading holds true.
        this.loadingLayout = (ConstraintLayout) objArr[11];
        this.loadingLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    /**
     * Each onChange helper ORs in only its own bit and leaves the rest, so several changes before
     * one pass are applied together.
     */
    public final boolean onChangeViewModelCode(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModelEndTime(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelIsActive(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeViewModelLoading(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeViewModelStartTime(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelTripLabel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    // Dirty bits 1-64 follow the field ids used in o(), 128 is the view model variable, 256 is set by invalidateAll().
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TicketViewModel ticketViewModel = this.viewModel;
        String code;
        String endTime;
        boolean isActive;
        int color;
        boolean expired;
        boolean loading;
        String startDate;
        String tripLabel;
        String status;
        String startTime;
        boolean notLoading;
        // 511 covers all nine bits. When none of them is set, the defaults below are used and no
        // write block runs, because every write mask falls inside 511.
        if ((j & 511) != 0) {
            // 385 is 256 + 128 + 1, so the code is read again on a full refresh, a view model
            // change or a change to its own LiveData.
            if ((j & 385) != 0) {
                MutableLiveData codeData = ticketViewModel != null ? ticketViewModel.code : null;
                updateLiveDataRegistration(0, codeData);
                if (codeData != null) {
                    code = (String) codeData.getValue();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
            if ((j & 386) != 0) {
                MutableLiveData startTimeData = ticketViewModel != null ? ticketViewModel.startTime : null;
                updateLiveDataRegistration(1, startTimeData);
                if (startTimeData != null) {
                    startTime = (String) startTimeData.getValue();
                } else {
                    startTime = null;
                }
            } else {
                startTime = null;
            }
            if ((j & 388) != 0) {
                MutableLiveData tripLabelData = ticketViewModel != null ? ticketViewModel.tripLabel : null;
                updateLiveDataRegistration(2, tripLabelData);
                tripLabel = b80.t("# ", tripLabelData != null ? (String) tripLabelData.getValue() : null);
            } else {
                tripLabel = null;
            }
            if ((j & 392) != 0) {
                MutableLiveData endTimeData = ticketViewModel != null ? ticketViewModel.endTime : null;
                updateLiveDataRegistration(3, endTimeData);
                if (endTimeData != null) {
                    endTime = (String) endTimeData.getValue();
                } else {
                    endTime = null;
                }
            } else {
                endTime = null;
            }
            // 400 is 256 + 128 + 16, the bits that affect the active state.
            long j2 = j & 400;
            if (j2 != 0) {
                MutableLiveData isActiveData = ticketViewModel != null ? ticketViewModel.isActive : null;
                updateLiveDataRegistration(4, isActiveData);
                isActive = ViewDataBinding.safeUnbox(isActiveData != null ? (Boolean) isActiveData.getValue() : null);
                if (j2 != 0) {
                    j |= isActive ? 5120 : 2560;
                }
                // Example: isActive is null, so safeUnbox gives false. The expired string and the
                // red error colour are chosen, and below, imageView is shown while animationView
                // is hidden.
                status = this.sixthText.getResources().getString(isActive
                        ? StringResources2.validated_trip_status_validated
                        : StringResources2.validated_trip_status_expired);
                color = this.sixthText.getContext().getColor(isActive ? ColorRes.colorPrimary : ColorRes.color_red_error);
                expired = ViewDataBinding.safeUnbox(!isActive);
            } else {
                isActive = false;
                status = null;
                color = 0;
                expired = false;
            }
            if ((j & 416) != 0) {
                MutableLiveData loadingData = ticketViewModel != null ? ticketViewModel.loading : null;
                updateLiveDataRegistration(5, loadingData);
                // A null loading value gives loading false and notLoading true, so the two ticket
                // containers show and the overlay hides.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                notLoading = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                notLoading = false;
            }
            if ((j & 448) != 0) {
                MutableLiveData startDateData = ticketViewModel != null ? ticketViewModel.startDate : null;
                updateLiveDataRegistration(6, startDateData);
                if (startDateData != null) {
                    startDate = (String) startDateData.getValue();
                } else {
                    startDate = null;
                }
            } else {
                startDate = null;
            }
        } else {
            startDate = null;
            code = null;
            notLoading = false;
            status = null;
            loading = false;
            tripLabel = null;
            isActive = false;
            startTime = null;
            endTime = null;
            color = 0;
            expired = false;
        }
        // Example: endTime changes, so j = 8. Only mask 392 matches, so fifthText is the only view
        // written.
        if ((j & 416) != 0) {
            ViewBindingsKt.setVisible(this.firstContainer, notLoading);
            ViewBindingsKt.setVisible(this.secondContainer, notLoading);
            ViewBindingsKt.setVisible(this.loadingLayout, loading);
        }
        // The status image, animation, status text and its colour all switch together on the
        // active flag.
        if ((j & 400) != 0) {
            ViewBindingsKt.setVisible(this.imageView, expired);
            ViewBindingsKt.setVisible(this.animationView, isActive);
            TextViewBindingAdapter.setText(this.sixthText, status);
            this.sixthText.setTextColor(color);
        }
        // firstText shows the start date, secondText the code, thirdText the trip label,
        // fourthText the start time and fifthText the end time.
        if ((j & 448) != 0) {
            TextViewBindingAdapter.setText(this.firstText, startDate);
        }
        if ((j & 385) != 0) {
            TextViewBindingAdapter.setText(this.secondText, code);
        }
        if ((j & 388) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, tripLabel);
        }
        if ((j & 386) != 0) {
            TextViewBindingAdapter.setText(this.fourthText, startTime);
        }
        if ((j & 392) != 0) {
            TextViewBindingAdapter.setText(this.fifthText, endTime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 256 is set, but every mask contains it, so the next pass re-reads all seven
            // LiveData values.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field id i maps to bit 1 << i, and only for property id 0. Example: field 5 (loading)
        // sets 32, which is inside mask 416 and drives the container visibility block.
        if (i == 0) {
            return onChangeViewModelCode(i2);
        }
        if (i == 1) {
            return onChangeViewModelStartTime(i2);
        }
        if (i == 2) {
            return onChangeViewModelTripLabel(i2);
        }
        if (i == 3) {
            return onChangeViewModelEndTime(i2);
        }
        if (i == 4) {
            return onChangeViewModelIsActive(i2);
        }
        if (i == 5) {
            return onChangeViewModelLoading(i2);
        }
        if (i != 6) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false.
        return false;
    }
}
