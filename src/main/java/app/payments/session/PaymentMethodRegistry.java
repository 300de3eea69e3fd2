/*
 * Holds the fixed set of payment method definitions alongside a lazily wrapped value.
 * ALL_DEFINITIONS is built once, when the class is initialised, from thirty-eight singleton
 * INSTANCE objects passed to ArraySets.toSet, while LAZY_DEFINITIONS wraps a DefaultValueProvider
 * in a LazyValue. The class is abstract and has only static members, so it is used through its
 * fields and never instantiated.
 */
package app.payments.session;

import app.payment.ui.DefaultValueProvider;

import collections.ArraySets;

import definitions.EighteenthDefinition;
import definitions.EighthDefinition;
import definitions.EleventhDefinition;
import definitions.FifteenthDefinition;
import definitions.FifthDefinition;
import definitions.FirstDefinition;
import definitions.FourteenthDefinition;
import definitions.FourthDefinition;
import definitions.NineteenthDefinition;
import definitions.NinthDefinition;
import definitions.SecondDefinition;
import definitions.SeventeenthDefinition;
import definitions.SeventhDefinition;
import definitions.SixteenthDefinition;
import definitions.SixthDefinition;
import definitions.TenthDefinition;
import definitions.ThirdDefinition;
import definitions.ThirteenthDefinition;
import definitions.ThirtiethDefinition;
import definitions.ThirtyEighthDefinition;
import definitions.ThirtyFifthDefinition;
import definitions.ThirtyFirstDefinition;
import definitions.ThirtyFourthDefinition;
import definitions.ThirtySecondDefinition;
import definitions.ThirtySeventhDefinition;
import definitions.ThirtySixthDefinition;
import definitions.ThirtyThirdDefinition;
import definitions.TwelfthDefinition;
import definitions.TwentiethDefinition;
import definitions.TwentyEighthDefinition;
import definitions.TwentyFifthDefinition;
import definitions.TwentyFirstDefinition;
import definitions.TwentyFourthDefinition;
import definitions.TwentyNinthDefinition;
import definitions.TwentySecondDefinition;
import definitions.TwentySeventhDefinition;
import definitions.TwentySixthDefinition;
import definitions.TwentyThirdDefinition;

import java.util.Set;

import runtime.LazyValue;

public abstract class PaymentMethodRegistry {
    /**
     * Adding a payment method means adding its INSTANCE to this array; because the result is a
     * Set, listing the same definition twice would leave only one copy.
     */
    public static final Set ALL_DEFINITIONS = ArraySets.toSet(new PaymentMethodDefinition[]{FirstDefinition.INSTANCE, SecondDefinition.INSTANCE, ThirdDefinition.INSTANCE, FourthDefinition.INSTANCE, FifthDefinition.INSTANCE, SixthDefinition.INSTANCE, SeventhDefinition.INSTANCE, EighthDefinition.INSTANCE, NinthDefinition.INSTANCE, TenthDefinition.INSTANCE, EleventhDefinition.INSTANCE, TwelfthDefinition.INSTANCE, ThirteenthDefinition.INSTANCE, FourteenthDefinition.INSTANCE, FifteenthDefinition.INSTANCE, SixteenthDefinition.INSTANCE, SeventeenthDefinition.INSTANCE, EighteenthDefinition.INSTANCE, NineteenthDefinition.INSTANCE, TwentiethDefinition.INSTANCE, TwentyFirstDefinition.INSTANCE, TwentySecondDefinition.INSTANCE, TwentyThirdDefinition.INSTANCE, TwentyFourthDefinition.INSTANCE, TwentyFifthDefinition.INSTANCE, TwentySixthDefinition.INSTANCE, TwentySeventhDefinition.INSTANCE, TwentyEighthDefinition.INSTANCE, TwentyNinthDefinition.INSTANCE, ThirtiethDefinition.INSTANCE, ThirtyFirstDefinition.INSTANCE, ThirtySecondDefinition.INSTANCE, ThirtyThirdDefinition.INSTANCE, ThirtyFourthDefinition.INSTANCE, ThirtyFifthDefinition.INSTANCE, ThirtySixthDefinition.INSTANCE, ThirtySeventhDefinition.INSTANCE, ThirtyEighthDefinition.INSTANCE});

    /**
     * Assigned in the static block below, which runs after ALL_DEFINITIONS is built because static
     * initialisers run in textual order.
     */
    public static final LazyValue LAZY_DEFINITIONS;

    static {
        LAZY_DEFINITIONS = new LazyValue(new DefaultValueProvider(9));
    }
}
