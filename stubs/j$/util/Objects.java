// Stand-in for j$.util.Objects of Android's desugared Java library (served only by Google's repository).
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
