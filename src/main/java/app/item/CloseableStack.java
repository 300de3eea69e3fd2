/*
 * Keeps an ordered list of entries in a MutableStateFlow, starting with initial alone, and exposes
 * two flows mapped from that list. push and pop build a new list from the value they read, then
 * loop until items.n accepts that value together with the new list. Entries leaving the list are
 * closed when they implement Closeable. pop also passes the removed entry to onClose, while
 * resetTo does not. popIfOpen and resetTo do nothing once closed is true.
 */
package app.item;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.flow5.DerivedStateFlow;

import app.actions.RouteSelector;

import app.ui.components.FlowCombiners;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class CloseableStack {
    public final DerivedStateFlow primary;
    public final DerivedStateFlow secondary;
    public final AtomicBoolean closed;
    public final MutableStateFlow items;
    public final Object initial;
    public final Function1 onClose;
    public final CoroutineScope scope;
    public final boolean replaceMode;

    public CloseableStack(CoroutineScope scope, Object initial, boolean replaceMode, Function1 onClose) {
        this.scope = scope;
        this.initial = initial;
        this.replaceMode = replaceMode;
        this.onClose = onClose;

        this.closed = new AtomicBoolean(false);
        // The starting list is an immutable singleton, so the stack holds one entry and canPop is
        // false until a push. After push(x) the size is 2 and canPop returns true.
        this.items = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Collections.singletonList(initial));

        // Both derived flows read items, so every push, pop or reset updates them.
        this.primary = FlowCombiners.mapAsStateFlow(
                items,
                new RouteSelector(3)
        );

        this.secondary = FlowCombiners.mapAsStateFlow(
                items,
                new RouteSelector(4)
        );
    }

    public final boolean canPop() {
        List items;
        items = (List) this.items.getValue();

        return items.size() > 1;
    }

    public final void popIfOpen() {
        if (!closed.get()) {
            pop();
        }
    }

    /**
     * Removes the last entry with a compare-and-set retry loop. Close and onClose run once, after
     * the compare-and-set succeeds.
     */
    public final void pop() {
        try {
            MutableStateFlow stateFlow;
            Object value;
            ArrayList updated;
            Object removed;
            do {
                stateFlow = this.items;
                value = stateFlow.getValue();
                // The value read is copied into a fresh ArrayList before removal, so the list
                // still held by items is never modified in place.
                updated = new ArrayList((Collection) value);
                removed = updated.remove(ah.o_2.h(updated));
            } while (!stateFlow.n(
                    value,
                    ah.n.f0(updated)
            ));
            if (removed instanceof Closeable) {
                ((Closeable) removed).close();
            }
            onClose.invoke(removed);
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    public final void resetTo(List retain) {
        try {
            if (!closed.get()) {
                MutableStateFlow stateFlow = items;
                List old = (List) stateFlow.getValue();
                stateFlow.getClass();
                // The new list is published before anything is closed, and only entries missing
                // from retain are closed. With old [A, B, C] and retain [A, C], only B is closed.
                stateFlow.setValue(retain);
                for (Object item : old) {
                    if (!retain.contains(item)) {
                        if (item instanceof Closeable) {
                            ((Closeable) item).close();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    public final void push(Object item) {
        MutableStateFlow stateFlow;
        Object value;
        List current;
        // In replaceMode the current list is first combined with initial through ah.n.R, then
        // ah.n.T combines that result with item. Otherwise T combines current with item directly.
        do {
            stateFlow = this.items;
            value = stateFlow.getValue();
            current = (List) value;
        } while (!stateFlow.n(
                value,
                replaceMode ? ah.n.T(ah.n.R((Iterable) current, initial), item) :
                        ah.n.T((Collection) current, item)
        ));
    }

    /**
     * Rethrows any Throwable without wrapping, including a checked IOException from close. The
     * RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
