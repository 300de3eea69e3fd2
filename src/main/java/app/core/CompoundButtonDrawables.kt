/*
 * Reads a CompoundButton's button drawable in a way that works on every SDK level, and draws a
 * collapsible field card in Compose. On SDK 23 and up the drawable lookup delegates to
 * CompoundButtonApi23. Below that, it looks up a private field once and caches the result in two
 * private vars that all calls share. showFieldSection collects the view model's flows and passes
 * plain values to showFieldCard. showFieldCard draws the bordered card and composes showLabelRow,
 * the clickable header that toggles expansion, and showExpandedContent, the animated body that
 * receives the card's FocusRequester.
 */
package app.core

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.lang.reflect.Field
import kotlinx.coroutines.launch

object CompoundButtonDrawables {

    /**
     * Resolves the string through the current Context's resources; as a ReadOnlyComposable it only
     * reads composition locals and writes no state.
     */
    @Composable
    @ReadOnlyComposable
    fun getStringResource(@StringRes id: Int): String {
        // Read the configuration so the string is re-resolved when it changes
        LocalConfiguration.current
        return LocalContext.current.resources.getString(id)
    }

    /**
     * Retrieve the button drawable of a [android.widget.CompoundButton] in a backwards
     * compatible manner. Before SDK 23 the drawable is read from the hidden
     * `mButtonDrawable` field via reflection.
     *
     * @param button The compound button from which to obtain the drawable
     * @return The button's drawable, if available.
     */
    fun getButtonDrawable(button: CompoundButton): Drawable? {
        // The reflection path and its cache are used only below SDK 23.
        return if (Build.VERSION.SDK_INT >= 23) {
            CompoundButtonApi23.getButtonDrawable(button)
        } else {
            // The lookup runs at most once, because the flag is set after the try whether or not
            // the field was found. When the field is missing, mButtonDrawableField stays null and
            // later calls go straight to returning null.
            if (!mButtonDrawableFieldFetched) {
                try {
                    val field = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                    // The field is private to CompoundButton, so without this the read below would
                    // throw IllegalAccessException.
                    field.isAccessible = true
                    mButtonDrawableField = field
                } catch (ignored: NoSuchFieldException) {
                    Log.i(
                        "CompoundButtonCompat",
                        "Failed to retrieve mButtonDrawable field",
                        ignored
                    )
                }
                mButtonDrawableFieldFetched = true
            }

            val field = mButtonDrawableField
            if (field != null) {
                try {
                    // Kotlin's index operator calls Field.get(button); the nullable cast lets a
                    // button with no drawable return null.
                    return field[button] as Drawable?
                } catch (ignored: IllegalAccessException) {
                    Log.i(
                        "CompoundButtonCompat",
                        "Failed to get button drawable via reflection",
                        ignored
                    )
                    // The fetched flag stays true, so clearing the cached field turns off
                    // reflection for every later call instead of failing each time.
                    mButtonDrawableField = null
                    return null
                }
            }

            // Reached when the field was never found or was cleared after an access failure.
            null
        }
    }

    /**
     * The two vars work as a pair: if fetched is false, no lookup has run yet; if fetched is true
     * and the field is null, reflection failed and is not tried again.
     */
    private var mButtonDrawableFieldFetched = false
    private var mButtonDrawableField: Field? = null

    @Suppress("FunctionName")
    @Composable
    fun showLabelRow(
        text: String,
        enabled: Boolean,
        isChecked: Boolean,
        highlightAlpha: Float,
        onClick: () -> Unit
    ) {
        // Keyed on onClick, so clickable gets the same lambda instance until the caller passes a
        // different callback.
        val clickAction = remember(onClick) { { onClick() } }
        // The whole row is the click target; when enabled is false, clicks are ignored.
        Row(modifier = Modifier
            .clickable(enabled = enabled, onClick = clickAction)
            .padding(16.dp)) {

            // When called from showFieldCard, the checked state passed here is the card's
            // expansion flag.
            checkboxLabel(
                checked = isChecked,
                modifier = Modifier.padding(end = 8.dp),
                enabled = enabled
            )
            Column {
                // The heading always shows the fixed section_help string. The caller's text goes
                // only into the second Text. Because showFieldCard also applies contentAlpha to
                // the whole column, a disabled title is drawn at contentAlpha times
                // highlightAlpha.
                Text(
                    stringResource(R.string.section_help),
                    color = MaterialTheme.colors.primary.copy(alpha = highlightAlpha),
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                // text is substituted as the format argument of masked_search_field_help_help.
                Text(
                    text = stringResource(R.string.masked_search_field_help_help, text),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 4.dp),
                    color = LocalAppColors.current.secondaryText,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }

    @Composable
    fun showExpandedContent(
        visible: Boolean,
        enabled: Boolean,
        selection: FieldValue,
        showName: Boolean,
        errorMessage: String?,
        suggestions: SuggestionsState,
        nameField: InputFieldState,
        maskField: MaskedInputFieldState,
        valueField: InputFieldState,
        focusRequester: FocusRequester
    ) {
        // Expansion of the inputs is kept locally and saved across recreation, not in the view
        // model. The MutableState itself is passed down so FieldSectionContent can both read and
        // change it.
        val inputExpanded = rememberSaveable { mutableStateOf(false) }
        // Collected outside AnimatedVisibility, so the suggestions flow stays subscribed even
        // while the body is hidden.
        val suggestionItems = suggestions.items.collectAsState()
        // AnimatedVisibility keeps the content composed until its exit animation ends.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            FieldSectionContent(
                nameField = nameField,
                maskField = maskField,
                valueField = valueField,
                selection = selection,
                enabled = enabled,
                showName = showName,
                errorMessage = errorMessage,
                inputExpanded = inputExpanded,
                focusRequester = focusRequester,
                suggestionItems = suggestionItems
            )
        }
    }

    @Composable
    fun showFieldSection(
        viewModel: FieldSectionViewModel,
        enabled: Boolean,
        onStateChange: (FieldSectionState) -> Unit,
        modifier: Modifier
    ) {
        val uiState = viewModel.uiState.collectAsState()
        val error = viewModel.validationError.collectAsState()
        // Keyed on the whole state value, so the effect runs on first composition and again
        // whenever the value is no longer equal to the previous one.
        LaunchedEffect(uiState.value) {
            onStateChange(uiState.value)
        }
        val focusManager = LocalFocusManager.current
        val textInputService = LocalTextInputService.current
        // Keyed only on selection. It also runs on first composition, so focus is cleared when the
        // section first appears.
        LaunchedEffect(uiState.value.selection) {
            // A new selection drops focus and hides the keyboard
            focusManager.clearFocus()
            // When no text input service is present, the safe call skips hiding the keyboard.
            textInputService?.hideSoftwareKeyboard()
        }
        // Stays null while there is no validation error, which showExpandedContent receives as no
        // message.
        val errorMessage = error.value?.let { errorText(it) }
        // Remembered per view model, so the header receives a stable callback across
        // recompositions.
        val onToggleExpanded = remember(viewModel) { viewModel::toggleExpanded }
        // The name input is shown only when the config's field set contains FieldType.Name.
        showFieldCard(
            title = uiState.value.title,
            suggestions = viewModel.suggestions,
            nameField = viewModel.nameField,
            maskField = viewModel.maskField,
            valueField = viewModel.valueField,
            selection = uiState.value.selection,
            enabled = enabled,
            isExpanded = uiState.value.isExpanded,
            showName = viewModel.config.fields.contains(FieldType.Name),
            errorMessage = errorMessage,
            onToggleExpanded = onToggleExpanded,
            modifier = modifier
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun showFieldCard(
        title: String,
        suggestions: SuggestionsState,
        nameField: InputFieldState,
        maskField: MaskedInputFieldState,
        valueField: InputFieldState,
        selection: FieldValue,
        enabled: Boolean,
        isExpanded: Boolean,
        showName: Boolean,
        errorMessage: String?,
        onToggleExpanded: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // Focus is requested only when isExpanded is true at first composition or changes to true;
        // collapsing does not move focus.
        LaunchedEffect(isExpanded) {
            if (isExpanded) {
                focusRequester.requestFocus()
            }
        }
        // This one alpha value dims the whole column and is also passed to the header as its
        // highlight alpha.
        val contentAlpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled
        val border = fieldBorder(false)
        val shape = RoundedCornerShape(fieldShapes().cornerRadius)
        // Rebuilt when isExpanded changes, so the listener never checks a stale expansion flag.
        val onFocusChange = remember(isExpanded, scope, bringIntoViewRequester) {
            { focusState: androidx.compose.ui.focus.FocusState ->
                if (isExpanded && focusState.hasFocus) {
                    // bringIntoView is a suspend call, so it is launched in the composition's
                    // scope, which is cancelled when this card leaves the composition.
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
        }
        // hasFocus is also true when a child has focus, so focusing any input inside an expanded
        // card scrolls the whole card into view.
        Box(
            modifier = modifier
                .border(border.width, border.brush, shape)
                .background(fieldColors().background, RoundedCornerShape(fieldShapes().cornerRadius))
                .onFocusChanged(onFocusChange)
                .bringIntoViewRequester(bringIntoViewRequester)
        ) {
            // Clipping to the same corner radius keeps the header's click feedback inside the
            // card's rounded border.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(fieldShapes().cornerRadius))
                    .alpha(contentAlpha)
            ) {
                // The expansion flag fills the header's checked slot, and onToggleExpanded is its
                // click action.
                showLabelRow(title, enabled, isExpanded, contentAlpha, onToggleExpanded)
                showExpandedContent(
                    visible = isExpanded,
                    enabled = enabled,
                    selection = selection,
                    showName = showName,
                    errorMessage = errorMessage,
                    suggestions = suggestions,
                    nameField = nameField,
                    maskField = maskField,
                    valueField = valueField,
                    focusRequester = focusRequester
                )
            }
        }
    }
}
