package com.belbenor.freegirlschat.freevideocall.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belbenor.freegirlschat.freevideocall.R;

/** Asks whether to leave: yes closes the app, no closes this screen and shows the main screen again. */
public class ExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    }

    public void yes(View view) {
        finishAffinity();
    }

    public void no(View view) {
        finish();
    }
}
