/*
 * Acts as a draw callback whose behaviour depends on kind. Kinds 0 and 1 read the scope's size
 * twice: half of one reading gives the right value, half of the other gives the top value, and
 * that second reading times scale gives the bottom value. A FacePileBorderDrawer is then built
 * with strokeWidth as its inset and handed back through the scope. Kind 2 and every other kind
 * pass scale and strokeWidth on to two BotAndHumansFacePileKt functions.
 */
package app.booking.ui;

import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;

import kotlin.jvm.functions.Function1;

public final class FacePileDrawer implements Function1 {

   public final float scale;
   public final float strokeWidth;
   public final int kind;

   public FacePileDrawer(float scale, float strokeWidth, int kind) {
      this.kind = kind;
      this.scale = scale;
      this.strokeWidth = strokeWidth;
   }

   public Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            T0.c_2 drawScope = (T0.c_2)value;
            float radius = V0.f_2.d(drawScope.a.d()) / 2.0F;
            float originY = V0.f_2.b(drawScope.a.d()) / 2.0F;
            // Example: if the second reading is 30 and scale is 0.5, top is 15 and bottom is also
            // 15, so the two points share a y value.
            float clipBottom = V0.f_2.b(drawScope.a.d()) * this.scale;
            // The kind is passed on unchanged. FacePileBorderDrawer draws the same thing for
            // either value.
            FacePileBorderDrawer border = new FacePileBorderDrawer(this.strokeWidth, originY, radius, clipBottom, 0);
            return drawScope.b(new N0.c_2(border, 2));
         }
         case 1: {
            T0.c_2 drawScope = (T0.c_2)value;
            float radius = V0.f_2.d(drawScope.a.d()) / 2.0F;
            float originY = V0.f_2.b(drawScope.a.d()) / 2.0F;
            float clipBottom = V0.f_2.b(drawScope.a.d()) * this.scale;
            FacePileBorderDrawer border = new FacePileBorderDrawer(this.strokeWidth, originY, radius, clipBottom, 1);
            return drawScope.b(new N0.c_2(border, 2));
         }
         case 2:
            return BotAndHumansFacePileKt.c(this.scale, this.strokeWidth, (Y0.c_2)value);
         // Negative kinds and kinds above 2 all land here.
         default:
            return BotAndHumansFacePileKt.a(this.scale, this.strokeWidth, (Y0.c_2)value);
      }
   }
}
