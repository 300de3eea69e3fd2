/*
 * Collects values into an AddressElementViewModel's flows, with kind choosing the target. Kind 0
 * merges each incoming address state into addressFlow field by field. Every other kind forwards a
 * Boolean to saveEnabledFlow.
 */
package app.addresselement;

import app.flow4.CustomerInfo;

import app.ui.state.ValueCollector;

import coroutine.SuspendContinuation;

import lang.UnitValue;

public final class AddressCollector implements ValueCollector {

  public final int kind;
  public final AddressElementViewModel viewModel;

  public AddressCollector(AddressElementViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public Object emit(Object obj, SuspendContinuation continuation) {
    switch (kind) {
      case 0:
        // Builds a merged state from the current and incoming values instead of replacing the
        // current one.
        AuthState newState = (AuthState) obj;
        AddressElementViewModel viewModel = this.viewModel;
        AuthState currentState = (AuthState) viewModel.addressFlow.getValue();

        // payload, message and read keep the current value when it is non-null and fall back to
        // the new one. For example, current "A" and new "B" gives "A"; current null and new "B"
        // gives "B".
        String payload = null;
        payload = (currentState == null || (payload = currentState.payload) == null)
            ? (newState != null ? newState.payload : null) : payload;

        // customerInfo works the other way round: the new value wins, and the current one is kept
        // only when the new one is null or newState is null.
        CustomerInfo customerInfo = (newState == null || (customerInfo = newState.customerInfo) == null)
            ? (currentState != null ? currentState.customerInfo : null) : customerInfo;

        String message = null;
        message = (currentState == null || (message = currentState.message) == null)
            ? (newState != null ? newState.message : null) : message;

        Boolean read = null;
        read = (currentState == null || (read = currentState.read) == null)
            ? (newState != null ? newState.read : null) : read;

        AuthState merged = new AuthState(payload, customerInfo, message, read);
        viewModel.addressFlow.emit(merged, continuation);
        return UnitValue.INSTANCE;

      // Any kind other than 0 emits the Boolean to saveEnabledFlow unchanged.
      default:
        Boolean isSaveEnabled = (Boolean) obj;
        this.viewModel.saveEnabledFlow.emit(isSaveEnabled, continuation);
        return UnitValue.INSTANCE;
    }
  }
}
