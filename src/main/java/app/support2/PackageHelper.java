/*
 * Wraps a Context for package manager lookups and for checking whether the current Binder caller
 * is an instant app.
 */
package app.support2;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageHelper {
    public final Context context;

    /**
     * Keeps the service's application context rather than the service itself, after checking that
     * both are non-null.
     */
    public PackageHelper(Service service) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
    }

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Takes flags before the package name, the reverse of PackageManager's order, and lets
     * NameNotFoundException propagate.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A call from this process is answered by whether this app is instant. For another caller, on
     * Android O and later, the calling uid is mapped to a package name. The result is false before
     * O or when the uid has no name.
     */
    public boolean isInstantCaller() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(context);
        }
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
