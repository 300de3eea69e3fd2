package app.ui.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import j$.util.DesugarCollections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.compose.LocalOwnerProvider;
import app.continuations.DispatchFunction;
import app.renlalor.RouteActionInvoker;
import app.locale.StringResolver;
import app.reflect.FunctionMember;
import app.rider.reservation.CancelReservationViewModel;
import app.ui.payment.ViewModelKeyFactory;
import app.util.EmptyList;
import app.util.EmptyMap;
import app.util.ListUtils;
import app.viewmodel.ViewModelKey;
import kotlin.jvm.functions.Function0;

public abstract class CancelReservationScreenKt {
  /**
   * Shows the reservation cancel alert, using either the given view model or one loaded from the
   * current ViewModelStoreOwner.
   */
  public static final void ReserveCancelContent(CancelReservationViewModel cancelReservationViewModel, Composer composer, final int i) {
    D0.q_2 composerImpl = (D0.q_2) composer;
    composerImpl.X(1423364005);
    CancelReservationViewModel viewModel;
    // ((i | 2) & 3) == 2 holds only when bit 0 of i is clear: i = 0 gives 2, i = 1 gives 3.
    if (((i | 2) & 3) == 2 && composerImpl.C()) {
      composerImpl.P();
      viewModel = cancelReservationViewModel;
    } else {
      composerImpl.R();
      // With bit 0 of i set, the passed view model is kept unless composerImpl.A() is true.
      if ((i & 1) != 0 && !composerImpl.A()) {
        composerImpl.P();
        viewModel = cancelReservationViewModel;
      } else {
        // Resolve the view model from the current owner when none was passed in.
        composerImpl.W(1890788296);
        ViewModelStoreOwner owner = LocalOwnerProvider.current(composerImpl);
        // Without an owner there is nothing to load from, so this throws instead of continuing
        // with null.
        if (owner == null) {
          throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelKey factory = ViewModelKeyFactory.create(owner, composerImpl);
        composerImpl.W(1729797275);
        // Owners that have a default factory supply their own creation extras; all others use
        // V2.a_2.b.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
        ViewModel created = ViewModelLoader.load(CancelReservationViewModel.class, owner, factory, extras, composerImpl);
        composerImpl.p(false);
        composerImpl.p(false);
        viewModel = (CancelReservationViewModel) created;
      }
      composerImpl.q();
      State resolverState = StateCollector.collect(viewModel.localization.getResolver(), composerImpl);
      State cancellingState = StateCollector.collect(viewModel.cancelling, composerImpl);
      StringResolver cancelState = (StringResolver) resolverState.getValue();
      composerImpl.V(2078295902);
      boolean changed = composerImpl.f(cancelState);
      Object next = composerImpl.L();
      D0.V_2 empty = D0.l_2.a;
      // Each label is resolved again only when the resolver changes or the slot is still empty;
      // otherwise the cached text is reused.
      if (changed || next == empty) {
        next = ((StringResolver) resolverState.getValue()).resolve("alert.reserve.cancel.title");
        composerImpl.f0(next);
      }
      String str = (String) next;
      composerImpl.p(false);
      StringResolver cancelState2 = (StringResolver) resolverState.getValue();
      composerImpl.V(2078299428);
      boolean changed2 = composerImpl.f(cancelState2);
      Object next2 = composerImpl.L();
      if (changed2 || next2 == empty) {
        next2 = ((StringResolver) resolverState.getValue()).resolve("alert.reserve.cancel.description");
        composerImpl.f0(next2);
      }
      String str2 = (String) next2;
      composerImpl.p(false);
      StringResolver cancelState3 = (StringResolver) resolverState.getValue();
      composerImpl.V(2078303359);
      boolean changed3 = composerImpl.f(cancelState3);
      Object next3 = composerImpl.L();
      if (changed3 || next3 == empty) {
        next3 = ((StringResolver) resolverState.getValue()).resolve("alert.reserve.cancel.submit");
        composerImpl.f0(next3);
      }
      String str3 = (String) next3;
      composerImpl.p(false);
      StringResolver cancelState4 = (StringResolver) resolverState.getValue();
      composerImpl.V(2078307120);
      boolean changed4 = composerImpl.f(cancelState4);
      Object next4 = composerImpl.L();
      if (changed4 || next4 == empty) {
        next4 = ((StringResolver) resolverState.getValue()).resolve("close.button");
        composerImpl.f0(next4);
      }
      String str4 = (String) next4;
      composerImpl.p(false);
      composerImpl.V(2078310974);
      boolean changed5 = composerImpl.h(viewModel);
      Object next5 = composerImpl.L();
      // Invokers are rebuilt only when the view model changes. The last argument differs (1, 2,
      // 3), though the first and third both name onDismissRequest.
      if (changed5 || next5 == empty) {
        next5 = new RouteActionInvoker(0, viewModel, CancelReservationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 1);
        composerImpl.f0(next5);
      }
      FunctionMember functionMember = (FunctionMember) next5;
      composerImpl.p(false);
      boolean booleanValue = ((Boolean) cancellingState.getValue()).booleanValue();
      composerImpl.V(2078317827);
      boolean changed6 = composerImpl.h(viewModel);
      Object next6 = composerImpl.L();
      if (changed6 || next6 == empty) {
        next6 = new RouteActionInvoker(0, viewModel, CancelReservationViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 2);
        composerImpl.f0(next6);
      }
      FunctionMember functionMember2 = (FunctionMember) next6;
      composerImpl.p(false);
      composerImpl.V(2078321246);
      boolean changed7 = composerImpl.h(viewModel);
      Object next7 = composerImpl.L();
      if (changed7 || next7 == empty) {
        next7 = new RouteActionInvoker(0, viewModel, CancelReservationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 3);
        composerImpl.f0(next7);
      }
      FunctionMember functionMember3 = (FunctionMember) next7;
      composerImpl.p(false);
      // Keep the argument order: functionMember goes first, the close label goes with
      // functionMember3, and the submit label goes with functionMember2, which calls
      // onPositiveButtonClick.
      AlertDialog.show((Function0) functionMember, "⏱️", null, str, 0L, str2, 0L, null, str4, (Function0) functionMember3, str3, (Function0) functionMember2, 0L, booleanValue, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
    }
    D0.w0 recomposeScope = composerImpl.t();
    // When no scope is returned there is nothing to attach the rerun to, so the method ends here.
    if (recomposeScope == null) {
      return;
    }
    // The rerun receives the same i and the resolved view model, so the lookup is not repeated.
    recomposeScope.d = new DispatchFunction(i, 29, viewModel);
  }

  /**
   * Copies the list, so later edits to the input are not seen. Empty input returns
   * EmptyList.INSTANCE and one element returns a singleton list; null input throws.
   */
  public static final List immutableList(List list) {
    int size = list.size();
    if (size == 0) {
      return EmptyList.INSTANCE;
    }
    if (size != 1) {
      return DesugarCollections.unmodifiableList(new ArrayList(list));
    }
    List singleton = Collections.singletonList(ListUtils.single(list));
    return singleton;
  }

  /**
   * Same rule for maps; the LinkedHashMap copy keeps the input's iteration order, and a single
   * entry becomes a singleton map.
   */
  public static final Map immutableMap(Map map) {
    int size = map.size();
    if (size == 0) {
      return EmptyMap.INSTANCE;
    }
    if (size != 1) {
      return DesugarCollections.unmodifiableMap(new LinkedHashMap(map));
    }
    Map.Entry entry = (Map.Entry) ListUtils.first(map.entrySet());
    Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
    return singleton;
  }
}
