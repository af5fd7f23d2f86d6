// Stand-in for the ICBC payment SDK: a payment request; nothing is sent, so its fields are not kept.
package com.icbc.paysdk.model;

public class PayReq {

    public void setInterfaceName(String interfaceName) {
    }

    public void setInterfaceVersion(String interfaceVersion) {
    }

    public void setTranData(String tranData) {
    }

    public void setMerSignMsg(String merSignMsg) {
    }

    public void setMerCert(String merCert) {
    }
}
