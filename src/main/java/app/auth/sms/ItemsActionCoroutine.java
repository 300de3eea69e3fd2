/*
 * Focuses the first empty slot in a row of character inputs. Each slot is a nullable character
 * matched by position with a focus requester. Both lists are captured at construction and must
 * line up index for index.
 */
package app.auth.sms;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class ItemsActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<FocusRequester> $actions;
    public final List<Character> $items;
    public Object L$0;

    public ItemsActionCoroutine(List<Character> items, List<FocusRequester> actions, Continuation continuation) {
        super(2, continuation);
        this.$items = items;
        this.$actions = actions;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ItemsActionCoroutine copy = new ItemsActionCoroutine(this.$items, this.$actions, completion);
        copy.L$0 = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ItemsActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Focus the first digit field that is still empty.
        Iterator<Character> it = this.$items.iterator();
        // index counts the elements already read and stays in step with it.next().
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            // index goes negative only after passing Integer.MAX_VALUE. In that case
            // throwIndexOverflow throws, and the throw null after it is never reached.
            if (index >= 0) {
                // For items [1, 2, null, null], the third next() returns null at index 2, so the
                // third requester gets focus and the loop stops. If no item is null, nothing is
                // focused.
                if (it.next() == null) {
                    // actions must have an entry at the position of the first null, or get throws.
                    this.$actions.get(index).requestFocus();
                    break;
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
