package app.chrono;

import app.nfc.ChromeServiceConnection;
import nfc.CalypsoCard;

import javax.inject.Inject;

public final class ChromeLauncher {
    public final String chromePackageName;
    public final ChromeServiceConnection connection;
    public CalypsoCard tabSession;

    @Inject
    public ChromeLauncher() {
        connection = new ChromeServiceConnection();
        // Fixed Chrome package name; tabSession starts null and is assigned later.
        chromePackageName = "com.android.chrome";
    }
}
