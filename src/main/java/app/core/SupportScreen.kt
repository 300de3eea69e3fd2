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
import app.help.topic.Suggestion
import app.help.topic.TopicType
import app.core.IconComposables
import app.navigation.LocalNavigator
import app.navigation.SupportRoute
import app.screen.SupportViewModel
import app.theme2.Palette
import app.ui.components.LoadingIndicator
import app.ui.components.SubscriptionAreaField
import app.ui.components2.WeightedButton
import app.ui.scroll.ScrollEffect
import app.ui.shadow.SoftShadow
import app.ui.util.NavigationBarEffect
import app.ui.util.PreviewSystemBars
import network.NetworkHeaders
import network.NetworkResponse
import okio.BufferedSink
import okio.BufferedSource
import tormevan.rider.data.support.SupportScreenResponse
import java.text.DateFormat
import java.util.Date
import java.util.Locale

object SupportScreen {
    @Composable
    fun renderScreen(
        isChatsEnable: Boolean,
        onNavigate: (SupportRoute) -> Unit,
        viewModel: SupportViewModel = hiltViewModel()
    ) {
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        val data = viewModel.uiState.collectAsState().value
        val selectedArea = viewModel.selectedItemFlow.collectAsState().value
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
        PreviewSystemBars()
    }

    @Composable
    fun renderItem(item: Suggestion, onClick: () -> Unit) {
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
            // An unmatched icon key falls back to IconComposables.unknown. If that entry has no
            // id, the chat drawable is used.
            val icon = (IconComposables.entries.firstOrNull { it.key == item.icon } ?: IconComposables.unknown).id
                ?: R.drawable.ic_chat
            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(android.graphics.Color.parseColor(if(item.color.startsWith("#")) item.color else "#${item.color}"))
            )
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
            val title = remember(navigator) { navigator.getString("support.title") }
            WeightedButton(null, title, onBack)

            // A null response means the screen is still loading. An empty response instead shows
            // the illustration branch below.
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
                        val hasAreas = remember(data.areas) { data.areas.isNotEmpty() }
                        // The area field appears only when areas exist and one is selected. An id
                        // that matches no area shows an empty name.
                        if(hasAreas && selectedAreaId != null) {
                            val value = remember(data.areas, selectedAreaId, navigator) {
                                data.areas.firstOrNull { it.id == selectedAreaId }?.name ?: ""
                            }
                            // The last argument is true when there is a single area to choose
                            // from.
                            SubscriptionAreaField(navigator,
                                value,
                                { onNavigate(SupportRoute.AreaSelection) },
                                data.areas.size == 1)
                        }

                        Spacer(
                            modifier = Modifier.size(20.dp)
                        )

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
                            // Non-Suggestion items are skipped. Chat topics are hidden unless
                            // chats are enabled, while all other types always render.
                            data.items.filterIsInstance<Suggestion>().forEach { item ->
                                if (item.type != TopicType.Chat || isChatsEnable) {
                                    renderItem(item) {
                                        onItemClick(item)
                                    }
                                }
                            }
                        }
                    }

                    // Receives the current scroll offset in pixels on each recomposition.
                    ScrollEffect(scrollState.value)
                }
            }
        }
    }

    fun formatDate(date: Long): String {
        // Skeleton-based formatting needs API 24. Older devices fall back to the locale's medium
        // date style.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            com.google.android.material.datepicker.C_2.c("yMMMd", Locale.getDefault()).format(Date(date))
        } else {
            com.google.android.material.datepicker.C_2.e(DateFormat.MEDIUM, Locale.getDefault()).format(Date(date))
        }
    }

    // Reads the cached response: code, request and response times, header count, then "name:value" lines
    fun readResponse(source: BufferedSource): NetworkResponse {
        // Each field sits on its own line. A missing newline throws EOFException, and a
        // non-numeric line makes toInt/toLong throw NumberFormatException. Either way the read
        // fails instead of returning a partial response.
        val code = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val requestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val responseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val headers = LinkedHashMap<String, MutableList<String>>()
        // This is the total number of name/value lines, not distinct names. writeResponse counts
        // every value of a multi-valued header, so two "accept" values give a count of 2.
        val headerCount = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        for (i in 0 until headerCount) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // Only the first colon splits the line, so values that contain colons survive intact.
            // For "x:a:b" the name is "x" and the value is "a:b".
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            // Names are trimmed and lowercased on read, so "Accept" and " accept" merge into one
            // list. The value keeps any leading space exactly as it was written.
            val name = line.substring(0, index).trim().lowercase()
            val value = line.substring(index + 1)
            // Repeated names append in file order. The LinkedHashMap keeps the order in which
            // names were first seen.
            headers.getOrPut(name) { ArrayList() }.add(value)
        }
        // The two trailing nulls are left empty because this format never stores those fields.
        return NetworkResponse(code, requestMillis, responseMillis, NetworkHeaders(headers.toMap()), null, null)
    }

    /**
     * Writes the same layout readResponse expects. The order is code, request millis, response
     * millis, total value count, then one "name:value" line per value. Changing the order on one
     * side breaks the other.
     */
    fun writeResponse(response: NetworkResponse, sink: BufferedSink) {
        sink.writeDecimalLong(response.code.toLong())
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(response.requestMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(response.responseMillis)
        sink.writeByte('\n'.code)
        // A first pass sums the value lists so the count line can precede the header lines. For
        // example, {a:[1,2], b:[3]} writes 3 and then three lines.
        val entries = response.headers.map.entries
        var count = 0
        for (entry in entries) {
            count += entry.value.size
        }
        sink.writeDecimalLong(count.toLong())
        sink.writeByte('\n'.code)
        for (entry in entries) {
            for (value in entry.value) {
                // Keys and values are written unescaped. A newline inside either would desync the
                // line-based reader.
                sink.writeUtf8(entry.key)
                sink.writeUtf8(":")
                sink.writeUtf8(value)
                sink.writeByte('\n'.code)
            }
        }
    }
}
