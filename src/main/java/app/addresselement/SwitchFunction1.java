/*
 * Adapts a no-argument callback to a one-argument function, with kind choosing how the argument is
 * used. Most kinds ignore the argument and run the callback. Other kinds check focus first,
 * install the callback as a semantics action, build a map view from options the callback supplies,
 * or hand the callback to a library function and return its result.
 */
package app.addresselement;

import android.content.Context;

import callback.Callback0;

import com.google.android.gms.maps.GoogleMapOptions;

import focus.FocusInfo;
import focus.FocusInfoImpl;

import images.ImageResult;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import kotlin.jvm.functions.Function1;

import lambdas.CallbackAdapter;

import lang.UnitValue;

import mapcompose.AttachListener;
import mapcompose.ComponentCallbacksBridge;
import mapcompose.MapTagData;

import maps.MapViewContainer;

import semantics.PropertyReceiver;
import semantics.SemanticsProps;

public final class SwitchFunction1 implements Function1 {
  public final int kind;
  public final Callback0 callback;

  public SwitchFunction1(int kind, Callback0 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        ((Integer) obj).intValue();
        this.callback.invoke();
        return UnitValue.INSTANCE;
      // Kinds 1, 2, 6 and 7 behave the same way: they ignore the argument, run the callback and
      // return Unit.
      case 1:
        this.callback.invoke();
        return UnitValue.INSTANCE;
      case 2:
        this.callback.invoke();
        return UnitValue.INSTANCE;
      case 3:
        Context context = (Context) obj;
        // Here the callback acts as a supplier, and its result is cast to GoogleMapOptions for the
        // new map view.
        MapViewContainer mapView = new MapViewContainer(context, (GoogleMapOptions) this.callback.invoke());
        ComponentCallbacksBridge lifecycleData = new ComponentCallbacksBridge(mapView);
        // The bridge is registered on the context so its component callbacks reach the map view;
        // the tag keeps references to the bridge and the lifecycle controller on the view itself.
        context.registerComponentCallbacks(lifecycleData);
        androidx.lifecycle.l_2 lifecycleController = new androidx.lifecycle.l_2(mapView);
        mapView.setTag(new MapTagData(lifecycleData, lifecycleController));
        // Attach and detach events of the view are forwarded to the lifecycle controller.
        mapView.addOnAttachStateChangeListener(new AttachListener(lifecycleController));
        return mapView;
      case 4:
        // The callback is not run now; it is wrapped and set as a semantics action on the
        // receiver.
        SemanticsProps.setAction((PropertyReceiver) obj, new CallbackAdapter(22, this.callback));
        return UnitValue.INSTANCE;
      case 5:
        // The callback runs only when the reported state has focus, so losing focus does nothing.
        if (((FocusInfoImpl) ((FocusInfo) obj)).hasFocus()) {
          this.callback.invoke();
        }
        return UnitValue.INSTANCE;
      case 6:
        this.callback.invoke();
        return UnitValue.INSTANCE;
      case 7:
        this.callback.invoke();
        return UnitValue.INSTANCE;
      // Kinds 8, 9 and any others return the library function's result instead of Unit.
      case 8:
        return HomeHeaderBackdropKt.b(this.callback, (ImageResult) obj);
      case 9:
        String reason = (String) obj;
        Callback0 other = this.callback;
        return OtherOptionKt.b(reason, other);
      default:
        return FileActionSheetKt.e(this.callback, (IntercomPreviewFile) obj);
    }
  }
}
