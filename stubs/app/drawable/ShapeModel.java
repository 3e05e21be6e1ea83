// Stand-in for Material's ShapeAppearanceModel as a shape drawable's state holds it (no members are used).
package app.drawable;

public class ShapeModel {
}
