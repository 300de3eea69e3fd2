/*
 * Holds the state of the address details form and hands the result back through a
 * SavedStateBridge. The constructor builds the input field controller and starts two coroutines
 * over its values. It also reports a shown event when the arguments carry an address id.
 * submitAddress saves an address under the "AddressDetails" key, then goes back one screen or
 * dismisses the sheet.
 */
package app.addresselement;

import addressevents.AddressEventReporter;
import addressevents.AddressShownEvent;
import addressevents.ReportAddressEvent;

import app.checkout.CheckoutCallback;

import app.dispatch.EmissionFilter;

import app.functions.CoroutineLauncher;

import app.intercom.ui.InputFieldController;
import app.intercom.ui.NumericInputConfig;

import app.lifecycle2.ViewModelScope;

import app.ui.state.ConfigBundle;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.state.StateFlows;

import android.app.Application;

import androidx.lifecycle.p0_2;

import formspec.FormSpecSource;

import kotlin.jvm.functions.Function1;

import lang.ResultBox;

import navigation.ScreenNavigator;

public final class AddressDetailsViewModel extends androidx.lifecycle.b {
  public final SavedStateBridge addressRepository;
  public final FormSpecSource analytics;
  public final AddressDetailsArgs addressArgs;
  public final MutableStateFlow stateFlow;
  public final MutableStateFlow loadingFlow;
  public final MutableStateFlow resultFlow;
  public final NumericInputConfig uiState;
  public final InputFieldController formState;
  public final ConfigBundle fieldState;

  public AddressDetailsViewModel(SavedStateBridge addressRepository, FormSpecSource analytics, AddressDetailsArgs addressArgs, AddressEventReporter repository, Application application) {
    super(application);
    this.addressRepository = addressRepository;
    this.analytics = analytics;
    this.addressArgs = addressArgs;

    // stateFlow and resultFlow start empty and loadingFlow starts false; submitAddress reads
    // resultFlow, so a submit with no address before any result arrives saves nothing.
    this.stateFlow = StateFlows.mutableOf(null);
    this.loadingFlow = StateFlows.mutableOf(false);
    this.resultFlow = StateFlows.mutableOf(null);
    this.uiState = new NumericInputConfig(2132018012, 0, 0, (MutableStateFlow) StateFlows.mutableOf(null), 6);
    // formState wraps uiState; fieldState is its value flow and is the input observed by the first
    // launch below.
    this.formState = new InputFieldController(uiState, false, null, null, 14);
    this.fieldState = formState.valueFlow;

    EmissionFilter dispatch = new EmissionFilter(21, false);
    ViewModelScope scope = p0_2.i(this);
    CheckoutCallback callback = new CheckoutCallback(29, this);
    // Observes fieldState through ChatViewModelContract, which filters emissions with the
    // EmissionFilter and passes them to the CheckoutCallback that holds this view model.
    CoroutineLauncher.launch(scope, null, 0, new ChatViewModelContract((ConfigBundle) this.fieldState, dispatch, callback, null), 3);
    CoroutineLauncher.launch(p0_2.i(this), null, 0, new FieldObserverTask(this, null), 3);

    String addressId = addressArgs.addressId;
    // The shown event is reported only when an address id exists, and it runs in a scope made from
    // the reporter's workContext rather than this view model's scope.
    if (addressId != null) {
      AddressShownEvent request = new AddressShownEvent(addressId);
      CoroutineLauncher.launch(CoroutineLauncher.scopeOf(repository.workContext), null, 0, new ReportAddressEvent(repository, request, null), 3);
    }
  }

  /**
   * A non-null authState is saved directly. With null, the last result in resultFlow is used: a
   * success saves its value, a failure saves null, and no result saves nothing. Navigation happens
   * in every case.
   */
  public final void submitAddress(AuthState authState) {
    SavedStateBridge repo = this.addressRepository;
    if (authState != null) {
      repo.saveValue(authState, "AddressDetails");
    } else {
      // If the address is not passed in, check if it was received already
      ResultBox result = (ResultBox) this.resultFlow.getValue();
      if (result != null) {
        Object value = result.value;
        if (ResultBox.exceptionOrNull(value) == null) {
          repo.saveValue((AuthState) value, "AddressDetails");
        } else {
          repo.saveValue(null, "AddressDetails");
        }
      }
    }

    // Returns after a successful pop or when there is no navigator; only when popBackStack finds
    // nothing to pop is DismissResult sent to the callback.
    ScreenNavigator navController = repo.fragment;
    if (navController == null || navController.popBackStack()) {
      return;
    }
    DismissResult dismissResult = DismissResult.INSTANCE;
    Function1 function1 = repo.callback;
    if (function1 != null) {
      function1.invoke(dismissResult);
    }
  }
}
