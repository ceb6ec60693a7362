/*
 * Robolectric tests of the fake chat feature: the chat page in MainActivity's third fragment, the
 * profiles list that adds a chat, the chat screen with its stored message kinds and its rename
 * flow, and SetNameActivity with its wheel pickers. The tests open the app's FakeChatDB.db file
 * directly. They seed tables before a screen opens and check afterwards what the screen saved, so
 * each test follows data from a click to the database and back to the list.
 */
package app.chat;

import static com.belbenor.freegirlschat.freevideocall.TestSupport.answerDexter;
import static com.belbenor.freegirlschat.freevideocall.TestSupport.grantAll;
import static com.belbenor.freegirlschat.freevideocall.TestSupport.idle;
import static com.belbenor.freegirlschat.freevideocall.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.activities.FakeChatActivity;
import com.belbenor.freegirlschat.freevideocall.activities.GirlsListActivity;
import com.belbenor.freegirlschat.freevideocall.activities.MainActivity;
import com.belbenor.freegirlschat.freevideocall.activities.SetNameActivity;
import com.belbenor.freegirlschat.freevideocall.model.MsgType;
import com.belbenor.freegirlschat.freevideocall.model.MsgsList;
import com.belbenor.freegirlschat.freevideocall.views.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.chat.ui.ChatFragment;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Opens the new-chat dialog, types the name and saves; the dialog must close even for an empty
     * name, and the first test then checks the toast.
     */
    private static void newChat(ChatFragment page, String name) {
        page.newChatId.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.tvSave).performClick();
        assertFalse(dialog.isShowing());
    }

    private static MsgsList chat(ChatFragment page, int i) {
        return (MsgsList) page.fakeChatItems.get(i);
    }

    /**
     * Pending work runs first so the list has bound the holder; otherwise
     * findViewHolderForAdapterPosition can return null.
     */
    private static View row(RecyclerView list, int i) {
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The same database file the screens use, so a test can seed tables and count the rows the
     * screens wrote.
     */
    private static SQLiteDatabase db() {
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
    }

    @Test
    public void chatPageAndProfilesList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Page 2 is the chat page; selecting it and idling creates its views before the fragment
        // is read.
        main.viewPager.setCurrentItem(2);
        idle();
        ChatFragment page = (ChatFragment) main.fragments.get(2);
        assertEquals(View.VISIBLE, page.ll_no_chat.getVisibility());
        // An empty name must give the toast and add no chat.
        newChat(page, "");
        assertEquals("Plz Enter a Name.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.chatAdapter.getItemCount());
        newChat(page, "Ann");
        newChat(page, "Bea");
        assertEquals(View.GONE, page.ll_no_chat.getVisibility());
        // Table ids are handed out in order, 1 and then 2, one for each saved chat.
        assertEquals("Ann1Bea2", chat(page, 0).getMsgrName() + chat(page, 0).getTableId() + chat(page, 1).getMsgrName() + chat(page, 1).getTableId());

        page.SelectChatId.performClick();
        idle();
        // The intent the page started is replayed to build GirlsListActivity as it would really be
        // opened.
        GirlsListActivity girls = Robolectric.buildActivity(GirlsListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView girlsList = girls.findViewById(R.id.RecyclerViewID);
        assertEquals(10, girlsList.getAdapter().getItemCount());
        // Picking row 1 adds a chat and closes the list; the page only reloads on resume, hence
        // pause and resume before counting.
        row(girlsList, 1).performClick();
        assertTrue(girls.isFinishing());
        controller.pause().resume();
        assertEquals(3, page.chatAdapter.getItemCount());
        // The picked profile gets the next table id, 3, the Active now status, and a picture uri
        // built from the package name and the drawable id.
        assertEquals("Luna3Active now", chat(page, 2).getMsgrName() + chat(page, 2).getTableId() + chat(page, 2).getActiveAgo());
        assertEquals("android.resource://" + main.getPackageName() + "/" + R.drawable.g2, chat(page, 2).getMsgPic());

        RecyclerView chats = page.getView().findViewById(R.id.RecyclerViewID);
        row(chats, 2).performClick();
        idle();
        // With permissions refused, only a toast appears; after granting, the same click starts
        // FakeChatActivity with the name, table id and status as extras.
        answerDexter(false);
        assertEquals("All Permission Necessary!", ShadowToast.getTextOfLatestToast());
        grantAll();
        row(chats, 2).performClick();
        idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FakeChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Luna3Active now", open.getStringExtra("Name") + open.getIntExtra("TableId", 0) + open.getStringExtra("ActiveAgo"));

        SQLiteDatabase db = db();
        // Tbl1 is made by hand so the test can check that deleting chat 1 drops its message table
        // and its ChatTables row, and moves Bea to index 0.
        db.execSQL("CREATE TABLE Tbl1(MsgType INT)");
        row(chats, 0).findViewById(R.id.more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals("Bea", chat(page, 0).getMsgrName());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "ChatTables", "TableID=?", new String[]{"1"}));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name=?", new String[]{"Tbl1"}));
        db.close();
    }

    /**
     * Opens the chat screen for table 4 with an empty picture uri, matching the seeded ChatTables
     * row.
     */
    private static FakeChatActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FakeChatActivity.class).putExtra("Name", "Ann")
                .putExtra("Uri", "").putExtra("TableId", 4).putExtra("ActiveAgo", "Active now");
        FakeChatActivity chat = Robolectric.buildActivity(FakeChatActivity.class, intent).setup().get();
        idle();
        return chat;
    }

    /**
     * Adds three messages in order: text, emoji, then a picture returned through a faked picker
     * result.
     */
    private static void add(FakeChatActivity chat, String text, String emoji, String picture) {
        ((EditText) chat.findViewById(R.id.etMsg)).setText(text);
        chat.findViewById(R.id.btnText).performClick();
        ((EditText) chat.findViewById(R.id.etMsg)).setText(emoji);
        chat.findViewById(R.id.btnEmoji).performClick();
        chat.findViewById(R.id.btnPic).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(picture)));
    }

    @Test
    public void chatScreenKeepsSevenKindsAndTakesNewName() {
        // Ann's row uses table id 4, the id open() passes, so the screen reads Tbl4.
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE ChatTables(MsgName String,TableID INT,MsgPic String,ActiveAgo String)");
        db.execSQL("INSERT INTO ChatTables VALUES('Ann',4,'','Active now')");
        // An earlier day's chat: today's first message gets its own date row.
        db.execSQL("CREATE TABLE Tbl4(MsgType INT,Msg String,Pic INT)");
        db.execSQL("INSERT INTO Tbl4 VALUES(5,'01 Jan 2020',0),(1,'old'," + R.drawable.chat_sent + ")");
        FakeChatActivity chat = open();
        add(chat, "hi", ":)", "content://media/images/1");
        // After switching to received, the second batch uses the received kinds.
        chat.findViewById(R.id.rbReceived).performClick();
        add(chat, "hello", ";)", "content://media/images/2");

        // Reopening reads everything back from Tbl4.
        chat = open();
        StringBuilder kinds = new StringBuilder();
        for (MsgType msg : chat.msgs) {
            kinds.append(msg.getListItemType());
        }
        // The types read old date 5, old message 1, today's date 5, then sent text, emoji and
        // picture as 1, 6, 3, and received as 2, 7, 4.
        assertEquals("515163274", kinds.toString());
        RecyclerView list = chat.findViewById(R.id.rvMsgs);
        list.scrollToPosition(0);
        // Row 3 is the first message added today, after the two old rows and the new date row.
        assertEquals("hi", ((TextView) row(list, 3).findViewById(R.id.tvMsg)).getText().toString());

        chat.findViewById(R.id.header).performClick();
        Intent setName = shadowOf(chat).getNextStartedActivity();
        assertEquals("Ann", setName.getStringExtra("EnterName"));
        // Result code 5 with GetName Zoe and an empty Activeago renames the header and rewrites
        // ChatTables; the joined query shows that ActiveAgo became empty.
        shadowOf(chat).receiveResult(setName, 5, new Intent().putExtra("GetName", "Zoe").putExtra("Activeago", ""));
        assertEquals("Zoe", text(chat, R.id.tvName) + text(chat, R.id.tvActive));
        assertEquals("Zoe", db.compileStatement("Select MsgName||ActiveAgo from ChatTables").simpleQueryForString());
        db.close();
    }

    /**
     * Scrolls a third of a row past the item so the wheel must round back; for example, 80 px rows
     * and item 2 give 186, and 186/80 = 2.3 rounds to 2.
     */
    private static void scroll(WheelView wheel, int item) {
        int height = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, item * height + height / 3);
        idleFor(1000);
    }

    @Test
    public void setNameGivesStatusAndResultFive() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNameActivity.class).putExtra("EnterName", "Ann");
        SetNameActivity set = Robolectric.buildActivity(SetNameActivity.class, intent).setup().get();
        EditText name = set.findViewById(R.id.enterName);
        assertEquals("Ann", name.getText().toString());
        name.setText("");
        // An empty name is refused with a toast, and the activity stays open.
        set.findViewById(R.id.btnSave).performClick();
        assertEquals("Please enter a name.", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        // Each status button sets activeago at once: none gives an empty string, active gives
        // Active now, and the active-ago button shows the wheels.
        set.findViewById(R.id.RbNone).performClick();
        assertEquals("", set.activeago);
        set.findViewById(R.id.RbActive).performClick();
        assertEquals("Active now", set.activeago);
        set.findViewById(R.id.RbActiveAgo).performClick();
        assertEquals(View.VISIBLE, set.wheellayout.getVisibility());
        idle();
        // Item 2 on the first wheel and item 1 on the second produce Active 15 hours ago in the
        // result.
        scroll(set.wheel1, 2);
        scroll(set.wheel2, 1);
        name.setText("Zoe");
        set.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals(5, shadowOf(set).getResultCode());
        Intent result = shadowOf(set).getResultIntent();
        assertEquals("Zoe:Active 15 hours ago", result.getStringExtra("GetName") + ":" + result.getStringExtra("Activeago"));
        assertTrue(set.isFinishing());
    }
}
