/*
 * Holds an optional chat channel URL; the public setter returns this for chaining, while the other
 * accessor pair reads and writes the same field.
 */
package com.sendbird.calls;

public final class SendBirdChatOptions {
    private String channelUrl;

    public final String getChannelUrl$calls_release() {
        return this.channelUrl;
    }

    public final void setChannelUrl$calls_release(String string) {
        this.channelUrl = string;
    }

    public final SendBirdChatOptions setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
        return this;
    }
}
