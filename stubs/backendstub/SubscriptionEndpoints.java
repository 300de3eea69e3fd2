// Stand-in for the app's backend server: the subscription endpoints of
// app/subscription2/SubscriptionApi (the plans of a fleet, purchase, cancel, the FAQ).
package backendstub;

import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Plan;
import backendstub.BackendData.User;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A purchase is paid from the wallet, or by the saved card when the wallet is short; the card is
 * declined unless a test let payments through (BackendServer.letPaymentsThrough).
 */
final class SubscriptionEndpoints {
    private SubscriptionEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "user/subscriptions", SubscriptionEndpoints::subscriptions);
        server.route("POST", "user/subscriptions/purchase", SubscriptionEndpoints::purchase);
        server.route("POST", "user/subscriptions/cancel", SubscriptionEndpoints::cancel);
        server.route("GET", "user/subscriptions/faq", SubscriptionEndpoints::faq);
    }

    static boolean active(User user) {
        return user.subscriptionId != null && user.subscriptionUntil > System.currentTimeMillis();
    }

    private static Object subscriptions(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        int fleetId = call.requiredInt("fleet_id");
        ZoneId zone;
        try {
            zone = ZoneId.of(call.required("timezone"));
        } catch (java.time.DateTimeException e) {
            throw new Failure(400, "The timezone is not valid.");
        }
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Plan plan : data.plans.values()) {
            if (plan.fleetId == fleetId) {
                plans.add(map("id", plan.id, "title", plan.title, "description", plan.description,
                    "valid_days", plan.validDays, "price", data.money(plan.amount),
                    "daily_formatted", data.money(plan.amount / plan.validDays) + "/day",
                    "vehicle_types", plan.vehicleTypes, "auto_renewal_info", null, "amount", plan.amount,
                    "daily_usage", List.of()));
                // The rider's active plan lists its next payment (its renewal at the period's end),
                // under the key that the app's subscription card reads.
                if (active(user) && plan.id == user.subscriptionId) {
                    plans.get(plans.size() - 1).put("daily_usage", List.of(map("label", "subscription.next.payment.date",
                        "value", DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochMilli(user.subscriptionUntil).atZone(zone)))));
                }
            }
        }
        // The fleet's sub-accounts, as the support screen answers them: the one sent is the
        // selected one (none where it names none of them); with none sent, the fleet's first.
        Integer sent = call.integer("subaccount_id");
        List<Map<String, Object>> areas = new ArrayList<>();
        Integer selected = null;
        BackendData.Fleet fleet = data.fleets.get(fleetId);
        for (BackendData.SupportArea area : fleet == null ? List.<BackendData.SupportArea>of() : fleet.supportAreas) {
            areas.add(map("id", area.id, "name", area.name));
            if (selected == null && (sent == null || area.id == sent)) {
                selected = area.id;
            }
        }
        return map("is_faq_available", data.subscriptionFaqs.containsKey(fleetId), "active_subscription_flow", active(user),
            "subaccounts", areas, "selected_subaccount_id", selected,
            "reset_date_formatted", active(user) ? DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                .format(Instant.ofEpochMilli(user.subscriptionUntil).atZone(zone)) : null,
            "subscriptions", plans);
    }

    private static Object purchase(BackendCall call) {
        User user = call.user();
        Plan plan = call.data.plans.get(call.requiredInt("subscription_id"));
        if (plan == null) {
            throw new Failure(404, "No such subscription.");
        }
        // A purchase that can't go through answers 400: the app reads that body as the purchase's
        // error (its code picks the screen that fixes it).
        if (active(user)) {
            throw new Failure(400, "You already have an active subscription.", "code", "REFRESH");
        }
        if (user.balance + user.bonus >= plan.amount) {
            long fromBonus = Math.min(user.bonus, plan.amount);
            user.bonus -= fromBonus;
            user.balance -= plan.amount - fromBonus;
        } else if (user.paymentMethods.isEmpty()) {
            throw new Failure(400, "Add a payment method or top up your balance.", "message_title", "Not enough funds",
                "code", "OPEN_PAYMENT_METHOD");
        } else if (!call.data.paymentsGoThrough) {
            throw new Failure(400, "Your card was declined.", "message_title", "Payment declined",
                "code", "OPEN_PAYMENT_METHOD");
        }
        user.subscriptionId = plan.id;
        user.subscriptionUntil = System.currentTimeMillis() + plan.validDays * 24L * 3600 * 1000;
        return map("status", 1, "message", plan.title + " is active.");
    }

    private static Object cancel(BackendCall call) {
        User user = call.user();
        if (!active(user) || user.subscriptionId != call.requiredInt("subscription_id")) {
            throw new Failure(400, "This subscription is not active.");
        }
        user.subscriptionId = null;
        user.subscriptionUntil = 0;
        return null;
    }

    /** The subscriptions FAQ of the fleet asked for; a fleet without one has no questions. */
    private static Object faq(BackendCall call) {
        call.user();
        List<Map<String, Object>> items = call.data.subscriptionFaqs.get(call.requiredInt("fleet_id"));
        return map("items", items == null ? List.of() : items);
    }
}
