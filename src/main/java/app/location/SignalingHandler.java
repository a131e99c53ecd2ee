package app.location;

/**
 * Handles peer connection requests and reports the outcome of each one via {@link
 * #report(IceRestartParams, Outcome, ConnectionParams)}.
 */
public interface SignalingHandler extends PeerListener {
  /**
   * These are the results that report() can attach to a handled connection request.
   */
  enum Outcome {
    PROCESSED, REFUSED, DROPPED, MISCARRIED
  }

  void handle(ConnectionParams connectionParams);

  void report(IceRestartParams iceRestartParams, Outcome outcome, ConnectionParams connectionParams);
}
