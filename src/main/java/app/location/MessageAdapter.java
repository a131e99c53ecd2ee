/*
 * Binds a list of chat messages held as JSON objects to a list adapter. Each row picks one of two
 * layouts by comparing the message's sender_id with the stored user id. It then shows the message
 * text and its time cut down to hours and minutes.
 */
package app.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageAdapter extends BaseAdapter {
    private Context context;

    private List<JSONObject> messages;

    public MessageAdapter(Context paramContext, List<JSONObject> paramList) {
        this.context = paramContext;
        this.messages = paramList;
        // Preferences are initialised once here so that getView can read the user id.
        AppPreferences.init(paramContext);
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.messages.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The position doubles as the id, so ids do not stay with a message when the list changes.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        JSONObject jSONObject = this.messages.get(paramInt);
        LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        try {
            // A fresh view is inflated on every call and the recycled view is discarded, so a row
            // never keeps the other sender's layout.
            if (AppPreferences.getUserId().equals(((JSONObject)this.messages.get(paramInt)).getString("sender_id"))) {
                paramView = layoutInflater.inflate(2131558616, null);
            } else {
                paramView = layoutInflater.inflate(2131558615, null);
            }
            TextView textView1 = (TextView)paramView.findViewById(2131363235);
            TextView textView2 = (TextView)paramView.findViewById(2131363238);
            textView1.setText(jSONObject.getString("message"));
            // The time must match yyyy-MM-dd HH:mm:ss and is shown as HH:mm, so a value ending in
            // 14:05:33 displays 14:05. A missing key or another format only logs the stack trace
            // and leaves the inflated text in place.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(jSONObject.getString("time"));
            textView2.setText((new SimpleDateFormat("HH:mm")).format(date));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return paramView;
    }
}
