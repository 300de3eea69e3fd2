/*
 * Wraps a Function0 and, when invoked, calls it and returns a result that depends on the whopping
 * selector fixed at construction. Nearly every selector, including values outside 0 to 28, calls
 * build and returns Unit. Selector 22 returns Boolean.TRUE instead, and selector 24 is the only
 * one that allows a null build and skips the call.
 */
package app.invite.share;

import kotlin.Unit;

public final class SwitchRunnable implements kotlin.jvm.functions.Function0 {
    public final int whopping;
    /**
     * May be null only when whopping is 24; every other selector calls it directly and throws
     * NullPointerException if it is null.
     */
    public final kotlin.jvm.functions.Function0 build;

    /**
     * Neither the selector's range nor build is checked here; those rules only take effect when
     * invoke runs.
     */
    public SwitchRunnable(int whopping, kotlin.jvm.functions.Function0 build) {
        this.whopping = whopping;
        this.build = build;
    }

    /**
     * The result is Unit for every selector except 22, so a caller that reads a Boolean from this
     * callback must be built with 22.
     */
    @Override
    public final Object invoke() {
        // Selectors 0–21, 23 and 25–28 all behave the same: invoke build, return Unit.INSTANCE.
        switch (whopping) {
            // Each case calls build on the calling thread before returning, so an exception from
            // build passes straight out of invoke and no result is returned.
            case 0:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    // Only selector 22 returns Boolean.TRUE instead of Unit.INSTANCE. Keep that if callers
                    // read the result.
                    this.build.invoke();
                    // Boolean.TRUE is returned only after build finishes; if build throws, the
                    // caller sees the exception instead.
                    return Boolean.TRUE;
                }
            case 23:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    // With a null build this case returns Unit without calling anything, where any
                    // other selector would fail.
                    kotlin.jvm.functions.Function0 build = this.build;
                    if (build != null) {
                        build.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
            // Selectors below 0 or above 28 land here and act like the common case; for example,
            // whopping 40 calls build and returns Unit.
            default:
                {
                    this.build.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
