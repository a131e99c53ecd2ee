/*
 * Adapts a MessageChannel so it also runs as a RoomCreationBase job. Sending, receiving,
 * iteration, closing and close handlers pass straight to the wrapped channel. Cancelling through
 * cancel or read cancels both the wrapped channel and this object's own coroutine.
 */
package app.location;

import java.util.concurrent.CancellationException;

public class ChannelWrapper<E> extends RoomCreationBase<Recorder$State> implements MessageChannel<E> {
   /**
    * Receives every forwarded channel call; it is set once in the constructor and subclasses reach
    * it through getDelegate.
    */
   private final MessageChannel<E> delegate;

   public ChannelWrapper(AudioMcuParticipantManager$Companion context, MessageChannel<E> channel) {
      super(context, true, true);
      this.delegate = channel;
   }

   protected final MessageChannel<E> getDelegate() {
      return this.delegate;
   }

   @Override
   public final void cancel(CancellationException cause) {
      // Once this wrapper is cancelled, later calls return here, so the wrapped channel is not
      // cancelled a second time.
      if (this.isCancelled()) {
         return;
      }

      if (cause == null) {
         // With no cause given, a JobCancellationException is built that names this object as its
         // cancellation source.
         cause = (CancellationException)new JobCancellationException(EndpointOfferingState.write((EndpointOfferingState)this), (Throwable)null, (CancellationSource)((EndpointOfferingState)this));
      }

      cause = EndpointOfferingState.read((EndpointOfferingState)this, (Throwable)cause, null);
      this.delegate.cancel((CancellationException)cause);
      this.cancelCoroutine((Throwable)cause);
   }

   @Override
   public final void read(Throwable cause) {
      // Unlike cancel, this path neither skips an already cancelled wrapper nor supplies a default
      // cause.
      cause = EndpointOfferingState.read((EndpointOfferingState)this, cause, null);
      this.delegate.cancel((CancellationException)cause);
      this.cancelCoroutine(cause);
   }

   @Override
   public final boolean close(Throwable cause) {
      return this.delegate.close(cause);
   }

   @Override
   public final Object receive(Continuation<? super E> continuation) throws Throwable {
      return this.delegate.receive(continuation);
   }

   @Override
   public final void invokeOnClose(ResultCallback<? super Throwable, Recorder$State> handler) {
      this.delegate.invokeOnClose(handler);
   }

   @Override
   public final Object tryReceive() {
      return this.delegate.tryReceive();
   }

   @Override
   public final boolean isClosedForSend() {
      return this.delegate.isClosedForSend();
   }

   @Override
   public final ChannelIterator<E> iterator() {
      return this.delegate.iterator();
   }

   @Override
   public final Object send(E element) {
      return this.delegate.send(element);
   }
}
