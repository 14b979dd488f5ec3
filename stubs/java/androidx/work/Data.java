// Stand-in for WorkManager's Data: used only as a type.
package androidx.work;

public final class Data {
}
