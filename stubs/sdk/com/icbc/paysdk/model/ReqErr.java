// Stand-in for the ICBC payment SDK: a request that did not reach payment.
package com.icbc.paysdk.model;

public class ReqErr {
}
