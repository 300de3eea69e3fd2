/*
 * Flow collector that filters values and forwards them to a callback, with the filter chosen by
 * the case id fixed at construction. Each emit checks the value against the type or types for that
 * case. It then passes the value on, wraps or replaces it first, or drops it. emit always returns
 * Unit and never suspends, and values that match nothing for their case are ignored rather than
 * rejected.
 */
package app.payment;

import calendar.CalendarEvent;
import kotlin.coroutines.Continuation;
import app.dispatch2.RouteMarker;
import events.EventPayload;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import login.AlternativeRegistration;
import questionnaire.QuestionnaireEvent;
import app.questionnaire.ShowDialog;
import app.velnolia.DateSelected;
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs;
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs;
import tormevan.core.ui.screens.apierror.DialogArgs;
import snackbar.SnackbarInfo;
import kotlinx.coroutines.flow.FlowCollector;
import taxi.TaxiEvent;
import taxi.TaxiEventObject;
import bravevan.BraveVanEvent;

public final class NavigationEventCollector implements FlowCollector {
    /**
     * Selects the branch of emit; 0 to 13 have their own branches and every other value, negative
     * ones included, gets the SnackbarInfo branch.
     */
    public final int caseId;
    /**
     * Receives the forwarded values; it is invoked at most once per emit.
     */
    public final Function1 $callback;

    public NavigationEventCollector(Function1 function1, int i) {
        this.caseId = i;
        this.$callback = function1;
    }

    // Forwards the emitted value to the callback when it matches the kind this collector was built for
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                // Example: with case 0, a DialogArgs is forwarded and a String is dropped.
                if (obj instanceof DialogArgs) {
                    this.$callback.invoke(obj);
                }
                return Unit.INSTANCE;
            case 1:
                {
                    boolean isDialogArgs = obj instanceof DialogArgs;
                    Function1 callback = this.$callback;
                    if (isDialogArgs) {
                        // DialogArgs are wrapped in ShowDialog here, unlike case 0, which forwards
                        // them bare.
                        callback.invoke(new ShowDialog((DialogArgs) obj));
                    } else if (obj instanceof QuestionnaireEvent) {
                        callback.invoke(obj);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                if (obj instanceof RouteMarker) {
                    this.$callback.invoke(obj);
                }
                return Unit.INSTANCE;
            case 3:
                if (obj instanceof DateSelected) {
                    this.$callback.invoke(obj);
                }
                return Unit.INSTANCE;
            case 4:
                if (obj instanceof CalendarEvent) {
                    this.$callback.invoke(obj);
                }
                return Unit.INSTANCE;
            case 5:
                if (obj instanceof IdVerificationRequiredArgs) {
                    this.$callback.invoke(obj);
                }
                return Unit.INSTANCE;
            case 6:
                {
                    boolean isQuestionnaireArgs = obj instanceof QuestionnaireArgs;
                    Function1 callback = this.$callback;
                    // Cases 6, 7 and 9 forward both QuestionnaireArgs and
                    // IdVerificationRequiredArgs unchanged and drop anything else.
                    if (isQuestionnaireArgs) {
                        callback.invoke(obj);
                    } else if (obj instanceof IdVerificationRequiredArgs) {
                        callback.invoke(obj);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    boolean isQuestionnaireArgs = obj instanceof QuestionnaireArgs;
                    Function1 callback = this.$callback;
                    if (isQuestionnaireArgs) {
                        callback.invoke(obj);
                    } else if (obj instanceof IdVerificationRequiredArgs) {
                        callback.invoke(obj);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Case 8 does no type test: every value is cast to EventPayload, so any other
                    // type ends emit with a ClassCastException instead of being dropped.
                    EventPayload eventPayload = (EventPayload) obj;
                    this.$callback.invoke(eventPayload);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    boolean isQuestionnaireArgs = obj instanceof QuestionnaireArgs;
                    Function1 callback = this.$callback;
                    if (isQuestionnaireArgs) {
                        callback.invoke(obj);
                    } else if (obj instanceof IdVerificationRequiredArgs) {
                        callback.invoke(obj);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                if (obj instanceof TaxiEvent) {
                    // Any TaxiEvent is replaced by the single TaxiEventObject, so the callback
                    // never sees which TaxiEvent arrived.
                    TaxiEventObject taxiEventObject = TaxiEventObject.INSTANCE;
                    this.$callback.invoke(taxiEventObject);
                }
                return Unit.INSTANCE;
            case 11:
                if (obj instanceof AlternativeRegistration) {
                    this.$callback.invoke(obj);
                }
                return Unit.INSTANCE;
            case 12:
                if (obj instanceof BraveVanEvent) {
                    this.$callback.invoke(obj);
                }
                return Unit.INSTANCE;
            case 13:
                {
                    // Any Number is accepted and narrowed to int, so a Long 7 arrives as Integer 7
                    // and a Double 2.9 as Integer 2; a non-Number value throws ClassCastException.
                    int intValue = ((Number) obj).intValue();
                    Integer integer = new Integer(intValue);
                    this.$callback.invoke(integer);
                    return Unit.INSTANCE;
                }
            default:
                // Reached for every case id without its own branch.
                if (obj instanceof SnackbarInfo) {
                    this.$callback.invoke(obj);
                }
                return Unit.INSTANCE;
        }
    }
}
