/*
 * Builds the join-fleet field column directly on the composer. It reads the strings state for the
 * placeholder, and the code state for the text, validity and error. It passes the view model's
 * change and submit actions to the text field. Both actions are cached in the slot table and
 * rebuilt only when the view model instance changes, so recompositions caused by typing reuse the
 * same callbacks. The error line reads the same code state as the field, so within one pass the
 * two agree on validity.
 */
package app.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compat.bridge.Column
import app.compat.bridge.ComposeUiNode
import app.compat.bridge.Composables
import app.compat.bridge.ComposedModifier
import app.compat.bridge.Text as TextBridge
import app.compat.bridge.TextField
import app.compat.bridge.TextUnit
import app.compat.bridge.Updater
import app.compat.calls.rememberComposableLambda
import app.garravex.JoinFleetViewModel
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.util.SystemBarsKt
import tormevan.core.ui.base.TextField as CodeField

/**
 * The join-fleet dialog's body, kind 7 of the merged content holder app.flow.ContentLambda: the
 * access code field (upper-case letters and digits, Done submits the code) with the error line
 * under it while the code is rejected. [receiver] is the dialog's JoinFleetViewModel, [captured]
 * the state of its strings and [extra] the state of the typed code.
 */
class JoinFleetCodeContent(
    val receiver: Any?,
    val captured: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the caller's low two change bits equal 2 and the composer
        // allows skipping; otherwise the column is composed.
        if ((changed and 3) != 2 || !composer.skipping) {
            val columnModifier = Modifier.padding(start = 12.dp, top = 22.dp, end = 12.dp)
            val measurePolicy = Column.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 48)
            val compositeKeyHash = Composables.getCurrentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifier.materializeModifier(composer, columnModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startNode()
            // A node is created on first insertion and reused afterwards; the key hash below is
            // written only when the node is new or the hash has changed.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Updater.set(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.SetModifier)
            // The placeholder is resolved from the resolver currently held in the strings state,
            // so it recomposes when that state changes.
            val placeholder = SystemBarsKt.resolveString(
                (this.captured as MutableState<*>).value as StringResolver,
                "fleet.join.code.placeholder",
                composer,
            )
            val state = this.extra as MutableState<*>
            // The text comes from the CodeField held in the code state, so the text, its validity
            // and its error all come from one value.
            val code = (state.value as CodeField).value
            composer.startReplaceGroup(-1048237150)
            val vm = this.receiver as JoinFleetViewModel
            // changedInstance compares the view model with the one stored at the last composition.
            // A new instance or an empty slot builds a fresh reference to onAccessCodeChange;
            // otherwise the remembered reference is reused, which keeps the field's callback
            // stable across keystrokes.
            val viewModelChanged = composer.changedInstance(vm)
            var rememberedChange = composer.rememberedValue()
            if (viewModelChanged || rememberedChange === Composer.Empty) {
                rememberedChange = vm::onAccessCodeChange
                composer.updateRememberedValue(rememberedChange)
            }
            val onAccessCodeChange = rememberedChange as Function1<*, *>
            composer.endReplaceGroup()
            val fieldModifier = Modifier.fillMaxWidth()
            // Characters capitalisation asks the keyboard for upper case, and Done is the IME
            // action whose handler is built next.
            val keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            )
            // Uses the same caching as the change handler, under its own group so that the two
            // remembered values keep separate slots.
            composer.startReplaceGroup(-1048215894)
            val viewModelChangedAgain = composer.changedInstance(vm)
            var rememberedDone = composer.rememberedValue()
            if (viewModelChangedAgain || rememberedDone === Composer.Empty) {
                // Done on the keyboard submits the code, as the dialog's join button does.
                rememberedDone = { _: KeyboardActionScope -> vm.observeState() }
                composer.updateRememberedValue(rememberedDone)
            }
            @Suppress("UNCHECKED_CAST")
            val onDone = rememberedDone as KeyboardActionScope.() -> Unit
            composer.endReplaceGroup()
            val keyboardActions = KeyboardActions(onDone = onDone)
            // hasError and the check below both come from isValid, so a valid code removes the
            // field's error styling and hides the error line together.
            val hasError = !(state.value as CodeField).isValid
            val placeholderContent: @Composable () -> Unit = {
                Text(placeholder, fontWeight = FontWeight(500))
            }
            // The placeholder lambda is wrapped under its own fixed key, so the field can
            // recompose it without recreating it.
            TextField.TextField(
                code,
                onAccessCodeChange,
                fieldModifier,
                false,
                null,
                null,
                rememberComposableLambda(-795595688, composer, placeholderContent),
                null,
                hasError,
                null,
                keyboardOptions,
                keyboardActions,
                false,
                0,
                0,
                null,
                null,
                composer,
                12583296,
                0,
                1035128,
            )
            // The error text sits in a replace group that is empty while the code is valid, so a
            // change in validity adds or removes only this text.
            composer.startReplaceGroup(-1048210870)
            if (!(state.value as CodeField).isValid) {
                val error = (state.value as CodeField).error
                val weight = FontWeight.Medium
                val fontSize = TextUnit.getSp(12)
                val lineHeight = TextUnit.getSp(16)
                TextBridge.Text(
                    error,
                    Modifier.padding(top = 4.dp),
                    Palette.error,
                    fontSize,
                    weight,
                    0L,
                    null,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    199728,
                    6,
                    64464,
                )
            }
            composer.endReplaceGroup()
            // Closes the column node opened at the start; it must pair with the earlier startNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
