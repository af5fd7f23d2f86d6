/*
 * One search suggestion: a question id and its title as keys.
 */
package com.ixtetix.app.bean.faqs;

import lib.self.bean.EnumsValue;

public class SearchThink  extends EnumsValue<SearchThink.TSearchThink> {

    public enum TSearchThink{
        ask_id, //": "144",
        ask_title  //"": "怎么办?"

    }

}
