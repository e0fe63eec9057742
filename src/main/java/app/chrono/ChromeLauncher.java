package app.chrono;

import app.nfc.ChromeServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import javax.inject.Inject;

public final class ChromeLauncher {
    public final String chromePackageName;
    public final ChromeServiceConnection connection;
    public CustomTabsSession session;

    @Inject
    public ChromeLauncher() {
        connection = new ChromeServiceConnection();
        // Fixed Chrome package name; session starts null and is assigned later.
        chromePackageName = "com.android.chrome";
    }
}
