/*
 * Abstract Service base whose only member is a static flags constant fixed at 0.
 */
package app.ui2;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
