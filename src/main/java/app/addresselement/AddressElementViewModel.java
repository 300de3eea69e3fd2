/*
 * Owns the state flows of the address element screen and starts the work that fills them. The
 * address flow is seeded from the configured address, and three coroutines launched with this view
 * model run against the flows. After that, the loading flag may be seeded from the initial
 * address's read value.
 */
package app.addresselement;

import addresscomponent.AddressLoader;

import addressevents.AddressEventReporter;

import app.functions.CoroutineLauncher;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.state.StateFlows;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.ViewModel;

public final class AddressElementViewModel extends ViewModel {

  public final AddressElementArgs args;
  public final SavedStateBridge addressRepository;
  public final AddressEventReporter analytics;
  public final MutableStateFlow addressFlow;
  public final MutableStateFlow addressFlowRead;
  public final MutableStateFlow saveEnabledFlow;
  public final MutableStateFlow saveEnabledRead;
  public final MutableStateFlow errorFlow;
  public final MutableStateFlow errorFlowRead;
  public final MutableStateFlow completeFlow;
  public final MutableStateFlow completeFlowRead;
  public final MutableStateFlow loadingFlow;
  public final MutableStateFlow loadingFlowRead;

  public AddressElementViewModel(AddressElementArgs args, SavedStateBridge addressRepository, AddressEventReporter analytics, AddressLoader loader) {
    this.args = args;
    this.addressRepository = addressRepository;
    this.analytics = analytics;

    // build flows with the default values passed in
    AddressConfig state = args.config;
    this.addressFlow = StateFlows.mutableOf(state != null ? state.address : null);
    // Each field ending in Read refers to the same flow object as the field before it, so a write
    // through either is seen through both.
    this.addressFlowRead = addressFlow;
    this.saveEnabledFlow = StateFlows.mutableOf(false);
    this.saveEnabledRead = saveEnabledFlow;
    this.errorFlow = StateFlows.mutableOf(null);
    this.errorFlowRead = errorFlow;
    // completeFlow is the only flow here that starts true.
    this.completeFlow = StateFlows.mutableOf(Boolean.TRUE);
    this.completeFlowRead = completeFlow;
    this.loadingFlow = StateFlows.mutableOf(false);
    this.loadingFlowRead = loadingFlow;

    // These launches come after every flow is assigned, since each coroutine receives this view
    // model and may read its flows; AddressLoadTask also receives the loader.
    CoroutineLauncher.launch(p0_2.i(this), null, 0, new AbstractSetBase(this, null), 3);
    CoroutineLauncher.launch(p0_2.i(this), null, 0, new ChatSettings(this, null), 3);
    CoroutineLauncher.launch(p0_2.i(this), null, 0, new AddressLoadTask(this, loader, null), 3);

    // seed the flag from the initial address, if it carries one
    AuthState authState;
    // loadingFlow starts as false, so the seed is applied only while it still holds that
    // initial value.
    if (state != null && (authState = state.address) != null && authState.read != null) {
      // With read TRUE the flow changes from false to true; with read FALSE it stays false, and
      // any value already set to true is left alone.
      this.loadingFlowRead.compareAndSet(Boolean.FALSE, (Boolean) authState.read);
    }
  }
}
