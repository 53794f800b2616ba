/*
 * Config is a Router subtype with no members; Resolver maps a Request to a Router.
 */
package navigation;

public interface Router {
    interface Config extends Router {
    }

    interface Resolver {
        Router resolve(Request request);
    }
}
