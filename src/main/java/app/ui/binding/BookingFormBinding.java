/*
 * Keeps the booking form's text fields and error labels in step with nine LiveData values on
 * MeltarioStationBookingViewModel, and turns three clicks into view-model actions. executeBindings
 * registers each LiveData under a local field id from 0 to 8. A later change comes back through
 * onFieldChange with that id and ORs in the matching dirty bit. The next executeBindings pass
 * takes and clears the flags, rereads only the values whose masks match and pushes them into their
 * views. The click callbacks are attached only on a full rebind, and onClick reads the view model
 * directly to validate the period or post a navigation message.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticParameter;
import app.analytics.AnalyticsEvent;
import chrono.artm.quebec.chronoutils.common.location.GeoLocation;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.TimeUnit;

import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.error.ErrorData;
import quebec.artm.chrono.ui.widgets.MainButton;

import app.meltario.station.MeltarioStationBookingViewModel;
import app.meltario.station.GoToGetAvailableVehicles;
import app.meltario.station.NoArgsDirectionOne;
import app.meltario.station.NoArgsDirectionSix;
import analytics2.AnalyticsTracker;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds MeltarioStationBookingViewModel to the booking form. Each of nine observed values owns
 * one bit of mDirtyFlags, and f() updates only the views whose mask shares a set bit.
 */
public final class BookingFormBinding extends LoginFormBinding2 implements ClickHandler {
    /**
     * Maps view IDs to binding indices 12–17 for views that have no binding expression, so
     * mapBindings can place them in its 18-slot array without them being passed to the superclass
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, written under synchronized (this) by the change handlers, invalidateAll
     * and executeBindings, so a change that arrives during a pass is kept for the next one.
     */
    public long mDirtyFlags;
    /**
     * Built in the constructor with second arguments 3, 1 and 2, which are the ids onClick
     * branches on.
     */
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback5;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fields_are_required_text, 12);
        sViewsWithIds.put(R.id.date_start_text, 13);
        sViewsWithIds.put(R.id.barrier_start_date, 14);
        sViewsWithIds.put(R.id.date_end_text, 15);
        sViewsWithIds.put(R.id.barrier_end_date, 16);
        sViewsWithIds.put(R.id.position_input_layout, 17);
    }

    public BookingFormBinding(View view) {
        // 18 is the slot count: indices 0–11 are the bound views and the root, and indices 12–17
        // come from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 18, null, sViewsWithIds));
    }

    // The views are taken from the mapped layout by their binding index.
    private BookingFormBinding(View view, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, which is only untagged below; indices 1–11 go to
        // the superclass by position, so reordering them would put the wrong view behind a field.
        super(null, view, (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (MainButton) bindings[11], (AppCompatButton) bindings[10], (TextInputEditText) bindings[9], (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        // Every bit is set here until invalidateAll() below overwrites the flags with the full-rebind bit
        // 1024.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views.
        this.nameInput.setTag(null);
        this.nameInputLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailInputLayout.setTag(null);
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.codeInputLayout.setTag(null);
        this.noteInput.setTag(null);
        this.noteInputLayout.setTag(null);
        // Lets ViewDataBinding find this binding from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll so that the pass it requests attaches non-null listeners.
        this.mCallback5 = new ClickCallback(this, 2, 2);
        this.mCallback3 = new ClickCallback(this, 3, 2);
        this.mCallback4 = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    /**
     * Sets bit 2, which makes executeBindings reread endDateError for emailInputLayout; a field id
     * other than 0 returns false and leaves the flags alone.
     */
    public final boolean onChangeEndDateField(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 8, which makes the next pass reread startDateError into nameInputLayout; the same
     * field-id-0 rule applies.
     */
    public final boolean onChangeEndText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Sets bit 32, which makes the next pass reread endTimeText into noteInput.
     */
    public final boolean onChangeErrorField(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Sets bit 64, which makes the next pass reread endTimeError into noteInputLayout.
     */
    public final boolean onChangeLoadingField(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Sets bit 16, which makes the next pass reread startDateText into nameInput.
     */
    public final boolean onChangePositionField(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Sets bit 128, which makes the next pass reread startTimeText into codeInput.
     */
    public final boolean onChangeSearchField(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Sets bit 1, which makes the next pass reread startTimeError into codeInputLayout.
     */
    public final boolean onChangeStartDateField(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 4, which makes the next pass reread positionLabel into phoneInput.
     */
    public final boolean onChangeStartText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * With a null viewModel every branch does nothing, and an id other than 1, 2 or 3 is ignored.
     */
    @Override
    public final void onClick(int i) {
        MeltarioStationBookingViewModel meltarioStationBookingViewModel;
        long j;
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && (meltarioStationBookingViewModel = this.viewModel) != null) {
                    // Booking length in milliseconds; TimeUnit.convert truncates it to whole
                    // minutes, so 5,430,000 ms (90.5 minutes) is compared as 90.
                    j = meltarioStationBookingViewModel.endDate.getTime() - meltarioStationBookingViewModel.startDate.getTime();
                    // The checks run in a fixed order and only the first failure is posted: too
                    // long, then shorter than endOffsetMinutes, then start not strictly after
                    // minDate or end not strictly after start. For example, 10:00 to 12:00 gives
                    // 120 minutes and posts the exceed error when maxBookingDuration is 90.
                    if (TimeUnit.MINUTES.convert(j, TimeUnit.MILLISECONDS) > meltarioStationBookingViewModel.maxBookingDuration) {
                        meltarioStationBookingViewModel.getMessages().setValue(ErrorData.MELTARIO_FIELD_VALUES_EXCEED_MAX_BOOKING_ERROR);
                    } else if (TimeUnit.MINUTES.convert(j, TimeUnit.MILLISECONDS) < meltarioStationBookingViewModel.endOffsetMinutes) {
                        meltarioStationBookingViewModel.getMessages().setValue(ErrorData.MELTARIO_FIELD_VALUES_BELOW_MINIMUM_BOOKING_ERROR);
                    } else if (!meltarioStationBookingViewModel.startDate.after(meltarioStationBookingViewModel.minDate) || !meltarioStationBookingViewModel.endDate.after(meltarioStationBookingViewModel.startDate)) {
                        meltarioStationBookingViewModel.getMessages().setValue(ErrorData.MELTARIO_FIELD_VALUES_ERROR);
                    } else {
                        // All checks passed: the search event is logged, then the
                        // epoch-millisecond bounds and the current location are posted for
                        // navigation.
                        long time = meltarioStationBookingViewModel.startDate.getTime();
                        long time2 = meltarioStationBookingViewModel.endDate.getTime();
                        GeoLocation geoLocation = meltarioStationBookingViewModel.currentLocation;
                        AnalyticsTracker analyticsTracker = meltarioStationBookingViewModel.analytics;
                        analyticsTracker.getAnalyticService().logEvent(AnalyticsEvent.MELTARIO_STATION_RESEARCH_EXECUTE, new AnalyticParameter[0]);
                        meltarioStationBookingViewModel.pendingMessage.setValue(new GoToGetAvailableVehicles(time, time2, geoLocation));
                    }
                }
            } else {
                // Id 2 (cancelButton's callback) logs the accessories-search event before posting
                // NoArgsDirectionSix.
                MeltarioStationBookingViewModel meltarioStationBookingViewModel2 = this.viewModel;
                if (meltarioStationBookingViewModel2 != null) {
                    AnalyticsTracker analyticsTracker = meltarioStationBookingViewModel2.analytics;
                    analyticsTracker.getAnalyticService().logEvent(AnalyticsEvent.MELTARIO_STATION_ACCESSORIES_SEARCH, new AnalyticParameter[0]);
                    meltarioStationBookingViewModel2.pendingMessage.setValue(NoArgsDirectionSix.instance);
                }
            }
        } else {
            // Id 1 (phoneInput's callback) only posts NoArgsDirectionOne and logs no analytics
            // event.
            MeltarioStationBookingViewModel meltarioStationBookingViewModel3 = this.viewModel;
            if (meltarioStationBookingViewModel3 != null) {
                meltarioStationBookingViewModel3.pendingMessage.setValue(NoArgsDirectionOne.instance);
            }
        }
    }

    /**
     * Reading and zeroing the flags in one synchronized block means a change that lands during the
     * pass sets fresh bits for another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so every value in the pass comes from the same view model.
        MeltarioStationBookingViewModel meltarioStationBookingViewModel = this.viewModel;
        // Starts as null because its block below has no else branch for a skipped mask.
        String str = null;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        String str9;
        // Bits 1..256 mark the observed values, bit 1024 a full rebind.
        if ((j & 2047) != 0) {
            // Each mask is the value's own bit plus 512 and 1024, e.g. 1537 = 1 + 512 + 1024. The
            // first argument of w matches the observer id that o() maps back to that bit (updateLiveDataRegistration(0,
            // ...) pairs with bit 1). The same mask gates the view update below. A null viewModel
            // yields null for every value.
            if ((j & 1537) != 0) {
                MutableLiveData m;
                if (meltarioStationBookingViewModel != null) {
                    m = meltarioStationBookingViewModel.startTimeError;
                } else {
                    m = null;
                }
                updateLiveDataRegistration(0, m);
                if (m != null) {
                    str2 = (String) m.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 1538) != 0) {
                MutableLiveData m2;
                if (meltarioStationBookingViewModel != null) {
                    m2 = meltarioStationBookingViewModel.endDateError;
                } else {
                    m2 = null;
                }
                updateLiveDataRegistration(1, m2);
                if (m2 != null) {
                    str3 = (String) m2.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((j & 1540) != 0) {
                MutableLiveData m3;
                if (meltarioStationBookingViewModel != null) {
                    m3 = meltarioStationBookingViewModel.positionLabel;
                } else {
                    m3 = null;
                }
                updateLiveDataRegistration(2, m3);
                if (m3 != null) {
                    str4 = (String) m3.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            if ((j & 1544) != 0) {
                MutableLiveData m4;
                if (meltarioStationBookingViewModel != null) {
                    m4 = meltarioStationBookingViewModel.startDateError;
                } else {
                    m4 = null;
                }
                updateLiveDataRegistration(3, m4);
                if (m4 != null) {
                    str5 = (String) m4.getValue();
                } else {
                    str5 = null;
                }
            } else {
                str5 = null;
            }
            if ((j & 1552) != 0) {
                MutableLiveData m5;
                if (meltarioStationBookingViewModel != null) {
                    m5 = meltarioStationBookingViewModel.startDateText;
                } else {
                    m5 = null;
                }
                updateLiveDataRegistration(4, m5);
                if (m5 != null) {
                    str6 = (String) m5.getValue();
                } else {
                    str6 = null;
                }
            } else {
                str6 = null;
            }
            if ((j & 1568) != 0) {
                MutableLiveData m6;
                if (meltarioStationBookingViewModel != null) {
                    m6 = meltarioStationBookingViewModel.endTimeText;
                } else {
                    m6 = null;
                }
                updateLiveDataRegistration(5, m6);
                if (m6 != null) {
                    str7 = (String) m6.getValue();
                } else {
                    str7 = null;
                }
            } else {
                str7 = null;
            }
            if ((j & 1600) != 0) {
                MutableLiveData m7;
                if (meltarioStationBookingViewModel != null) {
                    m7 = meltarioStationBookingViewModel.endTimeError;
                } else {
                    m7 = null;
                }
                updateLiveDataRegistration(6, m7);
                if (m7 != null) {
                    str8 = (String) m7.getValue();
                } else {
                    str8 = null;
                }
            } else {
                str8 = null;
            }
            if ((j & 1664) != 0) {
                MutableLiveData m8;
                if (meltarioStationBookingViewModel != null) {
                    m8 = meltarioStationBookingViewModel.startTimeText;
                } else {
                    m8 = null;
                }
                updateLiveDataRegistration(7, m8);
                if (m8 != null) {
                    str9 = (String) m8.getValue();
                } else {
                    str9 = null;
                }
            } else {
                str9 = null;
            }
            // 1792 = 256 + 512 + 1024, where bit 256 belongs to endDateText.
            if ((j & 1792) != 0) {
                MutableLiveData m9;
                if (meltarioStationBookingViewModel != null) {
                    m9 = meltarioStationBookingViewModel.endDateText;
                } else {
                    m9 = null;
                }
                updateLiveDataRegistration(8, m9);
                if (m9 != null) {
                    str = (String) m9.getValue();
                }
            }
        } else {
            // Reached only when no bit from 1 to 1024 is set; every view mask below then fails as
            // well, so these nulls are never pushed into views.
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
            str6 = null;
            str9 = null;
            str7 = null;
            str8 = null;
        }
        // Pairs are startDateText to nameInput, startDateError to nameInputLayout, endDateText to
        // emailInput, endDateError to emailInputLayout, positionLabel to phoneInput, startTimeText
        // to codeInput, startTimeError to codeInputLayout, endTimeText to noteInput and
        // endTimeError to noteInputLayout. For example, j = 16 from onChangePositionField matches
        // only mask 1552, so only nameInput's text changes.
        if ((j & 1552) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, str6);
        }
        if ((j & 1544) != 0) {
            this.nameInputLayout.setError(str5);
        }
        if ((j & 1792) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, str);
        }
        if ((j & 1538) != 0) {
            this.emailInputLayout.setError(str3);
        }
        // Listeners are attached only on a full rebind; value changes alone leave them as they
        // are.
        if ((j & 1024) != 0) {
            // submitButton gets id 3 (validate and search), cancelButton gets id 2 and phoneInput
            // gets id 1.
            this.submitButton.setOnClickListener(this.mCallback3);
            this.cancelButton.setOnClickListener(this.mCallback5);
            this.phoneInput.setOnClickListener(this.mCallback4);
        }
        if ((j & 1540) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, str4);
        }
        if ((j & 1664) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, str9);
        }
        if ((j & 1537) != 0) {
            this.codeInputLayout.setError(str2);
        }
        if ((j & 1568) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, str7);
        }
        if ((j & 1600) != 0) {
            this.noteInputLayout.setError(str8);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the full-rebind bit 1024 before the first pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending value bits are dropped; 1024 is in every mask,
            // so the next pass rereads everything anyway.
            this.mDirtyFlags = 1024;
        }
        // Schedules the pass that uses up the flags.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the id given to updateLiveDataRegistration; ids 0–8 map to bits 1 through 256 in
        // order, and unknown ids return false.
        switch (i) {
            case 0:
                return onChangeStartDateField(i2);
            case 1:
                return onChangeEndDateField(i2);
            case 2:
                return onChangeStartText(i2);
            case 3:
                return onChangeEndText(i2);
            case 4:
                return onChangePositionField(i2);
            case 5:
                return onChangeErrorField(i2);
            case 6:
                return onChangeLoadingField(i2);
            case 7:
                return onChangeSearchField(i2);
            case 8:
                // Id 8 (endDateText) is handled inline under the same field-id-0 rule as the
                // helpers.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
