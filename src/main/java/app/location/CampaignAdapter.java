/*
 * Shows a list of campaigns from a JSONArray in a RecyclerView, mixing header rows and campaign
 * rows. The set of positions passed in decides which rows are headers; every other position is
 * bound as a campaign row, and both kinds read the JSON object at the same index. Campaign rows
 * show a title, an amount with currency and suffix, and a description. Tapping the title, the
 * action text or the open icon passes that row's campaign_id to the activity's openCampaign.
 */
package app.location;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.TreeSet;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private JSONArray campaigns;
    private BaseActivity listener;
    /**
     * Adapter positions, not campaign identifiers, that render as header rows; checked in
     * getItemViewType.
     */
    private TreeSet<Integer> campaignIds;

    @Override
    public final int getItemViewType(int i) {
        // View type 1 means header and 0 means campaign row; onCreateViewHolder relies on exactly
        // these two values.
        return this.campaignIds.contains(i) ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return this.campaigns.length();
    }

    /**
     * The array and the set are kept as given, not copied, so later changes to them show up only
     * after the adapter is notified.
     */
    public CampaignAdapter(BaseActivity fragmentPaymentBalance, JSONArray jSONArray, TreeSet<Integer> treeSet) {
        this.campaigns = jSONArray;
        this.listener = fragmentPaymentBalance;
        this.campaignIds = treeSet;
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        AppTextView title;

        public TitleViewHolder(View view) {
            super(view);
            this.title = (AppTextView) view.findViewById(R.id.campaign_header_text);
        }
    }

    public final class CampaignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppTextView actionView;
        AppTextView descriptionView;
        AmountTextView amountView;
        private CampaignAdapter outer;
        AppTextView titleView;

        public CampaignViewHolder(View view) {
            super(view);
            this.outer = CampaignAdapter.this;
            this.titleView = (AppTextView) view.findViewById(R.id.campaign_row_title);
            this.amountView = (AmountTextView) view.findViewById(R.id.campaign_row_amount);
            this.descriptionView = (AppTextView) view.findViewById(R.id.campaign_row_description);
            this.actionView = (AppTextView) view.findViewById(R.id.campaign_row_action);
            ((ImageView) view.findViewById(R.id.campaign_row_open)).setOnClickListener(this);
            this.actionView.setOnClickListener(this);
            this.titleView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if (view.getId() == R.id.campaign_row_open || view.getId() == R.id.campaign_row_action || view.getId() == R.id.campaign_row_title) {
                try {
                    // Looks up the row by getAbsoluteAdapterPosition at click time, not at bind
                    // time; a missing campaign_id key becomes an unchecked RuntimeException.
                    this.outer.listener.openCampaign(CampaignAdapter.this.campaigns.getJSONObject(getAbsoluteAdapterPosition()).getString("campaign_id"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new CampaignViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_campaign, viewGroup, false));
        } else if (i != 1) {
            // Any view type other than 0 or 1 yields no holder; getItemViewType only returns those
            // two.
            return null;
        } else {
            return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_campaign_title, viewGroup, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            JSONObject jSONObject = this.campaigns.getJSONObject(i);
            if (holder instanceof CampaignViewHolder) {
                CampaignViewHolder campaignViewHolder = (CampaignViewHolder) holder;
                String string = this.listener.getResources().getString(R.string.campaign_row_title);
                String string2 = this.listener.getResources().getString(R.string.campaign_row_bonus);
                // Type 1 campaigns swap both the title and the amount suffix to the special
                // per-trip wording.
                if (jSONObject.getInt("type") == 1) {
                    string = this.listener.getResources().getString(R.string.campaign_row_special_title);
                    string2 = this.listener.getResources().getString(R.string.campaign_row_per_trip);
                }
                campaignViewHolder.titleView.setText(string);
                // Groups thousands and drops decimals, e.g. a value string of "12500.75" formats
                // as 12,501 under DecimalFormat's default half-even rounding in an English locale.
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                campaignViewHolder.amountView.setTypeface(Typeface.createFromAsset(this.listener.getAssets(), "fonts/Montserrat-Bold.ttf"));
                campaignViewHolder.titleView.setTypeface(Typeface.createFromAsset(this.listener.getAssets(), "fonts/sf-ui-display-semibold.otf"));
                campaignViewHolder.descriptionView.setTypeface(Typeface.createFromAsset(this.listener.getAssets(), "fonts/sf-ui-display-semibold.otf"));
                campaignViewHolder.actionView.setTypeface(Typeface.createFromAsset(this.listener.getAssets(), "fonts/sf-ui-display-semibold.otf"));
                AmountTextView mtextview = campaignViewHolder.amountView;
                // Preferences are initialised before the currency is read for the amount prefix; a
                // value string that is not numeric makes parseDouble throw NumberFormatException
                // out of this method.
                AppPreferences.init(this.listener);
                mtextview.setText(AppPreferences.getCurrency() + " " + decimalFormat.format(Double.parseDouble(jSONObject.getString("value"))) + " " + string2);
                campaignViewHolder.descriptionView.setText(jSONObject.getString("description"));
                return;
            }
            // Any holder that is not a campaign row is treated as a header; the header still reads
            // type from the JSON object at its own position.
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            String string3 = this.listener.getResources().getString(R.string.campaign_header_prefix);
            CharSequence str = " " + this.listener.getResources().getString(R.string.campaign_header_targets);
            if (jSONObject.getInt("type") == 1) {
                str = " " + this.listener.getResources().getString(R.string.campaign_row_special_title);
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(string3);
            SpannableString spannableString = new SpannableString(str);
            // Only the suffix after the prefix gets the fixed foreground colour; the prefix keeps
            // the view's default colour.
            spannableString.setSpan(new ForegroundColorSpan(-16736459), 0, spannableString.length(), 0);
            spannableStringBuilder.append(spannableString);
            titleViewHolder.title.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        } catch (JSONException e) {
            // A missing key such as type, value or description aborts binding with an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
