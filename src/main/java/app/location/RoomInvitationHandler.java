/*
 * A single-argument function singleton: it requires a non-null CallError argument, initializes
 * RoomInvitationSentPushCommand, then returns a new FailureState typed as UiState.
 */
package app.location;

final class RoomInvitationHandler extends ArityLambda
  implements UnaryFunction {
  public static final RoomInvitationHandler INSTANCE = new RoomInvitationHandler();

  RoomInvitationHandler() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    RoomImpl.checkNotNullParameter((CallError) value, "ex");
    RoomInvitationSentPushCommand command = RoomInvitationSentPushCommand.INSTANCE;
    RoomInvitationSentPushCommand.initialize();
    return (UiState)(new FailureState(null, true, 1));
  }
}
