/*
 * Captures a form state, an enabled flag, a change callback and a modifier, and when invoked
 * passes them with the composer to one of two renderers. A variant of 0 selects
 * CompoundButtonDrawables.showExpandableItem. Any other value, such as 1 or -3, selects
 * FieldRenderers.renderVariantField. Both branches receive the stored flags with bit 1 ORed in
 * before D0.d_2.h0.
 */
package app.ui.forms;

import app.core.CompoundButtonDrawables;
import app.core.FieldRenderers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final public class VariantContent implements Function2{

    public final FormState formState;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int variant;
    public final int flags;

    /**
     * flags comes before variant here, the reverse of the field order.
     */
    public VariantContent(FormState formState, boolean enabled, Function1 onValueChange, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.formState = formState;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    final public Object invoke(Object p1, Object p2) {
        // variant selects which renderer receives the same arguments
        switch(this.variant){
            case 0:
                final Composer composer= (Composer) p1;
                // Only p1 is read; p2 is ignored.
                int changedFlag = D0.d_2.h0(this.flags |1);
                FormState state = this.formState;
                boolean enabled = this.enabled;
                Function1 change = this.onValueChange;
                Modifier content = this.modifier;
                CompoundButtonDrawables.showExpandableItem(state, enabled, change, content, composer, changedFlag);
                break;
            default:
                final Composer composer1= (Composer) p1;
                changedFlag = D0.d_2.h0(this.flags |1);
                FormState formState = this.formState;
                // These locals are named after other fields: modifier holds enabled and flags
                // holds the Modifier. They follow the same argument order as the first branch.
                boolean modifier = this.enabled;
                Function1 onChange = this.onValueChange;
                Modifier flags = this.modifier;
                FieldRenderers.renderVariantField(formState, modifier, onChange, flags, composer1, changedFlag);
                break;
        }
        return Unit.INSTANCE;
    }
}
