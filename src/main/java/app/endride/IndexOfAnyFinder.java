/*
 * Function2 whose behavior is chosen by kind. Kinds 0, 1 and 2 are recompose callbacks that redraw
 * a list (StepList, TutorialSteps or showQuestions) from the stored candidates. Any other kind
 * searches a CharSequence for the earliest position, at or after a start index, where one of the
 * candidate strings begins, and returns (index, length) or null; the one-argument constructor sets
 * kind 3 for this. The search is case-sensitive. With exactly one candidate it uses indexOf;
 * otherwise it walks each position and tries the candidates in list order.
 */
package app.endride;

import app.ui.components.QuizPageKt;
import app.core.TutorialScreenKt;
import app.ui.payment.SearchScreen;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class IndexOfAnyFinder implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 are the three list renderers, and every other value
     * runs the search.
     */
    public final int kind;
    public final List candidates;

    public IndexOfAnyFinder(int flags, int kind, List list) {
        this.kind = kind;
        candidates = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TutorialScreenKt.StepList(this.candidates, composer, i);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SearchScreen.TutorialSteps(this.candidates, composer1, i2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
            int i1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        QuizPageKt.showQuestions(candidates, composer2, i1);
        return Unit.INSTANCE;
            default:
                // Finds the first candidate string at or after the start index; yields (index, length) or null
                CharSequence charSequence = (CharSequence) obj;
                // Unboxing throws NullPointerException if obj2 is null.
                int startIndex = (Integer) obj2;
                Collection strings = (Collection) candidates;
                int size = strings.size();
                kotlin.Pair found = null;
                kotlin.Pair match;
                lookup: {
                    // Exactly one candidate takes the indexOf path. Zero or several candidates
                    // take the position scan below.
                    if (size == 1) {
                        Iterable iterable = (Iterable) strings;
                        Object single;
                        if (iterable instanceof List) {
                            // single throws if the list does not hold exactly one element.
                            single = kotlin.collections.CollectionsKt.single((List) iterable);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                throw new IllegalArgumentException("Collection has more than one element.");
                            }
                        }
                        String candidate = (String) single;
                        // Example: text "abcab", candidates ["ab"] and start 1 give index 3, so
                        // the final result is (3, 2).
                        int index = kotlin.text.StringsKt.indexOf(charSequence, candidate, startIndex, false);
                        if (index >= 0) {
                            Integer integer = index;
                            match = new kotlin.Pair(integer, candidate);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0. The range runs up to length()
                        // inclusive with step 1, so an empty candidate can still match at the very
                        // end.
                        kotlin.ranges.IntProgression range = new kotlin.ranges.IntProgression(startIndex = startIndex < 0 ? 0 : startIndex, charSequence.length(), 1);
                        // String input uses String.regionMatches directly. Other CharSequences go
                        // through regionMatchesImpl with ignoreCase false, which applies the same
                        // exact-match rule.
                        boolean isString = charSequence instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        if (isString) {
                            // This guards an empty range. For example, start 10 on a 5-character
                            // text returns null without testing any candidate.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // Candidates are retried from the first at every position, so
                                    // list order breaks ties. With text "abc", candidates ["a",
                                    // "ab"] and start 0, "a" matches first.
                                    Iterator iterator = ((Iterable) strings).iterator();
                                    Object next;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            next = null;
                                            break;
                                        }
                                        next = iterator.next();
                                        candidate = (String) next;
                                    } while (!candidate.regionMatches(0, (String) charSequence, startIndex, candidate.length()));
                                    String hit = (String) next;
                                    // next is left null when the iterator ran out. In that case no
                                    // candidate fit here, and the scan moves to the next position.
                                    // With an empty list, every position ends this way and the
                                    // result is null.
                                    if (hit != null) {
                                        Integer integer = startIndex;
                                        match = new kotlin.Pair(integer, hit);
                                        break lookup;
                                    }
                                    // The loop stops when startIndex equals last, before stepping,
                                    // so startIndex never passes last.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = ((Iterable) strings).iterator();
                                Object next;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = iterator.next();
                                    candidate = (String) next;
                                } while (!kotlin.text.StringsKt.regionMatchesImpl(candidate, 0, charSequence, startIndex, candidate.length(), false));
                                String hit = (String) next;
                                if (hit != null) {
                                    Integer integer = startIndex;
                                    match = new kotlin.Pair(integer, hit);
                                    break lookup;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Turns (index, matched string) into (index, matched length). For example, (0,
                // "a") becomes (0, 1).
                if (match != null) {
                    Integer length = ((String) match.getSecond()).length();
                    found = new kotlin.Pair(match.getFirst(), length);
                }
                return found;
        }
    }

    /**
     * Search-only constructor. Kind 3 falls to the default branch of invoke.
     */
    public IndexOfAnyFinder(List list) {
        this.kind = 3;
        candidates = list;
    }
}
