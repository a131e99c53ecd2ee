/*
 * A CountListener that takes no action when a count change is reported.
 */
package app.location;

public class DirectCallLogListQuery extends CountListener {
  // Ignores count changes.
  @Override
  public void onCountChanged(OngoingCallCount o) {

  }
}
