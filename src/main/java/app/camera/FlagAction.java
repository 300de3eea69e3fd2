/*
 * Zero-argument action that, by kind, sets a Boolean state to false or to true before calling
 * onDone, or calls onDone only while the state is false. The two-argument constructor gives kind
 * 0.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagAction implements Function0 {
    public final int kind;
    public final Function0 onDone;
    public final androidx.compose.runtime.MutableState stateRef;

    public FlagAction(Function0 onDone, androidx.compose.runtime.MutableState stateRef, int kind) {
        this.kind = kind;
        this.onDone = onDone;
        this.stateRef = stateRef;
    }

    public FlagAction(Function0 onDone, androidx.compose.runtime.MutableState stateRef) {
        this.kind = 0;
        this.stateRef = stateRef;
        this.onDone = onDone;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // The state is written before onDone runs, so onDone reads the new value.
                this.stateRef.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.stateRef.setValue(Boolean.TRUE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // The state must hold a Boolean, and a true value suppresses onDone.
                if(!((Boolean)this.stateRef.getValue()).booleanValue()) {
                    this.onDone.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
