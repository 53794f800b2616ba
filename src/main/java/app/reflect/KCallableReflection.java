package app.reflect;

import calls.Caller;
import jvminternal.KotlinIntrinsics;
import reflection.CallableFunction;
import reflection.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

import jvmreflection.CallableImpl;
import jvmreflection.PropertyImpl;
import jvmreflection.ReflectionUtils;

public final class KCallableReflection {
    /**
     * Returns the backing Java field of a property, or null when there is no PropertyImpl.
     */
    public static final Field getJavaField(Property<?> property) {
        Field javaField;
        // A null property is rejected here, before any lookup.
        KotlinIntrinsics.checkNotNullParameter(((Object) property), "<this>");
        PropertyImpl propertyImpl = ReflectionUtils.asPropertyImpl(property);
        if (propertyImpl != null) {
            javaField = (Field) propertyImpl.javaField.getValue();
        } else {
            javaField = null;
        }

        return javaField;
    }

    /**
     * Returns the Java method behind a callable, or null if there is no implementation or caller.
     */
    public static final Method getJavaMethod(CallableFunction<?> function) {
        Caller caller;
        Member member;
        KotlinIntrinsics.checkNotNullParameter(((Object) function), "<this>");
        CallableImpl callableImpl = ReflectionUtils.asCallableImpl(function);
        if (callableImpl != null) {
            caller = callableImpl.getCaller();
        } else {
            caller = null;
        }

        if (caller != null) {
            member = caller.getMember();
        } else {
            member = null;
        }

        Method method = null;
        // Constructors and other non-method members give null instead of a cast failure.
        if ((member instanceof Method)) {
            method = ((Method) member);
        }

        return method;
    }
}
