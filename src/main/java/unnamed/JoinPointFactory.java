/*
 * Builds AspectJ join-point objects from string-encoded signatures. One instance serves one
 * lexical class: it turns colon-separated type lists into MethodSignature objects, numbers static
 * parts in call order, and ties each to a source location. The static makers wrap a static part
 * with this, target and arguments, and the many alias methods forward to makeStaticPart or
 * createMethodSignatureByName. Type names go through loadClass, which checks a shared table of
 * primitive names before asking a class loader.
 */
package unnamed;

import java.util.Hashtable;
import java.util.StringTokenizer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

public final class JoinPointFactory {
    /**
     * File name from the constructor, copied into every source location this factory makes.
     */
    String name;
    Class targetClass;
    /**
     * Next static-part id: starts at 0 and rises by one on each makeStaticPart call on this
     * instance.
     */
    int index;
    /**
     * Null when the lexical class came from the bootstrap loader; loadClass then falls back to
     * one-argument Class.forName.
     */
    ClassLoader classLoader;
    static Hashtable primitiveClasses;
    /**
     * One shared zero-length array, used by every join point made without arguments; set at the
     * end of the static block.
     */
    private static Object[] EMPTY_ARGS;
    
    public JoinPointFactory(String fileName, Class lexicalClass){
        name = fileName;
        targetClass = lexicalClass;
        index = 0;
        classLoader = lexicalClass.getClassLoader();
    }
    
    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target) {
        return new JoinPointImpl(staticPart, _this, target, EMPTY_ARGS);
    }
    
    public static JoinPoint makeJoinPointWithArg(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg) {
        return new JoinPointImpl(staticPart, _this, target, new Object[] { arg });
    }
    
    public static JoinPoint makeJoinPointWithArgs(JoinPoint.StaticPart staticPart, Object _this, Object target, Object[] args) {
        return new JoinPointImpl(staticPart, _this, target, args);
    }

    /** The woven code's name for {@link #makeJoinPointWithArg}. */
    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg) {
        return makeJoinPointWithArg(staticPart, _this, target, arg);
    }

    /** AspectJ's name for {@link #makeJoinPointWithArg}. */
    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg) {
        return makeJoinPointWithArg(staticPart, _this, target, arg);
    }
    
    /**
     * Only the target class, file name and line go into the location; the column argument is not
     * used.
     */
    public SourceLocation createSourceLocation(int line, int column){
        return new SourceLocationImpl(targetClass, name, line);
    }
    
    public MethodSignature createMethodSignature(
            String modifier,
            String name,
            Class declaringType,
            String types,
            String parameterNames,
            String exceptionTypes,
            String returnType) {
        // Modifiers arrive as hexadecimal text: "9" gives 9, public plus static (1 | 8); text that
        // is not hex throws NumberFormatException.
        int modifiers = Integer.parseInt(modifier, 16);
        // Each list is colon-separated and countTokens sizes the array before reading:
        // "int:java.lang.String" gives {int, String}, and an empty string gives a zero-length
        // array.
        StringTokenizer st = new StringTokenizer(types, ":");
        int index = 0, size;
        Class[] parameterTypes = new Class[size =  st.countTokens()];
        while (index < size)
            parameterTypes[index++] = loadClass(st.nextToken(), classLoader);
        st = new StringTokenizer(parameterNames, ":");
        String[] names = new String[size = st.countTokens()];
        index = 0;
        while (index < size)
            names[index++] = st.nextToken();
        index = 0;
        st = new StringTokenizer(exceptionTypes, ":");
        Class[] exceptions = new Class[size = st.countTokens()];
        while (index < size)
            exceptions[index++] = loadClass(st.nextToken(), classLoader);
        // A return type of "*" comes back from loadClass as null.
        Class returnTypeClass = loadClass(returnType, classLoader);
        return new MethodSignatureImpl(
                modifiers,
                name,
                declaringType,
                parameterTypes,
                names,
                exceptions,
                returnTypeClass);
    }
    
    public MethodSignature createMethodSignatureByName(
            String modifiers,
            String name,
            String declaringTypeName,
            String types,
            String parameterNames,
            String exceptionTypes,
            String returnType) {
        // The declaring type name is resolved through the same loader before delegating.
        return createMethodSignature(
                modifiers,
                name,
                loadClass(declaringTypeName, classLoader),
                types,
                parameterNames,
                exceptionTypes,
                returnType);
    }
    
    public JoinPoint.StaticPart makeStaticPart(String kind, Signature signature, int line) {
        // Column -1 is passed, and createSourceLocation does not use it.
        return new JoinPointImpl.StaticPart(index++, kind, signature, createSourceLocation(line, -1));
    }

    // The woven code names the static-part and signature builders several ways; they are these two.

    public JoinPoint.StaticPart makeSJP(String kind, Signature signature, int line) {
        return makeStaticPart(kind, signature, line);
    }

    public JoinPoint.StaticPart createStaticPart(String kind, Signature signature, int line) {
        return makeStaticPart(kind, signature, line);
    }

    public JoinPoint.StaticPart make(String kind, Signature signature, int line) {
        return makeStaticPart(kind, signature, line);
    }

    public JoinPoint.StaticPart makeExecution(String kind, Signature signature, int line) {
        return makeStaticPart(kind, signature, line);
    }

    public JoinPoint.StaticPart makeMethodExecution(String kind, Signature signature, int line) {
        return makeStaticPart(kind, signature, line);
    }

    public MethodSignature makeMethodSig(String modifiers, String name, String declaringTypeName,
            String types, String parameterNames, String exceptionTypes, String returnType) {
        return createMethodSignatureByName(modifiers, name, declaringTypeName, types, parameterNames, exceptionTypes, returnType);
    }

    public MethodSignature makeMethodSignature(String modifiers, String name, String declaringTypeName,
            String types, String parameterNames, String exceptionTypes, String returnType) {
        return createMethodSignatureByName(modifiers, name, declaringTypeName, types, parameterNames, exceptionTypes, returnType);
    }

    public MethodSignature makeSignature(String modifiers, String name, String declaringTypeName,
            String types, String parameterNames, String exceptionTypes, String returnType) {
        return createMethodSignatureByName(modifiers, name, declaringTypeName, types, parameterNames, exceptionTypes, returnType);
    }
    
    static Class loadClass(String typeName, ClassLoader classLoader) {
        // A lone "*" stands for a whole type list and maps to null rather than a class.
        if (typeName.equals("*")) // List of Type Names as single *
            return null;
        // Primitive names are checked first because Class.forName cannot resolve names such as
        // "int" or "void".
        Class c = (Class)primitiveClasses.get(typeName);
        if (c != null)
            return c;
        try {
            // Without a loader the one-argument forName runs, which initializes the class; with a
            // loader, initialize is false, so static initializers do not run here.
            if (classLoader == null)
                c = Class.forName(typeName);
            else
                c = Class.forName(typeName, false, classLoader);
            return c;
        } catch (ClassNotFoundException e) {
            // An unknown name yields ClassNotFoundException.class in its slot instead of throwing,
            // so the signature is still built.
            return ClassNotFoundException.class;
        }
    }
    
    static {
        // Filled once when the class loads and then only read; Hashtable's methods are
        // synchronized.
        primitiveClasses = new Hashtable();
        primitiveClasses.put("void", Void.TYPE);
        primitiveClasses.put("boolean", Boolean.TYPE);
        primitiveClasses.put("byte", Byte.TYPE);
        primitiveClasses.put("char", Character.TYPE);
        primitiveClasses.put("short", Short.TYPE);
        primitiveClasses.put("int", Integer.TYPE);
        primitiveClasses.put("long", Long.TYPE);
        primitiveClasses.put("float", Float.TYPE);
        primitiveClasses.put("double", Double.TYPE);
        EMPTY_ARGS = new Object[0];
    }
}
