/*
 * Builds a full-width, non-cancelable dialog on a transparent window. It shows a title, a retry
 * button and, when the JSON array has entries, a divider and a RecyclerView listing them. Clicking
 * the button calls the abstract onRetry, so each subclass decides what a retry does. The nested
 * Adapter makes one row per array element by reading a single string field from the JSON object at
 * that position; the field name comes from its decrypt helper.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Dialog with a title, an optional list of items and a button that calls {@link #onRetry()}.
 */
public abstract class RetryDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private RecyclerView list;
    private View divider;

    /**
     * items must not be null, because its length decides whether the list is shown.
     */
    public RetryDialog(Context context, String title, JSONArray items) {
        super(context);
        // The no-title feature must be requested before setContentView; requesting it after
        // content is added throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_connectivity_error);

        titleView = (TextView) findViewById(R.id.genericErrorText);
        list = (RecyclerView) findViewById(R.id.failureDetailList);
        divider = findViewById(R.id.viewDivider);

        titleView.setText(title);

        Button retryButton = (Button) findViewById(R.id.options);
        retryButton.setOnClickListener(this);

        // The width is forced to MATCH_PARENT after the content is set, so the dialog spans the
        // window width.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // A transparent window background lets the inflated layout's own background show in place
        // of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With an empty array, the list and divider keep the visibility set in the layout and no
        // adapter is attached.
        if (items.length() > 0) {
            list.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(new Adapter(items));
        }

        // Back presses and outside touches no longer dismiss the dialog, so it stays open until
        // code dismisses it, for example from onRetry.
        this.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Only the retry button registers this listener, but the id check keeps any other view
        // from triggering onRetry.
        if (v.getId() == R.id.options) {
            onRetry();
        }
    }

    public abstract void onRetry();

    /**
     * Adapter over the dialog's JSON array; each row is an ItemHolder inflated from
     * item_failure_text.
     */
    public final class Adapter extends RecyclerView.Adapter {
        // Key of the string decoder
        private static char key0 = '\uc62c';
        private static char key3 = '\u09cc';
        // Counters that steer the branch in getItemCount
        private static int guardState;
        private static int guardCounter = 1;
        private static char key2 = '\uf2b7';
        private static char key1 = '\u1516';

        private JSONArray items;

        public Adapter(JSONArray items) {
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int step = guardState + 31;
            guardCounter = step % 128;
            int parity = step % 2;
            ItemHolder holder = createHolder(parent);
            try {
                int nextStep = guardState + 9;
                guardCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return holder;
            } catch (Exception e) {
                throw e;
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int step = guardState + 111;
            guardCounter = step % 128;
            int parity = step % 2;
            bind((ItemHolder) holder, position);
            int nextStep = guardState + 43;
            guardCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        /**
         * Inflates against the parent to get its layout params but with attachToRoot false,
         * because RecyclerView adds row views itself.
         */
        private ItemHolder createHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_failure_text, parent, false);
            ItemHolder holder = new ItemHolder(view);
            int step = guardState + 23;
            guardCounter = step % 128;
            int parity = step % 2;
            return holder;
        }

        private void bind(ItemHolder holder, int position) {
            int step = guardCounter + 21;
            guardState = step % 128;
            int parity = step % 2;
            try {
                // An element that is not a JSON object makes getJSONObject throw JSONException,
                // which is rethrown unchecked; optString does not throw when the field is absent.
                String text = items.getJSONObject(position)
                        .optString(decrypt((ViewConfiguration.getEdgeSlop() >> 16) + 4,
                        new char[]{}).intern());
                holder.textView.setText(text);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int nextStep = guardCounter + 75;
            guardState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public final int getItemCount() {
            int step = guardCounter + 109;
            guardState = step % 128;
            int length;
            if ((step % 2 != 0 ? 23 : 39) != 23) {
                length = items.length();
            } else {
                length = items.length();
                try {
                    ((Adapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return length;
        }

        // Deciphers pairs of chars in 16 rounds with the static key and keeps the first length chars.
        private static String decrypt(int length, char[] data) {
            String result;
            // The working index is a shared static, so the whole decode runs under
            // CipherState.lock to keep concurrent calls from interleaving.
            synchronized (CipherState.lock) {
                char[] output = new char[data.length];
                CipherState.index = 0;
                char[] block = new char[2];
                // The loop consumes two chars per step, so data must have an even length; an odd
                // length makes data[index + 1] throw ArrayIndexOutOfBoundsException.
                while (CipherState.index < data.length) {
                    block[0] = data[CipherState.index];
                    block[1] = data[CipherState.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // The compound assignments narrow back to char, so each update wraps
                        // modulo 65536; within a round the second char changes first, then the
                        // first char is updated using the new second.
                        block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                        sum -= 40503;
                    }
                    output[CipherState.index] = block[0];
                    output[CipherState.index + 1] = block[1];
                    CipherState.index += 2;
                }
                // The output is as long as data, and length can only trim it: for example, length
                // 6 over 4 decoded chars still yields 4 chars.
                result = new String(output, 0, Math.min(length, output.length));
            }
            return result;
        }

        /**
         * Caches the row's TextView so bind does not look it up on every call.
         */
        public final class ItemHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ItemHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tvFailureTxt);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Working state of the decoder in Adapter, guarded by its lock.
    static final class CipherState {
        /**
         * Static, so every Adapter instance shares this one lock together with the index.
         */
        static final Object lock = new Object();
        static int index;
    }
}
