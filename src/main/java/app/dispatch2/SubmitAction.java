/*
 * Runs one of two actions on submit. When showDetails is set, it packs the items, the country
 * code, the profile's text and an optional tip choice into a Continue value for onSubmit;
 * otherwise it calls fallback.
 */
package app.dispatch2;

import common.UnitValue;

import app.ui.util.TextFieldState;

import country.CountryOption;

import lambdas.Lambda0;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.app.RiderSettings;

public final class SubmitAction implements Lambda0 {
    public final List items;
    public final Lambda0 fallback;
    public final boolean includeTip;
    public final Function1 onSubmit;
    public final TextFieldState profile;
    public final RiderSettings settings;
    public final boolean showDetails;
    public final CountryOption userInfo;

    public SubmitAction(boolean z, Function1 function1, CountryOption countryOption, TextFieldState textFieldState, List list, RiderSettings riderSettings, boolean z2, Lambda0 function0) {
        this.showDetails = z;
        this.onSubmit = function1;
        this.userInfo = countryOption;
        this.profile = textFieldState;
        this.items = list;
        this.settings = riderSettings;
        this.includeTip = z2;
        this.fallback = function0;
    }

    @Override // lambdas.Lambda0
    public final Object invoke() {
        Boolean bool;
        if (this.showDetails) {
            String strC = this.userInfo.code;
            String text = this.profile.text;
            // The tip choice is sent only when the settings enable the tip option; otherwise it is
            // null. With showDetails true, userInfo, profile and settings must be non-null or a
            // NullPointerException follows.
            if (this.settings.tipOptionEnabled) {
                bool = Boolean.valueOf(this.includeTip);
            } else {
                bool = null;
            }
            this.onSubmit.invoke(new Continue(this.items, strC, text, bool));
        } else {
            this.fallback.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
