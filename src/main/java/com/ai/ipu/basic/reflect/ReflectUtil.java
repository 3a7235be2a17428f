package com.ai.ipu.basic.reflect;

import java.lang.reflect.Method;

public class ReflectUtil {

    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].getClass();
        }
        Method method = obj.getClass().getMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(obj, args);
    }
}
