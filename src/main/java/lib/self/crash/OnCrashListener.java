/*
 * Callback that receives a Throwable and answers with a boolean.
 */
package lib.self.crash;

public interface OnCrashListener {
    boolean handleCrashException(Throwable ex);
}
