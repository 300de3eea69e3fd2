/*
 * Packages a scope, view model, callback and string so that a later no-argument call starts a
 * coroutine job with them. The int kind picks the job: kind 0 builds a LinkJob, and every other
 * kind builds an AlternateLinkJob. Both jobs take the same three values.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import app.functions.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;

    public final LinkViewModel viewModel;

    public final Function1 callback;

    public final String value;

    public LaunchAction(CoroutineScope rentNavigator, LinkViewModel linkViewModel, Function1 function1, String str, int i) {
        this.kind = i;
        this.scope = rentNavigator;
        this.viewModel = linkViewModel;
        this.callback = function1;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke only launches the job and returns Unit at once; it does not wait for the job to
        // run or finish.
        switch (this.kind) {
            case 0: {
                LinkViewModel linkViewModel = this.viewModel;
                String str = this.value;
                Function1 function1 = this.callback;
                LinkJob linkJob = new LinkJob(linkViewModel, function1, str, null);
                CoroutineLauncher.launch(this.scope, null, 0, linkJob, 3);
                return Unit.INSTANCE;
            }
            default: {
                LinkViewModel linkViewModel2 = this.viewModel;
                String str2 = this.value;
                Function1 function12 = this.callback;
                AlternateLinkJob alternateLinkJob = new AlternateLinkJob(linkViewModel2, function12, str2, null);
                CoroutineLauncher.launch(this.scope, null, 0, alternateLinkJob, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
