/*
 * A marker with no methods; Router.Resolver takes one and returns a Router.
 */
package navigation;

public interface Request {
}
