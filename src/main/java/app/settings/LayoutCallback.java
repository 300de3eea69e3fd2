/*
 * Runs one of two actions picked by kind, with the three Object fields read as different types per
 * kind: kind 0 routes sheet content, and any other kind detaches a pre-draw listener from a view
 * tree observer.
 */
package app.settings;

import kotlinx.coroutines.BuildersKt;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

import u0.R0_2;

public final class LayoutCallback implements Function1 {
    public final int kind;
    /**
     * For kind 0 this must be a CoroutineScope, target a Function1 and state an R0_2; otherwise
     * scope is an h5.f_2, target a ViewTreeObserver and state an h5.j_2 listener, and wrong types
     * fail at the casts.
     */
    public final Object scope;
    public final Object target;
    public final Object state;

    public LayoutCallback(Object scope, Object target, Object state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) obj;
                Function1 onContent = (Function1) this.target;
                if (content == null) {
                    // Without content, run the sheet state job in the given scope instead.
                    SheetStateJob job = new SheetStateJob((R0_2) this.state, onContent, null);
                    BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                } else {
                    onContent.invoke(content);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                h5.j_2 listener = (h5.j_2) this.state;
                ViewTreeObserver observer = (ViewTreeObserver) this.target;
                // Calling removeOnPreDrawListener on an observer that is no longer alive throws
                // IllegalStateException, hence this check.
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(listener);
                } else {
                    // The captured observer is dead; remove the listener from the view's current one.
                    ((h5.f_2) this.scope).a.getViewTreeObserver().removeOnPreDrawListener(listener);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
