/*
 * Deferred call to the confirmation content composable. The constructor captures thirteen screen
 * values, and invoke passes them, together with the Composer it receives, to confirmationContent.
 */
package app.auth.sms;

import app.compat.bridge.PhoneConfirmationScreenKt;

import app.ui.StringResolver;

import java.util.List;

public final class ComposableScreenContent implements kotlin.jvm.functions.Function2 {
    public final StringResolver title;
    public final kotlin.jvm.functions.Function0 firstProvider;
    public final String content;
    public final String subtitle;
    public final List items;
    public final kotlin.jvm.functions.Function2 content2;
    public final List otherItems;
    public final int count;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 secondProvider;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 thirdProvider;
    public final boolean flag;

    /**
     * The second and third Function0 arguments are stored crosswise against their parameter names:
     * function03 goes to secondProvider and function02 goes to thirdProvider.
     */
    public ComposableScreenContent(
            StringResolver stringResolver, kotlin.jvm.functions.Function0 function0, String str, String str2, List list, kotlin.jvm.functions.Function2 function2,
            List list2,
            int i, boolean z, kotlin.jvm.functions.Function0 function03, boolean z2, kotlin.jvm.functions.Function0 function02, boolean z3, int $changed1) {
        this.title = stringResolver;
        this.firstProvider = function0;
        this.content = str;
        this.subtitle = str2;
        this.items = list;
        this.content2 = function2;
        this.otherItems = list2;
        this.count = i;
        this.enabled = z;
        this.secondProvider = function03;
        this.visible = z2;
        this.thirdProvider = function02;
        this.flag = z3;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        // updateChangedFlags turns the fixed value 1 into the changed flags for the callee, so
        // every invocation passes the same flags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The values must stay in exactly this order, because confirmationContent receives them by
        // position: title, firstProvider, content, subtitle, items, content2, otherItems, count,
        // enabled, secondProvider, visible, thirdProvider, flag.
        PhoneConfirmationScreenKt.confirmationContent(this.title, this.firstProvider, this.content, this.subtitle, this.items, this.content2, this.otherItems, this.count, this.enabled, this.secondProvider, this.visible, this.thirdProvider, this.flag, $composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
