package com.belbenor.freegirlschat.freevideocall.listeners;

import com.android.volley.Response;
import com.belbenor.freegirlschat.freevideocall.activities.SplashActivity;

import org.json.JSONObject;

import java.lang.reflect.Field;

import app.chat.util.AdConfig;

/**
 * The remote configuration: a JSON object whose keys are AdConfig's field names. Sets those present,
 * keeps the others (all of them when the body is not JSON), then goes on.
 */
public class SuccessListener implements Response.Listener<String> {
    public final SplashActivity splash;

    public SuccessListener(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            for (Field field : AdConfig.class.getFields()) {
                if (json.has(field.getName())) {
                    field.set(null, field.getType() == boolean.class ? json.getBoolean(field.getName()) : json.getString(field.getName()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SplashActivity.loadAds(splash);
    }
}
