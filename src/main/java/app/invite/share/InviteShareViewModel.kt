/*
 * Backs the invite screen: each share method logs an analytics event, then suspends until the
 * user, the settings or the localized texts arrive from their flows. It then either returns
 * Facebook link content or hands an intent-building action to the navigation controller. The SMS
 * and e-mail shares stop early when referral is disabled in settings. The back action pops the
 * navigation stack. Creating an instance adds an in-app message trigger and logs that the screen
 * opened.
 */
package app.invite.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.auth.AuthRepository
import app.common.ContextAction
import com.onesignal.OneSignal as CrashReporter
import crash.CrashReportingInit
import com.google.firebase.crashlytics.FirebaseCrashlytics as ErrorReporter
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.navigation.StartActivity
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.ui.StringResolver
import app.ui.payment.formatSafely
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

public class InviteShareViewModel(
  private val localization: LocalizationRepository,
  private val analytics: Analytics,
  private val repository: AuthRepository,
  private val settingsStore: SettingsRepository,
  val navigationController: NavigationController,
) : ViewModel() {
  /**
   * This is the same repository flow that the share methods wait on for a non-null user.
   */
  public val userState = repository.userFlowReader

  // The screen's texts, from the localization.
  public val stringProvider: StringProvider = StringProvider(localization.observe())

  public class StringProvider(public val strings: StateFlow<StringResolver>)

  /**
   * Runs once per instance, so the opening is logged when the view model is created, not on each
   * share.
   */
  init {
    CrashReporter.InAppMessages.addTrigger("screen", "invite")
    analytics.logEvent("INVITE_OPENED")
  }

  public suspend fun shareFacebook(): ShareLinkContent {
    analytics.logEvent("SHARE_FB_CLICK")
    val content = ShareLinkContent.Builder()
    try {
      // Suspends until the repository emits a non-null user; a user that never arrives leaves the
      // caller waiting.
      val user = repository.userFlowReader.filterNotNull().first()
      content.setContentUrl(Uri.parse(user.shareUrl))
    } catch (e: CancellationException) {
      // Cancellation is rethrown so that the catch-all below does not swallow coroutine
      // cancellation.
      throw e
    } catch (e: Exception) {
      // A missing or broken link is reported, the share goes on without it
      CrashReportingInit.initialize()
      ErrorReporter.getInstance().recordException(e)
    }
    val hashtag = ShareHashtag.Builder()
    // This lookup is outside the try, so a failure here reaches the caller and no content is
    // returned.
    hashtag.setHashtag(settingsStore.dataStore.filterNotNull().first().referralHashtag)
    content.setShareHashtag(hashtag.build())
    return content.build()
  }

  public suspend fun shareSms() {
    analytics.logEvent("SHARE_SMS_CLICK")
    val settings = settingsStore.dataStore.filterNotNull().first()
    // The click is already logged, so a disabled referral still counts the tap but opens nothing.
    if (!settings.isReferralEnabled) {
      return
    }
    val texts = CollectFlow(localization.observe(), 2).first()
    val user = repository.userFlowReader.filterNotNull().first()
    // 1 selects the SMS variant of the share action
    navigationController.navigate(StartActivity(ShareIntentFactory(texts, user, settings, 1) as (Context) -> Intent))
  }

  public suspend fun shareEmail() {
    analytics.logEvent("SHARE_EMAIL_CLICK")
    val settings = settingsStore.dataStore.filterNotNull().first()
    if (!settings.isReferralEnabled) {
      return
    }
    val texts = CollectFlow(localization.observe(), 0).first()
    val user = repository.userFlowReader.filterNotNull().first()
    // 0 selects the e-mail variant of the share action
    navigationController.navigate(StartActivity(ShareIntentFactory(texts, user, settings, 0) as (Context) -> Intent))
  }

  public fun onBackButtonClick() {
    navigationController.navigate(PopBackStackUpTo("sharePromoCodeRoute", true))
  }

  // The e-mail share opens through the navigation controller's activity, as shareEmail() does.
  public suspend fun shareEmail(context: Context) {
    shareEmail()
  }

  public suspend fun shareOther() {
    analytics.logEvent("SHARE_OTHER_CLICK")
    // Unlike the SMS and e-mail shares, this path does not check isReferralEnabled.
    val texts = CollectFlow(localization.observe(), 1).first()
    val model = repository.userFlowReader.filterNotNull().first()
    val intent = Intent(Intent.ACTION_SEND)
    intent.setType("text/plain")
    intent.putExtra(
      Intent.EXTRA_TEXT,
      formatSafely(texts.getString("share.other.option"), model.referralCode, model.shareUrl ?: ""),
    )
    navigationController.navigate(StartActivity(ContextAction(15, intent)))
  }
}
