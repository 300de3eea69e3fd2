/*
 * A LiveDataState that is also a JobChild; its constructor flag goes straight to the superclass.
 */
package app.functions;

public final class LazyJob extends LiveDataState implements JobChild {
    public LazyJob(boolean active) {
        super(active);
    }
}
