/*
 * Gathers small static helpers and nested types for views, themes, dates and data. The date
 * helpers snap instants to midnight UTC and read "now" from a swappable time source. The twilight
 * helper works out sunrise and sunset for a location, and the theme helpers check the app theme
 * and resolve motion durations, easing curves and overlays. A reflective printer renders message
 * objects as indented text, and the layout helpers gather widgets into dependency groups by
 * following their anchors. The remaining nested types hold small pieces of state or behaviour:
 * padding that maps start/end to left/right, menu refresh and action view collapse runnables, and
 * an executor that posts to the UI thread.
 */
package o;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.icu.text.DateFormat;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceUtils {
    /**
     * Holds an optional override for the clock and time zone that getTodayCalendar reads. While it
     * is null the system source is used. The atomic reference lets another thread swap it in
     * without locking.
     */
    private static AtomicReference<TimeSource> timeSourceRef = new AtomicReference<>();
    public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();

    /**
     * Plain mutable holder that pairs a tint list and a tint mode, each with its own flag saying
     * whether it was supplied.
     */
    public static final class TintInfo {
        public boolean hasTintList;
        public boolean hasTintMode;
        public PorterDuff.Mode tintMode;
        public ColorStateList tintList;
    }

    /**
     * Snaps an instant to the start of its UTC day by going through getUtcDay. For example,
     * 90,000,000 ms (one day plus one hour) gives 86,400,000.
     */
    public static long getUtcDayMillis(long j) {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.clear();
        instance.setTimeInMillis(j);
        return getUtcDay(instance).getTimeInMillis();
    }

    /**
     * Reports whether the second parser is positioned on a start tag named include, and rejects
     * the case where it is the very same object as the first parser. Event type 2 is
     * XmlPullParser.START_TAG. A null second parser, any other event, or a parser error while
     * reading the event type all yield false.
     */
    public static boolean isIncludeTag(XmlPullParser xmlPullParser, XmlPullParser xmlPullParser2) {
        try {
            if (!(xmlPullParser2 == null || xmlPullParser == xmlPullParser2 || xmlPullParser2.getEventType() != 2)) {
                return "include".equals(xmlPullParser2.getName());
            }
        } catch (XmlPullParserException unused) {
        }
        return false;
    }

    // True when there is no parser or it stands at an end tag or the end of the document.
    public static boolean isParserFinished(XmlPullParser xmlPullParser) {
        boolean finished = true;
        if (xmlPullParser != null) {
            try {
                // Event type 3 is END_TAG and 1 is END_DOCUMENT. A parser that throws while
                // reporting its state is also treated as finished, because the flag starts out
                // true.
                if (xmlPullParser.getEventType() != 3 && xmlPullParser.getEventType() != 1) {
                    finished = false;
                }
            } catch (XmlPullParserException unused) {
            }
        }
        return finished;
    }

    /**
     * Builds today's date at midnight. The time zone and optional fixed instant come from the
     * installed TimeSource, with the system source as fallback, so both can be pinned. The
     * time-of-day fields are zeroed in the source zone, and only then is the calendar switched to
     * UTC.
     */
    public static Calendar getTodayCalendar() {
        TimeSource timeSource = timeSourceRef.get();
        if (timeSource == null) {
            timeSource = TimeSource.SYSTEM_SOURCE;
        }
        TimeZone timeZone = timeSource.timeZone;
        Calendar instance = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        Number number = timeSource.fixedTimeMs;
        // A null fixed time leaves the calendar at the current moment in the chosen zone.
        if (number != null) {
            instance.setTimeInMillis(number.longValue());
        }
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so only the date part
        // survives.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        return instance;
    }

    /**
     * Returns a new UTC calendar at midnight of the same UTC year, month and day as the input; the
     * input itself is not modified. Reading the fields through a UTC calendar matters, because an
     * input in another zone is converted by instant first. An evening time west of UTC can
     * therefore land on the next UTC day.
     */
    public static Calendar getUtcDay(Calendar calendar) {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // A null input yields the epoch day, because a cleared calendar stands at zero
        // milliseconds.
        if (calendar == null) {
            instance.clear();
        } else {
            instance.setTimeInMillis(calendar.getTimeInMillis());
        }
        Calendar instance2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance2.clear();
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The freshly cleared second calendar
        // keeps every time-of-day field at zero.
        instance2.set(instance.get(1), instance.get(2), instance.get(5));
        return instance2;
    }

    /**
     * The ICU skeleton MMMEd lets the locale pick the order and punctuation for abbreviated month,
     * weekday and day. The zone is pinned to UTC so that it matches the UTC-midnight calendars
     * built above.
     */
    public static DateFormat getAbbrMonthWeekdayDayFormat(Locale locale) {
        android.icu.text.DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton("MMMEd", locale);
        instanceForSkeleton.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return instanceForSkeleton;
    }

    /**
     * Same as the previous helper with the year added to the skeleton. A value from getUtcDay
     * therefore shows its intended day whatever the device zone is.
     */
    public static DateFormat getYearAbbrMonthWeekdayDayFormat(Locale locale) {
        android.icu.text.DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton("yMMMEd", locale);
        instanceForSkeleton.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return instanceForSkeleton;
    }

    /**
     * Holds the result of the last twilight calculation. It also groups the static theme checks
     * that run before styled attributes are read.
     */
    public static final class TwilightHelper {
        public static TwilightHelper instance;
        /**
         * Single-attribute arrays probed by isTheme; a theme counts as compatible when it defines
         * the attribute.
         */
        private static final int[] APPCOMPAT_CHECK_ATTRS = new int[]{2130968848};
        private static final int[] MATERIAL_CHECK_ATTRS = new int[]{2130968853};
        // 0 while the sun is up, 1 otherwise.
        public int state;
        /**
         * Sunrise and sunset in epoch milliseconds from the last calculateTwilight call, or -1
         * when the sun neither rises nor sets that day.
         */
        public long sunrise;
        public long sunset;

        /**
         * Estimates sunrise and sunset around the given time for a latitude and longitude in
         * degrees, and stores both plus the day/night state in the fields. It uses the standard
         * solar-position approximation. Days since a fixed reference instant give the mean
         * anomaly, and the equation of centre gives the ecliptic longitude. The transit is placed
         * near local solar noon, and the hour angle at which the sun sits 6 degrees below the
         * horizon sets sunrise and sunset symmetrically around it.
         */
        public final void calculateTwilight(long time, double latitude, double longitude) {
            // 8.64E07 is the number of milliseconds in a day, so this is a fractional day count
            // from the reference instant that the results are added back onto below.
            float daysSince2000 = (time - 946728000000L) / 8.64E07F;
            float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
            double anomaly = meanAnomaly;
            // Three sine terms correct the mean anomaly (the equation of centre). Adding the
            // constant and pi then turns the result into the sun's ecliptic longitude in radians.
            double solarLongitude = Math.sin(anomaly) * 0.03341960161924362 + anomaly
                    + Math.sin(2.0F * meanAnomaly) * 0.00034906598739326
                    + Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + 1.796593063 + 3.141592653589793;
            // Longitude becomes a fraction of a day and is negated, so that east longitudes move
            // the transit earlier.
            double westLongitude = -longitude / 360.0;
            // Rounds to the whole day nearest local solar noon. The two sine terms then shift it
            // to the sun's actual transit, like an equation-of-time correction.
            double transit = Math.round(daysSince2000 - 0.0009F - westLongitude) + 0.0009F + westLongitude
                    + Math.sin(anomaly) * 0.0053 + Math.sin(2.0 * solarLongitude) * -0.0069;
            // Declination from the ecliptic longitude and the axial tilt, given here as about
            // 23.45 degrees in radians.
            double declination = Math.asin(Math.sin(solarLongitude) * Math.sin(0.4092797040939331));
            double latitudeRad = 0.01745329238474369 * latitude;
            // Cosine of the hour angle at which the sun's altitude is -6 degrees; sin(-0.1047) is
            // the sine of that altitude. A result outside [-1, 1] means that altitude is never
            // reached that day.
            double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(latitudeRad) * Math.sin(declination))
                    / (Math.cos(latitudeRad) * Math.cos(declination));
            // At 1 or above, the sun stays below that altitude all day, as in polar night. The
            // state is night and there are no times to report.
            if (cosHourAngle >= 1.0) {
                this.state = 1;
                this.sunset = -1L;
                this.sunrise = -1L;
                return;
            }
            // At -1 or below, the sun never drops to that altitude, as in midnight sun, so the
            // state is day.
            if (cosHourAngle <= -1.0) {
                this.state = 0;
                this.sunset = -1L;
                this.sunrise = -1L;
                return;
            }
            // Hour angle as a fraction of a day: dividing by 2 pi turns radians into day
            // fractions. For example, pi/2 becomes 0.25, which is six hours either side of
            // transit.
            double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
            // Day fractions are scaled back to milliseconds and added to the same reference
            // instant used for daysSince2000.
            this.sunset = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
            this.sunrise = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L;
            // Day only when the given time falls strictly between sunrise and sunset; a time equal
            // to either counts as night.
            if (this.sunrise < time && this.sunset > time) {
                this.state = 0;
                return;
            }
            this.state = 1;
        }

        /**
         * Runs both theme checks first, and either may throw IllegalArgumentException. Only then
         * does it read the requested attributes. The caller owns the returned array and must
         * recycle it.
         */
        public static TypedArray obtainStyledAttributes(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2, int... iArr2) {
            checkCompatibleTheme(context, attributeSet, i, i2);
            checkTextAppearance(context, attributeSet, iArr, i, i2, iArr2);
            return context.obtainStyledAttributes(attributeSet, iArr, i, i2);
        }

        /**
         * Same checks as obtainStyledAttributes, but the array is wrapped in TintedAttributes so
         * that drawables and colour lists are resolved through the loaders there.
         */
        public static TintedAttributes obtainTintedStyledAttributes(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2, int... iArr2) {
            checkCompatibleTheme(context, attributeSet, i, i2);
            checkTextAppearance(context, attributeSet, iArr, i, i2, iArr2);
            return new TintedAttributes(context, context.obtainStyledAttributes(attributeSet, iArr, i, i2));
        }

        /**
         * Reads the enforcement flags for this view's style. When index 1 is set and the probed
         * theme attribute is missing or is the boolean false (type 18 is
         * TypedValue.TYPE_INT_BOOLEAN), the theme must also pass the MaterialComponents probe. The
         * AppCompat probe at the end runs on every call, whatever the flag.
         */
        public static void checkCompatibleTheme(Context context, AttributeSet attributeSet, int i, int i2) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MaterialStyleables.Styleable.themeEnforcement, i, i2);
            boolean z = obtainStyledAttributes.getBoolean(1, false);
            // Recycled before any throw below, so the pooled array goes back in either case.
            obtainStyledAttributes.recycle();
            if (z) {
                TypedValue typedValue = new TypedValue();
                if (!context.getTheme().resolveAttribute(2130969149, typedValue, true) || (typedValue.type == 18 && typedValue.data == 0)) {
                    checkTheme(context, MATERIAL_CHECK_ATTRS, "Theme.MaterialComponents");
                }
            }
            checkTheme(context, APPCOMPAT_CHECK_ATTRS, "Theme.AppCompat");
        }

        /**
         * Throws, with the expected theme name in the message, unless every probe attribute is
         * defined.
         */
        private static void checkTheme(Context context, int[] iArr, String str) {
            if (!isTheme(context, iArr)) {
                StringBuilder stringBuilder = new StringBuilder("The style on this component requires your app theme to be ");
                stringBuilder.append(str);
                stringBuilder.append(" (or a descendant).");
                throw new IllegalArgumentException(stringBuilder.toString());
            }
        }

        /**
         * True only when the theme supplies a value for every attribute in the array, so an empty
         * array passes. The typed array is recycled on both exits.
         */
        private static boolean isTheme(Context context, int[] iArr) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(iArr);
            for (int i = 0; i < iArr.length; i++) {
                if (!obtainStyledAttributes.hasValue(i)) {
                    obtainStyledAttributes.recycle();
                    return false;
                }
            }
            obtainStyledAttributes.recycle();
            return true;
        }

        /**
         * When enforcement index 2 is set, a text appearance is required. With no explicit
         * indices, it checks the resource id at the style's index 0. Otherwise each listed index
         * must hold a resource id in the component's own attribute array, and the check stops at
         * the first miss. -1 is the sentinel for no resource.
         */
        public static void checkTextAppearance(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2, int... iArr2) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MaterialStyleables.Styleable.themeEnforcement, i, i2);
            if (obtainStyledAttributes.getBoolean(2, false)) {
                // Starts as satisfied and is cleared by the first missing resource id.
                boolean z = true;
                if (iArr2 == null || iArr2.length == 0) {
                    if (obtainStyledAttributes.getResourceId(0, -1) == -1) {
                        z = false;
                    }
                } else {
                    TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
                    for (int i3 : iArr2) {
                        if (obtainStyledAttributes2.getResourceId(i3, -1) == -1) {
                            z = false;
                            break;
                        }
                    }
                    obtainStyledAttributes2.recycle();
                }
                // Both arrays are recycled before the exception is thrown, so a failing check
                // still returns them to the pool.
                obtainStyledAttributes.recycle();
                if (!z) {
                    throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
                }
                return;
            }
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Wraps a TypedArray with its context so that values backed by a resource id are loaded
     * through the app's loaders before the array's own getters are used. The nested static helpers
     * print message objects as text.
     */
    public static final class TintedAttributes {
        public TypedValue typedValue;
        public Context context;
        public TypedArray array;

        public TintedAttributes(Context context, TypedArray typedArray) {
            this.context = context;
            this.array = typedArray;
        }

        TintedAttributes() {
        }

        /**
         * Returns a drawable only for an attribute that holds a nonzero resource id, loaded
         * through DrawableManager with the flag set. Inline values and missing attributes give
         * null instead of falling back to the array.
         */
        public final Drawable getDrawableIfKnown(int i) {
            if (this.array.hasValue(i)) {
                int resourceId = this.array.getResourceId(i, 0);
                if (resourceId != 0) {
                    return DrawableManager.get().getDrawable(this.context, resourceId, true);
                }
            }
            return null;
        }

        /**
         * Prefers loading the referenced resource through ResourceLoader. If the attribute is
         * unset, holds no resource id, or the loader returns null, it falls back to the
         * TypedArray's getColorStateList, which can itself return null.
         */
        public final ColorStateList getColorStateList(int i) {
            int resourceId;
            if (this.array.hasValue(i) && (resourceId = this.array.getResourceId(i, 0)) != 0) {
                ColorStateList colorStateList = ResourceLoader.loadColorStateList(this.context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
            return this.array.getColorStateList(i);
        }

        /**
         * Like getColorStateList, except that a loader result is returned as it is, even null.
         * Only a missing or zero resource id falls back to the array.
         */
        public final Drawable getDrawable(int i) {
            int resourceId;
            if (this.array.hasValue(i) && (resourceId = this.array.getResourceId(i, 0)) != 0) {
                return ResourceLoader.loadDrawable(this.context, resourceId);
            }
            return this.array.getDrawable(i);
        }

        /**
         * Puts an underscore before each uppercase letter and lowercases everything, so fooBarId
         * becomes foo_bar_id. A leading capital gives a leading underscore, as in Foo becoming
         * _foo.
         */
        private static String toSnakeCase(String name) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < name.length(); i++) {
                char charAt = name.charAt(i);
                if (Character.isUpperCase(charAt)) {
                    builder.append("_");
                }
                builder.append(Character.toLowerCase(charAt));
            }
            return builder.toString();
        }

        /**
         * Decides whether a field with no has-method counts as unset. False, numeric zero, the
         * empty string, the empty byte sequence, the default message instance and an enum with
         * ordinal 0 are all treated as default. Any other type is treated as set.
         */
        private static boolean isDefaultValue(Object value) {
            if (value instanceof Boolean) {
                return !(Boolean) value;
            }
            if (value instanceof Integer) {
                return ((Integer) value).intValue() == 0;
            }
            if (value instanceof Float) {
                return ((Float) value).floatValue() == 0.0F;
            }
            if (value instanceof Double) {
                return ((Double) value).doubleValue() == 0.0;
            }
            if (value instanceof String) {
                return value.equals("");
            }
            if (value instanceof ByteSequence) {
                return value.equals(ByteSequence.EMPTY);
            }
            if (value instanceof ProtoMessage) {
                // Identity comparison: only the shared default instance counts, not an equal copy.
                return value == ((ProtoMessage) value).getDefaultInstance();
            }
            if (value instanceof Enum) {
                return ((Enum<?>) value).ordinal() == 0;
            }
            return false;
        }

        /**
         * Appends one field in text form at the given indent, on a new line. Lists become one line
         * per element under the same name, and map entries become nested key/value blocks. Strings
         * and byte sequences are escaped and quoted, nested messages recurse through
         * reflectivePrint two spaces deeper, and any other value is written as name: toString().
         */
        public static void printField(StringBuilder builder, int indent, String name, Object value) {
            if (value instanceof List) {
                for (Object element : (List<?>) value) {
                    printField(builder, indent, name, element);
                }
                return;
            }
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    printField(builder, indent, name, entry);
                }
                return;
            }
            // List elements and map entries come back through the recursion above, so each one
            // gets its own line.
            builder.append('\n');
            int i = 0;
            for (int j = 0; j < indent; j++) {
                builder.append(' ');
            }
            builder.append(name);
            if (value instanceof String) {
                builder.append(": \"");
                // Strings are turned into UTF-8 bytes first, so the same escaper handles both
                // strings and byte sequences.
                ByteSequence bytes = ByteSequence.fromUtf8((String) value);
                builder.append(TextEscaper.escape(new TextEscaper.ByteSource(bytes)));
                builder.append('"');
                return;
            }
            if (value instanceof ByteSequence) {
                builder.append(": \"");
                ByteSequence bytes = (ByteSequence) value;
                builder.append(TextEscaper.escape(new TextEscaper.ByteSource(bytes)));
                builder.append('"');
                return;
            }
            if (value instanceof ProtoMessageBase) {
                builder.append(" {");
                reflectivePrint((ProtoMessageBase) value, builder, indent + 2);
                builder.append("\n");
                // i is still 0 from above, so this pads the closing brace back to the caller's
                // indent.
                for (; i < indent; i++) {
                    builder.append(' ');
                }
                builder.append("}");
                return;
            }
            // Map entries arrive here from the Map branch. Key and value are printed two spaces
            // deeper inside braces, so one entry takes four lines: name {, key, value, and the
            // closing brace.
            if (value instanceof Map.Entry) {
                builder.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
                int childIndent = indent + 2;
                printField(builder, childIndent, "key", entry.getKey());
                printField(builder, childIndent, "value", entry.getValue());
                builder.append("\n");
                for (; i < indent; i++) {
                    builder.append(' ');
                }
                builder.append("}");
                return;
            }
            builder.append(": ");
            builder.append(value.toString());
        }

        // Prints the fields of a message by looking up its generated accessor methods.
        public static void reflectivePrint(ProtoMessage message, StringBuilder builder, int indent) {
            // Indexes the declared methods by name; overloads overwrite one another, so one method
            // per name is kept. Getter names go into a TreeSet, so fields come out in alphabetical
            // order of getter name rather than declaration order.
            Map<String, Method> noArgMethods = new HashMap<>();
            Map<String, Method> methods = new HashMap<>();
            Set<String> getterNames = new TreeSet<>();
            for (Method method : message.getClass().getDeclaredMethods()) {
                methods.put(method.getName(), method);
                if (method.getParameterTypes().length == 0) {
                    noArgMethods.put(method.getName(), method);
                    if (method.getName().startsWith("get")) {
                        getterNames.add(method.getName());
                    }
                }
            }
            for (String getterName : getterNames) {
                // replaceFirst takes a regex, but get has no special characters in it, so this
                // removes the first occurrence of get, which here is the prefix.
                String suffix = getterName.replaceFirst("get", "");
                boolean print = true;
                // Repeated fields: a getter such as getTagsList that returns a List prints each
                // element under tags. OrBuilderList views and a bare getList are left out. A
                // getter that fails the return-type check falls through to the checks below.
                if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                    String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase())
                            .append(suffix.substring(1, suffix.length() - 4)).toString();
                    Method method = noArgMethods.get(getterName);
                    if (method != null && method.getReturnType().equals(List.class)) {
                        printField(builder, indent, toSnakeCase(fieldName),
                                ProtoMessageBase.invokeOrThrow(method, message));
                        continue;
                    }
                }
                // Map fields: getLabelsMap, if it returns a Map and is public and not deprecated,
                // prints under labels with one key/value block per entry. A getter that fails
                // these checks falls through to the scalar case.
                if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                    String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase())
                            .append(suffix.substring(1, suffix.length() - 3)).toString();
                    Method method = noArgMethods.get(getterName);
                    if (method != null && method.getReturnType().equals(Map.class)
                            && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                        printField(builder, indent, toSnakeCase(fieldName),
                                ProtoMessageBase.invokeOrThrow(method, message));
                        continue;
                    }
                }
                // Scalar fields are recognised by a matching setter. A suffix ending in Bytes is
                // skipped when the plain getter also exists, so a string field is not printed
                // twice. For example, with getName, getNameBytes, setName and setNameBytes, only
                // name is printed.
                if (methods.get(new StringBuilder("set").append(suffix).toString()) != null && (!suffix.endsWith("Bytes")
                        || !noArgMethods.containsKey(new StringBuilder("get").append(suffix.substring(0, suffix.length() - 5)).toString()))) {
                    String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase())
                            .append(suffix.substring(1)).toString();
                    Method getter = noArgMethods.get(new StringBuilder("get").append(suffix).toString());
                    Method hasMethod = noArgMethods.get(new StringBuilder("has").append(suffix).toString());
                    if (getter != null) {
                        Object value = ProtoMessageBase.invokeOrThrow(getter, message);
                        // Without a has-method, presence is inferred from the value through
                        // isDefaultValue. With one, the has-method decides, even when the value
                        // equals the default.
                        if (hasMethod == null) {
                            if (isDefaultValue(value)) {
                                print = false;
                            }
                        } else {
                            print = (Boolean) ProtoMessageBase.invokeOrThrow(hasMethod, message);
                        }
                        if (print) {
                            printField(builder, indent, toSnakeCase(fieldName), value);
                        }
                    }
                }
            }
            // Extension fields follow the regular ones, each named by its number in square
            // brackets, such as [100].
            if (message instanceof ProtoMessageBase.ExtendableMessage) {
                Iterator<?> iterator = ((ProtoMessageBase.ExtendableMessage) message).extensions.entryIterator();
                while (iterator.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
                    printField(builder, indent,
                            new StringBuilder("[")
                                    .append(((ProtoMessageBase.ExtensionDescriptor) entry.getKey()).number)
                                    .append("]").toString(), entry.getValue());
                }
            }
            // Unknown fields, when present, are appended last at the same indent.
            ProtoMessageBase messageBase = (ProtoMessageBase) message;
            if (messageBase.unknownFields != null) {
                messageBase.unknownFields.printWithIndent(builder, indent);
            }
        }
    }

    /**
     * Uppercases text for display using the locale taken from the context at construction. The
     * class also holds static helpers that group layout widgets and resolve motion duration and
     * easing from the theme.
     */
    public static final class AllCapsTransformation implements TransformationMethod {
        /**
         * Offsets and tables read by decodeString: charBase shifts the first character,
         * lengthOffset shifts the requested length, and tableOffset shifts the table index.
         */
        private static int charBase = -958278091;
        private static int lengthOffset = 96;
        // Branch counters cycled by the control flow of the static helpers below.
        private static int branchState;
        private static short[] shortTable;
        private static int branchSeed = 1;
        private static int tableOffset = -1859856137;
        private static byte[] byteTable = new byte[]{-95};
        private Locale locale;

        /**
         * Focus changes do not affect the transformed text, so nothing happens here.
         */
        @Override
        public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        }

        /**
         * Linear search by id; returns the first group with that id, or null when none matches.
         */
        public static DependencyGroup findGroupById(ArrayList<DependencyGroup> arrayList, int i) {
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                DependencyGroup group = arrayList.get(i2);
                if (i == group.id) {
                    return group;
                }
            }
            return null;
        }

        /**
         * Puts a widget, and through its anchors everything joined to it in one orientation (0
         * horizontal, 1 vertical), into a dependency group. If the widget's stored id equals the
         * incoming group's id, it is already collected and that group is returned at once. If the
         * stored id names another group, the incoming group's widgets move into that group and the
         * incoming group is removed from the list.
         */
        public static DependencyGroup collectGroup(LayoutWidget widget, int orientation, ArrayList<DependencyGroup> groups, DependencyGroup group) {
            int groupId = orientation == 0 ? widget.horizontalGroupId : widget.verticalGroupId;
            if (groupId != -1 && (group == null || groupId != group.id)) {
                for (int i = 0; i < groups.size(); i++) {
                    DependencyGroup candidate = groups.get(i);
                    if (candidate.id == groupId) {
                        if (group != null) {
                            // The merge runs before the switch, so widgets gathered so far end up
                            // in the surviving group.
                            group.moveTo(orientation, candidate);
                            groups.remove(group);
                        }
                        group = candidate;
                        break;
                    }
                }
            } else if (groupId != -1) {
                return group;
            }
            // With no group yet, a helper widget joins the group of its first child that already
            // has one in this orientation. Otherwise a new group is created, and the result is
            // appended to the list.
            if (group == null) {
                if (widget instanceof WidgetHelper) {
                    WidgetHelper helper = (WidgetHelper) widget;
                    int childGroupId = -1;
                    for (int i = 0; i < helper.widgetCount; i++) {
                        LayoutWidget child = helper.widgets[i];
                        if (orientation == 0 && child.horizontalGroupId != -1) {
                            childGroupId = child.horizontalGroupId;
                            break;
                        }
                        if (orientation == 1 && child.verticalGroupId != -1) {
                            childGroupId = child.verticalGroupId;
                            break;
                        }
                    }
                    if (childGroupId != -1) {
                        for (int i = 0; i < groups.size(); i++) {
                            DependencyGroup candidate = groups.get(i);
                            if (candidate.id == childGroupId) {
                                group = candidate;
                                break;
                            }
                        }
                    }
                }
                if (group == null) {
                    group = new DependencyGroup(orientation);
                }
                groups.add(group);
            }
            boolean added;
            // This membership check ends the anchor recursion: a widget already in the group is
            // not expanded again, so widgets that point at each other do not loop.
            if (group.widgets.contains(widget)) {
                added = false;
            } else {
                group.widgets.add(widget);
                added = true;
            }
            if (added) {
                // A guide constrains the opposite orientation, so its own anchor is followed with
                // the flipped orientation into the same group.
                if (widget instanceof GuideWidget) {
                    GuideWidget guide = (GuideWidget) widget;
                    guide.anchor.collectDependents(guide.orientation == 0 ? 1 : 0, groups, group);
                }
                // Horizontal grouping follows left, right and centre anchors. Vertical grouping
                // follows top, baseline, bottom and centre, so widgets aligned on a baseline share
                // a vertical group.
                if (orientation == 0) {
                    widget.horizontalGroupId = group.id;
                    widget.leftAnchor.collectDependents(orientation, groups, group);
                    widget.rightAnchor.collectDependents(orientation, groups, group);
                } else {
                    widget.verticalGroupId = group.id;
                    widget.topAnchor.collectDependents(orientation, groups, group);
                    widget.baselineAnchor.collectDependents(orientation, groups, group);
                    widget.bottomAnchor.collectDependents(orientation, groups, group);
                }
                widget.centerAnchor.collectDependents(orientation, groups, group);
            }
            return group;
        }

        /**
         * Accepts a widget when at least one dimension has a known size: fixed, wrap content, or
         * match parent under a parent that is not itself wrap content. For example, match parent
         * horizontally inside a wrap-content parent still passes when the height is fixed.
         */
        public static boolean isValidInGroup(LayoutWidget.SizeBehaviour parentHorizontal, LayoutWidget.SizeBehaviour parentVertical,
                LayoutWidget.SizeBehaviour horizontal, LayoutWidget.SizeBehaviour vertical) {
            boolean horizontalFixed = horizontal == LayoutWidget.SizeBehaviour.FIXED || horizontal == LayoutWidget.SizeBehaviour.WRAP_CONTENT
                    || (horizontal == LayoutWidget.SizeBehaviour.MATCH_PARENT && parentHorizontal != LayoutWidget.SizeBehaviour.WRAP_CONTENT);
            boolean verticalFixed = vertical == LayoutWidget.SizeBehaviour.FIXED || vertical == LayoutWidget.SizeBehaviour.WRAP_CONTENT
                    || (vertical == LayoutWidget.SizeBehaviour.MATCH_PARENT && parentVertical != LayoutWidget.SizeBehaviour.WRAP_CONTENT);
            return horizontalFixed || verticalFixed;
        }

        /**
         * Reads a duration from a theme attribute. The integer value is used only when the
         * attribute resolved to a decimal integer (type 16 is TypedValue.TYPE_INT_DEC).
         */
        public static int resolveThemeDuration(Context context, int attr, int defaultDuration) {
            TypedValue value = new TypedValue();
            Resources.Theme theme = context.getTheme();
            if (theme.resolveAttribute(2130969378, value, true)) {
                int state = branchState + 33;
                branchSeed = state % 128;
                int parity = state % 2;
            } else {
                value = null;
            }
            // 300 ms is returned whenever the value is absent or not a plain integer, such as a
            // dimension or a string.
            int duration = 300;
            if (value != null && value.type == 16) {
                int state = branchState + 107;
                branchSeed = state % 128;
                int parity = state % 2;
                duration = value.data;
            }
            return duration;
        }

        /**
         * Builds an easing curve from a string theme attribute: cubic-bezier(...) becomes a cubic
         * interpolator and path(...) becomes one that follows path data. An unresolved attribute
         * returns the supplied default. A non-string value or any other format throws
         * IllegalArgumentException, so a bad theme fails at the first lookup instead of quietly
         * falling back.
         */
        public static TimeInterpolator resolveThemeInterpolator(Context context, int attr, TimeInterpolator timeInterpolator) {
            TypedValue typedValue = new TypedValue();
            if (!context.getTheme().resolveAttribute(2130969388, typedValue, true)) {
                return timeInterpolator;
            }
            // Type 3 is TypedValue.TYPE_STRING.
            if (typedValue.type != 3) {
                throw new IllegalArgumentException("Motion easing theme attribute must be a string");
            }
            String valueOf = String.valueOf(typedValue.string);
            if (isFunction(valueOf, "cubic-bezier")) {
                // The text inside the parentheses is split into separate control points, and
                // parseControlPoint parses each one and checks its range.
                String[] points = extractArgs(valueOf, "cubic-bezier")
                        .split(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 958278135,
                                (short) (ViewConfiguration.getEdgeSlop() >> 16),
                                (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 107),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1859856137,
                                TextUtils.lastIndexOf("", '0', 0) - 96).intern());
                // Exactly four pieces are required; for example, five pieces throw with 5 in the
                // message.
                if (points.length != 4) {
                    StringBuilder stringBuilder = new StringBuilder("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                    stringBuilder.append(points.length);
                    throw new IllegalArgumentException(stringBuilder.toString());
                }
                int state = branchState + 9;
                branchSeed = state % 128;
                if (state % 2 == 0) {
                    return InterpolatorFactory.createCubic(parseControlPoint(points, 0), parseControlPoint(points, 1),
                            parseControlPoint(points, 2), parseControlPoint(points, 4));
                }
                return InterpolatorFactory.createCubic(parseControlPoint(points, 0), parseControlPoint(points, 1),
                        parseControlPoint(points, 2), parseControlPoint(points, 3));
            }
            // Any form other than cubic-bezier or path, such as a bare keyword, is rejected with
            // the raw value in the message.
            if (!isFunction(valueOf, "path")) {
                StringBuilder stringBuilder = new StringBuilder("Invalid motion easing type: ");
                stringBuilder.append(valueOf);
                throw new IllegalArgumentException(stringBuilder.toString());
            }
            // The path text is parsed into a Path, and the interpolator maps progress along that
            // path.
            Interpolator pathInterpolator = InterpolatorFactory.createFromPath(PathDataParser.createPath(extractArgs(valueOf, "path")));
            int state = branchSeed + 121;
            branchState = state % 128;
            if (state % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return pathInterpolator;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return pathInterpolator;
        }

        /**
         * True when the value has the shape name(...): it starts with the name followed by an
         * opening parenthesis and ends with a closing one. So path(M 0 0) matches path, but path M
         * 0 0 does not.
         */
        private static boolean isFunction(String str, String str2) {
            boolean z = false;
            if (str.startsWith(new StringBuilder().append(str2).append("(").toString())) {
                int state = branchState + 31;
                branchSeed = state % 128;
                int parity = state % 2;
                if (str.endsWith(")")) {
                    int state2 = branchState + 43;
                    branchSeed = state2 % 128;
                    int parity2 = state2 % 2;
                    z = true;
                }
            }
            return z;
        }

        private static String extractArgs(String str, String str2) {
            int state = branchState + 99;
            branchSeed = state % 128;
            int start;
            if (state % 2 != 0) {
                start = str2.length() + 1;
            } else {
                start = str2.length() >>> 0;
            }
            // The end index drops the closing parenthesis that isFunction has already required as
            // the last character.
            String args = str.substring(start, str.length() - 1);
            int state2 = branchState + 51;
            branchSeed = state2 % 128;
            if (state2 % 2 != 0) {
                return args;
            }
            try {
                ((AllCapsTransformation) null).baseHashCode();
                return args;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Parses one control point and rejects values outside [0, 1]; for example, 1.2 or -0.1
         * throws with the value in the message. Text that is not a number makes Float.parseFloat
         * throw NumberFormatException.
         */
        private static float parseControlPoint(String[] strArr, int i) {
            int state = branchState + 85;
            branchSeed = state % 128;
            int parity = state % 2;
            float parseFloat = Float.parseFloat(strArr[i]);
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                StringBuilder stringBuilder = new StringBuilder("Motion easing control point value must be between 0 and 1; instead got: ");
                stringBuilder.append(parseFloat);
                throw new IllegalArgumentException(stringBuilder.toString());
            }
            int state2 = branchSeed + 71;
            branchState = state2 % 128;
            if (state2 % 2 != 0) {
                try {
                    int trap = 39 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return parseFloat;
        }

        // Decodes an encoded string from the byte or short table.
        private static String decodeString(int base, short delta, byte key, int index, int length) {
            // Runs under a shared lock because the cursor, key and previous character live in
            // static fields of StringDecoderState, where concurrent calls would overwrite each
            // other.
            String result;
            synchronized (StringDecoderState.LOCK) {
                StringBuilder stringBuilder = new StringBuilder();
                // A combined length of -1 means the real length is taken from the table entry at
                // the given index instead.
                int charCount = length + lengthOffset;
                boolean lengthFromTable = charCount == -1;
                if (lengthFromTable) {
                    if (byteTable != null) {
                        charCount = (byte) (byteTable[tableOffset + index] + lengthOffset);
                    } else {
                        charCount = (short) (shortTable[tableOffset + index] + lengthOffset);
                    }
                }
                // The first character comes from base plus charBase. Each later one is the
                // previous character plus the next table entry shifted by delta and XORed with
                // key, with the cursor moving backwards through the table. A zero or negative
                // length gives an empty string.
                if (charCount > 0) {
                    StringDecoderState.position = index + charCount - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                    StringDecoderState.key = key;
                    StringDecoderState.current = (char) (base + charBase);
                    stringBuilder.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.count = 1;
                    while (StringDecoderState.count < charCount) {
                        if (byteTable != null) {
                            byte value = byteTable[StringDecoderState.position--];
                            StringDecoderState.current = (char) (StringDecoderState.previous
                                    + ((byte) (value + delta) ^ StringDecoderState.key));
                        } else {
                            short value = shortTable[StringDecoderState.position--];
                            StringDecoderState.current = (char) (StringDecoderState.previous
                                    + ((short) (value + delta) ^ StringDecoderState.key));
                        }
                        stringBuilder.append(StringDecoderState.current);
                        StringDecoderState.previous = StringDecoderState.current;
                        StringDecoderState.count++;
                    }
                }
                result = stringBuilder.toString();
            }
            return result;
        }

        /**
         * Captures the locale once, so later configuration changes do not affect this instance.
         */
        public AllCapsTransformation(Context context) {
            this.locale = context.getResources().getConfiguration().locale;
        }

        public AllCapsTransformation() {
        }

        @Override
        public final CharSequence getTransformation(CharSequence charSequence, View view) {
            // Uppercasing uses the captured locale, so language rules apply; a Turkish locale, for
            // instance, maps i to a dotted capital I. A null input returns null.
            return charSequence != null ? charSequence.toString().toUpperCase(this.locale) : null;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Helpers that size action bar parts from the context, plus static helpers for ripple colours
     * and for naming resources and views in debug output.
     */
    public static final class ScreenSize {
        /**
         * Fixed state sets used to sample a colour list when building or checking ripple colours.
         */
        private static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
        private static final int[] SELECTED_PRESSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        private static final int[] SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
        private static final int[] ENABLED_PRESSED_STATE_SET = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        public Context context;

        public ScreenSize(Context context) {
            this.context = context;
        }

        public ScreenSize() {
        }

        /**
         * Reads the height dimension from the action bar style. Unless a boolean resource is true,
         * that value is capped at a dimension resource. The typed array is recycled before
         * returning.
         */
        public final int getTabContainerHeight() {
            TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(null, StyleableIndices.ACTION_BAR_ATTRS, 2130968584, 0);
            int layoutDimension = obtainStyledAttributes.getLayoutDimension(StyleableIndices.LAYOUT_DIMENSION_INDEX, 0);
            Resources resources = this.context.getResources();
            int min = this.context.getResources().getBoolean(2131034112) ? layoutDimension : Math.min(layoutDimension, resources.getDimensionPixelSize(2131165953));
            obtainStyledAttributes.recycle();
            return min;
        }

        /**
         * Builds a two-state ripple list. The selected state takes the colour the input gives for
         * selected plus pressed; every other state takes its pressed colour. Both alphas are
         * doubled and capped at 255, so alpha 0x40 becomes 0x80 and 0xA0 becomes 0xFF. A null
         * input yields transparent in both states.
         */
        public static ColorStateList createRippleColors(ColorStateList colorStateList) {
            int i;
            int[][] iArr = new int[2][];
            int[] iArr2 = new int[2];
            iArr[0] = SELECTED_STATE_SET;
            int colorForState = colorStateList != null ? colorStateList.getColorForState(SELECTED_PRESSED_STATE_SET, colorStateList.getDefaultColor()) : 0;
            iArr2[0] = ColorHelper.setAlpha(colorForState, Math.min(Color.alpha(colorForState) << 1, 255));
            // StateSet.NOTHING matches any state, so it must stay last: ColorStateList picks the
            // first entry that matches.
            iArr[1] = StateSet.NOTHING;
            if (colorStateList != null) {
                i = colorStateList.getColorForState(PRESSED_STATE_SET, colorStateList.getDefaultColor());
            } else {
                i = 0;
            }
            iArr2[1] = ColorHelper.setAlpha(i, Math.min(Color.alpha(i) << 1, 255));
            return new ColorStateList(iArr, iArr2);
        }

        /**
         * A null list becomes a fully transparent one; a non-null list is returned as it is.
         */
        public static ColorStateList sanitizeRippleColors(ColorStateList colorStateList) {
            if (colorStateList != null) {
                if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27
                        && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                    Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0));
                }
                return colorStateList;
            }
            return ColorStateList.valueOf(0);
        }

        /**
         * -1 is the unset id and gives UNDEFINED. Other ids are looked up, and an id with no entry
         * lets Resources.NotFoundException through.
         */
        public static String getWidgetResourceName(WidgetContainer container, int i) {
            if (i == -1) {
                return "UNDEFINED";
            }
            return container.getContext().getResources().getResourceEntryName(i);
        }

        /**
         * Frame 0 is this method, so frame 1 is its caller. The result has the form
         * .(FileName.java:42).
         */
        public static String getCallerLocation() {
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            return new StringBuilder(".(").append(stackTraceElement.getFileName()).append(":").append(stackTraceElement.getLineNumber()).append(")").toString();
        }

        /**
         * Any lookup failure, such as a view without an id, gives UNKNOWN instead of an exception.
         */
        public static String getViewName(View view) {
            try {
                return view.getContext().getResources().getResourceEntryName(view.getId());
            } catch (Exception unused) {
                return "UNKNOWN";
            }
        }

        /**
         * -1 gives UNKNOWN. An id with no entry name gives a question mark followed by the number,
         * for example ?42.
         */
        public static String getResourceName(Context context, int i) {
            if (i != -1) {
                try {
                    return context.getResources().getResourceEntryName(i);
                } catch (Exception unused) {
                    return new StringBuilder("?").append(i).toString();
                }
            }
            return "UNKNOWN";
        }

        /**
         * True only when the state set contains the first listed value together with at least one
         * of the other three. Their order in the array does not matter.
         */
        public static boolean isEnabledAndInteracting(int[] iArr) {
            boolean z = false;
            boolean z2 = false;
            boolean z3 = false;
            for (int i : iArr) {
                if (i == 16842910) {
                    z2 = true;
                } else if (i == 16842908 || i == 16842919 || i == 16843623) {
                    z3 = true;
                }
            }
            if (z2) {
                if (z3) {
                    z = true;
                }
            }
            return z;
        }

        /**
         * Picks how many action buttons fit from the screen size in dp: large screens get 5,
         * others get 4, 3 or 2 by width. For example, a 411 x 731 dp screen gets 3, a 320 dp wide
         * one gets 2, a 540 dp wide one gets 4, and anything wider than 600 dp, or with a smallest
         * width above 600, gets 5.
         */
        public final int getMaxActionButtons() {
            Configuration configuration = this.context.getResources().getConfiguration();
            int i = configuration.screenWidthDp;
            int i2 = configuration.screenHeightDp;
            if (configuration.smallestScreenWidthDp <= 600 && i <= 600
                    && (i <= 960 || i2 <= 720)
                    && (i <= 720 || i2 <= 960)) {
                if (i < 500 && (i <= 640 || i2 <= 480) && (i <= 480 || i2 <= 640)) {
                    return i >= 360 ? 3 : 2;
                }
                return 4;
            }
            return 5;
        }
    }

    /**
     * Tracks left and right values given either as absolute left/right or as relative start/end,
     * with Integer.MIN_VALUE meaning not given. isRtl decides how start and end map onto the
     * sides.
     */
    public static final class RtlSpacing {
        private static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{2130969348};
        private static final int[] THEME_ATTRS = new int[]{16842752, 2130969725};
        public int end = Integer.MIN_VALUE;
        public boolean isRtl = false;
        public int explicitLeft = 0;
        public int left = 0;
        public int right = 0;
        public int start = Integer.MIN_VALUE;
        public boolean isRelative = false;
        public int explicitRight = 0;

        /**
         * Wraps the context in a ThemedContext when the view's style names a theme overlay. A zero
         * overlay id returns the context unchanged, and a context already themed with the same
         * overlay is reused rather than wrapped again. After wrapping, the first of two theme
         * attributes from the AttributeSet is applied on top, or the second when the first is
         * absent.
         */
        public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int i, int i2) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTR, i, i2);
            i = obtainStyledAttributes.getResourceId(0, 0);
            obtainStyledAttributes.recycle();
            boolean z = (context instanceof ThemedContext) && ((ThemedContext) context).themeResId == i;
            if (i != 0) {
                if (z) {
                    return context;
                }
                context = new ThemedContext(context, i);
                TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
                i = obtainStyledAttributes2.getResourceId(0, 0);
                i2 = obtainStyledAttributes2.getResourceId(1, 0);
                obtainStyledAttributes2.recycle();
                if (i == 0) {
                    i = i2;
                }
                if (i != 0) {
                    // applyStyle with force set to true lets this explicit theme override values
                    // the overlay already set.
                    context.getTheme().applyStyle(i, true);
                }
                return context;
            }
            return context;
        }

        /**
         * Records start and end and maps them to sides: in RTL, end becomes left and start becomes
         * right; in LTR it is the reverse. MIN_VALUE leaves that side as it was. For example, with
         * isRtl true, setRelative(8, MIN_VALUE) sets right to 8 and keeps left.
         */
        public final void setRelative(int i, int i2) {
            this.start = i;
            this.end = i2;
            this.isRelative = true;
            if (this.isRtl) {
                if (i2 != Integer.MIN_VALUE) {
                    this.left = i2;
                }
                if (i != Integer.MIN_VALUE) {
                    this.right = i;
                    return;
                }
                return;
            }
            if (i != Integer.MIN_VALUE) {
                this.left = i;
            }
            if (i2 != Integer.MIN_VALUE) {
                this.right = i2;
            }
        }

        /**
         * Sets the absolute sides and also records them in the explicit fields. isRelative becomes
         * false, while start and end keep their previous values.
         */
        public final void setAbsolute(int i, int i2) {
            this.isRelative = false;
            if (i != Integer.MIN_VALUE) {
                this.explicitLeft = i;
                this.left = i;
            }
            if (i2 != Integer.MIN_VALUE) {
                this.explicitRight = i2;
                this.right = i2;
            }
        }
    }

    /**
     * Rebuilds the toolbar menu entries contributed by the menu host. Each run removes the items
     * added last time, asks the host to create its items again, and records which items are new.
     * Removal has to come first; otherwise repeated runs would keep old contributed items next to
     * the new ones.
     */
    public static final class MenuRefresher implements Runnable {
        public MenuToolbar toolbar;

        public MenuRefresher(MenuToolbar toolbar) {
            this.toolbar = toolbar;
        }

        @Deprecated
        public MenuRefresher() {
        }

        @Override
        public final void run() {
            MenuToolbar menuToolbar = this.toolbar;
            // ensureMenu runs on each pass so that menuView exists before its menu is read.
            for (MenuItem item : menuToolbar.providedMenuItems) {
                menuToolbar.ensureMenu();
                menuToolbar.menuView.getMenu().removeItem(item.getItemId());
            }
            menuToolbar.ensureMenu();
            Menu menu = menuToolbar.menuView.getMenu();
            // Snapshots taken before and after onCreateMenu. Removing the old snapshot from the
            // new list leaves just the items added now, and those are what the next run removes.
            ArrayList<MenuItem> previousItems = menuToolbar.getCurrentMenuItems();
            menuToolbar.menuHostHelper.onCreateMenu(menu, new CompatMenuInflater(menuToolbar.getContext()));
            ArrayList<MenuItem> currentItems = menuToolbar.getCurrentMenuItems();
            currentItems.removeAll(previousItems);
            menuToolbar.providedMenuItems = currentItems;
        }

        /**
         * Rejects a null, empty or whitespace-only name, and the message points to the in-memory
         * builder instead.
         */
        public static <T extends DatabaseBase> DatabaseBase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
            if (name == null || name.trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            return new DatabaseBase.Builder<>(context, klass, name);
        }

        // Instantiates the generated class named after the given class plus the suffix.
        @SuppressWarnings("unchecked")
        public static <T, C> T getGeneratedImplementation(Class<C> klass, String suffix) {
            // The class name is built from the class's path below its package with dots turned
            // into underscores, followed by the suffix. For a nested class a.b.Outer.Inner and the
            // suffix _Impl, this loads a.b.Outer_Inner_Impl. A class in the default package gets
            // no package prefix.
            String packageName = klass.getPackage().getName();
            String canonicalName = klass.getCanonicalName();
            String simpleName = !packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName;
            String implName = new StringBuilder().append(simpleName.replace('.', '_')).append(suffix).toString();
            try {
                return (T) Class.forName(packageName.isEmpty() ? implName
                        : new StringBuilder().append(packageName).append(".").append(implName).toString()).newInstance();
            } catch (ClassNotFoundException e) {
                StringBuilder builder = new StringBuilder("cannot find implementation for ")
                        .append(klass.getCanonicalName()).append(". ").append(implName).append(" does not exist");
                throw new RuntimeException(builder.toString());
            } catch (IllegalAccessException e) {
                StringBuilder builder = new StringBuilder("Cannot access the constructor").append(klass.getCanonicalName());
                throw new RuntimeException(builder.toString());
            } catch (InstantiationException e) {
                StringBuilder builder = new StringBuilder("Failed to create an instance of ")
                        .append(klass.getCanonicalName());
                throw new RuntimeException(builder.toString());
            }
        }
    }

    /**
     * Collapses the toolbar's currently expanded action view, if there is one.
     */
    public static final class ActionViewCollapser implements Runnable {
        public static PowerManager.WakeLock wakeLock;
        public MenuToolbar toolbar;

        public ActionViewCollapser(MenuToolbar toolbar) {
            this.toolbar = toolbar;
        }

        public ActionViewCollapser() {
        }

        @Override
        public final void run() {
            MenuToolbar.ExpandedPresenter presenter = this.toolbar.expandedPresenter;
            ToolbarMenuItem menuItem;
            // Having no expanded presenter, or a presenter with no expanded item, leaves nothing
            // to collapse.
            if (presenter == null) {
                menuItem = null;
            } else {
                menuItem = presenter.currentExpandedItem;
            }
            if (menuItem != null) {
                menuItem.collapseActionView();
            }
        }
    }

    /**
     * Executor that hands each task to UiThread.post. The constructors only check their argument
     * and keep nothing from it.
     */
    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        public MainThreadExecutor(ExecutorDelegate delegate) {
            if (delegate == null) {
                throw new NullPointerException("delegate");
            }
        }

        public MainThreadExecutor(UserMetadata userMetadata) {
            ArgChecks.checkParameterNotNull(userMetadata, "userMetadata");
        }

        @Override
        public final void execute(Runnable runnable) {
            UiThread.post(runnable);
        }
    }

    // Attribute arrays and index constants for styled attribute lookups.
    public static final class StyleableIndices {
        public static int INDEX_4_1 = 4;
        public static int INDEX_1_1 = 1;
        /**
         * Fields without an initialiser hold 0.
         */
        public static int INDEX_0_1;
        public static int INDEX_1_2 = 1;
        public static int INDEX_3_1 = 3;
        public static int INDEX_5_1 = 5;
        public static int INDEX_0_2;
        public static int INDEX_4_2 = 4;
        public static int INDEX_24_1 = 24;
        public static int INDEX_9_1 = 9;
        public static int INDEX_7_1 = 7;
        public static int INDEX_10_1 = 10;
        public static int INDEX_2_1 = 2;
        public static int INDEX_12_1 = 12;
        /**
         * Index into ACTION_BAR_ATTRS read by getTabContainerHeight; it must match the position of
         * the wanted attribute in that array.
         */
        public static int LAYOUT_DIMENSION_INDEX = 13;
        public static int INDEX_14_1 = 14;
        public static int INDEX_17_1 = 17;
        public static int INDEX_7_2 = 7;
        public static int INDEX_11_1 = 11;
        public static int INDEX_9_2 = 9;
        public static int INDEX_15_1 = 15;
        public static int INDEX_10_2 = 10;
        public static int INDEX_25_1 = 25;
        public static int INDEX_20_1 = 20;
        public static int INDEX_27_1 = 27;
        public static int INDEX_8_1 = 8;
        public static int INDEX_14_2 = 14;
        public static int INDEX_22_1 = 22;
        public static int INDEX_26_1 = 26;
        public static int INDEX_12_2 = 12;
        public static int INDEX_0_3;
        public static int INDEX_15_2 = 15;
        public static int INDEX_18_1 = 18;
        public static int INDEX_13_1 = 13;
        public static int INDEX_0_4;
        public static int INDEX_5_2 = 5;
        public static int INDEX_3_2 = 3;
        public static int INDEX_28_1 = 28;
        public static int INDEX_0_5;
        public static int INDEX_3_3 = 3;
        public static int INDEX_5_3 = 5;
        public static int INDEX_2_2 = 2;
        public static int INDEX_86_1 = 86;
        public static int INDEX_4_3 = 4;
        public static int INDEX_1_3 = 1;
        public static int INDEX_1_4 = 1;
        public static int INDEX_19_1 = 19;
        public static int INDEX_118_1 = 118;
        public static int INDEX_1_5 = 1;
        public static int INDEX_117_1 = 117;
        public static int INDEX_0_6;
        public static int INDEX_119_1 = 119;
        public static int INDEX_0_7;
        public static int INDEX_5_4 = 5;
        public static int INDEX_116_1 = 116;
        public static int INDEX_120_1 = 120;
        public static int INDEX_2_3 = 2;
        public static int INDEX_123_1 = 123;
        public static int INDEX_3_4 = 3;
        public static int INDEX_6_1 = 6;
        public static int INDEX_4_4 = 4;
        public static int INDEX_3_5 = 3;
        public static int INDEX_125_1 = 125;
        public static int INDEX_121_1 = 121;
        public static int INDEX_122_1 = 122;
        public static int INDEX_124_1 = 124;
        public static int INDEX_0_8;
        public static int INDEX_0_9;
        public static int INDEX_126_1 = 126;
        public static int INDEX_7_3 = 7;
        public static int INDEX_6_2 = 6;
        public static int INDEX_1_6 = 1;
        public static int INDEX_1_7 = 1;
        public static int INDEX_2_4 = 2;
        public static int INDEX_3_6 = 3;
        public static int INDEX_0_10;
        public static int INDEX_1_8 = 1;
        public static int INDEX_2_5 = 2;
        public static int INDEX_2_6 = 2;
        public static int INDEX_13_2 = 13;
        public static int INDEX_6_3 = 6;
        public static int INDEX_3_7 = 3;
        public static int INDEX_3_8 = 3;
        public static int INDEX_2_7 = 2;
        public static int INDEX_12_3 = 12;
        public static int INDEX_6_4 = 6;
        public static int INDEX_4_5 = 4;
        public static int INDEX_0_11;
        public static int INDEX_1_9 = 1;
        public static int INDEX_1_10 = 1;
        public static int INDEX_7_4 = 7;
        public static int INDEX_5_5 = 5;
        public static int INDEX_0_12;
        public static int INDEX_2_8 = 2;
        public static int INDEX_7_5 = 7;
        public static int INDEX_4_6 = 4;
        public static int INDEX_3_9 = 3;
        public static int INDEX_1_11 = 1;
        public static int INDEX_5_6 = 5;
        public static int INDEX_6_5 = 6;
        public static int INDEX_7_6 = 7;
        public static int INDEX_6_6 = 6;
        public static int INDEX_6_7 = 6;
        public static int INDEX_22_2 = 22;
        public static int INDEX_3_10 = 3;
        public static int INDEX_13_3 = 13;
        public static int INDEX_7_7 = 7;
        public static int INDEX_1_12 = 1;
        public static int INDEX_5_7 = 5;
        public static int INDEX_0_13;
        public static int INDEX_2_9 = 2;
        public static int INDEX_2_10 = 2;
        public static int INDEX_20_2 = 20;
        public static int INDEX_21_1 = 21;
        public static int INDEX_1_13 = 1;
        public static int INDEX_6_8 = 6;
        public static int INDEX_4_7 = 4;
        public static int INDEX_3_11 = 3;
        public static int INDEX_4_8 = 4;
        public static int INDEX_11_2 = 11;
        public static int INDEX_5_8 = 5;
        public static int INDEX_2_11 = 2;
        public static int INDEX_2_12 = 2;
        public static int INDEX_2_13 = 2;
        public static int INDEX_5_9 = 5;
        public static int INDEX_7_8 = 7;
        public static int INDEX_7_9 = 7;
        public static int INDEX_8_2 = 8;
        public static int INDEX_12_4 = 12;
        public static int INDEX_14_3 = 14;
        public static int INDEX_15_3 = 15;
        public static int INDEX_13_4 = 13;
        public static int INDEX_0_14;
        public static int INDEX_10_3 = 10;
        public static int INDEX_19_2 = 19;
        public static int INDEX_9_3 = 9;
        public static int INDEX_2_14 = 2;
        public static int INDEX_0_15;
        public static int INDEX_4_9 = 4;
        public static int INDEX_5_10 = 5;
        public static int INDEX_14_4 = 14;
        public static int INDEX_12_5 = 12;
        public static int INDEX_14_5 = 14;
        public static int INDEX_4_10 = 4;
        public static int INDEX_5_11 = 5;
        public static int INDEX_9_4 = 9;
        public static int INDEX_13_5 = 13;
        public static int INDEX_17_2 = 17;
        public static int INDEX_10_4 = 10;
        public static int INDEX_10_5 = 10;
        public static int INDEX_11_3 = 11;
        public static int INDEX_14_6 = 14;
        public static int INDEX_15_4 = 15;
        public static int INDEX_16_1 = 16;
        public static int INDEX_15_5 = 15;
        public static int INDEX_0_16;
        public static int INDEX_12_6 = 12;
        public static int INDEX_3_12 = 3;
        public static int INDEX_3_13 = 3;
        public static int INDEX_4_11 = 4;
        public static int INDEX_1_14 = 1;
        public static int INDEX_8_3 = 8;
        public static int INDEX_10_6 = 10;
        public static int INDEX_4_12 = 4;
        public static int INDEX_1_15 = 1;
        public static int INDEX_2_15 = 2;
        public static int INDEX_18_2 = 18;
        public static int INDEX_19_3 = 19;
        public static int INDEX_17_3 = 17;
        public static int INDEX_20_3 = 20;
        public static int INDEX_18_3 = 18;
        public static int INDEX_0_17;
        public static int INDEX_3_14 = 3;
        public static int INDEX_1_16 = 1;
        public static int INDEX_12_7 = 12;
        public static int INDEX_25_2 = 25;
        public static int INDEX_16_2 = 16;
        public static int INDEX_8_4 = 8;
        public static int INDEX_27_2 = 27;
        public static int INDEX_7_10 = 7;
        public static int INDEX_21_2 = 21;
        public static int INDEX_1_17 = 1;
        public static int INDEX_22_3 = 22;
        public static int INDEX_1_18 = 1;
        public static int INDEX_6_9 = 6;
        public static int INDEX_8_5 = 8;
        public static int INDEX_10_7 = 10;
        public static int INDEX_11_4 = 11;
        public static int INDEX_9_5 = 9;
        public static int INDEX_8_6 = 8;
        public static int INDEX_0_18;
        public static int INDEX_2_16 = 2;
        public static int INDEX_1_19 = 1;
        public static int INDEX_2_17 = 2;
        public static int INDEX_3_15 = 3;
        public static int INDEX_0_19;
        public static int INDEX_28_2 = 28;
        public static int INDEX_29_1 = 29;
        public static int INDEX_26_2 = 26;
        public static int INDEX_3_16 = 3;
        public static int INDEX_16_3 = 16;
        public static int INDEX_11_5 = 11;
        public static int INDEX_9_6 = 9;
        public static int INDEX_1_20 = 1;
        public static int INDEX_2_18 = 2;
        public static int INDEX_5_12 = 5;
        public static int INDEX_3_17 = 3;
        public static int INDEX_23_1 = 23;
        public static int INDEX_0_20;
        public static int INDEX_0_21;
        public static int INDEX_2_19 = 2;
        public static int INDEX_0_22;
        public static int INDEX_0_23;
        public static int INDEX_0_24;
        public static int INDEX_1_21 = 1;
        public static int INDEX_4_13 = 4;
        public static int INDEX_5_13 = 5;
        public static int INDEX_8_7 = 8;
        public static int INDEX_15_6 = 15;
        public static int INDEX_0_25;
        public static int INDEX_13_6 = 13;
        public static int INDEX_11_6 = 11;
        public static int INDEX_2_20 = 2;
        public static int INDEX_3_18 = 3;
        public static int INDEX_4_14 = 4;
        public static int INDEX_0_26;
        public static int INDEX_1_22 = 1;
        public static int INDEX_2_21 = 2;
        public static int INDEX_1_23 = 1;
        public static int INDEX_0_27;
        /**
         * TypedArray indices follow the order of ids in the set passed in. Index n of an array
         * obtained with this set is the n-th entry here, so reordering entries breaks every index
         * constant that points into it.
         */
        public static int[] ACTION_BAR_ATTRS = {2130968651, 2130968658, 2130968659, 2130968874, 2130968875,
                2130968876, 2130968877, 2130968878, 2130968879, 2130968932, 2130968953, 2130968954, 2130968985,
                2130969097, 2130969105, 2130969112, 2130969113, 2130969117, 2130969138, 2130969163, 2130969304,
                2130969411, 2130969468, 2130969478, 2130969479, 2130969608, 2130969612, 2130969745, 2130969758};
        public static int[] ATTR_SET_1 = {16842931};
        public static int[] ATTR_SET_2 = {16843071};
        public static int[] ATTR_SET_3 = {2130968651, 2130968658, 2130968811,
                2130969097, 2130969612, 2130969758};
        public static int[] ATTR_SET_4 = {2130969009, 2130969144};
        public static int[] ATTR_SET_5 = {16842994, 2130968715, 2130968718, 2130969283, 2130969284, 2130969406,
                2130969543, 2130969547};
        public static int[] ATTR_SET_6 = {16843033, 2130969581, 2130969743, 2130969744};
        public static int[] ATTR_SET_7 = {16843074, 2130969739, 2130969740, 2130969741};
        public static int[] ATTR_SET_8 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static int[] ATTR_SET_9 = {16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649,
                2130968966, 2130968967, 2130968968, 2130968969, 2130968971, 2130968972, 2130968973, 2130968974,
                2130968989, 2130969042, 2130969073, 2130969082, 2130969191, 2130969275, 2130969656, 2130969711};
        public static int[] ATTR_SET_10 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621,
                2130968644, 2130968688, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968720,
                2130968721, 2130968754, 2130968764, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829,
                2130968830, 2130968831, 2130968848, 2130968850, 2130968861, 2130968889, 2130968950, 2130968951,
                2130968952, 2130968956, 2130968961, 2130968978, 2130968979, 2130968982, 2130968983, 2130968984,
                2130969112, 2130969131, 2130969279, 2130969280, 2130969281, 2130969282, 2130969285, 2130969286,
                2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969439,
                2130969440, 2130969441, 2130969467, 2130969469, 2130969486, 2130969488, 2130969489, 2130969490,
                2130969518, 2130969521, 2130969522, 2130969523, 2130969566, 2130969567, 2130969619, 2130969679,
                2130969681, 2130969682, 2130969683, 2130969685, 2130969686, 2130969687, 2130969688, 2130969699,
                2130969700, 2130969760, 2130969761, 2130969763, 2130969764, 2130969806, 2130969821, 2130969822,
                2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830};
        public static int[] ATTR_SET_11 = {2130968622};
        public static int[] ATTR_SET_12 = {16843016, 2130968751, 2130968752, 2130968753};
        public static int[] ATTR_SET_13 = {16843015, 2130968713, 2130968722, 2130968723};
        public static int[] ATTR_SET_14 = {2130968640, 2130968641, 2130968668, 2130968823, 2130968970,
                2130969088, 2130969565, 2130969727};
        public static int[] ATTR_SET_15 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968954,
                2130968959, 2130969361, 2130969537};
        public static int[] ATTR_SET_16 = {16843436, 16843437};
        public static int[] ATTR_SET_17 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static int[] ATTR_SET_18 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
                2130968614, 2130968624, 2130968873, 2130969123, 2130969124, 2130969419, 2130969534, 2130969766};
        public static int[] ATTR_SET_19 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
                16843057, 2130969475, 2130969602};
        public static int[] ATTR_SET_20 = {16843126, 16843465, 2130969429};
        public static int[] ATTR_SET_21 = {2130969431, 2130969437};
        public static int[] ATTR_SET_22 = {16842970, 16843039, 16843296, 16843364, 2130968804, 2130968864,
                2130968944, 2130969091, 2130969126, 2130969198, 2130969483, 2130969484, 2130969516, 2130969517,
                2130969607, 2130969616, 2130969813};
        public static int[] ATTR_SET_23 = {16842930, 16843126, 16843131, 16843362, 2130969468};
        public static int[] ATTR_SET_24 = {16843044, 16843045, 16843074, 2130969541, 2130969575, 2130969617, 2130969618,
                2130969620, 2130969733, 2130969734, 2130969735, 2130969771, 2130969778, 2130969779};
        public static int[] ATTR_SET_25 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843692, 16844165, 2130969073, 2130969082, 2130969656, 2130969711};
        public static int[] ATTR_SET_26 = {16842927, 16843072, 2130968714, 2130968812, 2130968813, 2130968874,
                2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130969304, 2130969306, 2130969354,
                2130969362, 2130969408, 2130969409, 2130969468, 2130969608, 2130969610, 2130969611, 2130969745,
                2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969756, 2130969757};
        public static int[] ATTR_SET_27 = {16842752, 16842970, 2130969433, 2130969436, 2130969725};
        public static int[] ATTR_SET_28 = {16842964, 2130968660, 2130968661};
        public static int[] ATTR_SET_29 = {16842960, 16842994, 16842995};
    }
}
