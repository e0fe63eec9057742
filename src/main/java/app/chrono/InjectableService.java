package app.chrono;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import javax.inject.Inject;

public final class InjectableService {
    /**
     * No dependencies and no state, so the injector can build it directly.
     */
    @Inject
    public InjectableService() {}

    /** The device's storage settings, where space is freed for the schedule database. */
    public void openStorageSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }
}
