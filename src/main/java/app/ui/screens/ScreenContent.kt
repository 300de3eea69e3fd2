/*
 * Renders one of three screens from a single composable object: country selection with search, a
 * damage report form, and a share page. Each constructor stores a screen code and packs its
 * arguments into untyped fields, and invoke branches on that code and casts the fields back to the
 * types that constructor took. The country branch lists pairs through ItemContentLambda, the
 * damage branch reads current values out of State holders and forwards events to the view model,
 * and the share branch lays out text blocks around four action callbacks.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.ScreenTopBar
import app.ui.components.DamageReportContent
import app.ui.components.SearchField
import app.ui.StringResolver
import damage.ReportDamageViewModel
import tormevan.rider.data.vehicle.VehicleIssuesResponse
import app.ui.components.BottomScrollShadow
import payment.ui.showCaption
import payment.ui.showActionButtons
import payment.ui.showTitle
import payment.ui.showSubtitle
import payment.ui.showLogo
import payment.ui.showHeading
import app.ui.util.resolveString
import app.ui.components.AppLazyColumn

// Content of one of three screens, chosen by [screen]; the other fields hold that screen's arguments.
class ScreenContent : @Composable () -> Unit {
    /**
     * Picks the branch in invoke; set to one of the companion codes by whichever constructor ran.
     */
    @JvmField val screen: Int
    /**
     * A StringResolver for the country and share screens, the ReportDamageViewModel for the damage
     * screen.
     */
    @JvmField val owner: Any
    /**
     * These fields are typed Any because each constructor stores different kinds of value in them,
     * so a field's meaning depends on screen and invoke must cast it accordingly.
     */
    @JvmField val onBack: Any
    @JvmField val text: Any
    @JvmField val onQueryChange: Any
    @JvmField val onClick: Any
    @JvmField val items: Any
    @JvmField val onItemSelect: Any

    /**
     * Country screen: items are the pairs to list, text is the current search phrase,
     * onQueryChange receives edits and onClick is handed on to SearchField.
     */
    constructor(
        strings: StringResolver,
        onBack: () -> Unit,
        text: String,
        onQueryChange: (String) -> Unit,
        onClick: () -> Unit,
        items: List<Pair<String, String>>,
        onItemSelect: (Pair<String, String>) -> Unit
    ) {
        screen = SCREEN_COUNTRY_SELECTION
        owner = strings
        this.onBack = onBack
        this.text = text
        this.onQueryChange = onQueryChange
        this.onClick = onClick
        this.items = items
        this.onItemSelect = onItemSelect
    }

    /**
     * Share screen: the four callbacks reach showActionButtons in the order onClick,
     * onQueryChange, onItemSelect, items, so swapping arguments here swaps the buttons' actions.
     */
    constructor(
        strings: StringResolver,
        onBack: () -> Unit,
        text: String,
        onClick: () -> Unit,
        onQueryChange: () -> Unit,
        onItemSelect: () -> Unit,
        items: () -> Unit
    ) {
        screen = SCREEN_SHARE_REFER
        owner = strings
        this.onBack = onBack
        this.text = text
        this.onClick = onClick
        this.onQueryChange = onQueryChange
        this.onItemSelect = onItemSelect
        this.items = items
    }

    /**
     * Damage screen: invoke reads the strings from onBack, issues from onClick, the selection from
     * text, the comment from onQueryChange, images from onItemSelect and the loading flag from
     * items.
     */
    constructor(
        viewModel: ReportDamageViewModel,
        onBack: State<*>,
        onClick: State<*>,
        text: State<*>,
        onQueryChange: State<*>,
        onItemSelect: State<*>,
        items: State<*>
    ) {
        screen = SCREEN_REPORT_DAMAGE
        owner = viewModel
        this.onBack = onBack
        this.onClick = onClick
        this.text = text
        this.onQueryChange = onQueryChange
        this.onItemSelect = onItemSelect
        this.items = items
    }

    /**
     * The casts hold only because each branch reads the fields exactly as its own constructor
     * filled them.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke() {
        when (screen) {
            SCREEN_COUNTRY_SELECTION -> {
                val strings = owner as StringResolver
                Column {
                    // Resolved once per StringResolver instance and recomputed only when a
                    // different resolver arrives.
                    val title = remember(strings) { strings.resolve("country.select.title") }
                    ScreenTopBar(title = title, onBack = onBack as () -> Unit)
                    val searchHint = remember(strings) { strings.resolve("search.country.placeholder") }
                    SearchField(
                        Modifier.padding(start = 24.dp, top = 14.dp, end = 24.dp),
                        text as String,
                        searchHint,
                        onQueryChange as (String) -> Unit,
                        onClick as () -> Unit,
                        true
                    )
                    Box(Modifier.padding(top = 12.dp)) {
                        // Bottom navigation-bar inset converted to dp and added to the list's
                        // bottom padding, so the last row can scroll clear of the bar.
                        val navigationBarHeight = with(LocalDensity.current) {
                            WindowInsets.navigationBars.getBottom(this).toDp()
                        }
                        val filteredCountries = items as List<Pair<String, String>>
                        // Keying on the list size drops the remembered scroll position whenever
                        // the number of matches changes, so a narrowed search starts from the top;
                        // new content of the same size keeps the old position.
                        val listState = key(filteredCountries.size) { rememberLazyListState() }
                        // With no matches the list is replaced by a centered image, padded for the
                        // keyboard and navigation bar so it centers in the space left above them.
                        if (filteredCountries.isNotEmpty()) {
                            val onCountrySelected = onItemSelect as (Pair<String, String>) -> Unit
                            AppLazyColumn(
                                state = listState,
                                contentPadding = PaddingValues(bottom = 8.dp + navigationBarHeight)
                            ) {
                                // Each row invokes an ItemContentLambda over the same list and
                                // callback with its index, which stays in range because the row
                                // count is the list size.
                                items(
                                    filteredCountries.size,
                                    itemContent = { index -> ItemContentLambda(filteredCountries, onCountrySelected)(this, index) }
                                )
                            }
                            // Shown only while the list can still scroll further down.
                            BottomScrollShadow(listState.canScrollForward)
                        } else {
                            Column(
                                Modifier.fillMaxSize().navigationBarsPadding().imePadding(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Image for an empty result, 200 dp square, without a content
                                // description.
                                Image(painterResource(2131230999), null, Modifier.size(200.dp))
                            }
                        }
                    }
                }
            }
            SCREEN_REPORT_DAMAGE -> {
                // Each State value is read during composition, so a change to any of them
                // recomposes the form; issues, selection and comment may be null and image entries
                // may be null.
                val strings = (onBack as State<*>).value as StringResolver
                val issues = (onClick as State<*>).value as VehicleIssuesResponse?
                val selection = (text as State<*>).value as Int?
                val comment = (onQueryChange as State<*>).value as String?
                val images = (onItemSelect as State<*>).value as List<java.io.File?>
                val isLoading = (items as State<*>).value as Boolean
                // User actions go back to the view model through its onEvent handler.
                val vm = owner as ReportDamageViewModel
                DamageReportContent(
                    strings,
                    issues,
                    selection,
                    comment,
                    images,
                    isLoading,
                    vm::onEvent
                )
            }
            SCREEN_SHARE_REFER -> {
                val strings = owner as StringResolver
                Column {
                    ScreenTopBar(
                        title = resolveString(strings, "free.ride.title"),
                        onBack = onBack as () -> Unit
                    )
                    Box {
                        val scrollState = rememberScrollState()
                        Column(
                            Modifier.fillMaxSize().verticalScroll(scrollState).navigationBarsPadding(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(Modifier.weight(1f))
                            Column(Modifier.padding(start = 24.dp, end = 24.dp)) {
                                showLogo()
                                showHeading(resolveString(strings, "share.title"))
                            }
                            // The text argument appears as the title between the two blocks,
                            // without their 24 dp side padding.
                            showTitle(text as String)
                            Column(Modifier.padding(start = 24.dp, end = 24.dp)) {
                                showSubtitle(resolveString(strings, "share.description"))
                                showActionButtons(
                                    onClick as () -> Unit,
                                    onQueryChange as () -> Unit,
                                    onItemSelect as () -> Unit,
                                    items as () -> Unit
                                )
                                showCaption(resolveString(strings, "share.additional.info"))
                            }
                            Spacer(Modifier.weight(1f))
                        }
                        // Shown only while the column can still scroll further down.
                        BottomScrollShadow(scrollState.canScrollForward)
                    }
                }
            }
        }
    }

    /**
     * Each constructor sets screen to exactly one of these codes.
     */
    private companion object {
        const val SCREEN_COUNTRY_SELECTION = 0
        const val SCREEN_REPORT_DAMAGE = 1
        const val SCREEN_SHARE_REFER = 2
    }
}
