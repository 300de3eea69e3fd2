package unnamed;

import A0.W2_2;

import Bh.E_2;

import Zg.z_2;

public final class ScopeLaunchAction implements ph.a_2 {
    public final int branch;
    public final Gh.c_2 sheet;
    public final W2_2 scope;

    /**
     * The branch value chooses the coroutine launched: 0 reloads, any other value resets.
     */
    public ScopeLaunchAction(Gh.c_2 sheet, W2_2 scope, int branch) {
        this.branch = branch;
        this.sheet = sheet;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                {
                    ReloadContinuation reload = new ReloadContinuation(scope, null);
                    // Launches on the given scope; the sheet state goes to the continuation, not
                    // to the launch call.
                    E_2.y(sheet, null, 0, reload, 3);
                    return z_2.a;
                }
            default:
                {
                    ResetContinuation reset = new ResetContinuation(scope, null);
                    E_2.y(sheet, null, 0, reset, 3);
                    return z_2.a;
                }
        }
    }
}
