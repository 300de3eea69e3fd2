package tormevan.rider.data.app

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The rider app's settings from the server: feature switches, links, the control flows offered on
 * the home screen, and the colors of the app's theme. The colors from primary_hex_app_color to
 * active_map_filter_color are required; the other settings fall back to their defaults when absent.
 */
@JsonClass(generateAdapter = true)
data class RiderSettings(
    @Json(name = "is_document_verification_enabled") val isDocumentVerificationEnabled: Boolean = false,
    @Json(name = "is_referral_enabled") val isReferralEnabled: Boolean = false,
    @Json(name = "history_placeholder_image_link") val historyPlaceholderImageLink: String? = null,
    @Json(name = "terms_link") val termsLink: String? = null,
    @Json(name = "policy_link") val policyLink: String? = null,
    @Json(name = "referral_hashtag") val referralHashtag: String? = null,
    @Json(name = "show_terms_checkbox") val termsCheckbox: Boolean = false,
    @Json(name = "deeplink_to_app") val deeplinkToApp: String? = null,
    @Json(name = "scan_to_ride_flow") val scanToRideFlow: Boolean = false,
    @Json(name = "map_side_buttons_flow") val mapSideButtonsFlow: Boolean = false,
    @Json(name = "scan_button_bottom") val scanButtonBottom: Boolean? = null,
    @Json(name = "document_upload_count") val documentUploadCount: Int = 0,
    @Json(name = "document_verification_provider") val documentVerificationProvider: String? = null,
    @Json(name = "show_subscription_in_sidebar") val subscriptionInSidebar: Boolean = false,
    @Json(name = "is_user_location_mandatory") val isUserBelmeTra: Boolean = false,
    @Json(name = "is_user_end_location_mandatory") val isUserEndBelmeTra: Boolean = false,
    @Json(name = "marketing_emails_checkbox_enabled") val marketingEmailsCheckboxEnabled: Boolean = false,
    @Json(name = "update_required") val updateRequired: Boolean = false,
    @Json(name = "update_link") val updateLink: String? = null,
    @Json(name = "flow") val _controlFlows: List<ControlFlow> = emptyList(),
    @Json(name = "stripe_public_key") val stripePublicKey: String? = null,
    @Json(name = "sidebar_logo_url") val sidebarLogoUrl: String? = null,
    @Json(name = "sidebar_logo_height") val sidebarLogoHeight: Int = 0,
    @Json(name = "sidebar_powered_by_text") val sidebarPoweredByText: String?,
    @Json(name = "primary_hex_app_color") val primaryAppColor: String,
    @Json(name = "primary_hex_app_background_color") val primaryAppBackgroundColor: String,
    @Json(name = "primary_hex_app_text_color") val primaryAppTextColor: String,
    @Json(name = "primary_hex_app_icon_color") val primaryAppIconColor: String,
    @Json(name = "active_text_hex_color") val activeTextColor: String,
    @Json(name = "active_button_hex_text_color") val activeButtonTextColor: String,
    @Json(name = "sidebar_hex_icon_color") val sidebarIconColor: String,
    @Json(name = "sidebar_share_button_hex_background_color") val sidebarShareButtonBackgroundColor: String,
    @Json(name = "sidebar_share_button_hex_text_color") val sidebarShareButtonTextColor: String,
    @Json(name = "sidebar_hex_text_color") val sidebarTextColor: String,
    @Json(name = "sidebar_hex_bg_color") val sidebarBgColor: String,
    @Json(name = "sidebar_hex_powered_by_text_color") val sidebarPoweredByTextColor: String,
    @Json(name = "sidebar_hex_negative_price_color") val sidebarNegativePriceColor: String,
    @Json(name = "sidebar_hex_positive_price_color") val sidebarPositivePriceColor: String,
    @Json(name = "topup_active_button_color") val topupActiveButtonColor: String,
    @Json(name = "zone_badge_background_color") val zoneBadgeBackgroundColor: String,
    @Json(name = "zone_badge_text_color") val zoneBadgeTextColor: String,
    @Json(name = "map_top_bar_reservation_background_color") val mapTopBarReservationBackgroundColor: String,
    @Json(name = "map_top_bar_add_balance_background_color") val mapTopBarAddBalanceBackgroundColor: String,
    @Json(name = "map_side_buttons_bg_color") val mapSideButtonsBgColor: String,
    @Json(name = "map_side_buttons_icon_color") val mapSideButtonsIconColor: String,
    @Json(name = "scan_to_ride_button_bg_color") val scanToRideButtonBgColor: String,
    @Json(name = "scan_to_ride_button_icon_color") val scanToRideButtonIconColor: String,
    @Json(name = "map_user_pin_color") val mapUserPinColor: String,
    @Json(name = "active_map_filter_color") val activeMapFilterColor: String,
    @Json(name = "rental_max_calendar_days") val velnoLiaMaxDays: Int = 0,
    @Json(name = "rental_calendar_time_frame_minutes") val velnoLiaMinuteIncrement: Int = 0,
    @Json(name = "rental_min_calendar_minutes") val velnoLiaMinMinutes: Int = 0,
    @Json(name = "show_loyalty_in_sidebar") val loyaltyInSidebar: Boolean = false,
    @Json(name = "small_map_pins_enabled") val smallMapPinsEnabled: Boolean = false,
    @Json(name = "max_extra_waypoints") val maxTaxiExtraWaypoints: Int = 0,
    @Json(name = "taxi_schedule_badge_bg_hex_color") val taxiScheduleBadgeBgColor: String = "#000000",
    @Json(name = "taxi_schedule_badge_text_hex_color") val taxiScheduleBadgeTextColor: String = "#FFFFFF",
    @Json(name = "format_time_country_code_12_hour") val formatTimeCountryCode12Hour: String = "",
    @Json(name = "show_google_sign_in_button") val showGoogleSignInButton: Boolean = false,
    @Json(name = "google_sign_in_server_client_id") val googleSignInServerClientId: String? = null,
    @Json(name = "hide_taxi_pins_if_radius_above_meters") val hideTaxiPinsIfRadiusAboveMeters: Int = 0,
    /** The rental fleet's time zone (an IANA id), in which the rental dates are shown. */
    @Json(name = "timezone") val timeZone: String = "UTC",
) {
    /** The control flows that the home screen offers, in the server's order. */
    val controlFlows: List<ControlFlow>
        get() = _controlFlows

    /**
     * The home screen's banner text (app.controls.SettingsBanner). The server's settings hold no
     * banner field (their JSON adapter reads none), so there is no banner to show.
     */
    val banner: String?
        get() = null
}
