// Stand-in for the app's backend server: the loyalty endpoints of loyaltyapi/LoyaltyApi (the
// programme's levels with the user's progress, joining a level).
package backendstub;

import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.LoyaltyLevel;
import backendstub.BackendData.Ride;
import backendstub.BackendData.User;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A joined level counts the user's ended rides since the join; once they reach the level's rides
 * within its days, the level is finished and its bonus is paid once.
 */
final class LoyaltyEndpoints {
    private static final long DAY = 24L * 3600 * 1000;

    private LoyaltyEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "user/loyalty", call -> programme(call.data, call.user()));
        server.route("POST", "user/loyalty/join", LoyaltyEndpoints::join);
    }

    private static Object join(BackendCall call) {
        User user = call.user();
        LoyaltyLevel level = call.data.loyaltyLevels.get(call.requiredInt("level_id"));
        if (level == null) {
            throw new Failure(404, "No such loyalty level.");
        }
        LoyaltyLevel active = user.loyaltyLevelId == null ? null : call.data.loyaltyLevels.get(user.loyaltyLevelId);
        if (active != null && !finished(call.data, user, active)
                && System.currentTimeMillis() < user.loyaltyJoinedAt + active.days * DAY) {
            throw new Failure(422, "You can't join a level while another one is ongoing.");
        }
        user.loyaltyLevelId = level.id;
        user.loyaltyJoinId = call.data.nextId();
        user.loyaltyJoinedAt = System.currentTimeMillis();
        return programme(call.data, user);
    }

    private static int ridesSinceJoin(BackendData data, User user) {
        int count = 0;
        for (Ride ride : data.rides.values()) {
            if (ride.userId == user.id && ride.ended && ride.startedAt >= user.loyaltyJoinedAt) {
                count++;
            }
        }
        return count;
    }

    private static boolean finished(BackendData data, User user, LoyaltyLevel level) {
        return ridesSinceJoin(data, user) >= level.rides;
    }

    static Map<String, Object> programme(BackendData data, User user) {
        LoyaltyLevel active = user.loyaltyLevelId == null ? null : data.loyaltyLevels.get(user.loyaltyLevelId);
        Map<String, Object> activeLevel = null;
        if (active != null) {
            int rides = Math.min(ridesSinceJoin(data, user), active.rides);
            boolean done = rides >= active.rides;
            if (done && user.loyaltyRewarded.add(user.loyaltyJoinId)) {
                user.bonus += active.reward;
            }
            long until = user.loyaltyJoinedAt + active.days * DAY;
            activeLevel = map("id", active.id, "level_id", active.id, "join_id", user.loyaltyJoinId,
                "valid_till", DateTimeFormatter.ISO_LOCAL_DATE.format(Instant.ofEpochMilli(until).atZone(ZoneOffset.UTC)),
                "progress", (float) rides / active.rides, "usage", rides + "/" + active.rides,
                "current_label", rides + " rides", "target_label", active.rides + " rides",
                "finish_info", done ? "Level finished" : null,
                "finished_message", done ? data.money(active.reward) + " was added to your bonus." : null);
        }
        // While the joined level is neither finished nor over, the other levels can't be joined.
        boolean activeDone = activeLevel != null && activeLevel.get("finish_info") != null;
        boolean ongoing = active != null && !activeDone
            && System.currentTimeMillis() < user.loyaltyJoinedAt + active.days * DAY;
        List<Map<String, Object>> levels = new ArrayList<>();
        for (LoyaltyLevel level : data.loyaltyLevels.values()) {
            boolean joined = active != null && active.id == level.id;
            levels.add(map("id", level.id, "title", level.title, "description", level.description,
                "goal", level.rides + " rides", "duration", level.days + " days", "reward", data.money(level.reward),
                "disabled", ongoing && !joined, "finished", joined && activeDone));
        }
        return map("levels", levels, "active_level", activeLevel, "description", data.loyaltyDescription);
    }
}
