/*
 * Combines two Compose restart-group functions with argument checks. Both composables open a
 * restart group and merge the caller's flags with per-argument change checks. When nothing changed
 * and the composer may skip, they skip the body. Otherwise they read locals, cache lambdas or
 * state in remembered slots, and store a restart lambda built from their arguments. The index
 * checks throw IndexOutOfBoundsException with formatted text, or IllegalArgumentException for a
 * negative size; checkPositionIndexes takes its out-of-range text from boundsMessage.
 */
package app.core;

import app.action.PayAction;
import app.conversation.ui.FlagCombiner;
import app.lambda.ComposableLambdaFactory;
import app.pay.PayButtonOptions;
import app.pay.PayButtonRestartLambda;
import app.pay.PayButtonState;
import app.payment.ComposeContentLambda;
import app.render.LoginSurface;
import app.render.PayButtonLambda;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerEmpty2;
import app.runtime.ComposerImpl;
import app.runtime.MutableState;
import app.runtime.RecomposeScope;
import app.ui.ClipShape;
import app.ui.ColorValue;
import app.ui.locals.CompositionLocals;
import app.ui.sheet.PayButtonStyleLambda;
import app.ui.util.SystemBarsKt;
import ui.compose.painter.Modifier2;
import ui.unit.DrawerDensity;
import kotlin.jvm.functions.Function1;

public abstract class IndexUtils {
    public static final void embedAndroidView(
            PayAction factory,
            String label,
            Modifier2 modifier,
            PayButtonOptions value,
            PayButtonState state,
            float widthDp,
            boolean enabled,
            Composer composer,
            int changed
    ) {
        // This cast accepts only a ComposerImpl; any other Composer type fails here with
        // ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-101155437);
        int dirty = changed;
        // Each argument owns a 3-bit slot in changed: 14, 112, 896 and so on up to 3670016. A zero
        // slot means the caller supplied no status, so the composer is asked and 4 (changed) or 2
        // (same) is placed in that slot. For label, the values are 32 or 16.
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.changedInstance(factory) ? 4 : 2);
        }

        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(label) ? 32 : 16;
        }

        if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }

        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changed(value) ? 2048 : 1024;
        }

        if ((changed & 57344) == 0) {
            dirty |= composerImpl.changed(state) ? 16384 : 8192;
        }

        if ((458752 & changed) == 0) {
            dirty |= composerImpl.changedFloat(widthDp) ? 131072 : 65536;
        }

        if ((3670016 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 1048576 : 524288;
        }

        // 599186 is 2+16+128+1024+8192+65536+524288, the sum of every "same" value ORed in above.
        // The body is skipped only when all seven arguments report unchanged, the mask's other
        // bits are clear, and the composer allows skipping.
        if ((2995931 & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            DrawerDensity density = (DrawerDensity) composerImpl.consume(CompositionLocals.density);
            // The int cast truncates. For example, 48dp at density 2.75 is 132.0, giving 132, and
            // at density 2.625 it is 126.0, giving 126.
            int widthPx = (int) density.toPx(widthDp);
            // The key uses widthPx rather than widthDp, so a density change on its own also
            // rebuilds the factory lambda.
            Object[] keys = new Object[]{value, state, widthPx, label};
            composerImpl.startReplaceableGroup(-568225417);
            boolean invalid = false;

            // The loop uses |= instead of stopping early, so changed runs for all four keys on
            // every pass and the slot sequence stays fixed.
            for (int index = 0; index < 4; ++index) {
                Object key = keys[index];
                invalid |= composerImpl.changed(key);
            }

            Object factoryBlock = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerEmpty2.empty;
            // empty is the sentinel rememberedValue returns for a slot that was never written. The
            // first composition therefore always creates the lambda, and later passes rebuild it
            // only when a key changed.
            if (invalid || factoryBlock == empty) {
                factoryBlock = new PayButtonLambda(value, state, widthPx, label, 6);
                composerImpl.updateRememberedValue(factoryBlock);
            }

            composerImpl.endGroup(false);
            Function1 factoryFunction = (Function1) factoryBlock;
            Boolean boxedEnabled = enabled;
            composerImpl.startReplaceableGroup(511388516);
            // The non-short-circuit | runs both changed calls on every pass, whichever value
            // differs.
            boolean updateInvalid = composerImpl.changed(boxedEnabled) | composerImpl.changed(factory);
            Object updateBlock = composerImpl.rememberedValue();
            if (updateInvalid || updateBlock == empty) {
                updateBlock = new PayButtonStyleLambda(1, factory, enabled);
                composerImpl.updateRememberedValue(updateBlock);
            }

            composerImpl.endGroup(false);
            // dirty >> 3 & 112 shifts modifier's flags from their 896 slot down into the 112 slot,
            // matching modifier's place as the second argument of this call.
            androidx.compose.ui.viewinterop.a_2.a(factoryFunction, modifier, (Function1) updateBlock, composerImpl, dirty >> 3 & 112, 0);
        }

        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The scope's block keeps all seven arguments together with the caller's original
            // changed, not the merged dirty.
            PayButtonRestartLambda restart = new PayButtonRestartLambda(factory, label, modifier, value, state, widthDp, enabled, changed);
            scope.block = restart;
        }

    }

    public static final void showLoadingIndicator(boolean progressStatus, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-675403576);
        // With changed 0, an unchanged flag gives 2 & 3 == 2 and skips, while a changed flag gives
        // 4 & 3 == 0 and renders. If bit 0 is set in changed, the result is 3, so the body never
        // skips.
        if ((((composerImpl.changedBoolean(progressStatus) ? 4 : 2) | changed) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            LoginSurface.render(
                    androidx.compose.foundation.layout.d_2.c,
                    null,
                    ColorResources.colorResource(composerImpl, 2131100623),
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    ComposableLambdaFactory.composableLambda(1816442723, composerImpl, new ComposeContentLambda(progressStatus, 5)),
                    composerImpl,
                    12582918,
                    122
            );
            composerImpl.startReplaceGroup(-985465331);
            Object remembered = composerImpl.rememberedValue();
            // The false state is created once for this position and kept across recompositions, so
            // the system-bar call below runs only while the state is still false.
            if (remembered == ComposerEmpty2.empty) {
                Boolean initial = false;
                remembered = ComposeUtils.mutableStateOf(initial, ComposerEmpty.statePolicy);
                composerImpl.updateRememberedValue(remembered);
            }

            MutableState barsApplied = (MutableState) remembered;
            composerImpl.endGroup(false);
            if ((Boolean) barsApplied.getValue() == false) {
                // A luminance above 0.5 makes useDarkIcons true. The threshold is tested on the
                // same colour resource that the surface above uses.
                boolean useDarkIcons = ClipShape.luminance(ColorResources.colorResource(composerImpl, 2131100623)) > 0.5F;
                SystemBarsKt.setSystemBarsColor(ColorValue.barColor, useDarkIcons, false, null, composerImpl, 6);
                // Setting the state to true stops later recompositions from applying the bar
                // colour again.
                barsApplied.setValue(true);
            }
        }

        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            FlagCombiner restart = new FlagCombiner(progressStatus, changed, 1);
            scope.block = restart;
        }

    }

    public static void checkElementIndex(int index, int size) {
        String message = null;
        // Valid indices run from 0 to size - 1, so size 0 rejects every index. For example, index
        // 5 with size 5 gives "index (5) must be less than size (5)", and index -1 gives "index
        // (-1) must not be negative" whatever the size.
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size >= 0) {
                    message = MessageFormatter.format("%s (%s) must be less than size (%s)", new Object[]{"index", index, size});
                } else {
                    // The capacity adds the 15 characters of "negative size: " to the size's
                    // digits. A negative size is reported only when the index is non-negative, and
                    // then as IllegalArgumentException instead of IndexOutOfBoundsException.
                    message = new StringBuilder(String.valueOf(size).length() + 15).append("negative size: ").append(size).toString();
                    throw new IllegalArgumentException(message);
                }
            } else {
                message = MessageFormatter.format("%s (%s) must not be negative", new Object[]{"index", index});
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // First, determine which range is invalid and fill in the error message
        if (start < 0 || end < start || end > size) {
            String badEnd;
            // A valid range satisfies 0 <= start <= end <= size. Start is tested before end, so
            // start -1 with end 9 and size 5 reports only the start. Start 0, end 0 and size -1
            // reach this branch, and boundsMessage then throws IllegalArgumentException.
            if (start < 0 || start > size) {
                badEnd = boundsMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                badEnd = boundsMessage(end, size, "end index");
            } else {
                // This branch is reached when both indexes lie within 0..size but end is below
                // start. For example, start 3, end 1 and size 5 gives "end index (1) must not be
                // less than start index (3)".
                badEnd = MessageFormatter.format(
                        "end index (%s) must not be less than start index (%s)",
                        Integer.valueOf(end),
                        Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(badEnd);
        }
    }

    /**
     * The first argument is the value being checked, the second is the size, and the third is the
     * label. A negative value is reported before the size is examined. For example, (7, 5, "end
     * index") returns "end index (7) must not be greater than size (5)".
     */
    public static String boundsMessage(int length, int start, String end) {
        if (length < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", end, length);
        }
        if (start < 0) {
            throw new IllegalArgumentException(
                    new StringBuilder(String.valueOf(start).length() + 15)
                            .append("negative size: ")
                            .append(start)
                            .toString());
        }
        return MessageFormatter.format("%s (%s) must not be greater than size (%s)", end, length, start);
    }
}
