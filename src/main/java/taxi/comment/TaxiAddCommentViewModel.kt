/*
 * Builds the add-comment screen's arguments when the view model is created. It reads the
 * URL-encoded JSON saved under argumentPlaceholder, decodes it as UTF-8 and parses it with Moshi
 * into args.
 */
package taxi.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import tormevan.app.ui.screens.taxiaddcomment.TaxiAddCommentArgs

class TaxiAddCommentViewModel(
    savedStateHandle: SavedStateHandle
): ViewModel() {
    val args: TaxiAddCommentArgs?

    init {
        val decoder = Moshi.Builder().build()
        // A missing key throws, so the view model cannot be created.
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val json = URLDecoder.decode(encoded, "utf-8")
        // The nullable args allow a null result from decoding.
        args = decoder.adapter(TaxiAddCommentArgs::class.java).fromJson(json)
    }
}
