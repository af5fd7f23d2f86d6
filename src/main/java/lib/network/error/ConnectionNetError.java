/*
 * A NetError subtype that only passes its message to its parent.
 */
package lib.network.error;

public class ConnectionNetError extends NetError {
	public ConnectionNetError(String msg) {
		super(msg);
	}
}
