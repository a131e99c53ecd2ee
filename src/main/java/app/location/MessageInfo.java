/*
 * Keeps a default message, an info string and an object array, and decodes an int of flags from
 * the string's leading chars once in the constructor; the layout queries then read bits 0, 1 and 2
 * of that int.
 */
package app.location;

final class MessageInfo implements MessageLayout {

    @Override
    public final ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final Syntax getSyntax() {
        int harmony = this.flags & 1;

        if (harmony != 0) {
            return Syntax.PROTO2;
        }
        final int harmony1 = 4;

        if ((this.flags & harmony1) == harmony1) {
            return Syntax.EDITIONS;
        }
        return Syntax.PROTO3;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }

    final String info() {
        return this.info;
    }

    final Object[] getObjects() {
        return this.objects;
    }

    MessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        char tmp = info.charAt(0);
        // A first char below 0xD800 is the whole flags value, e.g. 'A' gives 65, which has bit 0
        // set and reads as PROTO2.
        if (tmp < '\ud800') {
            this.flags = tmp;
            return;
        }

        // Flags continue over the following chars, 13 bits per char at or above 0xD800
        int idx = 1;
        int number = tmp & 8191;
        int sht = 13;
        int mask = 8191;

        char tmv;
        while (((tmv = info.charAt(idx)) >= '\ud800')) {
            number |= (tmv & mask) << sht;
            sht = sht + 13;
            idx = idx + 1;
        }

        // The terminating char below 0xD800 supplies the top bits, e.g. chars 0xD801 then 0x0002
        // give 1 | 2<<13 = 16385; without such a char, charAt runs past the end and throws.
        this.flags = tmv << sht | number;
    }

    private final ProtoMessage defaultInstance;
    private final String info;
    private final Object[] objects;
    private final int flags;
}
