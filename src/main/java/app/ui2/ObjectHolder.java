/*
 * Packs many unrelated callback and adapter roles into one class. Each instance keeps an int kind
 * and an untyped value, and each interface method casts value to the type its role needs, such as
 * a MediaCodec, a menu-owning action bar, a migration map or a pending continuation. Only
 * onFailure(Call, Throwable) and onResponse read kind: 17 takes a future path and any other kind a
 * continuation path. Callers must pair a constructor with the methods they call on the result,
 * because a method whose cast does not match the stored value throws ClassCastException.
 */
package app.ui2;

import app.camera.settings.FlagValueProvider;
import app.core.TaskResults;
import app.events.TypedHolder;
import app.text2.DigitsExtractor;
import app.ui.lazy.CoroutineUtils;
import camera.LayoutTypeHelper;
import camera.ListItem;
import capabilities.StringBuilderExt;

import android.content.ClipData;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;

public class ObjectHolder implements menu.MenuCallback, codec.BufferEnqueuer, viewcompat.ContentInfoBuilder, setup.SetupListener,
        tasks.SuccessHandler, profileinstall.ResultCallback, adapter.TypeAdapter, diagnostics.DiagnosticListener,
        InstallReferrerStateListener, ui.CallAdapter, ui.Callback, FutureCallback {
    /**
     * Tag set by the constructor; in the methods here it only steers the call callbacks, where 17
     * selects the future path.
     */
    public final int kind;
    /**
     * Role-specific target, cast on each use; its real type depends on which constructor or caller
     * supplied it.
     */
    public final Object value;

    public ObjectHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Referrer role: kind is fixed at 15 and only the client is kept, so onReferrerSetupFinished
     * can later read details from it and disconnect it.
     */
    public ObjectHolder(referrer.ReferrerClient client, FlagValueProvider flagValueProvider) {
        this.kind = 15;
        this.value = client;
    }

    /**
     * Wraps a collection-item accessibility info with kind 6. Arguments go through in platform
     * order (row, row span, column, column span), with the heading flag fixed false and z as the
     * selected flag.
     */
    public static ObjectHolder collectionItem(int i, int i2, int i3, int i4, boolean z) {
        return new ObjectHolder(6, AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z));
    }

    @Override
    public void onReferrerSetupFinished(int i) {
        // Objects recorded by the crash guard are skipped entirely, and any throwable below is
        // handed back to that guard instead of propagating.
        if (crash.CrashGuard.crashingObjects.contains(this)) {
            return;
        }
        referrer.ReferrerClient client = (referrer.ReferrerClient) this.value;
        try {
            try {
                // Code 0 reads the details, and code 2 only marks the referrer as updated. Any
                // other code writes nothing, yet every code still reaches the disconnect block
                // below.
                if (i != 0) {
                    if (i == 2) {
                        sdk.SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                    }
                } else {
                    ReferrerDetails details = client.getReferrerDetails();
                    String string = details.a.getString("install_referrer");
                    // The referrer is stored only when it is non-null and contains one of two
                    // marker substrings; the updated flag is written either way.
                    if (string != null && (DigitsExtractor.contains(false, string, "fb") || DigitsExtractor.contains(false, string, "facebook"))) {
                        String loggerTag = common.EventsLogger.tag;
                        sdk.SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", string).apply();
                    }
                    sdk.SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                }
            } catch (RemoteException e) {
                Log.w("InstallReferrer", "Failed to read referrer details", e);
            }
            // Teardown runs after every read attempt. State becomes 3, and the service connection
            // is unbound once and nulled, so a repeat call skips unbinding. Failures here are
            // ignored.
            try {
                client.clientState = 3;
                if (client.serviceConnection != null) {
                    logging.ReferrerLog.log("Unbinding from service.");
                    client.context.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                client.service = null;
            } catch (Exception unused) {
            }
        } catch (Throwable th) {
            crash.CrashGuard.handleThrowable(th, this);
        }
    }

    @Override
    public Object adapt(ui.Call call) {
        // Enqueues the call asynchronously and returns the new future at once; the call is given a
        // kind-24 holder wrapping that same future.
        ui.HttpCall httpCall = (ui.HttpCall) call;
        ui.CallFuture future = new ui.CallFuture(httpCall);
        httpCall.enqueue(new TypedHolder(24, future));
        return future;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.value).setParameters(bundle);
    }

    @Override
    public viewcompat.ContentInfoHolder build() {
        return new viewcompat.ContentInfoHolder(new CoroutineUtils(((ContentInfo.Builder) this.value).build()));
    }

    /**
     * The buffer is always queued from offset 0, with the framework crypto info taken from
     * cryptoData.
     */
    @Override
    public void queueSecureInputBuffer(int i, decoder.CryptoData cryptoData, long j, int i2) {
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.frameworkCryptoInfo;
        ((MediaCodec) this.value).queueSecureInputBuffer(i, 0, cryptoInfo, j, i2);
    }

    /**
     * Parameters are reordered for MediaCodec: i is the buffer index, the offset is 0, i2 is the
     * size, j the timestamp and i3 the flags. So queueInputBuffer(3, 512, 1, 1000) queues 512
     * bytes of buffer 3 at 1000 with flags 1.
     */
    @Override
    public void queueInputBuffer(int i, int i2, int i3, long j) {
        ((MediaCodec) this.value).queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public void onResultReceived(int i, Serializable serializable) {
        String str;
        // Codes map to names for logging; 9 and any unknown code fall to the empty string.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 log as errors, and for them serializable must be a Throwable or
        // the cast fails. The code is set on the receiver in every case.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        contentinfo.ContentInfoBuilders.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void flush() {
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void setLinkUri(Uri uri) {
        contentinfo.ContentInfoBuilders.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public boolean onMenuItemSelected(menu.MenuModel menuModel, MenuItem menuItem) {
        return false;
    }

    @Override
    public void setFlags(int i) {
        contentinfo.ContentInfoBuilders.setFlags((ContentInfo.Builder) this.value, i);
    }

    @Override
    public tasks.PendingTask then(Object obj) {
        // Null settings skip report sending but still return a completed task, so the chain
        // continues.
        settings.AppSettings appSettings = (settings.AppSettings) obj;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return TaskResults.forResult(null);
        }
        callbacks.CallbackOwner callbackOwner = (callbacks.CallbackOwner) this.value;
        // With settings present, exception events are logged first. Cached reports are then sent
        // on the background executor, and only after that is unsentReportsHandled completed.
        crashlytics.CrashController.logAppExceptionEvents((crashlytics.CrashController) callbackOwner.owner);
        crashlytics.CrashController controller = (crashlytics.CrashController) callbackOwner.owner;
        controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null);
        controller.unsentReportsHandled.trySetResult(null);
        return TaskResults.forResult(null);
    }

    @Override
    public void onMenuModeChange(menu.MenuModel menuModel) {
        // If the overflow menu is showing, panel 108 is told it closed. Otherwise it is reported
        // opened only when preparing panel 0 returns true.
        ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.value;
        boolean isOverflowMenuShowing = toolbarActionBar.toolbarWrapper.a.isOverflowMenuShowing();
        ChatViewModelContract chatViewModelContract = toolbarActionBar.callback;
        if (isOverflowMenuShowing) {
            chatViewModelContract.onPanelClosed(108, menuModel);
        } else if (chatViewModelContract.onPreparePanel(0, null, menuModel)) {
            chatViewModelContract.onMenuOpened(108, menuModel);
        }
    }

    @Override
    public void waitUntilQueueingComplete() {
    }

    @Override
    public void maybeThrowException() {
    }

    /**
     * Needs value to be the LinkedHashMap made by the kind-12 constructor. Migrations are filed by
     * start version, then by end version in a sorted map. A second 1-to-2 migration logs a warning
     * and replaces the first.
     */
    public void addMigrations(migration.SchemaMigration... migrations) {
        for (migration.SchemaMigration schemaMigration : migrations) {
            int i = schemaMigration.startVersion;
            Object obj = this.value;
            Object obj2 = ((LinkedHashMap) obj).get(Integer.valueOf(i));
            if (obj2 == null) {
                obj2 = new TreeMap();
                ((LinkedHashMap) obj).put(Integer.valueOf(i), obj2);
            }
            TreeMap treeMap = (TreeMap) obj2;
            int i2 = schemaMigration.endVersion;
            if (treeMap.containsKey(Integer.valueOf(i2))) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(i2)) + " with " + schemaMigration);
            }
            treeMap.put(Integer.valueOf(i2), schemaMigration);
        }
    }

    @Override
    public void onFailure(ui.Call call, Throwable th) {
        // Kind 17 treats value as a CallFuture; every other kind resumes a continuation with a
        // Failure wrapping the error.
        switch (this.kind) {
            case 17:
                org.bouncycastle.jce.provider.a_2.u((ui.CallFuture) this.value, th);
                return;
            default:
                result.Failure failure = new result.Failure(th);
                ((coroutines.Continuation) this.value).resumeWith(failure);
                return;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Runs under the item's lock so the state cannot change between the check and the close.
        // The opener is always stopped, but the session is closed only for state ordinals 3, 5 or
        // 6, and never for a cancellation.
        ListItem listItem = (ListItem) this.value;
        synchronized (listItem.lock) {
            listItem.sessionOpener.stop();
            int stateIndex = LayoutTypeHelper.ordinalOf(listItem.state);
            if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && !(th instanceof CancellationException)) {
                Logger.w("CaptureSession", "Opening session with fail ".concat(LayoutTypeHelper.nameOf(listItem.state)), th);
                listItem.finishClose();
            }
        }
    }

    @Override
    public void onResponse(ui.Call call, ui.HttpResponse httpResponse) {
        // Kind 17 passes the body onward for a successful raw response and an HttpException
        // otherwise. Other kinds resume the continuation with the response itself, whatever its
        // status.
        switch (this.kind) {
            case 17: {
                boolean successful = httpResponse.rawResponse.isSuccessful();
                ui.CallFuture future = (ui.CallFuture) this.value;
                if (successful) {
                    org.bouncycastle.jce.provider.a_2.t(future, httpResponse.body);
                } else {
                    org.bouncycastle.jce.provider.a_2.v(future, new ui.HttpException(httpResponse));
                }
                return;
            }
            default:
                ((coroutines.Continuation) this.value).resumeWith(httpResponse);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Void r2 = (Void) obj;
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }

    public void reset() {
    }

    @Override
    public Type responseType() {
        return (Type) this.value;
    }

    public void updateSelectionMode(input.TextValue textValue, long j, boolean z, adjust.SelectionAdjustment adjustment) {
        // The handle becomes Cursor when the updated selection is collapsed and Selection
        // otherwise; updateSelection is called with both of its extra flags false.
        textfield.SelectionManager selectionManager = (textfield.SelectionManager) this.value;
        selectionManager.setHandleState(textrange.TextOffsetMapper.isCollapsed(textfield.SelectionManager.updateSelection(selectionManager, textValue, j, z, false, adjustment, false)) ? selection.HandleState.Cursor : selection.HandleState.Selection);
    }

    public Set getEmptySet() {
        return Collections.EMPTY_SET;
    }

    public Size[] getOutputSizes(int i) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.value;
        // Format 34 is answered with the sizes for SurfaceTexture outputs; any other value goes to
        // the integer-format query.
        return i == 34 ? streamConfigurationMap.getOutputSizes(SurfaceTexture.class) : streamConfigurationMap.getOutputSizes(i);
    }

    public int getMimeTypeSupport(media.FormatInfo format) {
        int formatIndex;
        // A missing or non-image MIME type gets create(0, 0, 0, 0).
        if (format.sampleMimeType == null || !media.MimeTypeUtil.isImage(format.sampleMimeType)) {
            return StringBuilderExt.create(0, 0, 0, 0);
        }
        int i = util.Platform.sdkInt;
        String str = format.sampleMimeType;
        str.getClass();
        int sdkInt = util.Platform.sdkInt;
        switch (str) {
            case "image/avif":
                formatIndex = 0;
                break;
            case "image/heic":
                formatIndex = 1;
                break;
            case "image/heif":
                formatIndex = 2;
                break;
            case "image/jpeg":
                formatIndex = 3;
                break;
            case "image/webp":
                formatIndex = 4;
                break;
            case "image/bmp":
                formatIndex = 5;
                break;
            case "image/png":
                formatIndex = 6;
                break;
            default:
                formatIndex = -1;
                break;
        }
        // Support depends on SDK level. AVIF gets 4 from SDK 34 and HEIC and HEIF from SDK 26,
        // with 1 below those. JPEG, WebP, BMP and PNG always get 4, and other image types get 1.
        // For example, image/heic on SDK 25 yields create(1, 0, 0, 0).
        switch (formatIndex) {
            case 0:
                if (sdkInt < 34) {
                    return StringBuilderExt.create(1, 0, 0, 0);
                }
                return StringBuilderExt.create(4, 0, 0, 0);
            case 1:
            case 2:
                if (sdkInt < 26) {
                    return StringBuilderExt.create(1, 0, 0, 0);
                }
                return StringBuilderExt.create(4, 0, 0, 0);
            case 3:
            case 4:
            case 5:
            case 6:
                return StringBuilderExt.create(4, 0, 0, 0);
            default:
                return StringBuilderExt.create(1, 0, 0, 0);
        }
    }

    public ObjectHolder(View view) {
        this.kind = 3;
        // Kind 3: SDK 30 and up get the API 30 keyboard controller with its view set, and older
        // releases get the legacy controller.
        if (Build.VERSION.SDK_INT >= 30) {
            viewcompat.KeyboardControllerApi30 keyboardController = new viewcompat.KeyboardControllerApi30(view);
            keyboardController.view = view;
            this.value = keyboardController;
            return;
        }
        this.value = new keyboard.KeyboardControllerLegacy(view);
    }

    public ObjectHolder(int i) {
        this.kind = i;
        // Kind 10 stores a capacity-9 buffer, 12 the LinkedHashMap that addMigrations expects, and
        // any other kind a capacity-14 store.
        switch (i) {
            case 10:
                this.value = new buffers.CapacityBuffer(9);
                return;
            case 12:
                this.value = new LinkedHashMap();
                return;
            default:
                this.value = new store.CapacityStore(14);
                return;
        }
    }

    public ObjectHolder(Context context) {
        this.kind = 9;
        // Kind 9: the service is looked up on the application context, not the given one.
        this.value = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
    }

    public ObjectHolder(ClipData clipData, int i) {
        // Kind 2: the ContentInfo methods cast value to ContentInfo.Builder, so they rely on what
        // create returns here.
        this.kind = 2;
        this.value = contentinfo.ContentInfoBuilders.create(clipData, i);
    }
}
