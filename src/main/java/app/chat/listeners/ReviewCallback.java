/*
 * Receives the result of asking the Play Core ReviewManager for a ReviewInfo. On success it hands
 * that info to launchReviewFlow on the same manager. On failure it opens the store page built from
 * the package name.
 */
package app.chat.listeners;

import android.content.Intent;
import android.net.Uri;

import com.belbenor.freegirlschat.freevideocall.activities.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Answers the in-app review request: launches the review flow when it succeeded, else opens the
 * app's store page.
 */
public class ReviewCallback implements OnCompleteListener<ReviewInfo> {
    public MainActivity activity;
    public ReviewManager manager;

    public ReviewCallback(MainActivity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is only read here because it holds a value only when the task succeeded.
            manager.launchReviewFlow(activity, task.getResult());
        } else {
            // The link is built from getPackageName(), so it always points at the installed app's
            // own listing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
