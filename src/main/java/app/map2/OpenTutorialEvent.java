/*
 * Stateless event: every instance equals every other, all share one fixed hash, and all print the
 * same tutorial label.
 */
package app.map2;

public final class OpenTutorialEvent
{
    @Override
    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(!(obj instanceof OpenTutorialEvent))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // A constant hash keeps hashCode consistent with equals.
        return -1522762564;
    }

    @Override
    public final String toString()
    {
        return "OpenTutorial(controlFlow=SHARING)";
    }
}
