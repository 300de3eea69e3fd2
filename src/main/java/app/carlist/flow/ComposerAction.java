/*
 * A no-argument callback whose behaviour is chosen by kind. For kinds 0, 1 and 2 it runs action
 * only when enabled is false and then returns Unit. Any other kind returns the result of
 * VoiceInputLayoutKt.g called with enabled and action.
 */
package app.carlist.flow;

import kotlin.Unit;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;

public final class ComposerAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final boolean enabled;
    public final int kind;

    public ComposerAction(int kind, kotlin.jvm.functions.Function0 action, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // E.g. kind 1 with enabled true returns Unit and never invokes action.
                if (!this.enabled) {
                    this.action.invoke();
                    break;
                }
                break;
            case 1:
                if (!this.enabled) {
                    this.action.invoke();
                    break;
                }
                break;
            case 2:
                if (!this.enabled) {
                    this.action.invoke();
                    break;
                }
                break;
            default:
                return VoiceInputLayoutKt.g(this.enabled, this.action);
        }
        return unit;
    }
}
