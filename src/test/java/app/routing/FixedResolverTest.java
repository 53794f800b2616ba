/*
 * Checks that FixedResolver returns the very Router.Config it was built with, for two distinct
 * anonymous requests.
 */
package app.routing;

import static org.junit.Assert.assertSame;

import navigation.Request;
import navigation.Router;

import org.junit.Test;

public class FixedResolverTest {
    @Test
    public void resolvesEveryRequestToItsRouter() {
        Router.Config config = new Router.Config() {};
        FixedResolver resolver = new FixedResolver(config);
        assertSame(config, resolver.resolve(new Request() {}));
        assertSame(config, resolver.resolve(new Request() {}));
    }
}
