/*
 * Shows the About screen, with the app name, a fixed version string and rows that open the app
 * store, the privacy page and, if a developer preference is set, a developer options screen.
 * Clicks reach onClick, which branches on the view id. Only the rating and update rows get to the
 * analytics call at its end. Taps on the version row are counted in versionTapCount, and
 * tapResetTask is reposted on handler after each one and cancelled in onStop. A page-view event is
 * sent on every onResume.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import helper.ActivityHelper;
import helper.RatingHelper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import device.DeviceInfo;
import common.PrefHelper;

import state.TimedAction;

import config.AppConfig;

import util.DisplayUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Count of version-row taps so far. onClick raises it up to 9, and the next tap sets it back
     * to 0 and builds the device info text.
     */
    public int versionTapCount = 0;
    public final Handler handler = new Handler();
    public final TimedAction tapResetTask = new TimedAction(this, 9);
    /**
     * Parent that the developer options row is appended to at runtime.
     */
    public LinearLayoutCompat container;

    @Override
    public final View getRootLayout() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolBar);
        // The toolbar's navigation icon and the home menu item both close the screen with the exit
        // transition.
        toolbar.setNavigationOnClickListener((v) -> finishAfterTransition());
        container = findViewById(R.id.container);
        LinearLayout rating = findViewById(R.id.about_rating_btn);
        LinearLayout update = findViewById(R.id.about_update_btn);
        LinearLayout version = findViewById(R.id.about_version_btn);
        TextView versionNumber = findViewById(R.id.version_num_tv);
        TextView appName = findViewById(R.id.version_text_tv);
        appName.setText(String.format("%1$s %2$s", getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)));
        // The version text is fixed, and with these values it reads 8.7.1_0619(0).
        versionNumber.setText(String.format("%1$s(%2$s)", "8.7.1_0619", String.valueOf(0)));

        rating.setOnClickListener(this);
        update.setOnClickListener(this);
        version.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        // The developer options row is built in code only when this preference is true, so with
        // the default of false it is absent.
        if (PrefHelper.getBoolean("pref_developer_options", false)) {
            AppCompatTextView developerOptions = new AppCompatTextView(this);

            developerOptions.setText("Developer Options");
            LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            developerOptions.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // The 56 dp minimum height and the 16 dp padding on each side are converted to pixels
            // for the current display density.
            developerOptions.setMinHeight(DisplayUtils.dpToPx(this, 56f));
            int padding = DisplayUtils.dpToPx(this, 16f);
            developerOptions.setPadding(padding, padding, padding, padding);
            container.addView(developerOptions, lp);

            developerOptions.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext().getApplicationContext(), DeveloperOptionsActivity.class);
                // SINGLE_TOP reuses the developer options screen if it is already at the top
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            });
        }
    }

    @Override
    public final void applyWindowInsets() {
        ActivityHelper.applyWindowInsets(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, but the returned value still comes from the super call, so the
        // item also goes through the base handling.
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventTracker.track(this, "about", "show", "page");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops any pending reset so it cannot run after the screen is stopped.
        handler.removeCallbacks(tapResetTask);
    }

    @Override
    public void onClick(View v) {
        String code;
        if (v.getId() == R.id.about_rating_btn) {
            RatingHelper.openStore(this);
            code = "mark_comment";
        } else if (v.getId() == R.id.about_update_btn) {
            RatingHelper.openStore(this);
            code = "update";
        } else if (v.getId() == R.id.about_version_btn) {
            // The tenth tap on the version row copies device information to the clipboard.
            if (versionTapCount == 9) {
                versionTapCount = 0;
                try {
                    // Any exception while building this text or copying it is caught below. The
                    // count is already back to 0, so that tap copies nothing. A token that is not
                    // ready yet is left blank.
                    Task<String> token = FirebaseMessaging.getInstance().getToken();
                    String developerInfo = "PackageName = com.ikeyboard.theme.pretty.anime.girl\n" +
                            "DeviceUID = " + AppConfig.getDeviceUid() + "\n" +
                            "FCM Token = " + (token.isSuccessful() ? token.getResult() : "") + "\n" +
                            "Version = 8.7.1_0619\n" +
                            "VersionCode = 0\n" +
                            "Channel = " + AppConfig.channel + "\n" +
                            "Kola SDKVersion = 7.3.0.0\n" +
                            "Kola AppKey = " + AppConfig.appKey + "\n" +
                            DeviceInfo.summary() + "\n";
                    // The clipboard copy only happens when the platform log reports this tag
                    // loggable at ERROR level; otherwise the text is built and dropped.
                    if (Log.isLoggable("KikaTech", Log.ERROR)) {
                        ClipboardManager clipboard =
                                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // A null label gives the clip no description; only the plain text is
                        // stored.
                        ClipData clip = ClipData.newPlainText(null, developerInfo);
                        clipboard.setPrimaryClip(clip);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Taps one to nine land here. For example, a count of 3 becomes 4, and the single
                // pending reset is pushed back to 500 ms after this tap.
                versionTapCount++;
                handler.removeCallbacks(tapResetTask);
                handler.postDelayed(tapResetTask, 500L);
            }
            // Version taps return here, so they never send the analytics event below.
            return;
        } else if (v.getId() == R.id.ll_privacy) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy-docs.example/privacy-policy-en.html"));
                // If no app can handle the view intent, startActivity throws
                // ActivityNotFoundException, which is caught and printed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            return;
        }
        // Reached only from the rating and update branches, which are the only ones that assign
        // code; every other branch returns first.
        EventTracker.trackWithExtras("about", code, "item", null, null);
    }
}
