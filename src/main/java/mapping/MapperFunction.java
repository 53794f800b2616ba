package mapping;

import androidx.arch.core.util.Function;

/**
 * The value mapping that MappingObserver applies to each source value.
 */
public interface MapperFunction extends Function<Object, Object> {
}
