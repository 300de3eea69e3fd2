/*
 * Writes one int into a shared state object each time it is invoked. The constructor fixes a
 * variant and a target. invoke uses the variant to choose the value: the top 32 bits of a j_2's
 * packed long, its bottom 32 bits, or an Integer argument passed through unchanged. The target
 * must be an i0_2 at runtime, since every case casts it before calling g.
 */
package app.payment;

import kotlin.jvm.functions.Function1;

import D0.b0_2;
import D0.i0_2;
import K1.j_2;
import kotlin.Unit;

/* Stores the high or low half of a packed int pair, or a plain Integer, in the target int state. */
public final class IntForwarder implements Function1 {
    /**
     * Fixed at construction. It decides which part of the argument is stored, and nothing checks
     * that the argument passed to invoke matches it.
     */
    public final int variant;
    public final b0_2 target;

    public IntForwarder(b0_2 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case returns Unit.INSTANCE after one store, so the switch never falls through. The argument
        // must be a j_2 for the packed cases and an Integer for 5, 7, 8, 9, 14, 20 and 22, or the
        // cast throws ClassCastException.
        switch (this.variant) {
            // An arithmetic shift right by 32 keeps the upper word with its sign. For a =
            // 0x0000000500000003 this stores 5, and for a = -1L it stores -1. Cases 4, 6, 26 and
            // 27 repeat this read.
            case 0:
                ((i0_2) this.target).g(((int) (((j_2) obj).a >> 32)));
                return Unit.INSTANCE;
            // Masking with 4294967295L keeps the lower word. The int cast then turns values above
            // 2147483647 negative, so a low word of 0xFFFFFFFF stores -1, while 0x0000000500000003
            // stores 3.
            case 1:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 2:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 3:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 4:
                ((i0_2) this.target).g(((int) (((j_2) obj).a >> 32)));
                return Unit.INSTANCE;
            // The argument goes straight to g with no unpacking, so the caller of this variant
            // must supply an Integer rather than a j_2.
            case 5:
                ((i0_2) this.target).g((Integer) obj);
                return Unit.INSTANCE;
            case 6:
                ((i0_2) this.target).g(((int) (((j_2) obj).a >> 32)));
                return Unit.INSTANCE;
            case 7:
                ((i0_2) this.target).g((Integer) obj);
                return Unit.INSTANCE;
            case 8:
                ((i0_2) this.target).g((Integer) obj);
                return Unit.INSTANCE;
            case 9:
                ((i0_2) this.target).g((Integer) obj);
                return Unit.INSTANCE;
            case 10:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 11:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 12:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 13:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 14:
                ((i0_2) this.target).g((Integer) obj);
                return Unit.INSTANCE;
            case 15:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 16:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 17:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 18:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 19:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 20:
                ((i0_2) this.target).g((Integer) obj);
                return Unit.INSTANCE;
            case 21:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 22:
                ((i0_2) this.target).g((Integer) obj);
                return Unit.INSTANCE;
            case 23:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 24:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 25:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
            case 26:
                ((i0_2) this.target).g(((int) (((j_2) obj).a >> 32)));
                return Unit.INSTANCE;
            case 27:
                ((i0_2) this.target).g(((int) (((j_2) obj).a >> 32)));
                return Unit.INSTANCE;
            // Any variant outside 0 to 27 lands here and reads the lower word, the same as case 1.
            default:
                ((i0_2) this.target).g(((int) (((j_2) obj).a & 4294967295L)));
                return Unit.INSTANCE;
        }
    }
}
