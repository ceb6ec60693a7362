/*
 * Shows the prank contacts as rows pairing a picture from images with the name and number at the
 * same index. A tap writes that contact's name, number and drawable entry name into the
 * CallSettings preferences, then starts PrankProfileActivity, which can read them back from there.
 * The three arrays are matched only by position, so names sets the row count and images and
 * numbers need at least as many entries.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.util.CallSettings;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.activities.PrankProfileActivity;

/**
 * Grid of prank contacts: picture, name and number. A tap stores the contact and opens its profile.
 */
public class PrankAdapter extends RecyclerView.Adapter<PrankAdapter.ViewHolder> {
    /**
     * Indexed by row position, so at most ten rows can be bound: names must not hold more than ten
     * entries.
     */
    public int images[] = {R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5, R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10};
    public Context context;
    public String names[];
    public String numbers[];
    public CallSettings callSettings;

    public PrankAdapter(Context context, String names[], String numbers[], CallSettings callSettings) {
        this.context = context;
        this.names = names;
        this.numbers = numbers;
        this.callSettings = callSettings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.prank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivPicture.setImageResource(images[position]);
        holder.tvName.setText(names[position]);
        holder.tvNumber.setText(numbers[position]);
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // activity started right after already sees the new values.
        holder.itemView.setOnClickListener(view -> {
            // image_name is the drawable's name, which the profile and call screens look up.
            callSettings.prefs.edit()
                    .putString("Name", names[position])
                    .putString("Number", numbers[position])
                    .putString("image_name", context.getResources().getResourceEntryName(images[position]))
                    .apply();
            context.startActivity(new Intent(context, PrankProfileActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        // Only names decides the count; numbers and images are read at the same positions.
        return names.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPicture;
        public TextView tvName, tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.ivItemPicture);
            tvName = itemView.findViewById(R.id.tvItemName);
            tvNumber = itemView.findViewById(R.id.tvItemNumber);
        }
    }
}
