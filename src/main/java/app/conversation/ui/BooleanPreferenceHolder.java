/*
 * Keeps a boolean setting in enabledState, which q sets from text, and passes that flow, a
 * caller-supplied label flow and a FlagCombiner to the P7.a0_2 helpers that produce combinedState
 * and visibleState; a returns selectedItem, which starts from null, and m returns visibleState.
 */
package app.conversation.ui;

public final class BooleanPreferenceHolder implements Kf.Z_2 {
    public final kotlinx.coroutines.flow.MutableStateFlow labelRes = Eh.C_2.c(2132018331);
    public final kotlinx.coroutines.flow.MutableStateFlow enabledState = Eh.C_2.c(Boolean.FALSE);
    public final kotlinx.coroutines.flow.MutableStateFlow enabledCopy;
    public final Tf.b combinedState;
    public final Eh.D0_2 selectedItem;
    public final Tf.b visibleState;

    public BooleanPreferenceHolder(kotlinx.coroutines.flow.MutableStateFlow labelState, boolean visible) {
        // Same flow object as enabledState, so every value q writes is also what combinedState is
        // given.
        enabledCopy = enabledState;
        // FlagCombiner mode 0 returns its first Boolean && (visible || its second Boolean); with
        // visible true, for example, the second value has no effect.
        combinedState = P7.a0_2.d(labelState, enabledCopy, new FlagCombiner(visible));
        Tf.b mappedState = P7.a0_2.g(combinedState, new Be.p_2(20));
        selectedItem = P7.a0_2.h(null);
        visibleState = P7.a0_2.d(P7.a0_2.h(Boolean.TRUE), mappedState, new Bh.w_2(11));
    }

    @Override
    public final Eh.T0_2 a() {
        return selectedItem;
    }

    @Override
    public final Eh.T0_2 t() {
        throw null;
    }

    @Override
    public final Tf.b m() {
        return visibleState;
    }

    @Override
    public final void q(String payload) {
        Boolean flag = yh.o_2.Z(payload);
        // Unparseable input counts as true
        enabledState.p(null, Boolean.valueOf(flag != null ? flag.booleanValue() : true));
    }
}
