/*
 * Describes a body that reports whether it is enabled and what its orientation is, alongside two
 * fixed-value types. Orientation and Posture each expose two shared constants whose toString
 * returns the constant's name, and their private constructors keep that set closed. Each also
 * nests a Task runnable that reads a CallbackTarget and delivers one value to its callback,
 * sending a CallbackException to the target's error sink instead of letting it leave run.
 */
package app.location;

public interface UpdateLocationResBody extends BodyBase {

    boolean isEnabled();

    final class Orientation {
        /**
         * Constants compare by identity, since equals is not overridden.
         */
        public final static Orientation VERTICAL = new Orientation("VERTICAL");
        public final static Orientation HORIZONTAL = new Orientation("HORIZONTAL");
        private final String value;

        private Orientation(String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return this.value;
        }

        /**
         * Hands the mode to the target's callback and reports a failure to its error sink.
         */
        public static final class Task implements Runnable {
            /**
             * Both fields are copied into locals at the start of run, so later reassignment does
             * not affect a delivery already under way.
             */
            public CallbackTarget target;
            public Mode mode;

            private Task() {
            }

            public Task(CallbackTarget target, Mode mode) {
                this.target = target;
                this.mode = mode;
            }

            @Override
            public final void run() {
                CallbackTarget callbackTarget = this.target;
                Mode mode = this.mode;
                try {
                    if (false) {
                        throw (CallbackException) null;
                    }
                    // Only CallbackException is caught; any other runtime exception escapes run.
                    callbackTarget.callback.onMode(mode);
                } catch (CallbackException exception) {
                    callbackTarget.errorSink.onError(exception);
                }
                return;
            }
        }
    }

    final class Posture {
        /**
         * Like Orientation, two shared constants compared by identity.
         */
        public final static Posture FLAT = new Posture("FLAT");
        public final static Posture HALF_OPENED = new Posture("HALF_OPENED");
        private final String value;

        private Posture(String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return this.value;
        }

        /**
         * Hands the tint list to the target's callback and reports a failure to its error sink.
         */
        public static final class Task implements Runnable {
            public CallbackTarget target;
            public TintList tintList;

            private Task() {
            }

            public Task(CallbackTarget target, TintList tintList) {
                this.target = target;
                this.tintList = tintList;
            }

            @Override
            public final void run() {
                CallbackTarget callbackTarget = this.target;
                TintList tintList = this.tintList;
                try {
                    if (false) {
                        throw (CallbackException) null;
                    }
                    // Mirrors Orientation.Task, but delivers a TintList through onTintList instead
                    // of a Mode.
                    callbackTarget.callback.onTintList(tintList);
                } catch (CallbackException exception) {
                    callbackTarget.errorSink.onError(exception);
                }
                return;
            }
        }
    }

    Orientation getOrientation();
}
