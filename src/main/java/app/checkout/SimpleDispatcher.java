/*
 * Draws either the header or the footer of the captured screen host, chosen once by kind. Each
 * invoke casts its first argument to the render context and returns Done.INSTANCE.
 */
package app.checkout;

import base.Done;

import callbacks.Action2;

import drawing.ChangeFlags;
import drawing.RenderContext;

/** Composable lambda that shows the header or the footer of a {@link ScreenHost}. */
public final class SimpleDispatcher implements Action2 {
   public final int kind;
   public final ScreenHost source;

   public SimpleDispatcher(final ScreenHost source, int flags, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public Object invoke(Object first, Object second) {
      int kind = this.kind;
      RenderContext context = (RenderContext) first;
      // Only kind 0 gives the header, and any other value, including negatives, gives the footer.
      switch (kind) {
         case 0:
            RideScreens.showHeader(source, context, ChangeFlags.update(1));
            return Done.INSTANCE;
         default:
            RideScreens.showFooter(source, context, ChangeFlags.update(1));
            return Done.INSTANCE;
      }
   }
}
