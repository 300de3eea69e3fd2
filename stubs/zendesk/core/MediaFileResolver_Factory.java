// Stand-in for the Zendesk core SDK (zendesk.core): the factory of MediaFileResolver.
package zendesk.core;

import android.content.Context;

public final class MediaFileResolver_Factory {

    private MediaFileResolver_Factory() {
    }

    public static MediaFileResolver newInstance(Context context) {
        return new MediaFileResolver(context);
    }
}
