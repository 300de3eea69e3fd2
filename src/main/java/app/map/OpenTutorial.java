/*
 * Stateless value type: every OpenTutorial equals every other, and all share one constant hash
 * code, which keeps hashCode consistent with equals.
 */
package app.map;

public final class OpenTutorial {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OpenTutorial;
    }

    public final int hashCode() {
        return -1881247452;
    }

    public final String toString() {
        return "OpenTutorial(controlFlow=RENTAL)";
    }
}
