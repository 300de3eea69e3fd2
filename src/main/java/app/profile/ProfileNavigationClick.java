package app.profile;

import app.home.OpenQuestionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs;

/**
 * The profile menu's navigation rows, kinds 0 and 1 of the merged app.profile.EventSender: kind 0
 * opens the questionnaire, kind 1 the document verification (a fresh IdVerificationRequiredArgs
 * on each tap).
 */
public final class ProfileNavigationClick implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ProfileNavigationClick(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(OpenQuestionnaire.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(new IdVerificationRequiredArgs(null));
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No profile navigation of kind " + this.kind);
        }
    }
}
