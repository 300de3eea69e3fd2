/*
 * Abstract source that checks a Tag and creates continuations for it.
 */
package flow;

import tree.Tag;

public abstract class ContinuationSource {
    public abstract kotlin.coroutines.Continuation[] createContinuations(Tag tag);

    public abstract boolean matches(Tag tag);
}
