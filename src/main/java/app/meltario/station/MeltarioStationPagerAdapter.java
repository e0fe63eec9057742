/*
 * Supplies a two-page pager: position 0 builds a MeltarioStationBookingFragment, and position 1
 * builds a MeltarioStationBookingsFragment.
 */
package app.meltario.station;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import holder.BaseFragmentAdapter;

import base.BaseFragment;

import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment;
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment;

public final class MeltarioStationPagerAdapter extends BaseFragmentAdapter {

    public MeltarioStationPagerAdapter(@NonNull Fragment host) {
        super(host);
    }

    @NonNull
    @Override
    public BaseFragment createFragment(int position) {
        // Each call returns a new fragment. Any other position throws IllegalArgumentException, so
        // getItemCount must stay equal to the number of cases here.
        switch (position) {
            case 0:
                return new MeltarioStationBookingFragment();
            case 1:
                return new MeltarioStationBookingsFragment();
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
