/*
 * Wraps a SWIG shanghai_house_duty_input struct so its ten house-duty inputs can be read and
 * written through Java-style accessors. Every getter and setter forwards straight to the native
 * struct, so the Java side holds no copy and nothing is checked or converted on the way.
 * getInnerInstance() exposes that same struct object. Setters called after it has been handed out
 * therefore still change what its holder sees.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.shanghai_house_duty_input;

public class ShanghaiHouseDutyInput extends Input {

    /**
     * The only store for every field. Both constructors assign it and nothing reassigns it later,
     * so it is never null once construction finishes.
     */
    private shanghai_house_duty_input mShanghaiHouseDutyInput;

    /**
     * Leaves each field at whatever the native struct's constructor gives it; set the values one
     * by one afterwards.
     */
    public ShanghaiHouseDutyInput() {
        mShanghaiHouseDutyInput = new shanghai_house_duty_input();
    }


    /**
     * Mind the parameter order: newHousePrice comes before newHouseArea. Swapping the two doubles
     * compiles without complaint and silently produces a wrong input. Values are stored exactly as
     * passed, with no range checks.
     */
    public ShanghaiHouseDutyInput(double ownedArea,int numPeople,double newHousePrice,
                                  double newHouseArea,double averagePrice,double averageFreeArea,
                                  boolean isNative,double biggerTaxRate,double smallerTaxRate,
                                  double realTotalTaxRate){
        mShanghaiHouseDutyInput=new shanghai_house_duty_input();
        //配置参数
        mShanghaiHouseDutyInput.setOwned_area(ownedArea);
        mShanghaiHouseDutyInput.setNum_people(numPeople);
        mShanghaiHouseDutyInput.setNew_house_area(newHouseArea);
        mShanghaiHouseDutyInput.setNew_house_price(newHousePrice);
        mShanghaiHouseDutyInput.setAverage_price(averagePrice);
        mShanghaiHouseDutyInput.setAverage_free_area(averageFreeArea);
        mShanghaiHouseDutyInput.setIs_native(isNative);
        mShanghaiHouseDutyInput.setBigger_tax_rate(biggerTaxRate);
        mShanghaiHouseDutyInput.setSmaller_tax_rate(smallerTaxRate);
        mShanghaiHouseDutyInput.setReal_total_tax_rate(realTotalTaxRate);
    }

    public double getOwnedArea() {
        return mShanghaiHouseDutyInput.getOwned_area();
    }

    public void setOwnedArea(double ownedArea) {
        mShanghaiHouseDutyInput.setOwned_area(ownedArea);
    }

    public int getNumPeople() {
        return mShanghaiHouseDutyInput.getNum_people();
    }

    public void setNumPeople(int numPeople) {
        mShanghaiHouseDutyInput.setNum_people(numPeople);
    }

    public double getNewHousePrice() {
        return mShanghaiHouseDutyInput.getNew_house_price();
    }

    public void setNewHousePrice(double newHousePrice) {
        mShanghaiHouseDutyInput.setNew_house_price(newHousePrice);
    }

    public double getNewHouseArea() {
        return mShanghaiHouseDutyInput.getNew_house_area();
    }

    public void setNewHouseArea(double newHouseArea) {
        mShanghaiHouseDutyInput.setNew_house_area(newHouseArea);
    }

    public double getAveragePrice() {
        return mShanghaiHouseDutyInput.getAverage_price();
    }

    public void setAveragePrice(double averagePrice) {
        mShanghaiHouseDutyInput.setAverage_price(averagePrice);
    }

    public double getAverageFreeArea() {
        return mShanghaiHouseDutyInput.getAverage_free_area();
    }

    public void setAverageFreeArea(double averageFreeArea) {
        mShanghaiHouseDutyInput.setAverage_free_area(averageFreeArea);
    }

    public boolean isNative() {
        return mShanghaiHouseDutyInput.getIs_native();
    }

    public void setNative(boolean isNative) {
        mShanghaiHouseDutyInput.setIs_native(isNative);
    }

    public double getBiggerTaxRate() {
        return mShanghaiHouseDutyInput.getBigger_tax_rate();
    }

    public void setBiggerTaxRate(double biggerTaxRate) {
        mShanghaiHouseDutyInput.setBigger_tax_rate(biggerTaxRate);
    }

    public double getSmallerTaxRate() {
        return mShanghaiHouseDutyInput.getSmaller_tax_rate();
    }

    public void setSmallerTaxRate(double smallerTaxRate) {
        mShanghaiHouseDutyInput.setSmaller_tax_rate(smallerTaxRate);
    }

    public double getRealTotalTaxRate() {
        return mShanghaiHouseDutyInput.getReal_total_tax_rate();
    }

    public void setRealTotalTaxRate(double realTotalTaxRate) {
        mShanghaiHouseDutyInput.setReal_total_tax_rate(realTotalTaxRate);
    }



    /**
     * Returns the live struct, not a copy. The concrete return type narrows the generic one
     * declared on Input, so callers need no cast.
     */
    @Override
    public shanghai_house_duty_input getInnerInstance() {
        return mShanghaiHouseDutyInput;
    }
}
