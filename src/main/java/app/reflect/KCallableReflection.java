/*
 * Maps Kotlin reflection objects back to Java reflection members. Each method converts the Kotlin
 * object to the runtime's internal implementation class and reads the Java member from it,
 * returning null instead of throwing when no implementation object or no matching member is found.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.calls.Caller;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.UtilKt;

public final class KCallableReflection {
    public static final Field getJavaField(KProperty<?> property) {
        Field javaField;
        // A null property is rejected with an exception before any lookup.
        Intrinsics.checkNotNullParameter(property, "<this>");
        // When no implementation object is found, the field result is null.
        KPropertyImpl propertyImpl = UtilKt.asKPropertyImpl(property);
        if (propertyImpl != null) {
            // Null for properties without a backing field, such as those computed only in a
            // getter.
            javaField = propertyImpl.getJavaField();
        } else {
            javaField = null;
        }

        return javaField;
    }

    public static final Method getJavaMethod(KFunction<?> function) {
        Caller caller;
        Member member;
        // A null function is rejected with an exception before any lookup.
        Intrinsics.checkNotNullParameter(function, "<this>");
        KCallableImpl callableImpl = UtilKt.asKCallableImpl(function);
        if (callableImpl != null) {
            caller = callableImpl.getCaller();
        } else {
            caller = null;
        }

        if (caller != null) {
            // The caller's member may be a method, constructor or field, or it may be absent.
            member = caller.getMember();
        } else {
            member = null;
        }

        Method method = null;
        // Only a Method is returned; a constructor, a field or a missing member yields null.
        if ((member instanceof Method)) {
            method = ((Method) member);
        }

        return method;
    }
}
