/*
 * Caps stack traces at 1024 frames. Shorter traces pass through unchanged, longer ones go through
 * the filters, and any result still over the limit is cut by a trimmer built with the same depth.
 */
package app.location;

public final class StackTraceFilterChain implements StackTraceFilter {
   private final int maxDepth = 1024;
   private final StackTraceFilter[] filters;
   private final StackTraceTrimmer trimmer;

   public StackTraceFilterChain(StackTraceFilter... filters) {
      this.filters = filters;
      this.trimmer = new StackTraceTrimmer(this.maxDepth);
   }

   @Override
   public final StackTraceElement[] filter(StackTraceElement[] stackTraceElements) {
      if (stackTraceElements.length <= this.maxDepth) {
         return stackTraceElements;
      } else {
         StackTraceFilter[] chain = this.filters;
         int count = chain.length;
         StackTraceElement[] result = stackTraceElements;

         for(int i = 0; i < count; ++i) {
            StackTraceFilter filter = chain[i];
            if (result.length <= this.maxDepth) {
               break;
            }

            // Each filter works on the original trace; the first short enough result is kept.
            result = filter.filter(stackTraceElements);
         }

         // With no filters, result is still the original trace and goes straight to the trimmer.
         return result.length > this.maxDepth ? this.trimmer.trim(result) : result;
      }
   }
}
