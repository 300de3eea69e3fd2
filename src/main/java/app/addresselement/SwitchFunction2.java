/*
 * Renders one of five composables that each take a single callback, with kind choosing which one.
 * Each branch computes its changed flags and passes the callback and composer through, then
 * returns Unit.
 */
package app.addresselement;

import app.payment.ui.PaymentComposables;

import callback.Callback0;
import callback.Callback2;

import composeui.ComposeUtils;
import composeui.UiComposer;

import dialogs.DialogComposables;

import lang.UnitValue;

import screens.BannerScreen;

public final class SwitchFunction2 implements Callback2 {
  public final int kind;
  public final Callback0 callback;
  
  /**
   * flags is accepted but not stored.
   */
  public SwitchFunction2(int flags, int kind, Callback0 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    // The cast happens before the switch, so obj must be a UiComposer for every kind; obj2 is
    // never read.
    UiComposer composer = (UiComposer) obj;
    switch (kind) {
      case 0: {
        int changed = ComposeUtils.updateChangedFlags(1);
        AddressComposables.Toolbar(this.callback, composer, changed);
        return UnitValue.INSTANCE;
      }
      case 1: {
        int changed = ComposeUtils.updateChangedFlags(1);
        BannerScreen.Content(this.callback, composer, changed);
        return UnitValue.INSTANCE;
      }
      case 2: {
        int changed = ComposeUtils.updateChangedFlags(1);
        DialogComposables.ConfirmationDialog(this.callback, composer, changed);
        return UnitValue.INSTANCE;
      }
      // Kinds 3 and above pass 7 to updateChangedFlags, where kinds 0 to 2 pass 1.
      case 3: {
        int changed = ComposeUtils.updateChangedFlags(7);
        PaymentComposables.ActionRow(this.callback, composer, changed);
        return UnitValue.INSTANCE;
      }
      // Every kind above 3 renders ActionButton.
      default: {
        int changed = ComposeUtils.updateChangedFlags(7);
        PaymentComposables.ActionButton(this.callback, composer, changed);
        return UnitValue.INSTANCE;
      }
    }
  }
}
