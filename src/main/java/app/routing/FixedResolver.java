/*
 * Resolves every navigation request to the single router taken from the config at construction.
 */
package app.routing;

import kotlin.jvm.internal.Intrinsics;

import navigation.Request;
import navigation.Router;
import navigation.Router.Config;
import navigation.Router.Resolver;

public final class FixedResolver implements Resolver {
    public final Router router;

    public FixedResolver(Config config) {
        this.router = config;
    }

    @Override
    public final Router resolve(Request it) {
        // Throws on a null request; otherwise the request is not consulted.
        Intrinsics.checkNotNullParameter(it, "it");
        return router;
    }
}
