// Stand-in for the app's backend server: the loyalty programme of sdk/SdkApi.
package backendstub;

import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Ride;
import backendstub.BackendData.User;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loyalty programme: a few levels, each reached by a number of finished rides within its
 * duration. A rider joins one level at a time; the rides finished since joining count towards
 * it, and a level whose goal is reached is finished (its reward message is sent once with it).
 */
final class LoyaltyEndpoints {
    private LoyaltyEndpoints() {
    }

    private static final class Level {
        final int id;
        final String title;
        final int rides;
        final int days;
        final String reward;

        Level(int id, String title, int rides, int days, String reward) {
            this.id = id;
            this.title = title;
            this.rides = rides;
            this.days = days;
            this.reward = reward;
        }
    }

    private static final class Joined {
        int joinId;
        Level level;
        long since;
        boolean finished;
    }

    private static final List<Level> LEVELS = List.of(
        new Level(1, "Bronze", 3, 30, "10% off your next ride"),
        new Level(2, "Silver", 10, 30, "A free unlock every day for a week"),
        new Level(3, "Gold", 25, 60, "20% off all rides for a month"));

    /** Each user's current level; kept beside the server's data, for as long as the user is. */
    private static final Map<User, Joined> JOINED = new WeakHashMap<>();
    private static int nextJoinId = 1;

    static void register(BackendServer server) {
        server.route("GET", "user/loyalty", LoyaltyEndpoints::loyalty);
        server.route("POST", "user/loyalty/join", LoyaltyEndpoints::join);
    }

    private static Object loyalty(BackendCall call) {
        return state(call.data, call.user());
    }

    private static Object join(BackendCall call) {
        User user = call.user();
        int levelId = call.requiredInt("level_id");
        Level level = null;
        for (Level candidate : LEVELS) {
            if (candidate.id == levelId) {
                level = candidate;
            }
        }
        if (level == null) {
            throw new Failure(404, "No such loyalty level.");
        }
        synchronized (JOINED) {
            Joined current = JOINED.get(user);
            if (current != null && !current.finished && current.level.id == levelId) {
                throw new Failure(400, "You have already joined this level.");
            }
            Joined joined = new Joined();
            joined.joinId = nextJoinId++;
            joined.level = level;
            joined.since = System.currentTimeMillis();
            JOINED.put(user, joined);
        }
        return state(call.data, user);
    }

    private static int ridesSince(BackendData data, User user, long since) {
        int count = 0;
        for (Ride ride : data.rides.values()) {
            if (ride.userId == user.id && ride.ended && ride.startedAt >= since) {
                count++;
            }
        }
        return count;
    }

    private static Map<String, Object> state(BackendData data, User user) {
        Joined joined;
        synchronized (JOINED) {
            joined = JOINED.get(user);
        }
        Map<String, Object> active = null;
        if (joined != null) {
            int done = Math.min(ridesSince(data, user, joined.since), joined.level.rides);
            joined.finished = done >= joined.level.rides;
            long validTill = joined.since + joined.level.days * 24L * 60 * 60 * 1000;
            String till = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(validTill));
            // The active level is named by its level's id (the app scrolls its list to it); its end
            // date comes once it is finished (until then the app draws its progress).
            active = map("id", joined.level.id, "level_id", joined.level.id, "join_id", joined.joinId,
                "valid_till", joined.finished ? till : null, "progress", (float) done / joined.level.rides,
                "usage", done + "/" + joined.level.rides + " rides",
                "current_label", done + " rides", "target_label", joined.level.rides + " rides",
                "finish_info", joined.finished ? "Level " + joined.level.title + " finished" : null,
                "finished_message", joined.finished ? "You reached " + joined.level.title + ": "
                    + joined.level.reward + "." : null);
        }
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Level level : LEVELS) {
            boolean current = joined != null && joined.level.id == level.id;
            levels.add(map("id", level.id, "title", level.title,
                "description", "Finish " + level.rides + " rides within " + level.days + " days.",
                "goal", level.rides + " rides", "duration", level.days + " days", "reward", level.reward,
                "disabled", joined != null && !joined.finished && !current,
                "finished", current && joined.finished));
        }
        return map("levels", levels, "active_level", active,
            "description", "Ride more, unlock rewards: join a level and finish its rides in time.");
    }
}
