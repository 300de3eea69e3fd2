/*
 * Saved state for a suspended ZoneDao.DefaultImpls.insertZones call, holding the dao in L$0 and
 * the list in L$1. On resume it records the result, sets label's sign bit, and calls insertZones
 * again with null arguments and itself.
 */
package app.zone.dao;

import app.zone.dao.ZoneDao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class ZoneSetContinuation extends ContinuationImpl {
    public ZoneDao_Impl L$0;
    public List L$1;
    public Object result;
    public int label;

    public ZoneSetContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // coroutine.impl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ZoneDao.DefaultImpls.insertZones(null, null, this);
    }
}
