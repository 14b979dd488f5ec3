// Stands in for the Play-services availability check (short names): m() instance, g(ctx) status.
package com.google.android.gms.common;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 m() { return INSTANCE; }

    /** Play services are always available here. */
    public int g(Context context) { return ConnectionResult.SUCCESS; }
}
