// Stand-in for Material's shape shadow settings (no members are used).
package shadow;

public class ShadowStyle {
}
