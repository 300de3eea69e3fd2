/*
 * Coroutine body that moves a map camera so every given point fits on screen. It returns early
 * when there are no points or the enabled state reads false. Otherwise it builds bounds from the
 * points and asks the camera update factory, through a Binder parcel, for a bounds update sized to
 * 70% of the screen and of the padding. It wraps the reply in a MapInterface. Under the holder's
 * lock it applies that update to the current map scope, or parks it as a pending camera when no
 * scope exists yet.
 */
package app.actions;

import app.dispatch.MapInterface;

import app.functions.UnexpectedBranchException;

import app.core.ChatRepository;

import app.ui.components.PaymentComposablesKt;

import kotlin.Unit;

import app.maps.internal.CameraUpdateFactoryDelegate;
import app.maps.parcel.ParcelWriter;
import app.maps.model.LatLngBoundsBuilder;
import app.maps.scope.MapScope;
import app.maps.binder.ObjectWrapperFactory;
import app.maps.state.CameraHolder;
import app.maps.state.PendingCamera;
import app.common.BookingViewModel;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import coroutine.impl.ArityLambda;

public final class CameraFitCoroutine extends ArityLambda implements kotlin.jvm.functions.Function2 {

    public final D0.e0_2 enabledState;
    public final float padding;
    public final Context context;
    public final CameraHolder cameraHolder;
    public final ArrayList<LatLng> points;

    public CameraFitCoroutine(ArrayList arrayList, CameraHolder cameraHolder, Context context, float f, D0.e0_2 mutableState, eh.d_2 continuation) {
        super(2, continuation);
        this.points = arrayList;
        this.cameraHolder = cameraHolder;
        this.context = context;
        this.padding = f;
        this.enabledState = mutableState;
    }

    /**
     * Copies every captured value into a new instance bound to the given continuation; the first
     * argument is not used.
     */
    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        D0.e0_2 state = this.enabledState;
        return new CameraFitCoroutine(points, cameraHolder, context, padding, state, continuation);
    }

    /**
     * Builds a fresh instance and runs its body at once with Unit as the resume value, so each
     * call starts from the captured values.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraFitCoroutine) create((Bh.C_2)obj, (eh.d_2)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        ChatRepository.throwOnFailure(result);

        // With no points there is nothing to fit, and the fit is also skipped while the enabled
        // state reads false; in both cases the camera is left as it is.
        if (points.isEmpty() || !((Boolean)enabledState.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }

        LatLngBoundsBuilder boundsBuilder = new LatLngBoundsBuilder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }

        CameraHolder holder = this.cameraHolder;
        LatLngBounds bounds = boundsBuilder.build();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width, height and padding are each scaled to 70% and truncated to int, so a 1080-pixel
        // width gives 756.
        int screenWidth = (int)(displayMetrics.widthPixels * 0.7);
        int paddingInt = (int)(padding * 0.7);

        MapInterface mapInterface;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            CameraUpdateFactoryDelegate delegate = PaymentComposablesKt.cameraUpdateFactory;
            BookingViewModel.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
            Parcel parcel = delegate.obtainParcel();
            ParcelWriter.writeParcelable(parcel, bounds);
            parcel.writeInt(screenWidth);
            parcel.writeInt((int)(displayMetrics.heightPixels * 0.7));
            parcel.writeInt(paddingInt);
            // Arguments go in the order bounds, width, height, padding; the remote call reads
            // them in that order.
            Parcel reply = delegate.transact(parcel, 11);
            // The binder is read out before the reply is recycled, since a recycled parcel may be
            // handed out again for reuse.
            w7.b wrapper = ObjectWrapperFactory.asInterface(reply.readStrongBinder());
            reply.recycle();
            mapInterface = new MapInterface(wrapper);
        } catch (RemoteException e) {
            throw new UnexpectedBranchException(e, 0);
        }

        // Clearing pendingState and then storing or applying the update all happen under
        // holder.lock; with no map scope yet, the update is parked in pendingFlow, replacing any
        // earlier pending one.
        synchronized (holder.lock) {
            MapScope currentScope = (MapScope) holder.mapScopeFlow.getValue();
            holder.pendingState.setValue(null);
            if (currentScope == null) {
                PendingCamera pendingCamera = new PendingCamera(mapInterface);
                PendingCamera previous = (PendingCamera) holder.pendingFlow.getValue();
                holder.pendingFlow.setValue(pendingCamera);
            } else {
                currentScope.setCamera(mapInterface);
            }
        }

        return Unit.INSTANCE;
    }
}
