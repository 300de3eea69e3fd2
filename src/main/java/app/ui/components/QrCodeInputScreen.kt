/*
 * Shows a sheet where the user types a code by hand and submits it. ViewModelContent collects the
 * localization resolver and the current code text from the view model as Compose state. It passes
 * them, with the view model's handlers, to QrCodeInputContent, which keeps no copy of the code.
 * Each keystroke goes out through onCodeChange and only shows once it comes back as the next code
 * value. The keyboard's Done action calls onSubmitCode at most once per remembered composition. On
 * first composition the field takes focus and the soft keyboard is asked to open.
 */
package app.ui.components

import app.codeinput.CodeInputViewModel
import app.ui.StringResolver
import app.ui.util.resolveString
import app.theme2.Palette
import app.ui.input.InputTextField
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

object QrCodeInputScreen {

    @JvmStatic
    @Composable
    fun ViewModelContent(viewModel: CodeInputViewModel = hiltViewModel()) {
        val resolver by viewModel.localization.observe().collectAsState()
        val code by viewModel.uiState.collectAsState()
        QrCodeInputContent(
            resolver = resolver,
            code = code,
            onCodeChange = viewModel::onCodeChange,
            onCloseButtonClick = viewModel::onCloseButtonClick,
            onSubmitCode = viewModel::onSubmitCode
        )
    }

    @Composable
    fun QrCodeInputContent(
        resolver: StringResolver,
        code: String,
        onCodeChange: (String) -> Unit,
        onCloseButtonClick: () -> Unit,
        onSubmitCode: () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Drag handle shown above the sheet
            Row(
                modifier = Modifier
                    .width(34.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(Color.White)
                    .align(Alignment.CenterHorizontally)
            ) {}
            // The insets padding comes after background, so the white surface with its rounded top
            // corners reaches under the navigation bar and the keyboard. The field and spacer are
            // pushed above both.
            Column(
                modifier = (
                    (
                        Modifier
                            .padding(top = 10.dp)
                            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                            .background(Color.White)
                    ).navigationBarsPadding()
                ).imePadding()
            ) {
                // The close button sits at the trailing edge, tinted peach at half opacity, and
                // only forwards the click.
                IconActionButton(
                    onClick = onCloseButtonClick,
                    modifier = Modifier.align(Alignment.End),
                    painter = painterResource(2131231152),
                    tint = Palette.peach,
                    alpha = 0.5f
                )
                // The placeholder is looked up by key through the resolver, so it follows the
                // current localization.
                val hintText = resolveString(resolver, "manual.qr.code.input.placeholder")
                val focusRequester = FocusRequester()
                // This flag blocks repeat submissions. After Done has fired once with a non-blank
                // code, later Done presses do nothing while this composition lives, even if the
                // code changes.
                var isSubmitted by remember { mutableStateOf(false) }
                InputTextField(
                    value = code,
                    onValueChange = { onCodeChange(it) },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 14.dp, end = 24.dp),
                    placeholder = { AppText(text = hintText) },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        if (code.isNotBlank() && !isSubmitted) {
                            // Blank input never gets here. For example, "  " fails isNotBlank, so
                            // the flag stays false and a later real code can still be sent. The
                            // flag is set before the callback runs.
                            isSubmitted = true
                            onSubmitCode()
                        }
                    })
                )
                // This is read during composition because the LaunchedEffect block is a suspend
                // lambda and cannot read composition locals. When it is null, only focus is
                // requested.
                val keyboardController = LocalSoftwareKeyboardController.current
                // Focus the input and open the keyboard once the sheet is shown
                LaunchedEffect(Unit) {
                    // The Unit key runs this once when the content enters composition, not on
                    // every recomposition as the code changes.
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
                // This leaves a 32dp gap under the field inside the white sheet.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

    /**
     * It returns index + 1 only for indices 0 through 5. Index 3 matches i = 4 and returns 4,
     * while -1 or 6 matches no i and falls through to 1.
     */
    fun toSlotNumber(index: Int): Int {
        // Maps a zero-based index to its one-based value, falling back to 1
        val total = 6
        for (i in 1..total) {
            if (i - 1 == index) return i
        }
        return 1
    }
}
