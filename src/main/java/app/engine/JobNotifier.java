/*
 * Runnable that delivers one job outcome to one request callback. Type 0 reports the job's
 * exception through onLoadFailed, and any other type delivers the engine resource through
 * onResourceReady. Both paths verify the request state and take the request lock and then the job
 * lock. They deliver only if the callback is still among the job's registered callbacks, and they
 * end with job.release().
 */
package app.engine;

import app.request.ResourceCallback;
import app.request.ResourceEncoder;
import app.util.Executors;

public final class JobNotifier implements Runnable {
    public final EngineJob job;
    public final ResourceEncoder callback;
    public final int type;

    public JobNotifier(EngineJob engineJob, ResourceEncoder resourceEncoder, int i) {
        this.type = i;
        this.job = engineJob;
        this.callback = resourceEncoder;
    }


    /**
     * An exception thrown by the callback is rethrown wrapped in CallbackException, which skips
     * the job.release() call after it.
     */
    private void notifyFailure() {
        ResourceCallback request = (ResourceCallback) this.callback;
        request.stateVerifier.verify();
        synchronized (request.requestLock) {
            synchronized (this.job) {
                ResourceCallbacksAndExecutors cbs = this.job.cbs;
                ResourceCallbackAndExecutor callbackAndExecutor = new ResourceCallbackAndExecutor(this.callback, Executors.directExecutor);
                if (cbs.callbacks.contains(callbackAndExecutor)) {
                    EngineJob job = this.job;
                    ResourceEncoder cb = this.callback;
                    try {
                        ((ResourceCallback) cb).onLoadFailed(job.exception, 5);
                    } catch (Throwable th) {
                        throw new CallbackException(th);
                    }
                }
                this.job.release();
            }
        }
    }

        /**
         * Any type other than 0 takes the success path.
         */
        @Override
        public final void run() {
            switch (this.type) {
                case 0:
                    notifyFailure();
                    return;
                default:
                    ResourceCallback request = (ResourceCallback) this.callback;
                    request.stateVerifier.verify();
                    synchronized (request.requestLock) {
                        synchronized (this.job) {
                            ResourceCallbacksAndExecutors cbs = this.job.cbs;
                            ResourceCallbackAndExecutor callbackAndExecutor = new ResourceCallbackAndExecutor(this.callback, Executors.directExecutor);
                            if (cbs.callbacks.contains(callbackAndExecutor)) {
                                // The resource is acquired for this callback before delivery, so
                                // the callback holds its own reference. The callback is then
                                // removed from the job; a throwing callback skips both the removal
                                // and the release.
                                this.job.engineResource.acquire();
                                EngineJob job = this.job;
                                ResourceEncoder cb = this.callback;
                                try {
                                    ((ResourceCallback) cb).onResourceReady(job.engineResource, job.dataSource, job.isCacheable);
                                } catch (Throwable th) {
                                    throw new CallbackException(th);
                                }
                                this.job.removeCallback(this.callback);
                            }
                            this.job.release();
                        }
                    }
                    return;
            }
        }
    }
