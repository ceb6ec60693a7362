package com.belbenor.freegirlschat.freevideocall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belbenor.freegirlschat.freevideocall.R;

/** Asks whether to leave: yes closes the app, no goes back to the main screen. */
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
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
