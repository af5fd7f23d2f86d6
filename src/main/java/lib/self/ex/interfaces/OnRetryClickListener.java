package lib.self.ex.interfaces;

/**
 * Click on the retry view of a failure decor. Returns true when the click was handled there.
 */
public interface OnRetryClickListener {
    boolean onRetryClick();
}
