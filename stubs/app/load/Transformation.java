// Stand-in name for Glide's Transformation as a resource cache key holds it (its digest part only is used).
package app.load;

public interface Transformation extends Key {
}
