package app.defaults;

import kotlin.jvm.functions.Function0;

/**
 * Default values of composition locals, read where no provider sets them; kind selects the local.
 */
public final class Dismisser implements Function0 {
    public final int kind;

    public Dismisser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                // The rider settings: none until the start screen has loaded and provided them.
                return null;
            default:
                throw new IllegalStateException("No default value of kind " + this.kind);
        }
    }
}
