/*
 * Merges several processors for one delimiter character into a single ValueSorter. addProcessor
 * keeps the list sorted by getCount in descending order and rejects equal counts. getCount reports
 * the smallest count. compare and move each delegate to the first processor whose count fits.
 */
package markdown.reference;

import app.sorting.ValueSorter;
import markdown.ast.Text;

import java.util.LinkedList;

/**
 * Holds the processors for one delimiter character, ordered by minimum length, longest first.
 */
public final class DelimiterProcessorSet implements ValueSorter {
    public final char delimiter;
    /**
     * Updated only when a processor is appended at the end, which always holds the smallest count.
     * It stays 0 until the first add.
     */
    public int minLength = 0;
    public final LinkedList<ValueSorter> processors = new LinkedList<>();

    public DelimiterProcessorSet(char delimiter) {
        this.delimiter = delimiter;
    }

    public void addProcessor(ValueSorter processor) {
        int length = processor.getCount();
        var iterator = processors.listIterator();

        while (iterator.hasNext()) {
            ValueSorter next = iterator.next();
            int nextlength = next.getCount();
            // Example: with counts [3,1], adding 2 passes 3, stops at 1, steps back and inserts,
            // giving [3,2,1]. Adding another 1 would throw.
            if (length > nextlength) {
                // previous() moves the cursor back in front of the element just returned, so add
                // places the new processor ahead of it.
                iterator.previous();
                iterator.add(processor);
                return;
            } else if (length == nextlength) {
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" + delimiter
                        + "' and minimum length " + length);
            }
        }
        processors.add(processor);
        minLength = length;
    }

    @Override
    public char getFirstChar() {
        return delimiter;
    }

    @Override
    public char getLastChar() {
        return delimiter;
    }

    @Override
    public int getCount() {
        return minLength;
    }

    @Override
    public int compare(DelimiterRun opener, DelimiterRun closer) {
        // use the first processor whose minimum length fits the opener's length, else the first one.
        int delimitersCount = opener.length;
        final var currentProcessors = this.processors;
        // The first processor, which has the largest count, is the fallback. getFirst throws
        // NoSuchElementException if nothing was added.
        ValueSorter processor = currentProcessors.getFirst();
        for (var item : currentProcessors) {

            // Example with counts [2,1]: an opener length of 3 picks 2, a length of 1 picks 1, and
            // a length of 0 matches neither and keeps 2.
            if (item.getCount() <= delimitersCount) {
                processor = item;
                break;
            }
        }
        return processor.compare(opener, closer);
    }


    @Override
    public void move(Text opener, Text closer, int delimitersUsed) {

        // same choice, by the number of delimiters used.
        final var currentProcessors = this.processors;
        ValueSorter processor = currentProcessors.getFirst();
        for (var item : currentProcessors) {

            // This test uses delimitersUsed, not the opener's length, so compare and move can
            // choose different processors for the same pair.
            if (item.getCount() <= delimitersUsed) {
                processor = item;
                break;
            }
        }
        processor.move(opener, closer, delimitersUsed);
    }
}
