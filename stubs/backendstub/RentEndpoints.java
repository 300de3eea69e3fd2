// Stand-in for the app's backend server: the rental endpoints of app/rental/RentApi (available
// models, booking, calendar, upcoming bookings, cancel, extend, the current rental).
package backendstub;

import static backendstub.BackendData.coordinates;
import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Booking;
import backendstub.BackendData.PaymentMethod;
import backendstub.BackendData.RentalCar;
import backendstub.BackendData.RentalModel;
import backendstub.BackendData.User;
import backendstub.BackendData.Zone;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A booking holds one car from its pick-up to its return date; its status follows the clock:
 * upcoming before pick-up, active until return, finished after, or cancelled.
 */
final class RentEndpoints {
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private RentEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "user/rental/available/models", RentEndpoints::availableModels);
        server.route("POST", "user/rental/model/details", RentEndpoints::modelDetails);
        server.route("POST", "user/rental/validate/date/range", RentEndpoints::validateDateRange);
        server.route("POST", "user/rental/book/vehicle", RentEndpoints::book);
        server.route("POST", "user/rental/upcoming/bookings", RentEndpoints::upcoming);
        server.route("POST", "user/rental/cancel", RentEndpoints::cancel);
        server.route("POST", "user/rental/extend", RentEndpoints::extend);
        server.route("POST", "user/rental/calendar", RentEndpoints::calendar);
        server.route("GET", "user/rental/current/ride", RentEndpoints::currentRide);
    }

    /** Reads the dates the app sends: "yyyy-MM-dd HH:mm[:ss]", ISO local or with an offset. */
    static LocalDateTime date(String text) {
        if (text == null) {
            throw new Failure(400, "A date is required.");
        }
        String value = text.trim().replace('T', ' ');
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return LocalDateTime.parse(value, DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        try {
            return OffsetDateTime.parse(text.trim()).toLocalDateTime();
        } catch (DateTimeParseException e) {
            throw new Failure(400, "The date " + text + " is not valid.");
        }
    }

    private static LocalDateTime[] range(BackendCall call) {
        LocalDateTime from = date(call.str("pick_up_date"));
        LocalDateTime to = date(call.str("return_date"));
        if (!to.isAfter(from)) {
            throw new Failure(400, "The return date must be after the pick-up date.");
        }
        return new LocalDateTime[] {from, to};
    }

    static String status(Booking booking) {
        if (booking.status.equals("cancelled")) {
            return booking.status;
        }
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(date(booking.pickUpDate))) {
            return "upcoming";
        }
        return now.isBefore(date(booking.returnDate)) ? "active" : "finished";
    }

    private static boolean carFree(BackendData data, int carId, LocalDateTime from, LocalDateTime to, Booking except) {
        for (Booking booking : data.bookings.values()) {
            if (booking != except && booking.carId == carId && !booking.status.equals("cancelled")
                && date(booking.pickUpDate).isBefore(to) && date(booking.returnDate).isAfter(from)) {
                return false;
            }
        }
        return true;
    }

    private static RentalCar freeCar(BackendData data, int fleetId, int modelId, Integer carId,
                                     LocalDateTime from, LocalDateTime to) {
        for (RentalCar car : data.rentalCars.values()) {
            if (car.fleetId == fleetId && car.modelId == modelId && (carId == null || car.id == carId)
                && carFree(data, car.id, from, to, null)) {
                return car;
            }
        }
        return null;
    }

    private static long price(RentalModel model, LocalDateTime from, LocalDateTime to) {
        long hours = Math.max(1, ChronoUnit.HOURS.between(from, to));
        return (hours + 23) / 24 * model.dayPrice;
    }

    private static Map<String, Object> modelJson(BackendData data, RentalModel model, LocalDateTime from, LocalDateTime to) {
        return map("id", model.id, "name", model.name,
            "price", data.money(from == null ? model.dayPrice : price(model, from, to)),
            "pricing", data.money(model.dayPrice) + "/day", "extras", model.extras,
            "image_url", "http://127.0.0.1/models/" + model.id + ".png", "type", model.type,
            "addons_ids", model.addonIds);
    }

    private static String zoneTitle(BackendData data, int id) {
        Zone zone = data.zones.get(id);
        return zone == null ? null : zone.title;
    }

    private static Map<String, Object> bookingJson(BackendData data, Booking booking, User user) {
        RentalModel model = data.rentalModels.get(booking.modelId);
        RentalCar car = data.rentalCars.get(booking.carId);
        String status = status(booking);
        // The app's statuses: booked until the rider starts the rental, then a ride until the return.
        String appStatus = status.equals("active") && booking.started ? "RIDE" : status.equals("finished") ? "ENDED"
            : status.equals("cancelled") ? "CANCELLED" : "BOOKED";
        Map<String, Object> rental = map("id", booking.id, "pick_up_date", booking.pickUpDate,
            "return_date", booking.returnDate, "pick_up_zone_title", zoneTitle(data, booking.pickUpLocation),
            "return_zone_title", zoneTitle(data, booking.returnLocation), "vehicle_id", car.id,
            "vehicle_model", modelJson(data, model, date(booking.pickUpDate), date(booking.returnDate)),
            "status", appStatus, "damage_report_enabled", false,
            "rental_max_extension_date", appStatus.equals("BOOKED") || appStatus.equals("RIDE") ? maxExtension(data, booking).format(OUT) : null);
        return map("rental", rental, "vehicle", carJson(data, car, booking));
    }

    /**
     * The latest return that a booking can be extended to: the pick-up of the car's next booking,
     * else the rental calendar's longest span (rental_max_calendar_days) after its return.
     */
    private static LocalDateTime maxExtension(BackendData data, Booking booking) {
        LocalDateTime latest = date(booking.returnDate).plusDays(((Number) data.settings.get("rental_max_calendar_days")).longValue());
        for (Booking other : data.bookings.values()) {
            if (other != booking && other.carId == booking.carId && !other.status.equals("cancelled")
                && !date(other.pickUpDate).isBefore(date(booking.returnDate)) && date(other.pickUpDate).isBefore(latest)) {
                latest = date(other.pickUpDate);
            }
        }
        return latest;
    }

    private static Map<String, Object> carJson(BackendData data, RentalCar car, Booking booking) {
        return map("id", car.id, "nr", car.nr, "battery_level", car.battery,
            "coordinates", coordinates(car.latitude, car.longitude),
            "addons", data.rentalModels.get(car.modelId).addonIds, "model_id", car.modelId,
            "pick_up_location_id", booking == null ? null : booking.pickUpLocation,
            "return_location_id", booking == null ? null : booking.returnLocation,
            "active_addons", booking == null ? List.of() : booking.addons,
            "is_active_ride", riding(booking), "allow_pause", riding(booking), "is_paused", booking != null && booking.paused,
            "pick_up_date", booking == null ? null : booking.pickUpDate,
            "return_date", booking == null ? null : booking.returnDate);
    }

    private static Object availableModels(BackendCall call) {
        call.user();
        LocalDateTime[] range = range(call);
        int fleetId = call.requiredInt("fleet_id");
        // A search at every location (no pick-up location sent): each model comes with where its
        // cars are picked up, the fleet's first rental location.
        Map<String, Object> location = null;
        if (call.integer("pick_up_location") == null) {
            for (Zone zone : call.data.zones.values()) {
                if (location == null && zone.fleetId == fleetId && zone.type.equals("rental_location")) {
                    location = map("id", zone.id, "title", zone.title);
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (RentalModel model : call.data.rentalModels.values()) {
            if (model.fleetId != fleetId) {
                continue;
            }
            if (freeCar(call.data, fleetId, model.id, null, range[0], range[1]) != null) {
                Map<String, Object> json = modelJson(call.data, model, range[0], range[1]);
                json.put("pick_up_location", location);
                out.add(json);
            } else {
                // Taken for these dates: listed with the closest dates of the same length that one
                // of its cars is free for.
                LocalDateTime closest = null;
                for (RentalCar car : call.data.rentalCars.values()) {
                    if (car.fleetId == fleetId && car.modelId == model.id) {
                        LocalDateTime from = freeFrom(call.data, car.id, range[0], Duration.between(range[0], range[1]));
                        closest = closest == null || from.isBefore(closest) ? from : closest;
                    }
                }
                if (closest != null) {
                    LocalDateTime to = closest.plus(Duration.between(range[0], range[1]));
                    Map<String, Object> json = modelJson(call.data, model, closest, to);
                    json.put("dates", List.of(map("pick_up_date", OUT.format(closest), "return_date", OUT.format(to))));
                    json.put("pick_up_location", location);
                    out.add(json);
                }
            }
        }
        return map("vehicle_models", out, "localized_title", out.size() + " models available");
    }

    /** The first time from [from] on that the car is free for [length]: after the bookings in the way. */
    private static LocalDateTime freeFrom(BackendData data, int carId, LocalDateTime from, Duration length) {
        while (!carFree(data, carId, from, from.plus(length), null)) {
            LocalDateTime start = from;
            from = data.bookings.values().stream()
                .filter(b -> b.carId == carId && !b.status.equals("cancelled") && date(b.pickUpDate).isBefore(start.plus(length)) && date(b.returnDate).isAfter(start))
                .map(b -> date(b.returnDate)).max(LocalDateTime::compareTo).orElse(start);
        }
        return from;
    }

    private static RentalModel model(BackendData data, Integer id) {
        RentalModel model = id == null ? null : data.rentalModels.get(id);
        if (model == null) {
            throw new Failure(404, "No such model.");
        }
        return model;
    }

    static Map<String, Object> selectedPaymentMethod(BackendData data, User user) {
        PaymentMethod method = PaymentEndpoints.defaultMethod(user);
        return method == null ? map("payment_method_id", "wallet", "name", "Balance " + data.money(user.balance + user.bonus))
            : map("payment_method_id", method.id, "name", PaymentEndpoints.methodName(method));
    }

    private static Object modelDetails(BackendCall call) {
        User user = call.user();
        LocalDateTime[] range = range(call);
        Integer modelId = call.integer("model_id");
        Integer carId = call.integer("vehicle_id");
        if (modelId == null && carId != null && call.data.rentalCars.get(carId) != null) {
            modelId = call.data.rentalCars.get(carId).modelId;
        }
        RentalModel model = model(call.data, modelId);
        if (freeCar(call.data, call.requiredInt("fleet_id"), model.id, carId, range[0], range[1]) == null) {
            throw new Failure(400, "No " + model.name + " is free for these dates.");
        }
        return map("vehicle_model", modelJson(call.data, model, range[0], range[1]),
            "addons", ScooterEndpoints.addonsJson(call.data, model.addonIds),
            "selected_payment_method", selectedPaymentMethod(call.data, user),
            "pricing_package_id", call.integer("pricing_package_id"));
    }

    private static Object validateDateRange(BackendCall call) {
        call.user();
        LocalDateTime[] range = range(call);
        Integer carId = call.integer("vehicle_id");
        if (carId != null && !carFree(call.data, carId, range[0], range[1], null)) {
            throw new Failure(400, "The vehicle is booked for these dates.");
        }
        return null;
    }

    private static Object book(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        LocalDateTime[] range = range(call);
        RentalModel model = model(data, call.integer("vehicle_model"));
        RentalCar car = freeCar(data, call.requiredInt("fleet_id"), model.id, call.integer("vehicle_id"), range[0], range[1]);
        if (car == null) {
            throw new Failure(400, "No " + model.name + " is free for these dates.");
        }
        String paymentMethod = call.str("payment_method_id");
        long cost = price(model, range[0], range[1]);
        // A wallet short of the price opens the wallet; a declined card opens the payment methods.
        if (PaymentEndpoints.wallet(paymentMethod) && user.balance + user.bonus < cost) {
            throw new Failure(400, "Top up your balance to book the car.", "action_open_wallet", true);
        }
        if (PaymentEndpoints.declined(data, user, paymentMethod)) {
            throw new Failure(400, "Your card was declined.", "action_open_payment_method", true);
        }
        Booking booking = new Booking();
        booking.id = data.nextId();
        booking.userId = user.id;
        booking.carId = car.id;
        booking.modelId = model.id;
        booking.pickUpDate = range[0].format(OUT);
        booking.returnDate = range[1].format(OUT);
        booking.pickUpLocation = call.requiredInt("pick_up_location");
        booking.returnLocation = call.requiredInt("return_location");
        booking.paymentMethodId = paymentMethod;
        booking.pricingPackageId = call.integer("pricing_package_id");
        for (int addon : call.ints("addons")) {
            if (model.addonIds.contains(addon)) {
                booking.addons.add(addon);
            }
        }
        data.bookings.put(booking.id, booking);
        return bookingJson(data, booking, user);
    }

    private static List<Booking> mine(BackendData data, User user) {
        List<Booking> out = new ArrayList<>();
        for (Booking booking : data.bookings.values()) {
            if (booking.userId == user.id) {
                out.add(booking);
            }
        }
        return out;
    }

    private static Object upcoming(BackendCall call) {
        User user = call.user();
        List<Map<String, Object>> out = new ArrayList<>();
        List<Integer> addonIds = new ArrayList<>();
        for (Booking booking : mine(call.data, user)) {
            if (status(booking).equals("upcoming")) {
                out.add(bookingJson(call.data, booking, user));
                addonIds.addAll(call.data.rentalModels.get(booking.modelId).addonIds);
            }
        }
        return map("bookings", out, "addons", ScooterEndpoints.addonsJson(call.data, addonIds.stream().distinct().toList()),
            "multiple_booking_max_count_reached", false);
    }

    private static Booking booking(BackendCall call, User user) {
        Integer id = call.integer("booking_id");
        Booking booking = id == null ? null : call.data.bookings.get(id);
        if (booking == null || booking.userId != user.id) {
            throw new Failure(404, "No such booking.");
        }
        return booking;
    }

    private static Object cancel(BackendCall call) {
        Booking booking = booking(call, call.user());
        if (!status(booking).equals("upcoming")) {
            throw new Failure(400, "Only an upcoming booking can be cancelled.");
        }
        booking.status = "cancelled";
        return map();
    }

    private static boolean riding(Booking booking) {
        return booking != null && booking.started && status(booking).equals("active");
    }

    private static Map<String, Object> vehicleJson(RentalCar car) {
        return map("id", car.id, "name", car.nr, "nr", car.nr, "model_id", car.modelId,
            "coordinates", coordinates(car.latitude, car.longitude));
    }

    /**
     * The booked car's status: it can start from the pick-up date until it has started, and end
     * (ending_ride 1) while it is ridden.
     */
    static Object status(BackendCall call) {
        Booking booking = booking(call, call.user());
        boolean ending = Integer.valueOf(1).equals(call.integer("ending_ride"));
        boolean available = ending ? riding(booking) : status(booking).equals("active") && !booking.started;
        return map("message", available ? null : ending ? "The rental is not under way." : "The rental can't start now.",
            "is_available", available, "scooter", vehicleJson(call.data.rentalCars.get(booking.carId)));
    }

    /**
     * The short tutorial of a rental car: before the rental starts (type START: the car to look
     * over), or before it ends (type END: the return place and date of the rider's rental under
     * way on it).
     */
    static Object tutorial(BackendCall call, RentalCar car) {
        String name = call.data.rentalModels.get(car.modelId).name + " " + car.nr;
        List<Object> steps = new ArrayList<>();
        if ("END".equals(call.required("tutorial_type"))) {
            for (Booking booking : mine(call.data, call.user())) {
                if (booking.carId == car.id && riding(booking)) {
                    steps.add(ScooterEndpoints.step(1, "Return", "Bring " + name + " back to "
                        + zoneTitle(call.data, booking.returnLocation) + " by " + booking.returnDate.replace('T', ' ') + "."));
                    steps.add(ScooterEndpoints.step(2, "End", "Lock the car, then press End ride."));
                    return map("title", "Returning the car", "steps", steps);
                }
            }
            throw new Failure(400, "No rental of yours is under way on this vehicle.");
        }
        steps.add(ScooterEndpoints.step(1, "Check", "Look " + name + " over and report any damage before you drive."));
        steps.add(ScooterEndpoints.step(2, "Start", "Press Start ride to unlock the car."));
        return map("title", "Starting the rental", "steps", steps);
    }

    /** Starts the booked rental (the start-ride screen with the booking's id). */
    static Object start(BackendCall call) {
        Booking booking = booking(call, call.user());
        if (!status(booking).equals("active") || booking.started) {
            throw new Failure(400, "The rental can't start now.");
        }
        booking.started = true;
        return map("vehicle", vehicleJson(call.data.rentalCars.get(booking.carId)));
    }

    /** Returns the car of the rider's rental under way (the end-ride screen): the rental ends now. */
    static Object end(BackendCall call) {
        for (Booking booking : mine(call.data, call.user())) {
            if (booking.carId == call.requiredInt("scooter_id") && riding(booking)) {
                booking.returnDate = LocalDateTime.now().format(OUT);
                booking.paused = false;
                return map("active_ride_id", booking.id, "message", "The rental has ended.");
            }
        }
        throw new Failure(400, "No rental of yours is under way on this vehicle.");
    }

    /**
     * Pauses or resumes the car of the rider's rental under way (the vehicles' pause endpoints). A
     * rental paid from the wallet resumes only while the wallet covers its price, as its booking did.
     */
    static Object pause(BackendCall call, boolean pause) {
        User user = call.user();
        for (Booking booking : mine(call.data, user)) {
            if (booking.carId == call.requiredInt("vehicle_id") && riding(booking)) {
                long due = price(model(call.data, booking.modelId), date(booking.pickUpDate), date(booking.returnDate));
                boolean wallet = PaymentEndpoints.wallet(booking.paymentMethodId);
                if (!pause && booking.paused && wallet && user.balance + user.bonus < due) {
                    throw new Failure(400, "Top up your balance to continue the rental.", "insufficient_funds", true,
                        "amount", due - user.balance - user.bonus, "payment_method_flow", false);
                }
                booking.paused = pause;
                return pause ? null : map();
            }
        }
        throw new Failure(400, "No rental of yours is under way on this vehicle.");
    }

    private static Object extend(BackendCall call) {
        Booking booking = booking(call, call.user());
        LocalDateTime to = date(call.str("return_date"));
        if (!to.isAfter(date(booking.returnDate))) {
            throw new Failure(400, "The new return date must be after the current one.");
        }
        if (!carFree(call.data, booking.carId, date(booking.pickUpDate), to, booking)) {
            throw new Failure(400, "The vehicle is booked by then.");
        }
        booking.returnDate = to.format(OUT);
        return map("message", "The booking now ends " + booking.returnDate + ".");
    }

    /** Days of the range on which the vehicle is booked all day, or for part of the day. */
    private static Object calendar(BackendCall call) {
        call.user();
        LocalDateTime[] range = range(call);
        int carId = call.requiredInt("vehicle_id");
        List<String> full = new ArrayList<>();
        List<String> partial = new ArrayList<>();
        if (!Boolean.FALSE.equals(call.bool("include_booked_dates"))) {
            for (LocalDate day = range[0].toLocalDate(); !day.isAfter(range[1].toLocalDate()); day = day.plusDays(1)) {
                LocalDateTime start = day.atStartOfDay();
                LocalDateTime end = start.plusDays(1);
                long booked = 0;
                for (Booking booking : call.data.bookings.values()) {
                    if (booking.carId == carId && !booking.status.equals("cancelled")) {
                        LocalDateTime from = date(booking.pickUpDate).isAfter(start) ? date(booking.pickUpDate) : start;
                        LocalDateTime to = date(booking.returnDate).isBefore(end) ? date(booking.returnDate) : end;
                        booked += Math.max(0, ChronoUnit.MINUTES.between(from, to));
                    }
                }
                if (booked >= 24 * 60) {
                    full.add(day.toString());
                } else if (booked > 0) {
                    partial.add(day.toString());
                }
            }
        }
        Map<String, Object> out = map("fully_booked_dates", full, "partially_booked_dates", partial);
        if (carId == -1) {
            out.put("available_time_ranges", extensionRanges(call, range));
        }
        return out;
    }

    /**
     * A booking's extension asks for its calendar with no car (vehicle_id -1) and its own dates: the
     * rider's booking that picks up at the asked pick-up gets the window it can be extended in
     * (pick-ups at its pick-up time, returns from its current return time on) while its car is free
     * from its return to the end of the asked return day; none while another booking is in the way.
     */
    private static List<Map<String, Object>> extensionRanges(BackendCall call, LocalDateTime[] range) {
        DateTimeFormatter time = DateTimeFormatter.ofPattern("HH:mm");
        for (Booking booking : mine(call.data, call.user())) {
            String status = status(booking);
            if ((status.equals("upcoming") || status.equals("active")) && date(booking.pickUpDate).equals(range[0])
                && carFree(call.data, booking.carId, date(booking.returnDate), range[1].toLocalDate().plusDays(1).atStartOfDay(), booking)) {
                String pickUp = date(booking.pickUpDate).format(time);
                return List.of(map("pickup_from", pickUp, "pickup_to", pickUp, "return_to", date(booking.returnDate).format(time)));
            }
        }
        return List.of();
    }

    private static Object currentRide(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        int fleetId = call.requiredInt("fleet_id");
        Booking current = null;
        if (call.integer("booking_id") != null) {
            current = booking(call, user);
        } else {
            for (Booking booking : mine(data, user)) {
                if (status(booking).equals("active") && data.rentalCars.get(booking.carId).fleetId == fleetId) {
                    current = booking;
                }
            }
        }
        Map<String, Object> out = current == null ? map() : bookingJson(data, current, user);
        if (current != null) {
            out.put("addons", ScooterEndpoints.addonsJson(data, data.rentalModels.get(current.modelId).addonIds));
        }
        // The rider's payment method comes with every answer, a rental or none: the app takes it
        // as the method that the next booking is paid with.
        out.put("selected_payment_method", selectedPaymentMethod(data, user));
        out.put("multiple_bookings_enabled", data.fleets.get(fleetId) != null && data.fleets.get(fleetId).multipleBookings);
        // The zones' version, as the zones answer's updated_at: the app loads them again when it differs from the stored one.
        out.put("zone_update_timestamp", data.zonesUpdatedAt);
        if (Boolean.TRUE.equals(call.bool("include_vehicles"))) {
            List<Map<String, Object>> cars = new ArrayList<>();
            List<Map<String, Object>> models = new ArrayList<>();
            LocalDateTime now = LocalDateTime.now();
            for (RentalCar car : data.rentalCars.values()) {
                if (car.fleetId == fleetId && carFree(data, car.id, now, now.plusHours(1), null)) {
                    cars.add(carJson(data, car, null));
                }
            }
            for (RentalModel model : data.rentalModels.values()) {
                if (model.fleetId == fleetId) {
                    models.add(modelJson(data, model, null, null));
                }
            }
            out.put("vehicles", cars);
            out.put("vehicle_models", models);
        }
        return out;
    }
}
