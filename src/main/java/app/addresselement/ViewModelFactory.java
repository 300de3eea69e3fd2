/*
 * Creates one of three view models from up to three captured arguments, with kind choosing which.
 * The KClass overload hands off to a helper, and the extras overload drops its extras and calls
 * create(Class). That method ignores the requested class and builds the view model for its kind.
 * It does so from an address component builder, from an application and payment content, or from a
 * sheet component's link graph.
 */
package app.addresselement;

import addresscomponent.AddressComponent;
import addresscomponent.AddressComponentBuilder;

import addressevents.AddressEventReporter;

import analytics.AnalyticsEventBuilder;

import app.checkout.SheetComponent;

import app.functions.DispatcherRegistry;

import app.payment.auth.PaymentHostActivity;

import app.ui.components.Requirements;

import app.ui.sheet.UnsupportedOperations;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y0;

import callback.Callback0;

import confirmation.ConfirmationHandler;

import events.CacheStore;

import factory.DependencySource;
import factory.InstanceSource;

import formspec.FormSpecSource;

import graph.ComponentGraph;

import java.util.Collections;
import java.util.Set;

import link.LinkAuthEvent;

import linkcomponent.LinkComponentHolder;

import linkui.LinkArgs;
import linkui.LinkFormState;
import linkui.LinkFormViewModel;

import app.parcel2.ContentData;

import paymentconfig.PaymentConfig;

import kotlin.reflect.KClass;

import scheduler.IoPool;
import scheduler.SharedPool;

import tracking.AnalyticsTracker;

import viewmodel.ViewModelExtras;

public final class ViewModelFactory implements y0 {
  public final int kind;
  /**
   * These arguments mean different things per kind: for kind 0 a builder source,
   * AddressDetailsArgs and an Application supplier; for kind 1 an Application, a PaymentConfig and
   * ContentData; otherwise LinkArgs, LinkFormState and a SheetComponent.
   */
  public final Object arg0;
  public final Object arg1;
  public final Object arg2;

  public ViewModelFactory(Object arg0, Object arg1, Object arg2, int kind) {
    this.kind = kind;
    this.arg0 = arg0;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public final ViewModel create(KClass modelClass, ViewModelExtras creationExtras) {
    switch (this.kind) {
      case 0: return UnsupportedOperations.createFromModelClass(this, modelClass, creationExtras);
      case 1: return UnsupportedOperations.createFromModelClass(this, modelClass, creationExtras);
      default: return UnsupportedOperations.createFromModelClass(this, modelClass, creationExtras);
    }
  }

  @Override
  public final ViewModel create(Class cls, ViewModelExtras creationExtras) {
    switch (this.kind) {
      case 0: return create(cls);
      case 1: return create(cls);
      default: return create(cls);
    }
  }

  @Override
  public final ViewModel create(Class cls) {
    switch (this.kind) {
      case 0: {
        AddressComponentBuilder builder = (AddressComponentBuilder) ((DependencySource) this.arg0).get();
        // The Application is obtained by invoking the supplier in arg2 on every create call.
        Application application = (Application) ((Callback0) this.arg2).invoke();
        builder.application = application;
        builder.args = (AddressDetailsArgs) this.arg1;
        // Stops before any dependency is fetched if the args were not set on the builder.
        Requirements.requireSet(AddressDetailsArgs.class, builder.args);
        Application builtApplication = builder.application;
        AddressDetailsArgs args = builder.args;
        AddressComponent component = builder.component;
        AddressElementArgs launcherArgs = component.launcherArgs;
        // The remaining dependencies come from the component's providers, not from this factory's
        // fields.
        SavedStateBridge bridge = (SavedStateBridge) component.navigatorProvider.get();
        FormSpecSource formSpecSource = (FormSpecSource) component.formSpecProvider.get();
        AddressEventReporter eventReporter = (AddressEventReporter) component.eventReporterProvider.get();
        return new AddressDetailsViewModel(bridge, formSpecSource, args, eventReporter, builtApplication);
      }
      case 1: {
        SharedPool defaultPool = DispatcherRegistry.defaultPool;
        IoPool ioPool = IoPool.INSTANCE;
        // A fresh tracker and event builder are made on each call; the builder gets the content's
        // publishable key and a set holding a single name.
        AnalyticsTracker tracker = new AnalyticsTracker((PaymentConfig) this.arg1, ioPool);
        ContentData contentData = (ContentData) this.arg2;
        Set set = Collections.singleton("PaymentAuthWebViewActivity");
        Application application = (Application) this.arg0;
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(application, contentData.publishableKey, set);
        return new PaymentHostActivity(contentData, tracker, eventBuilder);
      }
      default: {
        SheetComponent sheetComponent = (SheetComponent) this.arg2;
        LinkComponentHolder holder;
        // All three branches read the same holder value, so the sheet component's kind does not
        // change the result.
        switch (sheetComponent.kind) {
          case 0:
            holder = (LinkComponentHolder) sheetComponent.holder.value;
            break;
          case 1:
            holder = (LinkComponentHolder) sheetComponent.holder.value;
            break;
          default:
            holder = (LinkComponentHolder) sheetComponent.holder.value;
            break;
        }
        ComponentGraph graph = holder.component;
        // arg1 comes first as LinkFormState and arg0 second as LinkArgs; the other four values
        // come from the holder's component graph, where the auth event is read directly as an
        // instance and the rest through get.
        return new LinkFormViewModel((LinkFormState) this.arg1, (LinkArgs) this.arg0, (LinkAuthEvent) ((InstanceSource) graph.authEventSource).instance, (CacheStore) ((DependencySource) graph.cacheSource).get(), (ConfirmationHandler) ((DependencySource) graph.confirmationSource).get(), (PaymentConfig) ((DependencySource) graph.paymentConfigSource).get());
      }
    }
  }
}
