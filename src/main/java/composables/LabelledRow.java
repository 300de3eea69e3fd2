/*
 * Renders one list row as a three-argument composable of a ListItem scope, a Composer and a
 * changed mask. It remembers an integer state, converts that state to dp with the current density,
 * and emits two sections laid out left to right. The first section gets the label and the shared
 * state; the second gets the spacing, the converted dp value and the value text. When the mask
 * shows no changes and the composer is skipping, the whole body is skipped.
 */
package composables;

import app.checkout.ComposeDispatcher;
import app.payment.PaymentRowContent;

import compose.Composer;
import compose.ComposeUtils;
import compose.ComposerEmpty2;
import compose.ComposerImpl;
import compose.IntStateHolder;
import compose.MutableIntState;

import unit.Density;
import unit.LayoutDirection;

import lambdas.ComposableLambdaFactory;

import lang.Unit;

import layout.ListItem;

import platform.Locals;

import functions.ComposeLambda3;

public final class LabelledRow implements ComposeLambda3 {
    public final String label;
    public final float spacing;
    public final String value;

    public LabelledRow(String label, float spacing, String value) {
        this.label = label;
        this.spacing = spacing;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ListItem listItem = (ListItem) obj;
        Composer composer = (Composer) obj2;
        ComposerImpl composerImpl;
        // The test mask & 17 == 16 means bit 0 is clear and bit 4 is set. For example, 16 or 48
        // allow a skip, while 17 forces the body to run.
        if ((((Number) obj3).intValue() & 17) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(787694547);
            // The state is created once with initial value 1 and reused on later recompositions.
            // The first section and the dp value therefore both come from the same instance.
            Object remembered = composerImpl2.rememberedValue();
            if (remembered == ComposerEmpty2.EMPTY) {
                remembered = ComposeUtils.mutableIntStateOf(1);
                composerImpl2.updateRememberedValue(remembered);
            }
            MutableIntState intState = (MutableIntState) remembered;
            composerImpl2.endGroup(false);
            float dpValue = ((Density) composerImpl2.consume(Locals.LOCAL_DENSITY)).toDp(((IntStateHolder) intState).getIntValue());
            // Both sections are forced to left-to-right layout whatever the surrounding direction
            // is.
            LayoutDirection layoutDirection = LayoutDirection.Ltr;
            ComposeUtils.provideLocal(Locals.LOCAL_LAYOUT_DIRECTION.provides(layoutDirection), ComposableLambdaFactory.composableLambda(-1523309714, composerImpl2, new ComposeDispatcher(21, this.label, intState)), composerImpl2, 56);
            ComposeUtils.provideLocal(Locals.LOCAL_LAYOUT_DIRECTION.provides(layoutDirection), ComposableLambdaFactory.composableLambda(-1457742491, composerImpl2, new PaymentRowContent(this.spacing, dpValue, this.value, 2)), composerImpl2, 56);
        }
        return Unit.INSTANCE;
    }
}
