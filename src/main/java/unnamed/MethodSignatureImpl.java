/*
 * Stores the parts of an advised method's signature exactly as given and renders them in three
 * text forms, while the reflective Method is resolved only when first asked for and then cached.
 * getMethod searches only the methods the declaring class itself declares, matched by name and
 * parameter types, so a method the class inherits is not found and yields null. The three text
 * forms share typeName and simpleName, which print ANONYMOUS for any null type, so a signature
 * with missing types still renders.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A {@link MethodSignature} holding the resolved parts; the method itself is looked up on the
 * declaring class when asked for.
 */
final class MethodSignatureImpl implements MethodSignature {
    private final int modifiers;
    private final String name;
    private final Class declaringType;
    private final Class[] parameterTypes;
    private final String[] parameterNames;
    private final Class[] exceptionTypes;
    private final Class returnType;
    /**
     * Cache filled by getMethod; it stays null after a failed lookup, so every later call repeats
     * the reflective search.
     */
    private Method method;

    MethodSignatureImpl(int modifiers, String name, Class declaringType, Class[] parameterTypes,
                        String[] parameterNames, Class[] exceptionTypes, Class returnType) {
        this.modifiers = modifiers;
        this.name = name;
        this.declaringType = declaringType;
        this.parameterTypes = parameterTypes;
        this.parameterNames = parameterNames;
        this.exceptionTypes = exceptionTypes;
        this.returnType = returnType;
    }

    @Override
    public Class getReturnType() {
        return returnType;
    }

    @Override
    public Method getMethod() {
        if (method == null && declaringType != null) {
            try {
                method = declaringType.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // A signature from another class loader or a renamed class has no method here.
                method = null;
            }
        }
        return method;
    }

    @Override
    public Class[] getParameterTypes() {
        return parameterTypes;
    }

    @Override
    public String[] getParameterNames() {
        return parameterNames;
    }

    @Override
    public Class[] getExceptionTypes() {
        return exceptionTypes;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getModifiers() {
        return modifiers;
    }

    @Override
    public Class getDeclaringType() {
        return declaringType;
    }

    @Override
    public String getDeclaringTypeName() {
        // An empty name instead of null when the declaring type is unknown, which toLongString
        // relies on when it appends this name.
        return declaringType == null ? "" : declaringType.getName();
    }

    @Override
    public String toShortString() {
        // Example: declaring class Foo and name bar give "Foo.bar(..)"; parameters are never
        // listed in this form.
        return simpleName(declaringType) + "." + name + "(..)";
    }

    @Override
    public String toLongString() {
        StringBuilder sb = new StringBuilder();
        // Modifier.toString gives an empty string for 0, so no leading space is written; for 9 it
        // gives "public static".
        String mods = Modifier.toString(modifiers);
        if (!mods.isEmpty()) sb.append(mods).append(' ');
        sb.append(typeName(returnType)).append(' ')
                .append(getDeclaringTypeName()).append('.').append(name);
        // Example: a public static int method bar(String, int) in com.x.Foo gives "public static
        // int com.x.Foo.bar(java.lang.String, int)"; with IOException declared, " throws
        // java.io.IOException" follows, the space before the type coming from appendTypes.
        appendTypes(sb, parameterTypes, true);
        if (exceptionTypes != null && exceptionTypes.length > 0) {
            sb.append(" throws");
            appendTypes(sb, exceptionTypes, false);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(simpleName(returnType)).append(' ')
                .append(simpleName(declaringType)).append('.').append(name).append('(');
        // Like toLongString but with simple names and no modifiers or throws clause, e.g. "int
        // Foo.bar(String, int)"; a null parameter array gives "()".
        for (int i = 0; parameterTypes != null && i < parameterTypes.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(simpleName(parameterTypes[i]));
        }
        return sb.append(')').toString();
    }

    private static void appendTypes(StringBuilder sb, Class[] types, boolean parens) {
        // With parens false the list opens with one space, used only after " throws"; a null types
        // array writes no types.
        sb.append(parens ? "(" : " ");
        for (int i = 0; types != null && i < types.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(typeName(types[i]));
        }
        if (parens) sb.append(')');
    }

    private static String typeName(Class type) {
        return type == null ? "ANONYMOUS" : type.getName();
    }

    private static String simpleName(Class type) {
        return type == null ? "ANONYMOUS" : type.getSimpleName();
    }
}
