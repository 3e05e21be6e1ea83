// Stand-in for an AppCompat internal callback interface (a marker here).
package androidx.appcompat.widget;

public interface n0_2 {
}
