/*
 * Shows the provider's service types in a list with one switch each, and sends every switch change
 * back to the server. loadServices sends the list request before setupRecyclerView creates the
 * shared services list and its adapter, and handleListResponse uses both. onResponse routes
 * replies by request id: 334 fills the list and 335 confirms a toggle. Both requests POST the
 * stored provider id and token to a URL built by decode, with a shift taken from runtime values.
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.location.AppPreferences;
import app.location.BaseActivity;
import app.location.CurrencyUtils;
import app.location.DateFormats;
import app.location.LabelView;
import app.location.RemoteRequest;
import app.location.ServiceData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceSettingsActivity extends BaseActivity {
    /**
     * Only the byte path of decode runs, since decodeFromBytes is true and nothing shown changes
     * it; decodeFromChars is read only when that flag is false.
     */
    private static boolean decodeFromBytes = true;
    private static char[] decodeTable = {'\u0134', '\u0140', '\u013c', '\u013f', '\u0106', '\u00fb', '\u0139',
            '\u012d', '\u00fa', '\u0132', '\u013e', '\u012f', '\u013b', '\u0133', '\u0131', '\u012b', '\u0138',
            '\u0130', '\u013a'};
    /**
     * Subtracted from each table entry that decode looks up, to give the output character.
     */
    private static int decodeOffset = 204;
    private static boolean decodeFromChars = true;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list instance, so filling it in place is enough for the list to
     * show new rows.
     */
    private ArrayList<ServiceData.ServiceType> services;
    private ServiceAdapter adapter;

    @Override
    protected final boolean isScreenReady() { return false; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_service_settings);

        bindViews();
        showMessage(getResources().getString(R.string.service_settings_title));

        findViewById(R.id.ibBack).setOnClickListener(this);

        // The list request goes out before setupRecyclerView has created services and adapter.
        loadServices();
        setupRecyclerView();
    }

    /**
     * Sends the provider id and token with request id 334. If building the JSON fails, nothing is
     * sent and no progress is shown, because showProgress comes after both accumulate calls.
     */
    private void loadServices() {
        JSONObject params = new JSONObject();
        try {
            params.accumulate("provider_id", AppPreferences.getProviderId());
            params.accumulate("token", AppPreferences.getToken());
            CurrencyUtils.showProgress(this);

            // The shift is targetSdkVersion plus 93; decode returns the empty string when a shift
            // sends any code outside the table.
            String url = decode(null, new byte[]{-124, -111, -113, -109, -109, -120, -127, -116, -112, -110, -113,
                    -126, -120, -111, -113, -117, -112, -126, -113, -114, -122, -121, -115, -116, -119, -124, -120,
                    -117, -120, -118, -119, -120, -121, -126, -122, -122, -123, -124, -125, -126, -126, -127},
                    getApplicationInfo().targetSdkVersion + 93, null).intern();
            new RemoteRequest(this, url, params, 334, this, "POST");
        } catch (JSONException ignored) {
        }
    }

    /**
     * Sends request id 335 with the provider id, token, the new switch state and the service type
     * id; onResponse hands its reply to handleToggleResponse.
     */
    private void postToggle(boolean isActive, String serviceTypeId) {
        JSONObject params = new JSONObject();
        try {
            params.accumulate("provider_id", AppPreferences.getProviderId());
            params.accumulate("token", AppPreferences.getToken());
            params.accumulate("is_active", isActive);
            params.accumulate("service_type_id", serviceTypeId);
            CurrencyUtils.showProgress(this);

            // This array matches the one in loadServices except at index 19, and its shift is the
            // package name length plus 111.
            String url = decode(null, new byte[]{-124, -111, -113, -109, -109, -120, -127, -116, -112, -110, -113,
                    -126, -120, -111, -113, -117, -112, -126, -113, -124, -122, -121, -115, -116, -119, -124, -120,
                    -117, -120, -118, -119, -120, -121, -126, -122, -122, -123, -124, -125, -126, -126, -127},
                    getPackageName().length() + 111, null).intern();
            new RemoteRequest(this, url, params, 335, this, "POST");
        } catch (JSONException ignored) {
        }
    }

    /**
     * Each call replaces services with a new empty list and gives that same instance to a new
     * adapter.
     */
    private void setupRecyclerView() {
        services = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        adapter = new ServiceAdapter(services);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Routes by request id; an empty response is dropped for both ids. For example, a non-empty
     * reply with id 335 goes to handleToggleResponse, and any reply with another id does nothing.
     */
    @Override
    public final void onResponse(String response, int requestId) {
        boolean shouldHandle;
        try {
            shouldHandle = !TextUtils.isEmpty(response) && requestId == 334;
        } catch (Throwable t) {
            throw t;
        }

        if (shouldHandle) {
            handleListResponse(response);
        } else {
            if (TextUtils.isEmpty(response) || requestId != 335) return;
            handleToggleResponse(response);
        }
    }

    /**
     * Progress is hidden once the text parses as JSON; text that isn't valid JSON throws before
     * that point and the exception is swallowed. A missing success key also throws and is
     * swallowed.
     */
    private void handleListResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            CurrencyUtils.hideProgress();

            Object successBoolean = jsonObject.getBoolean("success");

            if ((boolean) successBoolean) {
                // The adapter is refreshed only when parseServiceTypes, which fills services in
                // place, reports true and the list is not empty.
                if (DateFormats.parseServiceTypes(response, services) && services.size() != 0) {
                    adapter.notifyDataSetChanged();
                }
                CurrencyUtils.hideProgress();
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * On failure, the progress indicator is hidden before error_code is read and shown. A missing
     * key throws after that and is swallowed.
     */
    private void handleToggleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("success")) {
                CurrencyUtils.hideProgress();
                return;
            }
            CurrencyUtils.hideProgress();
            CurrencyUtils.showErrorCode(jsonObject.getString("error_code"), this);
        } catch (JSONException e) {
        }
    }

    @Override
    public final void onBackAction() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(2130772009, 2130772013);
    }

    @Override
    public void onClick(View view) {
        // Only the ibBack view is handled; clicks from any other view are ignored.
        boolean isBackButton = view.getId() == R.id.ibBack;

        if (isBackButton) {
            finish();
        }
    }

    // Rebuilds a string stored in reverse order as offsets into the decode table
    private static String decode(int[] ints, byte[] bytes, int shift, char[] chars) {
        // The output is filled from the end of the input backwards. With the 42-byte arrays above,
        // out[0] comes from bytes[41] and out[41] from bytes[0], each as table[byte + shift] -
        // offset.
        String result;
        // The loop counters live in static DecoderState fields, so the lock stops two callers from
        // moving each other's index.
        synchronized (DecoderState.lock) {
            char[] table = ServiceSettingsActivity.decodeTable;
            int offset = ServiceSettingsActivity.decodeOffset;
            if (decodeFromBytes) {
                char[] out = new char[DecoderState.length = bytes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // A shift that doesn't fit the data (this package name) puts codes outside the table: the empty string
                    int code = bytes[DecoderState.length - 1 - DecoderState.index] + shift;
                    if (code < 0 || code >= table.length) return "";
                    out[DecoderState.index] = (char) (table[bytes[DecoderState.length
                            - 1 - DecoderState.index] + shift] - offset);
                    DecoderState.index++;
                }
                return new String(out);
            }
            // The char path subtracts the shift where the byte path adds it, and it has no range
            // check.
            if (decodeFromChars) {
                char[] out = new char[DecoderState.length = chars.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    out[DecoderState.index] = (char) (table[chars[DecoderState.length
                            - 1 - DecoderState.index] - shift] - offset);
                    DecoderState.index++;
                }
                return new String(out);
            }
            // Reached only when both flags are false.
            char[] out = new char[DecoderState.length = ints.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
                out[DecoderState.index] = (char) (table[ints[DecoderState.length
                        - 1 - DecoderState.index] - shift] - offset);
                DecoderState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Working state of decode, guarded by its lock.
    private static final class DecoderState {
        static final Object lock = new Object();
        /**
         * Length of the input that decode is currently reading.
         */
        static int length;
        /**
         * Position in the output; the input is read at length - 1 - index.
         */
        static int index;
    }

    /**
     * This screen does nothing for this event or for the events in the overrides below.
     */
    @Override
    public final void onStateChanged(boolean b) {
    }

    @Override
    public final void onEventStarted() {
    }

    @Override
    public final void onEventUpdated() {
    }

    @Override
    public final void onEventFinished() {
    }

    @Override
    public final void onStatusChanged(boolean connected) {
    }

    /**
     * Binds each service type to a row with its name, a switch and a status label; it reads the
     * list it was given by reference.
     */
    public final class ServiceAdapter extends RecyclerView.Adapter {
        private ArrayList<ServiceData.ServiceType> services;

        public ServiceAdapter(ArrayList<ServiceData.ServiceType> list) {
            services = list;
        }

        @Override
        public final int getItemCount() {
            return services.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_service_setting, parent, false);
            return new ServiceViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
            ServiceData.ServiceType service = services.get(position);

            viewHolder.nameView.setText(service.name);
            // The old listener is removed first, so the setChecked calls below on a recycled
            // holder don't post a toggle for the service that row showed before.
            viewHolder.toggle.setOnCheckedChangeListener(null);

            // A toggleable service shows as on when its id equals selectedTypeId or activeTypeId.
            // A service that is not toggleable is shown as on and locked.
            if (service.toggleable) {
                viewHolder.toggle.setEnabled(true);
                if (service.serviceTypeId.equals(service.selectedTypeId)) {
                    viewHolder.toggle.setChecked(true);
                    viewHolder.statusView.setText(getResources().getText(R.string.service_active));
                } else if (service.serviceTypeId.equals(service.activeTypeId)) {
                    viewHolder.toggle.setChecked(true);
                    viewHolder.statusView.setText(getResources().getText(R.string.service_active));
                } else {
                    viewHolder.toggle.setChecked(false);
                    viewHolder.statusView.setText(getResources().getText(R.string.service_inactive));
                }
            } else {
                viewHolder.toggle.setChecked(true);
                viewHolder.toggle.setEnabled(false);
                viewHolder.statusView.setText(getResources().getText(R.string.service_active));
            }

            // Category 1 overrides the branch above: a non-empty id forces the row on and locked,
            // and an empty id hides the row with GONE.
            if (service.category == 1) {
                if (!service.serviceTypeId.isEmpty()) {
                    viewHolder.toggle.setChecked(true);
                    viewHolder.toggle.setEnabled(false);
                    viewHolder.statusView.setText(getResources().getText(R.string.service_active));
                } else {
                    viewHolder.itemView.setVisibility(View.GONE);
                }
            }

            // The listener is attached last, so only changes made after binding send a request,
            // each with is_active equal to the new checked state.
            viewHolder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        postToggle(true, service.serviceTypeId);
                        return;
                    }
                    postToggle(false, service.serviceTypeId);
                }
            });
        }

        /**
         * Holds the name label, switch and status label of one row, looked up once when the view
         * is created.
         */
        public final class ServiceViewHolder extends RecyclerView.ViewHolder {
            LabelView nameView;
            SwitchCompat toggle;
            LabelView statusView;

            public ServiceViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvServiceName);
                toggle = itemView.findViewById(R.id.swService);
                statusView = itemView.findViewById(R.id.tvServiceStatus);
            }
        }
    }
}
