/*
 * Multiplexes many unrelated helper roles behind one object: the `kind` field and the constructor
 * used decide what `target` holds, and each method casts `target` to the one type its role needs.
 * The roles are track-label building from `Resources`, consent-map encoding, a wallet ready-to-pay
 * binder call, map projection calls, animation delegation, decay flings, reflective no-arg
 * construction, an AES key derivation, image disk-cache writes, face-detector option logging, and
 * measurement session start-up. A caller must pair each method with the constructor that puts the
 * matching type in `target`. Any other pairing fails with a `ClassCastException`. Several methods
 * call one another on the same instance, and they share its single `target`. The track-label
 * methods call `buildRoleString`, `buildLanguageString` and the varargs `toString`.
 * `detectForeground` and `updateSessionState` end in `startSession`.
 */
package app.bridge;

import analytics.EventLogger;

import animation.AnimationDefaults;
import animation.AnimationSet;
import animation.DecaySpec;
import animation.MotionVector;
import animation.VectorAnimation;

import app.conversation.ui.ActionHandler;
import app.core.ComposeTextHelpers;
import app.core.LoggingTask;
import app.core.ShippingUtils;
import app.core2.CompositionSetup;
import app.core2.PaymentMethodsHolder;
import app.holder.TypedHolder;
import app.mapping.CallbackMapper;
import app.payment.auth.ConfigSource;
import app.reflect.ReflectMember;
import app.support2.ConsentSource;
import app.support2.ConsentType;
import app.support2.EventRecorder;
import app.support2.MeasurementHub;
import app.support2.MeasurementPrefs;
import app.support2.Timestamped;
import app.support2.WorkerComponent;
import app.ui.components.BitmapDescriptors;
import app.ui.components.FlowCombiners;
import app.ui.state.ConfigBundle;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import collections.IntFlags;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_face_bundled.I7_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.P7_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.X4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.Y4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.Z4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.a5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.b5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.c5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.t5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.u5_2;
import com.google.android.gms.maps.model.LatLng;
import com.stripe.android.view.StripeEditText;

import common.BookingViewModel;
import common.VersionLookup;

import composable.ComposableLambda;

import kotlin.coroutines.Continuation;

import coroutine.CoroutineSingletons;

import crypto.KeyDerivationException;

import detection.FaceOptionsBuilder;

import diskcache.DiskCache;
import diskcache.Entry;
import diskcache.IoUtils;
import diskcache.Snapshot;

import errors.RuntimeRemoteError;

import events.LoggedEvent;

import executors.BackgroundExecutor;

import factory.InstanceFactory;

import fling.ApproachAnimation;
import fling.DistanceCallback;
import fling.FlingAnimations;
import fling.FlingResult;
import fling.FlingStep;

import flow.ValueCollector;
import flow.ValueFlow;

import gesture.ScrollContext;

import imagecache.CacheEntry;
import imagecache.CacheRecord;
import imagecache.CachedValue;
import imagecache.ImageCache;

import inlinetext.InlineContent;

import ipc.BinderProxy;

import ipcutil.ParcelCodec;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.SecretKeySpec;

import lazy.LazyValue;

import mapmodel.VisibleArea;

import maps.ProjectionProxy;

import math.IntOverflowException;

import media.MimeUtil;
import media.TrackFormat;

import mediaui.TrackLabeler;

import mediautil.DeviceInfo;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import remote.RemoteInvocation;

import runtime.BoundingBox;
import runtime.MutableState;

import sdk.ConnectionConfig;

import sheet.SheetContent;

import springs.ThresholdSpring;

import tasks.TaskImpl;
import tasks.TaskSource;

import textlayout.InlinePlaceholder;

import unnamed.CanvasUtils;

import util.Strings;

import wallet.ParcelUtil;
import wallet.ReadyCallback;
import wallet.WalletClient;
import wallet.WalletService;

import walletapi.ReadyToPayRequest;

import wrapping.ObjectWrapper;

/**
 * Implements every interface at once, but only the interface methods whose cast of `target`
 * matches what the constructor stored will work. For example, the animation methods need the
 * three-argument float constructor.
 */
public final class MultiAdapter implements ConfigSource, CallbackMapper, InstanceFactory, ValueFlow, VectorAnimation,
        TrackLabeler, ApproachAnimation, RemoteInvocation {
   /**
    * Set by each constructor; only `toString()` reads it, and only kind 11 changes its result.
    */
   public int kind;
   // what this holds depends on kind
   public Object target;

   /**
    * Stores both values as given with no checking, so the caller must pick a `target` whose type
    * matches every method it will later call.
    */
   public MultiAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 19 wraps an `EventLogger` for `log`. Kind 21 wraps the shared preferences for `append`.
    * Any other type wraps a lazily built value, which `storeToDiskCache` reads as a `DiskCache`.
    */
   public MultiAdapter(Context context, int type) {
      this.kind = type;
      switch (type) {
         case 19:
            this.kind = 19;
            this.target = new EventLogger(context, null);
            return;
         case 21:
            SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
            this.target = preferences;
            File noBackupDir = context.getNoBackupFilesDir();
            File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
            // Files under the no-backup directory are left out of Android backups. A missing
            // marker file next to non-empty preferences therefore means the preferences came back
            // from a restore, so they are cleared.
            if (!file.exists()) {
               try {
                  if (file.createNewFile()) {
                     boolean empty;
                     // Locks on this instance, the same monitor `append` holds, so the emptiness
                     // check does not overlap a clear.
                     synchronized (this) {
                        empty = preferences.getAll().isEmpty();
                     }
                     if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        this.append();
                     }
                  }
               } catch (IOException e) {
                  if (Log.isLoggable("FirebaseMessaging", 3)) {
                     String message = "Error creating file in no backup dir: " + e.getMessage();
                     Log.d("FirebaseMessaging", message);
                  }
               }
            }
            return;
         default:
            ActionHandler handler = new ActionHandler(17, this, context);
            this.target = new LazyValue(handler);
      }
   }

   /**
    * Rethrows any throwable, checked or not, unchanged by casting it to an unchecked type
    * parameter. The declared return value lets callers write `throw spin(e)` so the compiler sees
    * the branch end.
    */
   private static <T extends Throwable> RuntimeException spin(Throwable invalidState) throws T {
      throw (T) invalidState;
   }

   /**
    * Returns the length from `intToBytes` followed by the bytes themselves. A null buffer is
    * treated as empty, so the result is then just the encoded zero length.
    */
   public static byte[] wrap(byte[] buffer) {
      if (buffer == null) {
         buffer = new byte[0];
      }

      return ShippingUtils.concatBytes(ComposeTextHelpers.intToBytes(buffer.length), buffer);
   }

   /**
    * Writes one cache entry through two editor streams. Stream 1 gets the content-type text and
    * stream 0 gets the compressed bitmap. The returned flag is whether `Bitmap.compress`
    * succeeded.
    */
   public static boolean writeBitmapEntry(LoadedImage image, BoundingBox editor, ImageType type) {
      try {
         BufferedOutputStream stream = new BufferedOutputStream(editor.newOutputStream(0), 8192);
         try {
            String value = image.contentType.getValue();
            Writer writer = null;
            try {
               // The content-type writer is closed quietly in its own finally block before the
               // bitmap is written, so a close failure cannot hide the compression result.
               writer = new OutputStreamWriter(editor.newOutputStream(1), IoUtils.UTF_8);
               writer.write(value);
            } finally {
               IoUtils.closeQuietly(writer);
            }

            Bitmap.CompressFormat format;
            // Only the three image formats map to a compress format. Any other type throws
            // `IllegalArgumentException` before anything goes to stream 0.
            if (type == ImageFormat.Jpeg) {
               format = Bitmap.CompressFormat.JPEG;
            } else if (type == ImageFormat.Png) {
               format = Bitmap.CompressFormat.PNG;
            } else {
               if (type != ImageFormat.Webp) {
                  throw new IllegalArgumentException(Strings.concat("Unexpected image type: ", type.getValue()));
               }
               format = Bitmap.CompressFormat.WEBP;
            }

            Bitmap bitmap = image.bitmap;
            // Lossy formats (JPEG, WEBP) use quality 80. PNG uses 100, where the quality value has
            // no effect on a lossless format.
            int quality = 80;
            switch (format) {
               case JPEG:
               case WEBP:
                  break;
               case PNG:
                  quality = 100;
                  break;
               default:
                  throw new IllegalArgumentException("Unexpected compress format: " + format);
            }
            return bitmap.compress(format, quality, stream);
         } finally {
            stream.close();
         }
      } catch (Throwable thrown) {
         throw spin(thrown);
      }
   }

   /**
    * Uses a threshold spring when a motion vector is given and a plain typed holder otherwise.
    * Either is wrapped in the holder that `endVelocity`, `valueAt`, `velocityAt` and
    * `durationNanos` delegate to.
    */
   public MultiAdapter(float fromDp, float toDp, MotionVector contentEdit) {
      this.kind = 17;
      AnimationSet viewSemantics = contentEdit != null ? new ThresholdSpring(fromDp, toDp, contentEdit) : new TypedHolder(fromDp, toDp);
      this.target = new PaymentMethodsHolder(viewSemantics);
   }

   /**
    * Copies the entries into a fresh map keyed by `ConsentType`, so later `setConsent` calls do
    * not change the caller's map.
    */
   public MultiAdapter(EnumMap source) {
      this.kind = 11;
      EnumMap copy = new EnumMap<>(ConsentType.class);
      this.target = copy;
      copy.putAll(source);
   }

   /**
    * Builds the default `target` for each kind that needs no outside object. Unlisted kinds get
    * `TypedHolder(0)`.
    */
   public MultiAdapter(int kind) {
      this.kind = kind;
      switch (kind) {
         case 9:
            this.target = FlowCombiners.toStateFlow(Boolean.FALSE);
            return;
         // Kind 10 leaves `target` null, so any method that casts and uses it on this instance
         // throws.
         case 10:
            return;
         case 11:
            this.target = new EnumMap<>(ConsentType.class);
            return;
         case 18:
            this.target = new IntFlags(5);
            return;
         // Kind 23 nests a kind-24 adapter whose `target` is a fresh task. `complete` reaches
         // through both levels to finish that task.
         case 23:
            this.target = new MultiAdapter(24);
            return;
         case 24:
            this.target = new TaskImpl();
            return;
         case 27:
            this.target = new LinkedHashMap<>();
            return;
         default:
            this.target = new TypedHolder(0);
      }
   }

   public MultiAdapter(Resources resources) {
      this.kind = 22;
      this.target = resources;
   }

   /**
    * Kind 26 holds the face detector that `startFaceDetection` reads its rate-limit map, version
    * task and context from.
    */
   public MultiAdapter(Context context, I7_2 detector) {
      this.kind = 26;
      b3_2.a(context);
      this.target = detector;
      b3_2.a(context);
   }

   /**
    * Always reports a finite animation, so callers can rely on `durationNanos` for the end.
    */
   @Override
   public boolean isInfinite() {
      return false;
   }

   /**
    * Sends one ready-to-pay request over the wallet service binder. The answer reaches the task
    * source through the callback binder, not through a return value.
    */
   @Override
   public void accept(Object clientObject, Object sourceObject) {
      WalletClient client = (WalletClient) clientObject;
      TaskSource source = (TaskSource) sourceObject;
      ReadyToPayRequest request = (ReadyToPayRequest) this.target;
      ReadyCallback callback = new ReadyCallback(0, source);

      try {
         BinderProxy service = (WalletService) client.getService();
         Bundle args = client.getArgs();
         Parcel parcel = Parcel.obtain();
         // The interface token, request, client args and callback binder are written in this
         // order, which is the order the remote side reads them.
         parcel.writeInterfaceToken(service.descriptor);
         ParcelUtil.writeParcelable(parcel, request);
         ParcelUtil.writeParcelable(parcel, args);
         parcel.writeStrongBinder(callback);
         try {
            // Flag 1 is the one-way binder flag, so no reply parcel is passed. The parcel is
            // recycled in the finally block even if `transact` throws.
            service.remote.transact(14, parcel, null, 1);
         } finally {
            parcel.recycle();
         }
      } catch (RemoteException e) {
         Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
         BitmapDescriptors.setResultOrException(Status.g, Boolean.FALSE, callback.taskSource);
      }
   }

   /**
    * Runs a decay fling from `offset`, starting from a state of value 0 with the given velocity,
    * using the decay spec held in `target`.
    */
   @Override
   public Object approach(ScrollContext scope, Float offset, Float velocity, DistanceCallback onUpdate, FlingStep step) {
      Object result = FlingAnimations.animateDecay(scope, offset.floatValue(), AnimationDefaults.createState(0.0F, velocity.floatValue(), 28), (DecaySpec) this.target, onUpdate, step);
      // The coroutine suspension marker is passed back untouched so the caller suspends. Any other
      // result is the finished fling.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return (FlingResult) result;
      }
   }

   @Override
   public ConfigBundle getConfig() {
      return (ConfigBundle) this.target;
   }

   @Override
   public Object getValue(Object owner) {
      return ((MutableState) this.target).getValue();
   }

   /**
    * Calls the stored no-arg constructor and turns each reflection failure into a
    * `RuntimeException` that names the constructor.
    */
   @Override
   public Object construct() {
      Constructor constructor = (Constructor) this.target;

      try {
         return constructor.newInstance();
      } catch (InstantiationException e) {
         throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtilHolder.describe(constructor) + "' with no args", e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtilHolder.describe(constructor) + "' with no args", e.getCause());
      } catch (IllegalAccessException e) {
         throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
      }
   }

   /**
    * This method and the three others below it pass their vectors straight to the spring or typed
    * holder built by the float constructor.
    */
   @Override
   public MotionVector endVelocity(MotionVector initial, MotionVector end, MotionVector startVelocity) {
      return ((PaymentMethodsHolder) this.target).endVelocity(initial, end, startVelocity);
   }

   /**
    * Writes through to the mutable state; `property` is not used.
    */
   @Override
   public void setValue(Object value, ReflectMember property) {
      ((MutableState) this.target).setValue(value);
   }

   @Override
   public MotionVector valueAt(long playTime, MotionVector initial, MotionVector end, MotionVector startVelocity) {
      return ((PaymentMethodsHolder) this.target).valueAt(playTime, initial, end, startVelocity);
   }

   /**
    * Adds one inline-content entry under `key`, with a placeholder of the given size and the
    * composable wrapped for rendering. Putting an existing key replaces its content but keeps its
    * original insertion order in the linked map.
    */
   public void addInlineContent(String key, long width, long height, ComposableLambda content) {
      Map contents = (LinkedHashMap) this.target;
      InlinePlaceholder placeholder = new InlinePlaceholder(4, width, height);
      SheetContent wrapper = new SheetContent(content, 2);
      ComposableLambda lambda = new ComposableLambda(true, -905386904, wrapper);
      contents.put(key, new InlineContent(placeholder, lambda));
   }

   /**
    * Only adds flags. A call with `enabled` false leaves an already recorded flag set.
    */
   public void recordFlag(int flag, boolean enabled) {
      IntFlags flags = (IntFlags) this.target;
      if (enabled) {
         flags.add(flag);
      }
   }

   /**
    * Builds a track's language label from the locale display name plus its role words. It falls
    * back to the format's label, then to an empty string.
    */
   public String buildLanguageString(TrackFormat format) {
      String language = format.language;
      String displayName;
      // An empty language or the undetermined code "und" yields no language name, though role
      // words can still make the result non-empty.
      if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
         int sdk = DeviceInfo.SDK_INT;
         // Parses the language as a locale tag on SDK 21 and above and as a bare language code
         // below that.
         Locale locale = sdk >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
         Locale displayLocale;
         if (sdk >= 24) {
            // default locale for display
            displayLocale = com.google.android.material.datepicker.B_2.o();
         } else {
            displayLocale = Locale.getDefault();
         }

         displayName = locale.getDisplayName(displayLocale);
         if (!TextUtils.isEmpty(displayName)) {
            try {
               // Upper-cases only the first code point in the display locale. For example,
               // "español" becomes "Español", and a leading surrogate pair is kept whole.
               int firstEnd = displayName.offsetByCodePoints(0, 1);
               displayName = displayName.substring(0, firstEnd).toUpperCase(displayLocale) + displayName.substring(firstEnd);
            } catch (IndexOutOfBoundsException e) {
               // leave the name as it is
            }
         } else {
            displayName = "";
         }
      } else {
         displayName = "";
      }

      // Language name and role words are joined by the varargs `toString`, which drops empty
      // parts.
      String result = this.toString(displayName, this.buildRoleString(format));
      if (TextUtils.isEmpty(result)) {
         String label = format.label;
         result = !TextUtils.isEmpty(label) ? label : "";
      }

      return result;
   }

   @Override
   public MotionVector velocityAt(long playTime, MotionVector initial, MotionVector end, MotionVector startVelocity) {
      return ((PaymentMethodsHolder) this.target).velocityAt(playTime, initial, end, startVelocity);
   }

   /**
    * Emits nothing and returns null straight away.
    */
   @Override
   public Object collect(ValueCollector collector, Continuation continuation) {
      return null;
   }

   @Override
   public long durationNanos(MotionVector initial, MotionVector end, MotionVector startVelocity) {
      return ((PaymentMethodsHolder) this.target).durationNanos(initial, end, startVelocity);
   }

   /**
    * Each role bit that is set adds one resource string, joined in this fixed order. For example,
    * roleFlags 6 sets bits 2 and 4 and gives the first two strings joined by the separator format.
    */
   public String buildRoleString(TrackFormat format) {
      Resources resources = (Resources) this.target;
      String result;
      if ((format.roleFlags & 2) != 0) {
         result = resources.getString(2132017295);
      } else {
         result = "";
      }

      int roleFlags = format.roleFlags;
      if ((roleFlags & 4) != 0) {
         result = this.toString(result, resources.getString(2132017298));
      }

      if ((roleFlags & 8) != 0) {
         result = this.toString(result, resources.getString(2132017297));
      }

      // 1088 is 64 | 1024, so either of those bits adds the same final string.
      if ((roleFlags & 1088) != 0) {
         return this.toString(result, resources.getString(2132017296));
      }

      return result;
   }

   /**
    * Finishes the task inside the nested kind-24 adapter with a null result.
    */
   public void complete() {
      ((TaskImpl) ((MultiAdapter) this.target).target).setResult(null);
   }

   /**
    * Commits the editor's write and returns a readable value for the committed key. It returns
    * null if the cache holds no record for the key after the commit.
    */
   public CachedValue commitAndGet() {
      BoundingBox editor = (BoundingBox) this.target;
      ImageCache cache = (ImageCache) editor.cache;
      CacheRecord record;
      // The commit and the lookup share one lock on the cache, so no other thread can change the
      // entry between them.
      synchronized (cache) {
         editor.complete(true);
         record = cache.get(((CacheEntry) editor.entry).key);
      }

      if (record != null) {
         return new CachedValue(record);
      }
      return null;
   }

   /**
    * Clears the preferences with a synchronous `commit` while holding this instance's lock.
    */
   public synchronized void append() {
      ((SharedPreferences) this.target).edit().clear().commit();
   }

   /**
    * Derives a 32-byte AES key by hashing, in rounds, a 1-based counter, the secret's encoded
    * bytes and the five inputs joined together. It uses the held provider when one is set and the
    * default provider otherwise.
    */
   public SecretKeySpec deriveKey(SecretKeySpec secret, byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) throws KeyDerivationException {
      byte[] otherInfo = ShippingUtils.concatBytes(first, second, third, fourth, fifth);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      BouncyCastleProvider provider = (BouncyCastleProvider) ((TypedHolder) this.target).value;

      MessageDigest digest;
      try {
         if (provider == null) {
            digest = MessageDigest.getInstance("SHA-256");
         } else {
            digest = MessageDigest.getInstance("SHA-256", provider);
         }
      } catch (NoSuchAlgorithmException e) {
         throw new KeyDerivationException("Couldn't get message digest for KDF: " + e.getMessage(), e);
      }

      int counter = 1;
      while (true) {
         // The digest size in bits is computed as a long first so a value that does not fit in an
         // int throws, not wraps.
         long bitsLong = digest.getDigestLength() * 8L;
         int bits = (int) bitsLong;
         if (bits != bitsLong) {
            throw new IntOverflowException("Integer overflow");
         }

         // The number of rounds is the ceiling of 256 bits over the digest size. With SHA-256 that
         // is (256 + 255) / 256 = 1, so one 32-byte digest is produced.
         if (counter > (bits + 255) / bits) {
            break;
         }

         // Each round hashes the counter first, then the secret, then the other info. Changing
         // this order changes every derived key.
         digest.update(ComposeTextHelpers.intToBytes(counter));
         digest.update(secret.getEncoded());
         if (otherInfo != null) {
            digest.update(otherInfo);
         }

         try {
            output.write(digest.digest());
            counter++;
         } catch (IOException e) {
            throw new KeyDerivationException(CanvasUtils.appendExceptionMessage(e, new StringBuilder("Couldn't write derived key: ")), e);
         }
      }

      byte[] derived = output.toByteArray();
      // Output longer than 32 bytes is cut to its first 32. Exactly 32 bytes are used as they are.
      if (derived.length == 32) {
         return new SecretKeySpec(derived, "AES");
      }
      return new SecretKeySpec(ShippingUtils.copyRange(derived, 0, 32), "AES");
   }

   /**
    * For kind 11 it returns "1" followed by one code per consent type, in enum order. A type with
    * no entry contributes the UNSET code, so the string length stays fixed. Other kinds use the
    * default `Object` text.
    */
   @Override
   public String toString() {
      switch (this.kind) {
         case 11:
            StringBuilder builder = new StringBuilder("1");
            for (ConsentType type : ConsentType.values()) {
               ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
               if (source == null) {
                  source = ConsentSource.UNSET;
               }

               builder.append(source.code);
            }
            return builder.toString();
         default:
            return super.toString();
      }
   }

   /**
    * Asks the map projection service, through binder transaction 1, for the coordinates under a
    * screen point.
    */
   public LatLng screenToLatLng(Point screenPos) {
      BookingViewModel.checkNotNull(screenPos);

      try {
         // the proxy calls declare no checked exception; this keeps the handler below valid
         if (false) {
            throw (RemoteException) null;
         }

         BinderProxy proxy = (ProjectionProxy) this.target;
         ObjectWrapper wrapper = new ObjectWrapper(screenPos);
         Parcel data = proxy.obtainData();
         ParcelCodec.writeBinder(data, wrapper);
         // Transaction code 1 is for this lookup. `getVisibleRegion` uses code 3 on the same
         // proxy.
         Parcel reply = proxy.transactAndRead(data, 1);
         LatLng latLng = (LatLng) ParcelCodec.readParcelable(reply, LatLng.CREATOR);
         // The reply is recycled only after the `LatLng` is read from it; a remote failure becomes
         // an unchecked `RuntimeRemoteError`.
         reply.recycle();
         return latLng;
      } catch (RemoteException e) {
         throw new RuntimeRemoteError(e, 0);
      }
   }

   /**
    * Builds a readable label for a media track. When the MIME type gives no track type it infers
    * one, builds the label for video (2), audio (1) or other, and falls back to a language-based
    * or generic string.
    */
   public String toString(TrackFormat format) {
      int trackType = MimeUtil.trackTypeOf(format.sampleMimeType);
      int channelCount = format.channelCount;
      int height = format.height;
      int width = format.width;
      // The inference checks the codecs for a video codec, then for an audio codec, then falls
      // back to dimensions, then to channel count or sample rate. The first one that matches
      // decides the type.
      if (trackType == -1) {
         String codecs = format.codecs;
         String videoType = null;
         if (codecs != null) {
            String[] parts;
            if (TextUtils.isEmpty(codecs)) {
               parts = new String[0];
            } else {
               // Splits on commas with any surrounding whitespace. Limit -1 keeps trailing empty
               // parts, which map to no MIME type and are skipped.
               parts = codecs.trim().split("(\\s*,\\s*)", -1);
            }

            for (int index = 0; index < parts.length; index++) {
               String type = MimeUtil.mimeTypeFromCodec(parts[index]);
               if (type != null && MimeUtil.isVideo(type)) {
                  videoType = type;
                  break;
               }
            }
         }

         if (videoType == null) {
            String audioType = null;
            if (codecs != null) {
               String[] parts;
               if (TextUtils.isEmpty(codecs)) {
                  parts = new String[0];
               } else {
                  parts = codecs.trim().split("(\\s*,\\s*)", -1);
               }

               for (int index = 0; index < parts.length; index++) {
                  String type = MimeUtil.mimeTypeFromCodec(parts[index]);
                  if (type != null && MimeUtil.isAudio(type)) {
                     audioType = type;
                     break;
                  }
               }
            }

            if (audioType == null) {
               // Either dimension being set is enough to count as video. Only when dimensions,
               // channel count and sample rate are all -1 does the type stay unknown.
               if (width != -1 || height != -1) {
                  trackType = 2;
               } else if (channelCount == -1 && format.sampleRate == -1) {
                  trackType = -1;
               } else {
                  trackType = 1;
               }
            } else {
               trackType = 1;
            }
         } else {
            trackType = 2;
         }
      }

      Resources resources = (Resources) this.target;
      int bitrate = format.bitrate;
      String result;
      if (trackType == 2) {
         // The resolution string is added only when both width and height are known.
         String resolution = width != -1 && height != -1 ? resources.getString(2132017294, Integer.valueOf(width), Integer.valueOf(height)) : "";
         // Bitrate is shown in megabits as a float. For example, 2500000 becomes 2.5.
         String bitrateText = bitrate != -1 ? resources.getString(2132017292, Float.valueOf(bitrate / 1000000.0F)) : "";
         result = this.toString(this.buildRoleString(format), resolution, bitrateText);
      } else if (trackType == 1) {
         String languageText = this.buildLanguageString(format);
         String channels;
         // Counts below 1 give no channel text. Counts 6 and 7 share one string, and any count not
         // listed uses the final catch-all string.
         if (channelCount == -1 || channelCount < 1) {
            channels = "";
         } else if (channelCount == 1) {
            channels = resources.getString(2132017293);
         } else if (channelCount == 2) {
            channels = resources.getString(2132017302);
         } else if (channelCount == 6 || channelCount == 7) {
            channels = resources.getString(2132017304);
         } else if (channelCount == 8) {
            channels = resources.getString(2132017305);
         } else {
            channels = resources.getString(2132017303);
         }
         String bitrateText = bitrate != -1 ? resources.getString(2132017292, Float.valueOf(bitrate / 1000000.0F)) : "";
         result = this.toString(languageText, channels, bitrateText);
      } else {
         result = this.buildLanguageString(format);
      }

      // When every part was empty, it names the raw language if it has non-blank text, otherwise
      // it uses a generic unknown-track string.
      if (result.length() != 0) {
         return result;
      }

      String language = format.language;
      if (language != null && !language.trim().isEmpty()) {
         return resources.getString(2132017307, language);
      }
      return resources.getString(2132017306);
   }

   /**
    * Fetches the map's visible region through binder transaction 3 with an empty request parcel,
    * and recycles the reply after reading.
    */
   public VisibleArea getVisibleRegion() {
      try {
         // the proxy calls declare no checked exception; this keeps the handler below valid
         if (false) {
            throw (RemoteException) null;
         }

         BinderProxy proxy = (ProjectionProxy) this.target;
         Parcel reply = proxy.transactAndRead(proxy.obtainData(), 3);
         VisibleArea region = (VisibleArea) ParcelCodec.readParcelable(reply, VisibleArea.CREATOR);
         reply.recycle();
         return region;
      } catch (RemoteException e) {
         throw new RuntimeRemoteError(e, 0);
      }
   }

   /**
    * Joins the non-empty parts pairwise with a format resource: the first part is taken as it is,
    * and each later one is formatted with the text so far. For example, ("", "A", "B") gives
    * format("A", "B").
    */
   public String toString(String... parts) {
      String joined = "";

      for (String part : parts) {
         if (part.length() > 0) {
            if (TextUtils.isEmpty(joined)) {
               joined = part;
            } else {
               Object[] formatArgs = new Object[]{joined, part};
               joined = ((Resources) this.target).getString(2132017291, formatArgs);
            }
         }
      }

      return joined;
   }

   /**
    * Drops the event without logging when the connection config is not initialized.
    */
   public void log(Bundle bundle, String name) {
      if (ConnectionConfig.isInitialized()) {
         ((EventLogger) this.target).logEvent(bundle, name);
      }
   }

   /**
    * Removes the last character of the field's text, but only when it has more than one character.
    * It then focuses the field and puts the cursor at the end either way.
    */
   public void deleteLastChar() {
      StripeEditText editText = (StripeEditText) this.target;
      Editable text = editText.getText();
      String current;
      if (text == null || (current = text.toString()) == null) {
         current = "";
      }

      // `setText` replaces the whole text, so the cursor is set again below, after the change.
      if (current.length() > 1) {
         editText.setText(current.substring(0, current.length() - 1));
      }

      editText.requestFocus();
      editText.setSelection(editText.length());
   }

   /**
    * Turns the detector options into face-detector logging options and, when rate limiting allows,
    * logs the event on a background executor together with the detector version.
    */
   public void startFaceDetection(P7_2 options, u5_2 eventType, t5_2 details) {
      FaceOptionsBuilder builder = new FaceOptionsBuilder();
      // For each mode, the value 2 selects the full or accurate setting and every other value
      // selects none or fast.
      if (options.c == 2) {
         builder.classificationMode = Y4_2.ALL_CLASSIFICATIONS;
      } else {
         builder.classificationMode = Y4_2.NO_CLASSIFICATIONS;
      }

      if (options.b == 2) {
         builder.landmarkMode = a5_2.ALL_LANDMARKS;
      } else {
         builder.landmarkMode = a5_2.NO_LANDMARKS;
      }

      if (options.d == 2) {
         builder.contourMode = Z4_2.ALL_CONTOURS;
      } else {
         builder.contourMode = Z4_2.NO_CONTOURS;
      }

      if (options.a == 2) {
         builder.performanceMode = b5_2.ACCURATE;
      } else {
         builder.performanceMode = b5_2.FAST;
      }

      builder.trackingEnabled = options.f;
      builder.minFaceSize = options.e;
      c5_2 faceOptions = new c5_2(builder);
      // The create event is logged with flag 1 and every other event type with 0.
      int isCreate = eventType == u5_2.OPTIONAL_MODULE_FACE_DETECTION_CREATE ? 1 : 0;

      I7_2 detector = (I7_2) this.target;
      HashMap lastLogged = detector.i;
      long now = SystemClock.elapsedRealtime();
      // log each event type at most once every 30 seconds
      if (lastLogged.get(eventType) == null || now - (Long) lastLogged.get(eventType) > TimeUnit.SECONDS.toMillis(30L)) {
         // The time is stored before the event is built, so the 30-second window counts from this
         // attempt.
         lastLogged.put(eventType, now);
         com.google.android.gms.internal.measurement.c_2 event = new com.google.android.gms.internal.measurement.c_2(1, false);
         CompositionSetup setup = new CompositionSetup(17, false);
         setup.first = faceOptions;
         setup.second = details;
         event.d = new X4_2(setup);
         LoggedEvent loggedEvent = new LoggedEvent(event, isCreate);
         TaskImpl versionTask = detector.e;
         // Uses the version from the detector's task when that task succeeded, and otherwise looks
         // it up from the detector's stored context.
         String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : VersionLookup.INSTANCE.getVersion(detector.g);
         BackgroundExecutor.INSTANCE.execute(new LoggingTask(detector, loggedEvent, eventType, version, 12));
      }
   }

   /**
    * On the worker thread, when the stored session has expired, marks a new session as pending. It
    * starts the session at once only if this process is in the foreground.
    */
   public void detectForeground() {
      WorkerComponent component = (WorkerComponent) this.target;
      component.checkOnWorkerThread();
      MeasurementHub hub = (MeasurementHub) component.hub;
      MeasurementPrefs prefs = hub.prefs;
      MeasurementHub.checkStore(prefs);
      if (prefs.isSessionExpired(System.currentTimeMillis())) {
         MeasurementPrefs currentPrefs = hub.prefs;
         MeasurementHub.checkStore(currentPrefs);
         currentPrefs.sessionPending.update(true);
         ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
         ActivityManager.getMyMemoryState(processInfo);
         // 100 is `RunningAppProcessInfo.IMPORTANCE_FOREGROUND`. A background process keeps the
         // pending flag for `updateSessionState` to act on later.
         if (processInfo.importance == 100) {
            Timestamped log = hub.logger;
            MeasurementHub.checkLog(log);
            log.verbose.log("Detected application was in foreground");
            startSession(System.currentTimeMillis());
         }
      }
   }

   /**
    * Writes the image to the disk cache unless an entry for the key already exists. Every failure
    * is logged, and the caller gets no error.
    */
   public void storeToDiskCache(String key, LoadedImage image) {
      // The disk key is the decimal `hashCode` of `key`. For example, "a" becomes "97".
      String cacheKey = String.valueOf(key.hashCode());
      BoundingBox editor = null;
      boolean cached;
      Snapshot snapshot = null;

      try {
         // the cache calls declare no checked exception; this keeps the handler below valid
         if (false) {
            throw (IOException) null;
         }

         DiskCache cache = (DiskCache) ((LazyValue) this.target).getValue();
         if (cache != null) {
            snapshot = cache.get(String.valueOf(key.hashCode()));
         }
         cached = snapshot != null;
      } catch (IOException e) {
         Log.e("stripe_image_disk_cache", "error reading from cache", e);
         cached = false;
      }

      // The snapshot is only a presence check, so it is closed straight after being read.
      if (snapshot != null) {
         snapshot.close();
      }

      if (!cached) {
         try {
            DiskCache cache = (DiskCache) ((LazyValue) this.target).getValue();
            if (cache != null) {
               editor = cache.edit(cacheKey);
            }

            if (editor != null) {
               if (writeBitmapEntry(image, editor, image.contentType)) {
                  DiskCache flushCache = (DiskCache) ((LazyValue) this.target).getValue();
                  if (flushCache != null) {
                     // After a successful write the cache is trimmed and its journal flushed under
                     // the cache lock. A closed cache, shown by a null journal writer, throws
                     // here.
                     synchronized (flushCache) {
                        if (flushCache.journalWriter == null) {
                           throw new IllegalStateException("cache is closed");
                        }

                        flushCache.trimToSize();
                        flushCache.journalWriter.flush();
                     }
                  }

                  // An editor that recorded write errors is completed as failed and its entry
                  // removed. Otherwise the edit is committed.
                  boolean hasErrors = editor.hasErrors;
                  DiskCache owner = (DiskCache) editor.cache;
                  if (hasErrors) {
                     DiskCache.completeEdit(owner, editor, false);
                     owner.remove(((Entry) editor.entry).key);
                  } else {
                     DiskCache.completeEdit(owner, editor, true);
                  }
               } else {
                  // A failed compress aborts the edit, so no partial entry stays in the cache.
                  editor.abort();
                  Log.e("stripe_image_disk_cache", "ERROR on: image put on disk cache " + cacheKey);
               }
            }
         } catch (IOException e) {
            Log.e("stripe_image_disk_cache", "ERROR on: image put on disk cache " + cacheKey);
            if (editor != null) {
               try {
                  editor.abort();
               } catch (Throwable ignored) {
                  // nothing more to clean up
               }
            }
         }
      }
   }

   /**
    * Maps a numeric code to a consent source and stores it for `type`. Both -20 and 0 map to API,
    * and any code not listed stores UNSET.
    */
   public void setConsentFromCode(ConsentType type, int code) {
      ConsentSource policyType = ConsentSource.UNSET;
      if (code == -30) {
         policyType = ConsentSource.TCF;
      } else if (code == -20) {
         policyType = ConsentSource.API;
      } else if (code == -10) {
         policyType = ConsentSource.MANIFEST;
      } else if (code == 0) {
         policyType = ConsentSource.API;
      } else if (code == 30) {
         policyType = ConsentSource.INITIALIZATION;
      }

      ((EnumMap) this.target).put(type, policyType);
   }

   /**
    * Overwrites any earlier source for the same consent type.
    */
   public void setConsent(ConsentType consentSettings, ConsentSource source) {
      ((EnumMap) this.target).put(consentSettings, source);
   }

   /**
    * True only when no name is configured and the logger's tag is loggable at level 3, which is
    * `Log.DEBUG`.
    */
   public boolean shouldLogDebug() {
      MeasurementHub hub = (MeasurementHub) this.target;
      if (TextUtils.isEmpty(hub.configuredName)) {
         Timestamped log = hub.logger;
         MeasurementHub.checkLog(log);
         if (Log.isLoggable(log.getTag(), 3)) {
            return true;
         }
      }

      return false;
   }

   /**
    * On an initialized worker, when the session has expired, marks a new session pending and
    * resets the session tracker. It always records `timestamp` as the last event time, then starts
    * a session if one is pending.
    */
   public void updateSessionState(long timestamp) {
      WorkerComponent component = (WorkerComponent) this.target;
      component.checkOnWorkerThread();
      component.checkInitialized();
      MeasurementHub hub = (MeasurementHub) component.hub;
      MeasurementPrefs prefs = hub.prefs;
      MeasurementHub.checkStore(prefs);
      boolean expired = prefs.isSessionExpired(timestamp);
      MeasurementPrefs currentPrefs = hub.prefs;
      if (expired) {
         MeasurementHub.checkStore(currentPrefs);
         currentPrefs.sessionPending.update(true);
         hub.getSessionTracker().resetSession();
      }

      MeasurementHub.checkStore(currentPrefs);
      currentPrefs.lastEventTime.store(timestamp);
      // The pending flag can also be left over from `detectForeground`, so a session can start
      // here even when it has not just expired.
      if (currentPrefs.sessionPending.isSet()) {
         startSession(timestamp);
      }
   }

   /**
    * Does nothing when measurement is disabled. Otherwise it records the time, sets the session id
    * user property, saves the id, clears the pending flag and logs the session-start event.
    */
   public void startSession(long timestamp) {
      WorkerComponent component = (WorkerComponent) this.target;
      component.checkOnWorkerThread();
      MeasurementHub hub = (MeasurementHub) component.hub;
      if (hub.isEnabled()) {
         MeasurementPrefs prefs = hub.prefs;
         MeasurementHub.checkStore(prefs);
         prefs.lastEventTime.store(timestamp);
         long elapsed = SystemClock.elapsedRealtime();
         Timestamped log = hub.logger;
         MeasurementHub.checkLog(log);
         Long elapsedValue = elapsed;
         log.verbose.logValue(elapsedValue, "Session started, time");
         // The session id is the timestamp in whole seconds. For example, 5500 ms gives 5.
         long sessionId = timestamp / 1000L;
         Long sessionIdValue = sessionId;
         EventRecorder recorder = hub.eventRecorder;
         MeasurementHub.checkRecorder(recorder);
         recorder.setUserProperty(timestamp, sessionIdValue, "auto", "_sid");
         MeasurementHub.checkStore(prefs);
         prefs.sessionId.store(sessionId);
         // The pending flag is cleared before the start event is logged, so a later
         // `updateSessionState` does not start the same session again.
         prefs.sessionPending.update(false);
         Bundle params = new Bundle();
         params.putLong("_sid", sessionId);
         MeasurementHub.checkRecorder(recorder);
         recorder.logEvent(timestamp, params, "auto", "_s");
         // A stored referrer adds a second event carrying it. An empty referrer logs only the
         // start event.
         String referrer = prefs.referrer.read();
         if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerParams = new Bundle();
            referrerParams.putString("_ffr", referrer);
            MeasurementHub.checkRecorder(recorder);
            recorder.logEvent(timestamp, referrerParams, "auto", "_ssr");
         }
      }
   }

   /**
    * Gives `construct` one place to describe a constructor for its error messages.
    */
   private static final class ReflectionUtilHolder {
      static String describe(Constructor constructor) {
         return reflection.ReflectionUtil.describeConstructor(constructor);
      }
   }
}
