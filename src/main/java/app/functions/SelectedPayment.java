/*
 * A context element keyed by eh.e_2.a that also serves as a dispatcher base. Subclasses supply
 * dispatchInternal, dispatch forwards to Gh.a_2.i, and limitedParallelism wraps this instance in
 * Gh.g_2. get and minusKey accept either the plain key or a ContextKey whose key or root matches.
 * For a ContextKey, its function is then applied to this element, and that result decides whether
 * the element counts as found.
 */
package app.functions;

import app.checkout.CheckoutMapper;

public abstract class SelectedPayment extends eh.a_2 implements eh.f_2 {
    public static final ContextKey contextKey = new ContextKey(eh.e_2.a, new CheckoutMapper(1));

    public SelectedPayment() {
        super(eh.e_2.a);
    }

    @Override
    public final eh.h_2 get(eh.i_2 key) {
        eh.h_2 element;
        if (key instanceof ContextKey) {
            ContextKey contextKey2 = (ContextKey) key;
            eh.i_2 key2 = getKey();
            // This matches when the ContextKey is this element's own key, or when it was built
            // over that key and so has it as its rootKey.
            boolean z = key2 == contextKey2 || contextKey2.rootKey == key2;
            // The block can reject the element by returning null, so a matching key alone does not
            // make get return a value.
            if (z && (element = (eh.h_2) contextKey2.block.invoke(this)) != null) {
                return element;
            }
            return null;
        }
        if (eh.e_2.a == key) {
            return this;
        }
        return null;
    }

    @Override
    public final eh.j_2 minusKey(eh.i_2 key) {
        if (key instanceof ContextKey) {
            ContextKey contextKey2 = (ContextKey) key;
            eh.i_2 key2 = getKey();
            boolean z = key2 == contextKey2 || contextKey2.rootKey == key2;
            // The element is removed only when the key matches and the block returns non-null;
            // otherwise the context comes back unchanged.
            if (!z || ((eh.h_2) contextKey2.block.invoke(this)) == null) {
                return this;
            }
        } else if (eh.e_2.a != key) {
            return this;
        }
        // A match removes this element, and eh.k_2.a is returned in its place.
        return eh.k_2.a;
    }

    public void dispatch(eh.j_2 coroutineContext, Runnable runnable) {
        Gh.a_2.i(this, coroutineContext, runnable);
    }

    public boolean isDispatchNeeded(eh.j_2 coroutine_context) {
        // Every subclass except UnconfinedDispatcher asks for dispatch.
        return !(this instanceof UnconfinedDispatcher);
    }

    public abstract void dispatchInternal(eh.j_2 context, Runnable block);

    public SelectedPayment limitedParallelism(int i) {
        // The requested parallelism is passed to Gh.a_2.a before the wrapper is built.
        Gh.a_2.a(i);
        return new Gh.g_2(this, i);
    }

    @Override
    public String toString() {
        // For example, a subclass named Foo prints as "Foo@" followed by
        // CoroutineLauncher.identityString of this instance.
        return getClass().getSimpleName() + '@' + CoroutineLauncher.identityString(this);
    }
}
