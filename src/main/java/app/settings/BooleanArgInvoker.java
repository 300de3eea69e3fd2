/*
 * Adapts a two-argument callback into a one-argument function: invoke casts its argument to
 * LinkFlowSetting, forwards it with a Boolean picked by kind, then returns Unit.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import linkflow.LinkFlowSetting;

public final class BooleanArgInvoker implements Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function2 callback;

    public BooleanArgInvoker(kotlin.jvm.functions.Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkFlowSetting setting = (LinkFlowSetting) obj;
        // Only kind 0 sends FALSE; every other value, including negatives, sends TRUE.
        switch (this.kind) {
            case 0:
                this.callback.invoke(setting, Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(setting, Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
