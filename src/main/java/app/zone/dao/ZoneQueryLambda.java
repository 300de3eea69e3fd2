/*
 * Wraps a dao and a zone list as a one-argument function of a Continuation. The suspending
 * insertZones or replaceZones default implementation can then be invoked later with only the
 * continuation supplied.
 */
package app.zone.dao;

import app.zone.dao.ZoneDao;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ZoneQueryLambda implements Function1 {
    public final int kind;
    public final ZoneDao_Impl dao;
    public final ArrayList items;

    public ZoneQueryLambda(ZoneDao_Impl dao, ArrayList list, int i) {
        this.kind = i;
        this.dao = dao;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Continuation continuation = (Continuation) obj;
        // Kind 0 calls insertZones; any other kind calls replaceZones, both with the same dao and
        // list.
        switch (kind) {
            case 0:
                {
                    ZoneDao_Impl dao = this.dao;
                    return ZoneDao.DefaultImpls.insertZones(dao, items, continuation);
                }
            default:
                {
                    ZoneDao_Impl dao = this.dao;
                    return ZoneDao.DefaultImpls.replaceZones(dao, items, continuation);
                }
        }
    }
}
