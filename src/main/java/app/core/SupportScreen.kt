/*
 * Shows the support screen, a list of help suggestions, and also holds a date formatter and two
 * cache serialization helpers. renderScreen gets a view model, collects its UI state and selected
 * area id, and passes them to renderContent. renderContent draws the header, then a loading
 * indicator, an optional area field, the suggestion cards built by renderItem, or a placeholder
 * image. A card tap goes back through renderScreen to the view model's onItemClick, together with
 * the context, navigator and onNavigate. formatDate and the two cache methods are separate from
 * the UI and share no state with it.
 */
package app.core

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.help.topic.Suggestion
import app.help.topic.TopicType
import app.support.SupportIcon
import app.navigation.LocalNavigator
import app.navigation.SupportRoute
import app.screen.SupportViewModel
import app.support.UtcDates
import app.theme2.Palette
import app.ui.components.LoadingIndicator
import app.ui.components.SubscriptionAreaField
import app.ui.components2.WeightedButton
import app.ui.sheet.ScrollEffect
import app.ui.shadow.SoftShadow
import app.ui.util.NavigationBarEffect
import app.ui.util.SystemBarsKt.PreviewSystemBars
import coil3.annotation.InternalCoilApi
import coil3.network.CacheNetworkResponse
import coil3.network.NetworkResponse
import okio.BufferedSink
import okio.BufferedSource
import tormevan.rider.data.support.SupportScreenResponse
import java.text.DateFormat
import java.util.Date
import java.util.Locale

object SupportScreen {
    @JvmStatic
    @Composable
    fun renderScreen(
        isChatsEnable: Boolean,
        onNavigate: (SupportRoute) -> Unit,
        viewModel: SupportViewModel?
    ) {
        // A view model passed in by the caller takes precedence. Null falls back to the
        // Hilt-provided instance for the current owner.
        val viewModel = viewModel ?: hiltViewModel<SupportViewModel>()
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        // collectAsState gives the latest value and recomposes on each emission. A null state
        // makes renderContent show the loading indicator.
        val data = viewModel.uiState.collectAsState().value
        val selectedArea = viewModel.selectedItemFlow.collectAsState().value
        // Back is not handled locally. It is routed as SupportRoute.Back through the same
        // onNavigate that the view model and the area field receive.
        renderContent(
            onBack = { onNavigate(SupportRoute.Back) },
            data = data,
            onItemClick = { item ->
                viewModel.onItemClick(item, context, navigator, onNavigate)
            },
            isChatsEnable = isChatsEnable,
            selectedAreaId = selectedArea,
            onNavigate = onNavigate)
        NavigationBarEffect(Color.Transparent, true)
        PreviewSystemBars(currentComposer, 0)
    }

    @Composable
    fun renderItem(item: Suggestion, onClick: () -> Unit) {
        // Modifier order matters here. The first padding spaces the cards apart. The shadow comes
        // before clip so clipping does not cut it off. Clip comes before background and clickable,
        // so the white fill and the ripple both keep the 18dp rounded shape. The last padding sits
        // inside the touch area.
        Row(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 6.dp,
                    end = 20.dp,
                    bottom = 6.dp
                )
                .defaultMinSize(minHeight = 64.dp)
                .then(
                    // Older devices get a plain elevation shadow, newer ones a drawn soft shadow
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        Modifier.shadow(2.dp, RoundedCornerShape(18.dp))
                    } else {
                        Modifier.drawBehind(SoftShadow(22f, 0f, 4f, 0.1f, Color.Black))
                    }
                )
                .clip(RoundedCornerShape(18.dp))
                .background(Color.White)
                .clickable(onClick = onClick)
                .padding(
                    start = 18.dp,
                    top = 21.dp,
                    end = 18.dp,
                    bottom = 21.dp
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Finds the SupportIcon whose key equals item.icon, falling back to
            // SupportIcon.unknown. If that entry's id is null, ic_chat is used.
            val icon = (SupportIcon.entries.firstOrNull { it.key == item.icon } ?: SupportIcon.unknown).id
                ?: R.drawable.ic_chat
            // The tint accepts codes with or without a leading '#', so "FF8800" becomes "#FF8800".
            // parseColor throws IllegalArgumentException for text that is not a valid color, so
            // item.code must be one.
            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(android.graphics.Color.parseColor(if(item.code.startsWith("#")) item.code else "#${item.code}"))
            )
            // Titles are limited to one line, so longer text is cut off at the card's width.
            Text(
                text = item.title,
                modifier = Modifier
                    .padding(
                        start = 15.dp
                    ),
                color = Palette.ink,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing =  (-0.41).sp,
                lineHeight = 22.sp,
                maxLines = 1
            )
        }
    }
    
    @Composable
    fun renderContent(
        onBack: () -> Unit,
        data: SupportScreenResponse?,
        onItemClick: (Suggestion) -> Unit,
        isChatsEnable: Boolean,
        selectedAreaId: Int?,
        onNavigate: (SupportRoute) -> Unit
    ) {
        val navigator = LocalNavigator.current
        Column(
            Modifier.pointerInput(Unit) { }.background(Color.White).fillMaxSize()
        ) {
            // The title string is looked up only once per navigator instance, not on every
            // recomposition.
            val title = remember(navigator) { navigator.getString("support.title") }
            WeightedButton(title = title, onBack = onBack)

            // A null response means loading. The indicator column still applies navigation-bar
            // padding, like the content branch.
            if (data == null) {
                Column(
                    Modifier
                        .fillMaxSize()
                        .navigationBarsPadding()
                ) {
                    LoadingIndicator()
                }
            } else {
                Box {
                    val scrollState = rememberScrollState(0)
                    Column(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .navigationBarsPadding()
                            .padding(bottom = 18.dp)
                    ) {
                        // hasAreas is recomputed only when the areas list instance changes.
                        val hasAreas = remember(data.areas) { data.areas.isNotEmpty() }
                        // The area field needs both a non-empty areas list and a selected id.
                        // Either one missing hides it entirely.
                        if(hasAreas && selectedAreaId != null) {
                            // If the selected id matches no area, the field shows an empty string
                            // rather than failing.
                            val value = remember(data.areas, selectedAreaId, navigator) {
                                data.areas.firstOrNull { it.id == selectedAreaId }?.name ?: ""
                            }
                            // Tapping the field navigates to SupportRoute.AreaSelection. The last
                            // argument is true only when exactly one area exists.
                            SubscriptionAreaField.SubscriptionAreaContent(navigator,
                                value,
                                { onNavigate(SupportRoute.AreaSelection) },
                                data.areas.size == 1)
                        }

                        Spacer(
                            modifier = Modifier.size(20.dp)
                        )

                        // This check runs on the raw item list. If every item is a chat and chats
                        // are disabled, the list below renders nothing and this placeholder is not
                        // shown.
                        if(data.items.isEmpty()) {
                            Box(
                                Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painterResource(2131230999),
                                    null,
                                    Modifier.width(200.dp)
                                )
                            }
                        } else {
                            // Items that are not Suggestion instances are dropped. Chat-type items
                            // appear only when isChatsEnable is true. For example, with items
                            // [Chat, another type] and chats disabled, only the second card is
                            // drawn.
                            data.items.filterIsInstance<Suggestion>().forEach { item ->
                                if (item.type != TopicType.Chat || isChatsEnable) {
                                    renderItem(item) {
                                        onItemClick(item)
                                    }
                                }
                            }
                        }
                    }

                    // ScrollEffect is placed after the column inside the Box, so it draws on top.
                    // It receives the current scroll offset in pixels and recomposes as the user
                    // scrolls.
                    ScrollEffect(scrollState.value)
                }
            }
        }
    }

    /**
     * The date is milliseconds since the epoch, wrapped in java.util.Date.
     */
    fun formatDate(date: Long): String {
        // On API 24 and up, the "yMMMd" skeleton lets the locale choose field order and
        // separators. Older devices use the fixed MEDIUM style for the default locale instead.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            UtcDates.androidFormat("yMMMd", Locale.getDefault()).format(Date(date))
        } else {
            UtcDates.dateFormat(DateFormat.MEDIUM, Locale.getDefault()).format(Date(date))
        }
    }

    // Reads the cached response: code, request and response times, header count, then "name:value" lines
    @OptIn(InternalCoilApi::class)
    fun readResponse(source: BufferedSource): NetworkResponse {
        // Delegates entirely to Coil's cache parser. The source must be positioned at the start of
        // a response written by writeResponse.
        return CacheNetworkResponse.readFrom(source)
    }

    /**
     * This is the counterpart of readResponse. Anything written here must keep the same layout so
     * readResponse can parse it back.
     */
    @OptIn(InternalCoilApi::class)
    fun writeResponse(response: NetworkResponse, sink: BufferedSink) {
        // Writes into the caller's sink. The caller stays responsible for flushing and closing it.
        CacheNetworkResponse.writeTo(response, sink)
    }
}
