package app.cydezo;

public final class OverlayContent implements ph.e_2 {
    public static final OverlayContent INSTANCE = new OverlayContent();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((h0.z_2) obj, (D0.m_2) obj2, ((Number) obj3).intValue());
        return Zg.z_2.a;
    }

    public final void invoke(h0.z_2 columnScope, D0.m_2 composer, int i) {
        // i & 17 == 16 means bit 4 is set and bit 0 is clear. Only then, and only if C returns
        // true, is P called.
        if ((i & 17) == 16) {
            D0.q_2 composerImpl = (D0.q_2) composer;
            if (composerImpl.C()) {
                composerImpl.P();
            }
        }
    }
}
