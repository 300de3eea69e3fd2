/*
 * Wraps an array of flows and, when collected, hands the collector, the continuation, an array
 * factory, a CombineTransform and the array itself to Fh.b.a, choosing the factory and transform
 * by mode. Each branch follows the Kotlin coroutine convention of returning COROUTINE_SUSPENDED
 * when the call suspends and Unit when it finishes at once. collect reads only mode and flows,
 * both fixed at construction, so every collection of the same instance takes the same branch.
 */
package app.conversation.ui;

public final class CombinedFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Selects the branch in collect: 0 through 16 have their own cases, and any other value,
     * negative ones included, takes the default branch with index 17.
     */
    public final int mode;
    /**
     * Passed unchanged both to the factory and as the last argument of Fh.b.a, so both see the
     * same array object.
     */
    public final kotlinx.coroutines.flow.Flow[] flows;

    /**
     * The array reference is stored as given, so changes the caller makes to its elements are seen
     * at the next collect.
     */
    public CombinedFlow(kotlinx.coroutines.flow.Flow[] flows, int mode) {
        this.mode = mode;
        this.flows = flows;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (mode) {
            case 0:
                kotlinx.coroutines.flow.Flow[] flows0 = flows;
                // For modes 0 to 11 the ArrayFactory index equals the mode, and every branch gives
                // CombineTransform 3 as its first argument, its own index as the second and null
                // as the third.
                Object obj0 = Fh.b.a(collector, continuation, new ArrayFactory(flows0, 0), new CombineTransform(3, 0, null), flows0);
                // Returning the marker unchanged lets the caller suspend; answering Unit here
                // instead would report completion before the collection had finished.
                if (obj0 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj0;
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.flow.Flow[] flows1 = flows;
                Object obj1 = Fh.b.a(collector, continuation, new ArrayFactory(flows1, 1), new CombineTransform(3, 1, null), flows1);
                if (obj1 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj1;
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.flow.Flow[] flows2 = flows;
                Object obj2 = Fh.b.a(collector, continuation, new ArrayFactory(flows2, 2), new CombineTransform(3, 2, null), flows2);
                if (obj2 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj2;
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlinx.coroutines.flow.Flow[] flows3 = flows;
                Object obj3 = Fh.b.a(collector, continuation, new ArrayFactory(flows3, 3), new CombineTransform(3, 3, null), flows3);
                if (obj3 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj3;
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlinx.coroutines.flow.Flow[] flows4 = flows;
                Object obj4 = Fh.b.a(collector, continuation, new ArrayFactory(flows4, 4), new CombineTransform(3, 4, null), flows4);
                if (obj4 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj4;
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                kotlinx.coroutines.flow.Flow[] flows5 = flows;
                Object obj5 = Fh.b.a(collector, continuation, new ArrayFactory(flows5, 5), new CombineTransform(3, 5, null), flows5);
                if (obj5 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj5;
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                kotlinx.coroutines.flow.Flow[] flows6 = flows;
                Object obj6 = Fh.b.a(collector, continuation, new ArrayFactory(flows6, 6), new CombineTransform(3, 6, null), flows6);
                if (obj6 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj6;
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                kotlinx.coroutines.flow.Flow[] flows7 = flows;
                Object obj7 = Fh.b.a(collector, continuation, new ArrayFactory(flows7, 7), new CombineTransform(3, 7, null), flows7);
                if (obj7 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj7;
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                kotlinx.coroutines.flow.Flow[] flows8 = flows;
                Object obj8 = Fh.b.a(collector, continuation, new ArrayFactory(flows8, 8), new CombineTransform(3, 8, null), flows8);
                if (obj8 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj8;
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                kotlinx.coroutines.flow.Flow[] flows9 = flows;
                Object obj9 = Fh.b.a(collector, continuation, new ArrayFactory(flows9, 9), new CombineTransform(3, 9, null), flows9);
                if (obj9 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj9;
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                kotlinx.coroutines.flow.Flow[] flows10 = flows;
                Object obj10 = Fh.b.a(collector, continuation, new ArrayFactory(flows10, 10), new CombineTransform(3, 10, null), flows10);
                if (obj10 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj10;
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                kotlinx.coroutines.flow.Flow[] flows11 = flows;
                Object obj11 = Fh.b.a(collector, continuation, new ArrayFactory(flows11, 11), new CombineTransform(3, 11, null), flows11);
                if (obj11 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj11;
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                kotlinx.coroutines.flow.Flow[] flows12 = flows;
                // Mode 12 is the only branch that builds its factory from A0.M0_2, given 11 and
                // the flows, rather than from ArrayFactory.
                Object obj12 = Fh.b.a(collector, continuation, new A0.M0_2(11, flows12), new CombineTransform(3, 12, null), flows12);
                if (obj12 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj12;
                }
                return kotlin.Unit.INSTANCE;
            case 13:
                kotlinx.coroutines.flow.Flow[] flows13 = flows;
                // From here the ArrayFactory index is one below the mode: modes 13, 14 and 15 pass
                // 12, 13 and 14, while CombineTransform still receives the mode itself.
                Object obj13 = Fh.b.a(collector, continuation, new ArrayFactory(flows13, 12), new CombineTransform(3, 13, null), flows13);
                if (obj13 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj13;
                }
                return kotlin.Unit.INSTANCE;
            case 14:
                kotlinx.coroutines.flow.Flow[] flows14 = flows;
                Object obj14 = Fh.b.a(collector, continuation, new ArrayFactory(flows14, 13), new CombineTransform(3, 14, null), flows14);
                if (obj14 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj14;
                }
                return kotlin.Unit.INSTANCE;
            case 15:
                kotlinx.coroutines.flow.Flow[] flows15 = flows;
                Object obj15 = Fh.b.a(collector, continuation, new ArrayFactory(flows15, 14), new CombineTransform(3, 15, null), flows15);
                if (obj15 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj15;
                }
                return kotlin.Unit.INSTANCE;
            case 16:
                kotlinx.coroutines.flow.Flow[] flows16 = flows;
                // Mode 16 is back in step, passing 16 to both ArrayFactory and CombineTransform.
                Object obj16 = Fh.b.a(collector, continuation, new ArrayFactory(flows16, 16), new CombineTransform(3, 16, null), flows16);
                if (obj16 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj16;
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Any mode outside 0 to 16 lands here and passes 17 to both ArrayFactory and
                // CombineTransform, so mode 40 or mode -1 behaves exactly like mode 17 would.
                kotlinx.coroutines.flow.Flow[] flows17 = flows;
                Object obj17 = Fh.b.a(collector, continuation, new ArrayFactory(flows17, 17), new CombineTransform(3, 17, null), flows17);
                if (obj17 == fh.a_2.COROUTINE_SUSPENDED) {
                    return obj17;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
