/*
 * Holds three fixed slots of a date and a rate, filled by index. getSize counts only the slots
 * where both the date and the rate are nonzero.
 */
package com.ixtetix.calc.lib.bean.value;

import java.io.Serializable;

public class ThreeRates extends BaseValue implements Serializable {
    private static final long serialVersionUID = 318845692476369625L;
    private int[] dates = new int[3];
    private double[] rates = new double[3];
    
    public int getSize() {
        int num = 0;
        for (int i = 0; i < dates.length; i++) {
            // A slot whose date or rate is zero counts as empty. For example, dates {5,7,0} with
            // rates {1.2,0,3} give a size of 1.
            if (dates[i] != 0 && rates[i] != 0) {
                num++;
            }
        }
        return num;
    }
    
    /**
     * Index must be 0 to 2; any other index throws ArrayIndexOutOfBoundsException. The same holds
     * for addRate, getDate and getRate.
     */
    public void addDate(int date, int index) {
        dates[index] = date;
    }
    
    public void addRate(double rate, int index) {
        rates[index] = rate;
    }
    
    public int getDate(int index) {
        return dates[index];
    }
    
    public double getRate(int index) {
        return rates[index];
    }

    @Override
    public boolean invalid() {
        return true;
    }
}
