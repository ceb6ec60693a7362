/*
 * Shows a full-screen live camera preview beside the saved contact's name and picture, with
 * camera, end-call and switch buttons whose listener classes receive this activity. The camera
 * field is shared by onCreate, switchCamera, onPause and onResume. onPause releases the camera and
 * sets it to null, and onResume reopens it, while useFrontCamera records which side is open. On a
 * fresh start it also reads the IsBroadcasted flag from the launching intent. Back stops
 * CallRingingService and finishes.
 */
package com.belbenor.freegirlschat.freevideocall.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.listeners.CameraButtonListener;
import app.chat.listeners.EndCallListener;
import app.chat.listeners.SwitchCameraListener;
import app.chat.util.AdConfig;
import app.chat.util.AdManager;
import app.chat.util.CallSettings;
import app.chat.camera.CameraPreview;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.service.CallRingingService;

public class PreviewActivity extends AppCompatActivity {

    /**
     * Null whenever the camera is released; every path that opens a camera also sets it on
     * cameraPreview.
     */
    public Camera camera;
    public CameraPreview cameraPreview;
    public LinearLayout previewLayout;
    /**
     * True while the front camera is open; switchCamera flips it only when it finds a camera
     * facing the other way.
     */
    public boolean useFrontCamera= false;
    public Button cameraBtn, btnCall, switchBtn;
    /**
     * onResume finishes the activity when this is true.
     */
    public Boolean finishRequested=false;
    public ImageView imgDetails;
    public TextView txtName;

    public Context context;
    public CallSettings preferences;
    public Boolean isBroadcasted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        AdManager.loadAd(PreviewActivity.this,AdConfig.previewScreen,true);
        Log.i("Receiver", "Broadcast received: camera create ");


        // Extras are read only on a fresh start; after reading, the flag is removed from the
        // intent so later reads of it no longer see the value.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                isBroadcasted = false;
            } else {
                // getBoolean gives false when the key is absent.
                isBroadcasted= extras.getBoolean("IsBroadcasted");
                Log.d("NAStiiiii", "broadcastrecive" + isBroadcasted);
                getIntent().removeExtra("IsBroadcasted");

            }
        } else {
            Log.d("NAStiiiii", "broadcastrecive eee" + isBroadcasted);

        }




            Log.i("Receiver", "Broadcast received: camera startcamera");
            // Keeps the screen on while the preview is showing.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            context = this;
            // Any failure while opening or attaching is caught so the screen still loads, which
            // can leave camera or cameraPreview null.
            try {

                camera = Camera.open();
                // Rotates the preview 90 degrees to suit a portrait screen.
                camera.setDisplayOrientation(90);
                previewLayout = findViewById(R.id.cPreview);
                cameraPreview = new CameraPreview(context, camera);
                previewLayout.addView(cameraPreview);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cameraBtn = findViewById(R.id.btnCam);
            btnCall = findViewById(R.id.btnEndCall);
            cameraBtn.setOnClickListener(new CameraButtonListener(this));

            btnCall.setOnClickListener(new EndCallListener(this));
            switchBtn = findViewById(R.id.btnSwitch);
            switchBtn.setOnClickListener(new SwitchCameraListener(this));
            // The preview is started only if opening the camera worked.
            if (camera != null) {
                camera.startPreview();
            }
            // useFrontCamera is still false here, so on a device with more than one camera this
            // releases the back camera and opens the front one.
            switchCamera();

        preferences= new CallSettings(getApplicationContext());
        txtName = findViewById(R.id.txt_name);
        imgDetails = findViewById(R.id.image_details);
        // Same drawable-name lookup as the profile screen, so "image_name" must name an existing
        // drawable.
        imgDetails.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(preferences.prefs.getString("image_name",""), "drawable", getPackageName())));
        txtName.setText(preferences.prefs.getString("Name","Name"));

        }


    @Override
    public void onPause() {
        super.onPause();
        // Releasing in onPause frees the camera for other apps; the null value is what onResume
        // checks to reopen it.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }


    public void switchCamera() {
        // With one camera or none, nothing changes and the current camera is kept.
        if (Camera.getNumberOfCameras() > 1) {
            if ( camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
    // Looks for the side opposite to the current one; if no camera faces that way, it returns
    // after the release above and leaves camera null.
    if( useFrontCamera == true )
    {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for ( int i = 0; i <numberOfCameras; i++ )
        {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo( i, info );
            if ( info.facing == Camera.CameraInfo.CAMERA_FACING_BACK )
            {
                useFrontCamera = false;
                cameraId = i;
                break;
            }
        }

        if ( cameraId < 0 )
            return;
        try
        {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            // The new camera goes to the existing preview; any failure opening or attaching shows
            // a toast instead of propagating.
            cameraPreview.setCamera(camera);
        }
        catch ( Exception e )
        {
            Toast.makeText(getApplicationContext(), "Something went wrong please try again latter.", Toast.LENGTH_SHORT).show();
        }
    }
    else
    {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for ( int i = 0; i < numberOfCameras; i++ )
        {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo( i, info );
            if ( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT )
            {
                useFrontCamera = true;
                cameraId = i;
                break;
            }
        }

        if ( cameraId < 0 )
            return;
        try
        {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
        }
        catch ( Exception e )
        {
            Toast.makeText(getApplicationContext(), "Something went wrong please try again latter.", Toast.LENGTH_SHORT).show();
        }
    }
}
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back stops CallRingingService before closing the screen.
        stopService(new Intent(PreviewActivity.this, CallRingingService.class));
        finish();
    }

    @Override
    public void onDestroy() {
        isBroadcasted = false;
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {

        super.onResume();
        Log.i("Receiver", "Broadcast received: camera Resume ");
        // finish() does not end this method, so the reopen below still runs when a finish was
        // requested.
        if(finishRequested)
            finish();
        // Only records for the log whether a reopen was tried.
        String broadcast = "no null";
        // After onPause released the camera, reopen the side that was showing and give it to the
        // preview: switchCamera opens the front camera again when the flag is set back to false.
        // Any failure with the back camera is ignored and leaves camera null.
        if (camera==null) {
            try{
                if (useFrontCamera) {
                    useFrontCamera = false;
                    switchCamera();
                } else {
                camera=Camera.open();
                camera.setDisplayOrientation(90);
                cameraPreview.setCamera(camera);
                }
            }
            catch (Exception ignore){}
            broadcast = "null";
        }
        Log.d("NAStiiiii", broadcast);

    }
}
