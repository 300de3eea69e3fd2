/*
 * Draws the top-up section: a centred title, one row for each option, and an add-balance button
 * whose label names the selected option. Tapping a row reports its index through onOptionSelected,
 * and the button calls onAddBalance. While isLoading is true, the rows are disabled and the button
 * shows its loading state.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResolver
import app.theme.AppColors
import app.theme.Dimens
import app.ui.components.AppButton
import app.ui.components.AppText
import app.core.TopUpOptionContent
import app.ui.util.resolveString
import tormevan.rider.data.payment.TopUpOption

@Composable
private fun TopUpOptionsComposable(
	resources: StringResolver,
	selectedIndex: Int,
	options: List<TopUpOption>,
	onAddBalance: () -> Unit,
	isLoading: Boolean,
	onOptionSelected: (index: Int) -> Unit,
) {
	AppText(
		text = resolveString(resources, "wallet.topup.title"),
		modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 27.dp, end = 24.dp),
		color = AppColors.textPrimary,
		fontSize = 14.sp,
		fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
		textAlign = TextAlign.Center,
		lineHeight = 19.sp,
	)
	Column(
		modifier = app.compat.calls.height(
			Modifier.padding(start = 12.dp, top = 18.dp, end = 12.dp),
			1,
		),
	) {
		// Each row's click lambda is remembered by callback and index, so recomposition passes the
		// same onClick instead of a new lambda.
		options.forEachIndexed { index, topUpOption ->
			val onClick = remember(onOptionSelected, index) { { onOptionSelected(index) } }
			TopUpOptionContent(
				topUpOption = topUpOption,
				selected = index == selectedIndex,
				onClick = onClick,
				enabled = !isLoading,
			)
		}
	}
	val string = resolveString(resources, "wallet.add.balance")

	// An index out of range gives an empty title. For example, -1 before anything is selected
	// makes the button read as the add-balance string followed by ": ".
	val selectedLabel = remember(selectedIndex, options) {
		if (selectedIndex > -1 && selectedIndex < options.size) options[selectedIndex].title else ""
	}
	val buttonLabel = "%s: %s".format(string, selectedLabel)

	AppButton(
		onClick = onAddBalance,
		modifier = Modifier.fillMaxWidth().padding(
			start = 24.dp,
			top = 38.dp,
			end = 24.dp,
			bottom = Dimens.screenBottomPadding,
		),
		text = buttonLabel,
		isLoading = isLoading,
	)
}
