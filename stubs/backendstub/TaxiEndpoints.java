// Stand-in for the app's backend server: the taxi endpoints of rider/taxi/api/TaxiApi (places,
// classes and quotes, requesting, following, cancelling and rating a ride, scheduled rides).
package backendstub;

import static backendstub.BackendData.coordinates;
import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Place;
import backendstub.BackendData.Quote;
import backendstub.BackendData.TaxiCar;
import backendstub.BackendData.TaxiClass;
import backendstub.BackendData.TaxiRide;
import backendstub.BackendData.User;
import backendstub.BackendData.Zone;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A quote (from the classes call) ties a class to the route's places; a ride requested with the
 * quote's token gets the nearest free car, unless it is scheduled. The driver's side moves a ride
 * on through {@link BackendServer#taxiDriverUpdate}.
 */
final class TaxiEndpoints {
    static final int NEXT_REQUEST_SECONDS = 5;

    private TaxiEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "user/taxi/suggestions", TaxiEndpoints::suggestions);
        server.route("GET", "user/taxi/place", TaxiEndpoints::reverseGeocode);
        server.route("GET", "user/taxi/zones", TaxiEndpoints::zones);
        server.route("POST", "user/taxi/vehicles", TaxiEndpoints::vehicles);
        server.route("POST", "user/taxi/status", TaxiEndpoints::status);
        server.route("POST", "user/taxi/classes", TaxiEndpoints::classes);
        server.route("POST", "user/taxi/request", TaxiEndpoints::request);
        server.route("GET", "user/taxi/ride", TaxiEndpoints::ride);
        server.route("DELETE", "user/taxi/ride", TaxiEndpoints::cancel);
        server.route("GET", "user/taxi/scheduled/rides", TaxiEndpoints::scheduled);
        server.route("DELETE", "user/taxi/scheduled/rides", TaxiEndpoints::cancelScheduled);
        server.route("POST", "user/taxi/driver/info", TaxiEndpoints::driverInfo);
        server.route("POST", "user/taxi/ride/rate", TaxiEndpoints::rate);
    }

    /** Distance in kilometres between two points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean open(TaxiRide ride) {
        return !ride.status.equals("finished") && !ride.status.equals("cancelled");
    }

    private static boolean busy(BackendData data, TaxiCar car) {
        for (TaxiRide ride : data.taxiRides.values()) {
            if (ride.carId != null && ride.carId == car.id && open(ride)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> suggestion(Place place) {
        return map("title", place.title, "subtitle", place.subtitle, "longitude", place.longitude,
            "latitude", place.latitude, "token", place.token);
    }

    private static Object suggestions(BackendCall call) {
        call.user();
        String phrase = call.str("search") == null ? "" : call.str("search").toLowerCase(Locale.ROOT);
        Double lat = call.dbl("user_latitude");
        Double lng = call.dbl("user_longitude");
        List<Place> found = new ArrayList<>();
        for (Place place : call.data.places.values()) {
            // Search is a plain case-insensitive substring match of the phrase against each stored
            // place's title and subtitle, not a geocoding search, so an empty phrase matches every
            // stored place.
            if ((place.title + " " + place.subtitle).toLowerCase(Locale.ROOT).contains(phrase)) {
                found.add(place);
            }
        }
        // Nearest first when the app knows where the user is; in the stored order otherwise.
        if (lat != null && lng != null) {
            found.sort(Comparator.comparingDouble(p -> km(lat, lng, p.latitude, p.longitude)));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Place place : found) {
            out.add(suggestion(place));
        }
        return map("suggestions", out);
    }

    /** The nearest known place within 200 m, or a new place at the point. */
    private static Object reverseGeocode(BackendCall call) {
        call.user();
        double lat = call.dbl("latitude");
        double lng = call.dbl("longitude");
        Place nearest = null;
        // Only the places stored here are searched, and a point with none within 0.2 km becomes a
        // new stored place titled by its coordinates, where a reverse geocoding service would look
        // up a street address.
        for (Place place : call.data.places.values()) {
            if (km(lat, lng, place.latitude, place.longitude) <= 0.2
                && (nearest == null || km(lat, lng, place.latitude, place.longitude)
                    < km(lat, lng, nearest.latitude, nearest.longitude))) {
                nearest = place;
            }
        }
        if (nearest == null) {
            nearest = new Place();
            nearest.token = "place_" + call.data.nextId();
            nearest.title = String.format(Locale.ROOT, "%.5f, %.5f", lat, lng);
            nearest.subtitle = "Dropped pin";
            nearest.latitude = lat;
            nearest.longitude = lng;
            call.data.places.put(nearest.token, nearest);
        }
        return map("title", nearest.title, "token", nearest.token);
    }

    private static Object zones(BackendCall call) {
        call.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Zone zone : call.data.zones.values()) {
            if (zone.type.equals("operating")) {
                out.add(map("id", zone.id, "area", BackendData.area(zone), "color", zone.color, "badge", null));
            }
        }
        return map("zones", out);
    }

    private static Object vehicles(BackendCall call) {
        call.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (TaxiCar car : call.data.taxiCars.values()) {
            if (!busy(call.data, car)) {
                out.add(map("id", car.id, "coordinates", coordinates(car.latitude, car.longitude),
                    "map_icon_url", "http://127.0.0.1/icons/taxi.png", "map_icon_rotation", car.rotation));
            }
        }
        return map("vehicles", out, "next_request_seconds", NEXT_REQUEST_SECONDS);
    }

    private static TaxiRide current(BackendData data, User user) {
        TaxiRide current = null;
        for (TaxiRide ride : data.taxiRides.values()) {
            if (ride.userId == user.id && open(ride) && ride.scheduledDate == null) {
                current = ride;
            }
        }
        return current;
    }

    private static Object status(BackendCall call) {
        User user = call.user();
        boolean free = false;
        for (TaxiCar car : call.data.taxiCars.values()) {
            free |= !busy(call.data, car);
        }
        return map("is_available", free, "is_active_ride", current(call.data, user) != null);
    }

    @SuppressWarnings("unchecked")
    private static Object classes(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        List<Place> route = new ArrayList<>();
        Object tokens = call.body.get("waypoints");
        if (tokens instanceof List) {
            for (Object token : (List<Object>) tokens) {
                Place place = data.places.get(String.valueOf(token));
                if (place == null) {
                    throw new Failure(400, "Unknown place " + token + ".");
                }
                route.add(place);
            }
        }
        if (route.size() < 2) {
            throw new Failure(400, "A ride needs a pick-up and a destination.");
        }
        double distance = 0;
        for (int i = 1; i < route.size(); i++) {
            distance += km(route.get(i - 1).latitude, route.get(i - 1).longitude, route.get(i).latitude, route.get(i).longitude);
        }
        List<Map<String, Object>> classes = new ArrayList<>();
        for (TaxiClass taxiClass : data.taxiClasses.values()) {
            Quote quote = new Quote();
            quote.classId = taxiClass.id;
            quote.waypoints = route;
            String token = "quote_" + data.newToken();
            data.quotes.put(token, quote);
            classes.add(map("id", taxiClass.id, "title", taxiClass.title, "token", token,
                "price", data.money(Math.round(Math.ceil(distance) * taxiClass.kmPrice)), "enabled", true));
        }
        List<List<Double>> waypoints = new ArrayList<>();
        for (Place place : route) {
            waypoints.add(List.of(place.latitude, place.longitude));
        }
        return map("classes", classes, "waypoints", waypoints,
            "scheduled_data", Boolean.TRUE.equals(call.body.get("scheduled_data_required")) ? scheduledData() : null,
            "selected_payment_method", RentEndpoints.selectedPaymentMethod(data, user),
            "next_request_seconds", NEXT_REQUEST_SECONDS);
    }

    /** The days (today and the six after it) and the quarter hours a ride can be booked for. */
    private static Map<String, Object> scheduledData() {
        List<Map<String, Object>> dates = new ArrayList<>();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (int i = 0; i < 7; i++) {
            java.time.LocalDate day = today.plusDays(i);
            dates.add(map("title", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH)
                + " " + day.getDayOfMonth() + " " + day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH),
                "value", day.toString()));
        }
        List<Map<String, Object>> times = new ArrayList<>();
        for (int minutes = 0; minutes < 24 * 60; minutes += 15) {
            String time = String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
            times.add(map("title", time, "value", time));
        }
        return map("scheduled_dates", dates, "scheduled_times", times,
            "scheduled_ride_variable_price_message", "The price may change with the traffic at the time of the ride.");
    }

    private static Object request(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        Quote quote = data.quotes.get(call.required("token"));
        if (quote == null) {
            throw new Failure(400, "The price has expired; choose the class again.");
        }
        if (current(data, user) != null && call.str("scheduled_date") == null) {
            throw new Failure(400, "You already have a ride.");
        }
        if (PaymentEndpoints.declined(data, user, call.str("payment_method_id"))) {
            throw new Failure(400, "Your card was declined.", "message_title", "Payment declined", "action", "OPEN_PAYMENT_METHOD");
        }
        TaxiRide ride = new TaxiRide();
        ride.id = data.nextId();
        ride.userId = user.id;
        ride.waypoints = quote.waypoints;
        ride.classId = quote.classId;
        ride.scheduledDate = call.str("scheduled_date");
        ride.scheduledTime = call.str("scheduled_time");
        ride.paymentMethodId = call.str("payment_method_id");
        ride.comment = call.str("comment");
        ride.requestedAt = System.currentTimeMillis();
        // A ride on the wallet is refused while the wallet doesn't cover its quoted fare: the app opens the wallet.
        long due = fare(data, ride);
        if (PaymentEndpoints.wallet(ride.paymentMethodId) && user.balance + user.bonus < due) {
            throw new Failure(400, "Top up your balance to request the ride.", "message_title", "Not enough funds",
                "action", "OPEN_WALLET", "amount", due - user.balance - user.bonus);
        }
        if (ride.scheduledDate == null) {
            Place start = ride.waypoints.get(0);
            TaxiCar nearest = null;
            for (TaxiCar car : data.taxiCars.values()) {
                if (!busy(data, car) && (nearest == null || km(start.latitude, start.longitude, car.latitude, car.longitude)
                    < km(start.latitude, start.longitude, nearest.latitude, nearest.longitude))) {
                    nearest = car;
                }
            }
            if (nearest == null) {
                throw new Failure(400, "No taxi is free right now.");
            }
            ride.carId = nearest.id;
            ride.status = "driver_assigned";
        } else {
            ride.status = "scheduled";
        }
        data.taxiRides.put(ride.id, ride);
        return map("ride_id", ride.id, "scheduled_ride", ride.scheduledDate != null);
    }

    private static Map<String, Object> rideJson(BackendData data, TaxiRide ride, boolean route) {
        List<Map<String, Object>> places = new ArrayList<>();
        List<List<Double>> line = new ArrayList<>();
        for (Place place : ride.waypoints) {
            places.add(map("title", place.title, "coordinates", coordinates(place.latitude, place.longitude)));
            line.add(List.of(place.latitude, place.longitude));
        }
        TaxiCar car = ride.carId == null ? null : data.taxiCars.get(ride.carId);
        return map("id", ride.id, "status", ride.status,
            "driver", car == null ? null : map("name", car.driverName, "phone", car.driverPhone, "car_name", car.carName,
                "car_number", car.carPlate, "car_color", car.carColor, "coordinates", coordinates(car.latitude, car.longitude)),
            "waypoints", places, "route_waypoints", route ? line : null,
            "total_paid", ride.status.equals("finished") ? data.money(fare(data, ride)) : null,
            "payment_info", PaymentEndpoints.paymentInfo(data.users.get(ride.userId), ride.paymentMethodId),
            "elapsed_seconds_since_requested", (int) ((System.currentTimeMillis() - ride.requestedAt) / 1000));
    }

    /** Moves a ride on as its driver would; a finished ride is paid from the wallet where it names no card. */
    static void driverUpdate(BackendData data, int rideId, String status) {
        TaxiRide ride = data.taxiRides.get(rideId);
        if (ride == null) {
            throw new IllegalArgumentException("No taxi ride " + rideId);
        }
        ride.status = status;
        // The wallet pays where the ride names no method or the wallet (the classes answer's "wallet").
        if (status.equals("finished") && PaymentEndpoints.wallet(ride.paymentMethodId)) {
            data.users.get(ride.userId).balance -= fare(data, ride);
        }
    }

    static long fare(BackendData data, TaxiRide ride) {
        double distance = 0;
        for (int i = 1; i < ride.waypoints.size(); i++) {
            Place a = ride.waypoints.get(i - 1);
            Place b = ride.waypoints.get(i);
            distance += km(a.latitude, a.longitude, b.latitude, b.longitude);
        }
        long kmPrice = data.taxiClasses.get(ride.classId).kmPrice;
        return Math.round(Math.ceil(distance) * kmPrice);
    }

    private static TaxiRide mine(BackendCall call, User user, Integer id) {
        TaxiRide ride = id == null ? current(call.data, user) : call.data.taxiRides.get(id);
        if (ride == null || ride.userId != user.id) {
            throw new Failure(404, "No such ride.");
        }
        return ride;
    }

    private static Object ride(BackendCall call) {
        User user = call.user();
        Integer id = call.integer("ride_id");
        TaxiRide ride = id == null ? current(call.data, user) : mine(call, user, id);
        return map("ride", ride == null ? null : rideJson(call.data, ride, Boolean.TRUE.equals(call.bool("route_waypoints_required"))),
            "next_request_seconds", NEXT_REQUEST_SECONDS);
    }

    private static Object cancel(BackendCall call) {
        TaxiRide ride = mine(call, call.user(), call.requiredInt("ride_id"));
        if (!open(ride) || ride.status.equals("driving")) {
            throw new Failure(400, "This ride can no longer be cancelled.");
        }
        ride.status = "cancelled";
        return null;
    }

    private static Object scheduled(BackendCall call) {
        User user = call.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (TaxiRide ride : call.data.taxiRides.values()) {
            if (ride.userId == user.id && ride.status.equals("scheduled")) {
                out.add(map("id", ride.id, "pickup_address", ride.waypoints.get(0).title,
                    "dropoff_address", ride.waypoints.get(ride.waypoints.size() - 1).title,
                    "scheduled_at", ride.scheduledDate + " " + (ride.scheduledTime == null ? "" : ride.scheduledTime),
                    "comment", ride.comment));
            }
        }
        // The home's scheduled rides button shows the server's line about them: how many, and the first one's time.
        return map("scheduled_rides", out, "scheduled_ride_info", out.isEmpty() ? null
            : (out.size() == 1 ? "1 scheduled ride" : out.size() + " scheduled rides") + ", " + out.get(0).get("scheduled_at"));
    }

    private static Object cancelScheduled(BackendCall call) {
        TaxiRide ride = mine(call, call.user(), call.requiredInt("ride_id"));
        if (!ride.status.equals("scheduled")) {
            throw new Failure(400, "This ride is not scheduled.");
        }
        ride.status = "cancelled";
        return map("message", "The scheduled ride is cancelled.");
    }

    private static Object driverInfo(BackendCall call) {
        TaxiRide ride = mine(call, call.user(), call.requiredInt("ride_id"));
        TaxiCar car = ride.carId == null ? null : call.data.taxiCars.get(ride.carId);
        if (car == null) {
            throw new Failure(400, "No driver is assigned yet.");
        }
        return map("info_items", List.of(map("title", "Driver", "text", car.driverName),
            map("title", "Car", "text", car.carName + ", " + car.carPlate)));
    }

    private static Object rate(BackendCall call) {
        TaxiRide ride = mine(call, call.user(), call.requiredInt("ride_id"));
        if (!ride.status.equals("finished")) {
            throw new Failure(400, "Only a finished ride can be rated.");
        }
        ride.rating = call.integer("rating");
        ride.ratingComment = call.str("comment");
        return map("message", "Thank you for your rating.");
    }
}
