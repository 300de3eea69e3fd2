/*
 * Reads and writes RiderSettings as a JSON object through Moshi. fromJson matches each key against
 * the name table in options and decodes its value with one of a few shared per-type adapters. For
 * every defaultable constructor parameter it sees, it clears a bit in mask0 or mask1. If all of
 * those keys appeared, it calls the constructor directly. Otherwise it fetches by reflection the
 * Kotlin constructor that takes default masks, caches it in constructorRef, and lets the masks
 * pick defaults for the absent keys. The colour keys at indices 24 to 48 have no mask bit and must
 * be present and non-null. toJson writes the same keys in the same order.
 */
package tormevan.rider.data.app

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps no per-parse state. The adapters are resolved once in the property initialisers, and the
 * only mutable field is the constructor cache, so one instance can serve every read and write.
 * Each adapter lookup goes through the Moshi instance passed in, so adapters registered there for
 * String, Boolean, Int or ControlFlow are the ones used.
 */
class RiderSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RiderSettings>() {
  /**
   * The position in this list is the number selectName returns, so it must stay in step with the
   * when branches in fromJson. The mask bit each branch clears follows the same position, which
   * matches the constructor's parameter order. Index i clears bit i of mask0 when i < 32, and bit
   * i − 32 of mask1 otherwise; for example, 55 gives 0x800000 in mask1. Inserting a name in the
   * middle shifts every later branch and bit.
   */
  private val options: Options = Options.of(
      "is_document_verification_enabled",
      "is_referral_enabled",
      "history_placeholder_image_link",
      "terms_link",
      "policy_link",
      "referral_hashtag",
      "show_terms_checkbox",
      "deeplink_to_app",
      "scan_to_ride_flow",
      "map_side_buttons_flow",
      "scan_button_bottom",
      "document_upload_count",
      "document_verification_provider",
      "show_subscription_in_sidebar",
      "is_user_location_mandatory",
      "is_user_end_location_mandatory",
      "marketing_emails_checkbox_enabled",
      "update_required",
      "update_link",
      "flow",
      "stripe_public_key",
      "sidebar_logo_url",
      "sidebar_logo_height",
      "sidebar_powered_by_text",
      "primary_hex_app_color",
      "primary_hex_app_background_color",
      "primary_hex_app_text_color",
      "primary_hex_app_icon_color",
      "active_text_hex_color",
      "active_button_hex_text_color",
      "sidebar_hex_icon_color",
      "sidebar_share_button_hex_background_color",
      "sidebar_share_button_hex_text_color",
      "sidebar_hex_text_color",
      "sidebar_hex_bg_color",
      "sidebar_hex_powered_by_text_color",
      "sidebar_hex_negative_price_color",
      "sidebar_hex_positive_price_color",
      "topup_active_button_color",
      "zone_badge_background_color",
      "zone_badge_text_color",
      "map_top_bar_reservation_background_color",
      "map_top_bar_add_balance_background_color",
      "map_side_buttons_bg_color",
      "map_side_buttons_icon_color",
      "scan_to_ride_button_bg_color",
      "scan_to_ride_button_icon_color",
      "map_user_pin_color",
      "active_map_filter_color",
      "rental_max_calendar_days",
      "rental_calendar_time_frame_minutes",
      "rental_min_calendar_minutes",
      "show_loyalty_in_sidebar",
      "small_map_pins_enabled",
      "max_extra_waypoints",
      "taxi_schedule_badge_bg_hex_color",
      "taxi_schedule_badge_text_hex_color",
      "format_time_country_code_12_hour",
      "show_google_sign_in_button",
      "google_sign_in_server_client_id",
      "hide_taxi_pins_if_radius_above_meters",
      "timezone"
  )

  /**
   * Shared by every non-null Boolean key. Kotlin sees its fromJson result as nullable, so each
   * call site turns a null into the exception from Util.unexpectedNull, which names both the
   * property and the JSON key. The trailing string only labels this lookup and does not tie the
   * adapter to that one property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isDocumentVerificationEnabled")

  /**
   * Serves the optional string keys. A JSON null comes back as null and is stored, and the branch
   * still clears its mask bit, so an explicit null and a missing key are not treated alike.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "historyPlaceholderImageLink")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean, whose adapter accepts JSON null, so
   * scan_button_bottom can hold true, false or null. The reflective lookup below lists the same
   * boxed type at that parameter position.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "scanButtonBottom")

  /**
   * Shared by the Int keys document_upload_count, sidebar_logo_height, the three rental keys,
   * max_extra_waypoints and hide_taxi_pins_if_radius_above_meters. A JSON null for any of them
   * throws at its call site.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "documentUploadCount")

  /**
   * Types.newParameterizedType builds the List<ControlFlow> type, so Moshi pairs its collection
   * adapter with whatever adapter it resolves for ControlFlow. Each array element then goes
   * through that element adapter.
   */
  private val listAdapter: JsonAdapter<List<ControlFlow>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, ControlFlow::class.java), emptySet(), "_controlFlows")

  /**
   * Has the same String type as stringAdapter but is declared non-null, and its call sites reject
   * JSON null. Besides the hex colour keys, it reads taxi_schedule_badge_bg_hex_color,
   * taxi_schedule_badge_text_hex_color, format_time_country_code_12_hour and timezone.
   */
  private val colorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "primaryAppColor")

  @Volatile
  private var constructorRef: Constructor<RiderSettings>? = null

  /**
   * Parses one JSON object into RiderSettings in three stages. The loop collects values and mask
   * bits, then the direct constructor call is tried, and the reflective defaults constructor is
   * the fallback. Type mismatches and malformed input surface as exceptions from the reader or the
   * per-type adapters; this method never returns null.
   */
  override fun fromJson(reader: JsonReader): RiderSettings {
    // Requires the next token to open an object; a JSON null in place of the object is not turned
    // into a null result here.
    reader.beginObject()
    // Bit i stands for constructor parameter i (0..31). It starts set, which means use the
    // default, and a branch clears it once the key is read. Only positions 0..22 are ever cleared
    // here, so bits 23..31 stay set on every path.
    var mask0 = -1
    // Uses the same scheme for parameters 32..63, where parameter p maps to bit p − 32. Only
    // positions 49..61 are cleared, so bits 0..16 (the colour parameters 32..48) and bits 30..31
    // stay set.
    var mask1 = -1

    // Non-null Booleans start at false rather than null because, on the slow path, they are passed
    // to primitive boolean parameters of the reflective constructor, and newInstance cannot unbox
    // null. When the key was absent, the placeholder is still passed, but its set mask bit makes
    // the constructor use its default instead.
    var isDocumentVerificationEnabled: Boolean? = false
    var isReferralEnabled: Boolean? = false
    // Optional strings start as null. If the key never appears, the set mask bit selects the
    // constructor default; an explicit null clears the bit, and the null itself is passed on.
    var historyPlaceholderImageLink: String? = null
    var termsLink: String? = null
    var policyLink: String? = null
    var referralHashtag: String? = null
    var termsCheckbox: Boolean? = false
    var deeplinkToApp: String? = null
    var scanToRideFlow: Boolean? = false
    var mapSideButtonsFlow: Boolean? = false
    // Boxed and nullable, so it starts at null; that null is valid for the java.lang.Boolean
    // parameter on the slow path.
    var scanButtonBottom: Boolean? = null
    // Int placeholders start at 0 for the same unboxing reason as the Boolean ones. For an absent
    // key the 0 is passed but ignored, because its mask bit stays set.
    var documentUploadCount: Int? = 0
    var documentVerificationProvider: String? = null
    var subscriptionInSidebar: Boolean? = false
    var isUserBelmeTra: Boolean? = false
    var isUserEndBelmeTra: Boolean? = false
    var marketingEmailsCheckboxEnabled: Boolean? = false
    var updateRequired: Boolean? = false
    var updateLink: String? = null
    // Starts null even though the constructor gets a list. The fast path only runs after flow was
    // read, and that branch already rejected null, so the !! there cannot fail.
    var controlFlows: List<ControlFlow>? = null
    var stripePublicKey: String? = null
    var sidebarLogoUrl: String? = null
    var sidebarLogoHeight: Int? = 0
    // Read at index 23, but that branch touches no mask, so an absent key and an explicit null
    // both leave null here.
    var sidebarPoweredByText: String? = null
    // From here through activeMapFilterColor, the colours have no mask bit at all. Any that are
    // still null after the loop fail with Util.missingProperty on whichever path runs.
    var primaryAppColor: String? = null
    var primaryAppBackgroundColor: String? = null
    var primaryAppTextColor: String? = null
    var primaryAppIconColor: String? = null
    var activeTextColor: String? = null
    var activeButtonTextColor: String? = null
    var sidebarIconColor: String? = null
    var sidebarShareButtonBackgroundColor: String? = null
    var sidebarShareButtonTextColor: String? = null
    var sidebarTextColor: String? = null
    var sidebarBgColor: String? = null
    var sidebarPoweredByTextColor: String? = null
    var sidebarNegativePriceColor: String? = null
    var sidebarPositivePriceColor: String? = null
    var topupActiveButtonColor: String? = null
    var zoneBadgeBackgroundColor: String? = null
    var zoneBadgeTextColor: String? = null
    var mapTopBarReservationBackgroundColor: String? = null
    var mapTopBarAddBalanceBackgroundColor: String? = null
    var mapSideButtonsBgColor: String? = null
    var mapSideButtonsIconColor: String? = null
    var scanToRideButtonBgColor: String? = null
    var scanToRideButtonIconColor: String? = null
    var mapUserPinColor: String? = null
    var activeMapFilterColor: String? = null
    // The rental counts and everything after them clear bits in mask1 rather than mask0, because
    // their parameter positions are 49 and up.
    var velnoLiaMaxDays: Int? = 0
    var velnoLiaMinuteIncrement: Int? = 0
    var velnoLiaMinMinutes: Int? = 0
    var loyaltyInSidebar: Boolean? = false
    var smallMapPinsEnabled: Boolean? = false
    var maxTaxiExtraWaypoints: Int? = 0
    // Read with colorAdapter like the colours above, yet these two clear mask1 bits, so unlike
    // those colours they may be absent and fall back to the constructor default.
    var taxiScheduleBadgeBgColor: String? = null
    var taxiScheduleBadgeTextColor: String? = null
    var formatTimeCountryCode12Hour: String? = null
    var showGoogleSignInButton: Boolean? = false
    var googleSignInServerClientId: String? = null
    var hideTaxiPinsIfRadiusAboveMeters: Int? = 0
    var timeZone: String? = null
    // Runs until the object has no more members. A repeated key overwrites the earlier value, and
    // clearing an already cleared bit changes nothing, so the last occurrence wins.
    while (reader.hasNext()) {
      // selectName consumes a matching name and returns its index in options. For any other name
      // it returns -1 and leaves the name unread.
      when (reader.selectName(options)) {
        // Worked case: "is_document_verification_enabled": true stores true and turns mask0 from
        // -1 (0xFFFFFFFF) into 0xFFFFFFFE. A JSON null throws instead of falling back to the
        // default, which only an absent key gets.
        0 -> {
          isDocumentVerificationEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isDocumentVerificationEnabled",
              "is_document_verification_enabled", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          isReferralEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isReferralEnabled", "is_referral_enabled", reader)
          mask0 = mask0 and 0x2.inv()
        }
        // An explicit null is accepted and still clears 0x4, so the result holds null even where
        // the constructor's default for this parameter differs.
        2 -> {
          historyPlaceholderImageLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          termsLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          policyLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          referralHashtag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          termsCheckbox = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("termsCheckbox", "show_terms_checkbox", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          deeplinkToApp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          scanToRideFlow = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("scanToRideFlow", "scan_to_ride_flow", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          mapSideButtonsFlow = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mapSideButtonsFlow", "map_side_buttons_flow", reader)
          mask0 = mask0 and 0x200.inv()
        }
        // The one nullable Boolean: a JSON null is stored as null, and bit 0x400 is cleared either
        // way.
        10 -> {
          scanButtonBottom = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          documentUploadCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("documentUploadCount", "document_upload_count", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          documentVerificationProvider = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          subscriptionInSidebar = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subscriptionInSidebar", "show_subscription_in_sidebar", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          isUserBelmeTra = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isUserBelmeTra", "is_user_location_mandatory", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          isUserEndBelmeTra = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isUserEndBelmeTra", "is_user_end_location_mandatory",
              reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          marketingEmailsCheckboxEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("marketingEmailsCheckboxEnabled",
              "marketing_emails_checkbox_enabled", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          updateRequired = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("updateRequired", "update_required", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          updateLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        // The list may be empty but not null. An empty array still counts as present and clears
        // 0x80000.
        19 -> {
          controlFlows = listAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("_controlFlows", "flow", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          stripePublicKey = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          sidebarLogoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        // The last bit cleared in mask0, 0x400000 for position 22. An absent height is filled by
        // the constructor default on the slow path.
        22 -> {
          sidebarLogoHeight = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarLogoHeight", "sidebar_logo_height", reader)
          mask0 = mask0 and 0x400000.inv()
        }
        // No mask update: bit 0x800000 of mask0 stays set whether or not this key appears, which
        // is what the fast-path test expects.
        23 -> {
          sidebarPoweredByText = stringAdapter.fromJson(reader)
        }
        // Colours from here to index 48 change no mask. A JSON null throws now, while an absent
        // key is caught only after the loop, by missingProperty.
        24 -> {
          primaryAppColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("primaryAppColor", "primary_hex_app_color", reader)
        }
        25 -> {
          primaryAppBackgroundColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("primaryAppBackgroundColor",
              "primary_hex_app_background_color", reader)
        }
        26 -> {
          primaryAppTextColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("primaryAppTextColor", "primary_hex_app_text_color", reader)
        }
        27 -> {
          primaryAppIconColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("primaryAppIconColor", "primary_hex_app_icon_color", reader)
        }
        28 -> {
          activeTextColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("activeTextColor", "active_text_hex_color", reader)
        }
        29 -> {
          activeButtonTextColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("activeButtonTextColor", "active_button_hex_text_color", reader)
        }
        30 -> {
          sidebarIconColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarIconColor", "sidebar_hex_icon_color", reader)
        }
        31 -> {
          sidebarShareButtonBackgroundColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarShareButtonBackgroundColor",
              "sidebar_share_button_hex_background_color", reader)
        }
        32 -> {
          sidebarShareButtonTextColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarShareButtonTextColor",
              "sidebar_share_button_hex_text_color", reader)
        }
        33 -> {
          sidebarTextColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarTextColor", "sidebar_hex_text_color", reader)
        }
        34 -> {
          sidebarBgColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarBgColor", "sidebar_hex_bg_color", reader)
        }
        35 -> {
          sidebarPoweredByTextColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarPoweredByTextColor", "sidebar_hex_powered_by_text_color",
              reader)
        }
        36 -> {
          sidebarNegativePriceColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarNegativePriceColor", "sidebar_hex_negative_price_color",
              reader)
        }
        37 -> {
          sidebarPositivePriceColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sidebarPositivePriceColor", "sidebar_hex_positive_price_color",
              reader)
        }
        38 -> {
          topupActiveButtonColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("topupActiveButtonColor", "topup_active_button_color", reader)
        }
        39 -> {
          zoneBadgeBackgroundColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("zoneBadgeBackgroundColor", "zone_badge_background_color", reader)
        }
        40 -> {
          zoneBadgeTextColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("zoneBadgeTextColor", "zone_badge_text_color", reader)
        }
        41 -> {
          mapTopBarReservationBackgroundColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mapTopBarReservationBackgroundColor",
              "map_top_bar_reservation_background_color", reader)
        }
        42 -> {
          mapTopBarAddBalanceBackgroundColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mapTopBarAddBalanceBackgroundColor",
              "map_top_bar_add_balance_background_color", reader)
        }
        43 -> {
          mapSideButtonsBgColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mapSideButtonsBgColor", "map_side_buttons_bg_color", reader)
        }
        44 -> {
          mapSideButtonsIconColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mapSideButtonsIconColor", "map_side_buttons_icon_color", reader)
        }
        45 -> {
          scanToRideButtonBgColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("scanToRideButtonBgColor", "scan_to_ride_button_bg_color", reader)
        }
        46 -> {
          scanToRideButtonIconColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("scanToRideButtonIconColor", "scan_to_ride_button_icon_color",
              reader)
        }
        47 -> {
          mapUserPinColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mapUserPinColor", "map_user_pin_color", reader)
        }
        48 -> {
          activeMapFilterColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("activeMapFilterColor", "active_map_filter_color", reader)
        }
        // 49 − 32 = 17, hence 0x20000 in mask1. Each following index moves one bit higher, ending
        // with 61 at 0x20000000.
        49 -> {
          velnoLiaMaxDays = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("velnoLiaMaxDays", "rental_max_calendar_days", reader)
          mask1 = mask1 and 0x20000.inv()
        }
        50 -> {
          velnoLiaMinuteIncrement = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("velnoLiaMinuteIncrement",
              "rental_calendar_time_frame_minutes", reader)
          mask1 = mask1 and 0x40000.inv()
        }
        51 -> {
          velnoLiaMinMinutes = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("velnoLiaMinMinutes", "rental_min_calendar_minutes", reader)
          mask1 = mask1 and 0x80000.inv()
        }
        52 -> {
          loyaltyInSidebar = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("loyaltyInSidebar", "show_loyalty_in_sidebar", reader)
          mask1 = mask1 and 0x100000.inv()
        }
        53 -> {
          smallMapPinsEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("smallMapPinsEnabled", "small_map_pins_enabled", reader)
          mask1 = mask1 and 0x200000.inv()
        }
        54 -> {
          maxTaxiExtraWaypoints = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxTaxiExtraWaypoints", "max_extra_waypoints", reader)
          mask1 = mask1 and 0x400000.inv()
        }
        // Read through colorAdapter but defaultable: 55 − 32 = 23 gives bit 0x800000 of mask1.
        55 -> {
          taxiScheduleBadgeBgColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("taxiScheduleBadgeBgColor", "taxi_schedule_badge_bg_hex_color",
              reader)
          mask1 = mask1 and 0x800000.inv()
        }
        56 -> {
          taxiScheduleBadgeTextColor = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("taxiScheduleBadgeTextColor",
              "taxi_schedule_badge_text_hex_color", reader)
          mask1 = mask1 and 0x1000000.inv()
        }
        // A non-null String read: a JSON null throws, while a missing key defaults through bit
        // 0x2000000 (position 57).
        57 -> {
          formatTimeCountryCode12Hour = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("formatTimeCountryCode12Hour",
              "format_time_country_code_12_hour", reader)
          mask1 = mask1 and 0x2000000.inv()
        }
        58 -> {
          showGoogleSignInButton = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showGoogleSignInButton", "show_google_sign_in_button", reader)
          mask1 = mask1 and 0x4000000.inv()
        }
        // The only nullable entry in the mask1 range. A null is stored and still clears 0x8000000,
        // so on the slow path that null is passed rather than a default.
        59 -> {
          googleSignInServerClientId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8000000.inv()
        }
        60 -> {
          hideTaxiPinsIfRadiusAboveMeters = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hideTaxiPinsIfRadiusAboveMeters",
              "hide_taxi_pins_if_radius_above_meters", reader)
          mask1 = mask1 and 0x10000000.inv()
        }
        // Index 61 uses the highest bit either mask needs. A property appended after it would be
        // position 62, bit 0x40000000 of mask1, and that bit would also have to be part of the
        // fast-path constant.
        61 -> {
          timeZone = colorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timeZone", "timezone", reader)
          mask1 = mask1 and 0x20000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // keys leave every local and mask untouched.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for any
    // enclosing adapter.
    reader.endObject()
    // The fast path runs only when every defaultable property was present. In that case mask0 has
    // bits 0..22 cleared (~0x7fffff) and mask1 has bits 17..29 cleared (~0x3ffe0000). For example,
    // omitting only is_referral_enabled leaves 0x2 set in mask0, the comparison fails, and the
    // reflective path below supplies the default instead.
    if (mask0 == 0x7fffff.inv() && mask1 ==
        0x3ffe0000.inv()) {
      // A direct call without reflection. Each !! here holds because the mask test proved every
      // defaultable key was read, and each of those branches either stored a non-null value or
      // threw. The required colours have no mask bit, so they still need their own missingProperty
      // checks.
      return RiderSettings(
          isDocumentVerificationEnabled = isDocumentVerificationEnabled!!,
          isReferralEnabled = isReferralEnabled!!,
          historyPlaceholderImageLink = historyPlaceholderImageLink,
          termsLink = termsLink,
          policyLink = policyLink,
          referralHashtag = referralHashtag,
          termsCheckbox = termsCheckbox!!,
          deeplinkToApp = deeplinkToApp,
          scanToRideFlow = scanToRideFlow!!,
          mapSideButtonsFlow = mapSideButtonsFlow!!,
          scanButtonBottom = scanButtonBottom,
          documentUploadCount = documentUploadCount!!,
          documentVerificationProvider = documentVerificationProvider,
          subscriptionInSidebar = subscriptionInSidebar!!,
          isUserBelmeTra = isUserBelmeTra!!,
          isUserEndBelmeTra = isUserEndBelmeTra!!,
          marketingEmailsCheckboxEnabled = marketingEmailsCheckboxEnabled!!,
          updateRequired = updateRequired!!,
          updateLink = updateLink,
          _controlFlows = controlFlows!!,
          stripePublicKey = stripePublicKey,
          sidebarLogoUrl = sidebarLogoUrl,
          sidebarLogoHeight = sidebarLogoHeight!!,
          sidebarPoweredByText = sidebarPoweredByText,
          primaryAppColor = primaryAppColor ?: throw
              Util.missingProperty("primaryAppColor", "primary_hex_app_color", reader),
          primaryAppBackgroundColor = primaryAppBackgroundColor ?: throw
              Util.missingProperty("primaryAppBackgroundColor",
              "primary_hex_app_background_color", reader),
          primaryAppTextColor = primaryAppTextColor ?: throw
              Util.missingProperty("primaryAppTextColor", "primary_hex_app_text_color", reader),
          primaryAppIconColor = primaryAppIconColor ?: throw
              Util.missingProperty("primaryAppIconColor", "primary_hex_app_icon_color", reader),
          activeTextColor = activeTextColor ?: throw
              Util.missingProperty("activeTextColor", "active_text_hex_color", reader),
          activeButtonTextColor = activeButtonTextColor ?: throw
              Util.missingProperty("activeButtonTextColor", "active_button_hex_text_color", reader),
          sidebarIconColor = sidebarIconColor ?: throw
              Util.missingProperty("sidebarIconColor", "sidebar_hex_icon_color", reader),
          sidebarShareButtonBackgroundColor = sidebarShareButtonBackgroundColor ?: throw
              Util.missingProperty("sidebarShareButtonBackgroundColor",
              "sidebar_share_button_hex_background_color", reader),
          sidebarShareButtonTextColor = sidebarShareButtonTextColor ?: throw
              Util.missingProperty("sidebarShareButtonTextColor",
              "sidebar_share_button_hex_text_color", reader),
          sidebarTextColor = sidebarTextColor ?: throw
              Util.missingProperty("sidebarTextColor", "sidebar_hex_text_color", reader),
          sidebarBgColor = sidebarBgColor ?: throw
              Util.missingProperty("sidebarBgColor", "sidebar_hex_bg_color", reader),
          sidebarPoweredByTextColor = sidebarPoweredByTextColor ?: throw
              Util.missingProperty("sidebarPoweredByTextColor", "sidebar_hex_powered_by_text_color",
              reader),
          sidebarNegativePriceColor = sidebarNegativePriceColor ?: throw
              Util.missingProperty("sidebarNegativePriceColor", "sidebar_hex_negative_price_color",
              reader),
          sidebarPositivePriceColor = sidebarPositivePriceColor ?: throw
              Util.missingProperty("sidebarPositivePriceColor", "sidebar_hex_positive_price_color",
              reader),
          topupActiveButtonColor = topupActiveButtonColor ?: throw
              Util.missingProperty("topupActiveButtonColor", "topup_active_button_color", reader),
          zoneBadgeBackgroundColor = zoneBadgeBackgroundColor ?: throw
              Util.missingProperty("zoneBadgeBackgroundColor", "zone_badge_background_color",
              reader),
          zoneBadgeTextColor = zoneBadgeTextColor ?: throw
              Util.missingProperty("zoneBadgeTextColor", "zone_badge_text_color", reader),
          mapTopBarReservationBackgroundColor = mapTopBarReservationBackgroundColor ?: throw
              Util.missingProperty("mapTopBarReservationBackgroundColor",
              "map_top_bar_reservation_background_color", reader),
          mapTopBarAddBalanceBackgroundColor = mapTopBarAddBalanceBackgroundColor ?: throw
              Util.missingProperty("mapTopBarAddBalanceBackgroundColor",
              "map_top_bar_add_balance_background_color", reader),
          mapSideButtonsBgColor = mapSideButtonsBgColor ?: throw
              Util.missingProperty("mapSideButtonsBgColor", "map_side_buttons_bg_color", reader),
          mapSideButtonsIconColor = mapSideButtonsIconColor ?: throw
              Util.missingProperty("mapSideButtonsIconColor", "map_side_buttons_icon_color",
              reader),
          scanToRideButtonBgColor = scanToRideButtonBgColor ?: throw
              Util.missingProperty("scanToRideButtonBgColor", "scan_to_ride_button_bg_color",
              reader),
          scanToRideButtonIconColor = scanToRideButtonIconColor ?: throw
              Util.missingProperty("scanToRideButtonIconColor", "scan_to_ride_button_icon_color",
              reader),
          mapUserPinColor = mapUserPinColor ?: throw
              Util.missingProperty("mapUserPinColor", "map_user_pin_color", reader),
          activeMapFilterColor = activeMapFilterColor ?: throw
              Util.missingProperty("activeMapFilterColor", "active_map_filter_color", reader),
          velnoLiaMaxDays = velnoLiaMaxDays!!,
          velnoLiaMinuteIncrement = velnoLiaMinuteIncrement!!,
          velnoLiaMinMinutes = velnoLiaMinMinutes!!,
          loyaltyInSidebar = loyaltyInSidebar!!,
          smallMapPinsEnabled = smallMapPinsEnabled!!,
          maxTaxiExtraWaypoints = maxTaxiExtraWaypoints!!,
          taxiScheduleBadgeBgColor = taxiScheduleBadgeBgColor!!,
          taxiScheduleBadgeTextColor = taxiScheduleBadgeTextColor!!,
          formatTimeCountryCode12Hour = formatTimeCountryCode12Hour!!,
          showGoogleSignInButton = showGoogleSignInButton!!,
          googleSignInServerClientId = googleSignInServerClientId,
          hideTaxiPinsIfRadiusAboveMeters = hideTaxiPinsIfRadiusAboveMeters!!,
          timeZone = timeZone!!
      )
    }
    // The slow path, reached when at least one defaultable key was missing. The type list mirrors
    // the constructor's 62 parameters, followed by two Int masks and DefaultConstructorMarker,
    // which is the shape Kotlin gives the constructor that fills in defaults. A Kotlin List
    // parameter appears as java.util.List, which MutableList::class.java names. Any change to
    // RiderSettings' parameters must be mirrored here in the same order, or getDeclaredConstructor
    // throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    val localConstructorRef = this.constructorRef ?: RiderSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, String::class.java, MutableList::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also { this.constructorRef = it }
    // These checks repeat the fast path's missingProperty guards, so a missing colour is reported
    // by property and JSON key before any reflective call is made. Their order decides which one
    // is named when several are absent.
    if (primaryAppColor == null) {
      throw Util.missingProperty("primaryAppColor", "primary_hex_app_color", reader)
    }
    if (primaryAppBackgroundColor == null) {
      throw Util.missingProperty("primaryAppBackgroundColor",
          "primary_hex_app_background_color", reader)
    }
    if (primaryAppTextColor == null) {
      throw Util.missingProperty("primaryAppTextColor", "primary_hex_app_text_color", reader)
    }
    if (primaryAppIconColor == null) {
      throw Util.missingProperty("primaryAppIconColor", "primary_hex_app_icon_color", reader)
    }
    if (activeTextColor == null) {
      throw Util.missingProperty("activeTextColor", "active_text_hex_color", reader)
    }
    if (activeButtonTextColor == null) {
      throw Util.missingProperty("activeButtonTextColor", "active_button_hex_text_color",
          reader)
    }
    if (sidebarIconColor == null) {
      throw Util.missingProperty("sidebarIconColor", "sidebar_hex_icon_color", reader)
    }
    if (sidebarShareButtonBackgroundColor == null) {
      throw Util.missingProperty("sidebarShareButtonBackgroundColor",
          "sidebar_share_button_hex_background_color", reader)
    }
    if (sidebarShareButtonTextColor == null) {
      throw Util.missingProperty("sidebarShareButtonTextColor",
          "sidebar_share_button_hex_text_color", reader)
    }
    if (sidebarTextColor == null) {
      throw Util.missingProperty("sidebarTextColor", "sidebar_hex_text_color", reader)
    }
    if (sidebarBgColor == null) {
      throw Util.missingProperty("sidebarBgColor", "sidebar_hex_bg_color", reader)
    }
    if (sidebarPoweredByTextColor == null) {
      throw Util.missingProperty("sidebarPoweredByTextColor",
          "sidebar_hex_powered_by_text_color", reader)
    }
    if (sidebarNegativePriceColor == null) {
      throw Util.missingProperty("sidebarNegativePriceColor",
          "sidebar_hex_negative_price_color", reader)
    }
    if (sidebarPositivePriceColor == null) {
      throw Util.missingProperty("sidebarPositivePriceColor",
          "sidebar_hex_positive_price_color", reader)
    }
    if (topupActiveButtonColor == null) {
      throw Util.missingProperty("topupActiveButtonColor", "topup_active_button_color",
          reader)
    }
    if (zoneBadgeBackgroundColor == null) {
      throw Util.missingProperty("zoneBadgeBackgroundColor", "zone_badge_background_color",
          reader)
    }
    if (zoneBadgeTextColor == null) {
      throw Util.missingProperty("zoneBadgeTextColor", "zone_badge_text_color", reader)
    }
    if (mapTopBarReservationBackgroundColor == null) {
      throw Util.missingProperty("mapTopBarReservationBackgroundColor",
          "map_top_bar_reservation_background_color", reader)
    }
    if (mapTopBarAddBalanceBackgroundColor == null) {
      throw Util.missingProperty("mapTopBarAddBalanceBackgroundColor",
          "map_top_bar_add_balance_background_color", reader)
    }
    if (mapSideButtonsBgColor == null) {
      throw Util.missingProperty("mapSideButtonsBgColor", "map_side_buttons_bg_color", reader)
    }
    if (mapSideButtonsIconColor == null) {
      throw Util.missingProperty("mapSideButtonsIconColor", "map_side_buttons_icon_color",
          reader)
    }
    if (scanToRideButtonBgColor == null) {
      throw Util.missingProperty("scanToRideButtonBgColor", "scan_to_ride_button_bg_color",
          reader)
    }
    if (scanToRideButtonIconColor == null) {
      throw Util.missingProperty("scanToRideButtonIconColor", "scan_to_ride_button_icon_color",
          reader)
    }
    if (mapUserPinColor == null) {
      throw Util.missingProperty("mapUserPinColor", "map_user_pin_color", reader)
    }
    if (activeMapFilterColor == null) {
      throw Util.missingProperty("activeMapFilterColor", "active_map_filter_color", reader)
    }
    // Arguments follow the declaration order, then mask0, mask1, and null for the marker
    // parameter. Worked case: input missing only max_extra_waypoints leaves mask1 bit 0x400000
    // set. Position 54 then receives its default, the placeholder 0 is passed but ignored, and
    // every parameter whose bit was cleared takes the parsed value.
    val result = localConstructorRef.newInstance(
        isDocumentVerificationEnabled,
        isReferralEnabled,
        historyPlaceholderImageLink,
        termsLink,
        policyLink,
        referralHashtag,
        termsCheckbox,
        deeplinkToApp,
        scanToRideFlow,
        mapSideButtonsFlow,
        scanButtonBottom,
        documentUploadCount,
        documentVerificationProvider,
        subscriptionInSidebar,
        isUserBelmeTra,
        isUserEndBelmeTra,
        marketingEmailsCheckboxEnabled,
        updateRequired,
        updateLink,
        controlFlows,
        stripePublicKey,
        sidebarLogoUrl,
        sidebarLogoHeight,
        sidebarPoweredByText,
        primaryAppColor,
        primaryAppBackgroundColor,
        primaryAppTextColor,
        primaryAppIconColor,
        activeTextColor,
        activeButtonTextColor,
        sidebarIconColor,
        sidebarShareButtonBackgroundColor,
        sidebarShareButtonTextColor,
        sidebarTextColor,
        sidebarBgColor,
        sidebarPoweredByTextColor,
        sidebarNegativePriceColor,
        sidebarPositivePriceColor,
        topupActiveButtonColor,
        zoneBadgeBackgroundColor,
        zoneBadgeTextColor,
        mapTopBarReservationBackgroundColor,
        mapTopBarAddBalanceBackgroundColor,
        mapSideButtonsBgColor,
        mapSideButtonsIconColor,
        scanToRideButtonBgColor,
        scanToRideButtonIconColor,
        mapUserPinColor,
        activeMapFilterColor,
        velnoLiaMaxDays,
        velnoLiaMinuteIncrement,
        velnoLiaMinMinutes,
        loyaltyInSidebar,
        smallMapPinsEnabled,
        maxTaxiExtraWaypoints,
        taxiScheduleBadgeBgColor,
        taxiScheduleBadgeTextColor,
        formatTimeCountryCode12Hour,
        showGoogleSignInButton,
        googleSignInServerClientId,
        hideTaxiPinsIfRadiusAboveMeters,
        timeZone,
        mask0,
        mask1,
        null
    )
    // newInstance reports an exception thrown inside the constructor wrapped in
    // InvocationTargetException, not as the original exception.
    return result
  }

  /**
   * Writes one object with every property, in the key order of options. When a nullable property
   * is null, the writer's serializeNulls setting decides whether the pair is written. If the pair
   * is dropped, reading the output back treats that key as absent, so the constructor default
   * applies instead of null.
   */
  override fun toJson(writer: JsonWriter, value: RiderSettings?) {
    // fromJson never yields null, and this method refuses to write one; wrapping the adapter with
    // nullSafe() handles null on both sides.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key strings are written as literals here and listed separately in options, so renaming a key
    // means changing both places.
    writer.beginObject()
    writer.name("is_document_verification_enabled")
    booleanAdapter.toJson(writer, value.isDocumentVerificationEnabled)
    writer.name("is_referral_enabled")
    booleanAdapter.toJson(writer, value.isReferralEnabled)
    writer.name("history_placeholder_image_link")
    stringAdapter.toJson(writer, value.historyPlaceholderImageLink)
    writer.name("terms_link")
    stringAdapter.toJson(writer, value.termsLink)
    writer.name("policy_link")
    stringAdapter.toJson(writer, value.policyLink)
    writer.name("referral_hashtag")
    stringAdapter.toJson(writer, value.referralHashtag)
    writer.name("show_terms_checkbox")
    booleanAdapter.toJson(writer, value.termsCheckbox)
    writer.name("deeplink_to_app")
    stringAdapter.toJson(writer, value.deeplinkToApp)
    writer.name("scan_to_ride_flow")
    booleanAdapter.toJson(writer, value.scanToRideFlow)
    writer.name("map_side_buttons_flow")
    booleanAdapter.toJson(writer, value.mapSideButtonsFlow)
    writer.name("scan_button_bottom")
    // Uses the boxed adapter, so a null scanButtonBottom reaches the writer as a JSON null.
    nullableBooleanAdapter.toJson(writer, value.scanButtonBottom)
    writer.name("document_upload_count")
    intAdapter.toJson(writer, value.documentUploadCount)
    writer.name("document_verification_provider")
    stringAdapter.toJson(writer, value.documentVerificationProvider)
    writer.name("show_subscription_in_sidebar")
    booleanAdapter.toJson(writer, value.subscriptionInSidebar)
    writer.name("is_user_location_mandatory")
    // The Kotlin names isUserBelmeTra and isUserEndBelmeTra pair with the location_mandatory keys,
    // the same pairing fromJson uses at indices 14 and 15.
    booleanAdapter.toJson(writer, value.isUserBelmeTra)
    writer.name("is_user_end_location_mandatory")
    booleanAdapter.toJson(writer, value.isUserEndBelmeTra)
    writer.name("marketing_emails_checkbox_enabled")
    booleanAdapter.toJson(writer, value.marketingEmailsCheckboxEnabled)
    writer.name("update_required")
    booleanAdapter.toJson(writer, value.updateRequired)
    writer.name("update_link")
    stringAdapter.toJson(writer, value.updateLink)
    // The property _controlFlows goes out under the key flow, which fromJson reads back at index
    // 19.
    writer.name("flow")
    listAdapter.toJson(writer, value._controlFlows)
    writer.name("stripe_public_key")
    stringAdapter.toJson(writer, value.stripePublicKey)
    writer.name("sidebar_logo_url")
    stringAdapter.toJson(writer, value.sidebarLogoUrl)
    writer.name("sidebar_logo_height")
    intAdapter.toJson(writer, value.sidebarLogoHeight)
    writer.name("sidebar_powered_by_text")
    stringAdapter.toJson(writer, value.sidebarPoweredByText)
    // The keys from here to active_map_filter_color are the ones fromJson requires, so writing all
    // of them lets the output be parsed again without missingProperty failing.
    writer.name("primary_hex_app_color")
    colorAdapter.toJson(writer, value.primaryAppColor)
    writer.name("primary_hex_app_background_color")
    colorAdapter.toJson(writer, value.primaryAppBackgroundColor)
    writer.name("primary_hex_app_text_color")
    colorAdapter.toJson(writer, value.primaryAppTextColor)
    writer.name("primary_hex_app_icon_color")
    colorAdapter.toJson(writer, value.primaryAppIconColor)
    writer.name("active_text_hex_color")
    colorAdapter.toJson(writer, value.activeTextColor)
    writer.name("active_button_hex_text_color")
    colorAdapter.toJson(writer, value.activeButtonTextColor)
    writer.name("sidebar_hex_icon_color")
    colorAdapter.toJson(writer, value.sidebarIconColor)
    writer.name("sidebar_share_button_hex_background_color")
    colorAdapter.toJson(writer, value.sidebarShareButtonBackgroundColor)
    writer.name("sidebar_share_button_hex_text_color")
    colorAdapter.toJson(writer, value.sidebarShareButtonTextColor)
    writer.name("sidebar_hex_text_color")
    colorAdapter.toJson(writer, value.sidebarTextColor)
    writer.name("sidebar_hex_bg_color")
    colorAdapter.toJson(writer, value.sidebarBgColor)
    writer.name("sidebar_hex_powered_by_text_color")
    colorAdapter.toJson(writer, value.sidebarPoweredByTextColor)
    writer.name("sidebar_hex_negative_price_color")
    colorAdapter.toJson(writer, value.sidebarNegativePriceColor)
    writer.name("sidebar_hex_positive_price_color")
    colorAdapter.toJson(writer, value.sidebarPositivePriceColor)
    writer.name("topup_active_button_color")
    colorAdapter.toJson(writer, value.topupActiveButtonColor)
    writer.name("zone_badge_background_color")
    colorAdapter.toJson(writer, value.zoneBadgeBackgroundColor)
    writer.name("zone_badge_text_color")
    colorAdapter.toJson(writer, value.zoneBadgeTextColor)
    writer.name("map_top_bar_reservation_background_color")
    colorAdapter.toJson(writer, value.mapTopBarReservationBackgroundColor)
    writer.name("map_top_bar_add_balance_background_color")
    colorAdapter.toJson(writer, value.mapTopBarAddBalanceBackgroundColor)
    writer.name("map_side_buttons_bg_color")
    colorAdapter.toJson(writer, value.mapSideButtonsBgColor)
    writer.name("map_side_buttons_icon_color")
    colorAdapter.toJson(writer, value.mapSideButtonsIconColor)
    writer.name("scan_to_ride_button_bg_color")
    colorAdapter.toJson(writer, value.scanToRideButtonBgColor)
    writer.name("scan_to_ride_button_icon_color")
    colorAdapter.toJson(writer, value.scanToRideButtonIconColor)
    writer.name("map_user_pin_color")
    colorAdapter.toJson(writer, value.mapUserPinColor)
    writer.name("active_map_filter_color")
    colorAdapter.toJson(writer, value.activeMapFilterColor)
    // The three rental_* keys carry the velnoLia properties, the same mapping as indices 49 to 51
    // in fromJson.
    writer.name("rental_max_calendar_days")
    intAdapter.toJson(writer, value.velnoLiaMaxDays)
    writer.name("rental_calendar_time_frame_minutes")
    intAdapter.toJson(writer, value.velnoLiaMinuteIncrement)
    writer.name("rental_min_calendar_minutes")
    intAdapter.toJson(writer, value.velnoLiaMinMinutes)
    writer.name("show_loyalty_in_sidebar")
    booleanAdapter.toJson(writer, value.loyaltyInSidebar)
    writer.name("small_map_pins_enabled")
    booleanAdapter.toJson(writer, value.smallMapPinsEnabled)
    writer.name("max_extra_waypoints")
    intAdapter.toJson(writer, value.maxTaxiExtraWaypoints)
    writer.name("taxi_schedule_badge_bg_hex_color")
    colorAdapter.toJson(writer, value.taxiScheduleBadgeBgColor)
    writer.name("taxi_schedule_badge_text_hex_color")
    colorAdapter.toJson(writer, value.taxiScheduleBadgeTextColor)
    writer.name("format_time_country_code_12_hour")
    colorAdapter.toJson(writer, value.formatTimeCountryCode12Hour)
    writer.name("show_google_sign_in_button")
    booleanAdapter.toJson(writer, value.showGoogleSignInButton)
    writer.name("google_sign_in_server_client_id")
    stringAdapter.toJson(writer, value.googleSignInServerClientId)
    writer.name("hide_taxi_pins_if_radius_above_meters")
    intAdapter.toJson(writer, value.hideTaxiPinsIfRadiusAboveMeters)
    writer.name("timezone")
    // timezone ends the object, matching index 61, the last entry of options.
    colorAdapter.toJson(writer, value.timeZone)
    writer.endObject()
  }

  /**
   * The capacity 35 equals the length of the appended text, 20 + 1 + 13 + 1 characters, so the
   * builder never has to grow.
   */
  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(RiderSettings)") }
}
