/*
 * Binds one long value to a one-argument function whose body is chosen by kind. Kind 0 returns the
 * value itself. Kind 1 calls CanvasUtils.drawCircleDefaults on the PaintScope and returns Unit.
 * Kinds 2 to 4, and any other value, pass the value and the argument, cast to the type each target
 * needs, to a helper.
 */
package app.ui.state;

import android.content.Context;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import kotlin.jvm.functions.Function1;

import graphics.PaintScope;
import lang.Unit;
import layout.LayoutScope;
import ui.compose.painter.Modifier2;
import unnamed.CanvasUtils;

public final class ArgBoundFunction implements Function1 {
  // selects which lambda body runs with the bound value
  public final int kind;
  public final long value;

  public ArgBoundFunction(long value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        // The argument is ignored and the long comes back boxed as a Long.
        return value;
      case 1:
        CanvasUtils.drawCircleDefaults((PaintScope) obj, value, 0.0F, 0L, null, 126);
        return Unit.INSTANCE;
      case 2:
        return AvatarIconKt.h(value, (PaintScope) obj);
      case 3:
        return HelpCenterLoadingScreenKt.c(value, (Context) obj);
      case 4:
        return TeamPresenceComponentKt.d(value, (LayoutScope) obj);
      default:
        return TeamPresenceComponentKt.e(value, (Modifier2) obj);
    }
  }
}
