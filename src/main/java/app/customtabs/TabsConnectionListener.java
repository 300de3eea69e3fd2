package app.customtabs;

import android.content.ComponentName;

import tabs.TabsClient;
import tabs.TabsServiceConnection;

// Connection callbacks are deliberately ignored.
public final class TabsConnectionListener extends TabsServiceConnection {
    /**
     * Both callbacks are empty, so connecting or disconnecting never changes state here.
     */
    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, TabsClient client) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
