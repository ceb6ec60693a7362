/*
 * Shows a vertical list of ten fixed names, each with a matching round picture, inside a
 * RecyclerView. On create it loads this screen's ad, makes sure a SQLite table exists, fills two
 * parallel lists and hands them to the inner adapter. The adapter binds each row's name and
 * circle-cropped picture and gives every row a click listener that carries its position. The
 * activity and the adapter share the same two list objects, and a position indexes both, so the
 * lists must stay the same length and in the same order.
 */
package com.belbenor.freegirlschat.freevideocall.activities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.chat.listeners.GirlClickListener;
import app.chat.util.AdConfig;
import app.chat.util.AdManager;

import com.belbenor.freegirlschat.freevideocall.R;

import java.util.ArrayList;

public class GirlsListActivity extends AppCompatActivity {
    /**
     * names and pictures are parallel: index i of each describes the same row, and the adapter
     * holds these very list objects rather than copies.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<Integer> pictures = new ArrayList<>();

    public GirlsListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girls_list);
        AdManager.loadAd(GirlsListActivity.this,AdConfig.girlsScreen,true);
        RecyclerView recyclerViewMsg = findViewById(R.id.RecyclerViewID);

        // Tells RecyclerView that changes to its items never change its own size, so it can skip
        // relayout of itself.
        recyclerViewMsg.setHasFixedSize(true);
        recyclerViewMsg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Opens the private database, creating it if absent, and ensures the ChatTables table
        // exists with TableID unique; the handle is closed straight away because nothing here
        // reads it.
        SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("FakeChatDB.db", Context.MODE_PRIVATE, null);
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS ChatTables(MsgName String,TableID INT,MsgPic String,ActiveAgo String,unique(TableID));");

        sqLiteDatabase.close();

        names.add("Skylar");
        names.add("Luna");
        names.add("Scarlett");
        names.add("Victoria");
        names.add("Grace");
        names.add("Nora");
        names.add("Hazel");
        names.add("Stella");
        names.add("Leah");
        names.add("Brooklyn");

        pictures.add(R.drawable.g1);
        pictures.add(R.drawable.g2);
        pictures.add(R.drawable.g3);
        pictures.add(R.drawable.g4);
        pictures.add(R.drawable.g5);
        pictures.add(R.drawable.g6);
        pictures.add(R.drawable.g7);
        pictures.add(R.drawable.g8);
        pictures.add(R.drawable.g9);
        pictures.add(R.drawable.g10);

        // Built only after both lists are filled; any later change to them would need a notify
        // call before the list shows it.
        adapter = new GirlsListAdapter(names, pictures);

        recyclerViewMsg.setAdapter(adapter);

    }

    public void back(View view) {
        onBackPressed();
    }

    public class GirlsListAdapter extends RecyclerView.Adapter<GirlsListAdapter.GirlViewHolder> {

        public ArrayList<String> names;
        public ArrayList<Integer> pictures;

        public GirlsListAdapter(ArrayList<String> names, ArrayList<Integer> pictures) {
            this.names = names;
            this.pictures = pictures;
        }

        @Override
        public int getItemCount() {
            // The count comes from names alone, so pictures must have at least as many entries or
            // pictures.get(position) in onBindViewHolder throws IndexOutOfBoundsException.
            return names.size();
        }


        @NonNull
        @Override
        public GirlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return new GirlViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.girls_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GirlViewHolder holder, final int position) {
            holder.nameText.setText(names.get(position));

            // Glide loads the drawable id with a circle crop and ties the request to this
            // activity's lifecycle.
            Glide.with(GirlsListActivity.this).load(pictures.get(position)).apply(RequestOptions.circleCropTransform()).into(holder.pictureView);
            // A new listener is made on every bind, so it always carries the position this holder
            // currently shows.
            holder.itemView.setOnClickListener(new GirlClickListener(this,position));
        }

        public class GirlViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText;
            public ImageView pictureView;

            /**
             * The row views are looked up once here so each bind avoids repeating findViewById.
             */
            public GirlViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.MsgName);
                pictureView = itemView.findViewById(R.id.SendPicImg);

            }
        }
    }
}
