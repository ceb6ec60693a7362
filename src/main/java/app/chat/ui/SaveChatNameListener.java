/*
 * Handles the save button in the new-chat dialog. It closes the dialog and shows an interstitial,
 * then checks the name. For a non-empty name it inserts a ChatTables row with the next TableID, a
 * default picture and "Active now", reads that last row back, and appends it to the fragment's
 * list. For an empty name it shows a toast.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.belbenor.freegirlschat.freevideocall.model.MsgsList;

import app.chat.util.AdConfig;
import app.chat.util.AdManager;

public class SaveChatNameListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final Dialog dialog;
    public final EditText nameInput;
    public final Activity activity;

    public SaveChatNameListener(ChatFragment fragment, Dialog dialog, EditText nameInput, Activity activity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The ad is shown before the name is checked, so it also appears when the name is empty;
        // the null intent means nothing is launched afterwards.
        AdManager.showInterstitial(fragment.getActivity(), SplashActivity.interstitialFour, AdConfig.chatListAd, null, false, true);

        // Only an exactly empty string is rejected; a name made only of spaces is saved.
        if (!nameInput.getText().toString().equals("")) {
            String chatName = nameInput.getText().toString();
            // Builds a resource URI from the package name and the id of the blank drawable, and
            // ChatAdapter loads it with Glide.
            String imagePath = "android.resource://" + activity.getPackageName() + "/" + R.drawable.blank;

            SQLiteDatabase sqLiteDatabase = activity.openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
            Cursor c = sqLiteDatabase.rawQuery("Select TableID from ChatTables", null);
            // The new id is one more than the TableID in the last row the query returns, so ids 1,
            // 2 and 5 in that order give 6.
            c.moveToLast();

            // An empty table has no last row to read, so the first chat gets id 1.
            if (c.getCount() > 0) {
                int id = c.getInt(0) + 1;
                try {
                    ContentValues cv = new ContentValues();
                    cv.put("MsgName", chatName);
                    cv.put("TableID", id);
                    cv.put("MsgPic", imagePath);
                    cv.put("ActiveAgo", "Active now");
                    // A TableID that is already used breaks the unique constraint on ChatTables.
                    sqLiteDatabase.insert("ChatTables", null, cv);

                } catch (SQLException e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                int id = 1;
                try {
                    ContentValues cv = new ContentValues();
                    cv.put("MsgName", chatName);
                    cv.put("TableID", id);
                    cv.put("MsgPic", imagePath);
                    cv.put("ActiveAgo", "Active now");
                    sqLiteDatabase.insert("ChatTables", null, cv);

                } catch (SQLException e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            c.close();
            sqLiteDatabase.close();

            // The stored row is read back as the last row of ChatTables and turned into a
            // MsgsList, so the list gets the same values that onViewCreated would load.
            SQLiteDatabase sqLiteDatabase2 = activity.openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
            Cursor cursor = sqLiteDatabase2.rawQuery("Select * from ChatTables", null);
            cursor.moveToLast();
            fragment.fakeChatItems.add(
                    new MsgsList(cursor.getString(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3))
            );

            cursor.close();
            sqLiteDatabase2.close();

            // A full refresh is used even though only one item was appended at the end; the
            // placeholder is then hidden because the list is no longer empty.
            fragment.chatAdapter.notifyDataSetChanged();
            if (fragment.chatAdapter.getItemCount() > 0) {
                fragment.ll_no_chat.setVisibility(View.GONE);
            } else {
                fragment.ll_no_chat.setVisibility(View.VISIBLE);
            }

        } else {
            Toast.makeText(activity, "Plz Enter a Name.", Toast.LENGTH_SHORT).show();
        }
    }
}
