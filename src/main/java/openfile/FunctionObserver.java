/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each value to it.
 * equals and hashCode go by the wrapped function, so two wrappers of the same function count as
 * the same observer.
 */
package openfile;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1<?, ?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object t) {
        // The function's return value is discarded.
        function.invoke(t);
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter can compare equal, not only
        // this class.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
