/*
 * Supplies the three pages of a ViewPager2 inside a host fragment: favorites at position 0,
 * transport types at 1 and nearby types at 2. Each request creates a new fragment.
 */
package app.main;

import app.transporttypes.TransportTypesFragment;
import nearby.NearByTypesFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import base.BaseFragment;
import adapter.FavoritesFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Must equal the number of positions handled in createFragment.
        return 3;
    }

    public MainPagerAdapter(androidx.fragment.app.Fragment host) {
        super(host);
    }

    @Override
    public final BaseFragment createFragment(int i) {
        if (i == 0) {
            return new FavoritesFragment();
        }
        if (i == 1) {
            return new TransportTypesFragment();
        }
        if (i == 2) {
            return new NearByTypesFragment();
        }
        // Reached for any position other than 0, 1 or 2.
        throw new IllegalArgumentException();
    }
}
