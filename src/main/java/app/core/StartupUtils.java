/*
 * Three independent static helpers. parseThreeDsError copies the fields of a 3DS error JSON object
 * into a g_2 and resolves errorComponent by searching f_2.d. migrateWorkDatabase moves the
 * WorkManager database file and its suffixed companion files from the app's database directory to
 * the directory given by a_2.a, renaming each file and logging a success, a failure or an
 * overwrite. mapIndexToCode translates a small index into a code through a fixed table.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import H4.r_2;
import I4.a_2;
import I4.o_2;
import Zg.i_2;
import ah.D_2;
import ah.E_2;
import ah.EmptyMap;
import uf.SdkTransactionId;
import vf.f_2;
import vf.g_2;

public abstract class StartupUtils {
    public static g_2 parseThreeDsError(JSONObject errorObject) {
        // optString returns an empty string, not null, for an absent key, so missing fields arrive
        // as empty strings.
        String serverTransactionId = errorObject.optString("threeDSServerTransID");
        String acsTransactionId = errorObject.optString("acsTransID");
        String dsTransactionId = errorObject.optString("dsTransID");
        String errorCode = errorObject.optString("errorCode");
        String errorComponent = errorObject.optString("errorComponent");
        // Linear search for the first f_2 in f_2.d whose a field equals errorComponent; if none
        // matches, element ends as null and the g_2 gets a null component.
        Iterator it = f_2.d.iterator();
        Object element;
        while (true) {
            if (!it.hasNext()) {
                element = null;
                break;
            }
            element = it.next();
            if (((f_2) element).a.equals(errorComponent)) {
                break;
            }
        }
        f_2 errorComponentObject = (f_2) element;
        String errorDescription = errorObject.optString("errorDescription");
        String errorDetail = errorObject.optString("errorDetail");
        String errorMessageType = errorObject.optString("errorMessageType");
        String messageVersion = errorObject.optString("messageVersion");
        String optNullableString = errorObject.optString("sdkTransID");
        SdkTransactionId sdkTransactionId = null;
        if (optNullableString != null) {
            sdkTransactionId = new SdkTransactionId(optNullableString);
        }
        return new g_2(serverTransactionId, acsTransactionId, dsTransactionId, errorCode, errorComponentObject, errorDescription, errorDetail, errorMessageType, messageVersion, sdkTransactionId);
    }

    public static final void migrateWorkDatabase(Context context) {
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        // Returns without doing anything below API 23 or when the database is absent from the
        // default location, for example on a fresh install or after an earlier migration moved it.
        if (Build.VERSION.SDK_INT < 23 || !databasePath.exists()) {
            return;
        }
        r_2.d().a(o_2.a, "Migrating WorkDatabase to the no-backup directory");
        Map migrationPaths;
        if (Build.VERSION.SDK_INT >= 23) {
            File sourceFile = context.getDatabasePath("androidx.work.workdb");
            File targetFile;
            if (Build.VERSION.SDK_INT < 23) {
                targetFile = context.getDatabasePath("androidx.work.workdb");
            } else {
                targetFile = new File(a_2.a.a(context), "androidx.work.workdb");
            }
            // Each suffix in o_2.b yields a source-to-target pair with the suffix appended to both
            // paths, so companion files move beside the main database.
            String[] suffixes = o_2.b;
            // The initial capacity comes from E_2.c for the suffix count, but is never below 16.
            int capacity = E_2.c(suffixes.length);
            Map pairs = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (String suffix : suffixes) {
                pairs.put(new File(sourceFile.getPath() + suffix), new File(targetFile.getPath() + suffix));
            }
            // D_2.l combines the suffix pairs with an i_2 built from the two main database files;
            // the resulting map drives the loop below.
            migrationPaths = D_2.l(pairs, new i_2(sourceFile, targetFile));
        } else {
            migrationPaths = EmptyMap.a;
        }
        for (Map.Entry entry : (Set<Map.Entry>) migrationPaths.entrySet()) {
            File source = (File) entry.getKey();
            File destination = (File) entry.getValue();
            if (!source.exists()) {
                continue;
            }
            if (destination.exists()) {
                r_2.d().g(o_2.a, "Over-writing contents of " + destination);
            }
            // A failed rename is only logged; the loop goes on with the next file, and the method
            // does not throw for it.
            boolean renameTo = source.renameTo(destination);
            String tag = o_2.a;
            if (renameTo) {
                StringBuilder sb = new StringBuilder();
                sb.append("Migrated ");
                sb.append(source);
                sb.append("to ");
                sb.append(destination);
                r_2.d().a(tag, sb.toString());
            } else {
                String message = "Renaming " + source + " to " + destination + " failed";
                r_2.d().a(tag, message);
            }
        }
    }

    /**
     * Maps 0 to 1, 1 to 2, 2 to 3, 3 to 4 and 4 to 5; any other index, such as -1 or 5, yields 0.
     */
    public static int mapIndexToCode(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return 0;
                        } else {
                            return 5;
                        }
                    } else {
                        return 4;
                    }
                } else {
                    return 3;
                }
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }
}
