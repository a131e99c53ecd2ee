/*
 * Immutable pairing of an int and a String, each assigned once at construction.
 */
package app.location;

public final class DirectCallPushCommand {

    public final String read;
    public final int write;

    public DirectCallPushCommand(int write, String read) {
        this.write = write;
        this.read = read;
    }

}
