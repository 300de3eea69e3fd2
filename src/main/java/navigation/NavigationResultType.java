/*
 * Enumerates the kinds of result passed back through navigation, each tagged with a string key
 * fixed at construction. In three constants the key differs from name().
 */
package navigation;

public enum NavigationResultType {
    PhoneNumberVerifiedNavigationResult("PhoneNumberVerifiedNavigationResult"),
    ImagesNavigationResult("ImagesNavigationResult"),
    WebPaymentCardAddedNavigationResult("WebPaymentCardAddedNavigationResult"),
    WebPaymentSuccessNavigationResult("WebPaymentSuccessNavigationResult"),
    ScanCodeNavigationResult("ScanCodeNavigationResult"),
    StartRideNavigationResultSuccess("StartRideNavigationResultSuccess"),
    StartRideNavigationResultError("StartRideNavigationResultError"),
    ChooseCountryNavigationResult("ChooseCountryNavigationResult"),
    SaveCardCostNavigationResult("SaveCardCostNavigationResult"),
    PaymentCardAddedNavigationResult("PaymentCardAddedNavigationResult"),
    AddPaymentCardNavigationResult("AddPaymentCardNavigationResult"),
    PaymentMethodUpdatedResult("PaymentMethodUpdatedResult"),
    PaymentMethodSelectedResult("PaymentMethodSelectedResult"),
    EndRideNavigationResult("EndRideNavigationResult"),
    /**
     * This key starts lowercase, unlike the constant name, so code that compares keys with name()
     * misses this constant. The same holds for LocationRationaleNavigationResult and
     * NoCameraFoundNavigationResult.
     */
    ApiErrorNavigationResult("apiErrorNavigationResult"),
    AddonInfoNavigationCheckChangeResult("AddonInfoNavigationCheckChangeResult"),
    CarListNavigationResult("CarListNavigationResult"),
    InsufficientFundsEndRideNavigationResult("InsufficientFundsEndRideNavigationResult"),
    BookingExtendedCalendarResult("BookingExtendedCalendarResult"),
    LocationRationaleNavigationResult("locationRationaleNavigationResult"),
    SelectionNavigationResult("SelectionNavigationResult"),
    NoCameraFoundNavigationResult("noCameraFoundNavigationResult"),
    TaxiChooseOnMapResult("TaxiChooseOnMapResult"),
    TaxiScheduledRidesResult("TaxiScheduledRidesResult"),
    TaxiCancelScheduledRideResult("TaxiCancelScheduledRideResult"),
    SubscriptionCanceledResult("SubscriptionCanceledResult"),
    RenlaLorUpdatedResult("RenlaLorUpdatedResult"),
    VehiclePauseStateUpdatedResult("VehiclePauseStateUpdatedResult"),
    EndRideEvent("EndRideEvent"),
    SelectedPaymentMethodResult("SelectedPaymentMethodResult"),
    ReservationCanceledResult("ReservationCanceledResult"),
    SelectedVehiclePricingResult("SelectedVehiclePricingResult"),
    DeselectedVehiclePricingResult("DeselectedVehiclePricingResult"),
    QuadeDorResult("QuadeDorResult"),
    MoreVehicleActionsResult("MoreVehicleActionsResult");

    /**
     * Case-sensitive string tag. All keys in the list are distinct, so a key maps back to at most
     * one constant; for example, "EndRideEvent" maps only to EndRideEvent.
     */
    public final String key;

    /**
     * Private by enum rules. Each constant supplies its key as a literal, so renaming a constant
     * leaves its key unchanged.
     */
    NavigationResultType(String key) {
        this.key = key;
    }
}
