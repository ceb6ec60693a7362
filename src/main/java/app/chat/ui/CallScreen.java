package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.chat.call.CallActivity;

import com.android.volley.Response;
import com.belbenor.freegirlschat.freevideocall.R;

import org.json.JSONObject;

/**
 * Live video call page: the start button asks for permissions, counts down, requests a room and
 * opens the call screen for it.
 */
public class CallScreen extends Fragment {
    public Button startButton;
    public TextView statusText;
    public ProgressBar loadingView;
    public String roomId;
    public CountDownTimer countDownTimer;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_screen, container, false);
        context = getActivity();
        startButton = view.findViewById(R.id.startButton);
        statusText = view.findViewById(R.id.statusText);
        loadingView = view.findViewById(R.id.loadingView);
        startButton.setOnClickListener(new StartCallClickListener(this));
        return view;
    }

    // Opens the call screen for the room and resets this page for the next call.
    public void joinRoom(String roomName, boolean commandLineRun, boolean loopback, boolean useValuesFromIntent, int runTimeMs) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("org.appspot.apprtc.ROOMID", roomName);
        intent.putExtra("org.appspot.apprtc.VIDEO_CALL", true);
        startActivity(intent);
        loadingView.setVisibility(View.GONE);
        statusText.setText("");
        startButton.setEnabled(true);
    }

    /** The path by which the ad callbacks reach this page: owner.parent.holder.screen.callFragment. */
    public static class Holder {
        public final Holder screen = this;
        public final CallScreen callFragment;

        public Holder(CallScreen callFragment) {
            this.callFragment = callFragment;
        }

        public static class ClickHandler {
            public final Holder holder;

            public ClickHandler(Holder holder) {
                this.holder = holder;
            }

            /** The room request's response listener; the ad callbacks keep it as their owner. */
            public abstract static class CallStarter implements Response.Listener<JSONObject> {
                public final ClickHandler parent;

                public CallStarter(CallScreen screen) {
                    parent = new ClickHandler(new Holder(screen));
                }
            }
        }
    }
}
