/*
 * Looks up classes by name and calls their public methods by reflection, logging each failure
 * through SmallLog and giving null instead of throwing. A null class or receiver passes straight
 * through as null, so a failed classFrom can feed invokeStaticMethod and the chain simply yields
 * null.
 */
package com.zenvono.pay;

import com.zenvono.pay.utils.SmallLog;

import java.lang.reflect.Method;

/**
 * Reflection helpers for reaching the plug-in bundle's classes. A class or method that cannot be
 * found or called gives null.
 */
public class Reflect {

    static String TAG = Reflect.class.getSimpleName();

    public static Class<?> classFrom(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            SmallLog.e(TAG, "class not found: " + className);
            return null;
        }
    }

    public static Object invokeStaticMethod(Class<?> clz, String methodName, Class<?>[] argsType, Object[] args) {
        return clz == null ? null : invoke(clz, null, methodName, argsType, args);
    }

    public static Object invokeMethod(Object receiver, String methodName, Class<?>[] argsType, Object[] args) {
        return receiver == null ? null : invoke(receiver.getClass(), receiver, methodName, argsType, args);
    }

    private static Object invoke(Class<?> clz, Object receiver, String methodName, Class<?>[] argsType, Object[] args) {
        try {
            // getMethod sees only public methods, inherited ones too, whose parameter types equal
            // argsType.
            Method method = clz.getMethod(methodName, argsType);
            // A void method also returns null, so the caller cannot tell it from a failure.
            return method.invoke(receiver, args);
        } catch (Exception e) {
            SmallLog.e(TAG, "cannot call " + clz.getName() + "." + methodName + ": " + e);
            return null;
        }
    }
}
