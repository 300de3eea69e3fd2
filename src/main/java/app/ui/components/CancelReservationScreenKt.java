package app.ui.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.compat.calls.LocalViewModelStoreOwner;
import app.rider.reservation.ReserveCancelRestart;
import app.renlalor.CancelReservationDialogAction;
import app.ui.StringResolver;
import kotlin.reflect.KFunction;
import app.rider.reservation.CancelReservationViewModel;
import app.ui.payment.ViewModelKeyFactory;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

public abstract class CancelReservationScreenKt {
  /**
   * Shows the reservation cancel alert, using either the given view model or one loaded from the
   * current ViewModelStoreOwner.
   */
  public static final void ReserveCancelContent(CancelReservationViewModel cancelReservationViewModel, Composer composer, final int i) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(1423364005);
    CancelReservationViewModel viewModel;
    // ((i | 2) & 3) == 2 holds only when bit 0 of i is clear: i = 0 gives 2, i = 1 gives 3.
    if (((i | 2) & 3) == 2 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
      viewModel = cancelReservationViewModel;
    } else {
      composerImpl.startDefaults();
      // With bit 0 of i set, the passed view model is kept unless composerImpl.A() is true.
      if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
        composerImpl.skipToGroupEnd();
        viewModel = cancelReservationViewModel;
      } else {
        // Resolve the view model from the current owner when none was passed in.
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
        // Without an owner there is nothing to load from, so this throws instead of continuing
        // with null.
        if (owner == null) {
          throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // Owners that have a default factory supply their own creation extras; all others use
        // V2.a_2.b.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel created = app.compat.calls.ViewModel.viewModel(CancelReservationViewModel.class, owner, factory, extras, composerImpl);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        viewModel = (CancelReservationViewModel) created;
      }
      composerImpl.endDefaults();
      State resolverState = StateCollector.collectAsState(viewModel.getLocalizationRepository().observe(), composerImpl);
      State cancellingState = StateCollector.collectAsState(viewModel.getCancelling(), composerImpl);
      StringResolver cancelState = (StringResolver) resolverState.getValue();
      composerImpl.startReplaceGroup(2078295902);
      boolean changed = composerImpl.changed(cancelState);
      Object next = composerImpl.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // Each label is resolved again only when the resolver changes or the slot is still empty;
      // otherwise the cached text is reused.
      if (changed || next == empty) {
        next = ((StringResolver) resolverState.getValue()).resolve("alert.reserve.cancel.title");
        composerImpl.updateRememberedValue(next);
      }
      String str = (String) next;
      composerImpl.endReplaceGroup();
      StringResolver cancelState2 = (StringResolver) resolverState.getValue();
      composerImpl.startReplaceGroup(2078299428);
      boolean changed2 = composerImpl.changed(cancelState2);
      Object next2 = composerImpl.rememberedValue();
      if (changed2 || next2 == empty) {
        next2 = ((StringResolver) resolverState.getValue()).resolve("alert.reserve.cancel.description");
        composerImpl.updateRememberedValue(next2);
      }
      String str2 = (String) next2;
      composerImpl.endReplaceGroup();
      StringResolver cancelState3 = (StringResolver) resolverState.getValue();
      composerImpl.startReplaceGroup(2078303359);
      boolean changed3 = composerImpl.changed(cancelState3);
      Object next3 = composerImpl.rememberedValue();
      if (changed3 || next3 == empty) {
        next3 = ((StringResolver) resolverState.getValue()).resolve("alert.reserve.cancel.submit");
        composerImpl.updateRememberedValue(next3);
      }
      String str3 = (String) next3;
      composerImpl.endReplaceGroup();
      StringResolver cancelState4 = (StringResolver) resolverState.getValue();
      composerImpl.startReplaceGroup(2078307120);
      boolean changed4 = composerImpl.changed(cancelState4);
      Object next4 = composerImpl.rememberedValue();
      if (changed4 || next4 == empty) {
        next4 = ((StringResolver) resolverState.getValue()).resolve("close.button");
        composerImpl.updateRememberedValue(next4);
      }
      String str4 = (String) next4;
      composerImpl.endReplaceGroup();
      composerImpl.startReplaceGroup(2078310974);
      boolean changed5 = composerImpl.changedInstance(viewModel);
      Object next5 = composerImpl.rememberedValue();
      // Invokers are rebuilt only when the view model changes. The last argument differs (1, 2,
      // 3), though the first and third both name onDismissRequest.
      if (changed5 || next5 == empty) {
        next5 = new CancelReservationDialogAction(0, viewModel, CancelReservationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 1);
        composerImpl.updateRememberedValue(next5);
      }
      KFunction functionMember = (KFunction) next5;
      composerImpl.endReplaceGroup();
      boolean booleanValue = ((Boolean) cancellingState.getValue()).booleanValue();
      composerImpl.startReplaceGroup(2078317827);
      boolean changed6 = composerImpl.changedInstance(viewModel);
      Object next6 = composerImpl.rememberedValue();
      if (changed6 || next6 == empty) {
        next6 = new CancelReservationDialogAction(0, viewModel, CancelReservationViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 2);
        composerImpl.updateRememberedValue(next6);
      }
      KFunction functionMember2 = (KFunction) next6;
      composerImpl.endReplaceGroup();
      composerImpl.startReplaceGroup(2078321246);
      boolean changed7 = composerImpl.changedInstance(viewModel);
      Object next7 = composerImpl.rememberedValue();
      if (changed7 || next7 == empty) {
        next7 = new CancelReservationDialogAction(0, viewModel, CancelReservationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 3);
        composerImpl.updateRememberedValue(next7);
      }
      KFunction functionMember3 = (KFunction) next7;
      composerImpl.endReplaceGroup();
      // Keep the argument order: functionMember goes first, the close label goes with
      // functionMember3, and the submit label goes with functionMember2, which calls
      // onPositiveButtonClick.
      AlertDialog.show((Function0) functionMember, "⏱️", null, str, 0L, str2, 0L, null, str4, (Function0) functionMember3, str3, (Function0) functionMember2, 0L, booleanValue, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
    }
    ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
    // When no scope is returned there is nothing to attach the rerun to, so the method ends here.
    if (recomposeScope == null) {
      return;
    }
    // The rerun receives the same i and the resolved view model, so the lookup is not repeated.
    recomposeScope.updateScope(new ReserveCancelRestart(i, 29, viewModel));
  }

  /**
   * Copies the list, so later edits to the input are not seen. Empty input returns
   * EmptyList.INSTANCE and one element returns a singleton list; null input throws.
   */
  public static final List immutableList(List list) {
    int size = list.size();
    if (size == 0) {
      return CollectionsKt.emptyList();
    }
    if (size != 1) {
      return Collections.unmodifiableList(new ArrayList(list));
    }
    List singleton = Collections.singletonList(CollectionsKt.single(list));
    return singleton;
  }

  /**
   * Same rule for maps; the LinkedHashMap copy keeps the input's iteration order, and a single
   * entry becomes a singleton map.
   */
  public static final Map immutableMap(Map map) {
    int size = map.size();
    if (size == 0) {
      return MapsKt.emptyMap();
    }
    if (size != 1) {
      return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
    Map.Entry entry = (Map.Entry) CollectionsKt.first(map.entrySet());
    Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
    return singleton;
  }
}
