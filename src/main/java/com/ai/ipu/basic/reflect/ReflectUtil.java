/*
 * Calls a public method on an object, chosen by name and argument count, and tries each such
 * overload in turn until one accepts the arguments.
 */
package com.ai.ipu.basic.reflect;

import java.lang.reflect.Method;

public class ReflectUtil {

    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws Exception {
        for (Method method : obj.getClass().getMethods()) {
            // getMethods includes inherited public methods, so a superclass overload can match
            // too.
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(obj, args);
                } catch (IllegalArgumentException e) {
                    // args don't fit this overload
                }
            }
        }
        // Reached when nothing matches or every match rejects the arguments; an exception thrown
        // inside the method comes out wrapped in InvocationTargetException instead.
        throw new NoSuchMethodException(methodName);
    }
}
