/*
 * Builds composable content for a settings sheet. Kind 0 passes a SheetBody, wired with the stored
 * callbacks, to androidx.compose.material.a_2.a to draw a sheet; any other kind passes a fresh
 * kind-0 ContentLambda holding the same fields to Y5.a. Both branches share one sheet state
 * object, handed to the sheet and its body alike, and both branches check the composer before
 * doing any work.
 */
package app.settings;

import D0.d1_2;

import N7.Y5;

import app.theme.ButtonStyle;
import app.theme.CornerDefaults;
import app.theme.SwitchDefaults;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

import u0.R0_2;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the sheet branch; any other value selects the wrapping branch, which recreates
     * itself as kind 0, so nesting stops after one level.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function3 selection;
    /**
     * This one state object goes to the sheet call, to SheetBody and to the nested kind-0 copy, so
     * all of them observe the same state.
     */
    public final R0_2 state$delegate;
    public final Function1 onSelect;
    public final SettingsHost modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final Function1 onChange$delegate;
    public final NavHostController controller;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function2 onSubmit;
    public final Function1 onRetry;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public ContentLambda(kotlin.jvm.functions.Function3 selection, R0_2 state, Function1 onSelect, SettingsHost modifier, kotlin.jvm.functions.Function0 onClick,
            kotlinx.coroutines.CoroutineScope coroutineScope, Function1 onChange, NavHostController controller, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onEdit,
            kotlin.jvm.functions.Function2 onSubmit, Function1 onRetry, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onConfirm, int kind) {
        this.kind = kind;
        this.selection = selection;
        this.state$delegate = state;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.onClick = onClick;
        this.coroutineScope = coroutineScope;
        this.onChange$delegate = onChange;
        this.controller = controller;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onSubmit = onSubmit;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Work is skipped only when the low two bits of the second argument equal 2 and
                // C() returns true; for example 6 gives 6 & 3 = 2 and may skip, while 0 or 1
                // always draw. A skipped call goes to P() instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).C()) {
                    // A null selection falls back to DefaultSheet.content, so the sheet always
                    // receives non-null content.
                    kotlin.jvm.functions.Function3 selection = this.selection != null ? this.selection : DefaultSheet.content;
                    P0.q_2 modifier = androidx.compose.foundation.layout.d_2.c(P0.n.a, 1.0f);
                    d1_2 shape = SwitchDefaults.switchShape;
                    o0.f_2 fVar = CornerDefaults.cornerLarge;
                    // Rounded top corners, square bottom corners.
                    o0.f_2 e2 = o0.a_2.a(fVar, null, null, new o0.d_2(0), new o0.d_2(0), 3);
                    // The scrim colour comes from the ButtonStyle that the composer's k() returns
                    // for the switchShape key; a value of any other type there would fail this
                    // cast.
                    long j = ((ButtonStyle) ((androidx.compose.runtime.ComposerImpl) composer).k(SwitchDefaults.switchShape)).scrimColor;
                    androidx.compose.material.a_2.a(selection, modifier, this.state$delegate, false, e2, 0.0f, 0L, 0L, j,
                            L0.c_2.d(628994683, composer, new SheetBody(this.onSelect, this.modifier, this.onClick,
                                    this.coroutineScope, this.state$delegate, this.onChange$delegate, this.controller,
                                    this.onBack, this.onEdit, this.onSubmit, this.onRetry, this.onCancel,
                                    this.onConfirm)),
                            composer, 805306928, 232);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).P();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).C()) {
                    Y5.a(null, null, 0L, 0L, null, 0.0f,
                            L0.c_2.d(429886658, composer2, new ContentLambda(this.selection, this.state$delegate,
                                    this.onSelect, this.modifier, this.onClick, this.coroutineScope,
                                    this.onChange$delegate, this.controller, this.onBack, this.onEdit, this.onSubmit,
                                    this.onRetry, this.onCancel, this.onConfirm, 0)),
                            composer2, 1572864, 63);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).P();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
