/*
 * Maps the state in field c of a re.v_2 to a Se.k_2. Three cases give results, three states give
 * null, and any other state throws Bh.v_2(0).
 */
package app.ui.payment;

public abstract class ValueMapper {
    public static final int NONE = 0;

    public static final Se.k_2 map(re.v_2 value) {
        re.o_2 idle = re.o_2.a;
        re.u_2 state = value.c;
        if (state.equals(idle)) {
            return Se.h_2.a;
        }
        if (state.equals(re.t_2.a)) {
            // Wraps value.a rather than anything taken from the state.
            return new Se.j_2(value.a);
        }
        if (state instanceof re.q_2) {
            return new Se.i_2(((re.q_2) state).a);
        }
        if (!state.equals(re.r_2.a) && !state.equals(re.s_2.a) && !state.equals(re.p_2.a)) {
            throw new Bh.v_2(0);
        }
        return null;
    }
}
