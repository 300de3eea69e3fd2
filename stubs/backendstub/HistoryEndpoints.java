// Stand-in for the app's backend server: the ride history of ride/history/data/RideHistoryApi.
package backendstub;

import static backendstub.BackendData.coordinates;
import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Booking;
import backendstub.BackendData.Place;
import backendstub.BackendData.Ride;
import backendstub.BackendData.Scooter;
import backendstub.BackendData.TaxiRide;
import backendstub.BackendData.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The history of one flow, newest first, in pages of PAGE_SIZE from page 1: the user's ended
 * sharing rides (SHARING), finished taxi rides (TAXI) or past rentals (RENTAL).
 */
final class HistoryEndpoints {
    static final int PAGE_SIZE = 10;

    private HistoryEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "user/history", HistoryEndpoints::page);
        server.route("GET", "user/history/item", HistoryEndpoints::item);
        server.route("GET", "user/invoices/*", HistoryEndpoints::invoice);
    }

    /** An item's invoice_id: the link of its invoice, relative to the API's base URL. */
    private static String invoiceLink(int id) {
        return "user/invoices/INV-" + id;
    }

    /** The PDF invoice of one of the user's history items: its number, date, what it was and its cost. */
    private static Object invoice(BackendCall call) {
        User user = call.user();
        String number = call.segment(2);
        for (String flow : new String[] {"SHARING", "TAXI", "RENTAL"}) {
            for (Map<String, Object> item : items(call.data, user, flow)) {
                if (number.equals("INV-" + item.get("id"))) {
                    List<String> lines = new ArrayList<>();
                    lines.add("Invoice " + number);
                    lines.add(String.valueOf(item.get("start_info")));
                    lines.add(item.get("vehicle_info") + ", " + item.get("info_text"));
                    lines.add("Total: " + (item.get("info_value") == null ? "-" : item.get("info_value")));
                    return pdf(lines);
                }
            }
        }
        throw new Failure(404, "No such invoice.");
    }

    /** A one-page PDF that shows the lines in Helvetica, from the top down. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 72 760 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
            .append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static String time(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneOffset.UTC).toLocalDateTime()
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** The user's past items of the flow, newest first. */
    private static List<Map<String, Object>> items(BackendData data, User user, String flow) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (flow.equals("SHARING")) {
            for (Ride ride : data.rides.values()) {
                if (ride.userId == user.id && ride.ended) {
                    Scooter scooter = data.scooters.get(ride.vehicleId);
                    long seconds = ScooterEndpoints.rideSeconds(ride);
                    out.add(0, map("id", ride.id, "invoice_id", invoiceLink(ride.id), "start_info", time(ride.startedAt),
                        "info_text", (seconds + 59) / 60 + " min", "info_value", data.money(ride.cost),
                        "info_detail", ride.rating == null ? null : "Rated " + ride.rating, "driver_info", null,
                        "vehicle_info", scooter == null ? null : scooter.name,
                        "route", scooter == null ? List.of() : List.of(coordinates(scooter.latitude, scooter.longitude))));
                }
            }
        } else if (flow.equals("TAXI")) {
            for (TaxiRide ride : data.taxiRides.values()) {
                if (ride.userId == user.id && ride.status.equals("finished")) {
                    List<Map<String, Object>> route = new ArrayList<>();
                    for (Place place : ride.waypoints) {
                        route.add(coordinates(place.latitude, place.longitude));
                    }
                    BackendData.TaxiCar car = ride.carId == null ? null : data.taxiCars.get(ride.carId);
                    out.add(0, map("id", ride.id, "invoice_id", invoiceLink(ride.id), "start_info", time(ride.requestedAt),
                        "info_text", ride.waypoints.get(0).title + " \u2013 " + ride.waypoints.get(ride.waypoints.size() - 1).title,
                        "info_value", data.money(TaxiEndpoints.fare(data, ride)),
                        "info_detail", data.taxiClasses.get(ride.classId).title,
                        "driver_info", car == null ? null : car.driverName,
                        "vehicle_info", car == null ? null : car.carPlate, "route", route));
                }
            }
        } else if (flow.equals("RENTAL")) {
            for (Booking booking : data.bookings.values()) {
                if (booking.userId == user.id && RentEndpoints.status(booking).equals("finished")) {
                    BackendData.RentalCar car = data.rentalCars.get(booking.carId);
                    out.add(0, map("id", booking.id, "invoice_id", invoiceLink(booking.id), "start_info", booking.pickUpDate,
                        "info_text", booking.pickUpDate + " \u2013 " + booking.returnDate,
                        "info_value", null, "info_detail", data.rentalModels.get(booking.modelId).name,
                        "driver_info", null, "vehicle_info", car.nr,
                        "route", List.of(coordinates(car.latitude, car.longitude))));
                }
            }
        } else {
            throw new Failure(400, "The flow " + flow + " is not valid.");
        }
        return out;
    }

    private static Object page(BackendCall call) {
        User user = call.user();
        int page = call.requiredInt("page");
        if (page < 1) {
            throw new Failure(400, "The page must be 1 or more.");
        }
        List<Map<String, Object>> all = items(call.data, user, call.required("flow"));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return map("items", new ArrayList<>(all.subList(from, to)), "meta", map("has_more", to < all.size()));
    }

    private static Object item(BackendCall call) {
        User user = call.user();
        int id = call.requiredInt("history_id");
        for (Map<String, Object> item : items(call.data, user, call.required("flow"))) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        throw new Failure(404, "No such ride.");
    }
}
