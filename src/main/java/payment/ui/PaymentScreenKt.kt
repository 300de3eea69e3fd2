@file:JvmName("PaymentScreenKt")

package payment.ui

import androidx.compose.ui.text.font.FontWeight
import app.ui.screens.ScreenContent
import androidx.compose.ui.graphics.Color
import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.invite.share.InviteShareViewModel
import app.invite.share.ShareFacebookDialog
import java.util.Locale
import kotlinx.coroutines.launch
import app.ui.StringResolver
import app.ui.modifier.appClickable
import tormevan.rider.R
import app.ui.util.SystemBarsColor as SystemBarColor
import app.theme.LocalAppColors
import app.theme2.Palette

@JvmField var dynamiteClassLoader: ClassLoader? = null
var dynamiteThread: Thread? = null

@Composable
fun PaymentDetailsContent(
    strings: StringResolver,
    onBack: () -> Unit,
    referralCode: String,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White,
        content = { ScreenContent(strings, onBack, referralCode, onAction1, onAction2, onAction3, onAction4)() }
    )
}

@Composable
fun showLogo() {
    val icon = painterResource(R.drawable.ic_logo)

    Image(
        painter = icon,
        contentDescription = null,
        alignment = Alignment.Center,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun showTitle(text: String) {
    val TextHeadline6 = 24.sp
    val height = 60.dp
    Box(
        modifier = Modifier
            .padding(top = 40.dp)
            .fillMaxWidth()
            .height(height)
            .background(LocalAppColors.current.primary.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontSize = TextHeadline6,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            lineHeight = TextHeadline6,
            maxLines = 1,
            color = LocalAppColors.current.primary
        )
    }
}


@Composable
fun showSubtitle(text: String) {
    val TextHeading = 14.sp
    val TextTitle7 = 19.sp
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 20.dp),
        fontSize = TextHeading,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Center,
        lineHeight = TextTitle7,
        color = Palette.textSecondary
    )
}


@Composable
fun showCaption(text: String) {
    val TextBody1 = 16.sp
    val TextTitle = 24.sp
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        fontSize = TextBody1,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Center,
        lineHeight = TextTitle,
        color = Palette.textPrimary
    )
}

@Composable
fun showActionButtons(
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit
) {
    val icon1 = painterResource(R.drawable.action_share)
    val icon2 = painterResource(R.drawable.action_email)
    val icon3 = painterResource(R.drawable.action_facebook)
    val icon4 = painterResource(R.drawable.action_sms)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = icon1,
            contentDescription = null,
            alignment = Alignment.Center,
            modifier = Modifier
                .appClickable { onAction1() }
                .padding(start = 7.dp, end = 7.dp)
        )
        Image(
            painter = icon2,
            contentDescription = null,
            alignment = Alignment.Center,
            modifier = Modifier
                .appClickable { onAction2() }
                .padding(start = 7.dp, end = 7.dp)
        )
        Image(
            painter = icon3,
            contentDescription = null,
            alignment = Alignment.Center,
            modifier = Modifier
                .appClickable { onAction3() }
                .padding(start = 7.dp, end = 7.dp)
        )
        Image(
            painter = icon4,
            contentDescription = null,
            alignment = Alignment.Center,
            modifier = Modifier
                .appClickable { onAction4() }
                .padding(start = 7.dp, end = 7.dp)
        )
    }
}

@Composable
fun PaymentScreen(model: InviteShareViewModel?) {
    // The route's content passes null: the view model then comes from the entry's store.
    val model = model ?: hiltViewModel<InviteShareViewModel>()
    val strings by model.stringProvider.strings.collectAsState()
    val user by model.userState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    PaymentDetailsContent(strings = strings,
        onBack = model::onBackButtonClick,
        referralCode = user?.referralCode.orEmpty(),
        onAction1 = { scope.launch { model.shareEmail(context) } },
        onAction2 = { scope.launch { ShareFacebookDialog(model, context) } },
        onAction3 = { scope.launch { model.shareOther() } },
        onAction4 = { scope.launch { model.shareSms() } }
    )

    SystemBarColor(Color.Transparent, true, false, null)
}

@Composable
fun showHeading(text: String) {
    val TextTitle6 = 24.sp
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        fontSize = TextTitle6,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Center,
        lineHeight = TextTitle6,
        color = Palette.textPrimary
    )
}

// True when the language is Spanish but the country is not Spain.
fun isSpanishLocale(): Boolean {
    val locale = Locale.getDefault()
    val language = locale.language
    return (language.lowercase(Locale.ROOT) == "es"
            && !locale.country.lowercase(Locale.ROOT).equals("es"))
}

fun getDeclineMessage(context: Context, declineType: String?): String? {
    return when (declineType) {
        "generic_decline" -> context.getString(R.string.generic_decline)
        "invalid_expiry_month" -> context.getString(R.string.invalid_expiry_month)
        "invalid_cvc" -> context.getString(R.string.invalid_cvc)
        "incorrect_number" -> context.getString(R.string.incorrect_number)
        "invalid_owner_name" -> context.getString(R.string.invalid_owner_name)
        "processing_error" -> context.getString(R.string.processing_error)
        "invalid_number" -> context.getString(R.string.incorrect_number)
        "card_declined" -> context.getString(R.string.card_declined)
        "invalid_expiry_year" -> context.getString(R.string.invalid_expiry_year)
        "expired_card" -> context.getString(R.string.expired_card)
        "invalid_bank_account_iban" -> context.getString(R.string.invalid_bank_account_iban)
        "incorrect_cvc" -> context.getString(R.string.invalid_cvc)
        else -> null
    }
}

// Finds or starts the "GmsDynamite" thread and caches its context class loader.
@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    if (dynamiteClassLoader == null) {
        var thread = dynamiteThread
        if (thread == null) {
            val threadGroup = Looper.getMainLooper().thread.threadGroup
            if (threadGroup == null) {
                thread = null
            } else {
                synchronized(Void::class.java) {
                    var threadGroup2: ThreadGroup? = null
                    try {
                        val threadGroupArr = arrayOfNulls<ThreadGroup>(threadGroup.activeGroupCount())
                        threadGroup.enumerate(threadGroupArr)
                        var i = 0
                        while (true) {
                            if (i >= threadGroupArr.size) {
                                break
                            }
                            val threadGroup3 = threadGroupArr[i]
                            if ("dynamiteLoader" == threadGroup3?.name) {
                                threadGroup2 = threadGroup3
                                break
                            } else {
                                i++
                            }
                        }
                        if (threadGroup2 == null) {
                            threadGroup2 = ThreadGroup(threadGroup, "dynamiteLoader")
                        }
                        val threadArr = arrayOfNulls<Thread>(threadGroup2.activeCount())
                        threadGroup2.enumerate(threadArr)
                        for (i2 in 0 until threadArr.size) {
                            if ("GmsDynamite" == threadArr[i2]?.name) {
                                thread = threadArr[i2]
                                break
                            }
                        }
                        if (thread == null) {
                            thread = DynamiteLoaderThread(threadGroup2, "GmsDynamite")
                            thread.contextClassLoader = null
                            thread.start()
                        }
                    } catch (e: SecurityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                    }
                }
            }
            dynamiteThread = thread
            if (thread == null) {
                return null
            }
        }
        synchronized(thread) {
            try {
                dynamiteClassLoader = dynamiteThread!!.contextClassLoader
            } catch (e2: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to get thread context classloader " + e2.message
                )
            }
        }
    }
    return dynamiteClassLoader
}
