package app.repository;

import usage.UsageStatus;

public abstract class StatusSwitchMap {
    // Maps UsageStatus ordinals to the case labels of a switch over that enum.
    public static final int[] $SwitchMap$usage$UsageStatus;

    static {
        // Constants left unset stay 0, which matches no case. A missing constant throws
        // NoSuchFieldError, which is caught so initialization still completes.
        int[] map = new int[UsageStatus.values().length];
        try {
            map[UsageStatus.BLOCKED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[UsageStatus.IN_USE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$usage$UsageStatus = map;
    }
}
