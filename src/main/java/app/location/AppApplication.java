package app.location;

import android.app.Application;
import android.content.Intent;

import com.sendbird.calls.DirectCall;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.handler.SendBirdCallListener;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The session is set up before it is enabled, and both happen before any activity starts.
        AuthSession.initialize(this);
        AuthSession.setEnabled(true);
        // In-app calls need the calls app id from the setting; without it the SDK stays uninitialised.
        String appId = System.getProperty("sendbird.app.id", "");
        if (!appId.isEmpty() && SendBirdCall.init(this, appId)) {
            SendBirdCall.addListener("app", new SendBirdCallListener() {
                @Override
                public void onRinging(DirectCall call) {
                    // The call screen answers the ringing call; one that has already ended is not opened.
                    if (call.isEnded()) {
                        return;
                    }
                    BaseCallActivity.currentCall = call;
                    startActivity(new Intent(AppApplication.this, CallActivity.class)
                            .putExtra(BaseCallActivity.EXTRA_ACCEPT, true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
