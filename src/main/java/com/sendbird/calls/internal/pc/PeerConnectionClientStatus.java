package com.sendbird.calls.internal.pc;

/**
 * Role of a peer connection client in its call: the one in use, one being prepared to replace it,
 * or one that is done.
 */
public enum PeerConnectionClientStatus {
    ACTIVE,
    PREPARING,
    INACTIVE
}
