/*
 * Shows call statistics as a heads-up overlay. onStart reads from the arguments whether the HUD is
 * enabled, shows the call stat text and debug toggle only in that case, and always starts the four
 * detail stat views hidden; the toggle then flips those four together. toStatsMap flattens a
 * WebRTC stats report into name-value pairs, and the running flag marks the span between onStart
 * and onStop.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.chat.call.StatsReporter;

import com.belbenor.freegirlschat.freevideocall.R;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.StatsReport;

/**
 * Fragment for HUD statistics display during call.
 */
@SuppressLint("WrongConstant")
public class HudFragment extends Fragment {
    public View hudView;
    public TextView connectionText;
    public TextView videoSendText;
    public TextView videoRecvText;
    public TextView bweText;
    public TextView callStatText;
    public ImageButton debugToggle;
    public boolean videoCall;
    public boolean hudEnabled;
    /**
     * Written on the UI thread in onStart and onStop, and volatile so that a reader on another
     * thread sees the latest value.
     */
    public volatile boolean running;
    public StatsReporter statsReporter;

    // Converts a stats report to a map keyed by stat name.
    public final Map<String, String> toStatsMap(StatsReport report) {
        // When a report repeats a name, the later value overwrites the earlier one in the map.
        HashMap<String, String> reportMap = new HashMap<>();
        for (StatsReport.Value value : report.values) {
            reportMap.put(value.name, value.value);
        }

        return reportMap;
    }

    /**
     * Applies one visibility to all four detail views and also resets their text size to 5 points
     * on every call; callStatText is not affected.
     */
    public void setHudVisibility(int visibility) {
        bweText.setVisibility(visibility);
        connectionText.setVisibility(visibility);
        videoSendText.setVisibility(visibility);
        videoRecvText.setVisibility(visibility);

        bweText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);
        connectionText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);
        videoSendText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);
        videoRecvText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hudView = inflater.inflate(R.layout.fragment_hud, container, false);

        // Create UI controls.
        callStatText = hudView.findViewById(R.id.stat_call);
        bweText = hudView.findViewById(R.id.videohud_stat_bwe);
        connectionText = hudView.findViewById(R.id.videohud_stat_connection);
        videoSendText = hudView.findViewById(R.id.Videohud_stat_video_send);
        videoRecvText = hudView.findViewById(R.id.videohud_stat_video_recv);
        debugToggle = hudView.findViewById(R.id.toggle_debug);

        debugToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle does nothing unless the HUD was enabled, and bweText's visibility
                // stands for all four views because setHudVisibility always sets them together.
                if (hudEnabled) {
                    boolean visible = bweText.getVisibility() == View.VISIBLE;
                    setHudVisibility(visible ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });

        return hudView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle args = getArguments();
        if (args != null) {
            videoCall = args.getBoolean("org.appspot.apprtc.VIDEO_CALL", true);
            hudEnabled = args.getBoolean("org.appspot.apprtc.DISPLAY_HUD", false);
        }

        // Without arguments hudEnabled keeps its default false, so the stat text and the toggle
        // stay invisible.
        int visibility = hudEnabled ? View.VISIBLE : View.INVISIBLE;
        callStatText.setVisibility(visibility);
        debugToggle.setVisibility(visibility);
        setHudVisibility(View.INVISIBLE);

        running = true;
    }

    @Override
    public void onStop() {
        running = false;
        super.onStop();
    }
}
