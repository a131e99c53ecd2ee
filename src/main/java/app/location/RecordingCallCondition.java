package app.location;

final class RecordingCallCondition implements CallCondition {
  private final CallSession session;

  RecordingCallCondition(CallLoader loading, CallSession session) {
    this.session = session;
  }

  // Met while the session is recording and its flags contain 3.
  @Override
  public final boolean isMet() {
    // isRecording is checked first, so getFlags is not called for sessions that are not recording.
    return session.isRecording()
        && session.getFlags().contains(3);
  }
}
