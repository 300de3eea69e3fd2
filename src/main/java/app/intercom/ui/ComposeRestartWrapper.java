/*
 * Replays one of fourteen composable calls as a Compose restart lambda. It holds up to four
 * captured objects in generic slots plus two ints whose meaning depends on type. Each constructor
 * fixes how its arguments map onto the slots, and the matching branch of invoke casts them back in
 * that same mapping, so the two must change together. Cases 0 to 3 call a composable directly and
 * case 4 reads the ints differently. Later cases hand everything, including the runtime's int, to
 * helper methods whose return value is the result.
 */
package app.intercom.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import common.AlertDialogs;

import components.ChatViewModelContract;
import app.ui.payment.ComposeHosts;

import composables.FieldComposables;
import app.core.PhoneConfirmationScreens;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import maps.MapScope;

import render.RenderScope;

import resolve.TextResolver;

import tormevan.core.ui.screens.apierror.DialogArgs;

import scrolling.ScrollPosition;

import slots.ContentSlot;

public final class ComposeRestartWrapper implements Function2 {
    /**
     * Picks the branch in invoke. Three constructors take it as an argument, and three fix it to
     * 3, 8 or 2.
     */
    public final int type;
    public final Object fourth;
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * In cases 0 to 3 this is the changed flags, ORed with 1 and passed through
     * updateChangedFlags. In case 4 it is an ordinary argument of LaunchedLoader.
     */
    public final int firstInt;
    /**
     * The default mask in cases 0 to 3. In case 4 it becomes the changed flags instead.
     */
    public final int secondInt;

    /**
     * Fixes type 3. Content goes to fourth and header to first, so case 3 passes content as the
     * first argument of paymentSection and header as the second.
     */
    public ComposeRestartWrapper(ComposableLambdaImpl content, ComposableLambdaImpl header, Modifier modifier, ScrollPosition scrollPosition, int firstInt, int secondInt) {
        this.type = 3;
        this.fourth = content;
        this.first = header;
        this.third = modifier;
        this.second = scrollPosition;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Stores the modifier in third and the function in fourth. Any branch fed from here must read
     * those slots with those types.
     */
    public ComposeRestartWrapper(Modifier modifier, Object first, Object second, Function function, int firstInt, int secondInt, int type) {
        this.type = type;
        this.third = modifier;
        this.first = first;
        this.second = second;
        this.fourth = function;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Same layout with the string in second, the slot that branches 5, 6 and 9 read as a String,
     * with a Modifier in third.
     */
    public ComposeRestartWrapper(Modifier modifier, String str, Object first, Object fourth, int firstInt, int secondInt, int type) {
        this.type = type;
        this.third = modifier;
        this.second = str;
        this.first = first;
        this.fourth = fourth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes type 8. The grouping position is kept in fourth, not second, and case 8 reads it from
     * there.
     */
    public ComposeRestartWrapper(Part part, GroupingPosition groupingPosition, Modifier modifier, String str, int firstInt, int secondInt) {
        this.type = 8;
        this.first = part;
        this.fourth = groupingPosition;
        this.third = modifier;
        this.second = str;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Stores the four objects in the given order. Branches 1, 4, 10 and the default read third as
     * something other than a Modifier, so they need this layout.
     */
    public ComposeRestartWrapper(Object first, Object second, Object third, Object fourth, int firstInt, int secondInt, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes type 2. The text resolver goes to third and the string to second, matching the casts
     * in case 2.
     */
    public ComposeRestartWrapper(DialogArgs dialogArgs, TextResolver textResolver, Function1 function1, String str, int firstInt, int secondInt) {
        this.type = 2;
        this.first = dialogArgs;
        this.third = textResolver;
        this.fourth = function1;
        this.second = str;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                ((Integer) changedArg).getClass();
                FieldComposables.titledField((Integer) this.first, (String) this.second, (Modifier) this.third, (ComposableLambdaImpl) this.fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                AlertDialogs.alertDialog((Function0) this.first, (Boolean) this.second, (Boolean) this.third, (ComposableLambdaImpl) this.fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).getClass();
                PhoneConfirmationScreens.apiErrorDialog((DialogArgs) this.first, (TextResolver) this.third, (Function1) this.fourth, (String) this.second, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedArg).getClass();
                ChatViewModelContract.paymentSection((ComposableLambdaImpl) this.fourth, (ComposableLambdaImpl) this.first, (Modifier) this.third, (ScrollPosition) this.second, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedArg).getClass();
                // Here firstInt is a plain argument and secondInt becomes the changed flags, and
                // no default mask is passed.
                ComposeHosts.LaunchedLoader((MapScope) this.first, (Function0) this.second, (ContentSlot) this.third, (List) this.fourth, this.firstInt, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            // From here on, the runtime's int is unboxed and passed to a helper together with both
            // stored ints, and the helper's return value is the result.
            case 5:
                return FooterNoticeKt.g((Modifier) this.third, (String) this.second, (List) this.first, (Function0) this.fourth, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return FooterNoticeKt.c((Modifier) this.third, (String) this.second, (String) this.first, (List) this.fourth, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return GifGridKt.c((Modifier) this.third, (List) this.first, (Function1) this.second, (Function1) this.fourth, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 8:
                // Example: a wrapper built by the Part constructor reads first as the Part, fourth
                // as the grouping position, third as the modifier and second as the string.
                return FinAnswerRowKt.c((Part) this.first, (GroupingPosition) this.fourth, (Modifier) this.third, (String) this.second, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 9:
                return MergedConversationRowKt.d((Modifier) this.third, (String) this.second, (String) this.first, (Function1) this.fourth, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 10:
                return HelpCenterCollectionDetailsScreenKt.a((HelpCenterViewModel) this.first, (String) this.second, (Function1) this.third, (Function1) this.fourth, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 11:
                return TextBlockKt.i((Modifier) this.third, (BlockRenderData) this.first, (SuffixText) this.second, (Function1) this.fourth, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 12:
                return PreviewBottomBarKt.a((Modifier) this.third, (PreviewUiState) this.first, (Function1) this.second, (Function0) this.fourth, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Any type outside 0 to 12 lands here, so the slots must then hold colors, typography,
            // a render scope and a content function.
            default:
                return IntercomThemeKt.b((IntercomColors) this.first, (IntercomTypography) this.second, (RenderScope) this.third, (Function2) this.fourth, this.firstInt, this.secondInt, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
