/*
 * Screen that asks a remote service for a provider's agent list and shows each agent's phone,
 * address and remark in a RecyclerView. onCreate builds the view and sends the request through
 * requestAgents. The reply comes back through onResponse, which hands request code 199 to
 * parseAgents to refill the agents list and redraw, or code 197 to handleError. The activity and
 * its adapter share one list object, so it is cleared and refilled in place rather than replaced.
 * Two static counters, phaseA and phaseB, are advanced modulo 128 by most methods here, and their
 * parity picks the branch in several of them.
 */
package app.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes itself to RemoteRequest as the receiver of replies, so onResponse is where returned data
 * enters.
 */
public class PlaceTypes extends BaseActivity {
    private RecyclerView recyclerView;
    private AgentAdapter agentAdapter;
    /**
     * The same list object is given to the adapter in onCreate; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private ArrayList<JSONObject> agents;
    
    /**
     * Shared counters: most methods set one to the other plus a constant, modulo 128, so values
     * stay within 0..127 and their parity decides branches.
     */
    private static int phaseA = 0;
    private static int phaseB = 1;
    /**
     * Lookup table for decode: each computed code indexes these 19 entries, and decodeOffset is
     * subtracted from the entry to give the output char.
     */
    private static char[] decodeTable = new char[]{0x16c, 0x178, 0x174, 0x177, 0x13e, 0x133, 0x171, 0x165, 0x132, 0x16a, 0x176, 0x167, 0x173, 0x16b, 0x169, 0x163, 0x166, 0x16d, 0x172};
    private static int decodeOffset = 0x104;
    /**
     * These select which input array decode reads; with useBytes true the byte array is used and
     * the other two arguments may be null.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With phaseA at its initial 0, flagJ is 113 and phaseB becomes 113. Because 113 is odd,
        // flagF stays true and the first branch runs.
        int flagJ = phaseA + 113;
        phaseB = flagJ % 128;
        boolean flagF = true;
        if (flagJ % 2 == 0) flagF = false;
        boolean hasIntent;
        if (flagF) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_agents);
            bindViews();
            showMessage(getResources().getString(R.string.agents));
            // The request is sent before agents and agentAdapter are created below, and
            // parseAgents uses both, so they must be set by the time a reply is handled.
            requestAgents();
            hasIntent = getIntent() != null;
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_agents);
            bindViews();
            showMessage(getResources().getString(R.string.agents));
            requestAgents();
            Intent intentA = getIntent();
            int intA = ((Object[]) null).length;
            hasIntent = intentA != null;
        }
        if (hasIntent) {
            int flagK = phaseA + 21;
            phaseB = flagK % 128;
            getIntent().getIntExtra("transferable_pints", 0);
        }
        recyclerView = findViewById(R.id.rv_available_agents);
        // Created empty; parseAgents fills it and the adapter reads this same instance.
        agents = new ArrayList<>();
        agentAdapter = new AgentAdapter(agents);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener given here ignores the position it receives, so row taps do nothing beyond
        // the buttons bound in the adapter.
        TouchHandler itemInteraction = new TouchHandler(this, recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        recyclerView.addOnItemTouchListener(itemInteraction);
        recyclerView.setAdapter(agentAdapter);
        int flagM = phaseB + 75;
        phaseA = flagM % 128;
        if (flagM % 2 != 0) {
            ((PlaceTypes) null).superHashCode();
        }
    }
    
    
    /**
     * Adapter over the activity's agents list; each row is one JSON object from the reply's data
     * array.
     */
    final class AgentAdapter extends RecyclerView.Adapter {
        private List<JSONObject> agents;

        /**
         * Stores the reference, not a copy, so the clear and add calls in parseAgents show up here
         * after notifyDataSetChanged.
         */
        public AgentAdapter(List<JSONObject> agents) {
            this.agents = agents;
        }

        @Override
        public final int getItemCount() {
            return agents.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing the
            // parent still applies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent, parent, false);
            return new AgentViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AgentViewHolder holderAgent = (AgentViewHolder) holder;
            // Declared final so the call listener below reads this same object when tapped, well
            // after binding.
            final JSONObject object = agents.get(position);
            try {
                // get throws JSONException when a key is missing. The later fields and both
                // listeners are then left unset for this bind, keeping whatever a recycled view
                // showed before.
                holderAgent.phoneView.setText(object.get("agent_phone").toString());
                holderAgent.addressView.setText(object.get("agent_address").toString());
                holderAgent.remarkView.setText(object.get("agent_remark").toString());
                holderAgent.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A zero is put before the stored number, so agent_phone 123 dials
                            // 0123.
                            openDial("0" + object.get("agent_phone").toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                holderAgent.navigateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks up the row's five views once per inflated row, so binding does not search the
         * hierarchy again.
         */
        final class AgentViewHolder extends RecyclerView.ViewHolder {
            AppTextView phoneView;
            AppTextView addressView;
            AppTextView remarkView;
            ImageView callButton;
            ImageView navigateButton;

            public AgentViewHolder(View itemView) {
                super(itemView);
                phoneView = (AppTextView) itemView.findViewById(R.id.tv_agent_phone);
                addressView = (AppTextView) itemView.findViewById(R.id.tv_agent_location);
                remarkView = (AppTextView) itemView.findViewById(R.id.tv_agent_remark);
                callButton = (ImageView) itemView.findViewById(R.id.img_agent_call);
                navigateButton = (ImageView) itemView.findViewById(R.id.img_agent_navigate);
            }
        }
    }
    
    @Override
    public final void onBackAction() {
        // Advances the shared counters around the back navigation; the back behaviour itself is in
        // onBackPressed.
        int flagA = phaseA + 25;
        phaseB = flagA % 128;
        onBackPressed();
        int flagC = phaseB + 15;
        phaseA = flagC % 128;
    }
    
    private void requestAgents() {
        // The request body carries provider_id and token from AuthSession; accumulate on a fresh
        // object stores each as a single value.
        JSONObject data = new JSONObject();
        try {
            data.accumulate("provider_id", AuthSession.getProviderId());
            data.accumulate("token", AuthSession.getToken());
            new Gson().toJson(data, data.getClass());
            getResources().getString(R.string.providerAgents);
            // Progress is shown here and hidden in parseAgents or handleError. A JSONException
            // before this point returns without showing it.
            CurrencyUtils.showProgress(this);
            
            // The target string is rebuilt at run time by decode, keyed by the code point at index
            // 10 of the package name plus 27; intern returns the pooled copy.
            String decoded = decode(null, new byte[]{-124, -126, -109, -113, -114, -120, -112, -117, -110, -111, -113, -112, -126, -113, -114, -122, -121, -115, -116, -119, -124, -120, -117, -120, -118, -119, -120, -121, -126, -122, -122, -123, -124, -125, -126, -126, -127}, getPackageName().codePointAt(10) + 27, null).intern();
            // The 199 passed here is the code onResponse compares against, so changing one
            // requires changing the other.
            new RemoteRequest(this, decoded, data, 199, this, "POST");
        } catch (JSONException e) {
            // Returns before the counter update, so a failed body leaves phaseA and phaseB
            // unchanged.
            return;
        }
        int flagD = phaseA + 105;
        phaseB = flagD % 128;
        if (flagD % 2 == 0) {
            int objA = ((Object[]) null).length;
        }
    }
    
    @Override
    public void onBackPressed() {
        // Both branches perform the same back navigation with the slide-out animation; the parity
        // of phaseB + 65 only decides which one runs.
        int flagH = phaseB + 65;
        phaseA = flagH % 128;
        boolean flagI = true;
        if (flagH % 2 != 0) flagI = false;
        if (flagI) {
            super.onBackPressed();
            // Set right after super.onBackPressed so the transition applies to this finish.
            overridePendingTransition(R.anim.anim_no_move, R.anim.slide_out_left);
        }
        else {
            super.onBackPressed();
            overridePendingTransition(R.anim.anim_no_move, R.anim.slide_out_left);
            int quotient = 60 / 0;
        }
        int flagL = phaseB + 65;
        phaseA = flagL % 128;
        if (flagL % 2 != 0) {
            int objA = ((Object[]) null).length;
        }
    }
    
    @Override
    public final void onResponse(String response, int requestCode) {
        int flagQ = phaseA + 3;
        phaseB = flagQ % 128;
        // Null or empty replies return here before any handler, so the progress shown by
        // requestAgents stays on screen.
        if (TextUtils.isEmpty(response)) return;
        // 197 delivers error responses, 199 the agent list requested above
        if (requestCode != 197) {
            // Codes other than 197 and 199 fall through with no effect.
            if (requestCode == 199) {
                parseAgents(response);
                int flagT = phaseA + 11;
                phaseB = flagT % 128;
            }
        } else {
            handleError(response);
        }
    }
    
    private void parseAgents(String response) {
        try {
            // Hidden first, so the progress goes away even if parsing below throws.
            CurrencyUtils.hideProgress();
            JSONObject json = new JSONObject(response);
            boolean success = json.getBoolean("success");
            // A false success hides the list but leaves the old entries in agents.
            if (success != true) {
                recyclerView.setVisibility(View.GONE);
                int flagV = phaseA + 21;
                phaseB = flagV % 128;
                return;
            }
            // Cleared before refilling, so a second reply replaces the list rather than appending
            // to it.
            agents.clear();
            JSONArray array = json.getJSONArray("data");
            int index = 0;
            // Walks data from index 0. The parity of phaseB + 69 is recomputed on each pass and
            // picks the step; an even sum copies the current entry and moves to the next.
            for (; ;) {
                if (index < array.length()) {
                    int flagY = phaseB + 69;
                    phaseA = flagY % 128;
                    if (flagY % 2 != 0) {
                        JSONObject categoryJson = array.getJSONObject(index);
                        agents.add(categoryJson);
                        index += 82;
                    }
                    else {
                        JSONObject categoryJson = array.getJSONObject(index);
                        agents.add(categoryJson);
                        index++;
                    }
                }
                else {
                    break;
                }
            }
            recyclerView.setVisibility(View.VISIBLE);
            // Redraws from the shared list; without this call the adapter keeps its old item
            // count.
            agentAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
        }
    }
    
    /**
     * Both branches show error_code and hide progress, and a true success also leaves the screen.
     * A missing success or error_code throws before hideProgress, leaving progress on screen.
     */
    private void handleError(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (!json.getBoolean("success")) {
                CurrencyUtils.showErrorCode(json.getString("error_code"), this);
                CurrencyUtils.hideProgress();
                int flagY = phaseB + 43;
                phaseA = flagY % 128;
            }
            else {
                int flagX = phaseA + 125;
                phaseB = flagX % 128;
                CurrencyUtils.showErrorCode(json.getString("error_code"), this);
                CurrencyUtils.hideProgress();
                onBackPressed();
            }
        } catch (JSONException e) {
        }
    }
    
    /**
     * Rebuilds a string from a reversed array: each element is shifted by key into a table index
     * and mapped through decodeTable minus decodeOffset. For the byte -124, key must lie between
     * 124 and 142 to land inside the 19-entry table.
     */
    private static String decode(int[] encodedInts, byte[] encodedBytes, int key, char[] encodedChars) {
        // block locking to ensure threadsafe access to CipherState class vars
        synchronized(CipherState.LOCK) {
            char[] localDecodeTable = decodeTable;
            int localDecodeOffset = decodeOffset;
            // Only the array chosen by the flags is dereferenced; with useBytes true, encodedInts
            // and encodedChars are never read.
            CipherState.length = (useBytes) ? encodedBytes.length : 
                                                            (useChars) ? encodedChars.length : encodedInts.length;
            // Sized from the selected array before the loop begins.
            char[] buf = new char[CipherState.length];

            // loop through the given resource to decode it, reading it back to front
            for (CipherState.index = 0; CipherState.index < CipherState.length; 
                                               CipherState.index++) {
                // use a roundabout method to get the numeric code for the current 
                // char (formula varies depending on what representation the 
                // resource uses)
                int localIndex = CipherState.length - 1 - CipherState.index;
                // Output position i reads input position length-1-i, so the result comes out in
                // reverse input order. Bytes add the key, while chars and ints subtract it.
                int code = (useBytes) ? encodedBytes[localIndex] + key : 
                                          (useChars) ? encodedChars[localIndex] - key 
                                                     : encodedInts[localIndex] - key;
                // A key that doesn't fit the data (this package name) puts codes outside the table: the empty string
                if (code < 0 || code >= localDecodeTable.length) return "";
                // get back the original UTF-16 char code
                buf[CipherState.index] = (char)(localDecodeTable[code] - localDecodeOffset);
            }
            // Reached only when every code fell inside the table.
            return new String(buf);
        }
    }

    @Override
    protected final boolean isScreenReady() {
        // Returns true when phaseB + 107 is odd; for example, phaseB 1 gives 108, which is even,
        // so the result is false. The second counter update does not affect the result.
        int flagN = phaseB + 107;
        phaseA = flagN % 128;
        boolean enabled = flagN % 2 != 0;
        int flagO = phaseB + 91;
        phaseA = flagO % 128;
        return enabled;
    }

    /**
     * This and the listener callbacks below do no view or list work; each sets one counter from
     * the other plus a constant.
     */
    @Override
    public final void onEventStarted() {
        int flagP = phaseA + 125;
        phaseB = flagP % 128;
    }

    @Override
    public final void onEventUpdated() {
        int flagP = phaseA + 45;
        phaseB = flagP % 128;
        if (flagP % 2 == 0) {
            int quotient = 82 / 0;
        }
    }

    @Override
    public final void onStateChanged(boolean state) {
        int flagP = phaseB + 37;
        phaseA = flagP % 128;
    }

    @Override
    public void onClick(View view) {
        int flagP = phaseA + 45;
        phaseB = flagP % 128;
        if (flagP % 2 == 0) {
            ((PlaceTypes) null).superHashCode();
        }
    }

    @Override
    public final void onEventFinished() {
        int flagP = phaseA + 97;
        phaseB = flagP % 128;
    }

    @Override
    public final void onStatusChanged(boolean state) {
        int flagP = phaseA + 37;
        phaseB = flagP % 128;
        if (flagP % 2 == 0) {
            int quotient = 53 / 0;
        }
    }

    /**
     * Returns the superclass hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
