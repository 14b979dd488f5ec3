// Stands in for the consent SDK's FormError (short names): a() code, b() message. The stand-in's
// consent never fails, so none is ever made.
package o7;

public class e_2 {
    public int a() { return 0; }
    public String b() { return null; }
}
