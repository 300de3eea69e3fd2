package app.camera

import android.content.Context
import androidx.camera.view.PreviewView

/** The camera preview's view for AndroidView: a PreviewView on the given context. */
class PreviewViewFactory : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = PreviewView(p as Context)
}
