/*
 * Event object with one logout flag fixed at construction; the no-argument constructor sets it to
 * false.
 */
package com.ixralio.zhd.event;

public class UserDetailEvent {

    private boolean logout;

    public UserDetailEvent() {
        this(false);
    }

    public UserDetailEvent(boolean logout) {
        this.logout = logout;
    }

    public boolean isLogout() {
        return logout;
    }
}
