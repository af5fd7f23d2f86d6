/*
 * Value holder keyed by TMutableFiled, plus two enums that give each field type and each loan type
 * a fixed integer. The loan-type flags occupy separate bits, so several of them can be combined
 * into one mask.
 */
package lib.hd.bean.item;

import lib.self.bean.EnumsValue;

public class MutableFiled extends EnumsValue<MutableFiled.TMutableFiled> {
    public enum TMutableFiled {
        name,
        en,
        no_option_val,
        type,
        tips,
        loan_type,
        sub,
        option,
        left_data,
        right_data
    }

    /**
     * getDef returns the numeric code, from 1 for pull to 6 for multi.
     */
    public enum TMutableFiledType {
        pull(1),
        et_num(2),
        et_text(3),
        file(4),
        single(5),
        multi(6);

        private int mDef;

        TMutableFiledType(int aDef) {
            mDef = aDef;
        }

        public int getDef() {
            return mDef;
        }
    }

    /**
     * Each non-zero flag is its own bit, so employed|unemployed = 1|4 = 5, and a mask can be
     * tested with &; unknow is 0 and sets no bit.
     */
    public enum TFiledLoanType {
        unknow(0),
        employed(1),
        company(2),
        unemployed(4),
        e_business(8),
        self_employed(16);

        private int mFlag;

        TFiledLoanType(int aFlag) {
            mFlag = aFlag;
        }

        public int getFlag() {
            return mFlag;
        }
    }
}
