/*
 * Hosts a payment web page and draws the rows that list stored payment methods. PickAndShowFile
 * loads the page and shares a job state, a debounce value and the last picked file with
 * PaymentWebViewClient. While that job is active, it draws a loading overlay over the page. When
 * the page asks for a file, the chrome client stores the page's callback and launches the system
 * picker, and the picker result is handed back through that callback. RadioPaymentItem builds each
 * list row from a radio button, PaymentItemContent (which picks a layout by SheetInputState
 * subtype) and a trailing menu-or-spinner slot.
 */
@file:JvmName("PaymentComposables")

package app.core

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.parcel4.SheetInputState
import app.theme.AppTheme
import app.theme.AppColors as BrandColors
import app.theme2.TopRoundedShape
import app.theme2.TrailingSlotSize
import app.ui.components.LoadingIndicator
import app.webview.PaymentWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import kotlinx.coroutines.Job
import app.R
import com.google.accompanist.web.rememberWebViewNavigator

/**
 * Shows url in a web view. urlInterceptor defaults to null and is passed to PaymentWebViewClient
 * unchanged.
 */
@Composable
fun PickAndShowFile(
  url: String,
  urlInterceptor: ((Context, String) -> Boolean)? = null
) {
  // The padding keeps the page above the navigation bar and the keyboard. Children of this Box
  // stack in order, so the progress bar and the overlay declared after the WebView are drawn on
  // top of it.
  Box(
    modifier = Modifier.fillMaxSize().navigationBarsPadding().imePadding(),
    contentAlignment = Alignment.TopStart
  ) {
    val context = LocalContext.current
    // Shared with the client, and reset to null each time the page opens a file chooser.
    val theFile = remember { mutableStateOf<Uri?>(null) }
    val webViewState = rememberWebViewState(url)
    val coroutineScope = rememberCoroutineScope()
    // Shared with the client; the overlay check below reads it.
    val jobState = remember { mutableStateOf<Job?>(null) }
    // Keyed on url, so a new url recreates this state at 1000L.
    val debounceState = remember(url) { mutableLongStateOf(1000L) }

    // remember has no keys here, so the client is built once; a later url, urlInterceptor or
    // context is not passed to it.
    val webViewClient =
      remember {
        PaymentWebViewClient(
          jobState,
          coroutineScope,
          debounceState,
          theFile,
          urlInterceptor,
          context
        )
      }

    // callback of the web page's file chooser, answered when the picker returns
    val fileCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

    // parseResult turns the result code and data intent into the URI array for the page, or null
    // if the picker was cancelled. The safe call skips the callback when no chooser request is
    // pending.
    val launcher = rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
      fileCallback.value?.onReceiveValue(
        WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
      )
      // Cleared so a callback is answered once and a later result cannot reach an old request.
      fileCallback.value = null
    }

    // accompanist sets the web view's chrome client after onCreated, so the file chooser set there
    // is handed on by this client.
    val fileChooserClient = remember { FileChooserChromeClient() }

    // captureBackPresses = false leaves back presses to the rest of the app instead of stepping
    // back through page history. onDispose stops any load still running when the composable
    // leaves.
    WebView(
      state = webViewState,
      modifier = Modifier.fillMaxSize().alpha(.999f),
      captureBackPresses = false,
      navigator = rememberWebViewNavigator(),
      onCreated = { webView ->
        fileChooserClient.chooser = object : WebChromeClient() {
          // Returning true tells the web view that the app owns filePathCallback and will answer
          // it later from the launcher result.
          override fun onShowFileChooser(
            view: android.webkit.WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
          ): Boolean {
            // Clears the last picked file before a new pick starts.
            theFile.value = null
            // The callback is stored before launching, so it is already in place when the launcher
            // result arrives.
            fileCallback.value = filePathCallback
            // With null params, no intent is built and no picker is launched.
            fileChooserParams?.let { launcher.launch(it.createIntent()) }
            return true
          }
        }
      },
      onDispose = {
        it.stopLoading()
      },
      client = webViewClient,
      chromeClient = fileChooserClient
    )

    // Initializing draws the bar empty. Loading draws its progress fraction, so Loading(0.4f)
    // fills 40% of the width. Finished draws nothing, which removes the bar.
    when (val loadingState = webViewState.loadingState) {
      LoadingState.Initializing, is LoadingState.Loading -> {
        // progress bar while the page loads
        LinearProgressIndicator(
          progress = { (loadingState as? LoadingState.Loading)?.progress ?: 0f },
          modifier = Modifier.fillMaxWidth(),
          color = AppTheme.colors.primary,
          trackColor = AppTheme.colors.primary.copy(alpha = .25f),
          strokeCap = StrokeCap.Square,
          gapSize = 0.dp,
          drawStopIndicator = {}
        )
      }
      LoadingState.Finished -> {

      }
    }

    // The Column fills the Box, so the indicator covers the whole page while the job runs.
    if (jobState.value?.isActive == true) {
      Column(modifier = Modifier.fillMaxSize()) {
        LoadingIndicator()
      }
    }
  }
  LaunchedEffect(Unit) {
  }
}

/**
 * The caller's modifier is reused on the inner Row, Image, Column and nested Row, so anything
 * passed in, such as padding, is applied at every level. The default Modifier adds nothing.
 */
@Composable
fun RowScope.PaymentRowWithIcon(
  modifier: Modifier = Modifier,
  item: SheetInputState.Card,
) {
  // weight(1f) takes the width left in the parent row after its unweighted siblings are measured.
  Row(modifier = modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
    // The provider icon is tinted with the primary text colour and is marked decorative.
    Image(
      modifier = modifier.width(38.dp).padding(horizontal = 6.dp),
      painter = painterResource(id = R.drawable.ic_payment_provider),
      alignment = Alignment.Center,
      colorFilter = ColorFilter.tint(BrandColors.current.textPrimary),
      contentDescription = null
    )
    Column(modifier = modifier) {
      // the card title, or a generic card label when there is none
      Text(
        text = item.title ?: stringResource(id = R.string.wallet_payment_method_card),
        color = MaterialTheme.colors.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.h6,
      )
      // A fixed label comes first, then the card number text from the item.
      Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = stringResource(id = R.string.wallet_payment_method_card_last_four),
          color = MaterialTheme.colors.onBackground,
          style = MaterialTheme.typography.body2,
        )
        Text(
          text = item.cardNumber,
          color = MaterialTheme.colors.onBackground,
          style = MaterialTheme.typography.body2,
        )
      }
    }
  }
}

/**
 * Lays out an icon, the last-four label string and the given text. The label is the same string
 * for every caller. Unlike PaymentRowWithIcon, the image gets a fresh Modifier, so the caller's
 * modifier applies only to the outer row.
 */
@Composable
fun RowScope.IconTextRow(
  modifier: Modifier,
  text: String,
  @DrawableRes icon: Int,
  contentDescription: String,
) {
  Row(modifier = modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
    Image(
      modifier = Modifier.width(38.dp).padding(horizontal = 6.dp),
      painter = painterResource(id = icon),
      alignment = Alignment.Center,
      contentDescription = contentDescription
    )
    Text(
      text = stringResource(id = R.string.wallet_payment_method_card_last_four),
      color = MaterialTheme.colors.onSurface,
    )
    Text(
      text = text,
      color = MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.h6,
    )
  }
}

@Composable
fun PaymentHeader() {
  // Draws a small light-weight title on a primary-coloured tab with rounded top corners.
  Box(
    modifier = Modifier
      .background(MaterialTheme.colors.primary, TopRoundedShape),
    contentAlignment = Alignment.Center
  ) {
    Text(text = stringResource(id = R.string.wallet_payments_list_title), modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp), color = BrandColors.current.inverted, fontSize = 12.sp, fontWeight = FontWeight.Light)
  }
}

/**
 * The Box has a fixed TrailingSlotSize, so the row keeps its width when it switches between the
 * spinner and the menu button. isEnabled affects only the button. The test tags identify each
 * state in UI tests.
 */
@Composable
fun MenuOrLoadingIndicator(
  isEnabled: Boolean,
  isLoading: Boolean,
  onMenu: () -> Unit
) {
  Box(
    modifier = Modifier
      .size(TrailingSlotSize)
      .padding(end = 12.dp),
    contentAlignment = Alignment.Center
  ) {
    if (isLoading) {
      CircularProgressIndicator(
        modifier = Modifier.testTag("wallet_payment_detail_item_loading_indicator").size(24.dp),
        strokeWidth = 2.dp
      )
    } else {
      IconButton(
        onClick = onMenu,
        modifier = Modifier.testTag("wallet_payment_detail_item_menu_button"),
        enabled = isEnabled
      ) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
      }
    }
  }
}

/**
 * Chooses the layout by the subtype of item. The Card branch ignores modifier. The Text branch
 * uses the generic provider drawable and a fixed string as its description.
 */
@Composable
fun RowScope.PaymentItemContent(
  // handle showing a payment method item that can be one of 3 types: a card item, an icon item or a text item
  modifier: Modifier = Modifier,
  item: SheetInputState,
) {
  when (item) {
    is SheetInputState.Card -> {
      PaymentRowWithIcon(item = item)
    }

    is SheetInputState.Icon -> {
      IconTextRow(
        modifier = modifier,
        text = item.text,
        icon = item.info.iconRes,
        contentDescription = item.info.label,
      )
    }

    is SheetInputState.Text -> {
      IconTextRow(
        modifier = modifier,
        text = item.text,
        icon = R.drawable.ic_payment_provider,
        contentDescription = stringResource(id = R.string.wallet_donation_free)
      )
    }
  }
}

/**
 * The whole row is clickable and calls onSelect; isEnabled gates both the row click and the menu
 * button. The radio shows selected, while the check mark follows item.isChosen, so the two flags
 * are independent.
 */
@Composable
fun RadioPaymentItem(
  modifier: Modifier,
  item: SheetInputState,
  isEnabled: Boolean,
  selected: Boolean,
  isLoading: Boolean,
  onSelect: () -> Unit,
  onMenu: () -> Unit
) {
  Row(
    modifier = modifier
      .fillMaxWidth(1f)
      .defaultMinSize(minHeight = 56.dp)
      .clickable(enabled = isEnabled, onClick = onSelect),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // show the radio button
    RadioButton(
      selected = selected,
      modifier = Modifier
        .testTag(tag = "wallet_payment_detail_item_radio_button")
        .padding(start = 20.dp, end = 6.dp),
      colors = RadioButtonDefaults.colors(
        selectedColor = BrandColors.current.textPrimary,
        unselectedColor = BrandColors.current.inverted
      ),
      onClick = null
    )

    Column(
      modifier = Modifier
        .padding(vertical = 8.dp)
        .weight(1f)
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
      ) {
        PaymentItemContent(
          item = item,
        )

        // check mark while the item is chosen
        AnimatedVisibility(visible = item.isChosen) {
          Icon(Icons.Default.Check, contentDescription = null)
        }

        // Only Icon items can show the expiring badge; Card and Text items never do.
        if ((item as? SheetInputState.Icon)?.isExpiring == true) {
          Icon(
            painter = painterResource(id = R.drawable.ic_payment_expiring),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = BrandColors.current.textPlaceholder
          )
        }
      }
    }

    // The trailing slot sits outside the weighted column, so it stays at the row's end edge.
    MenuOrLoadingIndicator(isEnabled, isLoading, onMenu)
  }
}

/**
 * Returns code + 1 for 0 through 14 and for 16. Every other input maps to 0, including 15,
 * negative values and anything above 16. For example, 7 gives 8, 15 gives 0 and 16 gives 17.
 */
fun mapCode(code: Int): Int {
  return when (code) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    5 -> 6
    6 -> 7
    7 -> 8
    8 -> 9
    9 -> 10
    10 -> 11
    11 -> 12
    12 -> 13
    13 -> 14
    14 -> 15
    16 -> 17
    else -> 0
  }
}
