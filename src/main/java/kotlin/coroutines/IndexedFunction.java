/*
 * Packs many unrelated two-argument callbacks into one Function2 class, with the index given at
 * construction choosing which branch of the switch in invoke runs on every call. Branches merge
 * coroutine context elements, save map camera and text field state, forward map controller
 * properties (several through direct binder transactions), store map event callbacks, re-run two
 * composables, compute a boolean NOR, prepare an HttpURLConnection request, and yield a list item
 * key. The index never changes after construction, so an instance always runs the same branch;
 * callers must pass the argument types that branch casts to, or a ClassCastException follows.
 */
package kotlin.coroutines;

import app.functions.UnexpectedBranchException;

import app.compose.Composer;
import app.compose.ComposeUtils;

import app.text.TextFieldValue;

import app.saveable.SaverScope;

import app.ui.payment.PaymentSheetComponents;

import base.Unit;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.maps.ComposeHelper;
import app.maps.CameraHolder;
import app.maps.CameraState;
import app.maps.MapWrapper;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.m5.utils.TextFieldSaver;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.http.HttpRequest;
import app.http.HttpTimeouts;
import app.http.SerializerSupplier;

import app.ui.components.CloseUtils;

import app.geometry.PointValue;

import app.maps.model.MapController;
import app.maps.model.MarkerIcon;

import app.ipc.IMapDelegate;

import app.ipc.maps.MapDelegateStub;
import app.ipc.maps.ParcelUtils;

import app.taxi3.PlaceListItem;

import lambdas.Function2;
import lambdas.ComposeLambda3;

public final class IndexedFunction implements Function2 {
    /**
     * Picks the switch branch in invoke; fixed at construction, so one instance always behaves the
     * same way.
     */
    public final int index;

    public IndexedFunction(int i) {
        this.index = i;
    }

    /**
     * The first argument is ignored and only the second becomes the index, e.g. (0, 5) builds the
     * branch for index 5.
     */
    public /* synthetic */ IndexedFunction(int i, int i2) {
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            // Fold step for merging contexts: obj is the context built so far and obj2 the element
            // being added. Any element with the same key is dropped first, and a
            // ContinuationInterceptor, if present, is moved to the outer end of the result.
            case 0:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                PaymentSelection2 paymentSelection2 = (PaymentSelection2) obj2;
                CoroutineContext coroutineContext2 = paymentSelection2;
                CoroutineContext minusKey = coroutineContext.minusKey(paymentSelection2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If removing the key left nothing, the element alone is the result, e.g. adding B
                // to a context holding only an older B yields just B.
                if (minusKey != emptyCoroutineContext) {
                    ContinuationInterceptorKey continuationInterceptorKey = ContinuationInterceptorKey.INSTANCE;
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(continuationInterceptorKey);
                    // Without an interceptor the element is simply appended after the rest.
                    if (continuationInterceptor == null) {
                        coroutineContext2 = new CombinedContext(minusKey, paymentSelection2);
                    } else {
                        CoroutineContext minusKey2 = minusKey.minusKey(continuationInterceptorKey);
                        // Only the interceptor remained, so the element goes inside it: adding B
                        // to [I] gives (B, I).
                        if (minusKey2 == emptyCoroutineContext) {
                            coroutineContext2 = new CombinedContext(coroutineContext2, continuationInterceptor);
                        } else {
                            // Example: adding B to [A, I] removes nothing for B's key, finds I,
                            // strips it to leave A, and builds ((A, B), I).
                            coroutineContext2 = new CombinedContext(new CombinedContext(minusKey2, paymentSelection2), continuationInterceptor);
                        }
                    }
                }
                return coroutineContext2;
            // Saver branch: returns the current camera position read from the state's flow; the
            // scope is not consulted.
            case 1:
                SaverScope saverScope = (SaverScope) obj;
                return (CameraPosition) ((CameraState) obj2).positionFlow.getValue();
            // Composable restart branch: the Integer is only checked for null through getClass,
            // and Content is called again with flags updated from 1.
            case 2:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeHelper.Content(composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Cases 3 to 9 forward one property from obj2 to the wrapper's controller and return
            // Unit.
            case 3:
                MapWrapper mapWrapper = (MapWrapper) obj;
                LatLng latLng = (LatLng) obj2;
                mapWrapper.controller.setPosition(latLng);
                return Unit.INSTANCE;
            case 4:
                MapWrapper mapWrapper2 = (MapWrapper) obj;
                float floatValue = ((Float) obj2).floatValue();
                mapWrapper2.controller.setAlpha(floatValue);
                return Unit.INSTANCE;
            // Writes the string into a parcel and sends it over the controller's remote delegate
            // with transaction code 7.
            case 5:
                MapWrapper mapWrapper3 = (MapWrapper) obj;
                String str = (String) obj2;
                MapController mapController = mapWrapper3.controller;
                mapController.getClass();
                try {
                    IMapDelegate iMapDelegate = (MapDelegateStub) mapController.remote;
                    Parcel parcel = iMapDelegate.obtainData();
                    parcel.writeString(str);
                    iMapDelegate.transact(parcel, 7);
                } catch (RemoteException e) {
                    // A binder failure is rethrown wrapped in UnexpectedBranchException, which
                    // must be unchecked since invoke declares no checked exceptions.
                    throw new UnexpectedBranchException(e, 0);
                }
                // If the info window is open, it is shown again after the text is sent.
                if (mapController.isInfoWindowShown()) {
                    mapController.showInfoWindow();
                }
                return Unit.INSTANCE;
            case 6:
                MapWrapper mapWrapper4 = (MapWrapper) obj;
                mapWrapper4.controller.setTag(obj2);
                return Unit.INSTANCE;
            // Same flow as case 5, but sent with transaction code 5.
            case 7:
                MapWrapper mapWrapper5 = (MapWrapper) obj;
                String str2 = (String) obj2;
                MapController mapController2 = mapWrapper5.controller;
                mapController2.getClass();
                try {
                    IMapDelegate iMapDelegate2 = (MapDelegateStub) mapController2.remote;
                    Parcel parcel2 = iMapDelegate2.obtainData();
                    parcel2.writeString(str2);
                    iMapDelegate2.transact(parcel2, 5);
                } catch (RemoteException e2) {
                    throw new UnexpectedBranchException(e2, 0);
                }
                if (mapController2.isInfoWindowShown()) {
                    mapController2.showInfoWindow();
                }
                return Unit.INSTANCE;
            case 8:
                MapWrapper mapWrapper6 = (MapWrapper) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                mapWrapper6.controller.setVisible(booleanValue);
                return Unit.INSTANCE;
            case 9:
                MapWrapper mapWrapper7 = (MapWrapper) obj;
                float floatValue2 = ((Float) obj2).floatValue();
                mapWrapper7.controller.setZIndex(floatValue2);
                return Unit.INSTANCE;
            // Cases 10 to 15 only replace a callback field on the wrapper; nothing is sent to the
            // controller, and the callback is stored as given.
            case 10:
                MapWrapper mapWrapper8 = (MapWrapper) obj;
                Function1 function1 = (Function1) obj2;
                mapWrapper8.onMapClick = function1;
                return Unit.INSTANCE;
            case 11:
                MapWrapper mapWrapper9 = (MapWrapper) obj;
                Function1 function12 = (Function1) obj2;
                mapWrapper9.onMapLongClick = function12;
                return Unit.INSTANCE;
            case 12:
                MapWrapper mapWrapper10 = (MapWrapper) obj;
                Function1 function13 = (Function1) obj2;
                mapWrapper10.onMarkerClick = function13;
                return Unit.INSTANCE;
            case 13:
                MapWrapper mapWrapper11 = (MapWrapper) obj;
                Function1 function14 = (Function1) obj2;
                mapWrapper11.onCameraChange = function14;
                return Unit.INSTANCE;
            case 14:
                MapWrapper mapWrapper12 = (MapWrapper) obj;
                ComposeLambda3 composeLambda3 = (ComposeLambda3) obj2;
                mapWrapper12.onMapLoaded = composeLambda3;
                return Unit.INSTANCE;
            case 15:
                MapWrapper mapWrapper13 = (MapWrapper) obj;
                ComposeLambda3 composeLambda32 = (ComposeLambda3) obj2;
                mapWrapper13.onPoiClick = composeLambda32;
                return Unit.INSTANCE;
            // Sends the float with transaction code 25; unlike cases 5 and 7, no info window is
            // shown again.
            case 16:
                MapWrapper mapWrapper14 = (MapWrapper) obj;
                float floatValue3 = ((Float) obj2).floatValue();
                MapController mapController3 = mapWrapper14.controller;
                mapController3.getClass();
                try {
                    IMapDelegate iMapDelegate3 = (MapDelegateStub) mapController3.remote;
                    Parcel parcel3 = iMapDelegate3.obtainData();
                    parcel3.writeFloat(floatValue3);
                    iMapDelegate3.transact(parcel3, 25);
                    return Unit.INSTANCE;
                } catch (RemoteException e3) {
                    throw new UnexpectedBranchException(e3, 0);
                }
            case 17:
                MapWrapper mapWrapper15 = (MapWrapper) obj;
                PointValue pointValue = (PointValue) obj2;
                // PointValue packs both coordinates into one value; x and y are extracted and
                // passed to setAnchor.
                mapWrapper15.controller.setAnchor(PointValue.x(pointValue.value), PointValue.y(pointValue.value));
                return Unit.INSTANCE;
            case 18:
                MapWrapper mapWrapper16 = (MapWrapper) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                MapController mapController4 = mapWrapper16.controller;
                mapController4.getClass();
                try {
                    IMapDelegate iMapDelegate4 = (MapDelegateStub) mapController4.remote;
                    Parcel parcel4 = iMapDelegate4.obtainData();
                    int i = ParcelUtils.DEFAULT_FLAGS;
                    // The boolean is written as an int, 1 for true and 0 for false, before
                    // transaction code 9.
                    parcel4.writeInt(booleanValue2 ? 1 : 0);
                    iMapDelegate4.transact(parcel4, 9);
                    return Unit.INSTANCE;
                } catch (RemoteException e4) {
                    throw new UnexpectedBranchException(e4, 0);
                }
            // Same encoding as case 18, sent with transaction code 20.
            case 19:
                MapWrapper mapWrapper17 = (MapWrapper) obj;
                boolean booleanValue3 = ((Boolean) obj2).booleanValue();
                MapController mapController5 = mapWrapper17.controller;
                mapController5.getClass();
                try {
                    IMapDelegate iMapDelegate5 = (MapDelegateStub) mapController5.remote;
                    Parcel parcel5 = iMapDelegate5.obtainData();
                    int i2 = ParcelUtils.DEFAULT_FLAGS;
                    parcel5.writeInt(booleanValue3 ? 1 : 0);
                    iMapDelegate5.transact(parcel5, 20);
                    return Unit.INSTANCE;
                } catch (RemoteException e5) {
                    throw new UnexpectedBranchException(e5, 0);
                }
            case 20:
                MapWrapper mapWrapper18 = (MapWrapper) obj;
                MarkerIcon markerIcon = (MarkerIcon) obj2;
                mapWrapper18.controller.setIcon(markerIcon);
                return Unit.INSTANCE;
            // Unpacks x and y and writes them in that order before transaction code 24; parcels
            // are read sequentially, so the receiver must read them in the same order.
            case 21:
                MapWrapper mapWrapper19 = (MapWrapper) obj;
                PointValue pointValue2 = (PointValue) obj2;
                float x = PointValue.x(pointValue2.value);
                float y = PointValue.y(pointValue2.value);
                MapController mapController6 = mapWrapper19.controller;
                try {
                    IMapDelegate iMapDelegate6 = (MapDelegateStub) mapController6.remote;
                    Parcel parcel6 = iMapDelegate6.obtainData();
                    parcel6.writeFloat(x);
                    parcel6.writeFloat(y);
                    iMapDelegate6.transact(parcel6, 24);
                    return Unit.INSTANCE;
                } catch (RemoteException e6) {
                    throw new UnexpectedBranchException(e6, 0);
                }
            // Saver branch like case 1, returning the LatLng held in the holder's state.
            case 22:
                SaverScope saverScope2 = (SaverScope) obj;
                return (LatLng) ((CameraHolder) obj2).state.getValue();
            // Restart branch like case 2, calling TestModeBanner instead.
            case 23:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaymentSheetComponents.TestModeBanner(composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Returns the first string and ignores the second.
            case 24:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                return str3;
            case 25:
                return TicketDetailDestinationKt.ticketDetailRoute((String) obj, (Boolean) obj2);
            case 26:
                return TextFieldSaver.save((SaverScope) obj, (TextFieldValue) obj2);
            // Returns true only when both inputs are false: (false, false) gives true, while
            // (true, false) or (false, true) gives false.
            case 27:
                return Boolean.valueOf((((Boolean) obj).booleanValue() || ((Boolean) obj2).booleanValue()) ? false : true);
            // Configures the connection and, for POST, writes the request body; it returns Unit
            // and never reads the response.
            case 28:
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) obj;
                    HttpRequest httpRequest = (HttpRequest) obj2;
                    // All settings and headers are applied before getOutputStream, because
                    // HttpURLConnection refuses request properties once it has connected.
                    httpURLConnection.setConnectTimeout(HttpTimeouts.CONNECT_TIMEOUT);
                    httpURLConnection.setReadTimeout(HttpTimeouts.READ_TIMEOUT);
                    httpURLConnection.setUseCaches(httpRequest.getUseCaches());
                    httpURLConnection.setRequestMethod(httpRequest.getMethod().value);
                    for (Map.Entry entry : httpRequest.getRequestProperties().entrySet()) {
                        httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    // Only POST gets an output body; other methods finish once the headers are
                    // set.
                    if (SerializerSupplier.POST == httpRequest.getMethod()) {
                        httpURLConnection.setDoOutput(true);
                        Map<String, String> bodyProperties = httpRequest.getBodyProperties();
                        // For POST, body properties are added as extra request headers as well; a
                        // null map is skipped.
                        if (bodyProperties != null) {
                            for (Map.Entry entry2 : bodyProperties.entrySet()) {
                                httpURLConnection.setRequestProperty((String) entry2.getKey(), (String) entry2.getValue());
                            }
                        }
                        // getOutputStream connects, so no header can be changed after this point.
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            httpRequest.writeBody(outputStream);
                        } catch (Throwable e7) {
                            // On a write failure the stream is closed with that failure passed to
                            // closeSuppressed, and the original failure is then rethrown.
                            CloseUtils.closeSuppressed(outputStream, e7);
                            throw e7;
                        }
                        // On success the stream is closed with no pending failure.
                        CloseUtils.closeSuppressed(outputStream, null);
                    }
                    return Unit.INSTANCE;
                } catch (Throwable e8) {
                    // Every throwable, including a checked IOException, leaves unchanged through
                    // sneakyThrow instead of being wrapped.
                    throw sneakyThrow(e8);
                }
            // Any index not matched above, such as 29 or -1, lands here: a list key function that
            // unboxes the position, throwing on null, and returns the item's itemId.
            default:
                ((Integer) obj).intValue();
                return ((PlaceListItem) obj2).itemId;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, and T is inferred as RuntimeException at
        // the call site, so the original throwable propagates as is; the return type only lets
        // callers write throw, since this never returns.
        throw (T) thrown;
    }
}
