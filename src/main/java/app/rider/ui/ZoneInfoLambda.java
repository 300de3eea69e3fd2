package app.rider.ui;

import app.core.ZoneInfoComposablesKt;

public final class ZoneInfoLambda implements ph.e_2 {
    public static final ZoneInfoLambda instance = new ZoneInfoLambda();

    @Override
    public final Object invoke(Object firstarg, Object secondarg, Object thirdarg) {
        f4.n entry = (f4.n) firstarg;
        D0.m_2 composer = (D0.m_2) secondarg;
        ((Number) thirdarg).intValue();
        ZoneInfoComposablesKt.ZoneInfoScreen(null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
