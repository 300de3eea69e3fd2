// Stand-in for the app's backend server: the sharing endpoints of app/scooter/ride/ScooterApi
// (vehicles, reservations, rides, pause, end, rating, issues) and the zones of app/zones/ZonesApi and
// app/rental/RentApi.
package backendstub;

import static backendstub.BackendData.coordinates;
import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Addon;
import backendstub.BackendData.IssueReport;
import backendstub.BackendData.Ride;
import backendstub.BackendData.Scooter;
import backendstub.BackendData.User;
import backendstub.BackendData.Zone;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A reservation holds a scooter for RESERVATION_SECONDS; a ride costs the unlock fee plus minutes. */
final class ScooterEndpoints {
    static final int RESERVATION_SECONDS = 15 * 60;
    /** A reaction test passes at or below this many milliseconds (an early press, sent as -1, fails). */
    static final int REACTION_LIMIT_MILLIS = 1000;
    static final int REACTION_ATTEMPTS = 3;

    private ScooterEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "user/vehicles", ScooterEndpoints::vehicles);
        server.route("GET", "user/scooter/status", ScooterEndpoints::status);
        server.route("POST", "user/scooter/reserve", ScooterEndpoints::reserve);
        server.route("GET", "user/scooter/reserve/active", ScooterEndpoints::reserved);
        server.route("DELETE", "user/vehicle/reservation", ScooterEndpoints::cancelReservation);
        server.route("POST", "user/scooter/ride/start/manual", ScooterEndpoints::startRide);
        server.route("GET", "user/vehicle/ride/active", ScooterEndpoints::activeRides);
        server.route("POST", "user/vehicle/pause", call -> pause(call, true));
        server.route("POST", "user/vehicle/unpause", call -> pause(call, false));
        server.route("POST", "user/scooter/ride/end", ScooterEndpoints::endRide);
        server.route("POST", "user/scooter/ride/rate", ScooterEndpoints::rateRide);
        server.route("POST", "user/vehicle/ring", ScooterEndpoints::ring);
        server.route("POST", "user/test-reaction", ScooterEndpoints::testReaction);
        server.route("POST", "user/vehicle/report/issue", ScooterEndpoints::reportIssue);
        server.route("GET", "user/scooter/parking", ScooterEndpoints::parking);
        server.route("GET", "user/zones", ScooterEndpoints::zones);
        server.route("GET", "user/vehicle/pricing", ScooterEndpoints::pricing);
        server.route("GET", "user/vehicle/tutorial", ScooterEndpoints::tutorial);
        server.route("POST", "user/vehicle/issues", ScooterEndpoints::issues);
    }

    static List<Map<String, Object>> addonsJson(BackendData data, List<Integer> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ids) {
            Addon addon = data.addons.get(id);
            if (addon != null) {
                out.add(map("id", addon.id, "name", addon.title,
                    "description", addon.description + " (" + data.money(addon.price) + ")", "image_url", null));
            }
        }
        return out;
    }

    /**
     * The pricing packages of the scooter's fleet for its type; the one that the viewer's ride on
     * it was started with is the active one.
     */
    static List<Map<String, Object>> pricingPackagesJson(BackendData data, int fleetId, String type, Integer activeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (BackendData.PricingPackage pricingPackage : data.pricingPackages.values()) {
            if (pricingPackage.fleetId != fleetId || (type != null && !pricingPackage.vehicleTypes.contains(type))) {
                continue;
            }
            out.add(map("id", pricingPackage.id, "title", pricingPackage.title, "description", pricingPackage.description,
                "price", data.money(pricingPackage.price), "highlighted", pricingPackage.highlighted,
                "is_active", activeId != null && activeId == pricingPackage.id,
                "is_recommended", pricingPackage.recommended));
        }
        return out;
    }

    private static Ride activeRide(BackendData data, Scooter scooter) {
        return scooter.rideId == null ? null : data.rides.get(scooter.rideId);
    }

    static long rideSeconds(Ride ride) {
        long until = ride.ended ? ride.endedAt : ride.paused ? ride.pausedAt : System.currentTimeMillis();
        return Math.max(0, (until - ride.startedAt - ride.pausedMillis) / 1000);
    }

    /** The unlock fee, each started minute of the given seconds and the ride's addons. */
    private static long rideCost(BackendData data, Scooter scooter, Ride ride, long seconds) {
        long cost = scooter.unlockFee + (seconds + 59) / 60 * scooter.minutePrice;
        for (int addon : ride.addons) {
            cost += data.addons.get(addon).price;
        }
        return cost;
    }

    static Map<String, Object> scooterJson(BackendData data, Scooter scooter, User viewer) {
        Ride ride = activeRide(data, scooter);
        boolean mine = viewer != null && ride != null && ride.userId == viewer.id;
        boolean reserved = viewer != null && scooter.reservedBy != null && scooter.reservedBy == viewer.id;
        Integer leftReservation = reserved
            ? (int) Math.max(0, (viewer.reservedUntil - System.currentTimeMillis()) / 1000) : null;
        return map("id", scooter.id, "name", scooter.name, "battery_level", scooter.battery,
            "price_info", data.money(scooter.unlockFee) + " + " + data.money(scooter.minutePrice) + "/min",
            "coordinates", coordinates(scooter.latitude, scooter.longitude), "nr", scooter.nr,
            "type", scooter.type, "allow_pause", true, "is_paused", mine && ride.paused,
            "addons", scooter.addonIds, "model_id", scooter.modelId, "is_active_ride", mine,
            "ride_seconds", mine ? rideSeconds(ride) : 0L, "left_reservation_seconds", leftReservation,
            "reservation_minutes", RESERVATION_SECONDS / 60, "manual_locker_code", scooter.manualLockerCode,
            "active_addons", mine ? ride.addons : List.of(), "show_ring_action", true, "ring_action_enabled", true,
            "pricing_package_id", mine ? ride.pricingPackageId : null);
    }

    private static Scooter scooter(BackendData data, Integer id) {
        Scooter scooter = id == null ? null : data.scooters.get(id);
        if (scooter == null) {
            throw new Failure(404, "No such vehicle.");
        }
        return scooter;
    }

    /** Drops the user's reservation once its time is over. */
    private static void expireReservation(BackendData data, User user) {
        if (user.reservedScooterId != null && user.reservedUntil <= System.currentTimeMillis()) {
            Scooter scooter = data.scooters.get(user.reservedScooterId);
            if (scooter != null && scooter.reservedBy != null && scooter.reservedBy == user.id) {
                scooter.reservedBy = null;
            }
            user.reservedScooterId = null;
        }
    }

    private static boolean freeFor(BackendData data, Scooter scooter, User user) {
        if (scooter.reservedBy != null && scooter.reservedBy != user.id) {
            User holder = data.users.get(scooter.reservedBy);
            if (holder != null) {
                expireReservation(data, holder);
            }
        }
        return scooter.rideId == null && (scooter.reservedBy == null || scooter.reservedBy == user.id)
            && user.fleetIds.contains(scooter.fleetId);
    }

    private static Object vehicles(BackendCall call) {
        User user = call.user();
        int fleetId = call.requiredInt("fleet_id");
        List<Map<String, Object>> out = new ArrayList<>();
        // The fleet's free vehicles and the user's own rides; the vehicles that are taken (in
        // another's ride or reserved) go by type and position.
        List<Map<String, Object>> hidden = new ArrayList<>();
        for (Scooter scooter : call.data.scooters.values()) {
            if (scooter.fleetId != fleetId) {
                continue;
            }
            Ride ride = activeRide(call.data, scooter);
            if (freeFor(call.data, scooter, user) || ride != null && ride.userId == user.id) {
                out.add(scooterJson(call.data, scooter, user));
            } else {
                hidden.add(map("type", scooter.type, "coordinates", coordinates(scooter.latitude, scooter.longitude)));
            }
        }
        return map("vehicles", out, "hidden_vehicles", hidden, "pricing_packages", pricingPackagesJson(call.data, fleetId, null, null),
            "zone_update_timestamp", call.data.zonesUpdatedAt,
            "selected_payment_method", RentEndpoints.selectedPaymentMethod(call.data, user));
    }

    /** The wallet covers the amount, or a saved card pays it (declined unless payments go through). */
    private static boolean canPay(BackendData data, User user, long amount) {
        return (!user.paymentMethods.isEmpty() && data.paymentsGoThrough) || user.balance + user.bonus >= amount;
    }

    private static boolean inZone(BackendData data, Scooter scooter, String type) {
        for (Zone zone : data.zones.values()) {
            if (zone.fleetId == scooter.fleetId && zone.type.equals(type)) {
                double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
                for (List<Double> corner : zone.polygon) {
                    minLat = Math.min(minLat, corner.get(0));
                    maxLat = Math.max(maxLat, corner.get(0));
                    minLng = Math.min(minLng, corner.get(1));
                    maxLng = Math.max(maxLng, corner.get(1));
                }
                if (scooter.latitude >= minLat && scooter.latitude <= maxLat
                    && scooter.longitude >= minLng && scooter.longitude <= maxLng) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Moves the vehicle to where the user says it is, when the app sent a position. */
    private static void follow(BackendCall call, Scooter scooter) {
        Double lat = call.dbl("user_latitude");
        Double lng = call.dbl("user_longitude");
        if (lat != null && lng != null) {
            scooter.latitude = lat;
            scooter.longitude = lng;
        }
    }

    private static Object status(BackendCall call) {
        if (call.integer("booking_id") != null) {
            return RentEndpoints.status(call);
        }
        User user = call.user();
        BackendData data = call.data;
        // A scanned code (full_qr_scan_code, the vehicle's number) names the vehicle when no id does.
        String qrCode = call.str("full_qr_scan_code");
        Integer scooterId = call.integer("scooter_id");
        if ((scooterId == null || scooterId == 0) && qrCode != null) {
            for (Scooter byCode : data.scooters.values()) {
                if (byCode.nr.equalsIgnoreCase(qrCode)) {
                    scooterId = byCode.id;
                }
            }
            if (scooterId == null || scooterId == 0) {
                throw new Failure(400, "No vehicle has the code " + qrCode + ".");
            }
        }
        Scooter scooter = scooter(data, scooterId);
        if (Integer.valueOf(1).equals(call.integer("ending_ride"))) {
            Ride ride = activeRide(data, scooter);
            if (ride == null || ride.userId != user.id) {
                throw new Failure(400, "This vehicle is not in your ride.");
            }
            follow(call, scooter);
            boolean noParking = inZone(data, scooter, "no_parking");
            return map("message", noParking ? "Parking is not allowed here." : null,
                "scooter", scooterJson(data, scooter, user), "is_available", !noParking,
                "end_ride_photos", List.of(scooter.endRidePhotos), "paid_zone", inZone(data, scooter, "paid_parking"));
        }
        boolean available = freeFor(data, scooter, user);
        boolean pay = canPay(call.data, user, scooter.unlockFee);
        return map("message", available ? null : "This vehicle is not available.",
            "scooter", scooterJson(data, scooter, user), "is_available", available,
            "action_open_wallet", available && !pay, "action_open_payment_method", available && !pay,
            "action_save_card", false, "action_document_verification_required", available && UserEndpoints.documentsRequired(data, user));
    }

    private static Object reserve(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        Scooter scooter = scooter(data, call.integer("scooter_id"));
        expireReservation(data, user);
        if (!freeFor(data, scooter, user)) {
            throw new Failure(400, "This vehicle is not available.");
        }
        // A rider who must send identity documents first is asked for them, as the vehicle's status is.
        if (UserEndpoints.documentsRequired(data, user)) {
            return map("action_document_verification_required", true);
        }
        if (!canPay(call.data, user, scooter.unlockFee)) {
            return map("message", "Add a payment method or top up your balance.", "action_open_wallet", true,
                "action_open_payment_method", true);
        }
        // A reservation of another vehicle takes the held one's place, as the app keeps one
        // reservation (its reserve answer replaces the held one) and offers the hold meanwhile.
        if (user.reservedScooterId != null && user.reservedScooterId != scooter.id) {
            data.scooters.get(user.reservedScooterId).reservedBy = null;
        }
        scooter.reservedBy = user.id;
        user.reservedScooterId = scooter.id;
        user.reservedUntil = System.currentTimeMillis() + RESERVATION_SECONDS * 1000L;
        return map("message", scooter.name + " is reserved for you.", "left_reservation_seconds", RESERVATION_SECONDS);
    }

    private static Object reserved(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        expireReservation(data, user);
        Scooter scooter = user.reservedScooterId == null ? null : data.scooters.get(user.reservedScooterId);
        int fleetId = call.requiredInt("fleet_id");
        if (scooter == null || scooter.fleetId != fleetId) {
            return map("scooter", null, "addons", List.of());
        }
        return map("scooter", scooterJson(data, scooter, user), "addons", addonsJson(data, scooter.addonIds));
    }

    private static Object cancelReservation(BackendCall call) {
        User user = call.user();
        expireReservation(call.data, user);
        if (user.reservedScooterId == null) {
            throw new Failure(400, "You have no reserved vehicle.");
        }
        call.data.scooters.get(user.reservedScooterId).reservedBy = null;
        user.reservedScooterId = null;
        return map("success", 1, "message", "The reservation is cancelled.");
    }

    private static Object startRide(BackendCall call) {
        if (call.integer("booking_id") != null) {
            return RentEndpoints.start(call);
        }
        User user = call.user();
        BackendData data = call.data;
        Scooter scooter = scooter(data, call.integer("scooter_id"));
        if (!freeFor(data, scooter, user)) {
            throw new Failure(400, "This vehicle is not available.");
        }
        if (!canPay(call.data, user, scooter.unlockFee)) {
            throw new Failure(400, "Add a payment method or top up your balance.", "message_title", "Not enough funds",
                "action_open_wallet", true, "action_open_payment_method", true);
        }
        if (PaymentEndpoints.declined(data, user, call.str("payment_method_id"))) {
            throw new Failure(400, "Your card was declined.", "message_title", "Payment declined",
                "action_open_wallet", true, "action_open_payment_method", true);
        }
        if (scooter.questionnaireFormId != null && !scooter.questionnaireFormId.equals(user.questionnaireFormId)) {
            throw new Failure(400, null, "pre_ride_questionnaire_form_id", scooter.questionnaireFormId);
        }
        if (scooter.reactionTestId != null && !passedReactionTest(user, scooter.reactionTestId)) {
            throw new Failure(400, null, "reaction_test_required", reactionTestJson(user, scooter.reactionTestId));
        }
        Ride ride = new Ride();
        ride.id = data.nextId();
        ride.userId = user.id;
        ride.vehicleId = scooter.id;
        ride.startedAt = System.currentTimeMillis();
        ride.paymentMethodId = call.str("payment_method_id");
        for (int addon : call.ints("addons")) {
            if (scooter.addonIds.contains(addon)) {
                ride.addons.add(addon);
            }
        }
        Integer packageId = call.integer("pricing_package_id");
        BackendData.PricingPackage pricingPackage = packageId == null ? null : data.pricingPackages.get(packageId);
        if (pricingPackage != null && pricingPackage.fleetId == scooter.fleetId && pricingPackage.vehicleTypes.contains(scooter.type)) {
            ride.pricingPackageId = pricingPackage.id;
        }
        data.rides.put(ride.id, ride);
        scooter.rideId = ride.id;
        scooter.reservedBy = null;
        if (user.reservedScooterId != null && user.reservedScooterId == scooter.id) {
            user.reservedScooterId = null;
        }
        follow(call, scooter);
        return map("vehicle", scooterJson(data, scooter, user), "addons", addonsJson(data, scooter.addonIds),
            "max_allowed_vehicles_per_user", data.maxVehiclesPerUser);
    }

    private static Object activeRides(BackendCall call) {
        User user = call.user();
        List<Map<String, Object>> out = new ArrayList<>();
        long due = 0;
        for (int id : call.ints("active_vehicle_id")) {
            Scooter scooter = call.data.scooters.get(id);
            Ride ride = scooter == null ? null : activeRide(call.data, scooter);
            if (ride != null && ride.userId == user.id) {
                out.add(scooterJson(call.data, scooter, user));
                due += rideCost(call.data, scooter, ride, rideSeconds(ride));
            }
        }
        // The rides need funds first while the wallet (or a payment method) doesn't cover them.
        boolean unpaid = !canPay(call.data, user, due);
        return map("vehicles", out, "max_allowed_vehicles_per_user", call.data.maxVehiclesPerUser, "insufficient_funds", unpaid,
            "amount", unpaid ? due - user.balance - user.bonus : null, "payment_method_flow", false);
    }

    /**
     * The short tutorial shown before a ride starts (type START: the scooter's prices) or before it
     * ends (type END: the stored ride on the scooter, its time and what it costs so far); a rental
     * car's is the rental's (RentEndpoints).
     */
    private static Object tutorial(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        if (call.integer("vehicle_id") != null && data.rentalCars.containsKey(call.integer("vehicle_id"))) {
            return RentEndpoints.tutorial(call, data.rentalCars.get(call.integer("vehicle_id")));
        }
        Scooter scooter = scooter(data, call.integer("vehicle_id"));
        List<Object> steps = new ArrayList<>();
        if ("END".equals(call.required("tutorial_type"))) {
            Ride ride = myRide(call, user, scooter);
            long seconds = rideSeconds(ride);
            steps.add(step(1, "Park", "Park " + scooter.name + " inside a parking zone, away from paths."));
            steps.add(step(2, "Your ride", "Ride time " + (seconds / 60) + " min, so far "
                + data.money(scooter.unlockFee + (seconds + 59) / 60 * scooter.minutePrice) + "."));
            steps.add(step(3, "End", "Press End ride and wait until the vehicle is locked."));
            return map("title", "Ending the ride", "steps", steps);
        }
        steps.add(step(1, "Check", "Check the brakes and the lights of " + scooter.name + "."));
        steps.add(step(2, "Prices", "Unlock " + data.money(scooter.unlockFee) + ", then "
            + data.money(scooter.minutePrice) + "/min."));
        steps.add(step(3, "Ride", "Ride on the road or bike lanes, one rider at a time."));
        return map("title", "Starting the ride", "steps", steps);
    }

    /** A short tutorial's step: its line as the text (the end's sheet) and as the description (the start screen). */
    static Map<String, Object> step(int number, String title, String text) {
        return map("number", number, "title", title, "text", text, "description", text);
    }

    private static Ride myRide(BackendCall call, User user, Scooter scooter) {
        Ride ride = activeRide(call.data, scooter);
        if (ride == null || ride.userId != user.id) {
            throw new Failure(400, "This vehicle is not in your ride.");
        }
        return ride;
    }

    private static Object pause(BackendCall call, boolean pause) {
        if (call.data.rentalCars.containsKey(call.integer("vehicle_id"))) {
            return RentEndpoints.pause(call, pause);
        }
        User user = call.user();
        Scooter scooter = scooter(call.data, call.integer("vehicle_id"));
        Ride ride = myRide(call, user, scooter);
        if (pause && !ride.paused) {
            ride.paused = true;
            ride.pausedAt = System.currentTimeMillis();
        } else if (!pause && ride.paused) {
            // The ride goes on only while the wallet (or a payment method) covers what it costs so far.
            long due = rideCost(call.data, scooter, ride, rideSeconds(ride));
            if (!canPay(call.data, user, due)) {
                throw new Failure(400, "Top up your balance to continue the ride.", "insufficient_funds", true,
                    "amount", due - user.balance - user.bonus, "payment_method_flow", false);
            }
            ride.paused = false;
            ride.pausedMillis += System.currentTimeMillis() - ride.pausedAt;
        }
        return pause ? null : map("vehicle", scooterJson(call.data, scooter, user));
    }

    private static Object endRide(BackendCall call) {
        if (call.data.rentalCars.containsKey(call.integer("scooter_id"))) {
            return RentEndpoints.end(call);
        }
        User user = call.user();
        BackendData data = call.data;
        Scooter scooter = scooter(data, call.integer("scooter_id"));
        Ride ride = myRide(call, user, scooter);
        follow(call, scooter);
        if (inZone(data, scooter, "no_parking")) {
            throw new Failure(400, "Parking is not allowed here.");
        }
        if (call.files.size() < scooter.endRidePhotos.size()) {
            throw new Failure(400, "Take the photos of the parked vehicle.");
        }
        long seconds = rideSeconds(ride);
        ride.cost = rideCost(data, scooter, ride, seconds);
        // The wallet pays where the ride names no method or the wallet (the vehicles answer's "wallet").
        boolean wallet = PaymentEndpoints.wallet(ride.paymentMethodId);
        if (wallet) {
            long fromBonus = Math.min(user.bonus, ride.cost);
            user.bonus -= fromBonus;
            user.balance -= ride.cost - fromBonus;
        }
        ride.ended = true;
        ride.endedAt = ride.paused ? ride.pausedAt : System.currentTimeMillis();
        ride.photos = call.files.size();
        scooter.rideId = null;
        return map("message", "Ride ended.", "active_ride_id", ride.id, "ride_seconds", seconds,
            "total_paid", data.money(ride.cost), "payment_info", PaymentEndpoints.paymentInfo(user, ride.paymentMethodId));
    }

    private static Object rateRide(BackendCall call) {
        User user = call.user();
        Integer id = call.integer("active_ride_id");
        Ride ride = id == null ? null : call.data.rides.get(id);
        if (ride == null || ride.userId != user.id || !ride.ended) {
            throw new Failure(404, "No such ride.");
        }
        ride.rating = call.integer("rating");
        ride.comment = call.str("comment");
        return map("message", "Thank you for your rating.");
    }

    private static Object ring(BackendCall call) {
        User user = call.user();
        Scooter scooter = scooter(call.data, call.integer("vehicle_id"));
        if (!freeFor(call.data, scooter, user) && activeRide(call.data, scooter) == null) {
            throw new Failure(400, "This vehicle is not available.");
        }
        return map("status", true, "message", scooter.name + " is ringing.");
    }

    /** Whether the user has a time of the reaction test [id] within the limit. */
    private static boolean passedReactionTest(User user, int id) {
        return user.reactionTests.stream().map(t -> t.split(":"))
            .anyMatch(t -> Integer.parseInt(t[0]) == id && passes(Integer.parseInt(t[1])));
    }

    /** Whether a reaction time passes: pressed after the circle turned active, within the limit. */
    private static boolean passes(int time) {
        return time >= 0 && time <= REACTION_LIMIT_MILLIS;
    }

    /** The reaction test [id] as a start refusal asks for it, with the user's last failed time. */
    private static Map<String, Object> reactionTestJson(User user, int id) {
        Integer failed = null;
        for (String test : user.reactionTests) {
            String[] t = test.split(":");
            if (Integer.parseInt(t[0]) == id) {
                failed = Integer.parseInt(t[1]);
            }
        }
        return map("id", id, "failed_time", failed, "button_bg_colors", map("initial", "#2E7D32", "waiting", "#C62828", "active", "#1565C0"),
            "button_text_color", "#FFFFFF", "delay_min_seconds", 1, "delay_max_seconds", 3);
    }

    private static Object testReaction(BackendCall call) {
        User user = call.user();
        int time = call.requiredInt("reaction_time");
        user.reactionTests.add(call.required("id") + ":" + time);
        long failed = user.reactionTests.stream().filter(t -> !passes(Integer.parseInt(t.split(":")[1]))).count();
        if (passes(time)) {
            return map("remaining_attempts", null);
        }
        return map("remaining_attempts", (int) Math.max(0, REACTION_ATTEMPTS - failed));
    }

    private static Object reportIssue(BackendCall call) {
        User user = call.user();
        Integer vehicleId = call.integer("vehicle_id") != null ? call.integer("vehicle_id") : call.integer("scooter_id");
        IssueReport report = new IssueReport();
        report.vehicleId = vehicleId;
        report.issue = call.integer("issue");
        report.comment = call.str("comment");
        report.photos.addAll(call.files.keySet());
        call.data.issueReports.add(report);
        String about = vehicleId == null || call.data.scooters.get(vehicleId) == null
            ? "your ride" : call.data.scooters.get(vehicleId).name;
        return map("message_title", "Thank you, " + (user.name == null ? "rider" : user.name),
            "message", "We received your report about " + about + (call.files.isEmpty() ? "." : " with "
                + call.files.size() + " photo(s)."));
    }

    private static Object parking(BackendCall call) {
        call.user();
        int fleetId = call.requiredInt("fleet_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Zone zone : call.data.zones.values()) {
            if (zone.fleetId == fleetId && zone.type.equals("parking") && !zone.polygon.isEmpty()) {
                // A parking place is shown as a marker at the middle of its zone.
                double lat = 0;
                double lng = 0;
                for (List<Double> corner : zone.polygon) {
                    lat += corner.get(0);
                    lng += corner.get(1);
                }
                out.add(map("id", zone.id, "title", zone.title,
                    "coordinates", coordinates(lat / zone.polygon.size(), lng / zone.polygon.size())));
            }
        }
        return map("parking_places", out);
    }

    /**
     * The fleet's zones by kind: for the rental call (a flow value) the rental locations as its park
     * zones, otherwise the parking zones; no-parking zones in both. Each zone carries its area and
     * the vehicle types of its flow; the set's version is when the zones last changed.
     */
    private static Object zones(BackendCall call) {
        call.user();
        int fleetId = call.requiredInt("fleet_id");
        boolean rental = call.str("flow") != null;
        List<String> vehicleTypes = List.of(rental ? "car" : "scooter");
        List<Map<String, Object>> park = new ArrayList<>();
        List<Map<String, Object>> noPark = new ArrayList<>();
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Zone zone : call.data.zones.values()) {
            if (zone.fleetId != fleetId) {
                continue;
            }
            Map<String, Object> json = map("id", zone.id, "title", zone.title, "area", BackendData.area(zone),
                "color", zone.color, "priority", 0, "vehicle_types", vehicleTypes, "work_hours", List.of(),
                "timezone", "Europe/Vilnius");
            if (zone.type.equals(rental ? "rental_location" : "parking")) {
                // A rental location is named by its badge at its centre and lists its return places.
                if (rental) {
                    List<Double> corner = zone.polygon.get(0);
                    List<Double> opposite = zone.polygon.get(2);
                    json.put("badge", map("text", zone.title, "coordinates", BackendData.coordinates(
                        (corner.get(0) + opposite.get(0)) / 2, (corner.get(1) + opposite.get(1)) / 2)));
                    json.put("return_zone_ids", zone.returnZoneIds);
                }
                park.add(json);
            } else if (zone.type.equals("no_parking")) {
                noPark.add(json);
            } else if (zone.type.equals("paid_parking")) {
                json.put("price", zone.price);
                paid.add(json);
            }
        }
        return map("park_zones", park, "speed_limit_zones", List.of(), "bonus_zones", List.of(),
            "paid_parking_zones", paid, "no_park_zones", noPark, "no_go_zones", List.of(),
            "updated_at", call.data.zonesUpdatedAt);
    }

    /** The prices of a vehicle, or of a free vehicle of the model asked for, for the pricing sheet. */
    private static Object pricing(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        Integer vehicleId = call.integer("vehicle_id");
        Integer modelId = call.integer("model_id");
        Scooter scooter = null;
        if (vehicleId != null) {
            scooter = scooter(data, vehicleId);
        } else if (modelId != null) {
            for (Scooter candidate : data.scooters.values()) {
                if (candidate.modelId == modelId) {
                    scooter = candidate;
                    break;
                }
            }
        }
        if (scooter == null) {
            throw new Failure(404, "No such vehicle.");
        }
        Ride ride = activeRide(data, scooter);
        Integer activePackageId = ride != null && ride.userId == user.id ? ride.pricingPackageId : null;
        boolean subscribed = SubscriptionEndpoints.active(user);
        boolean offered = false;
        for (BackendData.Plan plan : data.plans.values()) {
            offered |= plan.fleetId == scooter.fleetId && plan.vehicleTypes.contains(scooter.type);
        }
        return map("additional_info", List.of("Unlock: " + data.money(subscribed ? 0 : scooter.unlockFee),
                "Riding: " + data.money(scooter.minutePrice) + "/min"),
            "subscription_applied", subscribed, "subscription_available", !subscribed && offered,
            "pricing_packages", pricingPackagesJson(data, scooter.fleetId, scooter.type, activePackageId));
    }

    /** The issues that can be reported for the vehicle asked for (a scooter or a rental car), by its type. */
    private static Object issues(BackendCall call) {
        call.user();
        BackendData.RentalCar car = call.data.rentalCars.get(call.integer("vehicle_id"));
        String type = car != null ? call.data.rentalModels.get(car.modelId).type : scooter(call.data, call.integer("vehicle_id")).type;
        List<Map<String, Object>> issues = call.data.vehicleIssues.get(type);
        return map("issues", issues == null ? List.of() : issues);
    }
}
