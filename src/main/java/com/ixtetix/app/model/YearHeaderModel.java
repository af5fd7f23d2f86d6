package com.ixtetix.app.model;

/**
 * This class declares no fields or methods, so instances carry no data of their own.
 */
@SuppressWarnings("all")
public class YearHeaderModel {
}
