package ordering;

import model.Record;
import reflect.TypeCapture;

public final class TypeLiterals {
    /**
     * The anonymous subclass keeps Record in its generic superclass, which survives erasure.
     */
    public static final TypeCapture.Token<Record> typeToken = new TypeCapture.Token<Record>() {};
}
