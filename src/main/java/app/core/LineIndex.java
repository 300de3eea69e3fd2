/*
 * Locates lines in a list of TextLineRange values by binary search on character offset, position
 * or vertical coordinate, and walks the lines that overlap an offset range. Each search treats a
 * line as holding its start but not its end. Each search needs the list sorted and non-overlapping
 * on the key it searches. forEachLineInRange uses the offset search to find its first line. Two
 * small helpers start a configured ActionThread and throw IllegalArgumentException.
 */
package app.core;

import collections.CollectionIndexHelper;
import collections.ListUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import lambdas.Action;
import text.TextLineRange;
import text.TextOffsetMapper;
import threading.ActionThread;

public abstract class LineIndex {

    // Binary search over the lines by offset; returns -(insertionPoint + 1) when not found.
    public static final int findLineIndexForOffset(int index, List lines) {
        int lineCount = lines.size();
        int lastLineEndOffset = ((TextLineRange) ListUtils.last(lines)).endOffset;
        // Only an offset past the last line's end is rejected. An offset equal to that end passes,
        // and since ends are exclusive it comes back as -(lineCount + 1).
        if (index > ((TextLineRange) ListUtils.last(lines)).endOffset) {
            String msg = org.bouncycastle.jcajce.provider.asymmetric.a_2.d(index, lastLineEndOffset, "Index ",
                    " should be less or equal than last line's end ");
            throw new IllegalArgumentException(msg);
        }

        int low = 0;
        int high = lineCount - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            TextLineRange line = (TextLineRange) lines.get(mid);
            int lineStart = line.startOffset;
            // A value of 1 means the line starts after the offset, -1 means it ends at or before
            // the offset, and 0 means startOffset <= index < endOffset. Example: for lines [0,5)
            // and [6,10) with index 5, mid 0 gives -1 and low becomes 1; mid 1 gives 1 and high
            // becomes 0; the loop ends and -2 is returned.
            int candidate = lineStart > index ? 1 : line.endOffset <= index ? -1 : 0;

            if (candidate < 0) {
                low = mid + 1;
            } else if (candidate <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    /**
     * Runs the same search as findLineIndexForOffset, but over startPosition and endPosition and
     * with no upper-bound check. Any value at or past the last endPosition therefore yields
     * -(lineCount + 1).
     */
    public static final int findLineIndexForPosition(int index, List lines) {
        int lineCount = lines.size();

        int low = 0;
        int high = lineCount - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            TextLineRange line = (TextLineRange) lines.get(mid);
            int lineStart = line.startPosition;
            int candidate = lineStart > index ? 1 : line.endPosition <= index ? -1 : 0;

            if (candidate < 0) {
                low = mid + 1;
            } else if (candidate <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    public static final int findLineIndexForY(ArrayList lines, float y) {
        int lineCount = lines.size();

        // Values at or below zero clamp to the first line, and values at or below the last bottom
        // clamp to the last line. A negative result comes only from a y that falls inside no line,
        // such as a gap between two lines.
        if (y <= 0.0f) {
            return 0;
        } else if (y >= ((TextLineRange) ListUtils.last(lines)).bottom) {
            return CollectionIndexHelper.lastIndex(lines);
        } else {
            int low = 0;
            int high = lineCount - 1;

            while (low <= high) {
                int mid = (low + high) >>> 1;
                TextLineRange line = (TextLineRange) lines.get(mid);
                int candidate = line.top > y ? 1 : line.bottom <= y ? -1 : 0;
                if (candidate < 0) {
                    low = mid + 1;
                } else if (candidate <= 0) {
                    return mid;
                } else {
                    high = mid - 1;
                }
            }

            return -(low + 1);
        }
    }

    /**
     * The range packs start and end into one long, which is read back through TextOffsetMapper;
     * the end is exclusive. A start past the last line's end makes the offset search throw.
     */
    public static final void forEachLineInRange(ArrayList lines, long range, Function1 action) {
        int start = TextOffsetMapper.extractStart(range);
        // If the start offset falls in no line, the negative result is turned back into its
        // insertion point so the loop begins at the first line after the offset.
        int startIndex = findLineIndexForOffset(start, lines);
        if (startIndex < 0) {
            startIndex = -(startIndex + 1);
        }
        int lineCount = lines.size();

        for (int i = startIndex; i < lineCount; ++i) {
            TextLineRange line = (TextLineRange) lines.get(i);
            // Lines are ordered, so once a line starts at or after the end, no later line can
            // overlap the range.
            if (line.startOffset >= TextOffsetMapper.extractEnd(range)) {
                break;
            }

            // Empty lines, where start equals end, are skipped and never passed to action.
            if (line.startOffset != line.endOffset) {
                action.invoke(line);
            }
        }
    }

    // Bit 8 of flags drops the name, bit 16 drops the priority.
    public static void startThread(int priority, int flags, String name, Action task) {
        if ((flags & 8) != 0) {
            name = null;
        }

        if ((flags & 16) != 0) {
            priority = -1;
        }

        Thread thread = new ActionThread(task);
        // A priority of zero or less, including the -1 set by flag 16, keeps the thread's default
        // priority. Values above Thread.MAX_PRIORITY make setPriority throw.
        if (priority > 0) {

            thread.setPriority(priority);
        }

        if (name != null) {
            thread.setName(name);
        }

        thread.start();
    }

    public static final void failWithMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
