/*
 * Zero-argument callback that delivers one fixed event object to a Function1 chosen by classId.
 * Ids 0 through 28 each invoke callback once, with a singleton or a freshly built argument object,
 * and return Unit. Any other id skips the call and returns a ClosedSignal instead. Several id
 * pairs deliver the identical object, so a receiver cannot tell those ids apart from what it gets;
 * only the EventSender that was built differs.
 */
package app.profile;

import app.questionnaire.QuestionnaireAction;

import app.reaction.ReactionAction;
import app.reaction.ReactionReset;

import app.screen.ScreenAction;
import app.screen.ScreenEvent;

import app.ui.wrappers.WrapperAction;
import app.ui.wrappers.WrapperClose;
import app.ui.wrappers.WrapperDismiss;
import app.ui.wrappers.WrapperEvent;

import app.layout.LayoutAction;

import app.dispatch2.DispatchIdle;
import app.dispatch2.DispatchStart;
import app.dispatch2.DispatchStop;

import app.modal.ModalAction;

import app.carlist.flow.CarListAction;

import app.queue.QueueAction;

import app.booking.BookingAction;
import app.booking.BookingCancel;

import app.reportdamage.ReportDamageLocationAction;
import app.reportdamage.ReportDamagePhotosAction;
import app.reportdamage.ReportDamageRouteAction;

import app.ui.components2.ClosedSignal;
import app.ui.components2.SignalType;

import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EventSender implements Function0 {
    public final int classId;
    public final Function1 callback;

    /**
     * classId is not range-checked: any value outside 0 to 28, negatives included, lands in the
     * default branch and yields a ClosedSignal instead of an event.
     */
    public EventSender(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // app.lambdas.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Case 0 sends the ExitSurveyViewModel singleton itself as the event value.
                this.callback.invoke(ExitSurveyViewModel.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Unlike the singleton cases, case 1 builds a new IdVerificationRequiredArgs on
                // each invoke, passing null, 1 and null to its constructor.
                this.callback.invoke(new IdVerificationRequiredArgs(null, 1, null));
                return Unit.INSTANCE;
            case 2:
                // Cases 2 and 3 deliver the same QuestionnaireAction instance. The same holds for
                // 4 and 5, 10 and 11, 14 and 15, 18 and 19, and 20 and 21.
                this.callback.invoke(QuestionnaireAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(QuestionnaireAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(ReactionAction.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(ReactionAction.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // Case 6 sends ReactionReset, which is distinct from the ReactionAction sent by
                // cases 4 and 5.
                this.callback.invoke(ReactionReset.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(ScreenAction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(ScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(WrapperAction.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(WrapperEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(WrapperEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(WrapperClose.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(WrapperDismiss.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(LayoutAction.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(LayoutAction.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                // Cases 16 to 19 cover the dispatch events: start, stop, then idle twice.
                this.callback.invoke(DispatchStart.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(DispatchStop.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(DispatchIdle.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(DispatchIdle.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(ModalAction.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(ModalAction.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(CarListAction.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(QueueAction.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(BookingAction.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(BookingCancel.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                // Cases 26 to 28 send the three report-damage actions in the order route, photos,
                // location.
                this.callback.invoke(ReportDamageRouteAction.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(ReportDamagePhotosAction.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(ReportDamageLocationAction.INSTANCE);
                return Unit.INSTANCE;
            // The default branch never calls callback. It returns a ClosedSignal of type Closed
            // that holds callback, so the caller gets a value back rather than Unit.
            default:
                return new ClosedSignal(SignalType.Closed, this.callback);
        }
    }
}
