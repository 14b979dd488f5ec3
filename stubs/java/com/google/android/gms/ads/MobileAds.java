// Stands in for the ads SDK's MobileAds: a(ctx) initialize, b(ctx, listener) initialize and report.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class MobileAds {
    public static void a(Context context) { b(context, status -> {}); }

    /** The stand-in SDK has no mediation adapters, so the status map is empty. */
    public static void b(Context context, r4.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(Collections::emptyMap));
    }
}
