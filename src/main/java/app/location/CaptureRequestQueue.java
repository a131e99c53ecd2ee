/*
 * Queues still-capture requests and runs them one at a time on the main thread. processNext starts
 * the head of pending only when no request is active, the queue is not stopped and the pipeline
 * buffer has room. It wraps the request in a RequestTracker, registers it through startRequest,
 * and splits it through the pipeline into a camera request and a processing request; the
 * processing request goes to the pipeline input and the camera request to the control callback.
 * retry puts a request back at the front, and abortAll fails every pending and tracked request.
 * camera must be set before processNext is called.
 */
package app.location;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CaptureRequestQueue implements ImageWrapper.CloseListener, CaptureRequest.RetryHandler {
    public CapturePipeline camera;
    /**
     * Trackers join this list in startRequest; removal is left to the RemoveTrackedRequest
     * listener attached to each tracker's completionFuture.
     */
    public final List<RequestTracker> activeRequests;
    final StillCapture.Controls.Control callback;
    public boolean isStopped = false;
    /**
     * Requests waiting to start, in FIFO order except for retried requests, which go to the front.
     */
    final Deque<CaptureRequest> pending = new ArrayDeque();
    /**
     * At most one request is being captured at a time; startRequest throws if this is already set.
     */
    public RequestTracker activeRequest;

    public CaptureRequestQueue(StillCapture.Controls.Control control) {
        Threads.checkMainThread();
        this.callback = control;
        this.activeRequests = new ArrayList();
    }

    @Override
    public final void retry(CaptureRequest request) {
        Threads.checkMainThread();
        // addFirst makes a retried request the next one to start, ahead of any that were queued
        // after it.
        this.pending.addFirst(request);
        processNext();
    }

    public final void abortAll() {
        Threads.checkMainThread();
        // One exception instance is shared by every pending and tracked request being failed.
        CaptureException aborted = new CaptureException(3, "Camera is closed.", (Throwable) null);
        Iterator<CaptureRequest> it = this.pending.iterator();
        while (it.hasNext()) {
            CaptureRequest next = it.next();
            // Each error notice runs on the request's own executor, not inline on the main thread.
            next.getExecutor().execute(new CaptureRequestTasks.NotifyError(next, aborted));
        }
        this.pending.clear();
        // Iterating over a copy keeps the loop unaffected if aborting a tracker changes
        // activeRequests.
        for (RequestTracker tracker : new ArrayList<>(this.activeRequests)) {
            tracker.abort(aborted);
        }
    }

    public final void processNext() {
        Threads.checkMainThread();
        // Nothing starts while a capture is active or after the queue is stopped; the request
        // stays in pending for a later call.
        if ((this.activeRequest != null ? 1 : 0) == 0 && !this.isStopped) {
            CapturePipeline pipeline = this.camera;
            Threads.checkMainThread();
            // With no room left in the pipeline buffer, the request stays queued, and a later
            // call, such as the one posted from onImageClosed, tries again.
            if (pipeline.buffer.remaining() != 0) {
                CaptureRequest next = this.pending.poll();
                if (next != null) {
                    RequestTracker tracker = new RequestTracker(next, this);
                    // The tracker becomes active before the pipeline builds requests from its
                    // captureFuture, so a second processNext in between cannot start another
                    // request.
                    startRequest(tracker);
                    CapturePipeline pipeline2 = this.camera;
                    Threads.checkMainThread();
                    RequestPair requests = pipeline2.createRequests(next, tracker, tracker.captureFuture);
                    // Both halves of the pair must be present; a null here throws after the
                    // tracker is already active.
                    CameraRequests.Request request = Objects.requireNonNull((CameraRequests.Request) requests.first);
                    ProcessingRequest processingRequest = Objects.requireNonNull((ProcessingRequest) requests.second);
                    CapturePipeline pipeline3 = this.camera;
                    Threads.checkMainThread();
                    // The processing request reaches the pipeline input before the camera request
                    // is submitted, so processing is ready for the capture's output.
                    pipeline3.input.requests().accept(processingRequest);
                    tracker.setCaptureResult(submitCaptureRequest(request));
                }
            }
        }
    }

    private void startRequest(RequestTracker tracker) {
        if (!(this.activeRequest != null)) {
            this.activeRequest = tracker;
            Threads.checkMainThread();
            // DirectExecutor runs the listener on whichever thread completes captureFuture.
            tracker.captureFuture.addListener(new ClearActiveRequest(this), DirectExecutor.instance());
            this.activeRequests.add(tracker);
            Threads.checkMainThread();
            tracker.completionFuture.addListener(new RemoveTrackedRequest(this, tracker), DirectExecutor.instance());
            return;
        }
        // Reached only when a second request would become active while one is still running.
        throw new IllegalStateException((String) null);
    }

    private ResultFuture<Void> submitCaptureRequest(CameraRequests.Request request) {
        Threads.checkMainThread();
        // beginCapture is paired with endCapture on success, and on failure only when the
        // request's listener is not aborted.
        this.callback.beginCapture();
        ResultFuture submitCaptureRequest = this.callback.submit(request.configs);
        ResultFutures.addCallback(submitCaptureRequest, new ResultCallback() {
            @Override
            public final void onSuccess(Object obj) {
                CaptureRequestQueue.this.callback.endCapture();
            }

            @Override
            public final void onFailure(Throwable th) {
                if (!request.listener.isAborted()) {
                    // A CaptureException is forwarded unchanged; any other failure is wrapped with
                    // code 2 and a fixed message.
                    if (th instanceof CaptureException) {
                        CapturePipeline pipeline = CaptureRequestQueue.this.camera;
                        CaptureException captureFailedException = (CaptureException) th;
                        Threads.checkMainThread();
                        pipeline.input.errors().accept(captureFailedException);
                    } else {
                        CapturePipeline pipeline2 = CaptureRequestQueue.this.camera;
                        CaptureException captureFailedException2 = new CaptureException(2, "Failed to submit capture request", th);
                        Threads.checkMainThread();
                        pipeline2.input.errors().accept(captureFailedException2);
                    }
                    CaptureRequestQueue.this.callback.endCapture();
                }
            }
        }, MainExecutor.instance());
        return submitCaptureRequest;
    }

    @Override
    public final void onImageClosed(CapturedImage image) {
        // May be called from any thread; the work is posted to the main executor as a
        // ProcessNextTask.
        MainExecutor.instance().execute(new ProcessNextTask(this));
    }
}
