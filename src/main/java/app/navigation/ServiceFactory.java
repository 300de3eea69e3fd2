/*
 * Produces one value chosen by id on each invoke call. The value is a new object (an OkHttpClient,
 * GoogleMapOptions, a random UUID string), a fresh Compose state holder with a starting value, a
 * shared instance, or Unit after a static field is touched to force a class to load. Constructor
 * cases build a new object per call, so callers that need a single instance must keep it
 * themselves, for example with remember. id 0 always throws, and any id not listed, above 28 or
 * negative, falls to the default branch.
 */
package app.navigation;

import base.Unit;

import runtime.ComposeUtils;
import runtime.StatePolicies;

import com.google.android.gms.maps.GoogleMapOptions;
import com.stripe.android.view.BecsDebitBsbEditText;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.PaymentAuthWebView;

import app.reflect.ReflectMember;
import app.theme.ButtonStyles;
import app.theme.ThemeDefaults;
import app.ui.ColorValue;
import app.ui.util.TextFieldState;

import components.Component;

import defaults.DefaultValues;

import forms.FormModel;

import okhttp3.OkHttpClient;

import placeholders.Placeholder;

import services.ServiceLocator;
import services.ServiceRegistry;

import sheets.SheetModel;

import styling.StyleValue;

import java.util.UUID;

import lambdas.Function0;

public final class ServiceFactory implements Function0 {
    public final int id;

    public ServiceFactory(int id) {
        this.id = id;
    }

    @Override // lambdas.Function0
    public final Object invoke() {
        long zero = 0L;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // Every invocation with id 0 fails, so a caller holding this factory gets an
                // IllegalStateException instead of a value.
                throw new IllegalStateException("No ToastManager!");
            case 1:
                return new OkHttpClient();
            case 2:
                {
                    // reading the static field makes sure the class is initialized
                    int bsbField = BecsDebitBsbEditText.r;
                    return unit;
                }
            case 3:
                {
                    int cardNumberField = CardNumberEditText.F;
                    return unit;
                }
            case 4:
                {
                    int cvcField = CvcEditText.q;
                    return unit;
                }
            case 5:
                {
                    ReflectMember[] expiryProperties = ExpiryDateEditText.t;
                    return unit;
                }
            case 6:
                {
                    int webViewField = PaymentAuthWebView.b;
                    return unit;
                }
            case 7:
                // New state holder starting at DefaultValues.initialValue; the structural policy
                // treats an equal new value as no change.
                return ComposeUtils.mutableStateOf(DefaultValues.initialValue, StatePolicies.structural);
            case 8:
                return Placeholder.INSTANCE;
            case 9:
                return unit;
            case 10:
                // Each call yields a different random id; cases 14 and 26 behave the same way.
                return UUID.randomUUID().toString();
            case 11:
                // Cases 11, 12, 13, 16 and 18 to 20 each return a new, independent false flag
                // state; two calls never share one.
                return ComposeUtils.mutableStateOf(Boolean.FALSE, StatePolicies.structural);
            case 12:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, StatePolicies.structural);
            case 13:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, StatePolicies.structural);
            case 14:
                return UUID.randomUUID().toString();
            case 15:
                {
                    // The field read loads FormModel before a state holding a new TextFieldState
                    // is built.
                    ReflectMember[] formProperties = FormModel.delegatedProperties;
                    return ComposeUtils.mutableStateOf(new TextFieldState(null, 3), StatePolicies.structural);
                }
            case 16:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, StatePolicies.structural);
            case 17:
                return ComposeUtils.mutableStateOf(null, StatePolicies.structural);
            case 18:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, StatePolicies.structural);
            case 19:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, StatePolicies.structural);
            case 20:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, StatePolicies.structural);
            case 21:
                {
                    Component registry = ServiceRegistry.registry;
                    // Reads ServiceRegistry.registry first, which initializes that class, then
                    // returns whatever ServiceLocator.getInstance gives.
                    return ServiceLocator.getInstance();
                }
            case 22:
                return new GoogleMapOptions();
            case 23:
                return ComposeUtils.mutableStateOf("", StatePolicies.structural);
            case 24:
                {
                    ReflectMember[] sheetProperties = SheetModel.delegatedProperties;
                    // An int state starting at -1, built after the SheetModel field read loads
                    // that class.
                    return ComposeUtils.mutableIntStateOf(-1);
                }
            case 25:
                return ComposeUtils.mutableStateOf(null, StatePolicies.structural);
            case 26:
                return UUID.randomUUID().toString();
            case 27:
                return ComposeUtils.mutableStateOf("", StatePolicies.structural);
            case 28:
                {
                    StyleValue defaultStyle = ThemeDefaults.defaultStyle;
                    return unit;
                }
            default:
                // Each mask test is true (0x1f & 1 = 1, & 2 = 2, & 4 = 4, & 8 = 8), so all five
                // colours come out as ColorValue.Unspecified and the zero branches never run.
                return new ButtonStyles((0x1f & 1) != 0 ? ColorValue.Unspecified : 0L, (0x1f & 2) != 0 ? ColorValue.Unspecified : 0L,
                        (0x1f & 4) != 0 ? ColorValue.Unspecified : 0L, (0x1f & 8) != 0 ? ColorValue.Unspecified : zero, ColorValue.Unspecified);
        }
    }
}
