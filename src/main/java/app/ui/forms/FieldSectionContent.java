/*
 * Draws one form section from a set of captured values. When expanded is true it draws through
 * ComposeUiHelpers.renderLayout; otherwise it draws through FieldRenderers.renderSectionField.
 * Both branches pass 6 when state is InputtingRemainingFields and 7 in every other case. Two
 * further a_2.f calls then follow. The first shows a LabelText built from label, and the second
 * shows an InlineSignupContent that receives every captured value.
 */
package app.ui.forms;

import app.conversation.ui.LabelText;
import app.core.ComposeUiHelpers;
import app.core.FieldRenderers;
import app.fields.ui.FieldSpec;
import app.fields.ui.FlowMapper;
import app.ui.components2.InlineSignupContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import status.FieldStatus;

final public class FieldSectionContent implements Function2{

    public final String label;
    public final FieldSpec leadingContent;
    public final boolean hasError;
    public final Function0 onAction;
    public final U0.q_2 trailingModifier;
    public final FlowMapper textStyle;
    public final FieldStatus state;
    public final boolean enabled;
    public final U0.q_2 modifier;
    public final boolean expanded;
    public final FieldSpec fieldState;
    public final boolean readOnly;
    public final U0.q_2 contentModifier;


    /**
     * Several parameters fill differently named fields: enabledValue fills textStyle,
     * expandedValue fills modifier, fieldVisible fills fieldState, state2 fills trailingModifier,
     * isActive fills hasError, change fills onAction, label2 fills leadingContent and content
     * fills contentModifier.
     */
    public FieldSectionContent(boolean expanded, FieldStatus state, boolean enabled, FlowMapper enabledValue, U0.q_2 expandedValue, FieldSpec fieldVisible, U0.q_2 state2, String label, boolean isActive, Function0 change, boolean readOnly, FieldSpec label2, U0.q_2 content) {
        this.expanded= expanded;
        this.state = state;
        this.enabled = enabled;
        this.textStyle = enabledValue;
        this.modifier = expandedValue;
        this.fieldState = fieldVisible;
        this.trailingModifier = state2;
        this.label = label;
        this.hasError = isActive;
        this.onAction = change;
        this.readOnly = readOnly;
        this.leadingContent = label2;
        this.contentModifier = content;
    }

    @Override
    final public Object invoke(Object p1, Object p2) {
        ComposerImpl composer;
        // When the low two bits of p2 equal 2 and composer.C() returns true, composer.P() runs and
        // the method returns before drawing anything. Any other p2 skips this check.
        if((((Number)p2).intValue()&3)==2){
            composer= (ComposerImpl) p1;
            if(composer.C()){
                composer.P();
                return Unit.INSTANCE;
            }
        }
        FieldStatus inputtingRemainingFields = FieldStatus.InputtingRemainingFields;
        boolean expanded = this.expanded;
        FieldStatus state = this.state;
        if(expanded){
            final ComposerImpl composerImpl= (ComposerImpl) p1;
            // Each branch starts with V using a key of its own and ends with p(false), so the two
            // paths are paired under different keys.
            composerImpl.V(1694323343);

            // For example, expanded with state InputtingRemainingFields passes 6 here, while any
            // other state passes 7.
            ComposeUiHelpers.renderLayout(this.enabled, this.textStyle, null, null, false, true, this.modifier, FieldSectionLambdas.expandedContent , state ==inputtingRemainingFields ? 6 : 7, composerImpl, 12779584,28);
            composerImpl.p(false);

        }else{
            final ComposerImpl composerImpl= (ComposerImpl) p1;
            composerImpl.V(1694824830);

            FieldRenderers.renderSectionField(this.enabled, this.fieldState, this.state, state == inputtingRemainingFields ? 6 : 7, this.trailingModifier, FieldSectionLambdas.collapsedContent, composerImpl, 1572864,32);
            composerImpl.p(false);

        }

        String value = this.label;
        // The first argument is true only when state is not InputtingRemainingFields and label is
        // not null. For example, state InputtingRemainingFields with label "x" gives false.
        androidx.compose.animation.a_2.f(state != inputtingRemainingFields ? value != null : false, null, null, null, null, L0.c_2.d(1004223351, (Composer) p1, new LabelText(value, 5)), (Composer) p1, 196608,30);

        // Shown when hasError is true or state is InputtingRemainingFields, so the label block and
        // this block are both visible only when hasError is true.
        boolean visible = this.hasError || state == inputtingRemainingFields;
        Modifier fillModifier = androidx.compose.foundation.layout.d_2.e(P0.n.a, 1.0F);
        androidx.compose.animation.a_2.f(visible, fillModifier, null, null, null, L0.c_2.d(1625514656, (Composer) p1, new InlineSignupContent(onAction,expanded,enabled,fieldState,state,readOnly,trailingModifier,textStyle,modifier,leadingContent,contentModifier,label)), (Composer) p1, 196656,28);
        return Unit.INSTANCE;
    }
}
