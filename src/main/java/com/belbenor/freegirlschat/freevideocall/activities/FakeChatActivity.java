/*
 * Shows and edits one fake chat. onCreate reads the extras, loads every row of Tbl<TableId> from
 * FakeChatDB.db through toMsg into msgs, and hands msgs to MsgAdapter, which chooses each row's
 * layout by its MsgType value. New messages go through addMsg, which writes the row, appends it to
 * msgs and notifies the adapter, so the table and the list keep the same order. Before the first
 * message of a new day a date row is stored. The header opens SetNameActivity, and its result
 * renames the chat in ChatTables.
 */
package com.belbenor.freegirlschat.freevideocall.activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.model.MsgDate;
import com.belbenor.freegirlschat.freevideocall.model.MsgType;
import com.belbenor.freegirlschat.freevideocall.model.ReceiveMsgs;
import com.belbenor.freegirlschat.freevideocall.model.ReceiveMsgsEmoji;
import com.belbenor.freegirlschat.freevideocall.model.ReceiveMsgsPic;
import com.belbenor.freegirlschat.freevideocall.model.SendMsgs;
import com.belbenor.freegirlschat.freevideocall.model.SendMsgsEmoji;
import com.belbenor.freegirlschat.freevideocall.model.SendMsgsPic;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One fake chat, opened with the extras Name, Uri, TableId and ActiveAgo. The user writes both
 * sides; every row (MsgType value, text or picture URI, drawable id) is kept in table Tbl<TableId>.
 */
public class FakeChatActivity extends AppCompatActivity {
    /**
     * Request codes that onActivityResult uses to tell the image picker's result from the name
     * screen's result.
     */
    public static final int PICK_IMAGE = 1, SET_NAME = 2;
    // Row layout per MsgType value (TYPE_A = 1 ... TYPE_G = 7).
    public static final int[] ROW_LAYOUTS = {0, R.layout.msg_send, R.layout.msg_receive, R.layout.msg_send_pic,
            R.layout.msg_receive_pic, R.layout.msg_date, R.layout.msg_send_emoji, R.layout.msg_receive_emoji};

    /**
     * 0 when the extra is missing, which makes the table Tbl0.
     */
    public int tableId;
    /**
     * Empty until a date row is loaded or added, so the first message of a new chat always gets a
     * date row before it.
     */
    public String lastDate = "";
    /**
     * Same order as the table rows; the adapter reads this list directly.
     */
    public List<MsgType> msgs = new ArrayList<>();
    public TextView nameText, activeText;
    public EditText msgInput;
    public RadioButton sentChoice;
    public RecyclerView recyclerView;
    public MsgAdapter adapter = new MsgAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_chat);
        nameText = findViewById(R.id.tvName);
        activeText = findViewById(R.id.tvActive);
        msgInput = findViewById(R.id.etMsg);
        sentChoice = findViewById(R.id.rbSent);
        recyclerView = findViewById(R.id.rvMsgs);

        tableId = getIntent().getIntExtra("TableId", 0);
        nameText.setText(getIntent().getStringExtra("Name"));
        activeText.setText(getIntent().getStringExtra("ActiveAgo"));
        Glide.with(this).load(getIntent().getStringExtra("Uri")).apply(RequestOptions.circleCropTransform()).into((ImageView) findViewById(R.id.ivPic));

        SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
        // The table name is built from an int, so only digits are appended; IF NOT EXISTS gives a
        // newly created chat an empty table on its first open.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS Tbl" + tableId + "(MsgType INT,Msg String,Pic INT);");
        Cursor c = sqLiteDatabase.rawQuery("Select * from Tbl" + tableId, null);
        // Loading through toMsg also sets lastDate to the last stored date row, so reopening the
        // chat on the same day adds no second date row.
        while (c.moveToNext()) {
            msgs.add(toMsg(c.getInt(0), c.getString(1), c.getInt(2)));
        }
        c.close();
        sqLiteDatabase.close();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(msgs.size() - 1);

        findViewById(R.id.header).setOnClickListener(v -> {
            Intent intent = new Intent(this, SetNameActivity.class);
            // The current name goes along so the name screen can start from it.
            intent.putExtra("EnterName", nameText.getText().toString());
            startActivityForResult(intent, SET_NAME);
        });
        findViewById(R.id.btnText).setOnClickListener(v -> addTyped(false));
        findViewById(R.id.btnEmoji).setOnClickListener(v -> addTyped(true));
        findViewById(R.id.btnPic).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE));
    }

    /**
     * Empty input is ignored; the radio button decides whether the message is shown as sent or
     * received.
     */
    public void addTyped(boolean emoji) {
        String text = msgInput.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        msgInput.setText("");
        boolean sent = sentChoice.isChecked();
        if (emoji) {
            addMsg(sent ? MsgType.TYPE_F : MsgType.TYPE_G, text, 0);
        } else {
            // Text messages carry a bubble drawable id in Pic, while emoji rows store 0 there.
            addMsg(sent ? MsgType.TYPE_A : MsgType.TYPE_B, text, sent ? R.drawable.chat_sent : R.drawable.chat_received);
        }
    }

    /** Stores and shows one message, after a date row when it is the first one of the day. */
    public void addMsg(int type, String msg, int pic) {
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
        // The date row's own call skips this check, so the recursion goes one level deep. Example:
        // lastDate is "", so addMsg(TYPE_E, today, 0) stores the date row and toMsg sets lastDate
        // to today. Then the outer call stores the message after it.
        if (type != MsgType.TYPE_E && !today.equals(lastDate)) {
            addMsg(MsgType.TYPE_E, today, 0);
        }
        SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
        ContentValues cv = new ContentValues();
        cv.put("MsgType", type);
        cv.put("Msg", msg);
        cv.put("Pic", pic);
        // The row is written before the list changes, so a reopened chat shows the same order as
        // the live list.
        sqLiteDatabase.insert("Tbl" + tableId, null, cv);
        sqLiteDatabase.close();
        msgs.add(toMsg(type, msg, pic));
        // The new item is always the last one, at index msgs.size() - 1.
        adapter.notifyItemInserted(msgs.size() - 1);
        recyclerView.scrollToPosition(msgs.size() - 1);
    }

    /**
     * Maps a stored type to its model object. The default branch covers TYPE_E and any other
     * value, treats it as a date row and records it in lastDate.
     */
    public MsgType toMsg(int type, String msg, int pic) {
        switch (type) {
            case MsgType.TYPE_A:
                return new SendMsgs(msg, pic);
            case MsgType.TYPE_B:
                return new ReceiveMsgs(msg, pic);
            case MsgType.TYPE_C:
                return new SendMsgsPic(msg);
            case MsgType.TYPE_D:
                return new ReceiveMsgsPic(msg);
            case MsgType.TYPE_F:
                return new SendMsgsEmoji(msg);
            case MsgType.TYPE_G:
                return new ReceiveMsgsEmoji(msg);
            default:
                lastDate = msg;
                return new MsgDate(msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image's content URI is stored as text in Msg with Pic 0; Glide loads it
            // from that string when the row is bound.
            addMsg(sentChoice.isChecked() ? MsgType.TYPE_C : MsgType.TYPE_D, data.getData().toString(), 0);
        } else if (requestCode == SET_NAME && resultCode == 5) {
            nameText.setText(data.getStringExtra("GetName"));
            activeText.setText(data.getStringExtra("Activeago"));
            SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
            ContentValues cv = new ContentValues();
            cv.put("MsgName", data.getStringExtra("GetName"));
            cv.put("ActiveAgo", data.getStringExtra("Activeago"));
            sqLiteDatabase.update("ChatTables", cv, "TableID=?", new String[]{String.valueOf(tableId)});
            sqLiteDatabase.close();
        }
    }

    public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgViewHolder> {
        @Override
        public int getItemCount() {
            return msgs.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The MsgType value doubles as the view type and as the index into ROW_LAYOUTS, whose
            // slot 0 is unused.
            return msgs.get(position).getListItemType();
        }

        @NonNull
        @Override
        public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MsgViewHolder(LayoutInflater.from(parent.getContext()).inflate(ROW_LAYOUTS[viewType], parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
            MsgType msg = msgs.get(position);
            // Each case casts to the model class that toMsg creates for that type, so the two
            // switches must stay in step.
            switch (msg.getListItemType()) {
                case MsgType.TYPE_A:
                    holder.text.setText(((SendMsgs) msg).getSendMsgs());
                    holder.picture.setImageResource(((SendMsgs) msg).getPicMsgs());
                    break;
                case MsgType.TYPE_B:
                    holder.text.setText(((ReceiveMsgs) msg).getReceiveMsgs());
                    holder.picture.setImageResource(((ReceiveMsgs) msg).getPicMsgs());
                    break;
                case MsgType.TYPE_C:
                    Glide.with(FakeChatActivity.this).load(((SendMsgsPic) msg).getSendMsgPics()).into(holder.picture);
                    break;
                case MsgType.TYPE_D:
                    Glide.with(FakeChatActivity.this).load(((ReceiveMsgsPic) msg).getReceiveMsgPics()).into(holder.picture);
                    break;
                case MsgType.TYPE_E:
                    holder.text.setText(((MsgDate) msg).getMsgDate());
                    break;
                case MsgType.TYPE_F:
                    holder.text.setText(((SendMsgsEmoji) msg).getSendMsgEmoji());
                    break;
                case MsgType.TYPE_G:
                    holder.text.setText(((ReceiveMsgsEmoji) msg).getReceiveMsgEmoji());
                    break;
            }
        }

        /**
         * A row without a text view or a picture view leaves that field null; only the case for
         * its own type uses the fields.
         */
        public class MsgViewHolder extends RecyclerView.ViewHolder {
            // Each row layout has the text, the picture or both, under the same ids.
            public TextView text;
            public ImageView picture;

            public MsgViewHolder(@NonNull View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.tvMsg);
                picture = itemView.findViewById(R.id.ivMsg);
            }
        }
    }
}
