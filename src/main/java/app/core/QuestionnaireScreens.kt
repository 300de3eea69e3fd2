/*
 * Renders a questionnaire form with Jetpack Compose, plus helpers that file parameters of the
 * ParameterGroup.IAPParameters group into a Bundle, a ParameterStore or both. QuestionnaireScreen
 * connects a QuestionnaireViewModel to QuestionnaireContent. The view model's flows supply the id,
 * the response and the loading flag, submitted answers go to viewModel.submit, and actionFlow
 * events and back presses go to the caller's onAction. QuestionnaireContent keeps the answers as a
 * saveable map from field id to text, seeds it from the response's server values, checks each
 * field against its minLength and regex, and enables submit or save from the combined result. The
 * parameter helpers share getParameterType, whose result of 1, 2 or 3 decides where
 * putIapParameter and addIapParameter write; getIapParameter reads the store first and the bundle
 * second.
 */
package app.core

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.input.InputTextField
import app.common.ParameterGroup
import app.common.ParameterStore
import app.ui.components.BottomScrollShadow as ScrollFadeIndicator
import app.questionnaire.FieldValidationMode as InputError
import app.questionnaire.QuestionnaireClosed
import app.questionnaire.QuestionnaireViewModel
import app.ui.buttons.FlatButton
import app.ui.components.AppButton as PrimaryButton
import app.ui.util.PreviewDarkSystemBars as ScreenSetup
import app.ui.util.SystemBarsColor
import app.ui.util.resolveString as rememberString
import app.ui.base.LocalStringResolver as LocalStrings
import app.theme.AppColors
import app.ui.components.ScreenTopBar as Toolbar
import app.ui.components.ToolbarHeight
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tormevan.rider.data.user.QuestionnaireResponse

object QuestionnaireScreens {
    const val NONE = 0

    /**
     * Screen entry point that always shows the form in its non-editable mode, so the bottom submit
     * button is used rather than the toolbar save. Every outward event reaches the caller through
     * the single onAction callback: view model actions, the toolbar back button and the system
     * back press.
     */
    @JvmStatic
    @Composable
    fun QuestionnaireScreen(
        viewModel: QuestionnaireViewModel?,
        onAction: (Any) -> Unit
    ) {
        // A null argument lets Hilt supply the view model from the current ViewModelStoreOwner, so
        // callers that already hold one can pass it in and share it.
        val viewModel = viewModel ?: hiltViewModel<QuestionnaireViewModel>()
        // The errorState value becomes QuestionnaireContent's id, which is what loadedId is
        // compared against, so each change of this value reseeds the answers from the response.
        val errorState by viewModel.errorState.collectAsStateWithLifecycle()
        val answersFlag by viewModel.answersState.collectAsStateWithLifecycle()
        val saving by viewModel.savingFlag.collectAsStateWithLifecycle()

        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            QuestionnaireContent(
                id = errorState,
                response = answersFlag,
                onAction = { viewModel.submit(it) },
                onBack = onAction,
                isLoading = saving,
                isEditable = false
            )
        }

        // Back is routed to the caller with QuestionnaireClosed, which is the same signal the toolbar back button
        // sends.
        BackHandler { onAction(QuestionnaireClosed) }

        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // repeatOnLifecycle cancels the collection whenever the lifecycle drops below STARTED and
        // starts it again on return, so onAction is only invoked from actionFlow while the screen
        // is started.
        LaunchedEffect(lifecycle) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionFlow.collect { onAction(it) }
            }
        }

        // Transparent system bars with dark icons, so the white Surface shows behind them.
        SystemBarsColor(Color.Transparent, darkIcons = true)
        ScreenSetup()
    }

    /**
     * Stateful form body shared by the create and edit modes. It shows a spinner while response is
     * null, otherwise one input field per response.inputFields entry with its error line below. It
     * reports the answer map through onAction and QuestionnaireClosed through onBack. isEditable
     * switches between a bottom submit button with the back arrow shown, and a toolbar save button
     * with the back arrow hidden.
     */
    @JvmStatic
    @Composable
    fun QuestionnaireContent(
        id: Long?,
        response: QuestionnaireResponse?,
        onAction: (Map<Int, String>) -> Unit,
        onBack: (Any) -> Unit,
        isLoading: Boolean,
        isEditable: Boolean
    ) {
        val strings = LocalStrings.current
        // No answers seeded yet: -1 differs from every id, the null of a screen not yet saved included.
        val loadedId = rememberSaveable { mutableStateOf<Long?>(-1L) }
        // Current answers keyed by field id; every field edit replaces the whole map, so all
        // readers recompose. Being saveable, it survives recreation together with loadedId.
        val answers = rememberSaveable { mutableStateOf<Map<Int, String>>(emptyMap()) }

        // A new questionnaire needs every field to pass; in edit mode something has to change
        // and every filled field has to pass.
        val isValid = remember(answers.value, response) {
            if (!isEditable) {
                // A null response counts as valid. Otherwise each field needs a non-null answer at
                // least minLength long that matches the whole regex; with minLength 3 and regex
                // [0-9]+, "123" passes while "12" and "12a" fail.
                response == null || response.inputFields.all { field ->
                    val value = answers.value[field.id]
                    value != null && value.length >= field.minLength &&
                        Pattern.compile(field.regex).matcher(value).matches()
                }
            } else if (response != null) {
                var changed = false
                for (field in response.inputFields) {
                    val value = answers.value[field.id]
                    val answer = field.value
                    // A field fails if it had a server value and is now empty, or if it is
                    // non-empty but too short or not matching. An empty field with no server value
                    // is accepted, so optional blanks do not block saving.
                    if (!answer.isNullOrEmpty() && value.isNullOrEmpty() ||
                        !value.isNullOrEmpty() &&
                        (value.length < field.minLength || !Pattern.compile(field.regex).matcher(value).matches())
                    ) {
                        return@remember false
                    }
                    // Null and "" compare equal here, so a field without a server value that stays
                    // empty is not a change. With server value "123", typing "1234" sets changed
                    // and enables save, while typing "123" back again does not.
                    if ((value ?: "") != (answer ?: "")) {
                        changed = true
                    }
                }
                changed
            } else {
                // Edit mode without a response keeps save disabled.
                false
            }
        }

        Column {
            Box {
                val title = rememberString(strings, "questionnaire.title")
                // The back arrow is hidden in edit mode. When it shows, it sends
                // QuestionnaireClosed, the same signal the system back press sends from
                // QuestionnaireScreen.
                Toolbar(title = title, onBack = { onBack(QuestionnaireClosed) }, showBackButton = !isEditable)
                if (isEditable) {
                    Box(
                        modifier = Modifier.align(Alignment.BottomEnd).height(ToolbarHeight),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        val saveText = rememberString(strings, "profile.save")
                        val focusManager = LocalFocusManager.current
                        // Focus is cleared before the map is handed on, so the keyboard closes on
                        // save. Both enabled and the spinner follow isValid and isLoading from the
                        // caller.
                        FlatButton(
                            onClick = {
                                focusManager.clearFocus()
                                onAction(answers.value)
                            },
                            enabled = isValid,
                            isLoading = isLoading,
                            text = saveText,
                            fontSize = 16.sp,
                            lineHeight = 26.sp
                        )
                    }
                }
            }

            if (response != null) {
                // False on first composition; it becomes true only after the LaunchedEffect below
                // has seeded the answers. The fields therefore appear in a later composition and
                // never show the empty map first.
                var isSaving by remember { mutableStateOf(false) }
                if (isSaving) {
                    Box(Modifier.fillMaxSize()) {
                        val scrollState = rememberScrollState()
                        // Height in pixels of the bottom submit panel, written by its
                        // onSizeChanged and turned into dp for the closing Spacer. It is 0 until
                        // the panel has been measured and stays 0 in edit mode.
                        val buttonHeight = remember { mutableIntStateOf(0) }
                        val buttonHeightDp = with(LocalDensity.current) { buttonHeight.intValue.toDp() }
                        // In edit mode the list itself takes the navigation-bar and IME insets. In
                        // create mode the bottom panel takes them instead, and its measured height
                        // includes them.
                        Column(
                            (if (isEditable) Modifier.navigationBarsPadding().imePadding() else Modifier)
                                .verticalScroll(scrollState)
                        ) {
                            Spacer(Modifier.height(12.dp))
                            // Snapshot of isEditable for use inside the validation coroutine
                            // launched from onValueChange.
                            val editable = remember(isEditable) { isEditable }
                            val scope = rememberCoroutineScope()
                            val focusManager = LocalFocusManager.current
                            val fields = response.inputFields
                            // One FocusRequester per field, rebuilt only when the field count
                            // changes, so indexes line up with fields for the Next action.
                            val focusRequesters = remember(fields.size) { List(fields.size) { FocusRequester() } }
                            // Starting errors are computed only for fields that have a server
                            // value, using the user's current answer if present. A blank new field
                            // is therefore not flagged until it is edited, and a bad server value
                            // shows its error at once. The check order matches onValueChange: too
                            // short first, then regex.
                            val errors = remember(fields) {
                                mutableStateOf(
                                    fields.mapNotNull { field ->
                                        val answer = field.value
                                        if (!answer.isNullOrEmpty()) {
                                            val value = answers.value[field.id] ?: answer
                                            val pattern = Pattern.compile(field.regex)
                                            if (value.length < field.minLength) {
                                                field.id to InputError.TooShort
                                            } else if (!pattern.matcher(value).matches()) {
                                                field.id to InputError.InvalidInput
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                    }.toMap()
                                )
                            }
                            // Plain remember, so the first field is focused once per composition
                            // of this block and not again on later recompositions.
                            val initialFocusRequested = remember { mutableStateOf(false) }

                            // Every field except the last gets ImeAction.Next, and the last gets
                            // Done. onNext moves to index + 1, which is reached only from a Next
                            // field, so the index stays inside focusRequesters.
                            fields.forEachIndexed { index, field ->
                                val keyboardType = remember(field.keyboardType) {
                                    // Only the exact string "NUMBER" gives a numeric keyboard; any
                                    // other value, null included, gives a text keyboard.
                                    if (field.keyboardType == "NUMBER") KeyboardType.Number else KeyboardType.Text
                                }
                                val regex = remember(field.regex) { Regex(field.regex) }
                                // Per-field handle for the last validation coroutine, so a newer
                                // keystroke cancels a pending check before starting its own.
                                val validationJob = remember { mutableStateOf<Job?>(null) }
                                val error = remember(errors.value, field.id) { errors.value[field.id] }
                                val value = answers.value[field.id] ?: ""

                                // The answer map is updated right away on each keystroke, so the
                                // text and isValid follow at once. Only the error line waits for
                                // the launched coroutine.
                                InputTextField(
                                    value = value,
                                    onValueChange = { newValue ->
                                        answers.value = answers.value + (field.id to newValue)
                                        validationJob.value?.cancel()
                                        validationJob.value = scope.launch {
                                            // In edit mode an empty value clears the error, even
                                            // though isValid still rejects emptying a field that
                                            // had a server value. Length is checked before the
                                            // regex: with minLength 5, "ab!" gives TooShort and
                                            // not InvalidInput.
                                            val newError = when {
                                                editable && newValue.isEmpty() -> null
                                                newValue.length < field.minLength -> InputError.TooShort
                                                !regex.matches(newValue) -> InputError.InvalidInput
                                                else -> null
                                            }
                                            // Clearing removes the key and an error adds or
                                            // replaces it, so the map only ever holds fields that
                                            // currently have an error.
                                            errors.value = if (newError == null) {
                                                errors.value - field.id
                                            } else {
                                                errors.value + (field.id to newError)
                                            }
                                        }
                                    },
                                    modifier = Modifier
                                        .focusRequester(focusRequesters[index])
                                        .fillMaxWidth()
                                        .padding(start = 24.dp, top = 12.dp, end = 24.dp),
                                    label = { Text(field.title) },
                                    isError = error != null,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = keyboardType,
                                        imeAction = if (index < response.inputFields.size - 1) ImeAction.Next else ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() },
                                        onNext = { focusRequesters[index + 1].requestFocus() }
                                    )
                                )

                                // Because this when is an expression over the error type, adding a
                                // value to InputError stops it compiling until a branch is added.
                                // No error maps to a single space, so the one-line error row is
                                // still laid out for fields without errors.
                                val errorText = remember(strings, error) {
                                    when (error) {
                                        null -> " "
                                        InputError.TooShort -> strings.get("error.input.too.short")
                                        InputError.InvalidInput -> strings.get("error.input.invalid")
                                    }
                                }
                                Text(
                                    text = errorText,
                                    modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                                    color = AppColors.Error,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 16.sp,
                                    maxLines = 1
                                )
                            }

                            // Only create mode moves focus to the first field on entry; edit mode
                            // leaves focus alone until the user taps a field.
                            if (!isEditable && !initialFocusRequested.value) {
                                LaunchedEffect(response.inputFields, focusRequesters) {
                                    focusRequesters.firstOrNull()?.requestFocus()
                                    initialFocusRequested.value = true
                                }
                            }

                            // Leaves room for the submit button that overlaps the bottom of the list.
                            Spacer(
                                if (isEditable) Modifier.height(24.dp) else Modifier.height(buttonHeightDp + 24.dp)
                            )
                        }

                        // The bottom fade is shown while more content lies below the visible area.
                        ScrollFadeIndicator(scrollState.canScrollForward)

                        if (!isEditable) {
                            // The panel casts a shadow only when the list can scroll in either
                            // direction, i.e. when content may pass underneath it.
                            val shadowModifier =
                                if (scrollState.canScrollBackward || scrollState.canScrollForward) {
                                    Modifier.shadow(24.dp)
                                } else {
                                    Modifier
                                }
                            // onSizeChanged comes before navigationBarsPadding and imePadding in
                            // the chain, so the recorded height includes those insets. This lets
                            // the Spacer reserve room under the last field even while the keyboard
                            // is open.
                            Column(
                                modifier = shadowModifier
                                    .clip(RoundedCornerShape(24.dp))
                                    .fillMaxWidth()
                                    .background(Color.White)
                                    .align(Alignment.BottomCenter)
                                    .onSizeChanged { buttonHeight.intValue = it.height }
                                    .navigationBarsPadding()
                                    .imePadding()
                            ) {
                                val submitText = remember(strings) { strings.get("submit") }
                                // Submit sends the current answer map through onAction, which
                                // QuestionnaireScreen forwards to viewModel.submit.
                                PrimaryButton(
                                    onClick = { onAction(answers.value) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
                                    enabled = isValid,
                                    text = submitText,
                                    height = 50.dp,
                                    isLoading = isLoading
                                )
                            }
                        }
                    }
                }

                LaunchedEffect(response) {
                    // Answers are reseeded from the server values only when the id changes, from the
                    // answers loaded after it (a save's reload arrives after its new id).
                    // Because loadedId and answers are saveable, a recreation with the same id
                    // keeps the user's unsaved edits.
                    if (loadedId.value != id) {
                        // Only fields whose server value is non-null are seeded, empty strings
                        // included. For example, id 5 against the starting -1 seeds the map and
                        // stores 5, and a later response with id 5 keeps the edits.
                        answers.value = response.inputFields
                            .mapNotNull { field -> field.value?.let { field.id to it } }
                            .toMap()
                        loadedId.value = id
                    }
                    // Set whether or not a reseed happened, which reveals the form once the effect
                    // has run for the first response.
                    isSaving = true
                }
            } else {
                // Starting false and flipping to true in an effect makes AnimatedVisibility run
                // its fade-in, instead of showing the spinner fully at once.
                var showLoading by remember { mutableStateOf(false) }
                AnimatedVisibility(visible = showLoading, enter = fadeIn(animationSpec = tween())) {
                    CircularProgressIndicator()
                }
                LaunchedEffect(Unit) {
                    showLoading = true
                }
            }
        }
    }

    /**
     * Writes value to the Bundle for type 1, to the IAPParameters group of params for type 2, and
     * to both for type 3. No other type is handled, and getParameterType returns only these three.
     */
    fun putIapParameter(key: String, value: String, bundle: Bundle, params: ParameterStore) {
        val group = ParameterGroup.IAPParameters
        when (getParameterType(key)) {
            1 -> bundle.putCharSequence(key, value)
            2 -> params.addParameter(group, key, value)
            3 -> {
                params.addParameter(group, key, value)
                bundle.putCharSequence(key, value)
            }
        }
    }

    /**
     * Same routing as putIapParameter, but either container may be null. A container is created
     * only when the key's type needs it, so a type 1 key with a null store leaves the store null.
     * Callers must keep the returned pair, because it may hold new instances.
     */
    fun addIapParameter(
        key: String,
        value: String,
        bundle: Bundle?,
        params: ParameterStore?
    ): Pair<Bundle?, ParameterStore?> {
        val group = ParameterGroup.IAPParameters
        var p = params
        var e = bundle
        when (getParameterType(key)) {
            1 -> {
                if (e == null) e = Bundle()
                e.putCharSequence(key, value)
            }
            2 -> {
                if (p == null) p = ParameterStore()
                p.addParameter(group, key, value)
            }
            3 -> {
                if (p == null) p = ParameterStore()
                if (e == null) e = Bundle()
                p.addParameter(group, key, value)
                e.putCharSequence(key, value)
            }
        }
        // The pair is ordered bundle first, store second.
        return e to p
    }

    /**
     * Looks up key in the store's IAPParameters group and in the Bundle's CharSequence extras. A
     * missing store, group or key yields null from that side.
     */
    fun getIapParameter(key: String, bundle: Bundle?, params: ParameterStore?): Any? {
        val group = ParameterGroup.IAPParameters
        val paramVal = if (params != null && params.parameters.containsKey(group)) {
            params.parameters[group]?.get(key)
        } else {
            null
        }
        val extraVal = bundle?.getCharSequence(key)
        // A non-null store value wins, and the Bundle is consulted only when the store has none.
        return paramVal ?: extraVal
    }

    /**
     * Classifies key using the IAPParameters entry of ParameterStore.classifications. Membership
     * in first returns 2, membership in second returns 3, and anything else returns 1, including
     * when the group has no entry.
     */
    fun getParameterType(key: String): Int {
        val group = ParameterGroup.IAPParameters
        val classifications = ParameterStore.classifications
        val set3: Set<String>? = classifications[group]?.first
        val set2: Set<String>? = classifications[group]?.second
        // first is checked before second, so a key listed in both sets is classified as 2.
        if (set3?.contains(key) == true) return 2
        if (set2?.contains(key) == true) return 3
        return 1
    }
}
