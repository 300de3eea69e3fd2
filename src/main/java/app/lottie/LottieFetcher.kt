package app.lottie

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * Loads a raw resource animation on Lottie's executor: through the caller's context while it is
 * still alive, else through the application context.
 */
class LottieFetcher(
    private val contextRef: WeakReference<Context>,
    private val appContext: Context,
    private val rawRes: Int,
    private val cacheKey: String?,
) : Callable<LottieResult<LottieComposition>> {
    override fun call(): LottieResult<LottieComposition> {
        val context = contextRef.get() ?: appContext
        return LottieCompositionFactory.fromRawResSync(context, rawRes, cacheKey)
    }
}
