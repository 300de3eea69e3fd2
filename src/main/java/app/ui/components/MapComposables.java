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

import P7.M3_2;
import app.checkout.MultiDispatcher;
import app.location2.DelayedStartedCollector;
import app.location2.MapOverlayLambda;
import app.location2.VehicleMarkerObserver;
import app.map.icons.MapIconLoader;
import tormevan.rider.data.taxi.TaxiVehicle;

public abstract class MapComposables
{
    /**
     * Each parameter owns a 3-bit slot in flags and changed, starting at bit 1: mapState 2/4,
     * onClick 16/32, onChange 128/256, and so on. A slot is filled here only when the caller left
     * it at 0.
     */
    public static final void MapContent(U7.g_2 mapState, ph.a_2 onClick, Function1 onChange, ph.d_2 content, List items, ph.a_2 trailing, long minWidth, long maxWidth, D0.m_2 composer, int flags)
    {
        int changed;
        Lifecycle lifecycle;
        LifecycleOwner lifecycleOwner;
        Context context;
        D0.q_2 composerImpl = (D0.q_2) composer;
        // The key passed to X must match the key used on every call, and the body must end in the
        // t() call below on every path.
        composerImpl.X(-1993751174);
        if((flags & 6) == 0) {
            changed = flags | (composerImpl.h(mapState) ? 4 : 2);
        } else {
            changed = flags;
        }
        if((flags & 48) == 0) {
            changed |= composerImpl.h(onClick) ? 32 : 16;
        }
        if((flags & 384) == 0) {
            changed |= composerImpl.h(onChange) ? 256 : 128;
        }
        if((flags & 3072) == 0) {
            changed |= composerImpl.h(content) ? 2048 : 1024;
        }
        if((flags & 24576) == 0) {
            changed |= composerImpl.h(items) ? 16384 : 8192;
        }
        // Slot six holds the constant 10.0f rather than a parameter. The observer's rebuild check
        // still reads it through mask 0x70000.
        if((196608 & flags) == 0) {
            changed |= composerImpl.c(10.0f) ? 131072 : 65536;
        }
        if((1572864 & flags) == 0) {
            changed |= composerImpl.h(trailing) ? 1048576 : 524288;
        }
        if((12582912 & flags) == 0) {
            changed |= composerImpl.e(minWidth) ? 8388608 : 4194304;
        }
        if((flags & 100663296) == 0) {
            changed |= composerImpl.e(maxWidth) ? 67108864 : 33554432;
        }
        // 38347922 is 0x2492492, which is the value 2 in each of the nine slots. The body is
        // skipped only when every slot reads 2, bit 0 is clear and C() returns true.
        if((changed & 38347923) != 38347922 || !composerImpl.C()) {
            context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            lifecycleOwner = (LifecycleOwner)composerImpl.k(U2.h_2.a);
            lifecycle = lifecycleOwner.getLifecycle();
            Object rememberedScope = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            // The scope is created once, when L() returns the empty marker, and is reused on later
            // passes.
            Gh.c_2 coroutineScope = ((D0.z_2)(rememberedScope == empty ? O6.a_2.d(D0.d_2.C(composerImpl), composerImpl) : rememberedScope)).a;
            composerImpl.V(-1439382546);
            Object rememberedMap = composerImpl.L();
            // The marker map is created once and kept across passes, so markers added by the
            // observer are not lost.
            if(rememberedMap == empty) {
                rememberedMap = new LinkedHashMap();
                composerImpl.f0(rememberedMap);
            }
            Map markerMap = (Map)rememberedMap;
            Object rememberedState = c0.q0_2.l(-1439380457, composerImpl, false);
            // The state starts at 0L only on the first pass.
            if(rememberedState == empty) {
                rememberedState = D0.d_2.Q(0L);
                composerImpl.f0(rememberedState);
            }
            D0.c0_2 stateHolder = (D0.c0_2)rememberedState;
            composerImpl.p(false);
            composerImpl.V(-1439377863);
            boolean contextChanged = composerImpl.f(context);
            Object rememberedIcon = composerImpl.L();
            // The icon is rebuilt whenever context changes, even if it was already stored.
            if(contextChanged || rememberedIcon == empty) {
                rememberedIcon = M3_2.b(2131232103);
                composerImpl.f0(rememberedIcon);
            }
            W7.b imageResource = (W7.b)rememberedIcon;
            composerImpl.p(false);
            composerImpl.V(-1439367928);
            // The observer is rebuilt when content, onClick, trailing, onChange, minWidth or the
            // 10.0f slot change, or when any identity-checked value changes. maxWidth is not one
            // of these keys.
            boolean markerKeysChanged = ((changed & 7168) == 2048 | composerImpl.h(items) | composerImpl.h(lifecycle) | (changed & 0x70) == 32 | (changed & 0x380000) == 1048576 | (changed & 0x380) == 256 | composerImpl.h(markerMap) | composerImpl.h(coroutineScope) | (0x1C00000 & changed) == 8388608 | composerImpl.h(context) | composerImpl.h(mapState) | (changed & 0x70000) == 0x20000 | composerImpl.h(imageResource));
            Object rememberedObserver = composerImpl.L();
            if(markerKeysChanged || rememberedObserver == empty) {
                rememberedObserver = new VehicleMarkerObserver(items, lifecycle, onClick, trailing, onChange, markerMap, coroutineScope, minWidth, context, mapState, imageResource, content, null);
                composerImpl.f0(rememberedObserver);
            }
            composerImpl.p(false);
            D0.d_2.h(mapState, items, lifecycle, (ph.d_2)rememberedObserver, composerImpl);
            // maxWidth is boxed so it can sit beside mapState and lifecycle as a key.
            Object maxWidthKey = Long.valueOf(maxWidth);
            composerImpl.V(-1439250252);
            // The collector is rebuilt only for changes to maxWidth (mask 0xE000000), lifecycle,
            // mapState or onClick.
            boolean collectorKeysChanged = (changed & 0xE000000) == 0x4000000 | composerImpl.h(lifecycle) | composerImpl.h(mapState) | (changed & 0x70) == 32;
            Object rememberedCollector = composerImpl.L();
            if(collectorKeysChanged || rememberedCollector == empty) {
                rememberedCollector = new DelayedStartedCollector(maxWidth, lifecycle, stateHolder, mapState, onClick, null);
                composerImpl.f0(rememberedCollector);
            }
            composerImpl.p(false);
            D0.d_2.h(mapState, lifecycle, maxWidthKey, (ph.d_2)rememberedCollector, composerImpl);
        }
        else {
            composerImpl.P();
        }
        D0.w0 scope = composerImpl.t();
        if(scope != null) {
            // The restart lambda receives the caller's original flags, not changed, so a restart
            // recomputes the slots itself.
            scope.d = new MapOverlayLambda(mapState, onClick, onChange, content, items, trailing, minWidth, maxWidth, flags);
        }
    }

    /**
     * The heading is written first. The icon load runs only if that write does not throw.
     */
    public static final void updateVehicleHeading(W7.h_2 marker, Context context, U7.g_2 mapState, TaxiVehicle vehicle, float heading)
    {
        try {
            E7.a_2 delegate = (L7.q_2)marker.a;
            Parcel parcel = delegate.Y();
            parcel.writeFloat(heading);
            delegate.a0(parcel, 13);
        }
        catch(RemoteException e) {
            // RemoteException is checked, so it is rethrown wrapped in an unchecked Bh.v_2.
            throw new Bh.v_2(e, 0);
        }
        LinkedHashMap iconCache = MapIconLoader.iconCache;
        MapIconLoader.loadIcon(context, vehicle.mapIconUrl, new MultiDispatcher(marker, mapState, vehicle, 25));
    }

    public static final P0.q_2 withRotation(P0.q_2 $this$withRotation, float rotationAngle)
    {
        // A zero angle returns the receiver itself, so no extra element is chained.
        if(rotationAngle == 0f) {
            return $this$withRotation;
        }
        return androidx.compose.ui.graphics.a_2.b($this$withRotation, 0f, 0f, 0f, 0f, 0f, rotationAngle, null, false, 0x1FEFF);
    }
}
