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

/**
 * Binds three observed flags from SettingViewModel to three switches and attaches a change
 * listener to each switch.
 */
public final class SettingsBinding extends BindingBase {

    public static final SparseIntArray viewsWithIds;
    public final Listener notificationsListener;
    public final SwitchChangeListener darkModeListener;
    public final Listener geolocListener;

    /**
     * All bits start set, but k() in the constructor replaces this value with the full-rebind bit
     * 16.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.settings_notifications, 4);
        viewsWithIds.put(R.ViewIds.settings_geoloc_title, 5);
        viewsWithIds.put(R.ViewIds.settings_geoloc_description, 6);
        viewsWithIds.put(R.ViewIds.divider1, 7);
        viewsWithIds.put(R.ViewIds.settings_gtfs_title, 8);
        viewsWithIds.put(R.ViewIds.settings_gtfs_description, 9);
        viewsWithIds.put(R.ViewIds.divider2, 10);
        viewsWithIds.put(R.ViewIds.settings_flex_title, 11);
        viewsWithIds.put(R.ViewIds.settings_flex_description, 12);
        viewsWithIds.put(R.ViewIds.divider3, 13);
        viewsWithIds.put(R.ViewIds.settings_dark_mode_title, 14);
        viewsWithIds.put(R.ViewIds.settings_dark_mode_description, 15);
        viewsWithIds.put(R.ViewIds.dark_mode_spinner, 16);
    }

    public SettingsBinding(View root) {
        // There are 17 slots: 0 to 3 are the root layout and the three switches, and 4 to 16 are
        // the views listed in viewsWithIds.
        Object[] bindings = u4.h0_2.n(root, 17, null, viewsWithIds);
        Spinner darkModeSpinner = (Spinner) bindings[16];
        View divider1 = (View) bindings[7];
        View divider2 = (View) bindings[10];
        View divider3 = (View) bindings[13];
        SwitchCompat autoRenewToggle = (SwitchCompat) bindings[3];
        SwitchCompat notifyToggle = (SwitchCompat) bindings[1];
        SwitchCompat sharingToggle = (SwitchCompat) bindings[2];
        TextView darkModeDescription = (TextView) bindings[15];
        TextView darkModeTitle = (TextView) bindings[14];
        TextView flexDescription = (TextView) bindings[12];
        TextView flexTitle = (TextView) bindings[11];
        TextView geolocDescription = (TextView) bindings[6];
        TextView geolocTitle = (TextView) bindings[5];
        TextView gtfsDescription = (TextView) bindings[9];
        TextView gtfsTitle = (TextView) bindings[8];
        TextView notificationsHeader = (TextView) bindings[4];
        super(null, root, darkModeSpinner, divider1, divider2, divider3, autoRenewToggle, notifyToggle, sharingToggle);
        this.autoRenewSwitch.setTag(null);
        this.notifySwitch.setTag(null);
        this.sharingSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        this.notificationsListener = new Listener(this, 0);
        this.darkModeListener = new SwitchChangeListener(this, 16);
        this.geolocListener = new Listener(this, 1);
        k();
    }

    @Override
    public final void f() {
        boolean unchecked = false;
        boolean geoLocEnabled = false;
        boolean notificationsEnabled = false;
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SettingViewModel vm = this.viewModel;
        // Dirty bits: 1, 2 and 4 = observed flags, 16 = full rebind.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                final u4.k_2 notificationsFlag = vm != null ? vm.notificationFlag : null;
                // This index must match the localFieldId case in o() that sets this flag's bit: 0
                // sets 1, 1 sets 2 and 2 sets 4.
                x(0, notificationsFlag);
                // A null view model or flag leaves the value false, so the switch is set
                // unchecked.
                if (notificationsFlag != null) {
                    unchecked = notificationsFlag.b;
                }
            }
            if ((dirtyFlags & 26L) != 0L) {
                final u4.k_2 geoLoc = vm != null ? vm.geoLocationFlag : null;
                x(1, geoLoc);
                if (geoLoc != null) {
                    geoLocEnabled = geoLoc.b;
                }
            }
            if ((dirtyFlags & 28L) != 0L) {
                final u4.k_2 notificationsFlex = vm != null ? vm.notificationFlexFlag : null;
                x(2, notificationsFlex);
                if (notificationsFlex != null) {
                    notificationsEnabled = notificationsFlex.b;
                }
            }
        }
        // Each switch updates only when its own mask fires. autoRenewSwitch follows
        // notificationFlexFlag, notifySwitch follows geoLocationFlag and sharingSwitch follows
        // notificationFlag.
        if ((dirtyFlags & 28L) != 0L) {
            v4.d_2.a(this.autoRenewSwitch, notificationsEnabled);
        }
        // Listeners are attached only on a full rebind, because the listener objects are created
        // once in the constructor.
        if ((dirtyFlags & 16L) != 0L) {
            v4.d_2.b(this.autoRenewSwitch, notificationsListener);
            v4.d_2.b(this.notifySwitch, darkModeListener);
            v4.d_2.b(this.sharingSwitch, geolocListener);
        }
        if ((dirtyFlags & 26L) != 0L) {
            v4.d_2.a(this.notifySwitch, geoLocEnabled);
        }
        if ((dirtyFlags & 25L) != 0L) {
            v4.d_2.a(this.sharingSwitch, unchecked);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.r();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object o) {
        // Only fieldId 0 marks a flag dirty. Any other field id, or an unknown localFieldId,
        // returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0: {
                final u4.k_2 localFieldObject = (u4.k_2) o;
                return this.onChangeNotificationsEnabled(fieldId);
            }
            case 1: {
                final u4.k_2 localFieldObject2 = (u4.k_2) o;
                return this.onChangeGeolocEnabled(fieldId);
            }
            case 2: {
                final u4.k_2 localFieldObject3 = (u4.k_2) o;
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
     * Sets bit 1, which f() maps to notificationFlag and sharingSwitch.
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
     * Sets bit 2, which f() maps to geoLocationFlag and notifySwitch.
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
}
