// Stand-in for an AppCompat internal callback interface (a marker here).
package androidx.appcompat.widget;

public interface r_2 {
}
