package com.sendbird.calls.internal;

import com.sendbird.calls.User;

/**
 * Holds the authenticated user; queries read it when they are run, not when they are built.
 */
public interface UserContainer {
    /**
     * Returns null while no user is authenticated.
     */
    User getCurrentUser();
}
