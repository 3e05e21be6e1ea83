// Stand-in for FirebaseInstallationsApi (a type only here).
package H9;

public interface e_2 {
}
