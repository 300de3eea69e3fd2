package app.ui.components;

public abstract class IndexLookup {

    public static final int DEFAULT = 0;

    /**
     * Returns the one-based code whose zero-based position equals {@code index},
     * or 1 when no code matches.
     */
    public static int findByCode(int index) {
        // The codes are 1, 2 and 3, so indices 0 to 2 map to themselves plus one.
        int[] codes = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int code = codes[i];
            int position = code - 1;
            // No code here is 0, so this check never triggers with the current table.
            if (code == 0) {
                throw null;
            }
            if (position == index) {
                return code;
            }
        }
        // Any index outside 0 to 2, negatives included, falls back to code 1, the same as index 0.
        return 1;
    }
}
