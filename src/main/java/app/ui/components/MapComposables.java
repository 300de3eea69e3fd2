/*
 * Compose code for a GoogleMap: MapContent tracks which of its nine inputs changed and remembers,
 * across recompositions, a coroutine scope, a LinkedHashMap (markerMap), a long state starting at
 * 0 and a bitmap icon. It starts two effects: a VehicleMarkerObserver, given the map and scope,
 * keyed on mapState, items and lifecycle; and a DelayedStartedCollector, given the long state,
 * keyed on mapState, lifecycle and maxWidth. updateVehicleHeading turns a ground overlay and asks
 * MapIconLoader for the vehicle's icon. withRotation adds a rotation only for a nonzero angle.
 */
package app.ui.components;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.location2.DelayedStartedCollector;
import app.location2.MapOverlayLambda;
import app.location2.VehicleMarkerObserver;
import app.map.icons.MapIconLoader;
import tormevan.rider.data.taxi.TaxiVehicle;

public abstract class MapComposables
{
    public static final void MapContent(GoogleMap mapState, Function0 onClick, Function1 onChange, Function2 content, List items, Function0 trailing, long minWidth, long maxWidth, Composer composer, int flags)
    {
        int changed;
        Lifecycle lifecycle;
        LifecycleOwner lifecycleOwner;
        Context context;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1993751174);
        // Each parameter owns a three-bit slot in changed, starting at bit 1; when the caller's
        // flags leave a slot empty, the composer compares the argument with its last value and
        // sets 2 (same) or 4 (different) shifted into that slot, e.g. onClick gets 16 or 32.
        if((flags & 6) == 0) {
            changed = flags | (composerImpl.changed(mapState) ? 4 : 2);
        } else {
            changed = flags;
        }
        if((flags & 48) == 0) {
            changed |= composerImpl.changed(onClick) ? 32 : 16;
        }
        if((flags & 384) == 0) {
            changed |= composerImpl.changed(onChange) ? 256 : 128;
        }
        if((flags & 3072) == 0) {
            changed |= composerImpl.changed(content) ? 2048 : 1024;
        }
        if((flags & 24576) == 0) {
            changed |= composerImpl.changed(items) ? 16384 : 8192;
        }
        if((196608 & flags) == 0) {
            // The sixth slot tracks the constant 10.0f instead of a parameter; its bits are still
            // read below when deciding whether to rebuild the observer.
            changed |= composerImpl.changed(10.0f) ? 131072 : 65536;
        }
        if((1572864 & flags) == 0) {
            changed |= composerImpl.changed(trailing) ? 1048576 : 524288;
        }
        if((12582912 & flags) == 0) {
            changed |= composerImpl.changed(minWidth) ? 8388608 : 4194304;
        }
        if((flags & 100663296) == 0) {
            changed |= composerImpl.changed(maxWidth) ? 67108864 : 33554432;
        }
        // Mask 38347923 keeps bit 0 and the low bit of each of the nine slots; the body is skipped
        // only when all nine low bits are set, bit 0 is clear and the composer is skipping. If
        // items changed, its slot holds 16384, bit 13 is clear, and the body runs.
        if((changed & 38347923) != 38347922 || !composerImpl.getSkipping()) {
            context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            lifecycleOwner = (LifecycleOwner)composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            lifecycle = lifecycleOwner.getLifecycle();
            Object rememberedScope = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The canceller is created and stored only when the slot is empty, so the same scope
            // is reused across recompositions.
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller)(rememberedScope == empty ? rememberScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl), composerImpl) : rememberedScope)).getCoroutineScope();
            composerImpl.startReplaceGroup(-1439382546);
            Object rememberedMap = composerImpl.rememberedValue();
            if(rememberedMap == empty) {
                // Remembered once and handed to the observer, so its entries survive
                // recomposition.
                rememberedMap = new LinkedHashMap();
                composerImpl.updateRememberedValue(rememberedMap);
            }
            Map markerMap = (Map)rememberedMap;
            Object rememberedState = app.compat.calls.ComposerGroups.startNextReplaceGroup(-1439380457, composerImpl, false);
            if(rememberedState == empty) {
                // Starts at 0; DelayedStartedCollector receives this same holder.
                rememberedState = SnapshotLongStateKt.mutableLongStateOf(0L);
                composerImpl.updateRememberedValue(rememberedState);
            }
            MutableLongState stateHolder = (MutableLongState)rememberedState;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1439377863);
            boolean contextChanged = composerImpl.changed(context);
            Object rememberedIcon = composerImpl.rememberedValue();
            // The icon is rebuilt whenever the Context instance changes, not only on first
            // composition.
            if(contextChanged || rememberedIcon == empty) {
                rememberedIcon = BitmapDescriptorFactory.fromResource(2131232103);
                composerImpl.updateRememberedValue(rememberedIcon);
            }
            BitmapDescriptor imageResource = (BitmapDescriptor)rememberedIcon;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1439367928);
            // Any change among these inputs rebuilds the observer; slot tests such as (changed &
            // 0x70) == 32 pick out a parameter marked different, while items, lifecycle,
            // markerMap, the scope, context, mapState and the icon are compared directly.
            boolean markerKeysChanged = ((changed & 7168) == 2048 | composerImpl.changed(items) | composerImpl.changed(lifecycle) | (changed & 0x70) == 32 | (changed & 0x380000) == 1048576 | (changed & 0x380) == 256 | composerImpl.changed(markerMap) | composerImpl.changed(coroutineScope) | (0x1C00000 & changed) == 8388608 | composerImpl.changed(context) | composerImpl.changed(mapState) | (changed & 0x70000) == 0x20000 | composerImpl.changed(imageResource));
            Object rememberedObserver = composerImpl.rememberedValue();
            if(markerKeysChanged || rememberedObserver == empty) {
                rememberedObserver = new VehicleMarkerObserver(items, lifecycle, onClick, trailing, onChange, markerMap, coroutineScope, minWidth, context, mapState, imageResource, content, null);
                composerImpl.updateRememberedValue(rememberedObserver);
            }
            composerImpl.endReplaceGroup();
            app.compat.calls.Effects.LaunchedEffect(mapState, items, lifecycle, (Function2)rememberedObserver, composerImpl);
            // Boxed because it is passed to the effect as an Object key.
            Object maxWidthKey = Long.valueOf(maxWidth);
            composerImpl.startReplaceGroup(-1439250252);
            // Only maxWidth, lifecycle, mapState and onClick decide whether the collector is
            // rebuilt; its remaining input, the state holder, is remembered and stays the same.
            boolean collectorKeysChanged = (changed & 0xE000000) == 0x4000000 | composerImpl.changed(lifecycle) | composerImpl.changed(mapState) | (changed & 0x70) == 32;
            Object rememberedCollector = composerImpl.rememberedValue();
            if(collectorKeysChanged || rememberedCollector == empty) {
                rememberedCollector = new DelayedStartedCollector(maxWidth, lifecycle, stateHolder, mapState, onClick, null);
                composerImpl.updateRememberedValue(rememberedCollector);
            }
            composerImpl.endReplaceGroup();
            app.compat.calls.Effects.LaunchedEffect(mapState, lifecycle, maxWidthKey, (Function2)rememberedCollector, composerImpl);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means the group can recompose on its own; the lambda keeps every
        // argument and the original flags, so a later call repeats this one.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new MapOverlayLambda(mapState, onClick, onChange, content, items, trailing, minWidth, maxWidth, flags));
        }
    }

    /**
     * Sets the bearing at once, then starts a load of the vehicle's map icon URL; the
     * TaxiVehicleIconUpdate callback receives the overlay, map and vehicle.
     */
    public static final void updateVehicleHeading(GroundOverlay marker, Context context, GoogleMap mapState, TaxiVehicle vehicle, float heading)
    {
        // GroundOverlay.setBearing, which wraps the binder's RemoteException itself.
        marker.setBearing(heading);
        Map iconCache = MapIconLoader.iconCache;
        MapIconLoader.loadIcon(context, vehicle.getMapIconUrl(), new TaxiVehicleIconUpdate(marker, mapState, vehicle));
    }

    public static final Modifier withRotation(Modifier $this$withRotation, float rotationAngle)
    {
        // Exact comparison: both 0f and -0f return the receiver untouched, while 360f still adds a
        // rotation.
        if(rotationAngle == 0f) {
            return $this$withRotation;
        }
        // Modifier.rotate, which this copies (a graphics layer that sets rotationZ alone).
        return RotateKt.rotate($this$withRotation, rotationAngle);
    }

    /**
     * rememberCoroutineScope's remembered holder: the composition's scope, kept in the current slot,
     * which cancels it when the group leaves the composition.
     */
    private static CompositionScopedCoroutineScopeCanceller rememberScope(CoroutineScope scope, Composer composer)
    {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(canceller);
        return canceller;
    }
}
