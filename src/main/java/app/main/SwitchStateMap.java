/*
 * Lookup table built once at class load. A switch over MainViewModel.SwitchState branches on 1 for
 * FAVORITE_VIEW, 2 for TRANSPORT_TYPE_VIEW and 3 for NEAR_BY_VIEW, while an ordinal not listed
 * here reads 0.
 */
package app.main;

import quebec.artm.chrono.ui.main.MainViewModel;

// Maps MainViewModel.SwitchState ordinals to switch case numbers.
public abstract class SwitchStateMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$main$MainViewModel$SwitchState;

    static {
        int[] map = new int[MainViewModel.SwitchState.values().length];
        // Each assignment is guarded separately, so a constant missing at run time leaves its slot
        // at 0 while the remaining entries are still filled.
        try {
            map[MainViewModel.SwitchState.FAVORITE_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MainViewModel.SwitchState.NEAR_BY_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$quebec$artm$chrono$ui$main$MainViewModel$SwitchState = map;
    }
}
