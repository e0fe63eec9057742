/*
 * Callback binder interface whose descriptor has each dollar sign replaced by a dot.
 */
package customtabs.ipc;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
