/*
 * Supplies values from an AddressElementActivity on demand, with kind selecting which one.
 * Depending on kind it returns the application, the launch arguments from either the activity's l
 * holder or its intent, the activity's j field, or goes back one screen and returns Unit.
 */
package app.addresselement;

import android.content.Intent;

import callback.Callback0;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.jvm.functions.Function1;

import lang.UnitValue;

import navigation.ScreenNavigator;

public final class ActivityProvider implements Callback0 {
  public final int kind;
  public final AddressElementActivity activity;

  public ActivityProvider(AddressElementActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    AddressElementActivity activity = this.activity;
    switch (this.kind) {
      case 0:
        int m0 = AddressElementActivity.m;
        return activity.getApplication();
      // Kind 1 never returns null: an empty l value throws IllegalArgumentException instead.
      case 1:
        int m1 = AddressElementActivity.m;
        Object value = activity.l.getValue();
        if (value != null) {
          return (AddressElementArgs) value;
        }
        throw new IllegalArgumentException("Required value was null.");
      case 2:
        return activity.j;
      case 3:
        // Unlike kind 1, this reads the intent extra directly, and getParcelableExtra returns null
        // when the extra is absent.
        int m3 = AddressElementActivity.m;
        Intent intent = activity.getIntent();
        return (AddressElementArgs) intent.getParcelableExtra("com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract.extra_args");
      // Goes back one screen. The dismiss callback fires with DismissResult only when a navigator
      // exists and popBackStack finds nothing to pop; with no navigator nothing happens.
      default:
        SavedStateBridge repo = ((StateViewModel) activity.k.getValue()).bridge;
        ScreenNavigator navController = repo.fragment;
        if (navController != null && !navController.popBackStack()) {
          DismissResult dismissResult = DismissResult.INSTANCE;
          Function1 function1 = repo.callback;
          if (function1 != null) {
            function1.invoke(dismissResult);
          }
        }
        return UnitValue.INSTANCE;
    }
  }
}
