/*
 * Self-typed base class that hands its frame handler and encoder init to PeerConnectionBase.
 */
package app.location;

public abstract class StatusBase<S extends StatusBase<S>> extends PeerConnectionBase<S> {

	public StatusBase(FrameHandler frameHandler, EncoderInit encoderInit) {
		super(frameHandler, encoderInit);
	}


}
