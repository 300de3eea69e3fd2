package app.profile

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.datastore.preferences.protobuf.p0_2
import app.ui.components.ComponentFactory
import app.ui.components.LoadingIndicator
import app.ui.components.RequestRideComposables
import fields.ScrollArrangement
import fields.ScrollEffect
import app.cydezo.SwitchFunction1
import localization.StringResolver
import app.theme2.Palette
import app.ui.components2.WeightedButtonKt
import app.ui.util.SystemBarsKt
import app.ui.util.TextFieldState

class ProfileScreen(
    val isLoading: Boolean,
    val strings: StringResolver,
    val onBackClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val saveEnabled: Boolean,
    val saveVisible: Boolean,
    val questionnaireEnabled: Boolean,
    val onQuestionnaireClick: (Any?) -> Unit,
    val onLanguageClick: () -> Unit,
    val onLegalClick: () -> Unit,
    val showDocumentVerification: Boolean,
    val showMarketing: Boolean,
    val marketingChecked: Boolean,
    val onMarketingChanged: (Boolean) -> Unit,
    val marketingEnabled: Boolean,
    val marketingSubscribed: Boolean,
    val showDeleteCard: Boolean,
    val onDeleteCardClick: () -> Unit,
    val onLogoutClick: () -> Unit,
    val onDeleteAccountClick: () -> Unit,
    val nameValue: String,
    val onNameChanged: (String) -> Unit,
    val emailState: TextFieldState,
    val onEmailChanged: (String) -> Unit,
    val phoneValue: String
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val composer2 = composer
        // The body runs unless the low two bits of changed equal 2 and C() returns true. In that
        // case only P() is called in the else branch below.
        if ((changed and 3) != 2 || !(composer2 as androidx.compose.runtime.ComposerImpl).C()) {
            val boxModifier = P0.n.a
            val alignment = P0.b.m

            // Every layout node below repeats the same steps: Z(), then l() when O is true or i0()
            // otherwise, then b0 with the f, e, hash and d entries. The steps must stay in this
            // order and each node must be closed by p(true).
            val maybeCachedBoxMeasurePolicy = h0.x_2.a(h0.l_2.c, alignment, composer2, 0)
            val restartGroup = composer2 as androidx.compose.runtime.ComposerImpl
            val currentCompositeKeyHash = restartGroup.P
            val currentCompositionLocalMap = restartGroup.m()
            val modifier2 = P0.a_2.c(composer2, boxModifier)
            val constructor2 = o1.j_2.b
            restartGroup.Z()
            if (restartGroup.O) {
                restartGroup.l(constructor2)
            } else {
                restartGroup.i0()
            }
            D0.d_2.b0(composer2, maybeCachedBoxMeasurePolicy, o1.j_2.f)
            D0.d_2.b0(composer2, currentCompositionLocalMap, o1.j_2.e)
            // The hash entry is rewritten only on first insertion or when the stored value differs
            // from the current hash.
            if (restartGroup.O || restartGroup.L() != currentCompositeKeyHash) {
                J.K_2.s(currentCompositeKeyHash, restartGroup, currentCompositeKeyHash, o1.j_2.g)
            }
            D0.d_2.b0(composer2, modifier2, o1.j_2.d)
            val boxScopeInstance = P0.b.a
            val boxCacheBlock4 = h0.r_2.e(boxScopeInstance, false)
            val currentCompositeKeyHash2 = restartGroup.P
            val currentCompositionLocalMap2 = restartGroup.m()
            val modifier3 = P0.a_2.c(composer2, boxModifier)
            restartGroup.Z()
            if (restartGroup.O) {
                restartGroup.l(constructor2)
            } else {
                restartGroup.i0()
            }
            D0.d_2.b0(composer2, boxCacheBlock4, o1.j_2.f)
            D0.d_2.b0(composer2, currentCompositionLocalMap2, o1.j_2.e)
            if (restartGroup.O || restartGroup.L() != currentCompositeKeyHash2) {
                J.K_2.s(currentCompositeKeyHash2, restartGroup, currentCompositeKeyHash2, o1.j_2.g)
            }
            D0.d_2.b0(composer2, modifier3, o1.j_2.d)
            // This modifier is applied to the save-button box below, not to the top bar.
            val boxModifier2 = androidx.compose.foundation.layout.b.a.a(boxModifier, P0.b.i)

            WeightedButtonKt.topBar(
                null, SystemBarsKt.localizedString(strings, "menu.profile", composer2),
                onBackClick, false, null, composer2, 0, 53
            )

            val boxModifier3 = androidx.compose.foundation.layout.d_2.g(boxModifier2, WeightedButtonKt.buttonSize)

            val column6 = h0.r_2.e(P0.b.f, false)

            val compositeKeyHash6 = restartGroup.P
            val localMap3 = restartGroup.m()
            val modifier4 = P0.a_2.c(composer2, boxModifier3)

            restartGroup.Z()

            if (restartGroup.O) {
                restartGroup.l(constructor2)
            } else {
                restartGroup.i0()
            }

            D0.d_2.b0(composer2, column6, o1.j_2.f)

            D0.d_2.b0(composer2, localMap3, o1.j_2.e)

            if (restartGroup.O || restartGroup.L() != compositeKeyHash6) {
                J.K_2.s(compositeKeyHash6, restartGroup, compositeKeyHash6, o1.j_2.g)
            }

            D0.d_2.b0(composer2, modifier4, o1.j_2.d)

            val saveText = SystemBarsKt.localizedString(strings, "profile.save", composer2)

            val callback2 = restartGroup.k(p1.h0_2.g) as U0.g_2

            val textSize = N7.l7_2.e(16)

            val textSize2 = N7.l7_2.e(26)

            // Each V() call must be matched by a p(false) before the next sibling. The number is
            // the group key, so two groups must not share one.
            restartGroup.V(-1022859170)

            val changedCallback = restartGroup.h(callback2)

            val callbackChanged2 = restartGroup.f(onSaveClick)

            var callback3 = restartGroup.L()
            // The click lambda is rebuilt only when callback2 or onSaveClick changes, or when the
            // slot is still empty. Otherwise the stored instance is reused.
            if ((changedCallback or callbackChanged2) || callback3 == D0.l_2.a) {
                // ClearFocusClick receives the value read from p1.h0_2.g together with
                // onSaveClick.
                callback3 = ClearFocusClick(callback2, onSaveClick, 0)
                restartGroup.f0(callback3)
            }

            val saveClickCallback = callback3 as () -> Unit

            restartGroup.p(false)

            ComponentFactory.primaryButton(

                saveClickCallback,

                null,

                saveEnabled,

                null,

                null,

                null,

                saveVisible,

                0L,

                saveText,

                textSize,

                textSize2,

                null,

                0,

                0f,

                composer2,

                0,

                3456,

                116474
            )

            // The first p(true) closes the save-button box and the second closes the box that
            // holds the top bar.
            restartGroup.p(true)

            restartGroup.p(true)

            // The loading and content branches use different group keys, so switching between them
            // replaces that whole subtree.
            if (isLoading) {
                restartGroup.V(-451661101)
                LoadingIndicator.spinner(0L, composer2, 6, 1)
                restartGroup.p(false)
            } else {
                restartGroup.V(-451439885)
                val column7 = h0.r_2.e(boxScopeInstance, false)

                val compositeKeyHash7 = restartGroup.P
                val localMap4 = restartGroup.m()
                val modifier5 = P0.a_2.c(composer2, boxModifier)

                restartGroup.Z()

                if (restartGroup.O) {
                    restartGroup.l(constructor2)
                } else {
                    restartGroup.i0()
                }

                D0.d_2.b0(composer2, column7, o1.j_2.f)

                D0.d_2.b0(composer2, localMap4, o1.j_2.e)

                if (restartGroup.O || restartGroup.L() != compositeKeyHash7) {
                    J.K_2.s(compositeKeyHash7, restartGroup, compositeKeyHash7, o1.j_2.g)
                }

                D0.d_2.b0(composer2, modifier5, o1.j_2.d)

                // The scroll state is created here and read again at the end for the scroll
                // shadow, so both must use the same instance.
                val scrollState = N7.g6_2.e(0, composer2, 1)

                val cachedVerticalScrollModifier = h0.d_2.l(
                    N7.g6_2.f(
                        androidx.compose.foundation.layout.d_2.c,
                        scrollState,
                        false,
                        14
                    )
                )

                val maybeCachedBoxMeasurePolicy2 = h0.x_2.a(
                    h0.l_2.c,
                    P0.b.m,
                    composer2,
                    0
                )

                val currentCompositeKeyHash3 = restartGroup.P

                val currentCompositionLocalMap3 = restartGroup.m()

                val modifier6 = P0.a_2.c(composer2, cachedVerticalScrollModifier)

                restartGroup.Z()

                if (restartGroup.O) {
                    restartGroup.l(constructor2)
                } else {
                    restartGroup.i0()
                }

                D0.d_2.b0(composer2, maybeCachedBoxMeasurePolicy2, o1.j_2.f)

                D0.d_2.b0(composer2, currentCompositionLocalMap3, o1.j_2.e)

                if (restartGroup.O || restartGroup.L() != currentCompositeKeyHash3) {
                    J.K_2.s(
                        currentCompositeKeyHash3,
                        restartGroup,
                        currentCompositeKeyHash3,
                        o1.j_2.g
                    )
                }

                D0.d_2.b0(composer2, modifier6, o1.j_2.d)

                // Adds 24 of horizontal padding on each side, with no vertical padding, around the
                // form column.
                val modifier8 = androidx.compose.foundation.layout.a_2.p(
                    boxModifier,
                    24f,
                    0f,
                    24f,
                    0f,
                    10
                )

                val maybeCachedBoxMeasurePolicy3 = h0.x_2.a(
                    h0.l_2.c,
                    P0.b.m,
                    composer2,
                    0
                )

                val currentCompositeKeyHash4 = restartGroup.P

                val currentCompositionLocalMap4 = restartGroup.m()

                val modifier9 = P0.a_2.c(composer2, modifier8)

                restartGroup.Z()

                if (restartGroup.O) {
                    restartGroup.l(constructor2)
                } else {
                    restartGroup.i0()
                }

                D0.d_2.b0(composer2, maybeCachedBoxMeasurePolicy3, o1.j_2.f)

                D0.d_2.b0(composer2, currentCompositionLocalMap4, o1.j_2.e)

                if (restartGroup.O || restartGroup.L() != currentCompositeKeyHash4) {
                    J.K_2.s(
                        currentCompositeKeyHash4,
                        restartGroup,
                        currentCompositeKeyHash4,
                        o1.j_2.g
                    )
                }

                D0.d_2.b0(composer2, modifier9, o1.j_2.d)

                p0_2.c(
                    0, composer2,
                    SystemBarsKt.localizedString(
                        strings,
                        "name.placeholder",
                        composer2
                    ), nameValue, onNameChanged
                )
                // emailState is read on every composition, so changes to its text or error flag
                // redraw the field.
                val s = SystemBarsKt.localizedString(strings, "email.placeholder", composer2)

                val a = emailState.text
                val b = emailState.isError()

                p0_2.a(s, a, onEmailChanged, b, composer2, 0)

                restartGroup.V(-1562764225)

                // SwitchFunction1(29) depends on no input, so it is created once and kept in the
                // slot for the lifetime of this group.
                var function = restartGroup.L()
                if (function == D0.l_2.a) {
                    function = SwitchFunction1(29)
                    restartGroup.f0(function)
                }

                val switchFunction = function as Function1<*, *>

                restartGroup.p(false)
                
                // The phone field receives a fixed lambda instead of a change handler from this
                // class, so phoneValue only changes from outside.
                ScrollArrangement.textField(phoneValue, switchFunction,
                    
                androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.e(boxModifier, 1f),
                    0f,
                    16f,
                    0f,
                    0f,
                    13
                ), false, null, ComposeLambdas.phoneLabel, null, null, false,
                    null, null, null, false, 0, 0, null,
                    null, composer2, 1576368, 0, 1048496)
 
                // Closes the padded form column opened above.
                restartGroup.p(true)

                h0.d_2.b(
                    composer2,
                    androidx.compose.foundation.layout.d_2.g(boxModifier, 20f)
                )

                // The group is opened even when the questionnaire item is hidden, so the p(false)
                // after the if is always balanced.
                restartGroup.V(-1022786567)
                if (questionnaireEnabled) {
                    val s = SystemBarsKt.localizedString(strings, "questionnaire.title", composer2)

                    restartGroup.V(-1022778471)

                    val callbackChanged = restartGroup.f(onQuestionnaireClick)

                    var callback2 = restartGroup.L()
                    // Rebuilt only when onQuestionnaireClick changes. The 0 passed to
                    // ProfileNavigationClick separates this item from the verification item below.
                    if (callbackChanged || callback2 == D0.l_2.a) {
                        callback2 = ProfileNavigationClick(onQuestionnaireClick, 0)
                        
                        restartGroup.f0(callback2)
                    }

                    val callback = callback2 as () -> Unit

                    restartGroup.p(false)

                    RequestRideComposables.menuItem(
                        s,
                        0L,
                        callback,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        composer2,
                        0,
                        0,
                        4090
                    )
                }
                restartGroup.p(false)


                val language = SystemBarsKt.localizedString(strings, "profile.option.language", composer2)

                RequestRideComposables.menuItem(
                    language,
                    0L,
                    onLanguageClick,
                    false,
                    false,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    composer2,
                    0,
                    0,
                    4090
                )

                val legal =
                    SystemBarsKt.localizedString(strings, "profile.option.legal.documents", composer2)

                RequestRideComposables.menuItem(
                    legal,
                    0L,
                    onLegalClick,
                    false,
                    false,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    composer2,
                    0,
                    0,
                    4090
                )

                // As with the questionnaire item, the group opens and closes whether or not the
                // item is shown.
                restartGroup.V(-1022753321)

                if (showDocumentVerification) {
                    val verification = SystemBarsKt.localizedString(
                        strings,
                        "profile.option.document.verification",
                        composer2
                    )

                    restartGroup.V(-1022743148)

                    // The verification item also uses onQuestionnaireClick, passing 1 instead of 0
                    // to ProfileNavigationClick.
                    val callbackChanged2 = restartGroup.f(onQuestionnaireClick)

                    var callback22 = restartGroup.L()
                    if (callbackChanged2 || callback22 == D0.l_2.a) {
                        callback22 = ProfileNavigationClick(onQuestionnaireClick, 1)
                        
                        restartGroup.f0(callback22)
                    }

                    val callback3 = callback22 as () -> Unit

                    restartGroup.p(false)

                    RequestRideComposables.menuItem(
                        verification,
                        0L,
                        callback3,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        composer2,
                        0,
                        0,
                        4090
                    )
                }
                restartGroup.p(false)

                restartGroup.V(-1022736148)
                // The checkbox receives the checked, enabled and subscribed flags separately, so a
                // disabled checkbox can still show as checked.
                if (showMarketing) {
                    val marketing = SystemBarsKt.localizedString(strings, "profile.marketing.checkbox", composer2)

                    p0_2.b(
                        marketing,
                        marketingChecked,
                        onMarketingChanged,
                        marketingEnabled,
                        marketingSubscribed,
                        composer2,
                        0
                    )
                }

                restartGroup.p(false)

                // Flexible spacer that pushes the account actions to the bottom
                val weight = 1.0f
                // With the constant 1.0f this check never throws. It matters only if the weight is
                // changed to zero, a negative value or NaN.
                if (!(weight > 0.0)) {
                    throw IllegalArgumentException(
                        "invalid weight $weight; must be greater than zero".toString()
                    )
                }
                // The weight takes up the remaining height, which pushes the delete and logout
                // items below it to the bottom when the content is short.
                h0.d_2.b(
                    composer2,
                    LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                )

                // The delete-card item sits in its own group, so hiding it does not disturb the
                // slots of the logout and delete-account items.
                restartGroup.V(-1022712503)

                if (showDeleteCard) {
                    val deleteCard = SystemBarsKt.localizedString(strings, "profile.option.delete.card", composer2)

                    val coral = Palette.coral
                    val lambda2 = ComposeLambdas.deleteCardIcon
                    RequestRideComposables.menuItem(
                        deleteCard,
                        coral,
                        onDeleteCardClick,
                        false,
                        false,
                        lambda2,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        composer2,
                        196608,
                        0,
                        4056
                    )
                }
                restartGroup.p(false)


                val logout = SystemBarsKt.localizedString(strings, "profile.option.logout", composer2)
                RequestRideComposables.menuItem(
                    logout,
                    Palette.coral,
                    onLogoutClick,
                    false,
                    false,
                    ComposeLambdas.logoutIcon,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    composer2,
                    196608,
                    0,
                    4056
                )
                
                val deleteAccount = SystemBarsKt.localizedString(strings, "profile.option.delete", composer2)
                // Passes different flag arguments from the logout item even though the visible
                // parameters are the same, so they should not be merged into a shared helper call
                // without checking those flags.
                RequestRideComposables.menuItem(
                    deleteAccount,
                    Palette.coral,
                    onDeleteAccountClick,
                    false,
                    false,
                    ComposeLambdas.deleteAccountIcon,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    composer2,
                    12779520,
                    0,
                    3928
                )

                
                // Leaves 13 of space below the last item.
                h0.d_2.b(
                    composer2,
                    androidx.compose.foundation.layout.d_2.g(boxModifier, 13f)
                )

                // Closes the scrolling column. The shadow is then drawn as a sibling inside the
                // content box, so it does not scroll with the items.
                restartGroup.p(true)
                ScrollEffect.scrollShadow(scrollState.c(), composer2, 0)
                restartGroup.p(true)

                // Ends the content-branch group opened by V(-451439885).
                restartGroup.p(false)
            }

            // Closes the outermost box. Every V() and node start above must be matched before this
            // point.
            restartGroup.p(true)
        } else {
            (composer2 as androidx.compose.runtime.ComposerImpl).P()
        }
    }
}
