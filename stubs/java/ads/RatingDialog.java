// Stand-in for the app-rating dialog library: counts launches in its own preferences and, at the
// given session, asks for a star rating; high ratings open the store page, low ones a feedback form.
package ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RatingDialog extends Dialog {
    private final Builder b;
    private final SharedPreferences prefs;

    private RatingDialog(Builder builder) {
        super(builder.context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        b = builder;
        prefs = b.context.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
        RatingBar stars = new RatingBar(getContext());
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) return;
            if (rating >= b.threshold) {
                openStore();
                dismiss();
            } else {
                EditText text = new EditText(getContext());
                text.setHint(b.formHint);
                setContentView(panel(b.formTitle, text,
                        button(b.submitText, v -> {
                            if (b.listener != null) b.listener.onFeedback(text.getText().toString());
                            dismiss();
                        }),
                        button(b.cancelText, v -> dismiss())));
            }
        });
        // Builds a plain panel of title, stars and two buttons in code and swaps the whole content
        // for the feedback form, while the library inflates one layout with an icon and shows or
        // hides its form.
        setContentView(panel(b.title, stars, button(b.negativeText, v -> dismiss()),
                button(b.neverText, v -> {
                    prefs.edit().putBoolean("never", true).apply();
                    dismiss();
                })));
    }

    /** Counts this launch; shows the dialog once the count reaches the session number (then the
     *  count starts again), unless "never" was chosen. */
    @Override
    public void show() {
        int count = prefs.getInt("session", 0) + 1;
        boolean due = count >= b.session && !prefs.getBoolean("never", false);
        prefs.edit().putInt("session", due ? 0 : count).apply();
        if (due) super.show();
    }

    private void openStore() {
        String id = getContext().getPackageName();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    private Button button(String text, View.OnClickListener click) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    /** A vertical panel: a title, the given content and a row of two buttons, dark on white. */
    private View panel(String title, View content, Button first, Button second) {
        int pad = Math.round(20 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setPadding(pad, pad, pad, pad);
        TextView heading = new TextView(getContext());
        heading.setText(title);
        heading.setTextColor(0xFF212121);
        heading.setTextSize(18);
        panel.addView(heading);
        panel.addView(content, new LinearLayout.LayoutParams(content instanceof RatingBar
                ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(getContext());
        row.addView(first);
        row.addView(second);
        panel.addView(row);
        return panel;
    }

    public static class Builder {
        public interface FeedbackListener { void onFeedback(String text); }

        private final Context context;
        private float threshold;
        private int session = 1;
        private String title, negativeText, neverText, formTitle, formHint, submitText, cancelText;
        private FeedbackListener listener;

        public Builder(Context context) { this.context = context; }

        public Builder setThreshold(float threshold) { this.threshold = threshold; return this; }
        public Builder setSession(int session) { this.session = session; return this; }
        public Builder setTitle(String text) { title = text; return this; }
        public Builder setNegativeText(String text) { negativeText = text; return this; }
        public Builder setNeverText(String text) { neverText = text; return this; }
        public Builder setFormTitle(String text) { formTitle = text; return this; }
        public Builder setFormHint(String text) { formHint = text; return this; }
        public Builder setSubmitText(String text) { submitText = text; return this; }
        public Builder setCancelText(String text) { cancelText = text; return this; }
        public Builder setFeedbackListener(FeedbackListener l) { listener = l; return this; }

        public RatingDialog build() { return new RatingDialog(this); }
    }
}
