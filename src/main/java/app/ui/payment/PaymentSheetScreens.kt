/*
 * Compose screens for choosing a country, plus a check on the activity's task. SearchScreen reads
 * the query and the country list as state from CountryViewModel and passes them with its callbacks
 * to SearchContent, which wraps ScreenContent in a white, full-size surface. Picking a country
 * stores it in SignUpViewModel and then triggers the back action. CountryRow draws one clickable
 * row with a flag, a name and a dial code. hasMatchingAppTask compares task ids through
 * ActivityManager.
 */
@file:JvmName("PaymentSheetScreens")

package app.ui.payment

import android.app.ActivityManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppColors
import app.ui.screens.CountryViewModel
import app.ui.screens.ScreenContent
import country.CountryOption as Country
import android.app.Activity as HostActivity
import app.navigation.LocalNavigator
import app.ui.wrappers.SignUpViewModel
import app.ui.StringResolver
import app.ui.util.PreviewDarkSystemBars
import app.ui.util.StatusBarEffect

@Composable
internal fun SearchContent(
    onBack: () -> Unit,
    text: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    items: List<Pair<String, String>>,
    onItemSelect: (Pair<String, String>) -> Unit
) {
    // The strings given to ScreenContent are whatever LocalNavigator provides at this point in the
    // composition.
    val resolver: StringResolver = LocalNavigator.current
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        // The value built by ScreenContent(...) is invoked at once by the trailing (), inside the
        // surface's content.
        ScreenContent(
            strings = resolver,
            onBack = onBack,
            text = text,
            onQueryChange = onQueryChange,
            onClick = onClear,
            items = items,
            onItemSelect = onItemSelect
        )()
    }
}

@Composable
internal fun SearchScreen(
    signUpViewModel: SignUpViewModel,
    countryViewModel: CountryViewModel?
) {
    // The route's content passes null: the view model then comes from the entry's store.
    val countryViewModel = countryViewModel ?: hiltViewModel<CountryViewModel>()
    // collectAsState turns each flow into state, so every new query or country list recomposes the
    // screen with the latest value.
    val query by countryViewModel.query.collectAsState()
    val countries by countryViewModel.countries.collectAsState()
    val onBack: () -> Unit = countryViewModel::onToolbarBackButtonPressed
    val onQueryChange: (String) -> Unit = countryViewModel::onSearchPhraseChange
    val onClear: () -> Unit = countryViewModel::clearSearchPhrase
    // The option is recorded in SignUpViewModel before the same back action as the toolbar runs,
    // so the choice is stored before the screen is left.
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
    StatusBarEffect(Color.Transparent, show = true)
    PreviewDarkSystemBars()
}

@Composable
internal fun CountryRow(
    item: Pair<Country, String>,
    onClick: (Pair<Country, String>) -> Unit
) {
    // The clickable is on the whole column, divider included, and passes the full pair back.
    Column(modifier = Modifier.clickable { onClick(item) }) {
        // The fixed 59.dp height holds a name of up to two lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(59.dp)
                .padding(start = 24.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shadow comes before the clip, so it is drawn with its own rounded shape while
            // the clip trims the flag to 2.dp corners. Crop fills the 28 by 20 box without
            // letterboxing.
            Image(
                painter = painterResource(item.first.flagResId),
                contentDescription = null,
                modifier = Modifier
                    .shadow(elevation = 1.dp, shape = RoundedCornerShape(2.dp))
                    .width(28.dp)
                    .height(20.dp)
                    .clip(RoundedCornerShape(2.dp)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            Text(
                text = item.second,
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    .weight(1f),
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                maxLines = 2
            )
            Text(
                text = "+" + item.first.dialCode,
                color = AppColors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                maxLines = 1
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = AppColors.textPrimary.copy(alpha = 0.1f)
        )
    }
}

// True when one of the app's tasks is the task this activity runs in.
internal fun hasMatchingAppTask(activity: HostActivity): Boolean {
    // "activity" is the value of Context.ACTIVITY_SERVICE, and appTasks lists only the tasks that
    // belong to this app.
    val appTasks = (activity.getSystemService("activity") as ActivityManager).appTasks
    // With no app tasks, any returns false.
    return appTasks.any { it.taskInfo.persistentId == activity.taskId }
}
