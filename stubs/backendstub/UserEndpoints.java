// Stand-in for the app's backend server: the user endpoints of app/auth/UserApi (SMS code, register,
// login, the profile, promo codes, private fleets, the pre-ride questionnaire, tokens).
package backendstub;

import static backendstub.BackendData.map;

import backendstub.BackendCall.Failure;
import backendstub.BackendData.Fleet;
import backendstub.BackendData.PhoneToken;
import backendstub.BackendData.Promo;
import backendstub.BackendData.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class UserEndpoints {
    /** Seconds before a new SMS code can be sent to the same number. */
    static final int SMS_WAIT_SECONDS = 60;
    private UserEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "user/phone/code/request", UserEndpoints::requestSmsCode);
        server.route("POST", "user/phone/code/verify", UserEndpoints::verifySmsCode);
        server.route("POST", "user/alternative/token/verify", UserEndpoints::verifyAlternativeLogin);
        server.route("POST", "user/register", UserEndpoints::register);
        server.route("POST", "user/login", UserEndpoints::login);
        server.route("GET", "user", call -> userJson(call.data, call.user()));
        server.route("PUT", "user", UserEndpoints::updateUser);
        server.route("DELETE", "user", UserEndpoints::deleteUser);
        server.route("GET", "user/token/refresh", UserEndpoints::refreshToken);
        server.route("PUT", "user/stripe/delete/card", UserEndpoints::deleteCard);
        server.route("POST", "user/promo", UserEndpoints::submitPromoCode);
        server.route("POST", "user/promo/info", call -> map("discounts", call.user().discounts));
        server.route("POST", "user/private-fleet/access-code", UserEndpoints::joinPrivateFleet);
        server.route("POST", "user/pre-ride-questionnaire", UserEndpoints::questionnaire);
        server.route("POST", "user/pre-ride-questionnaire/save", UserEndpoints::saveQuestionnaire);
    }

    static Map<String, Object> userJson(BackendData data, User user) {
        List<Map<String, Object>> fleets = new ArrayList<>();
        List<Map<String, Object>> rentalFleets = new ArrayList<>();
        for (int id : user.fleetIds) {
            Fleet fleet = data.fleets.get(id);
            if (fleet != null) {
                fleets.add(map("id", fleet.id, "title", fleet.title));
                if (fleet.rental) {
                    rentalFleets.add(map("id", fleet.id, "title", fleet.title));
                }
            }
        }
        // Where the fleet checks documents, the profile offers the check (a new upload) and a rider
        // who has sent none is required to.
        boolean documentsChecked = documentsChecked(data);
        boolean documentsRequired = documentsRequired(data, user);
        // A balance below zero (a ride's end charged more than it held) is the rider's debt, which the wallet offers to pay.
        // The rider is verified unless documents are required; with no card and an empty wallet the home asks for a top-up.
        return map("email", user.email == null ? "" : user.email, "user_id", user.id,
            "email_confirmed", user.email != null,
            "is_verified", !documentsRequired, "language", user.language, "name", user.name == null ? "" : user.name,
            "phone", user.fullPhone(), "referral_code", "R" + user.id, "share_url", "http://127.0.0.1/invite/R" + user.id,
            "balance_amount", data.money(user.balance), "total_amount", data.money(user.balance + user.bonus),
            "bonus_amount", data.money(user.bonus), "debt", Math.max(0, -user.balance),
            "total_amount_unformatted", (user.balance + user.bonus) / 100.0,
            "is_credit_card_saved", !user.paymentMethods.isEmpty(),
            "is_document_verification_required", documentsRequired,
            "show_add_balance_bar", user.paymentMethods.isEmpty() && user.balance + user.bonus <= 0,
            "show_document_verification_in_profile", documentsChecked, "fleets", fleets, "rental_fleets", rentalFleets,
            "agree_marketing", user.agreeMarketing,
            "has_pre_ride_questionnaire", user.questionnaireFormId != null);
    }

    /** Whether the fleet checks the riders' identity documents (the app's settings). */
    private static boolean documentsChecked(BackendData data) {
        return Boolean.TRUE.equals(data.settings.get("is_document_verification_enabled"));
    }

    /** Whether the rider must send identity documents first: the fleet checks them and the rider has sent none. */
    static boolean documentsRequired(BackendData data, User user) {
        return documentsChecked(data) && user.documentFiles == 0;
    }

    private static User userByPhone(BackendData data, String prefix, String phone) {
        for (User user : data.users.values()) {
            if (phone.equals(user.phone) && (prefix == null || prefix.equals(user.phonePrefix))) {
                return user;
            }
        }
        return null;
    }

    private static PhoneToken verifiedPhone(BackendCall call, String phoneToken) {
        PhoneToken token = call.data.phoneTokens.get(phoneToken);
        if (token == null || !token.verified) {
            throw new Failure(403, "The phone number is not confirmed.", "status", "PHONE_NOT_VERIFIED",
                "clear_phone_token_session", true);
        }
        return token;
    }

    private static Object requestSmsCode(BackendCall call) {
        String prefix = BackendData.callingCode(call.required("phone_prefix"));
        String phone = call.required("phone");
        // A sign-in's code (flow LOGIN) goes only to a registered number; the refusal is shown to
        // the rider.
        if ("LOGIN".equals(call.str("flow")) && userByPhone(call.data, prefix, phone) == null) {
            throw new Failure(400, "No user is registered with this phone number.", "displayable", true);
        }
        // A repeated request for the same number within the wait keeps its code and token.
        for (PhoneToken sent : call.data.phoneTokens.values()) {
            long left = (sent.sentAt + SMS_WAIT_SECONDS * 1000L - System.currentTimeMillis()) / 1000;
            if (sent.prefix.equals(prefix) && sent.phone.equals(phone) && !sent.verified && left > 0) {
                return map("left_seconds", (int) left, "phone_token", sent.token, "phone", phone);
            }
        }
        // Six digits, as many as the confirmation screen has fields.
        String code = String.format(Locale.ROOT, "%06d", call.data.random.nextInt(1000000));
        PhoneToken token = new PhoneToken(call.data.newToken(), prefix, phone, code);
        // The code is only stored with its token, for verifySmsCode to compare against. This stub
        // sends no SMS to the phone, unlike the backend it imitates, which texts the code to the
        // rider.
        call.data.phoneTokens.put(token.token, token);
        return map("left_seconds", SMS_WAIT_SECONDS, "phone_token", token.token, "phone", phone);
    }

    /** Confirms the phone; the confirmed phone token then logs in or registers. */
    private static Object verifySmsCode(BackendCall call) {
        PhoneToken token = call.data.phoneTokens.get(call.required("phone_token"));
        if (token == null) {
            throw new Failure(400, "The code has expired. Ask for a new one.", "clear_phone_token_session", true);
        }
        if (!token.code.equals(call.required("code").trim())) {
            throw new Failure(400, "The code is not correct.");
        }
        token.verified = true;
        return map("token", token.token);
    }

    private static Object verifyAlternativeLogin(BackendCall call) {
        String alternative = call.required("token");
        for (User user : call.data.users.values()) {
            if (alternative.equals(user.alternativeToken)) {
                return map("token", call.data.signIn(user), "requires_registration", false);
            }
        }
        return map("token", alternative, "requires_registration", true);
    }

    private static Object register(BackendCall call) {
        BackendData data = call.data;
        User user = new User();
        String phoneToken = call.str("phone_token");
        String alternative = call.str("alternative_token");
        if (phoneToken != null) {
            PhoneToken token = verifiedPhone(call, phoneToken);
            user.phonePrefix = token.prefix;
            user.phone = token.phone;
            user.email = call.required("email");
            user.name = call.required("name");
        } else if (alternative != null) {
            user.alternativeToken = alternative;
            user.phonePrefix = BackendData.callingCode(call.required("phone_prefix"));
            user.phone = call.required("phone");
        } else {
            throw new Failure(400, "The phone_token field is required.");
        }
        if (user.email != null && !user.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(400, "The email address is not valid.");
        }
        if (userByPhone(data, user.phonePrefix, user.phone) != null) {
            throw new Failure(400, "This phone number is already registered.");
        }
        for (User other : data.users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(other.email)) {
                throw new Failure(400, "The email has already been taken.");
            }
        }
        user.id = data.nextId();
        user.language = call.str("language") == null ? user.language : call.str("language");
        user.agreeMarketing = Boolean.TRUE.equals(call.bool("agree_marketing"));
        user.documentFiles = call.files.size();
        for (Fleet fleet : data.fleets.values()) {
            if (fleet.accessCode == null) {
                user.fleetIds.add(fleet.id);
            }
        }
        data.users.put(user.id, user);
        return map("token", data.signIn(user));
    }

    private static Object login(BackendCall call) {
        PhoneToken token = verifiedPhone(call, call.required("phone_token"));
        User user = userByPhone(call.data, token.prefix, token.phone);
        if (user == null) {
            throw new Failure(400, "No user is registered with this phone number.", "status", "REGISTRATION_REQUIRED");
        }
        if (call.str("language") != null) {
            user.language = call.str("language");
        }
        return map("token", call.data.signIn(user));
    }

    private static Object updateUser(BackendCall call) {
        User user = call.user();
        if (call.str("email") != null) {
            user.email = call.str("email");
        }
        if (call.str("name") != null) {
            user.name = call.str("name");
        }
        if (call.str("language") != null) {
            user.language = call.str("language");
        }
        if (call.bool("agree_marketing") != null) {
            user.agreeMarketing = call.bool("agree_marketing");
        }
        if (call.bool("is_auto_topup_enabled") != null) {
            user.autoTopUp = call.bool("is_auto_topup_enabled");
        }
        return map("message", "Profile updated.");
    }

    private static Object deleteUser(BackendCall call) {
        User user = call.user();
        call.data.users.remove(user.id);
        call.data.tokens.values().removeIf(id -> id == user.id);
        return null;
    }

    private static Object refreshToken(BackendCall call) {
        User user = call.user();
        call.data.tokens.remove(call.token);
        return map("token", call.data.signIn(user));
    }

    private static Object deleteCard(BackendCall call) {
        User user = call.user();
        if (user.paymentMethods.isEmpty()) {
            throw new Failure(400, "No card is saved.");
        }
        user.paymentMethods.clear();
        // A deletion answers without a message: the app reads a message as the card being kept.
        return map();
    }

    private static Object submitPromoCode(BackendCall call) {
        User user = call.user();
        Promo promo = call.data.promos.get(call.required("promo_code").toUpperCase(Locale.ROOT));
        if (promo == null) {
            throw new Failure(400, "The promo code is not valid.");
        }
        if (!user.usedPromoCodes.add(promo.code)) {
            throw new Failure(400, "The promo code has already been used.");
        }
        user.bonus += promo.bonus;
        Map<String, Object> discount = map("title", promo.title, "added_info", promo.addedInfo,
            "discount_formatted", promo.discountFormatted, "active", true, "emoji_icon", promo.emoji);
        user.discounts.add(discount);
        return map("message", "Promo code " + promo.code + " applied: " + promo.addedInfo);
    }

    private static Object joinPrivateFleet(BackendCall call) {
        User user = call.user();
        String code = call.required("private_fleet_access_code");
        for (Fleet fleet : call.data.fleets.values()) {
            if (code.equalsIgnoreCase(fleet.accessCode)) {
                if (!user.fleetIds.contains(fleet.id)) {
                    user.fleetIds.add(fleet.id);
                }
                List<Map<String, Object>> fleets = new ArrayList<>();
                // The fleets of the flow joined from: the app takes them as the rider's rental
                // fleets where that flow is RENTAL.
                boolean rental = "RENTAL".equals(call.required("flow"));
                for (int id : user.fleetIds) {
                    Fleet joined = call.data.fleets.get(id);
                    if (!rental || joined.rental) {
                        fleets.add(map("id", joined.id, "title", joined.title));
                    }
                }
                return map("message", "You joined " + fleet.title + ".", "fleets", fleets);
            }
        }
        throw new Failure(400, "The access code is not valid.", "input_error_message", "The access code is not valid.");
    }

    /** The form that the call names; without one (the profile's entry), the form the rider filled in. */
    private static Integer formId(BackendCall call, User user) {
        Integer formId = call.integer("pre_ride_questionnaire_form_id");
        return formId == null ? user.questionnaireFormId : formId;
    }

    private static List<Map<String, Object>> form(BackendCall call, User user) {
        Integer formId = formId(call, user);
        List<Map<String, Object>> fields = formId == null ? null : call.data.questionnaires.get(formId);
        if (fields == null) {
            throw new Failure(404, "No such questionnaire.");
        }
        return fields;
    }

    private static Object questionnaire(BackendCall call) {
        User user = call.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> field : form(call, user)) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(field);
            copy.put("value", user.questionnaireAnswers.get((Integer) field.get("id")));
            out.add(copy);
        }
        return map("pre_ride_questionnaire_input_fields", out);
    }

    private static Object saveQuestionnaire(BackendCall call) {
        User user = call.user();
        List<Map<String, Object>> fields = form(call, user);
        Object answers = call.body.get("input_fields");
        Map<?, ?> given = answers instanceof Map ? (Map<?, ?>) answers : Map.of();
        for (Map<String, Object> field : fields) {
            String value = given.get(String.valueOf(field.get("id"))) == null
                ? null : String.valueOf(given.get(String.valueOf(field.get("id"))));
            String regex = (String) field.get("regex");
            if (value == null || value.length() < (Integer) field.get("min_length")
                || value.length() > (Integer) field.get("max_length") || !value.matches(regex)) {
                throw new Failure(400, "Please check " + field.get("title") + ".");
            }
            user.questionnaireAnswers.put((Integer) field.get("id"), value);
        }
        user.questionnaireFormId = formId(call, user);
        return map("message", "Saved.");
    }
}
