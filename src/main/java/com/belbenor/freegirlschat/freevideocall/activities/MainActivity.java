/*
 * Hosts three fragments in a ViewPager kept in step with a bottom bar and a title, plus a side
 * menu that slides in over a dimming overlay. Selecting a bottom bar item moves the pager, and a
 * page change updates the bar index and the title, so either control drives the other. The menu
 * opens from the menu icon and always closes through the overlay's click handler, which the close
 * icon and every menu entry trigger with performClick before doing their own work. Back returns to
 * the first page, and only on that page leads to the exit screen through an interstitial. The menu
 * entries share the app, start an in-app review request, open a site in a custom tab or open the
 * developer's store page.
 */
package com.belbenor.freegirlschat.freevideocall.activities;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.internal.Logger;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewRequest;
import com.google.android.play.core.review.ReviewService;
import com.google.android.play.core.tasks.QueuedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskExecutors;
import app.chat.listeners.ReviewCallback;
import app.chat.adapters.MainPagerAdapter;
import app.chat.web.customtabs.CustomTabFallback;
import app.chat.util.AdConfig;
import app.chat.util.AdManager;
import app.chat.util.MenuHelper;
import app.chat.ui.ChatFragment;
import app.chat.ui.CallScreen;
import app.chat.ui.PrankFragment;

import com.belbenor.freegirlschat.freevideocall.R;

import java.util.ArrayList;

import me.ibrahimsn.lib.OnItemSelectedListener;
import me.ibrahimsn.lib.SmoothBottomBar;

public class MainActivity extends AppCompatActivity {

    /**
     * The order here fixes the page index: 0 is PrankFragment, 1 CallScreen and 2 ChatFragment,
     * matching the title branches and the llPrank, llLive and llChat handlers.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public SmoothBottomBar bottomBar;

    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;

    public TextView titleText;
    public ImageView  menuIcon, closeMenuIcon;
    public LinearLayout  menuLayout;
    public View overlayView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdManager.loadAd(MainActivity.this,AdConfig.mainScreen,true);
        viewPager = findViewById(R.id.viewPager);
        bottomBar = findViewById(R.id.bottomBar);
        titleText = findViewById(R.id.tvTitle);
        menuIcon = findViewById(R.id.ivMenu);
        closeMenuIcon = findViewById(R.id.ivCloseMenu);
        menuLayout = findViewById(R.id.llMenu);
        overlayView = findViewById(R.id.view);


        // A limit of 3 covers more than the two other pages, so all three fragments stay created
        // while switching.
        viewPager.setOffscreenPageLimit(3);


        fragments.add(new PrankFragment());
        fragments.add(new CallScreen());
        fragments.add(new ChatFragment());


        bottomBar.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelect(int i) {
                // The bar index goes straight to the pager, which assumes the bar items are in the
                // same order as the fragments list.
                viewPager.setCurrentItem(i);
                return true;
            }
        });
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Setting the bar here keeps it in step when the user swipes; a position outside 0
                // to 2 leaves the title unchanged.
                bottomBar.setItemActiveIndex(position);
                if(position==0){
                    titleText.setText("Prank Video Call");
                }
                else if(position==1){
                    titleText.setText("Live Video Call");
                }
                else if(position==2){
                    titleText.setText("Live Chat Prank");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // Register the page change listener on the pager
        viewPager.addOnPageChangeListener(pageChangeListener);

        // The adapter is set only after the fragments list is filled and the page listener is
        // registered.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);


        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both views are made visible before animating; the overlay starts fully
                // transparent and fades in over 300 ms while the menu slides in over 200 ms from
                // one parent width to the left.
                menuLayout.setVisibility(View.VISIBLE);
                overlayView.setVisibility(View.VISIBLE);
                overlayView.setAlpha(0f);
                overlayView.animate().alpha(1f).setDuration(300).start();
                // Slide the menu in from the left
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
                animation.setDuration(200);
                animation.setInterpolator(new AccelerateInterpolator());
                menuLayout.startAnimation(animation);
            }
        });

        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing mirrors opening: the overlay fades out over 300 ms and the menu slides
                // one parent width to the left in 200 ms.
                overlayView.setAlpha(1f);
                overlayView.animate().alpha(0f).setDuration(300).start();
                // Slide the menu out to the left
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
                animation.setDuration(200);
                animation.setInterpolator(new AccelerateInterpolator());
                 animation.setAnimationListener(new Animation.AnimationListener() {
                     @Override
                     public void onAnimationStart(Animation animation) {

                     }

                     @Override
                     public void onAnimationEnd(Animation animation) {
                         // The views are hidden only when the slide ends, so the menu stays drawn
                         // during the animation and the hidden overlay no longer takes touches
                         // afterwards.
                         menuLayout.setVisibility(View.GONE);
                         overlayView.setVisibility(View.GONE);
                     }

                     @Override
                     public void onAnimationRepeat(Animation animation) {

                     }
                 });
                menuLayout.startAnimation(animation);
            }
        });

        closeMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the overlay's handler so opening and closing logic lives in one place.
                overlayView.performClick();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // On any page but the first, back goes to page 0 and syncs the bar; only on page 0 does it
        // move on to the exit screen.
        if(viewPager.getCurrentItem()!=0)
        {
            viewPager.setCurrentItem(0);
            bottomBar.setItemActiveIndex(0);
        }
        else {
            Intent intent = new Intent(MainActivity.this, ExitActivity.class);
            // The exit intent is handed to AdManager together with the interstitial held in
            // SplashActivity and the exit screen's config, leaving the move to ExitActivity to
            // that call.
            AdManager.showInterstitial(MainActivity.this, SplashActivity.interstitialTwo, AdConfig.exitScreen, intent, false, false);
        }

    }

    /**
     * Each page entry in the menu first closes the menu through the overlay, then sets both the
     * pager and the bar to the same index.
     */
    public void llPrank(View view) {
        overlayView.performClick();
        viewPager.setCurrentItem(0);
        bottomBar.setItemActiveIndex(0);
    }

    public void llLive(View view) {
        overlayView.performClick();
        viewPager.setCurrentItem(1);
        bottomBar.setItemActiveIndex(1);
    }

    public void llChat(View view) {
        overlayView.performClick();
        viewPager.setCurrentItem(2);
        bottomBar.setItemActiveIndex(2);
    }

    public void llShare(View view) {
        overlayView.performClick();
        try {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            // The share text ends with a store link built from this app's own package name.
            String shareBody = "Best Live Video Calling and Prank Calling with Chat App.\nInstall Now\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser lets the user pick a target app; an ActivityNotFoundException is caught
            // and shown as a short toast.
            startActivity(Intent.createChooser(myIntent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }

    }

    public void llRate(View view) {
        overlayView.performClick();
        // Sets the Play Core dialog wrapper component to enabled through MenuHelper before the
        // review request starts.
        MenuHelper.setComponentState(getPackageManager(),
                new ComponentName(this.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        Context context = getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        if (context == null) {
            context = this;
        }

        // Request the in-app review flow and pass the result to ReviewCallback
        ReviewManager manager = new ReviewManager(new ReviewService(context));
        ReviewService reviewService = manager.service;
        Logger logger = ReviewService.LOGGER;
        logger.log(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.packageName});
        Task request;
        // With no connection the task is created already failed with a ReviewException; otherwise
        // a ReviewRequest runs on the connection and completes taskSource, whose task is used, so
        // both paths end in the same request variable.
        if (reviewService.connection == null) {
            logger.log(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
            request = new Task();
            request.setException(new ReviewException());
        } else {
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            reviewService.connection.execute(new ReviewRequest(reviewService, taskSource, taskSource));
            request = taskSource.task;
        }
        // ReviewCallback gets this activity and the manager, and is queued on the main thread
        // executor so it runs on the UI thread.
        ReviewCallback callback = new ReviewCallback(this,manager);
        request.listeners.add(new QueuedListener<>(TaskExecutors.MAIN_THREAD, callback));
        request.notifyListeners();
    }

    public void llSetting(View view) {
        overlayView.performClick();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        CustomTabsIntent.Builder builder= new CustomTabsIntent.Builder();
        if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            Bundle bundle = new Bundle();
            bundle.putBinder(CustomTabsIntent.EXTRA_SESSION,null);
            intent.putExtras(bundle);
        }
        intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        Bundle startAnimationBundle = new Bundle();
        intent.putExtras(startAnimationBundle);
        intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
        // The custom tab uses the builder's default settings and is opened through MenuHelper,
        // which is also given a CustomTabFallback.
        CustomTabsIntent customTabsIntent= builder.build();
        MenuHelper.openCustomTab(this, customTabsIntent, Uri.parse("https://sites.google.com/view/examplestudio"), new CustomTabFallback());
    }

    public void llMore(View view) {
        overlayView.performClick();
        try{
            // Opens the developer's store page in any app that handles VIEW for this URI; when
            // none does, the error is printed and a toast is shown.
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
