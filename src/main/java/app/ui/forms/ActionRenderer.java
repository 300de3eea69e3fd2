/*
 * Adapts one of three composable renderers to a two-argument function that takes a Composer. Each
 * of the three constructors stores eleven values and sets kind to a fixed number: the first
 * constructor sets 1, the second sets 2 and the third sets 0. invoke then sends those values to
 * CompoundButtonDrawables.showAnimatedContent, FieldRenderers.renderField or
 * RowRenderer.renderRow, in the same order the matching constructor received them. Because the
 * three constructors put different types into the same slots, most fields are declared Object and
 * are cast back inside each branch.
 */
package app.ui.forms;

import app.core.CompoundButtonDrawables;
import app.core.FieldRenderers;
import app.intercom.ui.AddressConfig;
import app.fields.ui.FieldDecoration;
import app.fields.ui.FieldLabel;
import app.fields.ui.FieldSpec;
import app.fields.ui.FlowMapper;
import app.intercom.ui.SessionOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import config.FieldConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import rows.RowRenderer;
import status.FieldStatus;

final public class ActionRenderer implements Function2 {

    /**
     * Holds a String for kinds 0 and 1 and a FieldLabel for kind 2. invoke casts it to match kind,
     * so it must keep the type its constructor gave it.
     */
    public final Object label;
    /**
     * Holds an app.core2.CompositionSetup for kinds 0 and 1 and a FieldLabel for kind 2.
     */
    public final Object fieldSpec;
    /**
     * Holds a FieldSpec for kinds 0 and 1 and a FieldDecoration for kind 2.
     */
    public final Object leadingIcon;
    public final FlowMapper textStyle;
    /**
     * Holds a FieldSpec for kinds 0 and 1 and an AddressConfig for kind 2.
     */
    public final Object trailingIcon;
    public final boolean isError;
    /**
     * Holds a FieldStatus for kinds 0 and 1 and a FieldConfig for kind 2.
     */
    public final Object state;
    public final boolean readOnly;
    // set by the constructor used; selects the renderer invoke() delegates to
    public final int kind;
    public final boolean enabled;
    /**
     * Holds a U0.q_2 for kind 0, a Modifier for kind 1 and a SessionOptions for kind 2.
     */
    public final Object modifier;

    /**
     * Stored as given; each branch of invoke ORs in the lowest bit before passing it to D0.d_2.h0,
     * so flags 4 is sent on as h0(5).
     */
    public final int flags;


    /**
     * Builds a kind-1 renderer, whose call is handled by FieldRenderers.renderField.
     */
    public ActionRenderer(app.core2.CompositionSetup fieldSpec, FieldSpec leadingIcon, FlowMapper textStyle, FieldSpec trailingIcon, boolean enabled, FieldStatus state, boolean readOnly, boolean isError, String label, Modifier modifier, int flags) {
        kind=1;
        this.fieldSpec = fieldSpec;
        this.leadingIcon = leadingIcon;
        this.textStyle = textStyle;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.state = state;
        this.readOnly = readOnly;
        this.isError = isError;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                final Composer composer = (Composer) p1;
                int changedFlag = D0.d_2.h0(this.flags | 1);
                CompoundButtonDrawables.showAnimatedContent(this.enabled, this.readOnly, (FieldStatus) this.state, this.isError, (String) this.label, (app.core2.CompositionSetup) this.fieldSpec, (FieldSpec) this.leadingIcon, this.textStyle, (FieldSpec) this.trailingIcon, (U0.q_2) this.modifier, composer, changedFlag);
                return Unit.INSTANCE;
            case 1:
                final Composer composer1 = (Composer) p1;
                int changedFlag1 = D0.d_2.h0(this.flags | 1);
                String label = (String) this.label;
                Modifier modifier = (Modifier) this.modifier;
                FieldRenderers.renderField((app.core2.CompositionSetup) this.fieldSpec, (FieldSpec) this.leadingIcon, this.textStyle, (FieldSpec) this.trailingIcon, this.enabled, (FieldStatus) this.state, this.readOnly, this.isError, label, modifier, composer1, changedFlag1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int changedFlag2 = D0.d_2.h0(this.flags | 1);
                // The local named leadingIcon holds the trailingIcon field, and the local named
                // trailingIcon holds the modifier field. Together they fill the AddressConfig and
                // SessionOptions parameters of renderRow, in the order the kind-2 constructor took
                // them.
                AddressConfig leadingIcon = (AddressConfig) this.trailingIcon;
                SessionOptions trailingIcon = (SessionOptions) this.modifier;
                RowRenderer.renderRow(this.enabled, (FieldConfig) this.state, this.readOnly, this.isError, (FieldLabel) this.label, (FieldLabel) this.fieldSpec, this.textStyle, (FieldDecoration) this.leadingIcon, leadingIcon, trailingIcon, composer2, changedFlag2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a kind-2 renderer, which the default branch of invoke sends to RowRenderer.renderRow.
     */
    public ActionRenderer(boolean enabled, FieldConfig state, boolean readOnly, boolean isError, FieldLabel label, FieldLabel fieldSpec, FlowMapper textStyle, FieldDecoration leadingIcon, AddressConfig trailingIcon, SessionOptions modifier, int flags) {
        kind=2;
        this.enabled = enabled;
        this.state = state;
        this.readOnly = readOnly;
        this.isError = isError;
        this.label = label;
        this.fieldSpec = fieldSpec;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Builds a kind-0 renderer for CompoundButtonDrawables.showAnimatedContent; modifier must be a
     * U0.q_2 here.
     */
    public ActionRenderer(boolean enabled, boolean readOnly, FieldStatus state, boolean isError, String label, app.core2.CompositionSetup fieldSpec, FieldSpec leadingIcon, FlowMapper textStyle, FieldSpec trailingIcon, U0.q_2 modifier, int flags) {
        kind=0;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.state = state;
        this.isError = isError;
        this.label = label;
        this.fieldSpec = fieldSpec;
        this.leadingIcon = leadingIcon;
        this.textStyle = textStyle;
        this.trailingIcon = trailingIcon;
        this.modifier = modifier;
        this.flags = flags;
    }
}
