/*
 * Keeps three settings switches in step with three ObservableBooleans on a SettingViewModel, and
 * attaches a change listener to each switch. executeBindings registers the flags as local fields
 * 0, 1 and 2. When one flag changes, onFieldChange sets its bit (1, 2 or 4), and the next pass
 * re-reads and re-checks only that flag's switch. The full-rebind bit 16, set by invalidateAll,
 * reads all three flags and also attaches the listeners. Pairings: notificationFlag drives
 * sharingDataSwitch, geoLocFlag drives notifySwitch and notificationFlexFlag drives
 * autoRenewSwitch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings2.SettingViewModel;
import app.switches.SwitchChangeListener;
import quebec.artm.chrono.R;

public final class SettingsBinding extends SettingsBindingBase {

    /**
     * Slots 4 to 16 hold views without expressions. Slot 0 is the root layout and slots 1 to 3 are
     * the switches, so mapBindings needs 17 slots.
     */
    public static final SparseIntArray viewsWithIds;
    public final Listener notificationsListener;
    public final SwitchChangeListener darkModeListener;
    public final Listener geolocListener;

    /**
     * All bits start set, but invalidateAll() in the constructor replaces this value with the full-rebind bit
     * 16.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.settings_notifications, 4);
        viewsWithIds.put(R.id.settings_geoloc_title, 5);
        viewsWithIds.put(R.id.settings_geoloc_description, 6);
        viewsWithIds.put(R.id.divider1, 7);
        viewsWithIds.put(R.id.settings_gtfs_title, 8);
        viewsWithIds.put(R.id.settings_gtfs_description, 9);
        viewsWithIds.put(R.id.divider2, 10);
        viewsWithIds.put(R.id.settings_flex_title, 11);
        viewsWithIds.put(R.id.settings_flex_description, 12);
        viewsWithIds.put(R.id.divider3, 13);
        viewsWithIds.put(R.id.settings_dark_mode_title, 14);
        viewsWithIds.put(R.id.settings_dark_mode_description, 15);
        viewsWithIds.put(R.id.dark_mode_spinner, 16);
    }

    public SettingsBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 17, null, viewsWithIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // The spinner is slot 16, the dividers are slots 7, 10 and 13, and the switches are passed
        // in the order 3, 1, 2.
        super(null, root, (Spinner) bindings[16], (View) bindings[7], (View) bindings[10], (View) bindings[13], (SwitchCompat) bindings[3], (SwitchCompat) bindings[1], (SwitchCompat) bindings[2]);
        this.autoRenewSwitch.setTag(null);
        this.notifySwitch.setTag(null);
        this.sharingDataSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // autoRenewSwitch gets notificationsListener, notifySwitch gets darkModeListener and
        // sharingDataSwitch gets geolocListener, as wired in executeBindings.
        this.notificationsListener = new Listener(this, 0);
        this.darkModeListener = new SwitchChangeListener(this, 16);
        this.geolocListener = new Listener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // These stay false when the model or a flag is null, so that switch is shown unchecked.
        boolean unchecked = false;
        boolean geoLocEnabled = false;
        boolean notificationsEnabled = false;
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SettingViewModel vm = this.vm;
        // Dirty bits: 1, 2 and 4 = observed flags, 16 = full rebind.
        if ((dirtyFlags & 31L) != 0L) {
            // 25 is 1 + 8 + 16. After invalidateAll the flags are 16, and 16 & 25 is nonzero, so
            // all three blocks run on the first pass.
            if ((dirtyFlags & 25L) != 0L) {
                final androidx.databinding.ObservableBoolean notificationsFlag = vm != null ? vm.notificationFlag : null;
                // Registers the flag under local field id 0, so its changes come back to
                // onFieldChange as case 0.
                updateRegistration(0, notificationsFlag);
                if (notificationsFlag != null) {
                    unchecked = notificationsFlag.get();
                }
            }
            // 26 is 2 + 8 + 16, the geolocation bit plus the shared rebind bits.
            if ((dirtyFlags & 26L) != 0L) {
                final androidx.databinding.ObservableBoolean geoLoc = vm != null ? vm.geoLocFlag : null;
                updateRegistration(1, geoLoc);
                if (geoLoc != null) {
                    geoLocEnabled = geoLoc.get();
                }
            }
            // 28 is 4 + 8 + 16, the flex flag's bit plus the shared rebind bits.
            if ((dirtyFlags & 28L) != 0L) {
                final androidx.databinding.ObservableBoolean notificationsFlex = vm != null ? vm.notificationFlexFlag : null;
                updateRegistration(2, notificationsFlex);
                if (notificationsFlex != null) {
                    notificationsEnabled = notificationsFlex.get();
                }
            }
        }
        if ((dirtyFlags & 28L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoRenewSwitch, notificationsEnabled);
        }
        // The listeners are final, so attaching them once on a full rebind is enough.
        if ((dirtyFlags & 16L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoRenewSwitch, null, notificationsListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notifySwitch, null, darkModeListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sharingDataSwitch, null, geolocListener);
        }
        if ((dirtyFlags & 26L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifySwitch, geoLocEnabled);
        }
        if ((dirtyFlags & 25L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sharingDataSwitch, unchecked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is notificationFlag, 1 is
        // geoLocFlag and 2 is notificationFlexFlag. Returning true reports that a rebind is
        // needed.
        switch (localFieldId) {
            case 0: {
                final androidx.databinding.ObservableBoolean localFieldObject = (androidx.databinding.ObservableBoolean) o;
                return this.onChangeNotificationsEnabled(fieldId);
            }
            case 1: {
                final androidx.databinding.ObservableBoolean localFieldObject2 = (androidx.databinding.ObservableBoolean) o;
                return this.onChangeGeolocEnabled(fieldId);
            }
            case 2: {
                final androidx.databinding.ObservableBoolean localFieldObject3 = (androidx.databinding.ObservableBoolean) o;
                // fieldId 0 stands for a change to the whole observable, and it is the only change
                // that marks a bit.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets bit 1, which is part of mask 25, so the next pass re-reads notificationFlag and sets
     * sharingDataSwitch.
     */
    public final boolean onChangeNotificationsEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 2, which is part of mask 26, so the next pass re-reads geoLocFlag and sets
     * notifySwitch.
     */
    public final boolean onChangeGeolocEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here.
        return false;
    }
}
