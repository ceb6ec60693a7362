package app.chat.web.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a page with ACTION_VIEW when no browser supporting Custom Tabs is installed. */
public class CustomTabFallback {
    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
