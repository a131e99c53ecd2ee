/*
 * Value class describing a process by name, pid, importance and whether it is the default process.
 * Equality and hashing use all four fields, and toString prints them in declaration order.
 */
package app.location;

public final class ProcessDetails {
   final String processName;
   final int pid;
   final int importance;
   final boolean isDefaultProcess;

   public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
      // A null processName throws here, which lets hashCode call processName.hashCode without a
      // null check.
      kotlin.jvm.internal.Intrinsics.checkNotNull(processName, "processName");
      this.processName = processName;
      this.pid = pid;
      this.importance = importance;
      this.isDefaultProcess = isDefaultProcess;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProcessDetails)) {
         return false;
      } else {
         ProcessDetails details = (ProcessDetails) other;
         // areEqual compares the names by content, not by reference.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.processName, details.processName)) {
            return false;
         } else if (this.pid != details.pid) {
            return false;
         } else if (this.importance != details.importance) {
            return false;
         } else {
            return this.isDefaultProcess == details.isDefaultProcess;
         }
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.processName.hashCode();
      int pid = this.pid;
      int importance = this.importance;
      byte isDefault = (byte) (this.isDefaultProcess ? 1 : 0);
      if (isDefault != 0) {
         isDefault = 1;
      }

      // Folds the fields together with multiplier 31. For example, name hash 10, pid 2, importance
      // 100 and default true give ((10*31+2)*31+100)*31+1 = 302933; large values wrap around
      // silently in int arithmetic.
      return ((nameHash * 31 + pid) * 31 + importance) * 31 + isDefault;
   }

   @Override
   public final String toString() {
      return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ')';
   }
}
