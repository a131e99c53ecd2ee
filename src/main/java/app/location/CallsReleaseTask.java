/*
 * Captures an owner, a flag, a URI, a name and a tag so that a later run can pass them to
 * StateController's static URI-result handler.
 */
package app.location;

import android.net.Uri;

final class CallsReleaseTask implements Runnable {
    private final boolean enabled;

    private final String name;
    private final StateController owner;

    private final String tag;

    private final Uri uri;

    /**
     * The arguments are stored as given and are not checked here.
     */
    CallsReleaseTask(StateController owner, boolean enabled, Uri uri, String name, String tag) {
        this.enabled = enabled;
        this.uri = uri;
        this.name = name;
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        StateController.handleUriResult(this.owner, this.enabled, this.uri, this.name, this.tag);
    }
}
