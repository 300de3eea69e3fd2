/*
 * Coroutine step that maps a VehiclePricingResponse into a Success pricing state. It joins the
 * response's additional-info lines into one description. It turns the two nullable subscription
 * flags into plain booleans, reading null as false. It passes the sub-account id and the special,
 * increased and decreased prices through unchanged.
 */
package app.pricing;

import kotlin.Unit;

import app.compat.calls.Collections;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

import tormevan.rider.data.vehicle.VehiclePricingResponse;

import kotlin.ResultKt;

public final class PricingSummaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public PricingSummaryCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance that holds the response to map. The arity is fixed at 2
        // here, whatever the first instance was given.
        PricingSummaryCoroutine pricingSummaryCoroutine = new PricingSummaryCoroutine(2, continuation);
        pricingSummaryCoroutine.response = obj;
        return pricingSummaryCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PricingSummaryCoroutine) create((VehiclePricingResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VehiclePricingResponse vehiclePricingResponse = (VehiclePricingResponse) this.response;
        List priceGroups = vehiclePricingResponse.getPricingPackages();
        Iterable<String> iterable = vehiclePricingResponse.getAdditionalInfo();
        // Lines are separated by a newline, so ["Parking", "Fuel"] becomes "Parking\nFuel".
        String description = Collections.joinToString(iterable, "\n", null, null, null, 62);
        Boolean bool = vehiclePricingResponse.getSubscriptionApplied();
        // A missing flag counts as false, so a response with subscriptionApplied null yields a
        // Success that reports no subscription applied.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        Boolean bool2 = vehiclePricingResponse.getSubscriptionAvailable();
        boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
        Integer num = vehiclePricingResponse.getSubscriptionSubAccountId();
        String str = vehiclePricingResponse.getSpecialPrice();
        String str2 = vehiclePricingResponse.getIncreasedPrice();
        String str3 = vehiclePricingResponse.getDecreasedPrice();
        // The pricing packages list is read again and passed as the last Success argument, as well
        // as the first.
        List list = vehiclePricingResponse.getPricingPackages();
        return new Success(priceGroups, description, booleanValue, booleanValue2, num, str, str2, str3, list);
    }
}
