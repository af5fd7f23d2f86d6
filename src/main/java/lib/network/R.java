package lib.network;

/**
 * Convenience class for accessing source-defined resources
 */
public final class R {
	private R() {
	}
}
