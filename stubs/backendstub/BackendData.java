// Stand-in for the app's backend server: the data it keeps in memory (users, sessions, vehicles,
// rides, bookings, payment methods...), filled by what the app sends and by seed().
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Plain in-memory tables; every access runs under the server's lock on this object. */
public final class BackendData {
    public static final class PhoneToken {
        public final String token;
        public final String prefix;
        public final String phone;
        public final String code;
        public final long sentAt = System.currentTimeMillis();
        public boolean verified;

        PhoneToken(String token, String prefix, String phone, String code) {
            this.token = token;
            this.prefix = callingCode(prefix);
            this.phone = phone;
            this.code = code;
        }
    }

    /** A calling code as the server keeps it, with its plus: the app sends it without ("370"). */
    static String callingCode(String prefix) {
        return prefix.startsWith("+") ? prefix : "+" + prefix;
    }

    public static final class User {
        public int id;
        public String email;
        public String name;
        public String phone;
        public String phonePrefix;
        public String language = "EN";
        public boolean agreeMarketing;
        public boolean autoTopUp;
        public String alternativeToken;
        public int documentFiles;
        /** Wallet balance and bonus, in cents. */
        public long balance;
        public long bonus;
        public final List<Integer> fleetIds = new ArrayList<>();
        public final List<Map<String, Object>> discounts = new ArrayList<>();
        public final java.util.Set<String> usedPromoCodes = new java.util.HashSet<>();
        public final List<PaymentMethod> paymentMethods = new ArrayList<>();
        public final List<CorporateAccount> corporateAccounts = new ArrayList<>();
        /** Whether the user may pay through a company (the payment methods offer its method). */
        public boolean corporateBilling;
        /** The pre-ride questionnaire form the user filled in, and the answers by input field id. */
        public Integer questionnaireFormId;
        public final Map<Integer, String> questionnaireAnswers = new LinkedHashMap<>();
        public Integer subscriptionId;
        public long subscriptionUntil;
        /** The joins whose reward was paid out, so that each is paid once. */
        public final java.util.Set<Integer> loyaltyRewarded = new java.util.HashSet<>();
        public Integer reservedScooterId;
        public long reservedUntil;
        public final List<String> reactionTests = new ArrayList<>();

        public String customerId() {
            return "cus_" + id;
        }

        public String fullPhone() {
            return phonePrefix == null ? phone : phonePrefix + phone;
        }
    }

    public static final class PaymentMethod {
        public String id;
        public String customerId;
        public boolean isDefault;
    }

    public static final class CorporateAccount {
        public int id;
        public String name;
        public String number;
        public Map<String, Object> details = new LinkedHashMap<>();
    }

    /** A payment intent or a payment request, unpaid until the app confirms it. */
    public static final class Payment {
        public String id;
        public int userId;
        public long amount;
        public String type;
        public String provider;
        public String paymentMethodId;
        public boolean paid;
    }

    public static final class Fleet {
        public int id;
        public String title;
        /** Null for a public fleet; the code that joins a private one. */
        public String accessCode;
        public boolean rental;
        /** Whether the rental fleet lets a rider hold several bookings at once (a new one from the upcoming list). */
        public boolean multipleBookings;
        /** The fleet's support contacts; a null one is not offered. */
        public String supportPhone;
        public String supportEmail;
        /** The fleet's help page, which the support screen opens in the web view. */
        public String supportUrl;
        public boolean supportChat;
        /** The areas that the fleet's support is split into; none for a fleet with one support. */
        public List<SupportArea> supportAreas = new ArrayList<>();
        /** The fleet's short tutorials on riding and on parking (each a title and its steps). */
        public List<Map<String, Object>> startTutorials = new ArrayList<>();
        public List<Map<String, Object>> endTutorials = new ArrayList<>();
    }

    /** A support area of a fleet: its own phone line, or the fleet's when null. */
    public static final class SupportArea {
        public int id;
        public String name;
        public String phone;
    }

    public static final class Zone {
        public int id;
        public int fleetId;
        public String type;
        public String title;
        public String color;
        public List<List<Double>> polygon = new ArrayList<>();
        /** For a paid parking zone: its price text. */
        public String price;
        /** For a rental location: the rental locations that a car taken there may be returned to. */
        public List<Integer> returnZoneIds = new ArrayList<>();
    }

    public static final class Scooter {
        public int id;
        public int fleetId;
        public int modelId;
        public String nr;
        public String name;
        public String type = "scooter";
        public double latitude;
        public double longitude;
        public int battery;
        /** Price per minute and unlock fee, in cents. */
        public long minutePrice;
        public long unlockFee;
        public Integer reservedBy;
        public Integer rideId;
        public List<Integer> addonIds = new ArrayList<>();
        /** The reaction test that a rider passes before riding it; null for none. */
        public Integer reactionTestId;
        /** The pre-ride questionnaire form that a rider fills in before riding it; null for none. */
        public Integer questionnaireFormId;
        /** What each photo of the parked vehicle that a ride's end asks for shows; none by default. */
        public List<String> endRidePhotos = new ArrayList<>();
        /** The code of the lock box of a vehicle that is unlocked by hand; null for none. */
        public String manualLockerCode;
    }

    public static final class Ride {
        public int id;
        public int userId;
        public int vehicleId;
        public long startedAt;
        public long pausedAt;
        public long pausedMillis;
        public boolean paused;
        public boolean ended;
        /** When the ride ended (its time counts until then). */
        public long endedAt;
        /** How many photos of the parked vehicle the ride's end sent. */
        public int photos;
        public long cost;
        public Integer rating;
        public String comment;
        public String paymentMethodId;
        public List<Integer> addons = new ArrayList<>();
        /** The pricing package the ride was started with, if any. */
        public Integer pricingPackageId;
    }

    public static final class Addon {
        public int id;
        public String title;
        public String description;
        public long price;
    }

    public static final class RentalModel {
        public int id;
        public int fleetId;
        public String name;
        public String type = "car";
        /** Price per day, in cents. */
        public long dayPrice;
        public List<String> extras = new ArrayList<>();
        public List<Integer> addonIds = new ArrayList<>();
    }

    public static final class RentalCar {
        public int id;
        public int fleetId;
        public int modelId;
        public String nr;
        public double latitude;
        public double longitude;
        public int battery;
    }

    public static final class Booking {
        public int id;
        public int userId;
        public int carId;
        public int modelId;
        public String pickUpDate;
        public String returnDate;
        public int pickUpLocation;
        public int returnLocation;
        public String status = "upcoming";
        /** Set when the rider starts the rental (the car unlocked); the return ends it. */
        public boolean started;
        public boolean paused;
        public List<Integer> addons = new ArrayList<>();
        public String paymentMethodId;
        public Integer pricingPackageId;
    }

    public static final class TaxiClass {
        public int id;
        public String title;
        /** Price per kilometre, in cents. */
        public long kmPrice;
    }

    public static final class Place {
        public String token;
        public String title;
        public String subtitle;
        public double latitude;
        public double longitude;
    }

    public static final class TaxiCar {
        public int id;
        public double latitude;
        public double longitude;
        public int rotation;
        public String driverName;
        public String driverPhone;
        public String carName;
        public String carPlate;
        /** The car's colour, hex without "#". */
        public String carColor;
    }

    /** A priced route in one taxi class, by the token the app requests the ride with. */
    public static final class Quote {
        public int classId;
        public List<Place> waypoints;
    }

    public static final class TaxiRide {
        public int id;
        public int userId;
        public String status = "requested";
        public int classId;
        public List<Place> waypoints = new ArrayList<>();
        public String scheduledDate;
        public String scheduledTime;
        public String paymentMethodId;
        public String comment;
        public Integer carId;
        public long requestedAt;
        public Integer rating;
        public String ratingComment;
    }

    /** A package of ride time at a set price that a rider can pick on a vehicle's pricing sheet. */
    public static final class PricingPackage {
        public int id;
        public int fleetId;
        public String title;
        public String description;
        /** In cents. */
        public long price;
        /** The pricing sheet opens on its packages page when one of them is highlighted. */
        public boolean highlighted;
        public boolean recommended;
        public List<String> vehicleTypes = new ArrayList<>();
    }

    public static final class Plan {
        public int id;
        public int fleetId;
        public String title;
        public String description;
        public int validDays;
        public long amount;
        public List<String> vehicleTypes = new ArrayList<>();
    }

    /** A language of the app's texts: each text by key, and when each was last changed. */
    public static final class Language {
        public String code;
        public String name;
        public final Map<String, String> texts = new LinkedHashMap<>();
        public final Map<String, String> updated = new LinkedHashMap<>();
    }

    public static final class Promo {
        public String code;
        public String title;
        public String addedInfo;
        public String discountFormatted;
        public String emoji;
        /** Credit the code adds to the user's bonus, in cents. */
        public long bonus;
    }

    /** A vehicle issue report as the app sends it: the vehicle, the chosen issue, the comment and its photos' part names. */
    public static final class IssueReport {
        public Integer vehicleId;
        public Integer issue;
        public String comment;
        public final List<String> photos = new ArrayList<>();
    }

    public final Random random = new Random();
    private int nextId = 1;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The device id of each opening of the app that the server was told of, in order. */
    public final List<String> openedDevices = new ArrayList<>();
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    public final Map<String, PhoneToken> phoneTokens = new LinkedHashMap<>();
    public final Map<Integer, Fleet> fleets = new LinkedHashMap<>();
    public final Map<Integer, Zone> zones = new LinkedHashMap<>();
    public final Map<Integer, Scooter> scooters = new LinkedHashMap<>();
    public final Map<Integer, Ride> rides = new LinkedHashMap<>();
    public final Map<Integer, Addon> addons = new LinkedHashMap<>();
    public final Map<Integer, RentalModel> rentalModels = new LinkedHashMap<>();
    public final Map<Integer, RentalCar> rentalCars = new LinkedHashMap<>();
    public final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    public final Map<Integer, TaxiClass> taxiClasses = new LinkedHashMap<>();
    public final Map<String, Place> places = new LinkedHashMap<>();
    public final Map<Integer, TaxiCar> taxiCars = new LinkedHashMap<>();
    public final Map<String, Quote> quotes = new LinkedHashMap<>();
    public final Map<Integer, TaxiRide> taxiRides = new LinkedHashMap<>();
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    /** Input fields of a corporate account's details: id, label and max_length. */
    public final List<Map<String, Object>> corporateInputFields = new ArrayList<>();
    /** Top-up amounts the wallet offers, in cents. */
    public final List<Long> topUpAmounts = new ArrayList<>();
    /** The balance below which the server's auto top-up adds the wallet's default amount, in cents (shown only: the stand-in charges no auto top-up). */
    public long autoTopUpBelow = 200;
    /** What saving a new card costs, in cents (0: free), as the add methods and top-ups send it. */
    public long saveCardAmount = 100;
    /** Whether card and payment-provider payments go through; declined until a test lets them through (BackendServer.letPaymentsThrough). */
    public boolean paymentsGoThrough;
    /** The banks that adding iDEAL offers to choose from: Stripe's bank code to its name. */
    public final Map<String, String> idealBanks = new LinkedHashMap<>();
    public final Map<Integer, Plan> plans = new LinkedHashMap<>();
    public final Map<Integer, PricingPackage> pricingPackages = new LinkedHashMap<>();
    /** The issues that can be reported for a vehicle, by vehicle type: id, title, is_highlighted. */
    public final Map<String, List<Map<String, Object>>> vehicleIssues = new LinkedHashMap<>();
    /** The issue reports that reached the server, in order. */
    public final List<IssueReport> issueReports = new ArrayList<>();
    /** How many vehicles a rider may ride at once (a group ride above 1); the start and active rides answers send it. */
    public int maxVehiclesPerUser = 1;
    /** When the zones last changed (epoch milliseconds); the vehicles and current rental answers send it. */
    public long zonesUpdatedAt = System.currentTimeMillis();
    /** The subscriptions FAQ of each fleet: fleet id to its question and answer pairs. */
    public final Map<Integer, List<Map<String, Object>>> subscriptionFaqs = new LinkedHashMap<>();
    public final Map<String, Promo> promos = new LinkedHashMap<>();
    public String loyaltyDescription = "Take rides within a level's time and earn its bonus.";
    /** Pre-ride questionnaire forms: form id to its input fields. */
    public final Map<Integer, List<Map<String, Object>>> questionnaires = new LinkedHashMap<>();
    /** The app settings that GET user/app/settings returns, with update_required worked out. */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    /** The languages of the app's texts by code, and the one sent for a code that has none. */
    public final Map<String, Language> languages = new LinkedHashMap<>();
    public String defaultLanguage = "EN";
    /** Lowest app version that needs no update. */
    public String minAppVersion = "0";
    public String currency = "EUR";

    public int nextId() {
        return nextId++;
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A session token for the user, kept until refreshed or the user is deleted. */
    public String signIn(User user) {
        String token = newToken();
        tokens.put(token, user.id);
        return token;
    }

    /** The time now as the texts' date_updated carries it, UTC. */
    static String now() {
        return java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT));
    }

    /**
     * Sets a language's name and texts; a text that is new or differs from the one it replaces is
     * stamped with the time now, the others keep their time.
     */
    public void putLanguage(String code, String name, Map<String, String> texts) {
        code = code.toUpperCase(Locale.ROOT);
        Language language = languages.get(code);
        if (language == null) {
            language = new Language();
            language.code = code;
            languages.put(code, language);
        }
        language.name = name;
        String stamp = now();
        Map<String, String> updated = new LinkedHashMap<>();
        for (Map.Entry<String, String> text : texts.entrySet()) {
            boolean same = text.getValue().equals(language.texts.get(text.getKey()));
            updated.put(text.getKey(), same ? language.updated.get(text.getKey()) : stamp);
        }
        language.texts.clear();
        language.texts.putAll(texts);
        language.updated.clear();
        language.updated.putAll(updated);
    }

    public String money(long cents) {
        return String.format(Locale.ROOT, "%.2f %s", cents / 100.0, currency);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put((String) pairs[i], pairs[i + 1]);
        }
        return out;
    }

    static Map<String, Object> coordinates(double latitude, double longitude) {
        return map("latitude", latitude, "longitude", longitude);
    }

    /**
     * A zone's outline as a GeoJSON polygon (core/data/map/Area): one closed ring of [longitude,
     * latitude] points.
     */
    static Map<String, Object> area(Zone zone) {
        List<List<Double>> ring = new ArrayList<>();
        for (List<Double> corner : zone.polygon) {
            ring.add(List.of(corner.get(1), corner.get(0)));
        }
        if (!ring.isEmpty()) {
            ring.add(ring.get(0));
        }
        return map("type", "Polygon", "coordinates", List.of(ring));
    }

    /** A square around a point, as [latitude, longitude] corners. */
    private static List<List<Double>> square(double latitude, double longitude, double half) {
        List<List<Double>> out = new ArrayList<>();
        out.add(List.of(latitude - half, longitude - half));
        out.add(List.of(latitude - half, longitude + half));
        out.add(List.of(latitude + half, longitude + half));
        out.add(List.of(latitude + half, longitude - half));
        return out;
    }

    void seed() {
        Fleet city = new Fleet();
        city.id = nextId();
        city.title = "City fleet";
        city.rental = true;
        city.supportPhone = "+37060000000";
        city.supportEmail = "support@127.0.0.1";
        city.supportUrl = "http://127.0.0.1/help/city";
        city.supportChat = true;
        fleets.put(city.id, city);
        Fleet campus = new Fleet();
        campus.id = nextId();
        campus.title = "Campus fleet";
        campus.accessCode = "CAMPUS1";
        campus.supportEmail = "campus@127.0.0.1";
        fleets.put(campus.id, campus);

        double lat = 54.6872;
        double lng = 25.2797;
        String[][] zoneRows = {{"operating", "City centre", "2E7D32"}, {"parking", "Station parking", "1565C0"},
            {"no_parking", "Old town square", "C62828"}, {"rental_location", "Airport", "6A1B9A"},
            {"rental_location", "Central station", "6A1B9A"}};
        for (int i = 0; i < zoneRows.length; i++) {
            Zone zone = new Zone();
            zone.id = nextId();
            zone.fleetId = city.id;
            zone.type = zoneRows[i][0];
            zone.title = zoneRows[i][1];
            zone.color = zoneRows[i][2];
            zone.polygon = square(lat + i * 0.004, lng + i * 0.004, i == 0 ? 0.05 : 0.002);
            zones.put(zone.id, zone);
            // A car taken at the airport goes back there or to the station; one taken at the
            // station goes back to the station.
            if (zone.type.equals("rental_location")) {
                zone.returnZoneIds.add(zone.id);
                if (zone.title.equals("Airport")) {
                    zone.returnZoneIds.add(zone.id + 1);
                }
            }
        }

        Addon helmet = new Addon();
        helmet.id = nextId();
        helmet.title = "Helmet";
        helmet.description = "A helmet in the vehicle's box";
        helmet.price = 100;
        addons.put(helmet.id, helmet);
        Addon childSeat = new Addon();
        childSeat.id = nextId();
        childSeat.title = "Child seat";
        childSeat.description = "A child seat fitted before pick-up";
        childSeat.price = 500;
        addons.put(childSeat.id, childSeat);

        for (int i = 0; i < 4; i++) {
            Scooter scooter = new Scooter();
            scooter.id = nextId();
            scooter.fleetId = i < 3 ? city.id : campus.id;
            scooter.modelId = 1;
            scooter.nr = String.format(Locale.ROOT, "S%04d", scooter.id);
            scooter.name = "Scooter " + scooter.nr;
            scooter.latitude = lat + 0.001 * i;
            scooter.longitude = lng + 0.001 * i;
            scooter.battery = 90 - 10 * i;
            scooter.minutePrice = 25;
            scooter.unlockFee = 100;
            scooter.addonIds.add(helmet.id);
            scooters.put(scooter.id, scooter);
        }

        String[][] modelRows = {{"Compact hatchback", "4500"}, {"Family estate", "6500"}};
        for (String[] row : modelRows) {
            RentalModel model = new RentalModel();
            model.id = nextId();
            model.fleetId = city.id;
            model.name = row[0];
            model.dayPrice = Long.parseLong(row[1]);
            model.extras.add("Air conditioning");
            model.addonIds.add(childSeat.id);
            rentalModels.put(model.id, model);
            for (int i = 0; i < 2; i++) {
                RentalCar car = new RentalCar();
                car.id = nextId();
                car.fleetId = city.id;
                car.modelId = model.id;
                car.nr = String.format(Locale.ROOT, "CAR-%03d", car.id);
                car.latitude = lat + 0.002 * i;
                car.longitude = lng - 0.002 * i;
                car.battery = 80;
                rentalCars.put(car.id, car);
            }
        }

        String[][] classRows = {{"Economy", "80"}, {"Comfort", "120"}};
        for (String[] row : classRows) {
            TaxiClass taxiClass = new TaxiClass();
            taxiClass.id = nextId();
            taxiClass.title = row[0];
            taxiClass.kmPrice = Long.parseLong(row[1]);
            taxiClasses.put(taxiClass.id, taxiClass);
        }
        String[][] placeRows = {{"Central station", "Station square 1", "54.6707", "25.2846"},
            {"Airport", "Airport road 10", "54.6341", "25.2858"}, {"Cathedral square", "Old town", "54.6859", "25.2877"}};
        for (String[] row : placeRows) {
            Place place = new Place();
            place.token = "place_" + nextId();
            place.title = row[0];
            place.subtitle = row[1];
            place.latitude = Double.parseDouble(row[2]);
            place.longitude = Double.parseDouble(row[3]);
            places.put(place.token, place);
        }
        for (int i = 0; i < 2; i++) {
            TaxiCar car = new TaxiCar();
            car.id = nextId();
            car.latitude = lat - 0.003 * (i + 1);
            car.longitude = lng + 0.002 * i;
            car.rotation = 90 * i;
            car.driverName = i == 0 ? "Jonas" : "Ieva";
            car.driverPhone = String.format(Locale.ROOT, "+370600%05d", car.id);
            car.carName = i == 0 ? "Toyota Prius" : "Skoda Octavia";
            car.carPlate = String.format(Locale.ROOT, "TX%03d", car.id);
            car.carColor = i == 0 ? "FFFFFF" : "1E3A8A";
            taxiCars.put(car.id, car);
        }

        topUpAmounts.addAll(List.of(500L, 1000L, 2000L));
        idealBanks.put("abn_amro", "ABN AMRO");
        idealBanks.put("ing", "ING");
        idealBanks.put("rabobank", "Rabobank");
        corporateInputFields.add(map("id", "company", "label", "Company name", "max_length", 80));
        corporateInputFields.add(map("id", "vat_number", "label", "VAT number", "max_length", 20));

        Plan monthly = new Plan();
        monthly.id = nextId();
        monthly.fleetId = city.id;
        monthly.title = "30 days unlimited unlocks";
        monthly.description = "No unlock fee for 30 days";
        monthly.validDays = 30;
        monthly.amount = 1999;
        monthly.vehicleTypes.add("scooter");
        plans.put(monthly.id, monthly);
        String[][] packageRows = {{"30 minutes", "30 minutes of riding, unlock included", "599"},
            {"2 hours", "120 minutes of riding within a day, unlock included", "1499"}};
        for (String[] row : packageRows) {
            PricingPackage pricingPackage = new PricingPackage();
            pricingPackage.id = nextId();
            pricingPackage.fleetId = city.id;
            pricingPackage.title = row[0];
            pricingPackage.description = row[1];
            pricingPackage.price = Long.parseLong(row[2]);
            pricingPackage.vehicleTypes.add("scooter");
            pricingPackages.put(pricingPackage.id, pricingPackage);
        }
        List<PricingPackage> seeded = new ArrayList<>(pricingPackages.values());
        seeded.get(0).recommended = true;
        seeded.get(1).highlighted = true;
        vehicleIssues.put("scooter", new ArrayList<>(List.of(map("id", 1, "title", "Brakes", "is_highlighted", true),
            map("id", 2, "title", "Throttle", "is_highlighted", false), map("id", 3, "title", "Lights", "is_highlighted", false),
            map("id", 4, "title", "Damaged or dirty", "is_highlighted", false))));
        vehicleIssues.put("car", new ArrayList<>(List.of(map("id", 11, "title", "Does not start", "is_highlighted", true),
            map("id", 12, "title", "Damage", "is_highlighted", false), map("id", 13, "title", "Dirty inside", "is_highlighted", false))));
        subscriptionFaqs.put(city.id, new ArrayList<>(List.of(
            map("question", "What does a subscription include?", "answer", "Unlocks without the unlock fee for as long as it is valid."),
            map("question", "Can I cancel it?", "answer", "Yes; it stays valid until the end of the days you paid for."))));

        Promo promo = new Promo();
        promo.code = "WELCOME5";
        promo.title = "Welcome bonus";
        promo.addedInfo = "5.00 EUR added to your balance";
        promo.discountFormatted = "5.00 EUR";
        promo.emoji = "\uD83C\uDF81";
        promo.bonus = 500;
        promos.put(promo.code, promo);

        int formId = nextId();
        List<Map<String, Object>> fields = new ArrayList<>();
        fields.add(map("id", nextId(), "min_length", 1, "max_length", 40, "title", "Employee number",
            "regex", "^[0-9]+$", "keyboard_type", "NUMBER", "value", null));
        questionnaires.put(formId, fields);

        settings.putAll(map("is_document_verification_enabled", false, "is_referral_enabled", true, "referral_hashtag", "#ridewithme",
            "terms_link", "http://127.0.0.1/terms", "policy_link", "http://127.0.0.1/policy",
            "show_terms_checkbox", true, "document_upload_count", 2, "marketing_emails_checkbox_enabled", true,
            "update_link", "http://127.0.0.1/update", "stripe_public_key", "pk_test_local",
            "primary_hex_app_color", "1E88E5", "primary_hex_app_background_color", "FFFFFF",
            "primary_hex_app_text_color", "FFFFFF", "primary_hex_app_icon_color", "FFFFFF",
            "active_text_hex_color", "1E88E5", "active_button_hex_text_color", "FFFFFF",
            "sidebar_hex_icon_color", "1E88E5", "sidebar_share_button_hex_background_color", "1E88E5",
            "sidebar_share_button_hex_text_color", "FFFFFF", "sidebar_hex_text_color", "212121",
            "sidebar_hex_bg_color", "FFFFFF", "sidebar_hex_powered_by_text_color", "757575",
            "sidebar_hex_negative_price_color", "C62828", "sidebar_hex_positive_price_color", "2E7D32",
            "topup_active_button_color", "1E88E5", "zone_badge_background_color", "1E88E5",
            "zone_badge_text_color", "FFFFFF", "map_top_bar_reservation_background_color", "1E88E5",
            "map_top_bar_add_balance_background_color", "FB8C00", "map_side_buttons_bg_color", "FFFFFF",
            "map_side_buttons_icon_color", "1E88E5", "scan_to_ride_button_bg_color", "1E88E5",
            "scan_to_ride_button_icon_color", "FFFFFF", "map_user_pin_color", "1E88E5",
            "active_map_filter_color", "1E88E5", "rental_max_calendar_days", 30,
            "rental_calendar_time_frame_minutes", 30, "rental_min_calendar_minutes", 60,
            "hide_taxi_pins_if_radius_above_meters", 20000, "timezone", "Europe/Vilnius",
            "sidebar_powered_by_text", null,
            "flow", List.of(map("type", "SHARING", "title", "Scooters", "icon", null),
                map("type", "RENTAL", "title", "Rentals", "icon", null),
                map("type", "TAXI", "title", "Taxi", "icon", null))));

        putLanguage("EN", "English", Map.of());
        putLanguage("DE", "Deutsch", Map.of());

        // The city fleet's support is split into two areas, each with its own line.
        for (String[] row : new String[][] {{"Old town", "+37060000001"}, {"Riverside", "+37060000002"}}) {
            SupportArea area = new SupportArea();
            area.id = nextId();
            area.name = row[0];
            area.phone = row[1];
            city.supportAreas.add(area);
        }

        // The city fleet's tutorials on riding and on parking, two pages each.
        city.startTutorials.add(map("title", "How to ride", "steps", List.of(
            map("number", 1, "title", "Unlock", "text", "Scan the code on the handlebar.", "image_url", "http://127.0.0.1/tutorials/unlock.png"),
            map("number", 2, "title", "Ride", "text", "Push off and press the throttle.", "image_url", "http://127.0.0.1/tutorials/ride.png"))));
        city.endTutorials.add(map("title", "How to park", "steps", List.of(
            map("number", 1, "title", "Park", "text", "Stand the scooter in a parking zone.", "image_url", "http://127.0.0.1/tutorials/park.png"),
            map("number", 2, "title", "Photo", "text", "Take a photo of the parked scooter.", "image_url", "http://127.0.0.1/tutorials/photo.png"))));
    }
}
