package app.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DirectCall;

import java.util.Set;

/**
 * The call screen's frame: reads the callee and the accept flag from the intent, finds the shared views and
 * starts the call; subclasses dial or accept and follow the audio route.
 */
public abstract class BaseCallActivity extends Activity {
    public static final String EXTRA_CALLEE_ID = "callee_id";
    public static final String EXTRA_VIDEO_CALL = "is_video_call";
    public static final String EXTRA_ACCEPT = "accept";

    enum State { STATE_DIALING, STATE_ACCEPTING, STATE_CONNECTED, STATE_ENDING, STATE_ENDED }

    /**
     * Static, so every call screen shares one call; null counts as no live call.
     */
    static DirectCall currentCall;
    protected Context context;
    protected String calleeId;
    protected boolean isVideoCall;
    protected boolean audioEnabled = true;
    protected State state;
    public ImageView bluetoothButton;
    protected View connectedView;
    protected View endButton;
    protected TextView nameText;
    protected TextView statusText;
    public TextView durationText;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call);
        this.context = this;
        // calleeId is null if the intent has no callee extra; both flags default to false.
        this.calleeId = getIntent().getStringExtra(EXTRA_CALLEE_ID);
        this.isVideoCall = getIntent().getBooleanExtra(EXTRA_VIDEO_CALL, false);
        boolean accept = getIntent().getBooleanExtra(EXTRA_ACCEPT, false);
        initViews();
        // Must follow initViews, since the click listener goes on the endButton found there.
        initListeners();
        // The state is set first, so the subclass's startCall already sees DIALING or ACCEPTING.
        updateState(accept ? State.STATE_ACCEPTING : State.STATE_DIALING, currentCall);
        startCall(accept);
    }

    protected void initViews() {
        this.bluetoothButton = (ImageView) findViewById(R.id.btn_bluetooth);
        this.connectedView = findViewById(R.id.layout_connected);
        this.endButton = findViewById(R.id.btn_end);
        this.nameText = (TextView) findViewById(R.id.text_name);
        this.statusText = (TextView) findViewById(R.id.text_status);
        this.durationText = (TextView) findViewById(R.id.text_duration);
    }

    protected void initListeners() {
        this.endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                endCall();
            }
        });
    }

    protected abstract void startCall(boolean accept);

    protected abstract void updateAudioDevice(AudioDevice audioDevice, Set<AudioDevice> set);

    // An ended call takes no further state.
    protected boolean updateState(State newState, DirectCall directCall) {
        if (this.state == State.STATE_ENDED) {
            return false;
        }
        this.state = newState;
        return true;
    }

    protected final void showCallInfo(DirectCall directCall, String status) {
        // Without a remote user the name keeps its old text; the status is still set.
        if (directCall != null && directCall.getRemoteUser() != null) {
            this.nameText.setText(directCall.getRemoteUser().getUserId());
        }
        this.statusText.setText(status);
    }

    // Hangs up a call that is still going; one that is over just closes the screen.
    final void endCall() {
        if (currentCall == null || currentCall.isEnded()) {
            finishCall();
            return;
        }
        // Only ENDING is set here; the screen stays open until finishCall runs.
        updateState(State.STATE_ENDING, currentCall);
        currentCall.end();
    }

    protected final void finishCall() {
        onCallFinished(true);
    }

    // Shows that the dial went out (false), or closes the screen once the call is over (true).
    protected final void onCallFinished(boolean finished) {
        if (finished) {
            // Once ENDED, updateState rejects every later state, so nothing can replace it.
            updateState(State.STATE_ENDED, currentCall);
            finish();
            return;
        }
        this.statusText.setText(R.string.call_status_ringing);
    }
}
