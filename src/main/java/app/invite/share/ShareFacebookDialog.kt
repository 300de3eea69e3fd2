/*
 * Gets the link content from shareFacebook() first, then shows the share dialog on the activity
 * found from the context; a null activity throws.
 */
package app.invite.share

import android.content.Context
import app.ui.payment.AndroidUtils
import com.facebook.share.widget.ShareDialog

public suspend fun ShareFacebookDialog(
  viewModel: InviteShareViewModel,
  activityResultRegistry: Context,
) {
  val formContainer = viewModel.shareFacebook()
  ShareDialog(AndroidUtils.findActivity(activityResultRegistry)!!).show(formContainer)
}
