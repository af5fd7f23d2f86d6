/*
 * Converts the app's insurance and tax beans into the loancalculator types. localToNative builds a
 * new InsureFundInfo from the person's own contribution bases plus the city item's minimum bases,
 * maximum bases and rates. taxDetailsToItSets maps each TaxDetail to a new ItSet field by field.
 * Neither method keeps state, so each call only reads its input and returns fresh objects.
 */
package com.ixtetix.calc.lib.util;

import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.bean.persntax.TaxDetail;
import com.ixtetix.loancalculator.InsureFundInfo;
import com.ixtetix.loancalculator.ItSet;

import java.util.ArrayList;

public class SalaryTaxUtil {

  /**
   * Both info and info.getCityIFItem() are dereferenced without checks, so a null for either
   * throws NullPointerException. The city item is fetched again for every field rather than
   * cached.
   */
  public static InsureFundInfo localToNative(LocalInsureFundInfo info) {
    InsureFundInfo nIFInfo = new InsureFundInfo();

    // These seven bases come from the person's own bean; everything after them comes from the city
    // item.
    nIFInfo.setPensionBase(info.getPensionBase());
    nIFInfo.setMedicalBase(info.getMedicalBase());
    nIFInfo.setUnemploymentBase(info.getUnemploymentBase());
    nIFInfo.setInjuryBase(info.getInjuryBase());
    nIFInfo.setFertilityBase(info.getFertilityBase());
    nIFInfo.setMajorMedicalBase(info.getMajorMedicalBase());
    nIFInfo.setFundBase(info.getFundBase());

    nIFInfo.setPensionMinBase(info.getCityIFItem().getPensionBaseMin());
    nIFInfo.setMedicalMinBase(info.getCityIFItem().getMedicalBaseMin());
    nIFInfo.setUnemploymentMinBase(info.getCityIFItem().getUnemploymentBaseMin());
    nIFInfo.setInjuryMiBase(info.getCityIFItem().getInjuryBaseMin());
    nIFInfo.setFertilityMinBase(info.getCityIFItem().getFertilityBaseMin());
    nIFInfo.setMajorMedicalMinBase(info.getCityIFItem().getMajorMedicalBaseMin());
    nIFInfo.setFundMinBase(info.getCityIFItem().getFundBaseMin());

    nIFInfo.setPensionMaxBase(info.getCityIFItem().getPensionBaseMax());
    nIFInfo.setMedicalMaxBase(info.getCityIFItem().getMedicalBaseMax());
    nIFInfo.setUnemploymentMaxBase(info.getCityIFItem().getUnemploymentBaseMax());
    nIFInfo.setInjuryMaxBase(info.getCityIFItem().getInjuryBaseMax());
    nIFInfo.setFertilityMaxBase(info.getCityIFItem().getFertilityBaseMax());
    nIFInfo.setMajorMedicalMaxBase(info.getCityIFItem().getMajorMedicalBaseMax());
    nIFInfo.setFundMaxBase(info.getCityIFItem().getFundBaseMax());

    // Only five items get a Gr value, taken from the P getters. Injury and fertility get only a Dw
    // value in the next block, so seven items are set there.
    nIFInfo.setPensionGr(info.getCityIFItem().getPensionP());
    nIFInfo.setMedicalGr(info.getCityIFItem().getMedicalP());
    nIFInfo.setUnemploymentGr(info.getCityIFItem().getUnemploymentP());
    nIFInfo.setMajorMedicalGr(info.getCityIFItem().getMajorMedicalP());
    nIFInfo.setFundGr(info.getCityIFItem().getFundP());


    nIFInfo.setPensionDw(info.getCityIFItem().getPensionC());
    nIFInfo.setMedicalDw(info.getCityIFItem().getMedicalC());
    nIFInfo.setUnemploymentDw(info.getCityIFItem().getUnemploymentC());
    nIFInfo.setMajorMedicalDw(info.getCityIFItem().getMajorMedicalC());
    nIFInfo.setInjuryDw(info.getCityIFItem().getInjuryC());
    nIFInfo.setFertilityDw(info.getCityIFItem().getFertilityC());
    nIFInfo.setFundDw(info.getCityIFItem().getFundC());

    return nIFInfo;
  }

  /**
   * 将TaxDetail的list转换成ItSet的list
   */
  public static ArrayList<ItSet> taxDetailsToItSets(ArrayList<TaxDetail> details) {
    // The output has the same size and order as the input. An empty list gives an empty list, and
    // a null list throws at details.size().
    ArrayList<ItSet> sets = new ArrayList<>();
    for (int i = 0; i < details.size(); i++) {
      TaxDetail d = details.get(i);
      ItSet s = new ItSet();
      s.setTaxAmountPayable(d.getTaxAmountPayable());
      s.setTaxRate(d.getTaxRate());
      s.setQuickCalcDeduction(d.getQuickCalcDeduction());
      s.setAfterTax(d.getAfterTax());

      sets.add(s);
    }
    return sets;
  }

}
