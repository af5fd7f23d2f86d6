package com.ixtetix.app.bean.userReview;

import java.io.Serializable;

/**
 * One loan product of the certification step 3 form: its name and its description. Sent inside
 * the loan_product JSON and read back from authuser_info's loan_product array.
 */
public class LoanProductBean implements Serializable {
    private String name;
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
