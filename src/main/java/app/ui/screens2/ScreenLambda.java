/*
 * Stores the arguments of one composable call and makes that call when invoked with a Composer and
 * an Integer. Each constructor fills six Object slots and two ints, and either fixes kind or takes
 * it from the caller. invoke switches on kind, casts each slot back to the type its branch expects
 * and passes the slots to the matching function. In every constructor the parameter order equals
 * the order in which its branch passes the slots, so slot names do not follow argument position,
 * and one slot holds different types across kinds.
 */
package app.ui.screens2;

import app.ui.components.TaxiLookingDriverScreenKt;

import callbacks.ItemCallback;

import calendar.DatePickerKt;

import compose.ComposeUtils;

import drawing.ContentDrawable;

import graphics.ContentTint;

import imagemodel.ImageModel;

import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.models.AiAnswerInfo;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import androidx.compose.runtime.Composer;

import layout.ContentScaling;

import maps.MapScope;

import modelimage.ModelImageKt;

import ui.compose.painter.ContentAlignment;
import ui.compose.painter.Modifier2;

import j$.time.LocalDateTime;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs;

/**
 * All fields are final and set only in constructors, so repeated invokes make the same call with
 * the same captured references; only the Composer and the Integer vary between calls.
 */
public final class ScreenLambda implements Function2 {
    // Selects which composable the captured values are passed to.
    public final int kind;
    /**
     * Untyped slots shared by all kinds. Nothing checks their types when they are stored, so a
     * wrong type surfaces as a ClassCastException in invoke, in the branch that casts it. For
     * example, third is a Modifier2 in most kinds but a List in kind 15 and a Function0 in kind 3.
     */
    public final Object third;
    public final Object first;
    public final Object fifth;
    public final Object second;
    public final Object fourth;
    public final Object sixth;
    /**
     * In kinds 0, 1 and 16, both ints are changed masks converted with updateChangedFlags. In
     * kinds 2 and 15, firstInt is a plain argument and only secondInt is a mask. In kinds 3 to 14,
     * both ints go to the callee unchanged.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * Fixes kind 4. CameraInputButtonKt.a reads the slots in the same order as these parameters:
     * third, first, fifth, second, fourth, sixth.
     */
    public ScreenLambda(Modifier2 third, CameraInputType first, Function1 fifth, Function0 second, Function0 fourth, Function2 sixth, int firstInt, int secondInt) {
        this.kind = 4;
        this.third = third;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 16, set by the ImageModel constructor, has no case of its own and runs in default,
        // as does any kind outside 0 to 15.
        switch (this.kind) {
            // Kinds 0 and 1 share a slot layout (ContentItem, String, Modifier2, callback,
            // ContentScaling, then a tint or a drawable). They differ only in the callee and in
            // the types read from fifth and sixth.
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The cast checks the Integer argument's type, but its value is unused here. Bit 0
                // is set on the first mask before conversion, so firstInt 6 becomes 7, while
                // secondInt is converted as stored.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.firstInt | 1);
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.secondInt);
                ContentItem item = (ContentItem) this.first;
                ContentScaling scaling = (ContentScaling) this.fourth;
                ContentTint tint = (ContentTint) this.sixth;
                ContentItemKt.ContentItem(item, (String) this.second, (Modifier2) this.third, (Function1) this.fifth, scaling, tint, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.firstInt | 1);
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.secondInt);
                ContentItem item = (ContentItem) this.first;
                ContentDrawable drawable = (ContentDrawable) this.sixth;
                // Here fifth is cast to ItemCallback and sixth to ContentDrawable, so a kind 1
                // instance holding a Function1 or a ContentTint fails at this line.
                ContentItemKt.CallbackContentItem(item, (String) this.second, (Modifier2) this.third, (ItemCallback) this.fifth, (ContentScaling) this.fourth, drawable, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            // Kind 2 passes firstInt to DatePicker as an ordinary argument, next to the two lists.
            // Only secondInt becomes the changed mask, with bit 0 set, so secondInt 0 becomes
            // updateChangedFlags(1).
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.secondInt | 1);
                List fourthList = (List) this.fourth;
                List sixthList = (List) this.sixth;
                DatePickerKt.DatePicker((LocalDateTime) this.first, (String) this.second, (Function1) this.fifth, (Function1) this.third, this.firstInt, fourthList, sixthList, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kinds 3 to 14 unbox the Integer and forward it along with both stored ints
            // untouched. They return whatever the callee returns rather than Unit.INSTANCE, and a
            // null Integer throws when unboxed.
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                TopAppBarUiState topAppBarUiState = (TopAppBarUiState) this.first;
                // Every slot is passed in numeric order, matching the kind 3 constructor, which
                // takes three Function0s (second, third, fourth) and two Function1s (fifth,
                // sixth).
                return ConversationTopAppBarKt.a(topAppBarUiState, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, this.firstInt, this.secondInt, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                CameraInputType cameraInputType = (CameraInputType) this.first;
                Function1 function1 = (Function1) this.fifth;
                Function2 function2 = (Function2) this.sixth;
                return CameraInputButtonKt.a((Modifier2) this.third, cameraInputType, function1, (Function0) this.second, (Function0) this.fourth, function2, this.firstInt, this.secondInt, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // fourth is cast to Long here, so whatever was stored in it must be a Long or
                // null.
                return FinAnswerRowKt.e((List) this.first, (String) this.second, (Modifier2) this.third, (String) this.fifth, (Long) this.fourth, (AiAnswerInfo) this.sixth, this.firstInt, this.secondInt, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Five slots hold Strings and third holds the modifier. The call reads them in the
                // kind 6 constructor's parameter order: second, first, fifth, third, fourth,
                // sixth.
                return TicketStatusRowKt.b((String) this.second, (String) this.first, (String) this.fifth, (Modifier2) this.third, (String) this.fourth, (String) this.sixth, this.firstInt, this.secondInt, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SurveyCtaButtonComponentKt.c((Modifier2) this.third, (String) this.second, (List) this.first, (Function0) this.fourth, (Function1) this.fifth, (SurveyUiColors) this.sixth, this.firstInt, this.secondInt, composer, intValue);
            }
            // Kinds 8, 9, 10 and 12 read the same layout, each casting first to its own question
            // model subtype. The modifier is in third, the Answer in second, the action callback
            // in fifth, SurveyUiColors in fourth and the Function2 content in sixth.
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Modifier2 modifier = (Modifier2) this.third;
                SurveyData.Step.Question.MultipleChoiceQuestionModel multipleChoiceQuestionModel = (SurveyData.Step.Question.MultipleChoiceQuestionModel) this.first;
                Function1 onAction = (Function1) this.fifth;
                SurveyUiColors colors = (SurveyUiColors) this.fourth;
                Function2 content = (Function2) this.sixth;
                return MultipleChoiceQuestionKt.d(modifier, multipleChoiceQuestionModel, (Answer) this.second, onAction, colors, content, this.firstInt, this.secondInt, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Modifier2 modifier = (Modifier2) this.third;
                SurveyData.Step.Question.SingleChoiceQuestionModel singleChoiceQuestionModel = (SurveyData.Step.Question.SingleChoiceQuestionModel) this.first;
                Function1 onAction = (Function1) this.fifth;
                SurveyUiColors colors = (SurveyUiColors) this.fourth;
                Function2 content = (Function2) this.sixth;
                return SingleChoiceQuestionKt.d(modifier, singleChoiceQuestionModel, (Answer) this.second, onAction, colors, content, this.firstInt, this.secondInt, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Modifier2 modifier = (Modifier2) this.third;
                SurveyData.Step.Question.DropDownQuestionModel dropDownQuestionModel = (SurveyData.Step.Question.DropDownQuestionModel) this.first;
                Function1 onAction = (Function1) this.fifth;
                SurveyUiColors colors = (SurveyUiColors) this.fourth;
                Function2 content = (Function2) this.sixth;
                return DropDownQuestionKt.e(modifier, dropDownQuestionModel, (Answer) this.second, onAction, colors, content, this.firstInt, this.secondInt, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                SurveyData.Step.Question.UploadFileQuestionModel uploadFileQuestionModel = (SurveyData.Step.Question.UploadFileQuestionModel) this.first;
                Function1 onAction = (Function1) this.fifth;
                // Unlike kinds 8 to 10 and 12, fourth is read here as a Function1 rather than
                // SurveyUiColors. The question-model constructor allows this because it types
                // fourth as Object.
                return UploadFileQuestionKt.c((Modifier2) this.third, uploadFileQuestionModel, (Answer) this.second, onAction, (Function1) this.fourth, (Function2) this.sixth, this.firstInt, this.secondInt, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Modifier2 modifier = (Modifier2) this.third;
                SurveyData.Step.Question.NumericRatingQuestionModel numericRatingQuestionModel = (SurveyData.Step.Question.NumericRatingQuestionModel) this.first;
                Function1 onAction = (Function1) this.fifth;
                SurveyUiColors colors = (SurveyUiColors) this.fourth;
                Function2 content = (Function2) this.sixth;
                return NumericRatingQuestionKt.e(modifier, numericRatingQuestionModel, (Answer) this.second, onAction, colors, content, this.firstInt, this.secondInt, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Here second is a Function0, passed just before fourth, which is another
                // Function0; the two Function1 slots follow.
                return CreateTicketContentScreenKt.d((Modifier2) this.third, (CreateTicketViewModel.CreateTicketFormUiState.Content) this.first, (Function0) this.second, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, this.firstInt, this.secondInt, composer, intValue);
            }
            case 14: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                IntercomPreviewArgs intercomPreviewArgs = (IntercomPreviewArgs) this.first;
                PreviewViewModel previewViewModel = (PreviewViewModel) this.second;
                Function0 function0 = (Function0) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                Function1 function12 = (Function1) this.sixth;
                return PreviewRootScreenKt.f((Modifier2) this.third, intercomPreviewArgs, previewViewModel, function0, function1, function12, this.firstInt, this.secondInt, composer, intValue);
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 15 unboxes the Integer only to check it. As in kind 2, firstInt is an
                // argument and secondInt, with bit 0 set, is the changed mask. third holds a List
                // here and second holds a MapScope.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.secondInt | 1);
                TaxiLookingDriverScreenKt.TaxiRouteMapContent((TaxiLookingDriverArgs) this.first, (Function1) this.fifth, this.firstInt, (MapScope) this.second, (List) this.third, (Function0) this.fourth, (Function1) this.sixth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the same mask handling as kinds 0 and 1. second carries a ContentAlignment
                // and is the fourth argument of ModelImage, following the constructor's order.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.firstInt | 1);
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.secondInt);
                ImageModel imageModel = (ImageModel) this.first;
                ContentScaling scaling = (ContentScaling) this.fourth;
                ContentTint tint = (ContentTint) this.sixth;
                ModelImageKt.ModelImage(imageModel, (Modifier2) this.third, (Function1) this.fifth, (ContentAlignment) this.second, scaling, tint, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes kind from the caller. The layout fits branches 8 to 12, whose calls read third, first,
     * second, fifth, fourth, sixth in this parameter order. fourth is typed Object; branch 11
     * reads it as a Function1 and the others read it as SurveyUiColors.
     */
    public ScreenLambda(Modifier2 third, SurveyData.Step.Question.QuestionModel first, Answer second, Function1 fifth, Object fourth, Function2 sixth, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Takes kind from the caller. The layout fits branches 13 and 14, which pass third, first,
     * second, fourth, fifth, sixth in this order. Branch 13 expects a Function0 in second and
     * branch 14 expects a PreviewViewModel.
     */
    public ScreenLambda(Modifier2 third, Object first, Object second, Function0 fourth, Function1 fifth, Function1 sixth, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 7. SurveyCtaButtonComponentKt.c receives the slots in this parameter order,
     * starting with the modifier in third and the String in second.
     */
    public ScreenLambda(Modifier2 third, String second, List first, Function0 fourth, Function1 fifth, SurveyUiColors sixth, int firstInt, int secondInt) {
        this.kind = 7;
        this.third = third;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 3, whose branch passes the six slots in numeric order, first to sixth, as taken
     * here.
     */
    public ScreenLambda(TopAppBarUiState first, Function0 second, Function0 third, Function0 fourth, Function1 fifth, Function1 sixth, int firstInt, int secondInt) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Takes kind from the caller, and branches 0, 1 and 5 read this layout in this order. The
     * Object slots must match the branch: for kind 5, fifth is a String, fourth a Long and sixth
     * an AiAnswerInfo; for kind 0, fourth is a ContentScaling.
     */
    public ScreenLambda(Object first, String second, Modifier2 third, Object fifth, Object fourth, Object sixth, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 6. Only the parameter order here decides which of the five String values reaches
     * which argument of TicketStatusRowKt.b, so swapping two arguments at a call site goes
     * unnoticed by the compiler.
     */
    public ScreenLambda(String second, String first, String fifth, Modifier2 third, String fourth, String sixth, int firstInt, int secondInt) {
        this.kind = 6;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 2. firstInt sits between the callbacks and the lists because DatePicker takes it
     * at that position, while secondInt, last here, becomes the changed mask.
     */
    public ScreenLambda(LocalDateTime first, String second, Function1 fifth, Function1 third, int firstInt, List fourth, List sixth, int secondInt) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.firstInt = firstInt;
        this.fourth = fourth;
        this.sixth = sixth;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 16, which has no case label and is handled by invoke's default branch.
     */
    public ScreenLambda(ImageModel first, Modifier2 third, Function1 fifth, ContentAlignment second, ContentScaling fourth, ContentTint sixth, int firstInt, int secondInt) {
        this.kind = 16;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 15. As in kind 2, firstInt is an argument of the callee at this position and
     * secondInt is the changed mask; third holds a List rather than a modifier.
     */
    public ScreenLambda(TaxiLookingDriverArgs first, Function1 fifth, int firstInt, MapScope second, List third, Function0 fourth, Function1 sixth, int secondInt) {
        this.kind = 15;
        this.first = first;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.secondInt = secondInt;
    }
}
