/*
 * Holds one reentrant lock in a static field, shared by every subclass.
 */
package app.dispatch;

import java.util.concurrent.locks.ReentrantLock;

import base.BaseHandler;

public abstract class SharedLockBase extends BaseHandler {

    public static final ReentrantLock lock = new ReentrantLock();

}
