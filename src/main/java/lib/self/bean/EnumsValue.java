package lib.self.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Values kept under the constants of one enum (declared by each subclass as TXxx).
 * <p>
 * Serializable, so a bean travels through an Intent or a saved file as it is; stored values must be
 * Serializable too (strings, numbers, other beans, lists of them).
 * Missing values read as null (getString/getObject) or the given default (0 / false otherwise).
 * Numbers and booleans stored as text are converted on reading.
 */
public class EnumsValue<E extends Enum<E>> implements Serializable {

    protected final String TAG = getClass().getSimpleName();

    private static final long serialVersionUID = 1L;

    private final HashMap<E, Object> mValues = new HashMap<>();

    public EnumsValue() {
    }

    public void save(E key, Object value) {
        mValues.put(key, value);
    }

    public void remove(E key) {
        mValues.remove(key);
    }

    public void clear() {
        mValues.clear();
    }

    public boolean contains(E key) {
        return mValues.containsKey(key);
    }

    public Map<E, Object> getAll() {
        return mValues;
    }

    public Object getObject(E key) {
        return mValues.get(key);
    }

    public String getString(E key) {
        Object o = mValues.get(key);
        return o == null ? "" : o.toString();
    }

    public String getString(E key, String defaultValue) {
        Object o = mValues.get(key);
        return o == null ? defaultValue : o.toString();
    }

    public int getInt(E key) {
        return getInt(key, 0);
    }

    public int getInt(E key, int defaultValue) {
        Object o = mValues.get(key);
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? 1 : 0;
        }
        Double d = parse(o);
        return d == null ? defaultValue : d.intValue();
    }

    public long getLong(E key) {
        return getLong(key, 0);
    }

    public long getLong(E key, long defaultValue) {
        Object o = mValues.get(key);
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o != null) {
            try {
                return Long.parseLong(o.toString().trim());
            } catch (NumberFormatException e) {
                Double d = parse(o);
                return d == null ? defaultValue : d.longValue();
            }
        }
        return defaultValue;
    }

    public float getFloat(E key) {
        return getFloat(key, 0);
    }

    public float getFloat(E key, float defaultValue) {
        Object o = mValues.get(key);
        if (o instanceof Number) {
            return ((Number) o).floatValue();
        }
        Double d = parse(o);
        return d == null ? defaultValue : d.floatValue();
    }

    public double getDouble(E key) {
        return getDouble(key, 0);
    }

    public double getDouble(E key, double defaultValue) {
        Object o = mValues.get(key);
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        Double d = parse(o);
        return d == null ? defaultValue : d;
    }

    public boolean getBoolean(E key) {
        return getBoolean(key, false);
    }

    /**
     * A Boolean is returned as it is; a number is true when not 0; text is true for "true" or a
     * number other than 0.
     */
    public boolean getBoolean(E key, boolean defaultValue) {
        Object o = mValues.get(key);
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue() != 0;
        }
        if (o != null) {
            String s = o.toString().trim();
            if ("true".equalsIgnoreCase(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s)) {
                return false;
            }
            Double d = parse(s);
            return d == null ? defaultValue : d != 0;
        }
        return defaultValue;
    }

    /**
     * The caller names the type it expects; nothing checks what was stored.
     */
    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getSerializable(E key) {
        return (T) mValues.get(key);
    }

    private static Double parse(Object o) {
        if (o == null) {
            return null;
        }
        try {
            return Double.valueOf(o.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + mValues;
    }
}
