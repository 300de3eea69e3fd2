/*
 * Holds every argument of one ProfileFields.ProfileContent call, plus three flag ints, and replays
 * that exact call when invoked with a Composer. The constructor only copies values into final
 * fields, so the object can be kept and invoked again later with the same inputs. invoke moves the
 * fields into locals and normalizes the three ints through
 * RecomposeScopeImplKt.updateChangedFlags. It then calls ProfileContent with the captured values
 * in field order and returns Unit.
 */
package app.profile;

import app.ui.StringResolver;

import app.ui.util.TextFieldState;

import app.compat.bridge.ProfileFields;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls the screen composable again with the captured arguments.
 */
public final class ScreenArgsLambda implements Function2 {
    /**
     * The fields mirror ProfileContent's parameter order, and invoke passes them back in that
     * order. Reordering fields or constructor parameters without matching the call would hand
     * values to the wrong parameters. Because many neighbours share a type, such as the booleans,
     * the Function0 callbacks and the Function1 callbacks, such a mismatch would still compile.
     */
    public final StringResolver uiState;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showDivider;
    public final Function0 onAction;
    public final String title;
    public final Function1 onSelect;
    public final TextFieldState colors;
    public final Function1 onChange;
    public final String subtitle;
    public final boolean checked;
    public final boolean isSelected;
    public final Function1 onClick;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final boolean isError;
    public final Function0 onRetry;
    public final boolean isActive;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onHelp;
    public final Function0 onRefresh;
    public final Function1 onValueChange;
    public final boolean isRequired;
    /**
     * First change-flag mask from the original call. invoke sets its lowest bit before normalizing
     * it.
     */
    public final int changedFlags;
    /**
     * Second change-flag mask, carried separately and only normalized in invoke, never combined
     * with the first.
     */
    public final int changedFlags2;
    /**
     * Mask describing which parameters used defaults in the original call. It becomes the last
     * argument of ProfileContent after normalization.
     */
    public final int defaultFlags;

    /**
     * Stores each reference exactly as given, with no null checks. Mutable objects passed in are
     * shared rather than copied, so later changes to them are what a replay sees.
     */
    public ScreenArgsLambda(StringResolver uiState, boolean showHeader, boolean showFooter, boolean showDivider, Function0 onAction, String title, Function1 onSelect, TextFieldState colors, Function1 onChange,
                                    String subtitle, boolean checked, boolean isSelected, Function1 onClick, boolean isEnabled, boolean isReadOnly, boolean isError, Function0 onRetry, boolean isActive, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onHelp, Function0 onRefresh, Function1 onValueChange, boolean isRequired,
                                  int changedFlags, int changedFlags2, int defaultFlags) {
        this.uiState = uiState;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showDivider = showDivider;
        this.onAction = onAction;
        this.title = title;
        this.onSelect = onSelect;
        this.colors = colors;
        this.onChange = onChange;
        this.subtitle = subtitle;
        this.checked = checked;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.isError = isError;
        this.onRetry = onRetry;
        this.isActive = isActive;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onHelp = onHelp;
        this.onRefresh = onRefresh;
        this.onValueChange = onValueChange;
        this.isRequired = isRequired;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object current) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p0;
        // OR-ing 0b1 forces the lowest bit on whatever was captured. For example, a captured
        // 0b0110 becomes 0b0111 before updateChangedFlags sees it, while changed1 and defaultFlags
        // get no such adjustment.
        int changed     = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0b1);
        int changed1    = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        StringResolver uiState      = this.uiState;
        boolean showHeader          = this.showHeader;
        boolean showFooter      = this.showFooter;
        boolean      showDivider        = this.showDivider;
        Function0         onAction       = this.onAction;
        String      title              = this.title;
        Function1          onSelect       = this.onSelect;
        TextFieldState      colors             = this.colors;
        Function1      onChange       = this.onChange;
        String      subtitle           = this.subtitle;
        boolean     checked            = this.checked;
        boolean isSelected      = this.isSelected;
        Function1      onClick        = this.onClick;
        boolean     isEnabled          = this.isEnabled;
        boolean            isReadOnly     = this.isReadOnly;
        boolean            isError            = this.isError;
        Function0          onRetry        = this.onRetry;
        boolean          isActive   = this.isActive;
        Function0          onDismiss     = this.onDismiss;
        Function0          onConfirm  = this.onConfirm;
        Function0          onCancel  = this.onCancel;
        Function0          onHelp       = this.onHelp;
        Function0          onRefresh        = this.onRefresh;
        Function1  onValueChange      = this.onValueChange;
        boolean          isRequired   = this.isRequired;
        // The Composer sits after the 25 captured values and before the masks, which follow in the
        // order changed, changed1, defaultFlags. Swapping the two change masks would misdescribe
        // which parameters changed.
        ProfileFields.ProfileContent(uiState, showHeader, showFooter, showDivider, onAction, title, onSelect, colors, onChange, subtitle, checked, isSelected, onClick, isEnabled, isReadOnly, isError, onRetry, isActive, onDismiss, onConfirm, onCancel, onHelp, onRefresh, onValueChange, isRequired, $composer, changed, changed1, defaultFlags);
        // Function2 must return an Object, and the composable yields nothing, so Unit.INSTANCE is
        // the result.
        return Unit.INSTANCE;
    }
}
