package taxicomment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.ComponentFactory
import app.ui.components.SubscriptionText
import taxi.comment.CommentAction
import taxi.comment.SaveComment
import taxi.comment.TaxiAddCommentViewModel
import tormevan.app.R

/**
 * The taxi ride's comment sheet (variant 2 of the merged app.settings.TaxiAddCommentLambda): a
 * text field that starts with the comment written so far, a placeholder while it is empty, a
 * clear button while it is not, a length counter, and the save button, enabled once the text
 * differs from the comment it started with. The text takes no line breaks and no more than the
 * arguments' maxLength characters. Saving hides the keyboard and answers SaveComment.
 */
@Composable
fun TaxiAddCommentSheet(
    viewModel: TaxiAddCommentViewModel,
    keyboard: SoftwareKeyboardController?,
    strings: StringResolver,
    onResult: (CommentAction) -> Unit,
    placeholder: String,
) {
    val args = viewModel.args!!
    Column {
        // Kept across state restoration; the cursor starts after the comment.
        val textState = rememberSaveable(viewModel, stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue(args.comment, TextRange(args.comment.length)))
        }
        val focusRequester = remember { FocusRequester() }
        Box(
            Modifier
                .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                .background(Palette.fieldBackground, RoundedCornerShape(12.dp))
                .padding(horizontal = 10.dp, vertical = 11.dp),
        ) {
            if (textState.value.text.isEmpty()) {
                SubscriptionText(
                    placeholder,
                    Modifier.fillMaxWidth(),
                    color = Palette.content,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp,
                    maxLines = 1,
                )
            }
            Row {
                BasicTextField(
                    value = textState.value,
                    onValueChange = { value ->
                        // Longer input, or input with a line break, is dropped.
                        if (value.text.length <= args.maxLength && !value.text.contains("\n")) {
                            textState.value = value
                        }
                    },
                    modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    textStyle = LocalTextStyle.current.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 22.sp,
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { keyboard?.hide() }),
                    maxLines = 10,
                    cursorBrush = SolidColor(Palette.cursor),
                )
                if (textState.value.text.isNotEmpty()) {
                    ComponentFactory.drawBadge(
                        onClick = { textState.value = TextFieldValue("") },
                        modifier = Modifier.padding(start = 12.dp, top = 2.dp).padding(1.dp).size(18.dp),
                        image = painterResource(R.drawable.ic_sheet_close),
                        color = Palette.iconTint,
                        alpha = 0.35f,
                    )
                }
            }
        }
        // Counts characters, e.g. "5/100".
        SubscriptionText(
            "${textState.value.text.length}/${args.maxLength}",
            Modifier.fillMaxWidth().padding(start = 24.dp, top = 4.dp, end = 24.dp),
            color = Palette.content,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            lineHeight = 15.sp,
            maxLines = 1,
        )
        // Once, when the sheet opens: the field takes the focus and the keyboard shows.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            keyboard?.show()
        }
        ComponentFactory.buildPanel(
            onClick = {
                keyboard?.hide()
                onResult(SaveComment(textState.value.text))
            },
            modifier = Modifier.padding(24.dp, 24.dp, 24.dp, 16.dp).fillMaxWidth(),
            isActive = textState.value.text != args.comment,
            label = strings["save"],
        )
    }
}
