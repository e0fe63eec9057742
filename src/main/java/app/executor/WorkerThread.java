/*
 * Thread whose run does one of three jobs, chosen by kind. Kind 0 runs the given runnable at a
 * lowered priority. Kind 1 sends the payload map as query parameters of an HTTP GET and ignores
 * the outcome. Any other kind hands the payload string to a new y20. The first constructor always
 * gives kind 0 with the factory as payload, while the second lets the caller pick both.
 */
package app.executor;

import android.net.Uri;

import com.google.android.gms.internal.ads.y20;

import logging.LogHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;

public final class WorkerThread extends Thread {
    public final int kind;
    public final Object payload;

    public WorkerThread(BackgroundThreadFactory factory, Runnable runnable) {
        super(runnable);
        this.kind = 0;
        this.payload = factory;
    }

    public WorkerThread(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Nice value 9 ranks below the default of 0, and setThreadPriority with one
                // argument applies to the calling thread, so it must be set here inside run.
                android.os.Process.setThreadPriority(9);
                super.run();
                break;
            }
            case 1: {
                // sends the map entries as query parameters of a ping request
                final String str;
                Set<String> keySet = ((Map) this.payload).keySet();
                Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                for (String str2 : keySet) {
                    // Each value is cast to String outside the try, so a non-String value ends the
                    // thread with ClassCastException before any request is made.
                    buildUpon.appendQueryParameter(str2, (String) ((Map) payload).get(str2));
                }
                str = buildUpon.build().toString();
                try {
                    int i = LogHolder.value;
                    // Network and runtime failures are caught below, and once openConnection has
                    // returned, the connection is disconnected whether or not reading the response
                    // code succeeds.
                    URLConnection URLconnection = new URL(str).openConnection();
                    try {
                        int responseCode = ((HttpURLConnection) URLconnection).getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            new StringBuilder(String.valueOf(str).length() + 65);
                        }
                    } finally {
                        ((HttpURLConnection) URLconnection).disconnect();
                    }
                } catch (IndexOutOfBoundsException e2) {
                    new StringBuilder(String.valueOf((Object) str).length() + 32 + String.valueOf(e2.getMessage()).length());
                } catch (IOException | RuntimeException e) {
                    new StringBuilder(String.valueOf(str).length() + 27 + String.valueOf(e.getMessage()).length());
                } finally {
                    int i2 = LogHolder.value;
                }
                break;
            }
            default: {
                new y20(null).l(((String) this.payload));
            }
        }
    }
}
