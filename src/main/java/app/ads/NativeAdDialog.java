package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevex.whatsweb.statussaver.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Bottom sheet that shows one preloaded native ad; setListeners must be called before the view is
 * created.
 */
public class NativeAdDialog extends com.google.android.material.bottomsheet.b_2 {
    CloseListener closeListener;

    private NativeAd nativeAd;
    private DismissListener dismissListener;

    // binding admob views
    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        // The media view must be registered with the ad view before content is set so the ad can
        // render into it.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // setting views for admob ad rendering
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        mediaView.setMediaContent(nativeAd.getMediaContent());
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Optional fields are hidden when absent so empty views do not take up space.
        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        }
        // Without an icon the image view keeps whatever the layout gives it.
        if (nativeAd.getIcon() != null)
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());

        if (nativeAd.getBody() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        } else
            adView.getBodyView().setVisibility(View.GONE);

        // Registering the ad must come last, after all asset views are bound, so clicks and
        // impressions map to them.
        adView.setNativeAd(nativeAd);
    }



    @Override
    public void R0(View view, Bundle savedInstanceState) {
        super.R0(view, savedInstanceState);
        // Close button is located by id in the inflated native_admob_ad layout.
        TextView clo = view.findViewById(R.id.close);

        // Find the Native Ad Admob  view by id
        NativeAdView adView = view.findViewById(R.id.ad_view);

        // A dialog recreated by the system comes back without its ad and listener, so it closes.
        if (nativeAd == null) {
            R1();
            return;
        }

        // populating the ad view with the admob native ad

        populateAdView(nativeAd, adView);

        clo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // closeListener is required; a dialog shown without setListeners throws on close.
                closeListener.onClose();
                R1();
            }
        });



    }


    @Override
    public Dialog W1(Bundle savedInstanceState) {
        // The cast assumes the superclass returns a bottom sheet dialog.
        Dialog bottomSheetDialog = (com.google.android.material.bottomsheet.a_2) super.W1(savedInstanceState);
        bottomSheetDialog.setOnShowListener(dialog -> {
            com.google.android.material.bottomsheet.a_2 d = (com.google.android.material.bottomsheet.a_2) dialog;
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            // The sheet container may be absent, in which case the default sheet behaviour stays.
            if (bottomSheet != null) {
                // Opens fully expanded and disables hiding and dragging, so the close button is
                // the main way out.
                BottomSheetBehavior.f0(bottomSheet).H0(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.f0(bottomSheet).G0(false);
                BottomSheetBehavior.f0(bottomSheet).A0(false);
            }
        });
        return bottomSheetDialog;
    }

    public void setListeners( CloseListener listener, NativeAd nativeAd) {

        this.closeListener = listener;

        this.nativeAd = nativeAd;
    }

    /**
     * Cancel and dismiss can both fire for one close, so the dismiss listener may run twice.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (dismissListener!=null) {dismissListener.onDismiss();}
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        if (dismissListener!=null) {dismissListener.onDismiss();}

        super.onDismiss(dialog);
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        // Applies the custom bottom sheet theme before the dialog is built.
        c2(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View w0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.native_admob_ad, container, false);
    }


    public interface CloseListener {
        void onClose();

    }
    @Override
    public void x0() {
        // Listener is cleared with the view so it is not called after teardown.
        this.dismissListener = null;
        super.x0();
    }

    /**
     * No setter for this listener is shown, so dismissListener stays null unless assigned
     * elsewhere.
     */
    public interface DismissListener {

        void onDismiss();

    }
}
