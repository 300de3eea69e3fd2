/*
 * Captures the arguments for one expandable card and, when invoked with a Composer, passes them
 * all to CompoundButtonDrawables.showExpandableCard. The constructor's parameter names differ from
 * the fields they fill: inputtingPrimaryField is stored as isError, triggerAction as onAction and
 * sessionState as modifier. The call passes the values in constructor order, then the composer,
 * then three flag words.
 */
package app.ui.forms;

import app.core.CompoundButtonDrawables;
import app.fields.ui.FieldSpec;
import app.fields.ui.FlowMapper;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import status.FieldStatus;

final public class FieldContent implements Function2 {

    public final String text;
    public final app.core2.CompositionSetup fieldSpec;
    public final FieldSpec leadingIcon;
    public final FlowMapper textStyle;
    public final FieldSpec trailingIcon;
    public final boolean readOnly;
    public final boolean enabled;
    public final Function0 onAction;
    public final boolean isError;
    public final FieldStatus state;
    public final Modifier modifier;
    /**
     * The first flag word; invoke ORs in bit 1 before passing it through D0.d_2.h0.
     */
    public final int flags1;
    public final String label;
    /**
     * Passed through D0.d_2.h0 unchanged, with no bit added.
     */
    public final int flags2;
    /**
     * Passed to showExpandableCard as stored.
     */
    public final int flags3;


    /**
     * Field order and parameter order differ, so check each assignment when adding a parameter.
     */
    public FieldContent(String text, app.core2.CompositionSetup fieldSpec, FieldSpec leadingIcon, FlowMapper textStyle, FieldSpec trailingIcon, FieldStatus state, boolean enabled, boolean readOnly, boolean inputtingPrimaryField, String label, Function0 triggerAction, Modifier sessionState, int flags1, int flags2, int flags3) {
        this.text = text;
        this.fieldSpec = fieldSpec;
        this.leadingIcon = leadingIcon;
        this.textStyle = textStyle;
        this.trailingIcon = trailingIcon;
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = inputtingPrimaryField;
        this.label = label;
        this.onAction = triggerAction;
        this.modifier = sessionState;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    final public Object invoke(Object p1, Object p2) {
        // Only p1 is used; p2 is ignored.
        final Composer composer = (Composer) p1;
        int changedFlag1 = D0.d_2.h0(this.flags1 | 1);
        int changedFlag2 = D0.d_2.h0(this.flags2);
        CompoundButtonDrawables.showExpandableCard(this.text, this.fieldSpec, this.leadingIcon, this.textStyle, this.trailingIcon, this.state, this.enabled, this.readOnly, this.isError, this.label, this.onAction, this.modifier, composer, changedFlag1, changedFlag2, this.flags3);
        return Unit.INSTANCE;
    }
}
