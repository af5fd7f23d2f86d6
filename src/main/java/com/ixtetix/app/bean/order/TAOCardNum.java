/*
 * Keeps one shared, lazily created record whose card_num count decides whether a free ticket
 * remains and is lowered by one on each use.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class TAOCardNum extends EnumsValue<TAOCardNum.TTAOCardNum> {

    public static enum TTAOCardNum {
        card_num,
        coinstatus,
        cointype,
        taotao_card_count
    }

    private static TAOCardNum mSelf;

    public static TAOCardNum getInstance() {
        if (mSelf == null)
            mSelf = new TAOCardNum();
        return mSelf;
    }

    public boolean hasTaoFreeTicket() {
        return getInt(TTAOCardNum.card_num) > 0;
    }

    public void reduceCount() {
        // At a count of 0 this saves -1, and hasTaoFreeTicket still returns false.
        save(TTAOCardNum.card_num, getInt(TTAOCardNum.card_num) - 1);
    }
}
