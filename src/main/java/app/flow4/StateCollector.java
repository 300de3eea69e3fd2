/*
 * Collects flow values and sets PaymentSheetController's mutableFlag to false when an emitted
 * value calls for it. kind picks how each value is read: 0 as a Boolean, 1 as a List, and any
 * other kind as an ActionStyle. Cases 0 and 1 write only while flag is currently true, while the
 * default case writes whenever the style is a ClosingActionStyle. Every call returns Unit without
 * suspending.
 */
package app.flow4;

import Eh.V0_2;
import kotlin.Unit;
import app.item.ActionStyle;
import app.actions.ClosingActionStyle;
import java.util.List;

public final class StateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final PaymentSheetController state;

    public StateCollector(PaymentSheetController paymentSheetController, int kind) {
        this.kind = kind;
        this.state = paymentSheetController;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        PaymentSheetController paymentSheetController = this.state;
        switch (kind) {
            case 0:
                // E.g. emitting false while flag is true writes false; emitting true, or emitting
                // while flag is already false, changes nothing.
                if (!((Boolean) value).booleanValue() && ((Boolean) paymentSheetController.flag.getValue()).booleanValue()) {
                    Boolean bool = Boolean.FALSE;
                    V0_2 stateFlowHolder = paymentSheetController.mutableFlag;
                    stateFlowHolder.getClass();
                    stateFlowHolder.p((Object) null, bool);
                }
                break;
            case 1:
                // An empty list clears the flag while it is set; a non-empty list leaves it
                // unchanged.
                if (((List) value).isEmpty() && ((Boolean) paymentSheetController.flag.getValue()).booleanValue()) {
                    Boolean bool2 = Boolean.FALSE;
                    V0_2 stateFlowHolder2 = paymentSheetController.mutableFlag;
                    stateFlowHolder2.getClass();
                    stateFlowHolder2.p((Object) null, bool2);
                }
                break;
            default:
                // This case does not check the current flag, so a closing style writes false even
                // when it is already false.
                if (((ActionStyle) value) instanceof ClosingActionStyle) {
                    Boolean bool3 = Boolean.FALSE;
                    V0_2 stateFlowHolder3 = paymentSheetController.mutableFlag;
                    stateFlowHolder3.getClass();
                    stateFlowHolder3.p((Object) null, bool3);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
