/*
 * Calls a static method chosen by name and exact parameter types, unpacking each Arg into its type
 * and its value.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

import reflection.Arg;

public abstract class ReflectionUtils {
  public static final int DEFAULT_FLAGS = 0;

  public static Object invokeStaticMethod(Class targetClass, String methodName, Arg... args) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    int length = args.length;
    Class[] arrayOfClass = new Class[length];
    Object[] arrayOfObject = new Object[length];
    for (int i = 0; i < args.length; i++) {
      Arg arg = args[i];
      arrayOfClass[i] = (Class) arg.type;
      arrayOfObject[i] = args[i].value;
    }
    // getDeclaredMethod searches only targetClass itself, not its superclasses, and invoke with a
    // null receiver needs a static method. For example, args (int 5, String "a") look up
    // methodName(int, String).
    return targetClass.getDeclaredMethod(methodName, arrayOfClass).invoke(null, arrayOfObject);
  }
}
