/*
 * Memory rules of the library. The Java proxies are Serializable and several wrappers make owning
 * proxies over memory they do not own, so a struct may be "deleted" twice or while still in use:
 * every delete_X and free_X is therefore a no-op and the (small) structs are left to the process.
 */
#include <stdlib.h>
#include "loancalc.h"

#define LC_NOFREE(T) void delete_##T(T *p) { (void)p; }
LC_FOR_EACH_STRUCT(LC_NOFREE)

void free_average_capital_loan_output(average_capital_loan_output *p) { (void)p; }
void free_average_capital_plus_interest_loan_output(average_capital_plus_interest_loan_output *p) { (void)p; }
void free_house_loan_output(house_loan_output *p) { (void)p; }
void free_combined_output(combined_output *p) { (void)p; }
void free_car_loan_new_input(car_loan_new_input *p) { (void)p; }
void free_car_loan_new_output(car_loan_new_output *p) { (void)p; }
void free_fwd_insure_fund_input(fwd_insure_fund_input *p) { (void)p; }
void free_ivs_insure_fund_input(ivs_insure_fund_input *p) { (void)p; }
void free_income_tax_input(income_tax_input *p) { (void)p; }
void free_income_tax_output(income_tax_output *p) { (void)p; }
void free_year_end_bonus_input(year_end_bonus_input *p) { (void)p; }

/* Slots kept by gnr_input at least, so a tax_section_count above the list size reads NULLs. */
#define LC_MIN_SLOTS 64

/*
 * Builds a pointer array one element per call: allocates it (zeroed) when input is NULL, then
 * stores ptr at num_set and returns the array for the next call.
 */
void **gnr_input(int size, int num_set, void **input, void *ptr) {
  if (input == NULL) input = calloc(size > LC_MIN_SLOTS ? size : LC_MIN_SLOTS, sizeof(void *));
  if (input != NULL && num_set >= 0 && num_set < (size > LC_MIN_SLOTS ? size : LC_MIN_SLOTS))
    input[num_set] = ptr;
  return input;
}
