package app.pricing;

import kotlin.Unit;

import collections.ListUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

import tormevan.rider.data.vehicle.VehiclePricingResponse;

import kotlin.ResultKt;

/**
 * Turns a VehiclePricingResponse into PricingSuccess, filling defaults for fields that may be
 * absent.
 */
public final class PricingSummaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public PricingSummaryCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        List priceGroups = vehiclePricingResponse.packages;
        Iterable<String> iterable = vehiclePricingResponse.descriptionLines;
        // The description lines are joined with newlines, for example ["a","b"] becomes "a\nb".
        // The last argument is the library's mask for defaults.
        String description = ListUtils.joinToString(iterable, "\n", null, null, null, 62);
        Boolean bool = vehiclePricingResponse.enabled;
        // A null enabled value is treated as false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        Boolean bool2 = vehiclePricingResponse.visible;
        // A null visible value is treated as false.
        boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
        // The package id stays nullable and is passed on unchanged.
        Integer num = vehiclePricingResponse.packageId;
        String str = vehiclePricingResponse.title;
        String str2 = vehiclePricingResponse.subtitle;
        String str3 = vehiclePricingResponse.note;
        List list = vehiclePricingResponse.details;
        return new PricingSuccess(priceGroups, description, booleanValue, booleanValue2, num, str, str2, str3, list);
    }
}
