/*
 * Holds one shared Gson type token for the Record type.
 */
package ordering;

import model.Record;
import com.google.gson.reflect.TypeToken;

public final class TypeLiterals {
    /**
     * The empty anonymous subclass keeps the generic type available at runtime.
     */
    public static final TypeToken<Record> typeToken = new TypeToken<Record>() {};
}
