/*
 * String helpers: inserting text at an index, finding every Nth index, converting numbers to and
 * from strings, and testing whether text parses as a number.
 */
package com.ixtetix.calc.lib.util;

import java.util.ArrayList;

/**
 * 字符串相关工具类
 */
public class StringUtil {

  /**
   * 功能描述:插入字符串到字符串中

   *
   */
  public static String insert(String srcStr, final Integer insertPos, String insertStr) {
    // insertPos must lie in 0..srcStr.length(), or StringBuffer.insert throws
    // StringIndexOutOfBoundsException. A null insertPos throws NullPointerException when it is
    // unboxed.
    StringBuffer sb = new StringBuffer(srcStr);
    sb.insert(insertPos, insertStr);
    return sb.toString();
  }

  /**
   * 功能描述:寻找按N个组号的下标列表(例如对1234567890,按3个一组分,3,6,9就是要求的下标)

   *
   */
  public static ArrayList<Integer> getGroupIndexs(String srcStr, final Integer memberNum) {
    ArrayList<Integer> indexs = new ArrayList<>();

    int length = srcStr.length();
    // Starting at 1 and stopping before length excludes both ends. For example, "1234567890" with
    // 3 gives 3, 6, 9, and "123456" gives only 3. A memberNum of 0 throws ArithmeticException from
    // %.
    for (int i = 1; i < length; i++) {
      if (i % memberNum == 0) {
        indexs.add(i);
      }
    }


    return indexs;
  }

  /**
   * 将Double、Integer或其他对象转换成字符串
   */
  public static String toString(Object object) {
    if (object instanceof Double) {
      return Double.toString((Double) object);
    } else if (object instanceof Integer) {
      return Integer.toString((Integer) object);
    } else {
      // A null object reaches this branch and throws NullPointerException.
      return object.toString();
    }
  }

  public static float toFloat(String string) {
    return Float.parseFloat(string);
  }

  public static double toDouble(String string) {
    return Double.parseDouble(string);
  }

  public static Integer toInteger(String string) {
    return Integer.parseInt(string);
  }


  /**
   * 判断字符串能不能转换成数字
   */
  public static boolean strIsNumber(String string) {
    try {
      // Double.parseDouble also accepts forms such as "NaN", "1e3" and text with surrounding
      // whitespace, so those return true. A null argument throws inside the try and returns false.
      Double.parseDouble(string);
    } catch (Exception e) {
      return false;
    }
    return true;
  }


}
