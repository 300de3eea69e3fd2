/*
 * Acts as a Custom Tabs service connection whose two callbacks have empty bodies, so the
 * CustomTabsClient handed over on connect is dropped and a disconnect changes nothing.
 */
package app.customtabs;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

// Connection callbacks are deliberately ignored.
public final class TabsConnectionListener extends CustomTabsServiceConnection {
    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
