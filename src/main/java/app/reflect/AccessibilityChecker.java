/*
 * Reports whether every Java element behind a Kotlin property has its accessible flag set. It
 * resolves the backing field and getter through KCallableReflection, plus the setter for mutable
 * properties, and returns false at the first one whose flag is unset. Elements that do not resolve
 * are skipped, so a property with none of them gives true.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;

public final class AccessibilityChecker {
    public static final boolean isPropertyAccessible(KProperty property) {
        // Mutable properties also have a setter to check, while the branch below checks only the
        // field and the getter.
        if ((property instanceof KMutableProperty)) {
            AccessibleObject field = KCallableReflection.getJavaField(property);
            if (field != null) {
                // isAccessible reports the flag set by setAccessible, not whether Java's access
                // rules would allow use.
                if (!field.isAccessible()) {
                    return false;
                }
            }

            AccessibleObject getter = KCallableReflection.getJavaMethod(property.getGetter());
            if (getter != null) {
                if (!getter.isAccessible()) {
                    return false;
                }
            }

            AccessibleObject setter = KCallableReflection.getJavaMethod(((KMutableProperty) property).getSetter());
            if (setter != null) {
                if (!setter.isAccessible()) {
                    return false;
                }
            }

            return true;
        }

        AccessibleObject field = KCallableReflection.getJavaField(property);
        if (field != null) {
            if (!field.isAccessible()) {
                return false;
            }
        }

        AccessibleObject getter = KCallableReflection.getJavaMethod(property.getGetter());
        if (getter != null) {
            if (!getter.isAccessible()) {
                return false;
            }
        }

        return true;
    }
}
