package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.LocalNavigator
import app.ui.StringResolver
import app.ui.components.AppLazyColumn
import app.ui.components.BottomScrollShadow
import app.ui.components.ScreenTopBar
import app.ui.components.SearchField
import app.ui.screens.CountryViewModel
import app.ui.screens.ItemContentLambda
import app.ui.util.PreviewDarkSystemBars
import app.ui.util.StatusBarEffect
import app.ui.wrappers.SignUpViewModel

/**
 * chooseCountryRoute's screen: the countries of [countryViewModel] (ISO code and name pairs) that
 * match the search phrase; a picked country goes to the registration graph's [signUpViewModel]
 * and the list closes. The screen of app/ui/payment/PaymentSheetScreens.kt (SearchScreen and
 * SearchContent), whose country row reads another country type; the list is the country kind of
 * the merged app.ui.screens.ScreenContent.
 */
@Composable
fun SearchScreen(
    signUpViewModel: SignUpViewModel,
    countryViewModel: CountryViewModel?,
) {
    val countryViewModel = countryViewModel ?: hiltViewModel<CountryViewModel>()
    val query by countryViewModel.query.collectAsState()
    val countries by countryViewModel.countries.collectAsState()
    val onBack: () -> Unit = countryViewModel::onToolbarBackButtonPressed
    val onQueryChange: (String) -> Unit = countryViewModel::onSearchPhraseChange
    val onClear: () -> Unit = countryViewModel::clearSearchPhrase
    // Records the country before leaving, so the sign-up state is set by the time the previous
    // screen shows again.
    val selectedCountry: (Pair<String, String>) -> Unit = { option ->
        signUpViewModel.onCountrySelected(option)
        countryViewModel.onToolbarBackButtonPressed()
    }
    SearchContent(
        onBack = onBack,
        text = query,
        onQueryChange = onQueryChange,
        onClear = onClear,
        items = countries,
        onItemSelect = selectedCountry
    )
    // Status bar and dark system bar effects run after the content on every composition of this
    // screen.
    StatusBarEffect(Color.Transparent, show = true)
    PreviewDarkSystemBars()
}

@Composable
internal fun SearchContent(
    onBack: () -> Unit,
    text: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    items: List<Pair<String, String>>,
    onItemSelect: (Pair<String, String>) -> Unit
) {
    val resolver: StringResolver = LocalNavigator.current
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        CountryList(
            resolver = resolver,
            onBack = onBack,
            searchText = text,
            onSearchTextChange = onQueryChange,
            onClear = onClear,
            items = items,
            onItemSelect = onItemSelect
        )
    }
}

/**
 * The country list under a top bar and a search field; without any match (also before the
 * countries have loaded) a centred picture.
 */
@Composable
internal fun CountryList(
    resolver: StringResolver,
    onBack: () -> Unit,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onClear: () -> Unit,
    items: List<Pair<String, String>>,
    onItemSelect: (Pair<String, String>) -> Unit
) {
    Column {
        // Keyed on strings, so the text is resolved again only when the resolver
        // instance changes.
        val title = remember(resolver) { resolver.resolve("country.select.title") }
        ScreenTopBar(title = title, onBack = onBack)
        val searchHint = remember(resolver) { resolver.resolve("search.country.placeholder") }
        SearchField(
            Modifier.padding(start = 24.dp, top = 14.dp, end = 24.dp),
            searchText,
            searchHint,
            onSearchTextChange,
            onClear,
            true
        )
        Box(Modifier.padding(top = 12.dp)) {
            val navigationBarHeight = with(LocalDensity.current) {
                WindowInsets.navigationBars.getBottom(this).toDp()
            }
            // A new list state is created whenever the number of results changes, so a
            // new filter result starts scrolled to the top.
            val listState = key(items.size) { rememberLazyListState() }
            if (items.isNotEmpty()) {
                AppLazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(bottom = 8.dp + navigationBarHeight)
                ) {
                    items(
                        items.size,
                        itemContent = ItemContentLambda(items, onItemSelect)
                    )
                }
                // The shadow shows only while more rows lie below the visible area.
                BottomScrollShadow(listState.canScrollForward)
            } else {
                Column(
                    Modifier.fillMaxSize().navigationBarsPadding().imePadding(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painterResource(2131230999), null, Modifier.size(200.dp))
                }
            }
        }
    }
}
