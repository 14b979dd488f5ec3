// Stand-in for the country code picker view: shows the selected country and its calling code
// (from libphonenumber); a tap opens a list to pick another country.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private final List<String> regions = new ArrayList<>(util.getSupportedRegions());
    private String region;
    private EditText numberField;
    private boolean formatting;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        regions.sort(Comparator.comparing(CountryCodePicker::name));
        String local = Locale.getDefault().getCountry();
        select(regions.contains(local) ? local : regions.get(0));
        setOnClickListener(v -> {
            String[] items = new String[regions.size()];
            for (int i = 0; i < items.length; i++)
                items[i] = name(regions.get(i)) + " (+" + util.getCountryCodeForRegion(regions.get(i)) + ")";
            new AlertDialog.Builder(getContext()).setItems(items, (d, i) -> select(regions.get(i))).show();
        });
    }

    private static String name(String region) { return new Locale("", region).getDisplayCountry(); }

    private void select(String r) {
        region = r;
        setText(r + " +" + getSelectedCountryCode());
    }

    public void registerCarrierNumberEditText(EditText field) {
        numberField = field;
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // The library's formatting inserts spaces and dashes as the user types; this stub
                // strips everything but digits instead.
                if (formatting && !digits(s).contentEquals(s)) s.replace(0, s.length(), digits(s));
            }
        });
    }

    /** Number formatting: when on, the bound field keeps digits only, so that the calling code
     *  and the field's text join into one dialable number (the callers put both into a link). */
    public void setNumberAutoFormattingEnabled(boolean on) { formatting = on; }

    public String getSelectedCountryCode() { return String.valueOf(util.getCountryCodeForRegion(region)); }

    public String getFullNumber() {
        return getSelectedCountryCode() + (numberField == null ? "" : digits(numberField.getText()));
    }

    private static String digits(CharSequence s) { return s.toString().replaceAll("\\D", ""); }
}
