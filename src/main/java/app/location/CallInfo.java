/*
 * Declares an abstract read-only contract for call data. Each of the three accessors returns a
 * nested abstract type: participant details tied to a Sendbird Calls Room, counters with times and
 * status, and a summary. No values live here, so subclasses must supply every getter.
 */
package app.location;

import com.sendbird.calls.Room;

public abstract class CallInfo {
  public abstract CallCounters counters();

  public abstract Summary summary();

  public abstract Participant participant();

  /**
   * Being static, this class can be subclassed without a CallInfo instance.
   */
  public abstract static class Participant {
    public abstract String getId();

    public abstract String getLabel();

    public abstract String getDisplayName();

    public abstract String getAddress();

    /**
     * This is the only member that exposes a Sendbird SDK type.
     */
    public abstract Room getRoom();

    public abstract int getType();
  }

  public abstract static class CallCounters {
    public abstract int getCount();

    public abstract int getEntered();

    public abstract String getTag();

    public abstract String getName();

    public abstract long getStartTime();

    public abstract String getStatus();

    public abstract int getLeft();

    public abstract boolean isActive();

    public abstract long getEndTime();
  }

  public abstract static class Summary {
    public abstract String getName();

    public abstract String getText();

    public abstract boolean isEnabled();
  }
}
