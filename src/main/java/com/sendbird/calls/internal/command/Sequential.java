package com.sendbird.calls.internal.command;

/**
 * A command ordered by its sequence number among the commands of the same identifier (a call id).
 */
public interface Sequential {
    int getSequenceNumber();

    String getIdentifier();
}
