// Stand-in name for Glide's StateVerifier: the same thing as pool.UsageVerifier.
package app.pool;

public class StateVerifier extends pool.UsageVerifier {
}
