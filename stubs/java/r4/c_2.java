// Stands in for the ads SDK's OnInitializationCompleteListener.
package r4;

public interface c_2 {
    void a(b_2 status);
}
