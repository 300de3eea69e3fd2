/*
 * A Flow that collects its upstream through a wrapping collector chosen by kind, so each kind
 * applies a different per-item step before values reach the downstream collector. Kinds 0 to 9 map
 * to specific collector classes with fixed integer selectors. Any other kind, including a negative
 * one, maps to ZoneUpdateTimestampCollector. Every branch shares the same return rule, so the
 * caller either suspends or sees Unit.
 */
package app.ui.state;

import app.map2.ParkingPlacesListCollector;
import app.map2.ZoneUpdateTimestampCollector;
import app.payment.CameraPermissionFlagCollector;
import app.payment.DeepLinkVehicleIdCollector;
import app.payment.FormFieldsCollector;
import app.payment.LocalizedCountriesCollector;
import app.payment.LocationPermissionFlagCollector;
import app.payment.NonNullCollector;
import app.payment.SaveForFutureUseCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectSwitch implements Flow {
  /**
   * Set at construction and never changed. On every collect call it decides both the wrapper class
   * and the selector handed to that wrapper.
   */
  public final int kind;
  /**
   * CollectSwitch keeps no state between collect calls; each call runs upstream.collect again with
   * a newly built wrapper around the given collector.
   */
  public final Flow upstream;

  public CollectSwitch(Flow upstream, int kind) {
    this.kind = kind;
    this.upstream = upstream;
  }

  @Override
  public Object collect(FlowCollector flowCollector, Continuation continuation) {
    switch (this.kind) {
      case 0: {
        // If upstream suspends, the COROUTINE_SUSPENDED marker is returned unchanged so the caller
        // suspends too. Any other result is replaced with Unit, since collect completes without a
        // value.
        Object result = this.upstream.collect(new NonNullCollector(flowCollector, 1), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 1: {
        // Kinds 1 and 2 share CameraPermissionFlagCollector and differ only in its selector, 3
        // against 4. Kinds 6 and 7 likewise share LocationPermissionFlagCollector, with 17 and 19.
        Object result = this.upstream.collect(new CameraPermissionFlagCollector(flowCollector, 3), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 2: {
        Object result = this.upstream.collect(new CameraPermissionFlagCollector(flowCollector, 4), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 3: {
        Object result = this.upstream.collect(new LocalizedCountriesCollector(flowCollector, 7), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 4: {
        Object result = this.upstream.collect(new SaveForFutureUseCollector(flowCollector, 8), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 5: {
        Object result = this.upstream.collect(new FormFieldsCollector(flowCollector, 9), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 6: {
        Object result = this.upstream.collect(new LocationPermissionFlagCollector(flowCollector, 17), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 7: {
        Object result = this.upstream.collect(new LocationPermissionFlagCollector(flowCollector, 19), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 8: {
        Object result = this.upstream.collect(new DeepLinkVehicleIdCollector(flowCollector, 28), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      case 9: {
        Object result = this.upstream.collect(new ParkingPlacesListCollector(flowCollector, 0), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      // A kind of 10, for example, lands here rather than failing, so a new kind needs its own
      // case placed before default.
      default: {
        Object result = this.upstream.collect(new ZoneUpdateTimestampCollector(flowCollector, 1), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
    }
  }
}
