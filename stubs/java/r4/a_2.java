// Stands in for the ads SDK's AdapterStatus (one mediation adapter's state; the stand-in has none).
package r4;

public interface a_2 {}
