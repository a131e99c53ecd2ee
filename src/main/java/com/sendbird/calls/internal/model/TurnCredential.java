/*
 * Holds the TURN server list, user name, password and transport policy as Gson maps them from
 * snake_case keys; the class only stores and returns these values.
 */
package com.sendbird.calls.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TurnCredential {

    @SerializedName("turn_urls")
    private final List<String> turnUrls;

    @SerializedName("username")
    private final String userName;

    @SerializedName("password")
    private final String password;

    @SerializedName("transport_policy")
    private final TransportPolicy transportPolicy;

    /**
     * Every argument must be non-null or the Kotlin check throws, so a direct call cannot leave
     * any field null.
     */
    public TurnCredential(List<String> turnUrls, String userName, String password, TransportPolicy transportPolicy) {
        Intrinsics.checkNotNullParameter(turnUrls, "turnUrls");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(transportPolicy, "transportPolicy");
        this.turnUrls = turnUrls;
        this.userName = userName;
        this.password = password;
        this.transportPolicy = transportPolicy;
    }

    // bit 8 of the mask selects the default transport policy
    public TurnCredential(List list, String userName, String password, TransportPolicy transportPolicy, int mask, DefaultConstructorMarker marker) {
        // With mask 8, (8 & 8) != 0, so the passed policy is replaced by TransportPolicy.ALL; with
        // mask 0 the passed policy is used, and no other mask bit changes anything here.
        this(list, userName, password, (mask & 8) != 0 ? TransportPolicy.ALL : transportPolicy);
    }

    public final List<String> getTurnUrls() {
        return this.turnUrls;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getPassword() {
        return this.password;
    }

    public final TransportPolicy getTransportPolicy() {
        return this.transportPolicy;
    }
}
