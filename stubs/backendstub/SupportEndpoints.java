// Stand-in for the app's backend server: the support screen of app/help/topic/SupportApi.
package backendstub;

import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Fleet;
import backendstub.BackendData.SupportArea;
import backendstub.BackendData.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The support screen lists what the user's fleet offers: the tutorial of the flow, the chat, a
 * help page, an email address and a phone number, each only when the fleet has it. Items carry
 * their type (tutorial, chat, web, email, call) as the app's polymorphic adapter reads it. A fleet whose support
 * is split into areas lists them, with the one chosen.
 */
final class SupportEndpoints {
    private SupportEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "user/support", SupportEndpoints::support);
        server.route("GET", "user/tutorials", SupportEndpoints::tutorials);
    }

    private static Map<String, Object> item(String type, String title, String tint) {
        return map("title", title, "icon", "http://127.0.0.1/icons/support_" + type + ".png", "iconTint", tint,
            "type", type);
    }

    private static Map<String, Object> step(int number, String title, String text) {
        return map("number", number, "title", title, "text", text);
    }

    /**
     * The main tutorial of a flow (TAXI, RENTAL, else sharing): its default steps, with the riding
     * and parking tutorials of the rider's fleets (none for a taxi, whose cars are no fleet's).
     */
    private static Object tutorials(BackendCall call) {
        User user = call.user();
        String flow = call.required("flow");
        List<Map<String, Object>> steps = new ArrayList<>();
        if (flow.equals("TAXI")) {
            steps.add(step(1, "Where to", "Choose where you are going."));
            steps.add(step(2, "Order", "Pick a car class and order the ride."));
            steps.add(step(3, "Ride", "Meet the driver at the pickup point."));
        } else if (flow.equals("RENTAL")) {
            steps.add(step(1, "Choose", "Choose the place, the dates and a car."));
            steps.add(step(2, "Book", "Book the car and pay the deposit."));
            steps.add(step(3, "Return", "Bring the car back at the end of the booking."));
        } else {
            steps.add(step(1, "Find", "Find a vehicle on the map."));
            steps.add(step(2, "Scan", "Scan its code to start the ride."));
            steps.add(step(3, "Park", "Park inside a zone and end the ride."));
        }
        List<Map<String, Object>> starts = new ArrayList<>();
        List<Map<String, Object>> ends = new ArrayList<>();
        for (int id : flow.equals("TAXI") ? List.<Integer>of() : user.fleetIds) {
            Fleet fleet = call.data.fleets.get(id);
            if (fleet != null) {
                starts.addAll(fleet.startTutorials);
                ends.addAll(fleet.endTutorials);
            }
        }
        return map("start_tutorials", starts, "end_tutorials", ends, "default_steps", steps,
            "preferred_steps", null);
    }

    private static Object support(BackendCall call) {
        call.user();
        Fleet fleet = call.data.fleets.get(call.requiredInt("fleet_id"));
        if (fleet == null) {
            throw new Failure(404, "No such fleet.");
        }
        String flow = call.required("flow");
        String tint = String.valueOf(call.data.settings.get("primary_hex_app_icon_color"));
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(item("tutorial", flow.equals("TAXI") ? "How to order a taxi" : flow.equals("RENTAL")
            ? "How to rent a car" : "How to ride", tint));
        if (fleet.supportChat) {
            items.add(item("chat", "Chat with us", tint));
        }
        if (fleet.supportUrl != null) {
            Map<String, Object> web = item("web", "Help", tint);
            web.put("data", map("url", fleet.supportUrl, "title", fleet.title + " help"));
            items.add(web);
        }
        if (fleet.supportEmail != null) {
            Map<String, Object> email = item("email", "Write to " + fleet.title, tint);
            email.put("data", map("email", fleet.supportEmail));
            items.add(email);
        }
        // The chosen area (the one sent, else the fleet's first) answers the calls with its line.
        Integer sent = call.integer("subaccount_id");
        List<Map<String, Object>> areas = new ArrayList<>();
        SupportArea selected = null;
        for (SupportArea area : fleet.supportAreas) {
            areas.add(map("id", area.id, "name", area.name));
            if (selected == null && (sent == null || area.id == sent)) {
                selected = area;
            }
        }
        String phoneNumber = selected != null && selected.phone != null ? selected.phone : fleet.supportPhone;
        if (phoneNumber != null) {
            Map<String, Object> phone = item("call", "Call " + fleet.title, tint);
            phone.put("data", map("phone", phoneNumber));
            items.add(phone);
        }
        return map("items", items, "subaccounts", areas, "selected_subaccount_id", selected == null ? null : selected.id);
    }
}
