// Stand-in for the app's backend server: the startup endpoint of app/startup3/AppApi that it
// serves (the app settings).
package backendstub;

import java.util.LinkedHashMap;
import java.util.Map;

final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "user/app/settings", AppEndpoints::settings);
    }

    /** The seeded settings, with update_required set when app_version is below the minimum. */
    private static Object settings(BackendCall call) {
        String version = call.required("app_version");
        Map<String, Object> out = new LinkedHashMap<>(call.data.settings);
        out.put("update_required", compareVersions(version, call.data.minAppVersion) < 0);
        return out;
    }

    /** Compares dotted versions number by number; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("[^0-9]+");
        String[] right = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : 0;
            long r = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : 0;
            if (l != r) {
                return Long.compare(l, r);
            }
        }
        return 0;
    }
}
