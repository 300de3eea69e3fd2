/*
 * Wraps one untyped delegate and implements many unrelated callback and helper interfaces, each
 * method casting that delegate to the type it needs: a navigation controller, a session, a
 * ChatViewModelContract multimap, an audio config, an Ean13Encoder, a scope stack, a bitmap cache,
 * sign-in storage and more. Which methods work depends on which constructor filled the delegate,
 * and the integer-mode constructors choose it by switch. Calling a method whose cast does not
 * match the current delegate fails with ClassCastException. A lazily created static instance holds
 * sign-in storage. The multimap helpers store a key's single value bare, turn it into a ValueList
 * on a second distinct value, and drop the key when its list empties.
 */
package app.signin.internal;

import app.functions.UnexpectedBranchException;

import requests.PendingRequest;
import requests.RequestHandler;

import payloads.RequestPayload;
import payloads.ResponseListener;

import launchers.ActivityResultLauncher;

import common.AudioConfig;
import app.task.ComposeGroups;

import app.core.RouteUtils;

import app.ui.payment.DialogBuilderKt;
import app.ui.payment.MediaTimeUtils;

import routing.PopUpOptions;

import util.PaymentNavigator;
import app.ui.components.PreconditionChecks;

import encoder.ErrorReporter;
import encoder.Reflection;

import app.navigation.NavigationController;

import multimap.ChatViewModelContract;
import multimap.MapDefaults;
import multimap.ValueList;

import encoding.Encoder;

import updates.UpdateController;
import updates.UpdateListener;

import subtitles.CueTimeline;

import suppliers.ValueSupplier;

import binder.BinderClient;
import binder.ParcelCodec;
import binder.RemoteService;
import binder.TaskCallback;

import tasks.TaskSource;

import params.RequestParams;

import assertions.Assertions;

import audio.AudioConfigHelper;

import media.AudioSources;

import barcode.BitGrid;

import formats.Ean13Encoder;

import tokens.TokenHeader;

import views.ViewCallback;

import app.bridge.BitmapLruCache;
import app.bridge.LoadedImage;

import app.media.matroska.CrashReportingInit;

import timing.SystemTime;

import work.WorkData;

import remote.FlagService;

import codec.ParcelHelper;

import modules.ContextModule;

import inject.LazyProvider;

import providers.SingletonHolder;

import factories.IndexedFactory;

import builders.ComponentFactory;
import builders.PairFactory;

import quirks.QuirkRegistry;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Range;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.s_2;

import java.util.Collections;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import sessions.Listener;
import sessions.ResultCallback;
import sessions.Session;

import org.json.JSONException;

import text.StringHash;

import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs;
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs;

public final class ServiceCallbackHandler implements RequestHandler, Listener, Encoder, UpdateListener, ResultCallback, CueTimeline, FutureCallback, ValueSupplier {
    /**
     * Shared handler returned by getInstance; it is set once, on the first call, from whatever
     * context that call passes.
     */
    public static ServiceCallbackHandler instance;
    /**
     * Every method reinterprets this one field by casting it, so a handler supports only the
     * methods whose cast matches the object the constructor stored here.
     */
    public Object delegate;

    public ServiceCallbackHandler(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Bit 4 of mask discards startDateMs, bit 8 discards extraValue, and bit 16 leaves the pop-up
     * route null; with mask 0, all three values are kept and the reservation route is set. The
     * first branch that applies wins: a start date opens the payment method screen and then calls
     * navigateNext; otherwise a non-empty mediaTimeMs opens the add-card screen; otherwise the
     * payment method screen opens with no date.
     */
    public static void navigateToPayment(ServiceCallbackHandler handler, String sourceId, String mediaTimeMs, Long startDateMs, String extraValue, int mask) {
        String popUpRoute = null;
        Long startDate = (mask & 4) != 0 ? null : startDateMs;
        if ((mask & 8) != 0) {
            extraValue = null;
        }
        if ((mask & 16) == 0) {
            popUpRoute = "reservationRoute/{argumentPlaceholder}";
        }
        NavigationController navigationController = (NavigationController) handler.delegate;
        if (startDate != null) {
            navigationController.navigate(RouteUtils.createRequest(new PaymentMethodArgs(sourceId, startDate, true, true, false, 16, null), DialogBuilderKt.buildNavOptions(new PopUpOptions(popUpRoute, 0))));
            PaymentNavigator.navigateNext(navigationController, extraValue, mediaTimeMs);
            return;
        }
        if (mediaTimeMs != null && mediaTimeMs.length() != 0) {
            navigationController.navigate(MediaTimeUtils.createRequest(new AddPaymentCardArgs(null, mediaTimeMs, sourceId, 1, null), DialogBuilderKt.buildNavOptions(new PopUpOptions(popUpRoute, 1))));
            return;
        }
        navigationController.navigate(RouteUtils.createRequest(new PaymentMethodArgs(sourceId, null, true, true, false, 18, null), DialogBuilderKt.buildNavOptions(new PopUpOptions(popUpRoute, 2))));
    }

    /**
     * Resolves the application context before delegating; the nested block locks the class monitor
     * that the synchronized static method already holds, so it adds no further exclusion.
     */
    public static synchronized ServiceCallbackHandler getInstanceFromAppContext(Context context) {
        ServiceCallbackHandler handler;
        synchronized (ServiceCallbackHandler.class) {
            handler = getInstance(context.getApplicationContext());
        }
        return handler;
    }

    /**
     * Lazy singleton guarded by the class monitor; mode 0 takes the constructor's default branch,
     * so the cached handler's delegate is sign-in storage.
     */
    public static synchronized ServiceCallbackHandler getInstance(Context context) {
        ServiceCallbackHandler current = instance;
        if (current != null) {
            return current;
        }
        return instance = new ServiceCallbackHandler(context, 0);
    }

    @Override
    public int getSeekPointIndex(long timeUs) {
        // Any negative time maps to index 0 and every other time to -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public void accept(Object client, Object result) {
        BinderClient binderClient = (BinderClient) client;
        TaskSource taskSource = (TaskSource) result;
        TaskCallback callback = new TaskCallback(1, taskSource);
        RemoteService service = (RemoteService) binderClient.getService();
        RequestParams request = (RequestParams) this.delegate;
        Parcel parcel = service.obtainParcel();
        int codecFlags = ParcelCodec.flags;
        parcel.writeStrongBinder(callback);
        ParcelCodec.writeTyped(parcel, request);
        service.transact(parcel, 1);
    }

    @Override
    public synchronized Session getCallback() {
        return (Session) this.delegate;
    }

    @Override
    public void reset() {
    }

    /**
     * Closes the previous session only when a different one is supplied, so passing the current
     * session again leaves it open; the delegate must already hold a Session.
     */
    @Override
    public synchronized void setCallback(Session session) {
        Session current = (Session) this.delegate;
        if (current != session) {
            current.close();
            this.delegate = session;
        }
    }

    @Override
    public void onUpdate(Object event) {
        ((UpdateController) this.delegate).refresher.refresh();
    }

    @Override
    public long getDuration(int index) {
        // Only index 0 is valid; any other index fails the argument check before a duration is
        // returned.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public void enqueueRequest(RequestPayload payload, ResponseListener listener) {
        ((ActivityResultLauncher) this.delegate).launch(new PendingRequest(payload, listener), null);
    }

    /**
     * Builds audio settings from the AudioConfig delegate, falling back to 1 channel when the
     * count is -1 and to 44100 Hz when the range equals the auto range.
     */
    @Override
    public Object get() {
        AudioConfig audioConfig = (AudioConfig) this.delegate;
        int audioSource = AudioConfigHelper.resolveAudioSource(audioConfig);
        int sourceFormat = AudioConfigHelper.resolveSourceFormat(audioConfig);
        int channelCount = audioConfig.channelCount;
        if (channelCount == -1) {
            Logger.d("DefAudioResolver", "Using fallback AUDIO channel count: 1");
            channelCount = 1;
        } else {
            Logger.d("DefAudioResolver", "Using supplied AUDIO channel count: " + channelCount);
        }
        Range autoRange = AudioConfig.SAMPLE_RATE_RANGE_AUTO;
        Range sampleRateRange = audioConfig.sampleRateRange;
        int sampleRate;
        if (autoRange.equals(sampleRateRange)) {
            Logger.d("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz");
            sampleRate = 44100;
        } else {
            // A non-auto range is resolved by the helper, with the range's upper bound as the
            // preferred rate.
            sampleRate = AudioConfigHelper.selectSampleRate(sampleRateRange, channelCount, sourceFormat, (Integer) sampleRateRange.getUpper());
            Logger.d("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: " + sampleRate + "Hz");
        }
        List commonSampleRates = AudioSources.commonSampleRates;
        s_2 settings = new s_2();
        settings.a = -1;
        settings.b = -1;
        settings.c = -1;
        settings.d = -1;
        // The four resolved values are copied into the settings object, and the result of its e()
        // call is returned.
        settings.a = audioSource;
        settings.d = sourceFormat;
        settings.c = channelCount;
        settings.b = sampleRate;
        return settings.e();
    }

    /**
     * Merges values per key: the first value is stored bare, and a second distinct value replaces
     * it with a ValueList holding both. Adding the same reference again leaves the entry
     * unchanged, because duplicates are detected by identity, not equals.
     */
    public void putValue(Object key, Object value) {
        ChatViewModelContract chatViewModelContract = (ChatViewModelContract) this.delegate;
        // A negative result means the key is absent; its complement is the free slot, so -4 means
        // slot 3.
        int index = chatViewModelContract.findInsertIndex(key);
        boolean absent = index < 0;
        Object existing = absent ? null : chatViewModelContract.values[index];
        if (existing != null) {
            if (existing instanceof ValueList) {
                ((ValueList) existing).add(value);
                value = existing;
            } else if (existing != value) {
                ValueList valueList = new ValueList();
                valueList.add(existing);
                valueList.add(value);
                value = valueList;
            } else {
                value = existing;
            }
        }
        if (absent) {
            // A negative index encodes the free slot as its complement
            int slot = ~index;
            chatViewModelContract.keys[slot] = key;
            chatViewModelContract.values[slot] = value;
        } else {
            chatViewModelContract.values[index] = value;
        }
    }

    @Override
    public List getItems(long timeUs) {
        // For a non-negative time, returns the whole delegate list; for a negative time, returns
        // an empty immutable list.
        return timeUs >= 0 ? (List) this.delegate : Collections.EMPTY_LIST;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public BitGrid encodeUpcA(String contents, int format, EnumMap hints) {
        // Only format 15 is accepted; any other format is rejected with its description in the
        // message.
        if (format != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(StringHash.describeFormat(format)));
        }
        // Prefixing a zero turns a 12-digit UPC-A value into the 13-digit EAN-13 form, so
        // 036000291452 becomes 0036000291452, which is then passed to the EAN-13 encoder with
        // format 8.
        String padded = "0".concat(String.valueOf(contents));
        return ((Ean13Encoder) this.delegate).encodeUpcA(padded, 8, hints);
    }

    /**
     * Passes when the critical-parameter set is null or empty. Otherwise, every parameter must be
     * "b64" or a member of the delegate set, and the first unknown parameter makes the result
     * false.
     */
    public boolean isSupportedEncoding(TokenHeader header) {
        Set set = header.criticalParams;
        if (set != null) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                String param = (String) it.next();
                if (!Collections.singleton("b64").contains(param) && !((Set) Collections.unmodifiableSet((Set) this.delegate)).contains(param)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void hideView(View view) {
        // Only an attached view is set to GONE, but the callback receives 0 whether or not the
        // view had a parent.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewCallback) this.delegate).onHidden(0);
    }

    /**
     * The cache key is the decimal string of key.hashCode(), so "a" is stored under "97", and two
     * keys with equal hash codes share one entry. The first put wins, and the synchronized block
     * makes the check and the put one step.
     */
    public void putIfAbsent(String key, LoadedImage loadedImage) {
        synchronized (this) {
            if (((BitmapLruCache) this.delegate).get(String.valueOf(key.hashCode())) == null) {
                ((BitmapLruCache) this.delegate).put(String.valueOf(key.hashCode()), loadedImage);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((ErrorReporter) this.delegate).reportError(0, "Unable to acquire InputBuffer.", throwable);
    }

    /**
     * Stamps the buffer with the current time, marks it as end of stream and submits it, then
     * watches its termination future. The terminated flag is checked before each write, so a
     * buffer that was already submitted or cancelled throws instead of being changed.
     */
    @Override
    public void onSuccess(Object result) {
        Reflection reflection = (Reflection) result;
        ErrorReporter errorReporter = (ErrorReporter) this.delegate;
        // Dereferences the time provider so that a missing provider fails here with a
        // NullPointerException.
        errorReporter.timeProvider.getClass();
        long timeUs = SystemTime.currentTimeUs();
        if (reflection.terminated.get()) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        PreconditionChecks.checkArgument(timeUs >= 0);
        reflection.presentationTimeUs = timeUs;
        if (reflection.terminated.get()) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        reflection.endOfStream = true;
        reflection.submit();
        // Wrapping the future as non-cancellation-propagating means that cancelling the returned
        // view does not cancel the buffer's own termination future; the callback runs on the
        // reporter's executor.
        Futures.addCallback(Futures.nonCancellationPropagating(reflection.terminationFuture), new CrashReportingInit(29, this), errorReporter.executor);
    }

    /**
     * Copies each entry into the delegate HashMap. Nulls, boxed scalars, Strings and boxed arrays
     * are stored as they are, and each primitive array is boxed element by element, so int[]{1, 2}
     * becomes Integer[]{1, 2}. Any other type throws IllegalArgumentException, and the entries
     * copied before it stay in the target.
     */
    public void convertArraysToBoxed(HashMap map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap target = (HashMap) this.delegate;
            if (value == null) {
                target.put(key, null);
            } else {
                Class<?> cls = value.getClass();
                if (cls != Boolean.class && cls != Byte.class && cls != Integer.class && cls != Long.class && cls != Float.class && cls != Double.class && cls != String.class && cls != Boolean[].class && cls != Byte[].class && cls != Integer[].class && cls != Long[].class && cls != Float[].class && cls != Double[].class && cls != String[].class) {
                    if (cls == boolean[].class) {
                        boolean[] booleans = (boolean[]) value;
                        String tag = WorkData.TAG;
                        Boolean[] boxedBooleans = new Boolean[booleans.length];
                        for (int i = 0; i < booleans.length; i++) {
                            boxedBooleans[i] = Boolean.valueOf(booleans[i]);
                        }
                        target.put(key, boxedBooleans);
                    } else if (cls == byte[].class) {
                        byte[] bytes = (byte[]) value;
                        String tag = WorkData.TAG;
                        Byte[] boxedBytes = new Byte[bytes.length];
                        for (int i = 0; i < bytes.length; i++) {
                            boxedBytes[i] = Byte.valueOf(bytes[i]);
                        }
                        target.put(key, boxedBytes);
                    } else if (cls == int[].class) {
                        int[] ints = (int[]) value;
                        String tag = WorkData.TAG;
                        Integer[] boxedInts = new Integer[ints.length];
                        for (int i = 0; i < ints.length; i++) {
                            boxedInts[i] = Integer.valueOf(ints[i]);
                        }
                        target.put(key, boxedInts);
                    } else if (cls == long[].class) {
                        long[] longs = (long[]) value;
                        String tag = WorkData.TAG;
                        Long[] boxedLongs = new Long[longs.length];
                        for (int i = 0; i < longs.length; i++) {
                            boxedLongs[i] = Long.valueOf(longs[i]);
                        }
                        target.put(key, boxedLongs);
                    } else if (cls == float[].class) {
                        float[] floats = (float[]) value;
                        String tag = WorkData.TAG;
                        Float[] boxedFloats = new Float[floats.length];
                        for (int i = 0; i < floats.length; i++) {
                            boxedFloats[i] = Float.valueOf(floats[i]);
                        }
                        target.put(key, boxedFloats);
                    } else {
                        // Reaching this point with anything other than double[] means an
                        // unsupported type such as char[] or short[], which is rejected.
                        if (cls != double[].class) {
                            throw new IllegalArgumentException("Key " + key + " has invalid type " + cls);
                        }
                        double[] doubles = (double[]) value;
                        String tag = WorkData.TAG;
                        Double[] boxedDoubles = new Double[doubles.length];
                        for (int i = 0; i < doubles.length; i++) {
                            boxedDoubles[i] = Double.valueOf(doubles[i]);
                        }
                        target.put(key, boxedDoubles);
                    }
                } else {
                    target.put(key, value);
                }
            }
        }
    }

    /**
     * Returns true only when a value was actually removed. A bare value must be equal to the
     * argument, and that key is then dropped. For a list, the key is dropped only when removing
     * this value leaves the list empty.
     */
    public boolean remove(Object key, Object value) {
        ChatViewModelContract chatViewModelContract = (ChatViewModelContract) this.delegate;
        Object existing = chatViewModelContract.get(key);
        if (existing == null) {
            return false;
        }
        if (!(existing instanceof ValueList)) {
            if (!existing.equals(value)) {
                return false;
            }
            chatViewModelContract.remove(key);
            return true;
        }
        ValueList valueList = (ValueList) existing;
        boolean removed = valueList.remove(value);
        if (removed && valueList.isEmpty()) {
            chatViewModelContract.remove(key);
        }
        return removed;
    }

    /**
     * Removes the value from every key in the delegate. Each ValueList loses the value, and a key
     * is dropped when its list becomes empty or when its bare value is the same reference as the
     * argument.
     */
    public void removeValue(Object value) {
        ChatViewModelContract chatViewModelContract = (ChatViewModelContract) this.delegate;
        long[] metadata = chatViewModelContract.metadata;
        // With fewer than two metadata words, lastGroup is negative and nothing is scanned.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Walks each metadata group of eight slots and visits the occupied ones
            while (true) {
                long word = metadata[group];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // Scans 8 slots in each group before the last group and 7 in the last one;
                    // with 3 metadata words, lastGroup is 1, group 0 covers slots 0 to 7, and
                    // group 1 covers slots 8 to 14.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte under 128 marks an occupied slot; shifting the word right by
                        // 8 after each slot brings the next slot's byte into place.
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            Object key = chatViewModelContract.keys[index];
                            Object existing = chatViewModelContract.values[index];
                            boolean emptied;
                            if (existing instanceof ValueList) {
                                ValueList valueList = (ValueList) existing;
                                valueList.remove(value);
                                emptied = valueList.isEmpty();
                            } else {
                                emptied = existing == value;
                            }
                            if (emptied) {
                                chatViewModelContract.removeAt(index);
                            }
                        }
                        word >>= 8;
                    }
                    // A short group can only be the last one, so the scan ends there.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                } else {
                    group++;
                }
            }
        }
    }

    /**
     * Sends the flag as 1 or 0 with transaction code 7; a RemoteException is rethrown unchecked,
     * so callers do not need to handle it.
     */
    public void setFlagTransaction(boolean enabled) {
        try {
            FlagService flagService = (FlagService) this.delegate;
            Parcel parcel = flagService.newRequestParcel();
            int helperFlags = ParcelHelper.flags;
            parcel.writeInt(enabled ? 1 : 0);
            flagService.sendRequest(parcel, 7);
        } catch (RemoteException e) {
            throw new UnexpectedBranchException(e, 0);
        }
    }

    /**
     * Same as setFlagTransaction, except that it uses transaction code 6.
     */
    public void setFlagTransactionAlt(boolean enabled) {
        try {
            FlagService flagService = (FlagService) this.delegate;
            Parcel parcel = flagService.newRequestParcel();
            int helperFlags = ParcelHelper.flags;
            parcel.writeInt(enabled ? 1 : 0);
            flagService.sendRequest(parcel, 6);
        } catch (RemoteException e) {
            throw new UnexpectedBranchException(e, 0);
        }
    }

    /**
     * Holds both this handler's monitor and the storage lock, so the clear does not interleave
     * with other work that takes the storage lock.
     */
    public synchronized void clearPreferences() {
        SignInStorage storage = (SignInStorage) this.delegate;
        ReentrantLock reentrantLock = storage.lock;
        reentrantLock.lock();
        try {
            storage.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Throws when any scope is still open, reporting the stack depth and the innermost scope.
     */
    public void assertNoOpenScope() throws IOException {
        if (!((ArrayDeque) this.delegate).isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + ((ArrayDeque) this.delegate).size() + " scope: " + currentScope());
        }
    }

    /**
     * A mismatch throws only when the current scope is -1 or -2; any other mismatch returns
     * quietly. With expected 5, a current scope of -1 throws, while 3 passes.
     */
    public void expectScope(long expected) throws IOException {
        long scope = currentScope();
        if (scope != expected) {
            if (scope != -1 && scope != -2) {
                return;
            }
            throw new IOException(ComposeGroups.buildMessage("expected non-string scope or scope ", " but found ", expected).append(scope).toString());
        }
    }

    /**
     * Returns 0 for an empty stack; otherwise returns the innermost scope without removing it.
     */
    public long currentScope() {
        if (((ArrayDeque) this.delegate).isEmpty()) {
            return 0L;
        }
        return ((Long) ((ArrayDeque) this.delegate).peek()).longValue();
    }

    /**
     * Mode 23 builds a lazily provided component graph around the context. Every other mode loads
     * sign-in storage and its default account.
     */
    public ServiceCallbackHandler(Context context, int mode) {
        switch (mode) {
            case 23: {
                ContextModule contextModule = new ContextModule(context);
                LazyProvider singletonProvider = LazyProvider.of(SingletonHolder.instance);
                IndexedFactory indexedFactory = new IndexedFactory(8, contextModule);
                LazyProvider componentProvider = LazyProvider.of(new ComponentFactory(contextModule, singletonProvider, indexedFactory));
                LazyProvider callbackProvider = LazyProvider.of(new CrashReportingInit(28, componentProvider));
                this.delegate = LazyProvider.of(new PairFactory(11, componentProvider, callbackProvider));
                return;
            }
            default: {
                SignInStorage storage = SignInStorage.getInstance(context);
                this.delegate = storage;
                storage.loadDefaultAccount();
                // When a default account is stored, its saved options are looked up under an
                // account-specific key and passed to GoogleSignInOptions.d. A JSONException is
                // ignored, and the result is not kept.
                String account = storage.getString("defaultGoogleSignInAccount");
                if (!TextUtils.isEmpty(account)) {
                    String options = storage.getString(SignInStorage.keyFor("googleSignInOptions", account));
                    if (options != null) {
                        try {
                            GoogleSignInOptions.d(options);
                        } catch (JSONException ignored) {
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The mode selects which delegate type is created, and therefore which methods of this handler
     * can be used: 6 creates a Bundle, 8 a multimap, 9 a counter, 11 an encoder, 12 a HashMap, 14
     * a scope stack, 25 a bitmap cache, 27 an empty set, and any other mode the registered
     * display-size quirk.
     */
    public ServiceCallbackHandler(int mode) {
        switch (mode) {
            case 6:
                this.delegate = new Bundle();
                return;
            case 8: {
                long[] emptyMetadata = MapDefaults.emptyMetadata;
                this.delegate = new ChatViewModelContract();
                return;
            }
            case 9:
                this.delegate = new AtomicInteger(0);
                return;
            case 11:
                this.delegate = new Ean13Encoder(0);
                return;
            case 12:
                this.delegate = new HashMap<>();
                return;
            case 14:
                // Starts with room for 16 entries; the deque grows as further scopes are pushed.
                this.delegate = new ArrayDeque<>(16);
                return;
            case 25: {
                // One eighth of the maximum heap, in kilobytes
                int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
                this.delegate = new BitmapLruCache(cacheSize, 0);
                return;
            }
            case 27:
                // An empty set means isSupportedEncoding accepts only "b64" as a critical
                // parameter.
                this.delegate = Collections.EMPTY_SET;
                return;
            default:
                this.delegate = (SmallDisplaySizeQuirk) QuirkRegistry.all.get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    public ServiceCallbackHandler() {
    }
}
