/*
 * Maps a single input to a derived value, with kind picking one of thirty branches (0 to 28 plus a
 * default). The branches cover card brand to field update pairs, card expiry parsing, resource
 * ids, hex and letter-to-number conversions, and calls to V2_2.g or V2_2.h chosen by the current
 * destination's route. Each call casts its input to the type its branch expects, so a mismatched
 * input throws ClassCastException. Branches that only act on their input return Unit.
 */
package app.checkout;

import Be.y_2;

import Kf.Y_2;
import Kf.s1_2;
import Kf.u1_2;

import N7.l0_2;
import N7.x7_2;

import P7.V2_2;
import P7.X_2;

import java.util.Arrays;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public final class CheckoutMapper implements Function1 {
    public final int kind;

    public CheckoutMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                y_2 formState = (y_2) input;
                return formState.d;
            case 1:
                eh.h_2 selection = (eh.h_2) input;

                // Hanya dikembalikan jika bertipe Bh.y_2, selain itu null.
                return selection instanceof Bh.y_2 ? (Bh.y_2) selection : null;
            case 2:
                Ce.B_2 screenState = (Ce.B_2) input;
                // The cast is the only work; the branch returns Unit.
                return unit;
            case 3:
                jf.s_2 headerConfig = (jf.s_2) input;
                // Chooses between two fixed ids by the c flag of the header config before passing
                // the id to l0_2.a.
                int headerImage = (headerConfig.c) ?
                        2132018241 :
                        2132018310;

                return l0_2.a(headerImage);

            case 4:
                le.h_2 brand = (le.h_2) input;
                return new Zg.i_2(Y_2.f, new Pf.a_2(brand.a, true));
            case 5:
                le.h_2 brand2 = (le.h_2) input;

                // An Unknown brand sends null instead of its a value, while case 4 always passes
                // the brand's a value.
                String cvcArgument = (brand2 == le.h_2.Unknown)
                        ? null
                        : brand2.a;

                return new Zg.i_2(Y_2.g, new Pf.a_2(cvcArgument, true));
            case 6:
                Pf.a_2 cardDate = (Pf.a_2) input;

                // Inisialisasi variabel hasil
                int number = -1;

                String ccExpMonth = cardDate.a;
                if (ccExpMonth != null) {
                    String rawMonth = x7_2.b(ccExpMonth);

                    // If the value is null or its x7_2.b form is not four characters long, number
                    // stays -1 and "-1" is formatted; a four-character value whose parsed part is
                    // null throws instead.
                    if (rawMonth.length() == 4) {
                        Number parsedMonth = yh.v_2.p(yh.o_2.X(2, rawMonth));
                        if (parsedMonth == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        number = parsedMonth.intValue();
                    }
                }

                String formatted = yh.o_2.I(2, String.valueOf(number));

                return new Zg.i_2(Y_2.j, Pf.a_2.a(cardDate, formatted));
            case 7:
                Pf.a_2 cardDate2 = (Pf.a_2) input;

                // Inisialisasi variabel hasil
                int number2 = -1;

                String ccExpYear = cardDate2.a;
                if (ccExpYear != null) {
                    String rawYear = x7_2.b(ccExpYear);

                    // Same checks as the month branch; a parsed part of 27 becomes 2027, and a
                    // skipped parse leaves -1 unchanged, giving "-1" rather than a year.
                    if (rawYear.length() == 4) {
                        Number parsedYear = yh.v_2.p(yh.o_2.Y(2, rawYear));
                        if (parsedYear == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // Tahun dua digit dijadikan empat digit
                        number2 = parsedYear.intValue() + 2000;
                    }
                }

                return new Zg.i_2(Y_2.k, Pf.a_2.a(cardDate2, String.valueOf(number2)));
            case 8:
                // Sets property h on the semantics receiver with Unit as its value, then returns
                // Unit.
                v1.v_2 semantics = (v1.v_2) input;

                wh.j_2[] properties = v1.s_2.a;
                v1.u_2 property = v1.q_2.h;
                ((v1.j_2) semantics).i(property, unit);

                return unit;

            case 9:
                Object brandValue = input;
                // American Express gets one fixed id and every other brand, including Unknown,
                // gets the other.
                if (((le.h_2) brandValue) == le.h_2.AmericanExpress) {
                    return 2132018129;
                } else {
                    return 2132018132;
                }
            case 10:
                String code = (String) input;

                return l0_2.b(X_2.a(code));
            case 11:
                u1_2 validation = (u1_2) input;
                return validation.b();
            case 12:
                le.h_2 brand3 = (le.h_2) input;

                return new s1_2(
                        brand3.d,
                        false,
                        null,
                        10
                );
            case 13:
                u1_2 validation2 = (u1_2) input;
                return validation2.b();
            case 14:
                String countryCode = (String) input;

                return l0_2.b(X_2.a(countryCode));
            case 15:
                Rh.h_2 builder = (Rh.h_2) input;
                builder.c = true;

                return unit;
            case 16:
                yh.i_2 match = (yh.i_2) input;

                String value = ((yh.j_2) match).a.group();

                // Only the first character of the match counts: "C" gives 67 - 65 + 10 = 12, so
                // "12", and "CD" also gives "12".
                if (value.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }

                // Huruf 'A' dipetakan ke 10, 'B' ke 11, dan seterusnya
                return String.valueOf(value.charAt(0) - 'A' + 10);
            case 17:
                Rh.h_2 builder2 = (Rh.h_2) input;

                // Three fields are set on the builder: c and g to true and h to "#class"; case 15
                // sets only c.
                builder2.c = true;
                builder2.h = "#class";
                builder2.g = true;

                return unit;

            case 18:
                v1.v_2 semantics2 = (v1.v_2) input;

                return unit;

            case 19:
                Boolean isExpanded = (Boolean) input;

                // Both this branch and case 20 turn the flag into "true" or "false"; a null input
                // throws when unboxed.
                return String.valueOf(isExpanded.booleanValue());

            case 20:
                Boolean hasMenu = (Boolean) input;

                return String.valueOf(hasMenu.booleanValue());
            case 21:
                a0.k_2 backTransitionScope = (a0.k_2) input;

                f4.A_2 currentDestination = ((f4.n) ((a0.p_2) backTransitionScope).a()).b;

                // Home and start-ride destinations get argument 2, every other destination 4.
                if (I4.s_2.e(currentDestination, "homeRoute") ||
                        I4.s_2.e(currentDestination, "startRideRoute/{argumentPlaceholder}")) {
                    return V2_2.g(backTransitionScope, 2);
                }

                return V2_2.g(backTransitionScope, 4);
            case 22:
                a0.k_2 popExitScope = (a0.k_2) input;

                f4.A_2 currentDestinationPop = ((f4.n) ((a0.p_2) popExitScope).c()).b;

                // Only these three routes get a transition; any other destination returns null.
                if (I4.s_2.e(currentDestinationPop, "webPaymentRoute/{argumentPlaceholder}") ||
                        I4.s_2.e(currentDestinationPop, "renlaLorRoute/{argumentPlaceholder}") ||
                        I4.s_2.e(currentDestinationPop, "corporateAccountsRoute/{argumentPlaceholder}")) {

                    return V2_2.h(popExitScope, 4);
                }

                return null;
            case 23:
                a0.k_2 popEnterScope = (a0.k_2) input;

                f4.A_2 currentDestinationEnter = ((f4.n) ((a0.p_2) popEnterScope).a()).b;

                // Uses the same three routes as case 22 but with V2_2.g and argument 5; other
                // routes return null.
                if (I4.s_2.e(currentDestinationEnter, "webPaymentRoute/{argumentPlaceholder}") ||
                        I4.s_2.e(currentDestinationEnter, "renlaLorRoute/{argumentPlaceholder}") ||
                        I4.s_2.e(currentDestinationEnter, "corporateAccountsRoute/{argumentPlaceholder}")) {

                    return V2_2.g(popEnterScope, 5);
                }

                return null;
            case 24:
                a0.k_2 slideOutScope = (a0.k_2) input;

                f4.A_2 currentDestPop = ((f4.n) ((a0.p_2) slideOutScope).c()).b;

                Integer targetOffset;
                // Home and start-ride routes pick 3, all others 5, and V2_2.h is called in both
                // cases.
                if (I4.s_2.e(currentDestPop, "homeRoute") ||
                        I4.s_2.e(currentDestPop, "startRideRoute/{argumentPlaceholder}")) {
                    targetOffset = 3;
                } else {
                    targetOffset = 5;
                }

                return V2_2.h(slideOutScope, targetOffset);
            case 25:
                // Unboxes a Float and halves it, so 24.0 becomes 12.0; a non-Float input throws.
                return (float) input * 0.5f;
            case 26:
                Byte valNumber = (Byte) input;
                // Formats the byte as two lowercase hex digits: 10 gives "0a", and a negative byte
                // such as -1 gives "ff" because Formatter adds 256 to negative bytes.
                return String.format("%02x", Arrays.copyOf(new Object[]{valNumber}, 1));
            case 27:
                a0.k_2 slideInScope = (a0.k_2) input;
                return V2_2.g(slideInScope, 4);
            case 28:
                a0.k_2 slideOutScope2 = (a0.k_2) input;
                return V2_2.h(slideOutScope2, 5);
            default:
                Void voidArg = (Void) input;
                Kl.a_2.a.g(new Object[0]);
                return unit;
        }
    }
}
