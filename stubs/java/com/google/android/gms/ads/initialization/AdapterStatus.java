// Stands in for the ads SDK's AdapterStatus (one mediation adapter's state; the stand-in has none).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {}
