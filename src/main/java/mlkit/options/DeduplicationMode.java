/*
 * Enum with exactly one constant, MULTITHREADED_DEDUPLICATION.
 */
package mlkit.options;

public enum DeduplicationMode {
    MULTITHREADED_DEDUPLICATION
}
