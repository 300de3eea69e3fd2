/*
 * Renders one of four composables from values captured at construction. The kind field picks which
 * one, and invoke casts the generic fields back to the types that composable needs. A field's type
 * therefore depends on both the constructor used and the kind, and a mismatch shows up only when
 * invoke runs. The composer arrives as the first invoke argument and the second is never read.
 */
package app.addresselement;

import app.core.TutorialScreenKt;

import app.ui.components.ReportComposables;

import callback.Callback0;
import callback.Callback2;

import composables.ComposableBlock;

import composeui.ComposeUtils;
import composeui.UiComposer;

import app.endride.EndRideListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lang.AnyFunction;
import lang.UnitValue;

import tormevan.rider.data.vehicle.VehicleIssuesResponse;

import app.ui.payment.SearchScreen;

import strings.StringResolver;

import app.ride.TutorialState;

public final class ActionLambda implements Callback2 {
  public final int kind;
  /**
   * Holds a String for kind 0 and a StringResolver for every other kind; invoke casts it to
   * whichever its kind expects.
   */
  public final Object navigator;
  public final String title;
  /**
   * Cast per kind: ComposableBlock for kind 0, List for kind 1, EndRideListener for kind 2 and
   * TutorialState for all others; a value of the wrong type throws ClassCastException only inside
   * invoke.
   */
  public final Object items;
  public final boolean enabled;
  public final Object onClick;
  public final Object onDismiss;
  public final AnyFunction onSuccess;

  /**
   * Only constructor that accepts a kind, so it is the only way to build kinds 2 and above; flags
   * is accepted but not stored.
   */
  public ActionLambda(StringResolver navigator, String title, Object items, boolean enabled, Callback0 onClick, Callback0 onDismiss, Callback0 onSuccess, int flags, int kind) {
    this.kind = kind;
    this.enabled = enabled;
    this.title = title;
    this.navigator = navigator;
    this.onClick = onClick;
    this.onDismiss = onDismiss;
    this.items = items;
    this.onSuccess = onSuccess;
  }

  /**
   * Fixes kind 1: the vehicle response is stored in onClick and the Integer in onDismiss, so those
   * field names do not describe what they hold here.
   */
  public ActionLambda(StringResolver navigator, VehicleIssuesResponse onClick, Integer onDismiss, String title, List items, boolean enabled, Function1 onSuccess, int flags) {
    this.kind = 1;
    this.navigator = navigator;
    this.onClick = onClick;
    this.onDismiss = onDismiss;
    this.title = title;
    this.items = items;
    this.enabled = enabled;
    this.onSuccess = onSuccess;
  }

  /**
   * Fixes kind 0, with navigator holding a plain String that invoke passes straight to
   * AddressCard.
   */
  public ActionLambda(boolean enabled, String title, String navigator, Callback0 onClick, Callback0 onDismiss, ComposableBlock items, ComposableBlock onSuccess, int flags) {
    this.kind = 0;
    this.enabled = enabled;
    this.title = title;
    this.navigator = navigator;
    this.onClick = onClick;
    this.onDismiss = onDismiss;
    this.items = items;
    this.onSuccess = onSuccess;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        UiComposer composer = (UiComposer) obj;
        // Kind 0 passes its own mask to updateChangedFlags, while the other kinds pass 1; the
        // result becomes the changed argument of the target composable.
        int changed = ComposeUtils.updateChangedFlags(1769473);
        ComposableBlock v7 = (ComposableBlock) this.items;
        ComposableBlock v8 = (ComposableBlock) this.onSuccess;
        AddressComposables.AddressCard(
            this.enabled,
            this.title,
            (String) this.navigator,
            (Callback0) this.onClick,
            (Callback0) this.onDismiss,
            v7,
            v8,
            composer,
            changed
        );
        return UnitValue.INSTANCE;
      case 1:
        UiComposer composer2 = (UiComposer) obj;
        int changed2 = ComposeUtils.updateChangedFlags(1);
        StringResolver lk = (StringResolver) this.navigator;
        VehicleIssuesResponse vMD = (VehicleIssuesResponse) this.onClick;
        Integer eventId = (Integer) this.onDismiss;
        String goBack = this.title;
        List details = (List) this.items;
        boolean triggeredBy = this.enabled;
        Function1 manager = (Function1) this.onSuccess;
        ReportComposables.DamageReportContent(lk, vMD, eventId, goBack, details, triggeredBy, manager, composer2, changed2);
        return UnitValue.INSTANCE;
      case 2:
        UiComposer composer3 = (UiComposer) obj;
        int changed3 = ComposeUtils.updateChangedFlags(1);
        StringResolver lk2 = (StringResolver) this.navigator;
        Callback0 onClick2 = (Callback0) this.onClick;
        String set = this.title;
        Callback0 other = (Callback0) this.onDismiss;
        EndRideListener endRideListener = (EndRideListener) this.items;
        boolean isStale = this.enabled;
        Callback0 u = (Callback0) this.onSuccess;
        // The order differs from the field order: title and items come before enabled, and onClick
        // follows enabled, so fields cannot be passed positionally.
        TutorialScreenKt.TutorialContent(lk2, set, endRideListener, isStale, onClick2, other, u, composer3, changed3);
        return UnitValue.INSTANCE;
      // Any kind other than 0, 1 and 2 lands here, so kind 3 and any larger value render
      // SearchScreen.Content.
      default:
        UiComposer composer4 = (UiComposer) obj;
        int changed4 = ComposeUtils.updateChangedFlags(1);
        StringResolver lk3 = (StringResolver) this.navigator;
        Callback0 onClick3 = (Callback0) this.onClick;
        String set2 = this.title;
        Callback0 other2 = (Callback0) this.onDismiss;
        TutorialState tutorialState = (TutorialState) this.items;
        boolean isStale2 = this.enabled;
        Callback0 u2 = (Callback0) this.onSuccess;
        SearchScreen.Content(lk3, set2, tutorialState, isStale2, onClick3, other2, u2, composer4, changed4);
        return UnitValue.INSTANCE;
    }
  }
}
