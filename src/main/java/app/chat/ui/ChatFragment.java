/*
 * Lists chats saved as rows of ChatTables in the local FakeChatDB.db database. onViewCreated
 * creates the table if needed, reads every row into fakeChatItems and binds a ChatAdapter over
 * that same list. The new-chat dialog, the row click and the row menu are handled by separate
 * listeners that write to the database and to this list. Whenever the user leaves through a chat
 * row or the select button, flag is set to 1, and onResume then rebuilds the list from the
 * database.
 */
package app.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.activities.GirlsListActivity;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;
import com.belbenor.freegirlschat.freevideocall.model.MsgsList;

import app.chat.util.AdConfig;
import app.chat.util.AdManager;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment {
    /**
     * This list is the same object the adapter holds, so SaveChatNameListener and ChatMenuListener
     * change what is shown by editing it here and then notifying the adapter.
     */
    public List<Object> fakeChatItems = new ArrayList<>();
    public ChatAdapter chatAdapter;
    public TextView newChatId, SelectChatId;
    public LinearLayout ll_no_chat;
    /**
     * Stays 0 until the user leaves for another screen, so the first onResume does not reload rows
     * that onViewCreated has just read; nothing here sets it back to 0.
     */
    public int flag = 0;

    @Override
    public void onResume() {
        super.onResume();
        if (flag == 1) {
            // ChatTables already exists at this point because onViewCreated ran CREATE TABLE IF
            // NOT EXISTS before flag could become 1.
            SQLiteDatabase sqLiteDatabase = getActivity().openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
            Cursor c = sqLiteDatabase.rawQuery("Select * from ChatTables", null);
            // On an empty table moveToFirst fails and isAfterLast is true, so the loop adds
            // nothing and the placeholder is shown.
            c.moveToFirst();
            // Clearing first keeps rows that are already in memory from appearing twice after the
            // reload.
            fakeChatItems.clear();
            while (!c.isAfterLast()) {
                // Columns 0 to 3 follow the CREATE order: MsgName, TableID, MsgPic, ActiveAgo.
                fakeChatItems.add(new MsgsList(c.getString(0), c.getInt(1), c.getString(2), c.getString(3)));
                c.moveToNext();
            }
            c.close();
            sqLiteDatabase.close();
            chatAdapter.notifyDataSetChanged();
            if (chatAdapter.getItemCount() > 0) {
                ll_no_chat.setVisibility(View.GONE);
            } else {
                ll_no_chat.setVisibility(View.VISIBLE);
            }
        }
    }

    public ChatFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.loadAd(getActivity(), AdConfig.chatFragmentAd, false);
        newChatId = view.findViewById(R.id.tvNewChat);
        SelectChatId = view.findViewById(R.id.tvSelectChat);
        ll_no_chat = view.findViewById(R.id.llNoChats);


        // Getting the RecyclerView UI Component from XML file.
        RecyclerView RV = view.findViewById(R.id.RecyclerViewID);
        RV.setHasFixedSize(true);
        RV.setLayoutManager(new LinearLayoutManager(getContext()));

        SQLiteDatabase sqLiteDatabase = getActivity().openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
        // unique(TableID) rejects a second row with the same id, so SaveChatNameListener must pick
        // a new id for each chat.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS ChatTables(MsgName String,TableID INT,MsgPic String,ActiveAgo String,unique(TableID));");
        Cursor c = sqLiteDatabase.rawQuery("Select * from ChatTables", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            fakeChatItems.add(
                    new MsgsList(c.getString(0), c.getInt(1), c.getString(2), c.getString(3))
            );
            c.moveToNext();
        }
        c.close();
        sqLiteDatabase.close();

        // The adapter gets the list reference itself, not a copy, which is why later edits to
        // fakeChatItems show up after a notify call.
        chatAdapter = new ChatAdapter(fakeChatItems);
        RV.setAdapter(chatAdapter);
        if (chatAdapter.getItemCount() > 0) {
            ll_no_chat.setVisibility(View.GONE);
        } else {
            ll_no_chat.setVisibility(View.VISIBLE);
        }

        // The dialog cannot be cancelled by back or an outside touch, so only the save or cancel
        // views close it.
        newChatId.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_chat_name);

            TextView saveBtn = dialog.findViewById(R.id.tvSave);
            ImageView ivCancel = dialog.findViewById(R.id.ivCancel);
            EditText etName = dialog.findViewById(R.id.etName);

            saveBtn.setOnClickListener(new SaveChatNameListener(this, dialog, etName, getActivity()));
            ivCancel.setOnClickListener(new DialogCancelListener(this, dialog));

            dialog.show();
        });

        SelectChatId.setOnClickListener(v -> {
            // Set before leaving so the list is reread when this fragment resumes.
            flag = 1;
            Intent intent = new Intent(getActivity(), GirlsListActivity.class);
            AdManager.showInterstitial(getActivity(), SplashActivity.interstitialFour, AdConfig.chatListAd, intent, false, false);
        });
    }

    public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
        public List<Object> items;
        // Enclosing fragment, used by the item listeners.
        public final ChatFragment fragment = ChatFragment.this;

        public ChatAdapter(List<Object> list) {
            items = list;
        }

        public class ChatViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public View rootView;
            public ImageView moreButton, pictureView;

            public ChatViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                nameText = itemView.findViewById(R.id.MsgName);
                moreButton = itemView.findViewById(R.id.more);
                pictureView = itemView.findViewById(R.id.SendPicImg);
            }
        }


        @Override
        public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list, parent, false);
            ChatViewHolder chatViewHolder = new ChatViewHolder(v);
            return chatViewHolder;
        }

        @Override
        public void onBindViewHolder(ChatViewHolder holder, int position) {
            // Every item is a MsgsList, because only MsgsList objects are ever added to
            // fakeChatItems.
            MsgsList item = (MsgsList) items.get(position);
            holder.nameText.setText(item.getMsgrName());
            // MsgPic holds a URI string, such as the android.resource URI written by
            // SaveChatNameListener, and Glide crops it to a circle.
            Glide.with(getActivity()).load(item.getMsgPic()).apply(RequestOptions.circleCropTransform()).into(holder.pictureView);

            // New listeners are made on each bind so they capture this row's item, and the menu
            // listener also keeps the holder so it can read the row's current position when
            // clicked.
            holder.rootView.setOnClickListener(new ChatItemClickListener(this, item));

            holder.moreButton.setOnClickListener(new ChatMenuListener(this, holder, item));

        }


        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
