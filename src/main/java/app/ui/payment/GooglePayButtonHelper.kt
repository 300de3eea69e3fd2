/*
 * Supplies a payment-button composable and the option-list helpers around it. showGooglePayButton
 * records change bits for each argument and caches an allowed-payment-methods JSON string until
 * its inputs change. It hands that string, with a theme and button type, to n7_2.a.
 * buildPaymentOptions fixes the list order that findSelectedOption later scans to map a
 * PaymentSelection back to an entry.
 */
package app.ui.payment

import app.core.e6_2
import app.core.n7_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.stripe.android.paymentsheet.model.PaymentSelection
import org.json.JSONArray

fun showGooglePayButton(
    allowCreditCards: Boolean,
    buttonType: com.stripe.android.paymentsheet.model.b,
    billingAddressParameters: Vc.f_2,
    enabled: Boolean,
    onPressed: ph.a_2,
    modifier: P0.n,
    factoryOption: ie.t_2,
    composer: D0.m_2,
    changed: Int
) {
    val receiver = app.payment.ui.A0_2.a
    val composerImpl = composer as D0.q_2
    composerImpl.X(-1626492025)
    var dirty: Int
    // Slots in order: receiver 6, allowCreditCards 0x30, buttonType 0x180,
    // billingAddressParameters 0xc00, enabled 0x6000, onPressed 0x30000, modifier 0x180000 (always
    // set), factoryOption 0xc00000.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(receiver)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(allowCreditCards)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(buttonType)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        val parametersChanged = if ((changed and 0x1000) == 0) {
            composerImpl.f(billingAddressParameters)
        } else {
            composerImpl.h(billingAddressParameters)
        }
        dirty = dirty or (if (parametersChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 16384 else 8192)
    }
    var dirty2 = (if ((0x30000 and changed) == 0) {
        dirty or (if (composerImpl.h(onPressed)) 131072 else 65536)
    } else {
        dirty
    }) or 0x180000
    if ((0xc00000 and changed) == 0) {
        dirty2 = dirty2 or (if (composerImpl.h(factoryOption)) 8388608 else 4194304)
    }
    val actualModifier: P0.n
    // 4793490 is 0x492492: every slot at its low value (2, 16, 128, 1024, 8192, 65536, 0x80000,
    // 4194304) with bit 0 clear.
    if ((0x492493 and dirty2) == 4793490 && composerImpl.C()) {
        composerImpl.P()
        actualModifier = modifier
    } else {
        actualModifier = P0.n.a
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val inspectionMode = composerImpl.k(p1.s0_2.a) as Boolean
        composerImpl.V(792241027)
        val contextChanged = composerImpl.f(context) or composerImpl.g(inspectionMode)
        // E.g. flipping allowCreditCards alone sets its slot to 32 and rebuilds the JSON; so do
        // flagged billing parameters or a different context or inspectionMode.
        val invalid = ((dirty2 and 0x1c00) == 2048 ||
            (dirty2 and 0x1000) != 0 && composerImpl.f(billingAddressParameters)) or
            contextChanged or ((dirty2 and 0x70) == 32)
        var allowedPaymentMethods = composerImpl.L()
        val empty = D0.l_2.a
        if (invalid || allowedPaymentMethods == empty) {
            // No payment method JSON is built while previewing in inspection mode
            allowedPaymentMethods = if (inspectionMode) {
                ""
            } else {
                // A one-element array holding the object from Vc.i_2(context, factoryOption).a,
                // serialised to a string.
                JSONArray().put(
                    Vc.i_2(context, factoryOption).a(billingAddressParameters, allowCreditCards, false)
                ).toString()
            }
            composerImpl.f0(allowedPaymentMethods)
        }
        val paymentMethodsJson = allowedPaymentMethods as String
        composerImpl.p(false)
        val theme = if (e6_2.b(composerImpl)) xa.a_2.Light else xa.a_2.Dark
        composerImpl.V(-1209632453)
        val fillWidthModifier = androidx.compose.foundation.layout.d_2.e(actualModifier, 1.0f)
        composerImpl.V(792266418)
        // Recreated only when onPressed's slot is 131072 or nothing is stored yet.
        val onPressedChanged = (0x70000 and dirty2) == 131072
        var semanticsLambda = composerImpl.L()
        if (onPressedChanged || semanticsLambda == empty) {
            semanticsLambda = Qe.F_2(4, onPressed)
            composerImpl.f0(semanticsLambda)
        }
        val semanticsBlock = semanticsLambda as Function1<Any?, Unit>
        composerImpl.p(false)
        val buttonModifier = androidx.compose.ui.platform.a_2.a(
            v1.l_2.a(fillWidthModifier, false, semanticsBlock),
            "google-pay-button"
        )
        // Depends on enum declaration order: ordinals 0 to 7 map Buy through Plain, and any other
        // ordinal throws Bh.v_2(0).
        val googlePayButtonType = when (buttonType.ordinal) {
            0 -> xa.b.Buy
            1 -> xa.b.Book
            2 -> xa.b.Checkout
            3 -> xa.b.Donate
            4 -> xa.b.Order
            5 -> xa.b.Pay
            6 -> xa.b.Subscribe
            7 -> xa.b.Plain
            else -> throw Bh.v_2(0)
        }
        // The final argument moves onPressed's bits (0x70000 shr 15 = 0xe) into the first slot and
        // enabled's bits (0xe000 shl 6 = 0x380000) into the seventh, matching their positions in
        // this call.
        n7_2.a(
            onPressed,
            paymentMethodsJson,
            buttonModifier,
            theme,
            googlePayButtonType,
            M3_2.b(composerImpl).a,
            enabled,
            composerImpl,
            (dirty2 shr 15 and 0xe) or (dirty2 shl 6 and 0x380000)
        )
        composerImpl.p(false)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // actualModifier equals the passed modifier only on the skipped path; the composed path
        // uses P0.n.a.
        scope.d = app.payment.ui.P_2(
            allowCreditCards,
            buttonType,
            billingAddressParameters,
            enabled,
            onPressed,
            actualModifier,
            factoryOption,
            changed
        )
    }
}

/**
 * Order: S_2.a, then T_2.a if isApplePayRegistered, then U_2.a if isLinkEnabled, then one V_2 per
 * payment method in input order; e.g. both flags false and two methods give three entries.
 */
fun buildPaymentOptions(
    paymentMethods: List<app.parcel4.C1_2>,
    isApplePayRegistered: Boolean,
    isLinkEnabled: Boolean,
    googlePayConfigFactory: Function1<String?, qd.c_2>,
    isGooglePayReadyAndVisible: Boolean,
    initialSelectedPaymentOptionKey: String?
): List<Pe.X_2> {
    val googlePayOption = if (!isApplePayRegistered) null else Pe.T_2.a
    val linkOption = if (!isLinkEnabled) null else Pe.U_2.a
    val fixedOptions = listOfNotNull<Pe.X_2>(Pe.S_2.a, googlePayOption, linkOption)
    val savedOptions = paymentMethods.map { paymentMethod ->
        val id = paymentMethod.a
        // Marked initially selected only when id is non-null and equals the key, so a null key
        // selects nothing; the factory runs once per method, possibly with null.
        Pe.V_2(
            Pe.g_2.a(
                googlePayConfigFactory.invoke(paymentMethod.e?.a),
                paymentMethod,
                isGooglePayReadyAndVisible,
                id != null && id == initialSelectedPaymentOptionKey
            )
        )
    }
    return fixedOptions + savedOptions
}

/**
 * A null selection gives null; New and ExternalPaymentMethod never match, and any other subtype
 * throws Bh.v_2(0) once an option is examined.
 */
fun findSelectedOption(selection: PaymentSelection?, options: List<Pe.X_2>): Pe.X_2? {
    if (selection == null) {
        return null
    }
    return options.firstOrNull { option ->
        when (selection) {
            is PaymentSelection.GooglePay -> option is Pe.T_2
            is PaymentSelection.Link -> option is Pe.U_2
            is PaymentSelection.Saved -> if (option is Pe.V_2) {
                // With duplicate ids, the earlier option wins.
                selection.paymentMethod.a == option.b.a
            } else {
                false
            }
            is PaymentSelection.New, is PaymentSelection.ExternalPaymentMethod -> false
            else -> throw Bh.v_2(0)
        }
    }
}
