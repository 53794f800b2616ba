/*
 * Represents a Kotlin function reference to MemberDeserializer.loadFunction as a two-argument
 * function object. A single shared INSTANCE is created when the class loads, and invoking it with
 * a deserializer and a protobuf function message calls loadFunction on that deserializer. The
 * owner, name and signature overrides give Kotlin reflection the details it reports for the
 * reference.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class LoadFunctionReference extends FunctionReference implements Function2 {
    public static final LoadFunctionReference INSTANCE;

    static {
        INSTANCE = new LoadFunctionReference();
    }

    public LoadFunctionReference() {
        // Arity 2: the receiver deserializer plus the proto argument.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // The casts run before the null checks, so a wrongly typed argument fails with
        // ClassCastException, while a null passes the cast and fails the check.
        MemberDeserializer deserializer = (MemberDeserializer) receiver;
        ProtoBuf.Function proto = (ProtoBuf.Function) argument;
        Intrinsics.checkNotNullParameter(deserializer, "p0");
        Intrinsics.checkNotNullParameter(proto, "p1");
        return deserializer.loadFunction(proto);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the referenced method, which must match loadFunction's parameter and
        // return types.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }
}
