/*
 * Coroutine body that picks one element of a list and hands it to a callback. The position comes
 * from a call on the item source minus a fixed seed, wrapped into the list's bounds. create copies
 * the captured list, callback, source and seed into a new instance bound to the given
 * continuation. invoke builds that copy and runs its body once.
 */
package app.ui.components2;

import app.core.ResultUtils;
import app.functions.CoroutineScope;
import coroutine.impl.ArityLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import l0.ItemSource;
import java.util.List;
import ph.Function2;
import Zg.Unit;

public final class ItemDispatcher extends ArityLambda implements Function2 {
   public final List items;
   public final ItemSource random;
   /**
    * Subtracted from the source's value before wrapping, so it shifts which element is chosen.
    */
   public final int seed;
   public final Function1 callback;

   public ItemDispatcher(List items, Function1 callback, ItemSource random, int seed, Continuation continuation) {
      super(2, continuation);
      this.items = items;
      this.callback = callback;
      this.random = random;
      this.seed = seed;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope value is ignored; only the continuation differs between the copies.
      return new ItemDispatcher(this.items, this.callback, this.random, this.seed, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ItemDispatcher dispatcher = (ItemDispatcher)this.create((CoroutineScope)scope, (Continuation)continuation);
      // The body is run directly with Unit as its result, and the body does not suspend.
      dispatcher.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here before any element is picked.
      ResultUtils.throwOnFailure(result);
      List list = this.items;
      if (list.isEmpty()) {
         // For an empty list, neither the item source nor the callback is touched.
         return Unit.INSTANCE;
      } else {
         int position = this.random.j() - this.seed;
         int size = list.size();
         int index;
         // Floor modulo, so negative positions wrap around to a valid index
         if (size != 0) {
            int quotient = position / size;
            int floorQuotient;
            // When position and size have the same sign, truncating division already equals floor
            // division.
            if ((position ^ size) >= 0) {
               floorQuotient = quotient;
            } else {
               floorQuotient = quotient;
               // For position -7 and size 3, the quotient is -2 and -2 * 3 = -6 differs from -7,
               // so the floor quotient becomes -3 and the index is -7 + 9 = 2.
               if (quotient * size != position) {
                  floorQuotient = quotient - 1;
               }
            }

            index = position - floorQuotient * size;
         } else {
            index = position;
         }

         Object item = list.get(index);
         // The callback receives the element itself; its return value is ignored.
         this.callback.invoke(item);
         return Unit.INSTANCE;
      }
   }
}
