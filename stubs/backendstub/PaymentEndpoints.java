// Stand-in for the app's backend server: the payment endpoints of payment2/PaymentApi (payment
// methods, charges and intents, top-up options, corporate accounts) and app/payments/PaymentApi.
package backendstub;

import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.CorporateAccount;
import backendstub.BackendData.Payment;
import backendstub.BackendData.PaymentMethod;
import backendstub.BackendData.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Payment methods are the ids that the app's card flow gives the server: a charge with a
 * payment_method_id saves that method for the user. A payment intent or payment request stays
 * unpaid until the app confirms it. Card and provider payments are declined unless a test let them
 * through (BackendServer.letPaymentsThrough).
 */
final class PaymentEndpoints {
    private PaymentEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "user/payment/methods", PaymentEndpoints::paymentMethods);
        server.route("POST", "user/payment/methods/default", PaymentEndpoints::setDefault);
        server.route("POST", "user/payment/methods/detach", PaymentEndpoints::detach);
        server.route("POST", "user/stripe/charge", PaymentEndpoints::charge);
        server.route("GET", "user/topup/options", PaymentEndpoints::topUpOptions);
        server.route("POST", "user/corporate/accounts", PaymentEndpoints::corporateAccounts);
        server.route("POST", "user/corporate/account", PaymentEndpoints::createCorporateAccount);
        server.route("POST", "user/corporate/account/save", PaymentEndpoints::saveCorporateAccount);
        server.route("POST", "user/corporate/account/delete", PaymentEndpoints::deleteCorporateAccount);
        server.route("POST", "user/*/request/payment", PaymentEndpoints::requestPayment);
        server.route("GET", "user/*/payment/*", PaymentEndpoints::paymentPage);
        server.route("GET", "user/*/payment/*/pay", PaymentEndpoints::pay);
    }

    static PaymentMethod defaultMethod(User user) {
        for (PaymentMethod method : user.paymentMethods) {
            if (method.isDefault) {
                return method;
            }
        }
        return null;
    }

    /** Whether a ride or booking with this method is paid from the wallet: it names none, or the wallet ("wallet"). */
    static boolean wallet(String paymentMethodId) {
        return paymentMethodId == null || paymentMethodId.equals("wallet");
    }

    /**
     * Whether a ride or booking paid with this method is declined: a saved card of the user's while
     * payments don't go through (the wallet, none or the company account are not declined).
     */
    static boolean declined(BackendData data, User user, String paymentMethodId) {
        for (PaymentMethod method : user.paymentMethods) {
            if (method.id.equals(paymentMethodId)) {
                return !data.paymentsGoThrough;
            }
        }
        return false;
    }

    /** The name a saved method shows: the card's last four characters of its id. */
    static String methodName(PaymentMethod method) {
        return "Card \u2022\u2022\u2022\u2022 " + method.id.substring(Math.max(0, method.id.length() - 4));
    }

    /** A ride's payment as the rider reads it: the wallet, or the name of the saved card it names. */
    static String paymentInfo(User user, String paymentMethodId) {
        if (wallet(paymentMethodId)) {
            return "Wallet";
        }
        for (PaymentMethod method : user.paymentMethods) {
            if (method.id.equals(paymentMethodId)) {
                return methodName(method);
            }
        }
        return paymentMethodId;
    }

    private static Map<String, Object> selectedJson(PaymentMethod method) {
        return method == null ? null : map("payment_method_id", method.id, "name", methodName(method));
    }

    private static PaymentMethod method(BackendCall call, User user) {
        String id = call.required("payment_method_id");
        String customer = call.str("customer_id");
        for (PaymentMethod method : user.paymentMethods) {
            if (method.id.equals(id) && (customer == null || customer.equals(method.customerId))) {
                return method;
            }
        }
        throw new Failure(404, "No such payment method.");
    }

    private static Object paymentMethods(BackendCall call) {
        User user = call.user();
        // "limit" is the amount that the screen is opened to pay (a top-up, a debt, what a ride
        // lacks), as each of the app's callers fills it: adding a method then costs that amount.
        Long amount = call.longValue("limit");
        List<Map<String, Object>> methods = new ArrayList<>();
        for (PaymentMethod method : user.paymentMethods) {
            methods.add(map("id", method.id, "name", methodName(method), "type", "card", "details", null,
                "is_removable", true));
        }
        PaymentMethod selected = defaultMethod(user);
        return map("payment_methods", methods,
            "add_payment_methods", addPaymentMethods(call.data, amount == null ? call.data.saveCardAmount : amount),
            "corporate_method", corporateMethod(user), "selected_payment_method_id", selected == null ? null : selected.id,
            "customer_id", user.customerId(), "ephemeral_key", "ek_" + user.customerId(),
            "publishable_key", call.data.settings.get("stripe_public_key"), "setup_intent", null);
    }

    /**
     * The kinds of method a user can add, each costing [amount] (what saving a new method costs,
     * or the amount to pay); iDEAL first asks for the bank to pay with.
     */
    private static List<Map<String, Object>> addPaymentMethods(BackendData data, long amount) {
        List<Map<String, Object>> banks = new ArrayList<>();
        for (Map.Entry<String, String> bank : data.idealBanks.entrySet()) {
            banks.add(map("label", bank.getValue(), "value", bank.getKey()));
        }
        return List.of(
            map("id", "card", "type", "ADD_CARD", "name", "Card", "provider", "STRIPE",
                "amount", amount, "method_id", null),
            map("id", "bancontact", "type", "ADD_BANCONTACT", "name", "Bancontact", "provider", "STRIPE",
                "amount", amount, "method_id", null),
            map("id", "ideal", "type", "ADD_IDEAL", "name", "iDEAL", "provider", "STRIPE",
                "amount", amount, "method_id", null,
                "selection_dialog", map("title", "Choose your bank", "items", banks)),
            map("id", "banklink", "type", "ADD_BANK_LINK", "name", "Bank link", "provider", "BANKLINK",
                "amount", amount, "method_id", null));
    }

    private static Object setDefault(BackendCall call) {
        User user = call.user();
        PaymentMethod chosen = method(call, user);
        for (PaymentMethod method : user.paymentMethods) {
            method.isDefault = method == chosen;
        }
        return map("status", "success", "selected_payment_method", selectedJson(chosen));
    }

    private static Object detach(BackendCall call) {
        User user = call.user();
        PaymentMethod method = method(call, user);
        user.paymentMethods.remove(method);
        if (method.isDefault && !user.paymentMethods.isEmpty()) {
            user.paymentMethods.get(0).isDefault = true;
        }
        PaymentMethod selected = defaultMethod(user);
        return map("status", "success", "selected_payment_method_id", selected == null ? null : selected.id,
            "selected_payment_method", selectedJson(selected));
    }

    /**
     * One path for three calls, told apart by their form fields: payment_intent_id confirms an
     * intent; payment_method_id with amount charges (and saves) a method; amount with type opens an
     * intent.
     */
    private static Object charge(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        if (call.str("payment_intent_id") != null) {
            Payment payment = data.payments.get(call.str("payment_intent_id"));
            if (payment == null || payment.userId != user.id) {
                throw new Failure(404, "No such payment intent.");
            }
            if (!data.paymentsGoThrough) {
                return map("confirmed", false, "reason", "The payment was declined.");
            }
            if (!payment.paid) {
                payment.paid = true;
                user.balance += payment.amount;
            }
            return map("confirmed", true, "reason", null);
        }
        long amount = call.longValue("amount") == null ? 0 : call.longValue("amount");
        if (amount < 0) {
            throw new Failure(400, "The amount must be positive.");
        }
        if (call.str("payment_method_id") != null) {
            // A declined charge answers 400: the app reads that body as the charge's error.
            if (!data.paymentsGoThrough) {
                throw new Failure(400, "Your card was declined.");
            }
            String id = call.str("payment_method_id");
            PaymentMethod saved = null;
            for (PaymentMethod method : user.paymentMethods) {
                if (method.id.equals(id)) {
                    saved = method;
                }
            }
            if (saved == null) {
                saved = new PaymentMethod();
                saved.id = id;
                saved.customerId = user.customerId();
                saved.isDefault = user.paymentMethods.isEmpty();
                user.paymentMethods.add(saved);
            }
            user.balance += amount;
            return map("status", "succeeded", "client_secret", null, "message", "Charged " + data.money(amount) + ".");
        }
        Payment payment = new Payment();
        payment.id = "pi_" + data.newToken();
        payment.userId = user.id;
        payment.amount = amount;
        payment.type = call.required("type");
        data.payments.put(payment.id, payment);
        return map("payment_intent_id", payment.id, "client_secret", payment.id + "_secret",
            "customer_id", user.customerId(), "amount", amount);
    }

    private static Object topUpOptions(BackendCall call) {
        User user = call.user();
        BackendData data = call.data;
        List<Map<String, Object>> options = new ArrayList<>();
        for (long amount : data.topUpAmounts) {
            options.add(map("amount", amount, "title", data.money(amount), "subtitle", null,
                "is_default", options.isEmpty()));
        }
        PaymentMethod selected = defaultMethod(user);
        // default_option counts from 1, as the app reads it: the first option.
        // The auto top-up's texts: the amount it adds (the default option's) and the balance below which it adds it.
        return map("options", options, "default_option", 1, "is_auto_topup_enabled", user.autoTopUp,
            "auto_topup_value", data.money(data.topUpAmounts.get(0)), "auto_topup_end_value", data.money(data.autoTopUpBelow),
            "merchant_name", "Fleet service", "is_topup_flow_enabled", true, "payment_provider", "STRIPE",
            "stripe_public_key", data.settings.get("stripe_public_key"),
            "stripe_save_card_amount", data.saveCardAmount, "stripe_save_card_amount_formatted", data.money(data.saveCardAmount),
            "selected_payment_method_info", selected == null ? "" : methodName(selected));
    }

    private static Map<String, Object> accountJson(CorporateAccount account) {
        return map("id", account.id, "name", account.name == null ? "" : account.name, "label", account.number);
    }

    private static CorporateAccount account(BackendCall call, User user) {
        Integer id = call.integer("account_id");
        for (CorporateAccount account : user.corporateAccounts) {
            if (id != null && account.id == id) {
                return account;
            }
        }
        throw new Failure(404, "No such corporate account.");
    }

    private static Object corporateAccounts(BackendCall call) {
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (CorporateAccount account : call.user().corporateAccounts) {
            accounts.add(accountJson(account));
        }
        return map("accounts", accounts, "corporate_method", corporateMethod(call.user()));
    }

    /** The company payment method of a user with corporate billing (its id the user's customer id), else none. */
    private static Object corporateMethod(User user) {
        return user.corporateBilling ? map("id", user.customerId(), "name", "Company account") : null;
    }

    /**
     * The input fields an account's details are filled in with, the same for an existing account
     * (its id given and checked): they carry no values.
     */
    private static Object createCorporateAccount(BackendCall call) {
        User user = call.user();
        if (call.integer("account_id") != null) {
            account(call, user);
        }
        return map("input_fields", call.data.corporateInputFields, "message", null);
    }

    @SuppressWarnings("unchecked")
    private static Object saveCorporateAccount(BackendCall call) {
        User user = call.user();
        CorporateAccount account;
        if (call.integer("account_id") != null) {
            account = account(call, user);
        } else {
            account = new CorporateAccount();
            account.id = call.data.nextId();
            user.corporateAccounts.add(account);
        }
        account.name = call.required("account_name");
        account.number = call.required("account_number");
        if (call.body.get("details") instanceof Map) {
            account.details = new java.util.LinkedHashMap<>((Map<String, Object>) call.body.get("details"));
        }
        return map("message", "Corporate account saved.");
    }

    private static Object deleteCorporateAccount(BackendCall call) {
        User user = call.user();
        user.corporateAccounts.remove(account(call, user));
        return map("message", "Corporate account deleted.");
    }

    /** A payment with an outside provider: recorded unpaid, with the page where it is paid. */
    private static Object requestPayment(BackendCall call) {
        User user = call.user();
        Payment payment = new Payment();
        payment.id = "pay_" + call.data.newToken();
        payment.userId = user.id;
        payment.provider = call.segment(1);
        payment.amount = call.longValue("amount") == null ? 0 : call.longValue("amount");
        payment.paymentMethodId = call.required("payment_method_id");
        call.data.payments.put(payment.id, payment);
        return map("payment_page_url", call.server.baseUrl() + "user/" + payment.provider + "/payment/" + payment.id,
            "external_browser_flow", false);
    }

    private static BackendData.Payment payment(BackendCall call) {
        BackendData.Payment payment = call.data.payments.get(call.segment(3));
        if (payment == null || !payment.provider.equals(call.segment(1))) {
            throw new Failure(404, "No such payment.");
        }
        return payment;
    }

    /** The provider's payment page (HTML): the amount and a link that pays it. */
    private static Object paymentPage(BackendCall call) {
        BackendData.Payment payment = payment(call);
        return "<html><body><p>" + call.data.money(payment.amount) + "</p><a href=\"" + payment.id + "/pay\">Pay</a></body></html>";
    }

    /**
     * The page's pay link: paid (the amount credited) only while payments go through, else
     * declined; the page then goes to the provider's success or error address, which the app reads.
     */
    private static Object pay(BackendCall call) {
        BackendData.Payment payment = payment(call);
        if (call.data.paymentsGoThrough && !payment.paid) {
            payment.paid = true;
            call.data.users.get(payment.userId).balance += payment.amount;
        }
        String next = call.server.baseUrl() + "user/" + payment.provider + "/payment/" + (payment.paid ? "success" : "error");
        return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + next + "\"></head></html>";
    }
}
