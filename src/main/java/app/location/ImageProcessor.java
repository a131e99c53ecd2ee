/*
 * Runs an image transform on a supplied executor and blocks the caller until it finishes. process
 * wraps a ProcessCallable in a future from FutureAdapter. The callable's attach submits a
 * ProcessRunnable, which applies the transform and completes or fails the completer it was given.
 * Errors from the transform go to the error handler before the future fails. The waiting caller
 * sees any failure as a CaptureException.
 */
package app.location;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ImageProcessor {public static final class Styleable{public static int[] nameAttrs = {16842755};public static int nameIndex = 0;public static int[] secondNameAttrs = {16842755};public static int secondNameIndex = 0;public static int[] customAttrs = {2130968943};public static int customIndex = 0;}

    final ImageTransform processor;

    final Executor executor;

    final ValueConsumer<Throwable> errorHandler;

    /**
     * Only a builder whose targets value is exactly 4 is accepted; any other value throws
     * IllegalArgumentException.
     */
    public ImageProcessor(ImageEffect builder) {
        boolean supported;
        int targets = builder.targets;
        if (targets == 4) {
            supported = true;
        } else {
            supported = false;
        }
        if (!supported) {
            throw new IllegalArgumentException();
        }
        // The transform must be non-null; the executor and error handler are copied unchecked.
        this.executor = builder.executor;this.processor = (ImageTransform)Objects.requireNonNull(
                builder.imageProcessor);this.errorHandler = builder.errorListener;}

    public final ImageTransform.Response process(ImageTransform.Request request) throws CaptureException {
        try {
            // get() blocks the calling thread until the runnable on the executor completes or
            // fails the future.
            return (ImageTransform.Response) FutureAdapter.getFuture(new ProcessCallable(this, request)).get();} catch (Exception e) {
            // The cause is unwrapped when present, so the transform's own exception, not the
            // future's wrapper, becomes the cause, under code 0.
            Throwable cause = e.getCause() != null ? e.getCause() : e;throw new CaptureException(0, "Failed to invoke ImageProcessor.", cause);}
    }public static final class ProcessRunnable implements Runnable {@Override
    public final void run() {
        Object result;
        FutureAdapter.Completer completer = this.emitter;try {
            // Only ProcessingException is caught here; the handler is told first, then the future
            // fails, and return skips complete.
            result = this.outer.processor.apply(this.input);
        } catch (ProcessingException error) {
            this.outer.errorHandler.accept(error);
            completer.fail(error);
            return;
        }
        completer.complete(result);}private final ImageProcessor outer;private final ImageTransform.Request input;private final FutureAdapter.Completer emitter;public ProcessRunnable(ImageProcessor outer, ImageTransform.Request input, FutureAdapter.Completer emitter) {
        super();
        this.outer = outer;
        this.input = input;
        this.emitter = emitter;}
}public static final class ProcessCallable implements FutureAdapter.Resolver {@Override
    public final Object attach(FutureAdapter.Completer completer) {
        // attach returns as soon as the work is queued; the returned string embeds the request's
        // hash code as a tag.
        ImageProcessor owner = this.outer;owner.executor.execute(new ProcessRunnable(owner, this.input, completer));
        return "InternalImageProcessor#process" + " " + this.input.hashCode();
    }private final ImageProcessor outer;private final ImageTransform.Request input;public ProcessCallable(ImageProcessor outer, ImageTransform.Request input) {
        super();
        this.outer = outer;
        this.input = input;}
}}
