/*
 * Reads Android system properties by calling the hidden android.os.SystemProperties.get(String)
 * through reflection. The Method is looked up once when the class loads. If the class or method
 * cannot be found, it stays null and both get overloads return their default.
 */
package com.evravan.mfctyy.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProperties {

    private static final Method getStringProperty = getMethod(
            getClass("android.os.SystemProperties"));

    private static Class<?> getClass(String className) {

        try {
            // Falls back to the system class loader when Class.forName fails, and returns null
            // when neither finds the class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            try {
                return ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException ex) {
            }
        }
        return null;
    }

    private static Method getMethod(Class<?> clazz) {


        if (clazz != null) {
            try {
                return clazz.getMethod("get", String.class);
            } catch (Exception e) {
            }
        }

        return null;
    }

    private static String trim(final String str) {
        return str == null ? null : str.trim();
    }

    private static String trimToEmpty(final String str) {
        return str == null ? "" : str.trim();
    }

    private static String trimToNull(final String str) {
        final String ts = trim(str);
        return TextUtils.isEmpty(ts) ? null : ts;
    }

    public static String get(String key) {
        String defaultValue = "";
        if (getStringProperty != null) {
            try {
                // The method is static, so it is invoked with a null receiver. A reflection
                // failure or a null result yields an empty string.
                Object value = getStringProperty.invoke(null, key);
                if (value == null) {
                    return defaultValue;
                }
                return trimToEmpty(value.toString());
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    public static String get(String key, String def) {
        String defaultValue = def;
        if (getStringProperty != null) {
            try {
                String value = (String) getStringProperty.invoke(null, key);
                // A missing, empty or whitespace-only value becomes null here, so def is returned
                // for it: a value of "  " gives def, not an empty string.
                value = trimToNull(value);
                return defaultString(value, defaultValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    private static String defaultString(final String str, final String defaultStr) {
        return str == null ? defaultStr : str;
    }
}
