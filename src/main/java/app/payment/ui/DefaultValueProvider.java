/*
 * One Function0 class serves many unrelated default-value factories, choosing one by the kind
 * passed to its constructor. Each call to invoke builds a fresh value. Depending on kind, that
 * value is a button or text spec, a remembered state holder with a starting value, a map of
 * payment method definitions, the result of an imported SDK helper, or the current time. Kind 8
 * throws instead of returning. Any kind not listed, negative ones included, falls to the default
 * branch and returns an int holder starting at -1, the same as kind 10.
 */
package app.payment.ui;

import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.post.PostActivityV2;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.ui.theme.IntercomColorsKt;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypographyKt;

import app.map2.SharingViewModel;
import app.payments.session.PaymentMethodDefinition;
import app.payments.session.PaymentMethodRegistry;
import app.subscription.SubscriptionViewModel;

import collections.EmptyCollection;

import compose.ComposeUtils;
import compose.ComposerEmpty;
import compose.unit.UnitDefaults;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DefaultValueProvider implements Function0 {

    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both sizes start as Float.NaN rather than zero, so this default can be told
                // apart from a real zero size.
                return new PrimaryButtonShape(Float.NaN, Float.NaN);
            case 1:
                return new TextSpec(null, UnitDefaults.DEFAULT);
            case 2:
                return ComposeUtils.rememberValue(Boolean.FALSE, ComposerEmpty.policy);
            case 3:
                return ComposeUtils.rememberValue(Boolean.FALSE, ComposerEmpty.policy);
            case 4:
                return ComposeUtils.rememberInt(0);
            case 5:
                return ComposeUtils.rememberValue(null, ComposerEmpty.policy);
            case 6: {
                // Reading this static field makes the JVM initialise SharingViewModel if it has
                // not been initialised yet. The returned holder starts as the empty collection.
                KProperty[] properties = SharingViewModel.delegatedProperties;
                return ComposeUtils.rememberValue(EmptyCollection.INSTANCE, ComposerEmpty.policy);
            }
            case 7: {
                KProperty[] properties = SubscriptionViewModel.delegatedProperties;
                return ComposeUtils.rememberLong(-1L);
            }
            case 8:
                throw new IllegalStateException("No AppColorPalette provided");
            case 9: {
                // Index all payment method definitions by their type code
                Iterable definitions = (Iterable) PaymentMethodRegistry.ALL_DEFINITIONS;
                // The capacity is sized from the definition count, using 10 if the iterable is not
                // a Collection, and is raised to at least 16. For example, 5 definitions give
                // mapCapacity 7, which becomes 16, while 30 give 41.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(definitions, 10));
                Map destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object element : definitions) {
                    PaymentMethodDefinition definition = (PaymentMethodDefinition) element;
                    // Keys are the type codes. If two definitions share a code, the later one
                    // replaces the earlier value, but LinkedHashMap keeps the position of the
                    // first insertion.
                    destination.put(definition.getType().code, element);
                }
                return destination;
            }
            case 10:
                return ComposeUtils.rememberInt(-1);
            case 11:
                return FallbackPollingUseCase.a();
            case 12:
                return SendMediaUseCase.a();
            case 13:
                return TrackLastReceivedPartsUseCase.a();
            case 14:
                return TicketDetailDestinationKt.b();
            case 15:
                return PostActivityV2.w();
            case 16:
                return ErrorComponentKt.d();
            case 17:
                return SurveyComponentKt.d();
            case 18:
                return SurveyComponentKt.a();
            case 19:
                return SurveyComponentKt.m();
            case 20:
                return SurveyCtaButtonComponentKt.b();
            case 21:
                return SurveyTopBarComponentKt.e();
            case 22:
                return SurveyTopBarComponentKt.d();
            case 23:
                return IntercomColorsKt.a();
            case 24:
                return IntercomThemeKt.a();
            case 25:
                return IntercomTypographyKt.a();
            case 26:
                // Kinds 26 and 27 both return the current wall-clock time in milliseconds, boxed
                // as a Long, one through Calendar and one through System.
                return Calendar.getInstance().getTimeInMillis();
            case 27:
                return System.currentTimeMillis();
            case 28:
                return ComposeUtils.rememberValue(Boolean.FALSE, ComposerEmpty.policy);
            default:
                return ComposeUtils.rememberInt(-1);
        }
    }
}
