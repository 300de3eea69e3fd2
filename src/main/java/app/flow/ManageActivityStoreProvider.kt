/*
 * Returns the activity's viewModelStore when index is 0 and its defaultViewModelCreationExtras for
 * any other index.
 */
package app.flow

import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import kotlin.jvm.internal.Lambda

class ManageActivityStoreProvider(val activity: ManageActivity, val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return activity.viewModelStore
        }
        return activity.defaultViewModelCreationExtras
    }

}
