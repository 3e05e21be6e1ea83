// Stand-in for an AppCompat internal callback interface (a marker here; its callers implement the methods of the other interfaces).
package androidx.appcompat.widget;

public interface d0_2 {
}
