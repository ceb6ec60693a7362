/*
 * Opens a chat when its row is tapped. It first asks for camera, audio, storage and calendar
 * permissions through Dexter. Only when all four are granted does it set the fragment's flag and
 * hand a FakeChatActivity intent, carrying the row's fields, to the ad manager. Otherwise it shows
 * a toast.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.belbenor.freegirlschat.freevideocall.activities.FakeChatActivity;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.belbenor.freegirlschat.freevideocall.model.MsgsList;

import app.chat.util.AdConfig;
import app.chat.util.AdManager;

import java.util.List;

public class ChatItemClickListener implements View.OnClickListener {
    public final ChatFragment.ChatAdapter adapter;
    public final MsgsList msg;

    public ChatItemClickListener(ChatFragment.ChatAdapter adapter, MsgsList item) {
        this.adapter = adapter;
        this.msg = item;
    }

    @Override
    public void onClick(View view) {
        Dexter.withContext(adapter.fragment.getActivity())
                .withPermissions(
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.READ_CALENDAR")
                .withListener(new MultiplePermissionsListener() {
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing any explanation
                        // of its own.
                        token.continuePermissionRequest();
                    }

                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // Makes ChatFragment reload its rows from the database when the user
                            // comes back from the chat.
                            adapter.fragment.flag = 1;
                            Intent intent = new Intent(adapter.fragment.getActivity(), FakeChatActivity.class);
                            // FakeChatActivity reads these extras by key; TableId identifies the
                            // row in ChatTables.
                            intent.putExtra("Name", msg.getMsgrName());
                            intent.putExtra("Uri", msg.getMsgPic());
                            intent.putExtra("TableId", msg.getTableId());
                            intent.putExtra("ActiveAgo", msg.getActiveAgo());

                            // The intent is passed to the ad manager, which starts the chat with
                            // SplashActivity.interstitialOne and the openChatAd setting instead of
                            // launching it here.
                            AdManager.showInterstitial(adapter.fragment.getActivity(), SplashActivity.interstitialOne, AdConfig.openChatAd, intent, false, false);
                        } else {
                            Toast.makeText(adapter.fragment.getContext(), "All Permission Necessary!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).check();
    }
}
