@file:JvmName("RentalScreensKt")
// AddonInfoSheet and AddonInfoScreen of RentalScreens.kt (addonInfoRoute's sheet), under that
// file's class RentalScreensKt; this copy gives way to RentalScreens.kt when that file compiles.
package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.addoninfo.AddonInfoContent
import app.addoninfo.AddonInfoViewModel
import app.ui.StringResolver as Translations
import app.core.TitledScreen as ScreenScaffold
import app.ui.util.translate
import tormevan.app.ui.screens.addoninfo.AddonInfoArgs

@Composable
fun AddonInfoSheet(
    translations: Translations,
    onClose: () -> Unit,
    name: String,
    description: String,
    imageUrl: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isSelectable: Boolean,
) {
    ScreenScaffold(
        onBackClick = onClose,
        title = translate(translations, "addon.info.title"),
    ) {
        AddonInfoContent(description, imageUrl, name, isChecked, onCheckedChange, isSelectable).content(this, 0.dp)
    }
}

@Composable
fun AddonInfoScreen(viewModel: AddonInfoViewModel?) {
    // The route's content passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<AddonInfoViewModel>()
    val translations by viewModel.addonsRepository.observe().collectAsState()
    val args: AddonInfoArgs = viewModel.args
    val addon = args.addon
    val isAddonChecked by viewModel.uiState.collectAsState()

    AddonInfoSheet(
        translations,
        viewModel::onCloseButtonClick,
        addon.name,
        addon.description,
        addon.imageUrl.orEmpty(),
        isAddonChecked,
        viewModel::onAddonCheckChange,
        args.enabled,
    )
}
