// Stand-in for Glide's Request (the load that a target is bound to; no members are used).
package request;

public interface Request {
}
