package lib.self.utils;

import java.lang.reflect.Constructor;

/**
 * 反射创建对象
 */
public class ReflectionUtil {

    /**
     * Calls the public constructor whose parameters accept args (by their runtime classes), or
     * the no-arg one when args are none. Null when clz is null or no constructor fits.
     */
    public static Object newInstance(Class<?> clz, Object... args) {
        if (clz == null) {
            return null;
        }
        try {
            for (Constructor<?> c : clz.getConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                if (types.length != args.length) {
                    continue;
                }
                boolean fit = true;
                for (int i = 0; i < types.length; i++) {
                    if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
                        fit = false;
                        break;
                    }
                }
                if (fit) {
                    return c.newInstance(args);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static Class<?> wrap(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == char.class) return Character.class;
        if (t == byte.class) return Byte.class;
        return Short.class;
    }
}
