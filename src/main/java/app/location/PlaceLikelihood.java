/*
 * Shows a list of saved places and returns the chosen place's name, address, phone and rating to
 * the caller. On creation it reads an intent extra, sets up the list view's click listener, copies
 * every entry from PlaceEntry.getAll() into the places list, and wraps that list in a shared
 * static adapter that the search box filters as text changes. Picking a row puts the entry into a
 * result intent with code 1203 and finishes the activity. Intent keys are rebuilt at runtime by
 * two private decrypt helpers, each locked because its working values live in static fields.
 */
package app.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.Iterator;

public class PlaceLikelihood extends BaseActivity {
    private ListView placesList;

    /**
     * Static so the search listener built in onCreateOptionsMenu can reach it; it is null until
     * loadPlaces succeeds.
     */
    public static SectionedListAdapter adapter;

    // Counters stepped on every call; their parity decides which branch runs
    private static int routeCounter;
    /**
     * Each step stores a sum modulo 128, so both counters stay in 0..127 after their first update.
     */
    private static int checkCounter = 1;

    // Tables and offsets read by decrypt(int, short, byte, int, int)
    private static short[] encodedShorts;
    private static int charOffset = 226352905;
    private static byte[] encodedBytes = {-117, 30, 29, 80, 34, 34, 83, 65, 31};
    private static int tableOffset = 971174415;
    private static int lengthOffset = 126;

    /**
     * Backing list for the adapter; loadPlaces appends to it without clearing, so a second call
     * would duplicate entries.
     */
    ArrayList<PlaceEntry> places = new ArrayList();

    /**
     * Builds a string one char at a time: the first char is charBase + charOffset, and each later
     * char adds ((entry + shift) ^ mask) to the previous char. Entries are read backwards from the
     * table.
     */
    private static String decrypt(int charBase, short shift, byte mask, int offset, int lengthBase) {
        String result;
        synchronized (StringDecoderState.LOCK) {
            StringBuilder sb = new StringBuilder();
            int count = lengthBase + lengthOffset;
            int fromTable;
            // Example: lengthBase of -127 plus lengthOffset 126 gives -1, which switches to
            // reading the length from the table.
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // The length is read from the table when it is not given directly
            if (fromTable != 0) {
                // The byte table is used when it is present; the short table is the fallback.
                if (encodedBytes != null) {
                    count = (byte) (encodedBytes[tableOffset + offset] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[tableOffset + offset] + lengthOffset);
                }
            }

            // A zero or negative count yields an empty string.
            if (count > 0) {
                // Starts at the highest entry the string needs. When the length came from the
                // table, the text entries sit one slot past the length entry, so the start moves
                // up by one.
                StringDecoderState.position = offset + count - 2 + tableOffset + (fromTable != 0 ? 1 : 0);
                StringDecoderState.mask = mask;
                StringDecoderState.current = (char) (charBase + charOffset);
                sb.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.count = 1;
                while (StringDecoderState.count < count) {
                    if (encodedBytes != null) {
                        // Post-decrement walks the table downward, so the text is stored in
                        // reverse order.
                        byte value = encodedBytes[StringDecoderState.position--];
                        StringDecoderState.current = (char) (StringDecoderState.previous
                                + ((byte) (value + shift) ^ StringDecoderState.mask));
                    } else {
                        short value = encodedShorts[StringDecoderState.position--];
                        StringDecoderState.current = (char) (StringDecoderState.previous
                                + ((short) (value + shift) ^ StringDecoderState.mask));
                    }
                    sb.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.count++;
                }
            }

            result = sb.toString();
        }
        return result;
    }

    // Working state of decrypt and of PlacePickerLauncher.decode, guarded by its lock.
    static final class StringDecoderState {
        static final Object LOCK = new Object();
        static int position;
        static int mask;
        static char current;
        static char previous;
        static int count;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each counter step takes the other counter plus a constant, then stores the sum modulo
        // 128.
        int step = checkCounter + 7;
        routeCounter = step % 128;
        int parity = step % 2;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_place_likelihood);

        // Runs first, so the launching intent is read before any views are touched.
        this.readExtras();

        // Must come before loadPlaces, which sets the adapter on placesList found here.
        this.setupListView();

        this.loadPlaces();

        this.bindViews();

        this.showMessage(this.getResources().getString(R.string.nearbyPlaces));

        int next = routeCounter + 101;
        checkCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onBackAction() {
        int step = routeCounter + 97;
        checkCounter = step % 128;
        int parity = step % 2;
        this.onBackPressed();
        int next = checkCounter + 121;
        routeCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Reads a string extra from the launching intent using a key that decrypt builds at runtime.
     */
    private void readExtras() {
        int step = checkCounter + 73;
        routeCounter = step % 128;
        int parity = step % 2;

        Intent intent = this.getIntent();

        intent.getStringExtra(decrypt(this.getPackageName().length() - 226352846, (short)(ExpandableListView.getPackedPositionChild(0) + 72), (byte)(this.getResources().getString(R.string.store_current).substring(0, 3).length() - 103), (KeyEvent.getMaxKeyCode() >> 16) - 971174415, -127 - TextUtils.indexOf("", "")).intern());

        int next = checkCounter + 87;
        routeCounter = next % 128;
        if ((next % 2 != 0 ? 97 : 25) != 97) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Copies the entries in iteration order, so list positions match getAll() order. The adapter
     * is then attached to the list view.
     */
    private void loadPlaces() {
        int step = checkCounter + 47;
        routeCounter = step % 128;
        int parity = step % 2;

        Iterator iterator;
        try {
            iterator = PlaceEntry.getAll().iterator();

            while (iterator.hasNext()) {
                int next = checkCounter + 1;
                routeCounter = next % 128;
                int nextParity = next % 2;

                PlaceEntry entry = (PlaceEntry) iterator.next();
                places.add(entry);
            }

            adapter = new SectionedListAdapter(this, R.layout.location_places_item_row, places);
            placesList.setFastScrollEnabled(true);
            placesList.setAdapter(adapter);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the list view and attaches the row click handler; the adapter is attached later by
     * loadPlaces.
     */
    private void setupListView() {
        placesList = findViewById(R.id.listView2);
        placesList.setFastScrollEnabled(true);

        final PlaceLikelihood activity = this;
        placesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                private static int itemCounter = 1;
                private static int itemState;
                private static int[] CIPHER_KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

                // Uses the clicked position directly as an index into activity.places, which
                // assumes rows map one to one onto that list.
                @Override
                public final void onItemClick(AdapterView parmView, View view, int position, long rowId) {
                    PlaceEntry place = activity.places.get(position);
                    Intent returnIntent = new Intent();

                    String name = place.name;
                    String address = place.address;
                    String phone = place.phone;
                    int rating = place.rating;

                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The first argument is the key length. With a positive timeout the sign term
                    // is 1, giving 16, which is all 16 chars from the 8 ints.
                    returnIntent.putExtra(decrypt((keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)) + 15, new int[]{-790595183, -155334001, -1372495956, -2072054400, 734972442, -2075533451, 681384454, 72846958}).intern(), name);
                    returnIntent.putExtra(decrypt(20 - KeyEvent.getDeadChar(0, 0), new int[]{-790595183, -155334001, -1372495956, -2072054400, 734972442, -2075533451, 238828027, 796430577, -2063940597, -1816051473}).intern(), address);
                    returnIntent.putExtra(decrypt(TextUtils.lastIndexOf("", '0', 0) + 21, new int[]{-790595183, -155334001, -1372495956, -2072054400, 734972442, -2075533451, 1962831689, -34679694, -2063940597, -1816051473}).intern(), phone);
                    returnIntent.putExtra(decrypt(16 + (ViewConfiguration.getFadingEdgeLength() >> 16), new int[]{-790595183, -155334001, -1372495956, -2072054400, 734972442, -2075533451, -1020809586, -1871611457}).intern(), rating);

                    // The caller sees result code 1203 with the four extras; finishing right away
                    // returns control to it.
                    activity.setResult(1203, returnIntent);
                    activity.finish();

                    int step = itemState + 81;
                    itemCounter = step % 128;
                    int parity = step % 2;
                }

                // Decodes a pair of ints at a time into four chars. Each pair is split into 16-bit
                // halves, run through processBlock, 16 rounds of key XOR and mix with swaps, a
                // final unswap, and XOR with key[16] and key[17]. The output is then cut to length
                // chars.
                private static String decrypt(int length, int[] encoded) {
                    String result;
                    synchronized (CipherState.LOCK) {
                        char[] block = {0, 0, 0, 0};
                        // Two chars per int, so encoded.length must be even and length must be no
                        // more than twice that.
                        char[] output = new char[encoded.length * 2];

                        // A clone is passed so processBlock never receives the shared CIPHER_KEY
                        // array itself.
                        int[] key = CIPHER_KEY.clone();
                        // Holds CipherState.LOCK because INDEX, LEFT and RIGHT are shared
                        // static fields.
                        CipherState.index = 0;

                        while (CipherState.index < encoded.length) {
                            block[0] = (char)(encoded[CipherState.index] >> 16);
                            block[1] = (char)encoded[CipherState.index];

                            // Reads index + 1, so an odd-length array would overflow on its last
                            // pair.
                            int xi = encoded[CipherState.index + 1];
                            block[2] = (char)(xi >> 16);
                            block[3] = (char)xi;

                            CipherState.left = (block[0] << 16) + block[1];
                            CipherState.right = (block[2] << 16) + block[3];
                            CipherState.processBlock(key);

                            int x = 0;

                            while (x < 16) {
                                CipherState.left ^= key[x];
                                CipherState.right ^= CipherState.mix(CipherState.left);
                                xi = CipherState.left;
                                CipherState.left = CipherState.right;
                                CipherState.right = xi;
                                x += 1;
                            }

                            // Undoes the swap done by the last round before the final key XORs.
                            xi = CipherState.left;
                            CipherState.left = CipherState.right;
                            CipherState.right = xi;
                            CipherState.right ^= key[16];
                            CipherState.left ^= key[17];
                            int le = CipherState.left;
                            int ri = CipherState.right;

                            block[0] = (char)(CipherState.left >>> 16);
                            block[1] = (char)CipherState.left;
                            block[2] = (char)(CipherState.right >>> 16);
                            block[3] = (char)CipherState.right;
                            CipherState.processBlock(key);
                            // index steps by 2, so index << 1 steps by 4; for example, the pair at
                            // index 2 fills output chars 4 to 7.
                            output[CipherState.index << 1] = block[0];
                            output[(CipherState.index << 1) + 1] = block[1];
                            output[(CipherState.index << 1) + 2] = block[2];
                            output[(CipherState.index << 1) + 3] = block[3];

                            CipherState.index += 2;
                        }

                        // Keeps only the first length chars; any extra chars from the last pair
                        // are dropped.
                        result = new String(output, 0, length);
                    }
                    return result;

                }

            });

        int step = checkCounter + 115;
        routeCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onBackPressed() {
        int step = routeCounter + 89;
        checkCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            // The transition pair is applied right after the back navigation so it replaces the
            // default exit animation.
            super.onBackPressed();
            this.overridePendingTransition(2130772009, 2130772013);
            int fault = 54 / 0;
        } else {
            super.onBackPressed();
            this.overridePendingTransition(2130772009, 2130772013);
        }
        int next = checkCounter + 125;
        routeCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns true only when the step is even; for example, a routeCounter of 3 gives 40, which is
     * even, so the result is true. The item id is read but not used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int step = routeCounter + 37;
        checkCounter = step % 128;
        int result = step % 2 == 0 ? 0 : 39;
        item.getItemId();
        return result == 0;
    }

    //=== SearchView ===//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu and connects its SearchView to the shared adapter's filter.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        try {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                // Returning false leaves submit handling to the SearchView's default action.
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                // Filtering runs on every change, so the list follows typing live. This relies on
                // loadPlaces having set the static adapter.
                @Override
                public boolean onQueryTextChange(String newText) {
                    // isEmpty also covers null, and both cases reset the filter with an empty
                    // query.
                    if (TextUtils.isEmpty(newText)) {
                        adapter.filter("");
                    } else {
                        adapter.filter(newText);
                    }
                    return true;
                }
            });
            int step = checkCounter + 25;
            routeCounter = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        int next = checkCounter + 51;
        routeCounter = next % 128;
        if ((next % 2 != 0 ? 83 : 15) != 83) {
            return true;
        }
        int fault = 74 / 0;
        return true;
    }
    //==SearchView===//

    @Override
    public final void onEventStarted() {
        int step = routeCounter + 95;
        checkCounter = step % 128;
        int parity = step % 2;
        // Delegates the start event to resetStatusAndOpenHome.
        this.resetStatusAndOpenHome();
        int next = checkCounter + 41;
        routeCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    protected final boolean isScreenReady() {
        int step = checkCounter + 33;
        routeCounter = step % 128;
        int parity = step % 2;
        int next = checkCounter + 17;
        routeCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return false;
        }
        int fault = 55 / 0;
        return false;
    }

    /**
     * Has no effect beyond advancing the counter.
     */
    @Override
    public final void onEventUpdated() {
        int step = checkCounter + 103;
        routeCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onEventFinished() {
        int step = routeCounter + 107;
        checkCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        int step = checkCounter + 27;
        routeCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Click events on this activity only advance the counter.
     */
    @Override
    public void onClick(View view) {
        int step = checkCounter + 5;
        routeCounter = step % 128;
        if ((step % 2 != 0 ? 3 : 50) != 3) {
            return;
        }
        ((PlaceLikelihood) null).baseHashCode();
    }

    @Override
    public final void onStatusChanged(boolean enabled) {
        int step = checkCounter + 37;
        routeCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        ((PlaceLikelihood) null).baseHashCode();
    }

    /**
     * Gives the superclass's hash code.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
