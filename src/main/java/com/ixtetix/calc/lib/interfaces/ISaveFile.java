package com.ixtetix.calc.lib.interfaces;

/**
 * Progress of saving a result image.
 */
public interface ISaveFile {

    void beginSave();

    void saveSuccess();

    void saveFailure();
}
