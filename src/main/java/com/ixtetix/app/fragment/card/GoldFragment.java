/*
 * Adds nothing to BaseCardFragment and inherits all of its behaviour.
 */
package com.ixtetix.app.fragment.card;

public class GoldFragment extends BaseCardFragment {
}
