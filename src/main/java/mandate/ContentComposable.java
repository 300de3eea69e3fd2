/*
 * Renders the Bacs mandate confirmation screen as a chain of composable bodies chosen by
 * $fileMetadata, each outer body wrapping the next in a ComposableLambdaFactory lambda. The
 * default body opens a PaymentSurface around body 3, which remembers a sheet state, starts a
 * PickerEffect tied to it and shows PaymentSheetHost with body 2. Body 2 hands body 0, a top bar
 * with a close action, and body 1, the ScreenRenderer output, to showLayeredContent. Each body
 * first checks whether it may skip, then caches its callbacks in remembered slots.
 */
package mandate;

import callbacks.IndexedCallback;

import common.ScreenRenderer;

import compose.ComposeUtils;
import androidx.compose.runtime.Composer;
import compose.ComposerEmpty;
import compose.ComposerEmpty2;
import androidx.compose.runtime.ComposerImpl;

import composition.ComposableLambdaFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.payment.ComposeLayoutHelper;
import app.ui.payment.PaymentSheetComponents;
import payment.PaymentSheetHost;
import payment.SheetStateKt;

import sheet.SheetState;

import surface.PaymentSurface;

import topbar.TopBarState;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;

public final class ContentComposable implements Function2 {
    // selects which composable body this instance renders
    public final int $fileMetadata;
    public final BacsMandateConfirmationActivity activity;

    public ContentComposable(BacsMandateConfirmationActivity bacsMandateConfirmationActivity, int i) {
        this.$fileMetadata = i;
        this.activity = bacsMandateConfirmationActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compared with rememberedValue() below: a match means the slot was never filled, so a new
        // value is built and stored.
        ComposerEmpty composerEmpty = ComposerEmpty2.INSTANCE;
        Unit unit = Unit.INSTANCE;
        BacsMandateConfirmationActivity bacsMandateConfirmationActivity = this.activity;
        switch (this.$fileMetadata) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags equal 2 when no input changed; if the
                // composer is also skipping, the body jumps to its group end and keeps its earlier
                // output. Every body opens with this check.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each remember sits in its own replace group; every startReplaceGroup must be
                // matched by end(false) before the next one, or the composer's slot positions fall
                // out of step.
                composerImpl.startReplaceGroup(-637932825);
                Object remembered = composerImpl.rememberedValue();
                // IndexedCallback(9) depends on nothing, so it is built on first composition only
                // and reused afterwards.
                if (remembered == composerEmpty) {
                    remembered = new IndexedCallback(9);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 topBarCallback = (Function0) remembered;
                composerImpl.end(false);
                TopBarState topBarState = new TopBarState(topBarCallback, false, false, false);
                composerImpl.startReplaceGroup(-637926378);
                // The close action depends on the activity, so changed() forces a new
                // ActivityArgsProvider when a different activity instance arrives; otherwise the
                // stored one is reused.
                boolean h = composerImpl.changed(bacsMandateConfirmationActivity);
                Object remembered2 = composerImpl.rememberedValue();
                if (h || remembered2 == composerEmpty) {
                    remembered2 = new ActivityArgsProvider(bacsMandateConfirmationActivity, 3);
                    composerImpl.updateRememberedValue(remembered2);
                }
                Function0 closeAction = (Function0) remembered2;
                composerImpl.end(false);
                PaymentSheetComponents.OptionalSectionContainer(0.0f, 432, composerImpl, topBarState, closeAction, false, true);
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer2;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                int i = BacsMandateConfirmationActivity.l;
                // Body 1 leaves all screen content to ScreenRenderer, handing it the object from
                // u().
                ScreenRenderer.render(bacsMandateConfirmationActivity.u(), composer2, 0);
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer3;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // Bodies 0 and 1 are wrapped as separate lambdas with their own int keys; how they
                // are arranged is up to showLayeredContent.
                ComposeLayoutHelper.showLayeredContent(ComposableLambdaFactory.create(1632442353, composer3, new ContentComposable(bacsMandateConfirmationActivity, 0)), ComposableLambdaFactory.create(1212323408, composer3, new ContentComposable(bacsMandateConfirmationActivity, 1)), null, null, composer3, 54, 12);
                return unit;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer4;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The same sheetState object keys the remembered effect and is handed to
                // PaymentSheetHost, so the effect and the sheet share one state.
                SheetState sheetState = SheetStateKt.rememberSheetState(null, composer4, 3);
                ComposerImpl composerImpl3 = (ComposerImpl) composer4;
                composerImpl3.startReplaceGroup(-1893484512);
                // Bitwise | instead of || so changed() runs for both inputs on every pass;
                // short-circuiting would skip the second call and its change tracking.
                boolean h2 = composerImpl3.changed(bacsMandateConfirmationActivity) | composerImpl3.changed(sheetState);
                Object remembered3 = composerImpl3.rememberedValue();
                if (h2 || remembered3 == composerEmpty) {
                    remembered3 = new PickerEffect(bacsMandateConfirmationActivity, sheetState, null);
                    composerImpl3.updateRememberedValue(remembered3);
                }
                Function2 effectBlock = (Function2) remembered3;
                composerImpl3.end(false);
                ComposeUtils.effect(composerImpl3, sheetState, effectBlock);
                composerImpl3.startReplaceGroup(-1893468780);
                boolean h3 = composerImpl3.changed(bacsMandateConfirmationActivity);
                Object remembered4 = composerImpl3.rememberedValue();
                if (h3 || remembered4 == composerEmpty) {
                    // Mode 2 gives the sheet a dismiss action that, like the top-bar close, sends
                    // ActionAlpha through u().handleAction.
                    remembered4 = new ActivityArgsProvider(bacsMandateConfirmationActivity, 2);
                    composerImpl3.updateRememberedValue(remembered4);
                }
                Function0 dismissAction = (Function0) remembered4;
                composerImpl3.end(false);
                // The sheet's content is body 2, so the top bar and screen content appear inside
                // the sheet.
                PaymentSheetHost.show(sheetState, null, dismissAction, ComposableLambdaFactory.create(-1540472878, composerImpl3, new ContentComposable(bacsMandateConfirmationActivity, 2)), composerImpl3, 3080);
                return unit;
            }
            default: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer5;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // Entry body: everything else nests inside this PaymentSurface, whose content is
                // body 3.
                PaymentSurface.show(null, null, null, ComposableLambdaFactory.create(-723148693, composer5, new ContentComposable(bacsMandateConfirmationActivity, 3)), composer5, 3072, 7);
                return unit;
            }
        }
    }
}
