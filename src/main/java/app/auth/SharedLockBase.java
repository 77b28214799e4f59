/*
 * Holds one static ReentrantLock that every subclass and caller shares.
 */
package app.auth;

import java.util.concurrent.locks.ReentrantLock;

import base.BaseComponent;

public abstract class SharedLockBase extends BaseComponent {
    public static final ReentrantLock lock = new ReentrantLock();
}
