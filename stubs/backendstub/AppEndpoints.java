// Stand-in for the app's backend server: the startup endpoints of app/startup3/AppApi (the app
// settings, opening and loading the app, the user's current flow, the languages and their texts).
package backendstub;

import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Booking;
import backendstub.BackendData.Language;
import backendstub.BackendData.Ride;
import backendstub.BackendData.TaxiRide;
import backendstub.BackendData.User;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "user/app/settings", AppEndpoints::settings);
        server.route("POST", "user/open/app", AppEndpoints::openApp);
        server.route("POST", "user/load/app", AppEndpoints::loadApp);
        server.route("GET", "user/current/flow", AppEndpoints::currentFlow);
        server.route("GET", "user/language", AppEndpoints::languages);
        server.route("POST", "user/localization", AppEndpoints::localization);
    }

    /** The seeded settings, with update_required set when app_version is below the minimum. */
    private static Object settings(BackendCall call) {
        String version = call.required("app_version");
        Map<String, Object> out = new LinkedHashMap<>(call.data.settings);
        out.put("update_required", compareVersions(version, call.data.minAppVersion) < 0);
        return out;
    }

    /**
     * Notes the device's opening of the app; answers whether this app version must be updated
     * first, and where to get the update.
     */
    private static Object openApp(BackendCall call) {
        call.data.openedDevices.add(call.str("device_id"));
        boolean required = compareVersions(call.required("app_version"), call.data.minAppVersion) < 0;
        return map("update_required", required, "update_link", required ? call.data.settings.get("update_link") : null);
    }

    /** Status "1" when the app sent a position on the globe, "0" when it has none (0, 0). */
    private static Object loadApp(BackendCall call) {
        Double longitude = call.dbl("user_longitude");
        Double latitude = call.dbl("user_latitude");
        if (longitude == null || latitude == null) {
            throw new Failure(400, "The position is not valid.");
        }
        boolean located = !(longitude == 0 && latitude == 0) && Math.abs(longitude) <= 180 && Math.abs(latitude) <= 90;
        return map("status", located ? "1" : "0", "message", located ? null : "Your position is not known.");
    }

    /** The flow of the user's running ride, taxi ride or rental, or null when nothing runs. */
    private static Object currentFlow(BackendCall call) {
        User user = call.user();
        String flow = null;
        for (Ride ride : call.data.rides.values()) {
            if (ride.userId == user.id && !ride.ended) {
                flow = "SHARING";
            }
        }
        for (TaxiRide ride : call.data.taxiRides.values()) {
            if (flow == null && ride.userId == user.id && TaxiEndpoints.open(ride)) {
                flow = "TAXI";
            }
        }
        for (Booking booking : call.data.bookings.values()) {
            if (flow == null && booking.userId == user.id && RentEndpoints.status(booking).equals("active")) {
                flow = "RENTAL";
            }
        }
        return map("flow", flow);
    }

    private static Object languages(BackendCall call) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Language language : call.data.languages.values()) {
            out.add(map("code", language.code, "name", language.name));
        }
        return out;
    }

    /**
     * The texts of the language asked for (the default language when there are none for it): all of
     * them, or with date_updated only those changed at or after that time; the default language's
     * answer to another language holds all of its texts, which the app stores in place of the
     * asked language's.
     */
    private static Object localization(BackendCall call) {
        BackendData data = call.data;
        Language language = data.languages.get(call.required("code").toUpperCase(Locale.ROOT));
        String since = language == null ? null : call.str("date_updated");
        if (language == null) {
            language = data.languages.get(data.defaultLanguage);
        }
        if (language == null) {
            throw new Failure(404, "No texts for this language.");
        }
        Map<String, String> texts = new LinkedHashMap<>();
        String latest = null;
        for (Map.Entry<String, String> text : language.texts.entrySet()) {
            String updated = language.updated.get(text.getKey());
            if (since == null || since.isEmpty() || updated.compareTo(since) >= 0) {
                texts.put(text.getKey(), text.getValue());
            }
            latest = latest == null || updated.compareTo(latest) > 0 ? updated : latest;
        }
        return map("code", language.code, "language_name", language.name,
            "date_updated", latest == null ? BackendData.now() : latest, "translations", texts);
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
