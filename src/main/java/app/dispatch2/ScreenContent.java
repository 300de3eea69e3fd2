/*
 * Holds every argument of one SettingsScreen.render call so the screen can be rendered again from
 * a composer. invoke takes the composer and an Integer, recomputes the change flags from the
 * stored value and calls render with the stored text field state, callbacks, booleans, settings,
 * preferences and country. All fields are final, so each invocation renders the same inputs.
 */
package app.dispatch2;

import runtime.ComposerHandle;
import runtime.ComposeUtils;

import app.core.SettingsScreen;

import app.ui.util.TextFieldState;

import app.preferences.AppPreferences;

import country.CountryOption;

import common.UnitValue;

import lambdas.Lambda0;
import lambdas.Lambda2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.app.RiderSettings;

public final class ScreenContent implements Lambda2 {
    public final TextFieldState textState;
    public final Function1 onConfirm;
    public final Lambda0 onDismiss;
    public final Lambda0 onSelect;
    public final List items;
    public final boolean enabled;
    public final Function1 onEdit;
    public final Function1 onChange;
    public final boolean visible;
    public final Function1 onAction;
    public final boolean showHeader;
    public final boolean loading;
    public final RiderSettings settings;
    public final AppPreferences preferences;
    public final Function1 onCancel;
    public final CountryOption country;
    public final Lambda0 onBack;
    /**
     * Change bitmask captured with the other arguments; invoke ORs in 1 before
     * ComposeUtils.changedFlags converts it.
     */
    public final int changed;

    public ScreenContent(TextFieldState textFieldState, Function1 function1, Lambda0 function0, Lambda0 function02, List list, boolean z, Function1 function12, Function1 function13, boolean z2, Function1 function14, boolean z3, boolean z4, RiderSettings riderSettings, AppPreferences appPreferences, Function1 function15, CountryOption countryOption, Lambda0 function03, int i) {
        this.textState = textFieldState;
        this.onConfirm = function1;
        this.onDismiss = function0;
        this.onSelect = function02;
        this.items = list;
        this.enabled = z;
        this.onEdit = function12;
        this.onChange = function13;
        this.visible = z2;
        this.onAction = function14;
        this.showHeader = z3;
        this.loading = z4;
        this.settings = riderSettings;
        this.preferences = appPreferences;
        this.onCancel = function15;
        this.country = countryOption;
        this.onBack = function03;
        this.changed = i;
    }

    @Override // lambdas.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeUtils.changedFlags(this.changed | 1);
        CountryOption country = this.country;
        Lambda0 onBack = this.onBack;
        // The argument order must match render's parameter list exactly, with the composer and the
        // computed flags last.
        SettingsScreen.render(this.textState, this.onConfirm, this.onDismiss, this.onSelect, this.items, this.enabled, this.onEdit, this.onChange, this.visible, this.onAction, this.showHeader, this.loading, this.settings, this.preferences, this.onCancel, country, onBack, composer, flags);
        return UnitValue.INSTANCE;
    }
}
