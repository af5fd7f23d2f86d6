// Stand-in for the ICBC payment SDK: the endpoint settings the app overwrites.
package com.icbc.paysdk.constants;

public class Constants {

    public static String PAY_LIST_IP;

    public static String Start_B2C_IP;
}
