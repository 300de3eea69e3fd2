/*
 * Zero-argument callback that branches on classId. Id 0 queues a MarketingConsentUpdate carrying
 * flag on a ProfileViewModel, id 1 returns a count, and any other id passes flag to a Function1.
 * In every case, target is cast to the type its branch expects.
 */
package app.profile;


import app.ui.util.ScopedViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CountOrNotify implements Function0 {
    public final int classId;
    public final Object target;
    public final boolean flag;

    /**
     * target must match the classId given here, because invoke casts it without a check and a
     * mismatch throws ClassCastException.
     */
    public CountOrNotify(boolean z, int i, Object obj) {
        this.classId = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // app.lambdas.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ScopedViewModel.launchInScope((ProfileViewModel) this.target, new MarketingConsentUpdate(this.flag, 2));
                return Unit.INSTANCE;
            case 1:
                // When the flag is set the count is fixed at 10000 instead of the list size
                return this.flag ? 10000 : ((List) this.target).size();
            default:
                ((Function1) this.target).invoke(Boolean.valueOf(this.flag));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId at 1, so target is read as a List; when flag is true the list is never
     * touched.
     */
    public CountOrNotify(boolean z, List list) {
        this.classId = 1;
        this.flag = z;
        this.target = list;
    }
}
