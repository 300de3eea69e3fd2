/*
 * Compose content that shows one icon followed by one line of localized text. The two branches
 * match except for the string key: kind 0 resolves "how.to.rent" and any other kind resolves
 * "how.to.ride". The icon resource, its size modifier, the tinted wrapper, the colour filter built
 * from background, and the text style are identical in both branches, so a change to one branch
 * has to be copied to the other.
 */
package app.booking.ui;

import N7.f6_2;
import N7.g5_2;
import N7.l7_2;

import P7.w4_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.ui.StringResolver;
import app.ui.util.SystemBarsKt;

public final class RentHowToContent implements kotlin.jvm.functions.Function2 {
   public final int kind;
   /**
    * Used twice: in the modifier that wraps the icon and as the third argument of the text call.
    */
   public final long tint;
   /**
    * Colour given to the icon's colour filter, whichever API branch is taken.
    */
   public final long background;
   public final StringResolver textResolver;

   public RentHowToContent(long tint, long background, StringResolver textResolver, int kind) {
      this.kind = kind;
      this.tint = tint;
      this.background = background;
      this.textResolver = textResolver;
   }

   public kotlin.Unit invoke(androidx.compose.runtime.Composer composer, int changed) {
      if (this.kind != 0) {
         // Compose packs change state into changed. When its low two bits equal 2 and the composer
         // reports it may skip, the whole group is skipped, and neither the icon nor the text is
         // re-emitted.
         if ((changed & 3) == 2 && ((androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl)composer).skipToGroupEnd();
         } else {
            b1.b help = g5_2.g(2131231185, composer, 0);
            P0.q_2 modifier = androidx.compose.foundation.layout.d_2.p(P0.n.a, 13);
            o0.f_2 alignment = o0.g_2.a;
            modifier = androidx.compose.foundation.a_2.b(modifier, this.tint, alignment);
            // Devices on API 29 and above take the first branch. Older ones get a platform
            // PorterDuffColorFilter built from the converted background colour and mode code 5,
            // the same code the wrapper receives, so both paths use one blend mode.
            W0.n colorFilter = new W0.n(this.background, 5, (Build.VERSION.SDK_INT >= 29) ? W0.o_2.a.a(this.background, 5) : new PorterDuffColorFilter(W0.T_2.F(this.background), W0.T_2.J(5)));
            f6_2.a(help, null, modifier, null, null, 0.0F, colorFilter, composer, 48, 56);
            // Only the key differs from the other branch. The resolver turns it into display text
            // inside composition.
            String text = SystemBarsKt.resolveString(this.textResolver, "how.to.ride", composer);
            P0.q_2 modifier2 = androidx.compose.foundation.layout.a_2.p(P0.n.a, 5, 0.0F, 0.0F, 0.0F, 14);
            w4_2.a(text, modifier2, this.tint, l7_2.e(12), C1.u_2.f, 0L, null, null, l7_2.e(26), 0, false, 1, null, null, composer, 199728, 3078, 56272);
         }

         return kotlin.Unit.INSTANCE;
      } else {
         if ((changed & 3) == 2 && ((androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl)composer).skipToGroupEnd();
         } else {
            b1.b help = g5_2.g(2131231185, composer, 0);
            P0.q_2 modifier = androidx.compose.foundation.layout.d_2.p(P0.n.a, 13);
            o0.f_2 alignment = o0.g_2.a;
            modifier = androidx.compose.foundation.a_2.b(modifier, this.tint, alignment);
            W0.n colorFilter = new W0.n(this.background, 5, (Build.VERSION.SDK_INT >= 29) ? W0.o_2.a.a(this.background, 5) : new PorterDuffColorFilter(W0.T_2.F(this.background), W0.T_2.J(5)));
            f6_2.a(help, null, modifier, null, null, 0.0F, colorFilter, composer, 48, 56);
            String text = SystemBarsKt.resolveString(this.textResolver, "how.to.rent", composer);
            P0.q_2 modifier2 = androidx.compose.foundation.layout.a_2.p(P0.n.a, 5, 0.0F, 0.0F, 0.0F, 14);
            w4_2.a(text, modifier2, this.tint, l7_2.e(12), C1.u_2.f, 0L, null, null, l7_2.e(26), 0, false, 1, null, null, composer, 199728, 3078, 56272);
         }

         return kotlin.Unit.INSTANCE;
      }
   }

   /**
    * Entry used by the runtime. It unboxes changed and sends the call to the typed invoke, which
    * throws ClassCastException if the arguments have other types.
    */
   public Object invoke(Object composer, Object changed) {
      return this.invoke((androidx.compose.runtime.Composer)composer, ((Number)changed).intValue());
   }
}
