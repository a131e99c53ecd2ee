/*
 * Immutable triple of a name, a boolean and a long, set by the constructor.
 */
package app.location;

final class Invitation {

    final String name;

    final boolean flag;

    final long value;

    Invitation(String s, boolean z, long j) {
        this.name = s;
        this.flag = z;
        this.value = j;
    }
}
