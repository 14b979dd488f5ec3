// Stand-in for WorkManager's Data (short name c_2): used only as a type.
package androidx.work;

public final class c_2 {
}
