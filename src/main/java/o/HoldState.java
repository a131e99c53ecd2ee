/*
 * Holds one mutable state record for the app id given at construction, with a getter and setter
 * per field. Every accessor first calls recording.session().checkAccess(). Each setter compares
 * the incoming value with the stored one and ORs the result into the shared dirty flag, so the
 * flag stays true until clearDirty() runs. The bundle and delivery counters are advanced in place
 * and wrap back to a small value once they pass Integer.MAX_VALUE, logging a warning.
 */
package o;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fields start at Java defaults (zero, false, null); only appId and recording are set by the
 * constructor, so a freshly built record reports isDirty() as false.
 */
final class HoldState {

    /**
     * Fixed for the record's lifetime and passed through RuleLogger.wrapAppId in every overflow
     * warning this class logs.
     */
    private final String appId;
    private int priority;
    private int channel;
    private boolean visible;
    private long resultId;
    private long maxAge;
    private long minAge;
    private boolean enabled;
    private String message;
    private String label;
    private long frameCount;
    private long sampleCount;
    private long timestampNanos;
    private long rangeStart;
    private long rangeEnd;
    private long offset;
    private long elapsed;
    private long limit;
    private long size;
    private long total;
    private long duration;
    private long createdAt;
    private long lastIndex;
    private long deliveryIndex;
    private boolean closed;
    private long lastStartTime;
    private String rawName;
    private String key;
    private String value;
    private String fileName;
    private String tag;
    private String category;
    private String suffix;
    private String sourceName;
    private String description;
    /**
     * Whenever set through setEntries this holds a copy, so later edits to the caller's list do
     * not change it.
     */
    private List<String> entries;
    /**
     * Compared by identity in setPayload, so a different array with the same bytes still counts as
     * a change.
     */
    private byte[] payload;
    private int saveCount;
    /**
     * The boxed fields keep null as a separate value from zero or false, and their setters use
     * Objects.equals so null-to-null is not a change.
     */
    private Long nullableSequence;

    private Boolean nullableFlag;
    private boolean newIntent;
    private Long nullableDelivery;
    private long bundleIndex;
    /**
     * Set to true by any setter or counter step that alters state; only clearDirty() sets it back
     * to false.
     */
    private boolean dirty;
    /**
     * Its session is consulted on every read and write, so this record can only be used where that
     * session's access check passes.
     */
    private final RecordingSession recording;

    /**
     * Both arguments are checked for null before being stored; the access check runs after
     * assignment, so it needs recording to be in place.
     */
    HoldState(RecordingSession recording, String str) {
        Checks.checkNotNull(recording);
        Checks.checkNotNull(str);
        this.recording = recording;
        this.appId = str;
        recording.session().checkAccess();
    }

    public final int getSaveCount() {
        recording.session().checkAccess();
        return this.saveCount;
    }

    public final int getPriority() {
        recording.session().checkAccess();
        return this.priority;
    }

    public final int getChannel() {
        recording.session().checkAccess();
        return this.channel;
    }

    public final long getStartTime() {
        recording.session().checkAccess();
        return 0;
    }

    public final long getLastStartTime() {
        recording.session().checkAccess();
        return this.lastStartTime;
    }

    public final long getFrameCount() {
        recording.session().checkAccess();
        return this.frameCount;
    }

    public final long getBundleIndex() {
        recording.session().checkAccess();
        return this.bundleIndex;
    }

    public final long getSampleCount() {
        recording.session().checkAccess();
        return this.sampleCount;
    }

    public final long getLastIndex() {
        recording.session().checkAccess();
        return this.lastIndex;
    }

    public final long getTimestampNanos() {
        recording.session().checkAccess();
        return this.timestampNanos;
    }

    public final long getRangeStart() {
        recording.session().checkAccess();
        return this.rangeStart;
    }

    public final long getRangeEnd() {
        recording.session().checkAccess();
        return this.rangeEnd;
    }

    public final long getOffset() {
        recording.session().checkAccess();
        return this.offset;
    }

    public final long getElapsed() {
        recording.session().checkAccess();
        return this.elapsed;
    }

    public final long getLimit() {
        recording.session().checkAccess();
        return this.limit;
    }

    public final long getSize() {
        recording.session().checkAccess();
        return this.size;
    }

    public final long getTotal() {
        recording.session().checkAccess();
        return this.total;
    }

    public final long getDuration() {
        recording.session().checkAccess();
        return this.duration;
    }

    public final long getCreatedAt() {
        recording.session().checkAccess();
        return this.createdAt;
    }

    public final long getDeliveryIndex() {
        recording.session().checkAccess();
        return this.deliveryIndex;
    }

    public final long getResultId() {
        recording.session().checkAccess();
        return this.resultId;
    }

    public final long getMaxAge() {
        recording.session().checkAccess();
        return this.maxAge;
    }

    public final long getMinAge() {
        recording.session().checkAccess();
        return this.minAge;
    }

    /**
     * These three return boxed values and may return null when nothing has been set.
     */
    public final Boolean getNullableFlag() {
        recording.session().checkAccess();
        return this.nullableFlag;
    }

    public final Long getNullableSequence() {
        recording.session().checkAccess();
        return this.nullableSequence;
    }

    public final Long getNullableDelivery() {
        recording.session().checkAccess();
        return this.nullableDelivery;
    }

    public final String getLabel() {
        recording.session().checkAccess();
        return this.label;
    }

    /**
     * Reads and clears sourceName in one step; because the clear goes through setSourceName, a
     * non-null name also marks the record dirty, while a null name leaves the flag as it was.
     */
    public final String takeSourceName() {
        recording.session().checkAccess();
        String stringToUse = this.sourceName;
        setSourceName(null);
        return stringToUse;
    }

    /**
     * Resets only the change flag, leaving every stored value untouched; the next differing set
     * makes it true again.
     */
    public final void clearDirty() {
        recording.session().checkAccess();
        this.dirty = false;
    }

    public final String getAppId() {
        recording.session().checkAccess();
        return this.appId;
    }

    public final String getRawName() {
        recording.session().checkAccess();
        return this.rawName;
    }

    public final String getKey() {
        recording.session().checkAccess();
        return this.key;
    }

    public final String getMessage() {
        recording.session().checkAccess();
        return this.message;
    }

    public final String getFileName() {
        recording.session().checkAccess();
        return this.fileName;
    }

    public final String getTag() {
        recording.session().checkAccess();
        return this.tag;
    }

    public final String getValue() {
        recording.session().checkAccess();
        return this.value;
    }

    public final String getCategory() {
        recording.session().checkAccess();
        return this.category;
    }

    public final String getSuffix() {
        recording.session().checkAccess();
        return this.suffix;
    }

    public final String getSourceName() {
        recording.session().checkAccess();
        return this.sourceName;
    }

    public final String getDescription() {
        recording.session().checkAccess();
        return this.description;
    }

    /**
     * Returns the stored list itself, so changes made through it are not seen by the dirty
     * tracking.
     */
    public final List<String> getEntries() {
        recording.session().checkAccess();
        return this.entries;
    }

    public final byte[] getPayload() {
        recording.session().checkAccess();
        return this.payload;
    }

    /**
     * Adds one to bundleIndex; the step always marks the record dirty, even when the counter
     * wraps.
     */
    public final void advanceBundleIndex() {
        recording.session().checkAccess();
        long index = this.bundleIndex + 1;
        // The check is done in long arithmetic so the index never exceeds the int range, e.g.
        // 2147483647 + 1 = 2147483648 is caught and becomes 0.
        if (index > 2147483647L) {
            recording.getLogger().getWarning().log("Bundle index overflow. appId", RuleLogger.wrapAppId(this.appId));
            index = 0;
        }
        this.dirty = true;
        this.bundleIndex = index;
    }

    /**
     * Adds j to bundleIndex but advances deliveryIndex by exactly one per call, whatever j is; j
     * is not range-checked here.
     */
    public final void advanceBy(long j) {
        recording.session().checkAccess();
        long index = this.bundleIndex + j;
        // Worked example: bundleIndex 2147483000 with j = 1000 gives 2147484000, which is over the
        // limit, so the index becomes 999.
        if (index > 2147483647L) {
            recording.getLogger().getWarning().log("Bundle index overflow. appId", RuleLogger.wrapAppId(this.appId));
            // On overflow the bundle index restarts just below the added amount
            index = j - 1;
        }
        // The delivery counter has its own overflow check and wraps to 0 independently of what
        // happened to the bundle index.
        long index2 = this.deliveryIndex + 1;
        if (index2 > 2147483647L) {
            recording.getLogger().getWarning().log("Delivery index overflow. appId", RuleLogger.wrapAppId(this.appId));
            index2 = 0;
        }
        // Both counters are written together after both checks, and the record is marked dirty
        // unconditionally.
        this.dirty = true;
        this.bundleIndex = index;
        this.deliveryIndex = index2;
    }

    /**
     * Setters of this form use the non-short-circuit OR, so the comparison always runs, and the
     * flag stays true once set even when a later call writes the same value.
     */
    public final void setChannel(int i) {
        recording.session().checkAccess();
        this.dirty = this.channel != i | this.dirty;
        this.channel = i;
    }

    public final void setEnabled(boolean z) {
        recording.session().checkAccess();
        this.dirty = this.enabled != z | this.dirty;
        this.enabled = z;
    }

    public final void setFileName(String str) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.fileName, str) | this.dirty;
        this.fileName = str;
    }

    /**
     * Empty strings are stored as null, so with no label set, setLabel("") leaves the record
     * clean; with label "a", setLabel("") changes it to null and marks it dirty.
     */
    public final void setLabel(String str) {
        recording.session().checkAccess();
        String use = TextUtils.isEmpty(str) ? null : str;
        this.dirty = !Objects.equals(this.label, use) | this.dirty;
        this.label = use;
    }

    /**
     * Unlike the other setters, the field is only written when the value differs, so passing an
     * equal list keeps the existing copy.
     */
    public final void setEntries(List<String> list) {
        recording.session().checkAccess();
        if (!Objects.equals(this.entries, list)) {
            this.dirty = true;
            // The copy is taken after the equality check; a null argument stores null rather than
            // an empty list.
            this.entries = list != null ? new ArrayList<>(list) : null;
        }
    }

    /**
     * Identity comparison means passing the same array after changing its contents does not mark
     * the record dirty.
     */
    public final void setPayload(byte[] bArr) {
        recording.session().checkAccess();
        this.dirty = this.payload != bArr | this.dirty;
        this.payload = bArr;
    }

    public final void setSaveCount(int i) {
        recording.session().checkAccess();
        this.dirty = this.saveCount != i | this.dirty;
        this.saveCount = i;
    }

    public final void setClosed(boolean z) {
        recording.session().checkAccess();
        this.dirty = this.closed != z | this.dirty;
        this.closed = z;
    }

    public final void setRawName(String str) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.rawName, str) | this.dirty;
        this.rawName = str;
    }

    public final void setKey(String str) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.key, str) | this.dirty;
        this.key = str;
    }

    public final void setValue(String str) {
        recording.session().checkAccess();
        this.dirty = this.value != str | this.dirty;
        this.value = str;
    }

    public final void setLastStartTime(long j) {
        recording.session().checkAccess();
        this.dirty = this.lastStartTime != j | this.dirty;
        this.lastStartTime = j;
    }

    public final void setFrameCount(long j) {
        recording.session().checkAccess();
        this.dirty = this.frameCount != j | this.dirty;
        this.frameCount = j;
    }

    public final void setSampleCount(long j) {
        recording.session().checkAccess();
        this.dirty = this.sampleCount != j | this.dirty;
        this.sampleCount = j;
    }

    public final void setPriority(int i) {
        recording.session().checkAccess();
        this.dirty = this.priority != i | this.dirty;
        this.priority = i;
    }

    public final void setTimestampNanos(long j) {
        recording.session().checkAccess();
        this.dirty = this.timestampNanos != j | this.dirty;
        this.timestampNanos = j;
    }

    public final void setRangeStart(long j) {
        recording.session().checkAccess();
        this.dirty = this.rangeStart != j | this.dirty;
        this.rangeStart = j;
    }

    public final void setRangeEnd(long j) {
        recording.session().checkAccess();
        this.dirty = this.rangeEnd != j | this.dirty;
        this.rangeEnd = j;
    }

    public final void setOffset(long j) {
        recording.session().checkAccess();
        this.dirty = this.offset != j | this.dirty;
        this.offset = j;
    }

    public final void setElapsed(long j) {
        recording.session().checkAccess();
        this.dirty = this.elapsed != j | this.dirty;
        this.elapsed = j;
    }

    public final void setLimit(long j) {
        recording.session().checkAccess();
        this.dirty = this.limit != j | this.dirty;
        this.limit = j;
    }

    public final void setSize(long j) {
        recording.session().checkAccess();
        this.dirty = this.size != j | this.dirty;
        this.size = j;
    }

    public final void setTotal(long j) {
        recording.session().checkAccess();
        this.dirty = this.total != j | this.dirty;
        this.total = j;
    }

    public final void setDuration(long j) {
        recording.session().checkAccess();
        this.dirty = this.duration != j | this.dirty;
        this.duration = j;
    }

    public final void setCreatedAt(long j) {
        recording.session().checkAccess();
        this.dirty = this.createdAt != j | this.dirty;
        this.createdAt = j;
    }

    public final void setLastIndex(long j) {
        recording.session().checkAccess();
        this.dirty = this.lastIndex != j | this.dirty;
        this.lastIndex = j;
    }

    public final void setDeliveryIndex(long j) {
        recording.session().checkAccess();
        this.dirty = this.deliveryIndex != j | this.dirty;
        this.deliveryIndex = j;
    }

    public final void setTag(String str) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.tag, str) | this.dirty;
        this.tag = str;
    }

    public final void setVisible(boolean z) {
        recording.session().checkAccess();
        this.dirty = this.visible != z | this.dirty;
        this.visible = z;
    }

    public final void setCategory(String str) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.category, str) | this.dirty;
        this.category = str;
    }

    public final void setSuffix(String str) {
        recording.session().checkAccess();
        this.dirty = this.suffix != str | this.dirty;
        this.suffix = str;
    }

    public final void setResultId(long j) {
        recording.session().checkAccess();
        this.dirty = this.resultId != j | this.dirty;
        this.resultId = j;
    }

    public final void setMaxAge(long j) {
        recording.session().checkAccess();
        this.dirty = this.maxAge != j | this.dirty;
        this.maxAge = j;
    }

    public final void setMinAge(long j) {
        recording.session().checkAccess();
        this.dirty = this.minAge != j | this.dirty;
        this.minAge = j;
    }

    /**
     * Objects.equals handles null on either side, so changing between null and a value counts as a
     * change.
     */
    public final void setNullableFlag(Boolean bool) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.nullableFlag, bool) | this.dirty;
        this.nullableFlag = bool;
    }

    public final void setNullableSequence(Long l) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.nullableSequence, l) | this.dirty;
        this.nullableSequence = l;
    }

    public final void setNullableDelivery(Long l) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.nullableDelivery, l) | this.dirty;
        this.nullableDelivery = l;
    }

    public final void setMessage(String str) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.message, str) | this.dirty;
        this.message = str;
    }

    /**
     * Same empty-to-null rule as setLabel: an empty description is stored as null and compares
     * equal to an unset one.
     */
    public final void setDescription(String str) {
        recording.session().checkAccess();
        String use = TextUtils.isEmpty(str) ? null : str;
        this.dirty = !Objects.equals(this.description, use) | this.dirty;
        this.description = use;
    }

    /**
     * The argument check runs before the access check, so a negative index is rejected before the
     * session is consulted; zero is allowed.
     */
    public final void setBundleIndex(long j) {
        Checks.checkArgument(j >= 0);
        recording.session().checkAccess();
        this.dirty = this.bundleIndex != j | this.dirty;
        this.bundleIndex = j;
    }

    public final void setSourceName(String str) {
        recording.session().checkAccess();
        this.dirty = !Objects.equals(this.sourceName, str) | this.dirty;
        this.sourceName = str;
    }

    public final void setNewIntent(boolean z) {
        recording.session().checkAccess();
        this.dirty = this.newIntent != z | this.dirty;
        this.newIntent = z;
    }

    public final boolean isClosed() {
        recording.session().checkAccess();
        return this.closed;
    }

    public final boolean isNewIntent() {
        recording.session().checkAccess();
        return this.newIntent;
    }

    /**
     * Reports whether any setter or counter step has changed state since construction or the last
     * clearDirty() call.
     */
    public final boolean isDirty() {
        recording.session().checkAccess();
        return this.dirty;
    }

    public final boolean isEnabled() {
        recording.session().checkAccess();
        return this.enabled;
    }

    public final boolean isVisible() {
        recording.session().checkAccess();
        return this.visible;
    }
}
