/*
 * Checks reflection helpers against the Kotlin class NetworkUserListItem. It finds its "login"
 * member property through kotlin-reflect, then compares the Java field and getter that
 * KCallableReflection returns with those plain Java reflection finds. A second test checks the
 * name, owner class and arity reported by the LoadFunctionReference singleton.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tools.magiceffects.voicechanger.data.network.model.NetworkUserListItem;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.reflect.full.KClasses;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

import org.junit.Test;

public class ReflectTest {
    /**
     * Scans the KClass's member properties by name; fails with AssertionError rather than
     * returning null when no property is called "login".
     */
    private static KProperty<?> loginProperty() {
        for (KProperty<?> property : KClasses.getMemberProperties(JvmClassMappingKt.getKotlinClass(NetworkUserListItem.class))) {
            if (property.getName().equals("login")) return property;
        }
        throw new AssertionError();
    }

    @Test
    public void findsTheJavaFieldAndGetterBehindAProperty() throws Exception {
        KProperty<?> login = loginProperty();
        assertEquals(NetworkUserListItem.class.getDeclaredField("login"), KCallableReflection.getJavaField(login));
        // getMethod finds only public methods, so this also requires the getter to be public.
        assertEquals(NetworkUserListItem.class.getMethod("getLogin"), KCallableReflection.getJavaMethod(login.getGetter()));
        // The backing field is private and not made accessible.
        assertFalse(AccessibilityChecker.isPropertyAccessible(login));
    }

    @Test
    public void functionReferenceNamesLoadFunction() {
        LoadFunctionReference reference = LoadFunctionReference.INSTANCE;
        assertEquals("loadFunction", reference.getName());
        assertEquals(Reflection.getOrCreateKotlinClass(MemberDeserializer.class), reference.getOwner());
        assertEquals(2, reference.getArity());
    }
}
