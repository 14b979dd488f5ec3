/*
 * Shows a preloaded AdMob native ad in a bottom sheet with a close button. The caller must pass
 * the ad and a close listener through setListeners before the view is created. onViewCreated then
 * binds the ad into the layout's NativeAdView through populateAdView. The sheet is forced open and
 * can't be dragged, so it closes through the button or a cancel.
 */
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NativeAdDialog extends BottomSheetDialogFragment {
    CloseListener closeListener;

    private NativeAd nativeAd;
    private DismissListener dismissListener;

    // binding admob views
    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        // Each asset view is registered with the NativeAdView before setNativeAd at the end, so
        // the ad is attached to views that are already wired.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // setting views for admob ad rendering
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        mediaView.setMediaContent(nativeAd.getMediaContent());
        // CENTER_CROP fills the media box and trims whatever overflows.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing headline hides its view instead of leaving an empty line.
        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        // With no call to action the button is hidden; otherwise it keeps the layout's own
        // visibility.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        }
        // Without an icon, the image view keeps whatever the layout gives it.
        if (nativeAd.getIcon() != null)
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());

        if (nativeAd.getBody() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        } else
            adView.getBodyView().setVisibility(View.GONE);

        // Called last, after every asset view has its content.
        adView.setNativeAd(nativeAd);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up as a TextView, so the layout's close element must be a TextView or a subclass
        // of it.
        TextView closeButton = view.findViewById(R.id.close);

        // Find the Native Ad Admob  view by id
        NativeAdView adView = view.findViewById(R.id.ad_view);

        // A dialog recreated by the system comes back without its ad and listener, so it closes.
        if (nativeAd == null) {
            // Returning here keeps populateAdView from reading a null ad.
            dismiss();
            return;
        }

        // populating the ad view with the admob native ad

        populateAdView(nativeAd, adView);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before dismiss, so it runs while the fragment is still
                // attached.
                closeListener.onClose();
                dismiss();
            }
        });



    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        Dialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            // The sheet container exists only once the dialog is showing, which is why this runs
            // in the show listener.
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Fully expanded, not hideable and not draggable, so a swipe can't collapse or
                // remove the sheet.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setHideable(false);
                BottomSheetBehavior.from(bottomSheet).setDraggable(false);
            }
        });
        return bottomSheetDialog;
    }

    /**
     * Both values live only in fields and aren't saved with the fragment state.
     */
    public void setListeners( CloseListener listener, NativeAd nativeAd) {

        this.closeListener = listener;

        this.nativeAd = nativeAd;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A null check is needed because dismissListener may be unset.
        if (dismissListener!=null) {dismissListener.onDismiss();}
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        if (dismissListener!=null) {dismissListener.onDismiss();}

        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it applies when onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide the close, ad_view and ad asset ids that onViewCreated and
        // populateAdView look up.
        return inflater.inflate(R.layout.native_admob_ad, container, false);
    }


    public interface CloseListener {
        void onClose();

    }
    @Override
    public void onDestroyView() {
        // Cleared with the view, so a dismissal after that reaches no listener.
        this.dismissListener = null;
        super.onDestroyView();
    }

    public interface DismissListener {

        void onDismiss();

    }
}
