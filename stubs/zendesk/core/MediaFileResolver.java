// Stand-in for the Zendesk core SDK (zendesk.core), which the registry does not serve: resolves
// the files that the chat shows.
package zendesk.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Finds chat files in the app's cache folder.
 */
public final class MediaFileResolver {

    private final Context context;

    public MediaFileResolver(Context context) {
        this.context = context;
    }

    public Uri resolve(String fileName) {
        return Uri.fromFile(new File(this.context.getCacheDir(), fileName));
    }
}
