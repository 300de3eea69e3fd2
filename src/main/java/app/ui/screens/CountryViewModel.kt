/*
 * Holds the search text for the country list and derives the visible countries by filtering the
 * stored pairs against it. The screen reads countries and query and calls the handlers below,
 * which only write queryState or navigate back.
 */
package app.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository

class CountryViewModel(
	@JvmField val repository: NavigationController,
	prefs: AppPreferencesRepository,
) : ViewModel() {
	@JvmField val queryState: MutableStateFlow<String> = MutableStateFlow("")
	@JvmField val query: StateFlow<String> = queryState.asStateFlow()
	/**
	 * Keeps pairs whose second element contains the text, ignoring case, so an empty query keeps
	 * all; starts as an empty list and stays collected 5 s after the last subscriber leaves.
	 */
	@JvmField val countries: StateFlow<List<Pair<String, String>>> = combine(
		prefs.getDataStore().filterNotNull(),
		query
	) { all, text ->
		all.filter { it.second.contains(text, ignoreCase = true) }
	}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

	/** Leaves the country list. */
	fun onToolbarBackButtonPressed() {
		repository.navigate(PopBackStackUpTo("chooseCountryRoute", true))
	}

	/** Narrows the list to the countries whose name holds [phrase]. */
	fun onSearchPhraseChange(phrase: String) {
		queryState.value = phrase
	}

	/** Shows every country again. */
	fun clearSearchPhrase() {
		queryState.value = ""
	}
}
