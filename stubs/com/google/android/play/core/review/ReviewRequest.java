// Stand-in for the in-app review service's request: completes the task source with a review info.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.TaskCompletionSource;

public class ReviewRequest implements Runnable {
    private final ReviewService service;
    private final TaskCompletionSource<ReviewInfo> source;

    /** The request's caller passes its one task source twice; the second is the one completed. */
    public ReviewRequest(ReviewService service, TaskCompletionSource<ReviewInfo> caller, TaskCompletionSource<ReviewInfo> source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(new ReviewInfo(service.packageName));
    }
}
