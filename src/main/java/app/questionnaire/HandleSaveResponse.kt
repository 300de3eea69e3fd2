/*
 * Reacts to a successful save. Without a questionnaire id, it stamps errorState, invalidates the
 * cached answers and shows any returned message in a dialog. With an id, it sends
 * QuestionnaireClosed instead.
 */
package app.questionnaire

import android.os.SystemClock
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.user.SaveQuestionnaireResponse

internal suspend fun handleSaveResponse(responseValue: SaveQuestionnaireResponse, viewModel: QuestionnaireViewModel) {
    if (viewModel.args.id == null) {
        // A fresh elapsed-realtime stamp makes a later save emit a new value, because a StateFlow
        // skips equal values.
        viewModel.errorState.value = SystemClock.elapsedRealtime()
        viewModel.answersLoader.invalidate()

        responseValue.message?.let {
            viewModel.actionChannel.send(
                ShowDialog(DialogArgs(
                    icon = DialogIcon.EmojiDialogIcon(
                        emoji = "\uD83D\uDC68\u200D\uD83D\uDCBB"
                    ),
                    message = it,
                    buttonTextKey = "alert.ok"
                ))
            )
        }
    } else {
        viewModel.actionChannel.send(QuestionnaireClosed)
    }
}
