/*
 * Collects a message and a Feedback or Issue choice, then sends them by email with device and app
 * details appended. Submitting with a non-blank message tries the Gmail app first. When that app
 * is missing, it shows a chooser of installed handlers, with mail apps added as labelled entries.
 * The two radio listeners keep isFeedback and the button colours in step, and a rectangle banner
 * is rebuilt on every resume and destroyed on pause and destroy.
 */
package com.jaldevex.whatsweb.statussaver;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.BaseApplication;
import app.ads.PrefsStore;

public class FeedbackActivity extends AppCompatActivity {

    public RadioButton feedbackRadio;
    public RadioButton issueRadio;
    public EditText messageField;
    RelativeLayout bannerContainer;
    AdView bannerView;
    AdRequest bannerRequest;
    PrefsStore config;
    /**
     * True for Feedback, false for Issue; starts true to match the initial colours and picks the
     * word in the email subject.
     */
    public boolean isFeedback = true;
    private TextView submitText;

    /**
     * Needs setContentView to have run first, or every lookup returns null.
     */
    private void bindViews() {
        feedbackRadio =  findViewById(R.id.rbFeedBack);
        issueRadio =  findViewById(R.id.rbSuggestion);
        submitText =  findViewById(R.id.txtSubmit);
        messageField =  findViewById(R.id.edtMessage);
    }

    /**
     * The container is emptied and a new medium-rectangle AdView with the preference-stored unit
     * id is added, so each resume leaves one banner.
     */
    private void loadBannerAd() {
        try {
            bannerRequest = new AdRequest.Builder().build();
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.removeAllViews();
            bannerView = new AdView(this);
            bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            bannerView.setAdUnitId(config.getString("ADMOB_rectangle_banner", ""));
            bannerView.loadAd(bannerRequest);
            RelativeLayout.LayoutParams params = new
                    RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Null or empty input gives an empty string; otherwise only the first character is
     * upper-cased, so acme becomes Acme and Acme is returned unchanged.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A case-insensitive prefix test avoids repeating the maker: manufacturer acme with model
        // Acme X1 gives Acme X1, and model X1 also gives Acme X1 by joining both.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Fills recipient, subject and body the same way for every target intent. The subject ends in
     * (Feedback) or (Issue) from isFeedback. The body is the trimmed message, three line breaks,
     * then a support block with app name, device name, a fixed version string, OS release and
     * package name. The stream extra is an empty list, so no attachments are sent.
     */
    private void putEmailExtras(Intent intent) {
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " (" + (this.isFeedback ? "Feedback" : "Issue") + ")");
        intent.putExtra(Intent.EXTRA_TEXT, messageField.getText().toString().trim() + "\n\n\n" + "--Support info--\n" + "App name: " + getString(R.string.app_name) + "\n" + "Phone Model : " + getDeviceName() + "\n" + "App Version : 1.14\n" + "Android OS : " + Build.VERSION.RELEASE + "\n" + "Package ID: " + getPackageName() + "\n\n");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList());
    }

    public void sendEmail() {
        // SEND_MULTIPLE with plain text is aimed at the Gmail package first; startActivity throws
        // ActivityNotFoundException when that app is absent, which moves to the fallback.
        Intent gmailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        gmailIntent.setType("text/plain");
        putEmailExtras(gmailIntent);
        try {
            gmailIntent.setPackage("com.google.android.gm");
            startActivity(gmailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Clearing the package lets the query return every activity that handles the intent.
            gmailIntent.setPackage(null);
            List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(gmailIntent, 0);
            ArrayList<Intent> intents = new ArrayList<>();
            Intent chooser = null;
            // The chooser wraps the generic intent; matching apps are then added to it as initial
            // entries.
            chooser = Intent.createChooser(gmailIntent, "Send mail");
            for (int i = 0; i < resolveInfo.size(); i++) {
                ResolveInfo ri = (ResolveInfo) resolveInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                // Package names containing android.email become the generic intent's target, and
                // those containing android.gm get their own explicit SEND intent of type
                // message/rfc822. All other packages add nothing.
                if (packageName.contains("android.email")) {
                    gmailIntent.setPackage(packageName);
                } else if (packageName.contains("android.gm")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("message/rfc822");
                    putEmailExtras(intent);
                    // Wrapping as LabeledIntent makes the chooser show the app's own label and
                    // icon for that entry.
                    LabeledIntent labeledIntent = new LabeledIntent(intent, packageName, ri.loadLabel(getPackageManager()), ri.icon);
                    intents.add(labeledIntent);
                }
            }
            // Initial intents appear in the chooser alongside the targets resolved for the wrapped
            // intent; an empty array adds none.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[0]));
            startActivity(chooser);
        }
    }

    /**
     * Button tints exist only from API 21, so older devices keep the default look. Both state
     * entries map to the same parsed colour, so the button shows that colour in either. The string
     * must be a form Color.parseColor accepts, such as #353535, or it throws.
     */
    public void setRadioTint(String color, RadioButton radioButton) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            radioButton.setButtonTintList(new ColorStateList(new int[][]{new int[]{-android.R.attr.textColorSecondary}, new int[]{android.R.attr.colorAccent}}, new int[]{Color.parseColor(color), Color.parseColor(color)}));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_feedback);
            BaseApplication.setSystemBarsColor(this);
            config = new PrefsStore(this);
            findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
            bindViews();
            // Dark for Feedback and grey for Issue, matching isFeedback starting as true.
            setRadioTint("#353535", feedbackRadio);
            setRadioTint("#979797", issueRadio);

            // Each listener handles its own button's checked and unchecked changes: checked sets
            // the type and turns dark, unchecked turns grey without touching isFeedback.
            feedbackRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        FeedbackActivity.this.isFeedback = true;
                        FeedbackActivity.this.feedbackRadio.setTextColor(Color.parseColor("#353535"));
                        FeedbackActivity.this.setRadioTint("#353535", FeedbackActivity.this.feedbackRadio);
                        return;
                    }
                    FeedbackActivity.this.feedbackRadio.setTextColor(Color.parseColor("#979797"));
                    FeedbackActivity.this.setRadioTint("#979797", FeedbackActivity.this.feedbackRadio);
                }
            });
            issueRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        FeedbackActivity.this.isFeedback = false;
                        FeedbackActivity.this.issueRadio.setTextColor(Color.parseColor("#353535"));
                        FeedbackActivity.this.setRadioTint("#353535", FeedbackActivity.this.issueRadio);
                        return;
                    }
                    FeedbackActivity.this.issueRadio.setTextColor(Color.parseColor("#979797"));
                    FeedbackActivity.this.setRadioTint("#979797", FeedbackActivity.this.issueRadio);
                }
            });

            submitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A message of only whitespace counts as empty, so no email starts.
                    if (messageField.getText().toString().trim().isEmpty()) {
                        Toast.makeText(FeedbackActivity.this, "Please add message", Toast.LENGTH_SHORT).show();
                    } else {
                        sendEmail();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) bannerView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) bannerView.destroy();
    }
}
