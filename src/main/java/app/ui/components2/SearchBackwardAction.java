/*
 * Coroutine body that trims text so that the last permitted line leaves room for content of a
 * measured size. It then publishes both an offset and the trimmed text. It acts only when the flag
 * state is false, both the layout and the size are present, and the layout's line count equals
 * maxLines. The call layout.l(lastLine) must also be true. create copies all captured values onto
 * a new continuation, and invoke runs that copy's body once.
 */
package app.ui.components2;

import app.core.ResultUtils;
import app.functions.CoroutineScope;
import app.ui.components.PointValidity;
import coroutine.impl.ArityLambda;
import D0.MutableState;
import K1.ContentSize;
import V0.TextLineInfo;
import V0.TextOffset;
import Zg.Unit;
import kotlin.coroutines.Continuation;
import ph.Function2;
import x1.TextLayout;

public final class SearchBackwardAction extends ArityLambda implements Function2 {
   public final TextLayout textLayout;
   public final ContentSize textInfo;
   public final MutableState offsetState;
   public final MutableState resultState;
   /**
    * While this holds true, the body does nothing; the body reads it and never writes it.
    */
   public final MutableState flagState;
   public final int maxLines;
   public final String text;

   public SearchBackwardAction(int maxLines, TextLayout textLayout, ContentSize textInfo, MutableState offsetState, String text, MutableState flagState, MutableState resultState, Continuation continuation) {
      super(2, continuation);
      this.maxLines = maxLines;
      this.textLayout = textLayout;
      this.textInfo = textInfo;
      this.offsetState = offsetState;
      this.text = text;
      this.flagState = flagState;
      this.resultState = resultState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
       // The scope value is not used; only the continuation changes between copies.
       return new SearchBackwardAction(this.maxLines, this.textLayout, this.textInfo, this.offsetState, this.text, this.flagState, this.resultState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
       SearchBackwardAction action = (SearchBackwardAction)this.create((CoroutineScope)scope, (Continuation)continuation);
       action.invokeSuspend(Unit.INSTANCE);
       return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      // Zero-based index of the last permitted line, so with maxLines 3 it is 2.
      int lastLine = this.maxLines - 1;
      if (!(Boolean)this.flagState.getValue()) {
         TextLayout layout = this.textLayout;
         if (layout != null) {
            ContentSize size = this.textInfo;
            if (size != null) {
               if (this.maxLines == layout.b.f && layout.l(lastLine)) {
                  // The loop decrements before it tests, so the first character examined is
                  // exactly the index layout.d returns for that line.
                  int end = layout.d(lastLine, true) + 1;

                  TextLineInfo box;
                  // Step back one character at a time until its box starts inside the space left by the content size
                  while(true) {
                     --end;
                     box = layout.c(end);
                     // The available width is the high 32 bits of the layout's packed size.
                     int width = (int)(layout.c >> 32);
                     long packed = size.a;
                     // The search stops at the first character, going backward, whose box left
                     // edge is at most the layout width minus the content width; with a width of
                     // 300 and content 40, a box at 270 is skipped and one at 250 is accepted.
                     if (box.a <= (float)(width - (int)(packed >> 32))) {
                        break;
                     }
                  }

                  // The offset uses the accepted box's left edge and its d value minus the content
                  // height, taken from the low 32 bits of the packed size.
                  TextOffset offset = new TextOffset(PointValidity.offsetOf(box.a, box.d - (int)(size.a & 4294967295L)));
                  this.offsetState.setValue(offset);
                  // The prefix excludes the accepted character, because end is exclusive in
                  // substring.
                  String prefix = this.text.substring(0, end);
                  this.resultState.setValue(prefix);
               }
            }
         }
      }

      // Unit is returned whether or not the text was trimmed.
      return Unit.INSTANCE;
   }
}
