// Stand-in for WebRTC's org.webrtc.EglBase (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** An EGL context and its surface; here a plain object that tracks its state. */
public class EglBase {
    public static final int[] CONFIG_RECORDABLE = new int[0];

    public interface Context {
    }

    private final Context context = new Context() {
    };
    private final Context sharedContext;
    private Object surface;
    private boolean current;
    private boolean released;

    private EglBase(Context sharedContext) {
        this.sharedContext = sharedContext;
    }

    public static EglBase create() {
        return new EglBase(null);
    }

    public static EglBase create(Context sharedContext) {
        return new EglBase(sharedContext);
    }

    public static EglBase create(Context sharedContext, int[] configAttributes) {
        return new EglBase(sharedContext);
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void createSurface(Object surface) {
        this.surface = surface;
    }

    public void makeCurrent() {
        // With no surface this just stays not current; WebRTC's throws a RuntimeException.
        current = surface != null && !released;
    }

    public void swapBuffers() {
    }

    public void release() {
        released = true;
        current = false;
        surface = null;
    }
}
