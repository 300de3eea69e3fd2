/*
 * Function0 that allocates a new, empty array each time it is invoked. The element type is chosen
 * by id, and the length always equals the number of flows in serializers.
 */
package app.conversation.ui;

import app.intercom.ui.ParamArray;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ArrayFactory implements Function0 {
    /**
     * Selects the element type in invoke. Values 0 to 16 are listed; any other value falls to the
     * default branch.
     */
    public final int id;
    public final Flow[] serializers;

    public ArrayFactory(Flow[] flow2Arr, int i) {
        this.id = i;
        this.serializers = flow2Arr;
    }

    @Override
    public final Object invoke() {
        // Every branch returns a new array filled with nulls, so callers get a fresh array on each
        // call. Example: with three flows, id 6 yields a String array of length 3 and id 99 yields
        // a List array of length 3.
        switch(this.id) {
            case 0:
                return new ParamArray[this.serializers.length];
            case 1:
                return new kotlin.Pair[this.serializers.length];
            case 2:
                return new ParamArray[this.serializers.length];
            case 3:
                return new List[this.serializers.length];
            case 4:
                return new List[this.serializers.length];
            case 5:
                return new List[this.serializers.length];
            case 6:
                return new String[this.serializers.length];
            case 7:
                return new ParamArray[this.serializers.length];
            case 8:
                return new List[this.serializers.length];
            case 9:
                return new ParamArray[this.serializers.length];
            case 10:
                return new List[this.serializers.length];
            case 11:
                return new List[this.serializers.length];
            case 12:
                return new List[this.serializers.length];
            case 13:
                return new List[this.serializers.length];
            case 14:
                return new List[this.serializers.length];
            case 15:
                // Case 15 is the only branch with an untyped Object element type.
                return new Object[this.serializers.length];
            case 16:
                return new List[this.serializers.length];
            default:
                return new List[this.serializers.length];
        }
    }
}
