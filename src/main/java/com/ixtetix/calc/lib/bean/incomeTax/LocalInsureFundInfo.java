/*
 * Holds pension, medical, unemployment, injury, fertility, major medical and fund bases, a salary
 * and a chosen CityIFItem, mostly used through one shared instance. initInsureFundInfo sets all
 * seven bases to -1.0 and makes the default city a new copy of the first PersonalIncomeTax entry
 * whose zone name equals the literal. reset reruns the whole init, while resetPart on an existing
 * instance restores only the bases.
 */
package com.ixtetix.calc.lib.bean.incomeTax;

import com.ixtetix.calc.lib.bean.persntax.CityIFItem;
import com.ixtetix.calc.lib.bean.persntax.PersonalIncomeTax;
import com.ixtetix.calc.lib.bean.value.BaseValue;

import java.io.Serializable;
import java.util.ArrayList;

import lib.self.LogMgr;

public class LocalInsureFundInfo extends BaseValue implements Serializable{

    private static final long serialVersionUID = -7029654162534779570L;

    /**
     * Init and both resets set every base field to KDefaultBaseValue; otherwise only the setters
     * and the eight-argument constructor write them.
     */
    private double pensionBase;

    private double medicalBase;

    private double unemploymentBase;

    private double injuryBase;

    private double fertilityBase;

    private double majorMedicalBase;

    private double fundBase;

    /**
     * Salary is never touched by init or either reset, so it keeps its value across them; a new
     * instance starts at 0.0.
     */
    private double salary;

    /**
     * Init points this at mDefaultItem, which is null when no city entry matches the literal.
     */
    private CityIFItem cityIFItem;

    private static final double KDefaultBaseValue = -1.0;
    private static LocalInsureFundInfo sLocalInsureFundInfo;

    /**
     * Static, so it is shared by every instance and replaced on each init; getDefaultItem returns
     * it from any instance.
     */
    private static CityIFItem mDefaultItem;

    public CityIFItem getDefaultItem() {
        return mDefaultItem;
    }

    // 单例
    public synchronized static LocalInsureFundInfo getInstance() {
        // Synchronized, so only one thread creates and initializes the shared instance. Init must
        // run after the assignment because it reaches the instance through the static field.
        if (sLocalInsureFundInfo == null) {
            sLocalInsureFundInfo = new LocalInsureFundInfo();
            initInsureFundInfo();
        }
        return sLocalInsureFundInfo;
    }

    private static void initInsureFundInfo(){
        sLocalInsureFundInfo.setPensionBase(KDefaultBaseValue);
        sLocalInsureFundInfo.setMedicalBase(KDefaultBaseValue);
        sLocalInsureFundInfo.setUnemploymentBase(KDefaultBaseValue);
        sLocalInsureFundInfo.setInjuryBase(KDefaultBaseValue);
        sLocalInsureFundInfo.setFertilityBase(KDefaultBaseValue);
        sLocalInsureFundInfo.setMajorMedicalBase(KDefaultBaseValue);
        sLocalInsureFundInfo.setFundBase(KDefaultBaseValue);

        ArrayList<CityIFItem> cityIF = PersonalIncomeTax.getInstance().getCityIF();
        // Cleared before the scan, so an init with no matching entry leaves both the default and
        // the city item null instead of keeping the previous default.
        mDefaultItem = null;
        // Stops at the first match in list order; the default is built with new from the match's
        // getters, so it is a separate object from the PersonalIncomeTax entry.
        for(int i=0; i<cityIF.size(); i++){

            if(cityIF.get(i).getZoneName().equals("北京")){
                LogMgr.d("www",cityIF.get(i).getZoneName()+"===========" +cityIF.get(i).getPensionP());
                CityIFItem info = cityIF.get(i);
                mDefaultItem = new CityIFItem(info.getZoneId(), info.getZoneName(),info.getZoneLetter(),info.getPensionBaseMin(),info.getPensionBaseMax(),info.getMedicalBaseMin(),info.getMedicalBaseMax(),
                        info.getUnemploymentBaseMin(),info.getUnemploymentBaseMax(),info.getInjuryBaseMin(),info.getInjuryBaseMax(),info.getFertilityBaseMin(),info.getFertilityBaseMax(),
                        info.getMajorMedicalBaseMin(), info.getMajorMedicalBaseMax(),info.getFundBaseMin(),info.getFundBaseMax(),
                        info.getPensionP(),info.getPensionC(),info.getMedicalP(),info.getMedicalC(),
                        info.getUnemploymentP(),info.getUnemploymentC(),info.getInjuryC(),info.getFertilityC(), info.getMajorMedicalP(),
                        info.getMajorMedicalC(),info.getFundP(),info.getFundC());
                break;
            }
        }
        sLocalInsureFundInfo.setCityIFItem(mDefaultItem);
    }

    // 全部重置
    public static void reset() {
        // Creates the instance if needed, then reruns the full init, which also swaps the chosen
        // city item for a fresh default copy; salary is left unchanged.
        if (sLocalInsureFundInfo == null) {
            sLocalInsureFundInfo = new LocalInsureFundInfo();
        }
        initInsureFundInfo();
    }

    // 部分重置
    public static void resetPart() {
        // With an existing instance, restores only the seven bases and keeps the chosen city item
        // and salary; with none, it creates and fully initializes one, as getInstance does.
        if (sLocalInsureFundInfo == null) {
            sLocalInsureFundInfo = new LocalInsureFundInfo();
            initInsureFundInfo();
        }else {
            sLocalInsureFundInfo.setPensionBase(KDefaultBaseValue);
            sLocalInsureFundInfo.setMedicalBase(KDefaultBaseValue);
            sLocalInsureFundInfo.setUnemploymentBase(KDefaultBaseValue);
            sLocalInsureFundInfo.setInjuryBase(KDefaultBaseValue);
            sLocalInsureFundInfo.setFertilityBase(KDefaultBaseValue);
            sLocalInsureFundInfo.setMajorMedicalBase(KDefaultBaseValue);
            sLocalInsureFundInfo.setFundBase(KDefaultBaseValue);

        }
    }

    /**
     * Builds an independent instance, separate from the shared one, with every base at 0.0 and no
     * city item.
     */
    public LocalInsureFundInfo() {

    }

    /**
     * Builds an independent instance with the given bases and city item; salary stays 0.0.
     */
    public LocalInsureFundInfo(double pensionBase, double medicalBase,
                               double unemploymentBase, double injuryBase, double fertilityBase,
                               double majorMedicalBase, double fundBase,
                               CityIFItem cityIFItem) {
        super();
        this.pensionBase = pensionBase;
        this.medicalBase = medicalBase;
        this.unemploymentBase = unemploymentBase;
        this.injuryBase = injuryBase;
        this.fertilityBase = fertilityBase;
        this.majorMedicalBase = majorMedicalBase;
        this.fundBase = fundBase;
        this.cityIFItem = cityIFItem;
    }

    public double getPensionBase() {
        return pensionBase;
    }

    public void setPensionBase(double pensionBase) {
        this.pensionBase = pensionBase;
    }

    public double getMedicalBase() {
        return medicalBase;
    }

    public void setMedicalBase(double medicalBase) {
        this.medicalBase = medicalBase;
    }

    public double getUnemploymentBase() {
        return unemploymentBase;
    }

    public void setUnemploymentBase(double unemploymentBase) {
        this.unemploymentBase = unemploymentBase;
    }

    public double getInjuryBase() {
        return injuryBase;
    }

    public void setInjuryBase(double injuryBase) {
        this.injuryBase = injuryBase;
    }

    public double getFertilityBase() {
        return fertilityBase;
    }

    public void setFertilityBase(double fertilityBase) {
        this.fertilityBase = fertilityBase;
    }

    public double getMajorMedicalBase() {
        return majorMedicalBase;
    }

    public void setMajorMedicalBase(double majorMedicalBase) {
        this.majorMedicalBase = majorMedicalBase;
    }

    public double getFundBase() {
        return fundBase;
    }

    public void setFundBase(double fundBase) {
        this.fundBase = fundBase;
    }

    public CityIFItem getCityIFItem() {
        return cityIFItem;
    }

    public void setCityIFItem(CityIFItem cityIFItem) {
        this.cityIFItem = cityIFItem;
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    @Override
    public boolean invalid() {
        // Returns false whatever the fields hold, including the -1.0 bases.
        return false;
    }

}
