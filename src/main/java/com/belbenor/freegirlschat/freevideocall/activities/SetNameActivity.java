/*
 * Collects a screen name and an activity status and returns both to the calling activity as a
 * result. The name box is prefilled from the "EnterName" extra. Three radio buttons choose "Active
 * now", an empty status, or "Active <number> <unit> ago" built from two wheels. The wheel
 * listeners and the radio handler all write the shared activeago field, which SaveBtn packs into
 * the result.
 */
package com.belbenor.freegirlschat.freevideocall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belbenor.freegirlschat.freevideocall.R;
import com.belbenor.freegirlschat.freevideocall.views.WheelView;

import app.chat.util.AdConfig;
import app.chat.util.AdManager;

import java.util.Arrays;

public class SetNameActivity extends AppCompatActivity {
    public EditText screenName;
    public LinearLayout wheellayout;
    /**
     * Status text returned on save. It keeps this default until a radio button or a wheel replaces
     * it.
     */
    public String activeago = "Active now";
    public WheelView wheel1, wheel2;
    /**
     * Last picks of the two wheels. They start at the first items of setN and setNtwo, so the
     * composed status is "Active 2 minutes ago" before either wheel moves.
     */
    public String Agoone = "2";
    public String Agotwo = "minutes";
    public String[] setN = {"2", "5", "15", "20", "30", "59"};
    public String[] setNtwo = {"minutes", "hours"};

    public void SaveBtn(View v) {
        Intent returnIntent = new Intent();
        // A name of only spaces passes this check, since isEmpty does not trim. Result code 5 is
        // set before the interstitial is requested, and an empty name sets no result at all.
        if (!screenName.getText().toString().isEmpty()) {
            returnIntent.putExtra("Activeago", activeago);
            returnIntent.putExtra("GetName", screenName.getText().toString());
            setResult(5, returnIntent);
            AdManager.showInterstitial(SetNameActivity.this,SplashActivity.interstitialThree, AdConfig.INTERSTITIAL_ID_THREE, null, true, false);
        } else {
            Toast.makeText(this, "Please enter a name.", Toast.LENGTH_SHORT).show();
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_name_set);
        AdManager.loadAd(SetNameActivity.this, AdConfig.BANNER_AD_ID, true);

        wheellayout = findViewById(R.id.layoutwhl);
        screenName = findViewById(R.id.enterName);
        wheel1 = findViewById(R.id.whl1);
        wheel2 = findViewById(R.id.whl2);

        if(getIntent().getExtras()!=null ){
            String name  = getIntent().getStringExtra("EnterName");
            screenName.setText(name);
        }

        wheel1.setOffset(1);
        wheel1.setItems(Arrays.asList(setN));
        wheel1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onChanged(int position, String item) {
                // Both wheel listeners rebuild the whole string from the two saved parts. For
                // example, picking "15" while Agotwo is "hours" gives "Active 15 hours ago". They
                // overwrite activeago whichever radio button is checked.
                Agoone = item;
                StringBuilder stringBuilder = new StringBuilder("Active ");
                stringBuilder.append(Agoone);
                stringBuilder.append(" ");
                stringBuilder.append(Agotwo);
                stringBuilder.append(" ago");
                activeago = stringBuilder.toString();
            }
        });

        wheel2.setOffset(1);
        wheel2.setItems(Arrays.asList(setNtwo));
        wheel2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onChanged(int position, String item) {
                Agotwo = item;
                StringBuilder stringBuilder = new StringBuilder("Active ");
                stringBuilder.append(Agoone);
                stringBuilder.append(" ");
                stringBuilder.append(Agotwo);
                stringBuilder.append(" ago");
                activeago = stringBuilder.toString();

            }
        });
    }

    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.RbActive:
                // The if guards only the visibility change, so the status below is assigned on
                // every click of this button.
                if (checked)
                    wheellayout.setVisibility(View.GONE);
                activeago = "Active now";
                break;
            case R.id.RbActiveAgo:
                if (checked)
                    wheellayout.setVisibility(View.VISIBLE);
                // Recomputed from the current wheel picks, since an earlier radio choice may have
                // replaced the wheel-built text.
                activeago = new StringBuilder("Active ").append(Agoone).append(" ").append(Agotwo).append(" ago").toString();
                break;
            case R.id.RbNone:
                if (checked)
                    wheellayout.setVisibility(View.GONE);
                activeago = "";
                break;
        }
    }
}
