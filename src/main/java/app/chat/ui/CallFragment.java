/*
 * Builds the in-call control overlay. It inflates the layout, sizes the buttons and containers in
 * proportion to the screen width, and wires each button to the CallControls interface that the
 * host activity must implement. onAttach stores the activity as callControls, onCreateView builds
 * and sizes the views, and onStart applies the fragment arguments, so the button handlers that
 * reach callControls only run after all three. The more button opens a dialog, and that dialog's
 * two listeners share this fragment's moreDialog and disconnectButton fields.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belbenor.freegirlschat.freevideocall.R;

import org.webrtc.RendererCommon.ScalingType;

/**
 * Fragment for call control.
 */
@SuppressLint("WrongConstant")
public class CallFragment extends Fragment {
    public View rootView;
    public TextView contactNameView;
    public ImageView disconnectButton;
    public ImageView switchCameraButton;
    public ImageButton scalingButton;
    public ImageView moreButton;
    public ImageView micButton;
    public SeekBar captureFormatSlider;
    /**
     * Defaults to true and is overwritten only in onStart when arguments exist; a false value
     * hides the camera switch button.
     */
    public boolean videoEnabled = true;
    /**
     * Set from the host activity in onAttach, and every call button handler goes through it.
     */
    public CallControls callControls;
    /**
     * Holds the current renderer scaling mode; onCreateView sets it to SCALE_ASPECT_FILL and each
     * scaling button click flips it.
     */
    public ScalingType scalingType;
    public LinearLayout buttonsLayout;
    public LinearLayout backgroundLayout;
    public LinearLayout callLayout;
    public LinearLayout moreLayout;
    /**
     * A new dialog is stored here on each tap of the more button, and the two dialog listeners
     * dismiss whichever instance is current.
     */
    public Dialog moreDialog;
    public TextView captureFormatText;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_call, container, false);

        new CallHandler(this);

        // Create UI controls.
        contactNameView = rootView.findViewById(R.id.Video_contactname_call);
        disconnectButton = rootView.findViewById(R.id.video_call_disconnect);
        switchCameraButton = rootView.findViewById(R.id.video_call_switch_camera);
        scalingButton = rootView.findViewById(R.id.video_call_scaling_mode);
        micButton = rootView.findViewById(R.id.video_call_toggle_mic);
        captureFormatText = rootView.findViewById(R.id.capture_format_text_call);
        captureFormatSlider = rootView.findViewById(R.id.capture_format_slider_call);
        buttonsLayout = rootView.findViewById(R.id.buttons_videocall_container);
        backgroundLayout = rootView.findViewById(R.id.Videocall_background);
        callLayout = rootView.findViewById(R.id.Videocall_layout);
        moreLayout = rootView.findViewById(R.id.Videomore_lay);
        moreButton = rootView.findViewById(R.id.Video_more);

        // Sizes below are pixels on a 1080-wide reference screen (1920-tall for one margin) scaled
        // to the real display, multiplying before dividing to keep integer precision; on a
        // 720-wide screen the background becomes 651*720/1080 = 434 by 140*720/1080 = 93 pixels.
        final int width = getResources().getDisplayMetrics().widthPixels;
        final int height = getResources().getDisplayMetrics().heightPixels;

        backgroundLayout.setLayoutParams(new LinearLayout.LayoutParams(651 * width / 1080, 140 * width / 1080));
        switchCameraButton.setLayoutParams(new LinearLayout.LayoutParams(130 * width / 1080, 130 * width / 1080));
        micButton.setLayoutParams(new LinearLayout.LayoutParams(130 * width / 1080, 130 * width / 1080));

        // Centres the call layout and pins it to the bottom with a bottom margin of 52 reference
        // pixels, which is 52*720/1080 = 34 on a 720-wide screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, width * 52 / 1080);
        callLayout.setLayoutParams(params);

        // The disconnect button is 159 reference pixels square, larger than the 130 used for the
        // camera and mic buttons.
        disconnectButton.setLayoutParams(new LinearLayout.LayoutParams(159 * width / 1080, 159 * width / 1080));

        RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        moreParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The top margin scales with screen height against 1920 while the end margin scales with
        // width, so on a 1080x1920 screen both come out at 60 pixels.
        moreParams.setMargins(0, height * 60 / 1920, 60 * width / 1080, 0);
        moreLayout.setLayoutParams(moreParams);
        moreButton.setLayoutParams(new LinearLayout.LayoutParams(90 * width / 1080, 90 * width / 1080));

        RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The buttons row sits at the bottom centre with its own 60-reference-pixel bottom margin,
        // separate from the 52 used for the call layout.
        buttonsParams.setMargins(0, 0, 0, 60 * width / 1080);
        buttonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonsLayout.setLayoutParams(buttonsParams);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is stored in moreDialog before its listeners are attached, so those
                // listeners dismiss this same instance.
                moreDialog = new Dialog(getActivity(), R.style.Transparent);
                moreDialog.setContentView(R.layout.more_dialog_layout);
                ImageView reportDialog = moreDialog.findViewById(R.id.reyes);
                ImageView cancel = moreDialog.findViewById(R.id.reno);
                // Cancel only dismisses the dialog; the report option dismisses it and then clicks
                // the disconnect button, so it ends in the same disconnect handler.
                cancel.setOnClickListener(new DismissMoreClickListener(CallFragment.this));
                reportDialog.setOnClickListener(new DisconnectMoreClickListener(CallFragment.this));
                moreDialog.show();
            }
        });
        // Add buttons click events.
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callControls.disconnect();
            }
        });

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callControls.switchCamera();
            }
        });

        scalingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips between fill and fit and swaps the button background to match;
                // starting from fill, the first tap selects fit and shows the full-screen icon.
                if (scalingType == ScalingType.SCALE_ASPECT_FILL) {
                    scalingButton.setBackgroundResource(R.drawable.ic_action_full_screen);
                    scalingType = ScalingType.SCALE_ASPECT_FIT;
                } else {
                    scalingButton.setBackgroundResource(R.drawable.ic_action_return_from_full_screen);
                    scalingType = ScalingType.SCALE_ASPECT_FILL;
                }

                callControls.setScalingType(scalingType);
            }
        });

        // The initial mode is set before the view is returned, so it is in place before any click
        // can arrive.
        scalingType = ScalingType.SCALE_ASPECT_FILL;
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The alpha follows whatever the activity reports, 1.0 for true and 0.3 for false,
                // because the fragment keeps no mic state of its own.
                boolean enabled = callControls.isMicEnabled();
                micButton.setAlpha(enabled ? 1.0f : 0.3f);
            }
        });


        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host activity does not implement
        // CallControls, so attaching to any other activity fails here.
        callControls = (CallControls) activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Arguments are optional; without them the name view is left unchanged and videoEnabled
        // keeps its current value.
        Bundle args = getArguments();
        if (args != null) {
            // The room id string from the arguments is what appears as the contact name.
            String contactName = args.getString("org.appspot.apprtc.ROOMID");
            contactNameView.setText(contactName);
            videoEnabled = args.getBoolean("org.appspot.apprtc.VIDEO_CALL", true);
        }
        if (!videoEnabled) {
            // Invisible, not gone, so the button keeps its space in the row.
            switchCameraButton.setVisibility(View.INVISIBLE);
        }

        // The capture format controls are always hidden here.
        captureFormatText.setVisibility(View.GONE);
        captureFormatSlider.setVisibility(View.GONE);
    }

    /**
     * Interface for the controls.
     */
    public interface CallControls {
        void disconnect();

        boolean isMicEnabled();

        void setScalingType(ScalingType scalingType);

        void switchCamera();
    }

}
