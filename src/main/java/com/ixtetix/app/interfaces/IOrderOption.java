/*
 * Contract for an option with an id and a letter that can be pinned to the top and can report
 * whether it shows a dialog.
 */
package com.ixtetix.app.interfaces;

public interface IOrderOption {


    String getId();

    String getLetter();


    boolean isTop();

    void setTop(boolean top);


    boolean isShowDialog();



}
