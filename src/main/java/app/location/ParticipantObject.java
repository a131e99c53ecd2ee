/*
 * Holds two scores beside the value passed to the superclass, rejecting construction when either
 * is out of range.
 */
package app.location;

final class ParticipantObject extends PositionedValue {
    final int score;
    final int setupScore;

    // Both values must lie between 0 and 10.
    ParticipantObject(int p_result, int p_score, int p_setupScore) throws InvalidFormatException {
        super(p_result);
        // For example, scores 10 and 0 pass, while 11 or -1 in either throws before any field is
        // set.
        if (p_score < 0 || p_score > 10 || p_setupScore < 0 || p_setupScore > 10) {
            throw InvalidFormatException.instance();
        }
        this.score = p_score;
        this.setupScore = p_setupScore;
    }
}
