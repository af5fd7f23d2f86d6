/*
 * Turns an array into a new, growable ArrayList; a null array gives an empty list.
 */
package lib.self.helper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 数组工具
 */
public class ArrayUtil {

    public static <T> ArrayList<T> toList(T[] array) {
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
