/*
 * Holds the year-end bonus inputs in a SWIG year_end_bonus_input struct and keeps the Java list of
 * ItSet entries beside it. Scalar values go straight through to the struct. The list must become a
 * native pointer array, so the constructor and setSet feed each entry's inner it_set address to
 * YearEndBonus.gnr_input, one index at a time. Each call is threaded through the pointer returned
 * by the previous one. The final pointer is stored as the struct's set, while getSet returns the
 * Java list itself.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.SWIGTYPE_p_p_it_set;
import com.ixtetix.swig.SWIGTYPE_p_p_void;
import com.ixtetix.swig.SWIGTYPE_p_void;
import com.ixtetix.swig.YearEndBonus;
import com.ixtetix.swig.it_set;
import com.ixtetix.swig.year_end_bonus_input;

import java.util.ArrayList;

/**
 * 年终奖输入
 * 
 */
public class YearEndBonusInput extends Input {

	private static final long serialVersionUID = -1029791162023238648L;
	
	/**
	 * Initialised at declaration so it already exists when either constructor body runs.
	 */
	private year_end_bonus_input yearEndBonusInput = new year_end_bonus_input();
    
    /**
     * The list last passed in, kept by reference; it stays null after the no-argument constructor
     * until setSet is called.
     */
    private ArrayList<ItSet> itSets ;

    @Override
	public year_end_bonus_input getInnerInstance() {
		return yearEndBonusInput;
	}

	public YearEndBonusInput() {
        
    }

    /**
     * Unlike setSet, every gnr_input call here receives taxSectionCount as its count rather than
     * set.size().
     */
    public YearEndBonusInput(int taxSectionCount, ArrayList<ItSet> set, double startPayPoint, double bonus, double income) {
        // Starts from address 0. With an empty list the loop never runs, and the struct's set ends
        // up as that null pointer.
        SWIGTYPE_p_p_void nullP_p_void = new SWIGTYPE_p_p_void(0, true);
		long p;
		p = nullP_p_void.getCPtr(nullP_p_void);
		yearEndBonusInput.setTax_section_count(taxSectionCount);
		for (int i = 0; i < set.size(); i++) {
			SWIGTYPE_p_p_void setP_p_void = new SWIGTYPE_p_p_void(p, true);
			SWIGTYPE_p_void itemP_void = new SWIGTYPE_p_void(it_set.getCPtr(set.get(i).getInnerInstance()),
					true);
			// With two entries, gnr_input runs with index 0 on the null pointer, then with index 1
			// on the pointer returned by the first call; only the last result survives in p.
			setP_p_void = YearEndBonus.gnr_input(taxSectionCount, i, setP_p_void, itemP_void);
			p = setP_p_void.getCPtr(setP_p_void);
		}
		SWIGTYPE_p_p_it_set setP_p_it_set = new SWIGTYPE_p_p_it_set(p, true);
		yearEndBonusInput.setSet(setP_p_it_set);
		yearEndBonusInput.setStart_pay_point(startPayPoint);
		yearEndBonusInput.setBonus(bonus);
		yearEndBonusInput.setIncome(income);
		// Adding to or removing from this list later does not rebuild the native array.
		this.itSets = set;
    }

    public void setTaxSectionCount(int taxSectionCount) {
    	yearEndBonusInput.setTax_section_count(taxSectionCount);
    }

    public int getTaxSectionCount() {
        return yearEndBonusInput.getTax_section_count();
    }

    /**
     * Rebuilds the native array from address 0 with set.size() as the count. A null list throws at
     * set.size() before the struct changes.
     */
    public void setSet(ArrayList<ItSet> set) {
        SWIGTYPE_p_p_void nullP_p_void = new SWIGTYPE_p_p_void(0, true);
		long p;
		p = nullP_p_void.getCPtr(nullP_p_void);
		for (int i = 0; i < set.size(); i++) {
			SWIGTYPE_p_p_void setP_p_void = new SWIGTYPE_p_p_void(p, true);
			SWIGTYPE_p_void itemP_void = new SWIGTYPE_p_void(it_set.getCPtr(set.get(i).getInnerInstance()),
					true);
			setP_p_void = YearEndBonus.gnr_input(set.size(), i, setP_p_void, itemP_void);
			p = setP_p_void.getCPtr(setP_p_void);
		}
		SWIGTYPE_p_p_it_set setP_p_it_set = new SWIGTYPE_p_p_it_set(p, true);
		yearEndBonusInput.setSet(setP_p_it_set);
		this.itSets = set;
    }

    public ArrayList<ItSet> getSet() {
        return itSets;
    }

    public void setStartPayPoint(double startPayPoint) {
    	yearEndBonusInput.setStart_pay_point(startPayPoint);
    }

    public double getStartPayPoint() {
    	return yearEndBonusInput.getStart_pay_point();
    }

    public void setBonus(double bonus) {
    	yearEndBonusInput.setBonus(bonus);
    }

    public double getBonus() {
        return yearEndBonusInput.getBonus();
    }

    public void setIncome(double income) {
    	yearEndBonusInput.setIncome(income);
    }

    public double getIncome() {
        return yearEndBonusInput.getIncome();
    }
}
