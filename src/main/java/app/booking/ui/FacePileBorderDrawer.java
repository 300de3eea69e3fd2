/*
 * Builds a path from the four stored floats plus one value read from the draw scope, then draws it
 * in Palette.peach with a stroke object whose first argument is inset. FacePileDrawer creates a
 * fresh instance on every pass, so the values always match the scope's size at that moment.
 */
package app.booking.ui;

import app.theme2.Palette;

import kotlin.jvm.functions.Function1;

public final class FacePileBorderDrawer implements Function1 {

   /**
    * Passed as the first argument of the stroke object; FacePileDrawer fills it with its own
    * strokeWidth.
    */
   public final float inset;
   public final float top;
   public final float right;
   public final float bottom;
   public final int kind;

   public FacePileBorderDrawer(float inset, float top, float right, float bottom, int kind) {
      this.kind = kind;
      this.inset = inset;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public kotlin.Unit invoke(Y0.e_2 drawScope) {
      W0.k_2 path = W0.T_2.h();
      path.e(0.0F, this.top);
      path.d(this.right, this.bottom);
      path.d(this.right, this.bottom);
      // The x of the final point comes from the scope on each call rather than from a field, so it
      // follows whatever size the scope reports when drawing runs.
      path.d(V0.f_2.d(drawScope.d()), this.top);
      unnamed.n.j(drawScope, path, Palette.peach, new Y0.i_2(this.inset, 0.0F, 1, 0, 26), null, 52);
      return kotlin.Unit.INSTANCE;
   }

   public Object invoke(Object value) {
      // Both branches call the same typed invoke, so kind has no effect on what is drawn.
      return this.kind != 0 ? this.invoke((Y0.e_2)value) : this.invoke((Y0.e_2)value);
   }
}
