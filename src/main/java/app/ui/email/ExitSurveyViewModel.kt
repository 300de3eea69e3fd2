/*
 * Plain Android ViewModel that only holds a localization repository and a navigation controller;
 * it adds no behavior.
 */
package app.ui.email

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.startup3.LocalizationRepository

class ExitSurveyViewModel(
    val repository: LocalizationRepository,
    val navigationController: NavigationController
): ViewModel()
