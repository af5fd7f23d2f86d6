/*
 * Wraps three native calls for the new-car loan: one turns an input into an output, giving null
 * for a zero address, and two hand an input or an output to native free routines.
 */
package com.ixtetix.swig;

public class CarLoan {
  public static car_loan_new_output car_loan_new(car_loan_new_input lpNewCar) {
    long cPtr = CarLoanJNI.car_loan_new(car_loan_new_input.getCPtr(lpNewCar), lpNewCar);
    return (cPtr == 0) ? null : new car_loan_new_output(cPtr, false);
  }

  /**
   * Passes both lpNewCar's address and lpNewCar itself, so the object stays reachable during the
   * native call.
   */
  public static void free_car_loan_new_input(car_loan_new_input lpNewCar) {
    CarLoanJNI.free_car_loan_new_input(car_loan_new_input.getCPtr(lpNewCar), lpNewCar);
  }

  public static void free_car_loan_new_output(car_loan_new_output lpdm) {
    CarLoanJNI.free_car_loan_new_output(car_loan_new_output.getCPtr(lpdm), lpdm);
  }

}
