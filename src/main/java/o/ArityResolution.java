/*
 * Holds a fixed arity set at construction. When read() is null, toString() renders text through
 * access$stopAliveTimer.IconCompatParcelizer; otherwise it uses the superclass text.
 */
package o;

public abstract class ArityResolution extends access$getResolution implements getCommandSender<Object> {
    private final int arity;

    public ArityResolution(int arity, onLocalParticipantExited<Object> callback) {
        super(callback);
        this.arity = arity;
    }
    
    @Override
    public int getArity() {
        return this.arity;
    }
    
    @Override
    public String toString() {
        String s;
        if (this.read() == null) {
            s = access$stopAliveTimer.IconCompatParcelizer((getCommandSender<Object>)this);
            RoomImpl.read(s, "renderLambdaToString(this)");
        }
        else {
            s = super.toString();
        }
        return s;
    }
}
