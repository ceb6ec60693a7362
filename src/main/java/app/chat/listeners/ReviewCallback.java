package app.chat.listeners;

import android.content.Intent;
import android.net.Uri;

import c.f.b.e.a.f.ReviewInfo;
import c.f.b.e.a.f.c_2;
import c.f.b.e.a.h.OnCompleteListener;
import c.f.b.e.a.h.r;

import com.belbenor.freegirlschat.freevideocall.activities.MainActivity;

/**
 * Answers the in-app review request: launches the review flow when it succeeded, else opens the
 * app's store page.
 */
public class ReviewCallback implements OnCompleteListener<ReviewInfo> {
    public MainActivity activity;
    public c_2 manager;

    public ReviewCallback(MainActivity activity, c_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void a(r<ReviewInfo> task) {
        if (task.isSuccessful()) {
            manager.a(activity, task.getResult());
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
