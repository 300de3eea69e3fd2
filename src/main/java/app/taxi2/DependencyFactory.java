/*
 * Zero-argument factory whose index, fixed at construction, picks which value invoke builds. The
 * choices are new Compose mutable states, shared image defaults, a sized disk cache, an
 * HTTP-backed network client, reducer results or fixed constants; index 3 throws an
 * IllegalStateException instead. The state, cache and client cases build new objects on every
 * call, so a caller that needs one shared instance must keep the first result. Index 15 and any
 * value outside 0 to 14, negatives included, fall to the default branch.
 */
package app.taxi2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.CompositionLocal;

import core.UnitConverter;

import files.FileEntry;
import files.FileStore;
import files.FileSystems;

import imagecache.DiskCache;
import imagecompose.DefaultImageState;
import imagecompose.DefaultImageValue;
import imagecompose.ImageLocals;
import imagedefaults.DefaultImageOptions;
import imagenetwork.HttpNetworkClient;

import android.os.StatFs;

import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer;
import io.intercom.android.sdk.m5.home.reducers.HomeReducer;
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import okhttp3.OkHttpClient;

import app.wallet.PaymentState;
import app.wallet.WalletViewModel;

public final class DependencyFactory implements Function0 {

    /**
     * Set once, so a given instance always yields the same kind of value.
     */
    public final int index;

    public DependencyFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                KProperty[] properties = TaxiRequestRideViewModel.propertyDelegates;
                // A new String state that starts empty. Under structural equality, writing a
                // string equal to the current one does not count as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                CompositionLocal local = ImageLocals.LOCAL;
                return DefaultImageValue.INSTANCE;
            }
            case 2:
                return DefaultImageState.INSTANCE;
            case 3:
                // Index 3 never yields a value; invoking it always throws with this message.
                throw new IllegalStateException("No AtomColorPalette provided");
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 5: {
                FileStore fileStore = FileSystems.SYSTEM;
                FileEntry cacheEntry = FileSystems.TEMP_DIRECTORY.resolve("coil3_disk_cache");

                // Fallback size of 10 MiB, kept if sizing from the volume fails at any step.
                long maxSize = 10485760L;

                try {
                    File cacheDir = cacheEntry.toFile();
                    // The directory must exist before StatFs can query its volume. The false
                    // result mkdir gives when the directory already exists is ignored.
                    cacheDir.mkdir();
                    String path = cacheDir.getAbsolutePath();
                    StatFs statFs = new StatFs(path);
                    long blockSize = statFs.getBlockSizeLong();
                    long totalBlocks = statFs.getBlockCountLong();
                    long totalBytes = blockSize * totalBlocks;
                    // The cache budget is 2% of the volume holding the directory. For a 4 GiB
                    // volume, 4294967296 × 0.02 truncates to 85899345 bytes, which lies between
                    // the 10 MiB and 250 MiB bounds passed to coerceIn.
                    double defaultMaxSize = (double) totalBytes * 0.02;
                    long scaledMax = (long) defaultMaxSize;
                    maxSize = UnitConverter.coerceIn(scaledMax, 10485760L, 262144000L);
                } catch (Exception e) {
                    // keep default 10MB
                }

                // The cache is built from the system file store and the resolved directory whether
                // or not sizing succeeded.
                return new DiskCache(maxSize, fileStore, cacheEntry);
            }
            case 6:
                // Returns the message text itself rather than throwing, unlike index 3.
                return "Couldn't find an instance of InitializationDataSource. Are you instantiating CustomerSheet unconditionally in your app?";
            case 7:
                return ConversationReducer.a();
            case 8:
                return ConversationReducer.b();
            case 9:
                // Returned boxed as an Integer.
                return 2;
            case 10:
                return DefaultImageOptions.INSTANCE;
            case 11:
                return HomeReducer.a();
            case 12: {
                KProperty[] properties = WalletViewModel.propertyDelegates;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(PaymentState.None, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 13: {
                KProperty[] properties = WalletViewModel.propertyDelegates;
                // An int state starting at -1, kept apart from the payment state built at index
                // 12.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
            }
            // Each call creates a new OkHttpClient, with its own connection pool and threads.
            case 14:
                // HTTP Client
                OkHttpClient http = new OkHttpClient();
                return new HttpNetworkClient(http);
            default: {
                return TicketsListReducerKt.a();
            }
        }
    }
}
