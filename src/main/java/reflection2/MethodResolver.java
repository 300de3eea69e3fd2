/*
 * Turns a method described as text (declaring type, colon-separated parameter types and names, and
 * return type) into a JobHolder, loading each type name through the class loader of the class
 * given to the constructor. loadClass checks primitive keywords in a fixed table before trying any
 * class loading. createHandle wraps a JobHolder in a new State, and the two static helpers build
 * NavigationHolder objects with an empty or one-element argument array.
 */
package reflection2;

import app.core2.NavigationHolder;

import signature.JobHolder;

import java.util.Hashtable;
import java.util.StringTokenizer;

public final class MethodResolver {
    /**
     * Filled once in the static block. loadClass checks it first because Class.forName cannot load
     * keywords such as int.
     */
    public static final Hashtable primitiveTypes = new Hashtable<>();
    public static final Object[] noArgs;
    public final ClassLoader classLoader;

    static {
        primitiveTypes.put("void", void.class);
        primitiveTypes.put("boolean", boolean.class);
        primitiveTypes.put("byte", byte.class);
        primitiveTypes.put("char", char.class);
        primitiveTypes.put("short", short.class);
        primitiveTypes.put("int", int.class);
        primitiveTypes.put("long", long.class);
        primitiveTypes.put("float", float.class);
        primitiveTypes.put("double", double.class);
        noArgs = new Object[0];
    }

    /**
     * A class loaded by the bootstrap loader gives a null loader here, which makes loadClass fall
     * back to Class.forName(name).
     */
    public MethodResolver(String executorId, Class caller) {
        classLoader = caller.getClassLoader();
    }

    // "*" resolves to null; a class that cannot be found resolves to ClassNotFoundException.class.
    public static Class loadClass(ClassLoader loader, String className) {
        if (className.equals("*")) {
            return null;
        }
        Class type = (Class) primitiveTypes.get(className);
        if (type != null) {
            return type;
        }
        try {
            if (loader == null) {
                return Class.forName(className);
            }
            // Passing false loads the class without running its static initializer.
            return Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
            return ClassNotFoundException.class;
        }
    }

    public static NavigationHolder createInvoker(State h, Object obj, Object val) {
        return new NavigationHolder(h, obj, val, noArgs, 6);
    }

    public static NavigationHolder createInvokerWithArg(State h, Object obj, Object route, Object val) {
        // The value is wrapped in a one-element array, while createInvoker passes the shared empty
        // noArgs array; both pass the constant 6.
        return new NavigationHolder(h, obj, route, new Object[]{val}, 6);
    }

    public final JobHolder buildMethodInfo(String name, String declaringTypeName, String parameterTypeNames, String parameterNames, String returnTypeName) {
        ClassLoader loader = classLoader;
        Class declaringType = loadClass(loader, declaringTypeName);
        // Parses to the value 1.
        int modifiers = Integer.parseInt("1", 16);
        // StringTokenizer skips empty tokens, so int::java.lang.String gives two types and an
        // empty string gives none. Example: int:java.lang.String loads int.class from the table
        // and then String through the loader.
        StringTokenizer typeTokens = new StringTokenizer(parameterTypeNames, ":");
        int typeCount = typeTokens.countTokens();
        Class[] parameterTypes = new Class[typeCount];
        int i = 0;
        for (int j = 0; j < typeCount; j++) {
            parameterTypes[j] = loadClass(loader, typeTokens.nextToken());
        }
        StringTokenizer nameTokens = new StringTokenizer(parameterNames, ":");
        int nameCount = nameTokens.countTokens();
        String[] names = new String[nameCount];
        for (int j = 0; j < nameCount; j++) {
            names[j] = nameTokens.nextToken();
        }
        StringTokenizer exceptionTokens = new StringTokenizer("", ":");
        int exceptionCount = exceptionTokens.countTokens();
        Class[] exceptionTypes = new Class[exceptionCount];
        for (; i < exceptionCount; i++) {
            exceptionTypes[i] = loadClass(loader, exceptionTokens.nextToken());
        }
        // A return type of * resolves to null.
        Class returnType = loadClass(loader, returnTypeName);
        // The result gets only modifiers, name, declaring type, parameter types and return type.
        JobHolder info = new JobHolder(1);
        info.modifiers = modifiers;
        info.name = name;
        info.declaringType = declaringType;
        info.parameterTypes = parameterTypes;
        info.returnType = returnType;
        return info;
    }

    public final State createHandle(JobHolder signature) {
        // Each call makes a new State, so a handle is never shared between signatures.
        State handle = new State(0, false);
        handle.signature = signature;
        return handle;
    }
}
