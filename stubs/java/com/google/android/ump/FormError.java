// Stands in for the consent SDK's FormError. The stand-in's consent never fails, so none is ever
// made.
package com.google.android.ump;

public class FormError {
    public int getErrorCode() { return 0; }
    public String getMessage() { return null; }
}
