// Stands in for the app's native library under Robolectric: StringADMobCode() answers from the
// system property "app.native.string" (set by the pom); the library's own strings are not here.
package nativelib;

import com.jaldevex.whatsweb.statussaver.WhatsWebApplication;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WhatsWebApplication.class)
public class ShadowNativeString extends org.robolectric.shadows.ShadowApplication {
    @Implementation
    protected String StringADMobCode() { return System.getProperty("app.native.string", ""); }
}
