/*
 * Holds the settings of a polyline: its points, stroke width, color, z-order, flags, caps, joint
 * type, dash pattern and style spans. An instance is either built empty and filled through
 * addPoints, or built all at once by the package constructor. writeToParcel writes every field
 * into a Parcel as one length-prefixed object of numbered fields. On the way it rebuilds each
 * style span so the span carries the line's current width and visibility.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PolylineOptions extends ParcelableBase {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();
    private boolean clickable = false;
    public int color = -16777216;
    /**
     * Both caps start as ButtCap, and the constructor replaces them only with non-null values.
     */
    private Cap endCap = new ButtCap();
    public boolean geodesic = false;
    private int jointType = 0;
    private List<StyleSpan> styleSpans = new ArrayList<StyleSpan>();
    private boolean visible = true;
    public float width = 10.0f;
    public float zIndex = 0.0f;
    public final List<LatLng> points;
    /**
     * This is a raw list that stays null unless the constructor sets it, and it is written as
     * field 12.
     */
    public List pattern = null;

    private Cap startCap = new ButtCap();

    public PolylineOptions() {
        this.points = new ArrayList<LatLng>();
    }

    /**
     * A null iterable throws, elements are appended unchecked, and this is returned for chaining.
     */
    public final PolylineOptions addPoints(Iterable<LatLng> iterable) {
        if (iterable == null) {
            throw new NullPointerException("points must not be null.");
        }
        Iterator<LatLng> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            LatLng latLng = iterator.next();
            this.points.add(latLng);
        }
        return this;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Object header; the length placeholder is patched once all fields are written.
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // headerEnd marks where the payload starts, and the length patch at the end measures from
        // here.
        int headerEnd = parcel.dataPosition();
        writer.writeTypedList(parcel, 2, points, false);
        // Each field header packs the payload size (high 16 bits) with the field id (low 16 bits).
        parcel.writeInt(262147);
        parcel.writeFloat(width);
        // 262148 is (4 << 16) | 4, so the color gets a four-byte payload under field 4.
        parcel.writeInt(262148);
        parcel.writeInt(color);
        parcel.writeInt(262149);
        parcel.writeFloat(zIndex);
        parcel.writeInt(262150);
        // Booleans go out as the ints 1 or 0.
        parcel.writeInt(visible ? 1 : 0);
        parcel.writeInt(262151);
        parcel.writeInt(geodesic ? 1 : 0);
        parcel.writeInt(262152);
        parcel.writeInt(clickable ? 1 : 0);
        // Caps and lists are framed by writer helpers instead of an inline header.
        writer.writeParcelable(parcel, 9, startCap.read(), flags, false);
        writer.writeParcelable(parcel, 10, endCap.read(), flags, false);
        parcel.writeInt(262155);
        parcel.writeInt(jointType);
        writer.writeTypedList(parcel, 12, this.pattern, false);
        List<StyleSpan> spans = this.styleSpans;
        ArrayList<StyleSpan> restyledSpans = new ArrayList<StyleSpan>(spans.size());
        Iterator<StyleSpan> iterator = spans.iterator();
        while (iterator.hasNext()) {
            StyleSpan span = iterator.next();
            SpanStyle.Builder builder = new SpanStyle.Builder(span.points);
            builder.width = width;
            builder.visible = visible;
            // Width and visibility are forced to the polyline's own values, while colors and stamp
            // come from a builder seeded with span.points. The stored styleSpans list itself stays
            // unchanged.
            SpanStyle style = new SpanStyle(builder.width, builder.startColor, builder.endColor, builder.visible, builder.stamp);
            restyledSpans.add(new StyleSpan(style, span.start));
        }

        writer.writeTypedList(parcel, 13, restyledSpans, false);
        int dataEnd = parcel.dataPosition();
        // The placeholder sits four bytes before headerEnd; for example, headerEnd 8 and dataEnd
        // 120 store a length of 112.
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(dataEnd - headerEnd);
        // The position is restored so later writes land after this object.
        parcel.setDataPosition(dataEnd);
    }

    /**
     * Lists are kept by reference, and a null cap or span list leaves its default in place.
     */
    PolylineOptions(List<LatLng> points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, Cap startCap, Cap endCap, int jointType, List pattern, List<StyleSpan> styleSpans) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        if(startCap!=null) {
            this.startCap = startCap;
        }
        if(endCap!=null){
            this.endCap = endCap;
        }
        this.jointType = jointType;
        this.pattern = pattern;
        if(styleSpans!=null) {
            this.styleSpans = styleSpans;
        }
    }

}
