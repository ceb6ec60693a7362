/*
 * Shows a popup anchored on the row's more button. Choosing any menu entry deletes the chat: its
 * ChatTables row, its own table, and its entry in the fragment's list.
 */
package app.chat.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.model.MsgsList;

// Helper class for popup menu click
public class ChatMenuListener implements View.OnClickListener {
    public final ChatFragment.ChatAdapter adapter;
    public final ChatFragment.ChatAdapter.ChatViewHolder holder;
    public final MsgsList msg;

    public ChatMenuListener(ChatFragment.ChatAdapter adapter, ChatFragment.ChatAdapter.ChatViewHolder holder, MsgsList item) {
        this.adapter = adapter;
        this.holder = holder;
        this.msg = item;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(adapter.fragment.getActivity(), holder.moreButton);

        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SQLiteDatabase sqLiteDatabase = adapter.fragment.getActivity().openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
                sqLiteDatabase.delete("ChatTables", "TableID=?", new String[]{String.valueOf(msg.getTableId())});
                // The chat's own table is named from its id, so TableID 3 drops Tbl3.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Tbl" + msg.getTableId());
                sqLiteDatabase.close();

                // The position is taken from the holder at click time rather than at bind time,
                // because earlier deletions shift the rows.
                adapter.fragment.fakeChatItems.remove(holder.getAdapterPosition());
                adapter.fragment.chatAdapter.notifyItemRemoved(holder.getAdapterPosition());

                if (adapter.getItemCount() > 0) {
                    adapter.fragment.ll_no_chat.setVisibility(View.GONE);
                } else {
                    adapter.fragment.ll_no_chat.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        popupMenu.show();
    }
}
