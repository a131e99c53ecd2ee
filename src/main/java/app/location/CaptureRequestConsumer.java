/*
 * Accepts a capture job on the main thread and makes it the processor's one current request. It
 * then registers a completion callback on the job's future.
 */
package app.location;

public final class CaptureRequestConsumer implements ValueConsumer {
    public final CaptureRequestProcessor processor;

    public CaptureRequestConsumer(CaptureRequestProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(Object obj) {
        CaptureRequestProcessor requestProcessor = this.processor;
        CaptureJob captureJob = (CaptureJob) obj;
        ThreadChecks.checkMainThread();
        // Only jobs with exactly one stage are accepted; zero stages or two or more stages throw.
        if (captureJob.stages.size() == 1) {
            // Only one request may be held at a time, so a job that arrives while currentRequest
            // is still set throws.
            if (requestProcessor.currentRequest == null) {
                requestProcessor.currentRequest = captureJob;
                FutureCallbacks.addCallback(captureJob.completion, new CaptureCompletionCallback(requestProcessor, captureJob), DirectExecutors.directExecutor());
                return;
            }
            throw new IllegalStateException("Already has an existing request.");
        }
        throw new IllegalStateException("Cannot handle multi-image capture.");
    }
}
