/*
 * Exposes the results of a balloon loan calculation, all forwarded to a wrapped swig-package
 * output object. These are a status code, total payment, total interest, a new rate, the
 * first_principal, first_interest and first_remain values, and the last_principal and
 * last_interest values. Unlike the other output wrapper, this class has no detail list and no
 * getInnerInstance of its own.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.balloon_output;

public class BalloonOutput extends Output {

    /**
     * The class's only state; every accessor reads or writes this object directly.
     */
    private balloon_output mBalloonOutput;

    public BalloonOutput() {
        mBalloonOutput = new balloon_output();
    }

    /**
     * Adopts the given native output by reference, so the getters read values set by whoever
     * produced it directly.
     */
    public BalloonOutput(balloon_output output) {
        mBalloonOutput = output;
    }

    /**
     * Builds a fresh native output and writes the nine values in parameter order; the wrapper
     * checks none of them, so status_code is stored exactly as given.
     */
    public BalloonOutput(int status_code, double total_payment, double
            total_interest, double new_rate, double first_principal,
                         double first_interest, double first_remain, double
                                 last_principal,
                         double last_interest) {
        mBalloonOutput = new balloon_output();
        mBalloonOutput.setStatus_code(status_code);
        mBalloonOutput.setTotal_payment(total_payment);
        mBalloonOutput.setTotal_interest(total_interest);
        mBalloonOutput.setNew_rate(new_rate);
        mBalloonOutput.setFirst_principal(first_principal);
        mBalloonOutput.setFirst_interest(first_interest);
        mBalloonOutput.setFirst_remain(first_remain);
        mBalloonOutput.setLast_principal(last_principal);
        mBalloonOutput.setLast_interest(last_interest);
    }

    /**
     * The status code is passed through as an int, and this class attaches no meaning to
     * particular values.
     */
    public int getStatusCode() { return mBalloonOutput.getStatus_code(); }

    public void setStatusCode(int status_code) { mBalloonOutput.setStatus_code(status_code); }

    public double getTotalPayment() { return mBalloonOutput.getTotal_payment(); }

    public void setTotalPayment(double total_payment) { mBalloonOutput.setTotal_payment(total_payment); }

    public double getTotalInterest() { return mBalloonOutput.getTotal_interest(); }

    public void setTotalInterest(double total_interest) { mBalloonOutput.setTotal_interest(total_interest); }

    public double getNewRate() { return mBalloonOutput.getNew_rate(); }

    public void setNewRate(double new_rate) { mBalloonOutput.setNew_rate(new_rate); }

    public double getFirstPrincipal() { return mBalloonOutput.getFirst_principal(); }

    public void setFirstPrincipal(double first_principal) { mBalloonOutput.setFirst_principal(first_principal); }

    public double getFirstInterest() { return mBalloonOutput.getFirst_interest(); }

    public void setFirstInterest(double first_interest) { mBalloonOutput.setFirst_interest(first_interest); }

    public double getFirstRemain() { return mBalloonOutput.getFirst_remain(); }

    public void setFirstRemain(double first_remain) { mBalloonOutput.setFirst_remain(first_remain); }

    public double getLastPrincipal() { return mBalloonOutput.getLast_principal(); }

    public void setLastPrincipal(double last_principal) { mBalloonOutput.setLast_principal(last_principal); }

    public double getLastInterest() { return mBalloonOutput.getLast_interest(); }

    public void setLastInterest(double last_interest) { mBalloonOutput.setLast_interest(last_interest); }
}
