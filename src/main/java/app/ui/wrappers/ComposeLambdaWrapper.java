/*
 * Packs the arguments of one of fourteen composable calls into a single two-argument function
 * object, so the call can be run later by invoke. Each constructor records a tag and spreads its
 * arguments across the shared Object fields value, block, state, content and extra, plus the ints
 * changed and changed1. The same field holds a different kind of argument under each tag. invoke
 * switches on tag, casts the fields back to the types its target expects and forwards them with
 * p0. Tags 0 to 3 return Zg.z_2.a, and every other tag returns whatever its target returns.
 */
package app.ui.wrappers;

import app.core.RegistrationComposablesKt;

import payment.MapComposables;
import app.ui.payment.RentCalendarKt;

import app.settings.ItemState;
import settings.SettingsComponents;

import app.ui.components2.ZoneRepository;

import app.booking.ui.RentViewModel;

import maps.MapScope;

import mapconfig.MapOptions;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposeLambdaWrapper implements ph.d_2 {
    // selects the composable that invoke() forwards to
    public final int tag;
    /**
     * This int is passed to the target, but its role depends on the case. Case 0 passes it as
     * DocumentItem's first argument, case 1 ORs it with 1 before D0.d_2.h0, and cases 2, 3 and 4
     * onward pass it as a plain argument.
     */
    public final int changed;
    /**
     * These are untyped argument slots. The casts in invoke fix, per tag, which target parameter
     * each slot fills. A slot's runtime type must match the cast for the stored tag, or invoke
     * throws ClassCastException.
     */
    public final Object value;
    public final Object block;
    public final Object state;
    public final Object content;
    public final Object extra;
    /**
     * In cases 0, 2 and 3 this int is ORed with 1 and passed through D0.d_2.h0. In case 1 and in
     * cases 4 onward it is forwarded unchanged.
     */
    public final int changed1;
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any tag outside 0 to 12 falls to the default branch, including the 13 set by the
        // IntercomButton constructor.
        switch (this.tag) {
            case 0: {
                // p1 must be an Integer. In cases 0 to 3 it is unboxed and its value discarded, so
                // a null p1 throws NullPointerException before the target runs.
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)p1).intValue();
                // DocumentItem takes changed first and the D0.d_2.h0 result last. For example,
                // changed1 = 6 gives 6 | 0x1 = 7 before the call to D0.d_2.h0.
                RegistrationComposablesKt.DocumentItem(changed, (ph.a_2) block, (String)value, (String)state, (ph.a_2)content, (File) extra, composer, D0.d_2.h0(changed1 | 0x1));
                return Zg.z_2.a;
            }
            case 1: {
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)p1).intValue();
                // Unlike cases 0, 2 and 3, here changed is ORed with 1, and changed1 goes through
                // untouched as SettingsItem's last argument.
                SettingsComponents.SettingsItem((P0.q_2)content, (String)value, (ItemState)state, (ph.a_2)block, (Integer)extra, composer, D0.d_2.h0(changed | 1), changed1);
                return Zg.z_2.a;
            }
            case 2: {
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)p1).intValue();
                RentCalendarKt.BottomSheetContent((Function1)block, changed, (Function1)content, (RentViewModel)value, (ZoneRepository)state, (Function1)extra, composer, D0.d_2.h0(changed1 | 1));
                return Zg.z_2.a;
            }
            case 3: {
                final D0.m_2 composer = (D0.m_2) p0;
                ((Integer)p1).intValue();
                MapComposables.MapContent((MapScope)content, (ph.a_2) block, (MapOptions)value, (List)state, (Boolean)extra, changed, composer, D0.d_2.h0(changed1 | 1));
                return Zg.z_2.a;
            }
            case 4: {
                // From this case on, p0 and the unboxed p1 are forwarded together with changed and
                // changed1. The target's own return value is returned instead of Zg.z_2.a.
                return ReactionsComponentKt.a((P0.q_2)value, (ArticleViewState.ReactionState)state, (ph.a_2) block, (ph.a_2)content, (ph.a_2) extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            case 5: {
                return EmptyStateKt.b((String)value, (P0.q_2)block, (String)state, (Integer)content, (ph.d_2)extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            case 6: {
                return MediaInputSheetContentKt.j((P0.q_2)content, (Function1)value, (ph.a_2) block, (Function1)state, (InputTypeState)extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            case 7: {
                return MessageMetadataKt.c((List)block, (String)value, (P0.q_2)content, (String)state, (Long)extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            case 8: {
                // No constructor here sets tag 8, 10 or 12 itself, so these cases rely on a
                // constructor that takes the tag as a parameter and stores the arguments in the
                // slots cast here.
                return HelpCenterScreenKt.b((HelpCenterViewModel) block, (f4.G_2)content, (String)value, (List)state, (P0.q_2)extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            case 9: {
                return InboxScreenKt.c((InboxViewModel)value, (ph.a_2) block, (ph.a_2)content, (ph.a_2)state, (Function1)extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            case 10: {
                return SurveyComponentKt.b((SurveyState.Content) block, (Function1)content, (Function1)value, (Function1)state, (P0.q_2)extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            case 11: {
                return SurveyComponentKt.h((SurveyState)content, (Function1)value, (ph.a_2) block, (Function1)state, (Function1)extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            case 12: {
                return DatePickerQuestionKt.d((P0.q_2)block, (SurveyData.Step.Question.DatePickerQuestionModel)content, (Answer)value, (Function1)state, (ph.d_2)extra, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
            default: {
                // This branch is reached for tag 13 and for any other unmatched tag. The fields
                // must then hold the IntercomButton arguments, or the casts fail.
                return IntercomButtonKt.b((P0.q_2)content, (IntercomButton.Style)state, (String)value, (Integer)extra, (ph.a_2) block, changed, changed1, (D0.m_2) p0, ((Integer)p1).intValue());
            }
        }
    }
    
    /**
     * Sets tag 0. n becomes changed and reaches DocumentItem as an ordinary argument, not through
     * D0.d_2.h0.
     */
    public ComposeLambdaWrapper(final int n, final ph.a_2 function0, final String s, final String s2, final ph.a_2 function2, final File file, final int changed1) {
        this.tag = 0;
        this.changed = n;
        this.block = function0;
        this.value = s;
        this.state = s2;
        this.content = function2;
        this.extra = file;
        this.changed1 = changed1;
    }
    
    /**
     * Sets tag 5. The Integer content and the ph.d_2 extra are forwarded to EmptyStateKt.b exactly
     * as stored.
     */
    public ComposeLambdaWrapper(final String value, final P0.q_2 block, final String state, final Integer content, final ph.d_2 extra, final int changed, final int changed1) {
        this.tag = 5;
        this.value = value;
        this.block = block;
        this.state = state;
        this.content = content;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
    
    /**
     * Sets tag 4. The three ph.a_2 callbacks land in block, content and extra, in that order.
     */
    public ComposeLambdaWrapper(final P0.q_2 value, final ArticleViewState.ReactionState state, final ph.a_2 function0, final ph.a_2 content, final ph.a_2 extra, final int changed, final int changed1) {
        this.tag = 4;
        this.value = value;
        this.state = state;
        this.block = function0;
        this.content = content;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
    
    /**
     * Sets tag 3. The Boolean goes in extra and is cast back to Boolean for MapContent.
     */
    public ComposeLambdaWrapper(final MapScope content, final ph.a_2 function0, final MapOptions value, final List state, final Boolean extra, final int changed, final int changed1) {
        this.tag = 3;
        this.content = content;
        this.block = function0;
        this.value = value;
        this.state = state;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
    
    /**
     * Sets tag 2. The last parameter, changed2, is stored as changed1 and later ORed with 1.
     */
    public ComposeLambdaWrapper(final Function1 block, final int changed, final Function1 content, final RentViewModel value, final ZoneRepository state, final Function1 extra, final int changed2) {
        this.tag = 2;
        this.block = block;
        this.changed = changed;
        this.content = content;
        this.value = value;
        this.state = state;
        this.extra = extra;
        this.changed1 = changed2;
    }
    
    /**
     * Takes the tag from the caller and accepts any object in every slot. Nothing checks that the
     * slots fit that tag's casts until invoke runs.
     */
    public ComposeLambdaWrapper(final Object block, final Object content, final Object value, final Object state, final Object extra, final int changed, final int changed1, final int tag) {
        this.tag = tag;
        this.block = block;
        this.content = content;
        this.value = value;
        this.state = state;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
    
    /**
     * Its parameter types match the casts in cases 6 and 11. The tag still comes from the caller,
     * so another tag would pair these slots with different casts.
     */
    public ComposeLambdaWrapper(final Object content, final Function1 value, final ph.a_2 block, final Function1 state, final Object extra, final int changed, final int changed1, final int tag) {
        this.tag = tag;
        this.content = content;
        this.value = value;
        this.block = block;
        this.state = state;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
    
    /**
     * Sets tag 7. The List goes in block and the Long in extra, matching MessageMetadataKt.c's
     * parameter order.
     */
    public ComposeLambdaWrapper(final List block, final String value, final P0.q_2 content, final String state, final Long extra, final int changed, final int changed1) {
        this.tag = 7;
        this.block = block;
        this.value = value;
        this.content = content;
        this.state = state;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
    
    /**
     * Sets tag 9. Three ph.a_2 callbacks fill block, content and state, and the Function1 fills
     * extra.
     */
    public ComposeLambdaWrapper(final InboxViewModel value, final ph.a_2 block, final ph.a_2 content, final ph.a_2 state, final Function1 extra, final int changed, final int changed1) {
        this.tag = 9;
        this.value = value;
        this.block = block;
        this.content = content;
        this.state = state;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
    
    /**
     * Sets tag 13, which has no case of its own and is served by the default branch.
     */
    public ComposeLambdaWrapper(final P0.q_2 content, final IntercomButton.Style state, final String value, final Integer extra, final ph.a_2 block, final int changed, final int changed1) {
        this.tag = 13;
        this.content = content;
        this.state = state;
        this.value = value;
        this.extra = extra;
        this.block = block;
        this.changed = changed;
        this.changed1 = changed1;
    }
    
    /**
     * Sets tag 1. extra holds an Integer, and changed1 later becomes SettingsItem's raw last
     * argument.
     */
    public ComposeLambdaWrapper(final P0.q_2 content, final String value, final ItemState state, final ph.a_2 block, final Integer extra, final int changed, final int changed1) {
        this.tag = 1;
        this.content = content;
        this.value = value;
        this.state = state;
        this.block = block;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
