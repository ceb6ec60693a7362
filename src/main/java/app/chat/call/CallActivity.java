package app.chat.call;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.chat.camera.CameraPreview;
import app.chat.ui.CallFragment;
import app.chat.ui.HudFragment;

import com.belbenor.freegirlschat.freevideocall.R;

import org.webrtc.RendererCommon.ScalingType;
import org.webrtc.SurfaceViewRenderer;

/**
 * Call screen opened by CallScreen.joinRoom: the remote video view, the user's own camera, and the
 * call controls (CallFragment) and statistics (HudFragment), both given the intent's extras.
 */
public class CallActivity extends Activity implements CallFragment.CallControls {
    public SurfaceViewRenderer videoView;
    public CameraPreview cameraPreview;
    public Camera camera;
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        videoView = findViewById(R.id.fullscreen_video_view);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        camera = openCamera(cameraFacing);
        cameraPreview = new CameraPreview(this, camera);
        ((FrameLayout) findViewById(R.id.pip_video_view)).addView(cameraPreview);

        // On recreation the fragment manager restores both fragments itself.
        if (savedInstanceState == null) {
            CallFragment callFragment = new CallFragment();
            HudFragment hudFragment = new HudFragment();
            callFragment.setArguments(getIntent().getExtras());
            hudFragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction()
                    .add(R.id.call_fragment_container, callFragment)
                    .add(R.id.hud_fragment_container, hudFragment)
                    .commit();
        }
    }

    // The first camera facing that way, or null when there is none.
    public Camera openCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                Camera opened = Camera.open(i);
                opened.setDisplayOrientation(90);
                return opened;
            }
        }
        return null;
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    // No peer connection is kept here, so leaving the room is closing the screen; onDestroy frees
    // the camera and the microphone.
    @Override
    public void disconnect() {
        finish();
    }

    @Override
    public void switchCamera() {
        releaseCamera();
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        camera = openCamera(cameraFacing);
        cameraPreview.setCamera(camera);
    }

    @Override
    public void setScalingType(ScalingType scalingType) {
        videoView.setScalingType(scalingType);
    }

    // Switches the microphone and answers whether it is on now.
    @Override
    public boolean isMicEnabled() {
        audioManager.setMicrophoneMute(!audioManager.isMicrophoneMute());
        return !audioManager.isMicrophoneMute();
    }

    @Override
    public void onDestroy() {
        releaseCamera();
        audioManager.setMicrophoneMute(false);
        super.onDestroy();
    }
}
