package app.invite.share;

import Zg.z_2;

/**
 * One class serves many call sites, and the selector picks the case. Every case invokes build
 * exactly once when it is non-null.
 */
public final class SwitchRunnable implements ph.a_2 {
    public final int whopping;
    public final ph.a_2 build;

    /**
     * A null build is tolerated only with selector 24. Any other selector throws
     * NullPointerException on invoke.
     */
    public SwitchRunnable(int whopping, ph.a_2 build) {
        this.whopping = whopping;
        this.build = build;
    }

    @Override
    public final Object invoke() {
        // Selectors 0–21, 23 and 25–28 all behave the same: invoke build, return z_2.a.
        switch (whopping) {
            case 0:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 1:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 2:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 3:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 4:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 5:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 6:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 7:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 8:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 9:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 10:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 11:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 12:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 13:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 14:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 15:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 16:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 17:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 18:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 19:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 20:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 21:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 22:
                {
                    // Only selector 22 returns Boolean.TRUE instead of z_2.a. Keep that if callers
                    // read the result.
                    this.build.invoke();
                    return Boolean.TRUE;
                }
            case 23:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 24:
                {
                    // The only null check. Elsewhere a null build fails at invoke.
                    ph.a_2 build = this.build;
                    if (build != null) {
                        build.invoke();
                    }
                    return z_2.a;
                }
            case 25:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 26:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 27:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            case 28:
                {
                    this.build.invoke();
                    return z_2.a;
                }
            // Negative selectors and values above 28 land here and act like the plain cases.
            default:
                {
                    this.build.invoke();
                    return z_2.a;
                }
        }
    }
}
