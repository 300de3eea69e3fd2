package app.subscription;

import Zg.z_2;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import ph.a_2;

// Runs one of several merged callbacks, selected by index.
public final class ForwardingAction implements a_2 {
    public final a_2 action;
    public final int index;

    /**
     * The index decides in invoke which branch runs; any value above 14 falls to the default
     * branch.
     */
    public ForwardingAction(int i, a_2 function0) {
        this.index = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 and 9 and above only call the action and return Unit; indexes 3 to 8 hand
        // the action to a helper and return whatever that helper returns, so those results are not
        // always Unit.
        switch (this.index) {
            case 0:
                this.action.invoke();
                return z_2.a;
            case 1:
                this.action.invoke();
                return z_2.a;
            case 2:
                this.action.invoke();
                return z_2.a;
            case 3:
                a_2 function0 = this.action;
                return ConversationItemKt.g(function0);
            case 4:
                a_2 function02 = this.action;
                return HomeItemKt.e(function02);
            case 5:
                a_2 function03 = this.action;
                return TopActionBarKt.e(function03);
            case 6:
                a_2 function04 = this.action;
                return HomeHeaderKt.a(function04);
            case 7:
                a_2 function05 = this.action;
                return FileUploadErrorComponentKt.e(function05);
            case 8:
                a_2 function06 = this.action;
                return IntercomTopBarKt.a(function06);
            case 9:
                this.action.invoke();
                return z_2.a;
            case 10:
                this.action.invoke();
                return z_2.a;
            case 11:
                this.action.invoke();
                return z_2.a;
            case 12:
                this.action.invoke();
                return z_2.a;
            case 13:
                this.action.invoke();
                return z_2.a;
            case 14:
                this.action.invoke();
                return z_2.a;
            default:
                this.action.invoke();
                return z_2.a;
        }
    }
}
