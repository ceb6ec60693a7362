package app.chat.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.belbenor.freegirlschat.freevideocall.activities.GirlsListActivity;

/**
 * A tap on a profile: adds a chat for it to ChatTables (next TableID, its picture, "Active now")
 * and closes the list, so the chat page reloads on return.
 */
public class GirlClickListener implements View.OnClickListener {
    public final GirlsListActivity.GirlsListAdapter adapter;
    public final int position;

    public GirlClickListener(GirlsListActivity.GirlsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) view.getContext();
        SQLiteDatabase sqLiteDatabase = activity.openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
        // Same rule as SaveChatNameListener: the last TableID plus one, or 1 on an empty table.
        Cursor c = sqLiteDatabase.rawQuery("Select TableID from ChatTables", null);
        int id = c.moveToLast() ? c.getInt(0) + 1 : 1;
        c.close();
        ContentValues cv = new ContentValues();
        cv.put("MsgName", adapter.names.get(position));
        cv.put("TableID", id);
        cv.put("MsgPic", "android.resource://" + activity.getPackageName() + "/" + adapter.pictures.get(position));
        cv.put("ActiveAgo", "Active now");
        sqLiteDatabase.insert("ChatTables", null, cv);
        sqLiteDatabase.close();
        activity.finish();
    }
}
