/*
 * Composable functions for the update-payment-method card: the card container, plus a masked card
 * number, CVC and expiry date, the last three drawn through PaymentTextField. Each opens a restart
 * group, builds a dirty bitmask of per-parameter change bits, skips when every parameter is
 * unchanged and the composer is skipping, and after endRestartGroup stores a scope object holding
 * its arguments so the runtime can call it again. The last four methods are static helpers for a
 * hash table whose buckets live in a byte, short or int array chosen by newHashArray.
 */
package app.ui.payment;

import androidx.compose.ui.platform.TestTagKt;

import app.format.MessageFormats;
import app.joining.TripleConcat;
import app.parcel.PaymentSheetFilter;
import app.payment.model.CardBrand;
import app.payment.model.CardDetails;
import app.payment.ui.CardBrandChoice;
import app.payment.ui.PaymentMethodSheetContent;
import app.strings.StringConcat;
import app.ui.blocks.PaymentBlock;
import app.ui.callbacks.ScreenLambda;
import app.ui.cards.PaymentMethodCardScope;
import app.ui.components.CardContainer;
import app.ui.indexed.IndexedLambda;
import app.ui.input.ValidityState;
import app.ui.lambdas.CardDetailsScope;
import app.ui.scopes.ExpiryDateScope;
import app.ui.theme.AppTheme;

import kotlin.jvm.functions.Function1;

import ui.corner.CornerSize;
import ui.lambda.ComposableLambdaFactory;
import ui.material.LocalShapes;
import ui.material.Shapes;
import ui.modifier.EmptyModifier;
import ui.compose.painter.Modifier;
import ui.runtime.Composer;
import ui.runtime.ComposerCompanion;
import ui.runtime.ComposerImpl;
import ui.runtime.MutableState;
import ui.runtime.RecomposeScope;
import ui.runtime.SnapshotStates;
import ui.runtime.StatePolicies;
import ui.shape.CornerShape;
import ui.shape.CornerSizes;
import ui.shape.RoundedShape;
import ui.state.LayoutState;

public abstract class PaymentMethodCardComposables {
    public static final void PaymentMethodCard(boolean canShowStripeCard, CardBrandChoice cardBrandChoice, CardDetails cardDetails, boolean editable, PaymentSheetFilter paymentSheetFilter, int resourceId, Function1 onAction,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-686616695);
        int dirty;
        // Each parameter owns a bit group in changed and dirty; when the caller left its group
        // zero, the composer is asked and the upper bit marks changed, the lower unchanged, e.g. 4
        // or 2 for canShowStripeCard, 32 or 16 for cardBrandChoice.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(canShowStripeCard) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(cardBrandChoice) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 in changed selects changedInstance over changed when comparing
            // cardDetails.
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(cardDetails) : composerImpl.changedInstance(cardDetails)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(editable) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(paymentSheetFilter) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(resourceId) ? 131072 : 65536;
        }
        // 599186 is 0x92492, every parameter's unchanged bit with bit 0 clear; if cardBrandChoice
        // changed, the value carries 32 instead of 16, the comparison fails and the body runs.
        if ((((0x180000 & changed) == 0 ? dirty | (composerImpl.changedInstance(onAction) ? 1048576 : 524288) : dirty) & 0x92493) == 599186 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(1248776569);
            Object remembered = composerImpl.rememberedValue();
            // The validity state is created only when the slot still holds EMPTY, so later
            // recompositions reuse the same MutableState and keep its value.
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = SnapshotStates.mutableStateOf(new ValidityState(0), StatePolicies.STRUCTURAL);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState cardValidState = (MutableState) remembered;
            composerImpl.end(false);
            LayoutState layoutState = AppTheme.rememberLayoutState(false, composerImpl, 48);
            // cardValidState and every argument go into the PaymentMethodSheetContent lambda,
            // which CardContainer renders as its content.
            CardContainer.render(TestTagKt.testTag(EmptyModifier.INSTANCE, "update_payment_method_card_ui"), null, 0L, layoutState, 0,
                    ComposableLambdaFactory.remember(-1476834170, composerImpl, new PaymentMethodSheetContent(cardDetails, cardBrandChoice, paymentSheetFilter, canShowStripeCard, resourceId, onAction, editable, cardValidState)), composerImpl, 1769478, 14);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        // With a non-null scope, the stored object captures the original arguments and changed so
        // the runtime can re-run the whole function.
        if (scope != null) {
            scope.block = new PaymentMethodCardScope(canShowStripeCard, cardBrandChoice, cardDetails, editable, paymentSheetFilter, resourceId, onAction, changed);
        }
    }

    public static final void maskedCardNumber(CardDetails card, CardBrandChoice cardBrandChoice, PaymentSheetFilter paymentSheetFilter, boolean enabled, int cvcControllerVisible, Function1 onAction, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(24609516);
        // Unlike PaymentMethodCard, every parameter is compared regardless of changed; 74898 is
        // 0x12492, the six unchanged bits, so the body is skipped only when none changed.
        if (((changed | (composerImpl.changedInstance(card) ? 4 : 2) | (composerImpl.changed(cardBrandChoice) ? 32 : 16) | (composerImpl.changedInstance(paymentSheetFilter) ? 256 : 128) | (composerImpl.changed(enabled) ? 2048 : 1024)
                | (composerImpl.changed(cvcControllerVisible) ? 16384 : 8192) | (composerImpl.changedInstance(onAction) ? 131072 : 65536)) & 0x12493) == 74898 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Twelve bullets in three groups of four precede the last digits, e.g. last4 4242
            // shows as •••• •••• •••• 4242; 3072 fills the trailing-icon group so PaymentTextField
            // does not compare it, and 52 defaults modifier, isError and shape.
            PaymentTextField.PaymentTextField(StringConcat.plus("\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 ", card.last4),
                    androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132017998), null,
                    ComposableLambdaFactory.remember(-2122002792, composerImpl, new PaymentBlock(enabled, cardBrandChoice, card, paymentSheetFilter, onAction, cvcControllerVisible)), false, null, composerImpl, 3072, 52);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CardDetailsScope(card, cardBrandChoice, paymentSheetFilter, enabled, cvcControllerVisible, onAction, changed);
        }
    }

    public static final void cvcField(CardBrand cardBrand, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1148052424);
        // 0x12 is the unchanged bit of both cardBrand and modifier with bit 0 clear.
        if ((((composerImpl.changed(cardBrand) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16)) & 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            StringBuilder sb = new StringBuilder();
            // One bullet per CVC digit the brand reports, so a cvcLength of 4 shows ••••.
            int cvcLength = cardBrand.cvcLength();
            for (int i = 0; i < cvcLength; i++) {
                sb.append("•");
            }
            String maskedCvc = sb.toString();
            Modifier modifier2 = TestTagKt.testTag(modifier, "update_payment_method_cvc");
            String label = androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132018132);
            CornerShape baseShape = ((Shapes) composerImpl.consume(LocalShapes.DEFAULT)).defaultShape;
            CornerSize cornerSize = CornerSizes.DEFAULT;
            // The shape is the theme's default shape with corner sizes replaced through
            // copyCorners; expiryDateField makes the same call with the null in a different corner
            // position and a different final flag.
            RoundedShape shape = CornerShape.copyCorners(baseShape, cornerSize, cornerSize, null, cornerSize, 4);
            // 3072 leaves the trailing icon uncompared and 16 defaults isError to false inside
            // PaymentTextField.
            PaymentTextField.PaymentTextField(maskedCvc, label, modifier2, ComposableLambdaFactory.remember(-1304656484, composerImpl, new IndexedLambda(12, cardBrand)), false, shape, composerImpl, 3072, 16);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenLambda(cardBrand, modifier, changed, 9);
        }
    }

    public static final void expiryDateField(Integer expiryMonth, Integer expiryYear, boolean isError, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(518600016);
        int dirty = changed | (composerImpl.changed(expiryMonth) ? 4 : 2) | (composerImpl.changed(expiryYear) ? 32 : 16) | (composerImpl.changed(isError) ? 256 : 128)
                | (composerImpl.changed(modifier) ? 2048 : 1024);
        // 1170 is 0x492, the unchanged bits of all four parameters with bit 0 clear.
        if ((dirty & 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifier2 = TestTagKt.testTag(modifier, "update_payment_method_expiry_date");
            int month;
            int year;
            String formatted;
            // Shows MM/YY only for a valid month and a year in 2000..2100, otherwise a masked placeholder.
            if (expiryMonth != null && (month = expiryMonth) >= 1 && month <= 12 && expiryYear != null
                    && (year = expiryYear) >= 2000 && year <= 2100) {
                // The month is zero-padded and the year cut to its last two digits, e.g. 3 and
                // 2027 give 03/27; the range check guarantees four digits for substring(2, 4), and
                // 2100 shows as 00.
                formatted = TripleConcat.join(expiryMonth.intValue() < 10 ? "0" + expiryMonth : expiryMonth.toString(), "/",
                        expiryYear.toString().substring(2, 4));
            } else {
                formatted = "\u2022\u2022/\u2022\u2022";
            }
            String label = androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132018144);
            CornerShape baseShape = ((Shapes) composerImpl.consume(LocalShapes.DEFAULT)).defaultShape;
            CornerSize cornerSize = CornerSizes.DEFAULT;
            // dirty << 6 & 0xe000 moves isError's bit group up into PaymentTextField's isError
            // slot, and defaults 8 makes the trailing icon null there.
            PaymentTextField.PaymentTextField(formatted, label, modifier2, null, isError, CornerShape.copyCorners(baseShape, cornerSize, cornerSize, cornerSize, null, 8), composerImpl, dirty << 6 & 0xe000, 8);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ExpiryDateScope(expiryMonth, expiryYear, isError, modifier, changed);
        }
    }

    // Unlinks the matching entry from its bucket chain and returns its index, or -1 when absent.
    public static int findEntryIndex(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // table holds 1-based entry numbers per bucket with 0 meaning empty; each entries[i] packs
        // the next entry number under mask and the hash's upper bits above it, so with mask 7 and
        // hash 0x2B the bucket is 3 and the stored prefix must be 0x28.
        int hash = PaymentTextField.hashOf(key);
        int keyIndex = hash & mask;
        int entry = readSlot(keyIndex, table);
        if (entry != 0) {
            int prefixMask = ~mask;
            int checkKey = hash & prefixMask;
            int lastPos = -1;
            while (true) {
                int entryIndex = entry - 1;
                int link = entries[entryIndex];
                // The prefix test rejects colliding keys whose upper hash bits differ before any
                // equality call; values is checked only when non-null.
                if ((link & prefixMask) == checkKey && EqualityUtils.areEqual(key, keys[entryIndex]) && (values == null || EqualityUtils.areEqual(value, values[entryIndex]))) {
                    int next = link & mask;
                    // A match at the chain head is unlinked by pointing the bucket at its
                    // successor; otherwise the predecessor's link bits are rewritten to the
                    // successor while its prefix bits are kept.
                    if (lastPos == -1) {
                        writeSlot(keyIndex, next, table);
                        return entryIndex;
                    }
                    entries[lastPos] = next & mask | entries[lastPos] & prefixMask;
                    return entryIndex;
                }
                entry = link & mask;
                // A zero link ends the chain without a match.
                if (entry == 0) {
                    return -1;
                }
                // lastPos remembers the predecessor so a later match can be unlinked from it.
                lastPos = entryIndex;
            }
        }
        return -1;
    }

    public static int readSlot(int index, Object keys) {
        if (keys instanceof byte[]) {
            // Masking undoes sign extension, so a byte written from 200 reads back as 200 rather
            // than -56; shorts likewise read as 0..65535.
            return ((byte[]) keys)[index] & 255;
        }
        if (keys instanceof short[]) {
            return ((short[]) keys)[index] & '\uffff';
        }
        return ((int[]) keys)[index];
    }

    public static Object newHashArray(int size) {
        // Size must be a power of two from 2 to 2^30; up to 256 gives byte[], up to 65536 short[],
        // and beyond that int[], so 512 yields a short[].
        if (size < 2 || size > 1073741824) {
            throw new IllegalArgumentException(MessageFormats.format(size, "must be power of 2 between 2^1 and 2^30: "));
        } else if (Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(MessageFormats.format(size, "must be power of 2 between 2^1 and 2^30: "));
        } else if (size <= 256) {
            return new byte[size];
        } else {
            if (size <= 65536) {
                return new short[size];
            }
            return new int[size];
        }
    }

    public static void writeSlot(int index, int value, Object keys) {
        // Values are narrowed by the casts; readSlot's masks restore them while a value fits the
        // unsigned width of the array type.
        if (keys instanceof byte[]) {
            ((byte[]) keys)[index] = (byte) value;
        } else if (keys instanceof short[]) {
            ((short[]) keys)[index] = (short) value;
        } else {
            ((int[]) keys)[index] = value;
        }
    }
}
