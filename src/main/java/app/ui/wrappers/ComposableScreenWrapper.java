/*
 * Packs up to three object arguments and two ints for one of twenty-six composable calls, and
 * replays the chosen call when Compose invokes it with a Composer and an int. The five
 * constructors differ in parameter order and static types, each routing its values into arg1,
 * arg2, arg3, flags and flags2. All but one take kind from the caller. invoke switches on kind,
 * casts the stored objects back to the types that call expects and forwards them. Kinds 0 to 4
 * build the change mask from a stored int and return Unit, while kinds 5 and above hand both
 * stored ints plus the incoming int to the callee and return its result.
 */
package app.ui.wrappers;

import screens.ConversationComposables;
import screens.ScreenSpec;

import app.core.RegistrationComposablesKt;
import core.TimerComposables;

import visuals.PaymentMethodData;
import visuals.AvatarParams;

import app.ui.payment.PaymentMethodUi;

import app.ui.components.ZIndexComposables;

import zindex.ZIndexEntry;

import timer.TimerSnapshot;

import painter.IconColors;
import androidx.compose.ui.Modifier;

import lazy.LazyState;

import imaging.ImageSource;

import lambdas.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fonts.FontWeightHolder;

import kotlin.Unit;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposableScreenWrapper implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * arg1 to arg3 have no fixed type; the kind they are paired with settles what each holds. A
     * mismatch throws ClassCastException when invoke runs, not when the wrapper is built.
     */
    public final Object arg1;
    public final Object arg2;
    /**
     * flags and flags2 swap roles between kinds. In kinds 0, 2 and 4, flags2 is the change mask
     * and flags a plain argument. Kinds 1 and 3 use flags as the mask and pass flags2 as an extra
     * trailing int.
     */
    public final int flags;
    public final Object arg3;
    public final int flags2;

    public ComposableScreenWrapper(Object arg1, Object arg2, Object arg3, int flags,
                                   int flags2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Stores the Modifier in arg2 and the title in arg1, the layout that kinds 6, 7, 10, 13 and 22
     * read back.
     */
    public ComposableScreenWrapper(Modifier modifier, String title, Object arg3,
                                   int flags, int flags2, int kind) {
        this.kind = kind;
        this.arg2 = modifier;
        this.arg1 = title;
        this.arg3 = arg3;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Always kind 2. The index goes into flags and the caller's mask into flags2, matching case 2,
     * which builds the mask from flags2 and passes flags as the index.
     */
    public ComposableScreenWrapper(ZIndexEntry entry, int index, Modifier modifier,
                                   ComposableLambda content, int flags) {
        this.kind = 2;
        this.arg1 = entry;
        this.flags = index;
        this.arg2 = modifier;
        this.arg3 = content;
        this.flags2 = flags;
    }

    /**
     * Fills the same fields as the first constructor, with flags moved to the front of the
     * parameter list. The object parameters keep their arg1, arg2, arg3 positions.
     */
    public ComposableScreenWrapper(int flags, Object arg1, Object arg2, Object arg3,
                                   int flags2, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags2 = flags2;
    }

    /**
     * Places the Function0 in arg2 and the second object in arg3. That is where callback-taking
     * kinds such as 0, 3, 5, 9, 11, 12, 15, 19 and 21 read their Function0.
     */
    public ComposableScreenWrapper(Object arg1, Object arg3, Function0 arg2,
                                   int flags, int flags2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentKind = kind;
        Composer composer = (Composer) obj;
        // The incoming int is unboxed once here; a null or non-Integer value fails before any
        // branch runs. Only kinds 5 and above forward it, while kinds 0 to 4 derive their mask
        // from stored fields.
        int i = ((Integer) obj2).intValue();
        switch (currentKind) {
            case 0:
                // Example: flags2 = 4 gives 4 | 1 = 5 before updateChangedFlags, setting the low
                // force bit a restarted Compose scope passes. flags is the leading int argument of
                // DocumentThumbnail.
                int x0 = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
                final String name = (String) this.arg1;
                final Function0 onClick = (Function0) this.arg2;
                final File file = (File) this.arg3;
                final int i5 = this.flags;
                RegistrationComposablesKt.DocumentThumbnail(i5, name, onClick, file, composer, x0);
                return Unit.INSTANCE;
            case 1:
                // Here the mask comes from flags, and flags2 is forwarded unchanged after it as
                // the last argument.
                int x1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                final ComposableLambda content = (ComposableLambda) this.arg3;
                final int i6 = this.flags2;
                ConversationComposables.ConversationItem((Modifier) this.arg1, (ScreenSpec) this.arg2, content, composer, x1, i6);
                return Unit.INSTANCE;
            case 2:
                int x2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
                final ZIndexEntry entry = (ZIndexEntry) this.arg1;
                final int i1 = this.flags;
                final Modifier modifier2 = (Modifier) this.arg2;
                final ComposableLambda composableLambda = (ComposableLambda) this.arg3;
                ZIndexComposables.zIndexItem(entry, i1, modifier2, composableLambda, composer, x2);
                return Unit.INSTANCE;
            case 3:
                int x3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                final Modifier modifier4 = (Modifier) this.arg3;
                final int i3 = this.flags2;
                TimerComposables.TimerContent((TimerSnapshot) this.arg1, (Function0) this.arg2, modifier4, composer, x3, i3);
                return Unit.INSTANCE;
            case 4:
                int x4 = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
                final IconColors tint = (IconColors) this.arg2;
                final Modifier modifier5 = (Modifier) this.arg3;
                // flags is the first argument of PaymentMethodIcon and flags2 supplies the mask,
                // the same split as kinds 0 and 2.
                PaymentMethodUi.PaymentMethodIcon(this.flags, (PaymentMethodData) this.arg1, tint, modifier5, composer, x4);
                return Unit.INSTANCE;
            case 5:
                // From here on, each branch returns the callee's result rather than Unit.INSTANCE.
                // After the three objects it passes flags, flags2 and the incoming int in that
                // order. The order of the objects follows each callee, not arg1 to arg3.
                return ConversationEndedCardKt.c((Modifier) this.arg1, (Function0) this.arg2, (ComposerState.ConversationEnded) this.arg3, this.flags, this.flags2, composer, i);
            case 6:
                return HomeCardScaffoldKt.a((Modifier) this.arg2, (String) this.arg1, (Function2) this.arg3, this.flags, this.flags2, composer, i);
            case 7:
                return TicketHeaderKt.d((Modifier) this.arg2, (String) this.arg1, (FontWeightHolder) this.arg3, this.flags, this.flags2, composer, i);
            case 8:
                return AvatarIconKt.m((Modifier) this.arg1, (AvatarWrapper) this.arg2, (AvatarParams) this.arg3, this.flags, this.flags2, composer, i);
            case 9:
                return ConversationErrorScreenKt.b((ConversationUiState.Error) this.arg1, (Function0) this.arg2, (Modifier) this.arg3, this.flags, this.flags2, composer, i);
            case 10:
                return TeammateSheetContentKt.b((Modifier) this.arg2, (String) this.arg1, (ExpandedTeamPresenceState) this.arg3, this.flags, this.flags2, composer, i);
            case 11:
                // arg3 here is a second String and arg2 carries the Function0, so this kind must
                // be built with a constructor or argument order that puts the callback in arg2.
                return UploadSizeLimitDialogKt.a((String) this.arg1, (String) this.arg3, (Function0) this.arg2, this.flags, this.flags2, composer, i);
            case 12:
                return PrivacyPolicyKt.c((String) this.arg1, (Modifier) this.arg3, (Function0) this.arg2, this.flags, this.flags2, composer, i);
            case 13:
                return EventRowKt.b((Modifier) this.arg2, (String) this.arg1, (AvatarWrapper) this.arg3, this.flags, this.flags2, composer, i);
            case 14:
                return FinStreamingRowKt.d((List) this.arg1, (StreamingPart) this.arg2, (Modifier) this.arg3, this.flags, this.flags2, composer, i);
            case 15:
                // arg1 must hold a HelpCenterViewModel and arg3 a List. The List and Function
                // casts are unchecked, so wrong element or parameter types surface only inside the
                // callee.
                return HelpCenterScreenKt.a((HelpCenterViewModel) this.arg1, (List) this.arg3, (Function0) this.arg2, this.flags, this.flags2, composer, i);
            case 16:
                return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow) this.arg1, (Function1) this.arg2, (Modifier) this.arg3, this.flags, this.flags2, composer, i);
            case 17:
                return ArticleRowComponentKt.d((Modifier) this.arg1, (CollectionDetailsRow.ArticleRow) this.arg2, (Function1) this.arg3, this.flags, this.flags2, composer, i);
            case 18:
                return CollectionRowComponentKt.c((CollectionRowData) this.arg1, (Function1) this.arg2, (Modifier) this.arg3, this.flags, this.flags2, composer, i);
            case 19:
                return HomeHeaderKt.g((Modifier) this.arg1, (HomeUiState.Error.ErrorHeader) this.arg3, (Function0) this.arg2, this.flags, this.flags2, composer, i);
            case 20:
                return CodeBlockKt.c((Block) this.arg1, (Modifier) this.arg2, (Function1) this.arg3, this.flags, this.flags2, composer, i);
            case 21:
                return SurveyTopBarComponentKt.g((TopBarState) this.arg1, (Function0) this.arg2, (Modifier) this.arg3, this.flags, this.flags2, composer, i);
            case 22:
                return FIleAttachmentListKt.d((Modifier) this.arg2, (String) this.arg1, (FileType) this.arg3, this.flags, this.flags2, composer, i);
            case 23:
                return TicketsScreenKt.a((TicketsScreenUiState.Content) this.arg1, (LazyState) this.arg2, (Function1) this.arg3, this.flags, this.flags2, composer, i);
            case 24:
                return IntercomCardKt.b((Modifier) this.arg1, (IntercomCardStyle.Style) this.arg2, (Function3) this.arg3, this.flags, this.flags2, composer, i);
            // Every kind not matched above ends here, including 25, any larger value and any
            // negative value. It casts arg2 to ImageSource and arg3 to IntercomPreviewFile, so an
            // out-of-range kind holding other argument types fails with ClassCastException.
            default:
                return PreviewUriKt.h((Modifier) this.arg1, (ImageSource) this.arg2, (IntercomPreviewFile) this.arg3, this.flags, this.flags2, composer, i);
        }
    }
}
