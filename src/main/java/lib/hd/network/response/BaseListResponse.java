/*
 * Sets getCodeOk to 1000 for list responses keyed by enum E.
 */
package lib.hd.network.response;

import lib.self.ex.response.ListResponseEx;

public abstract class BaseListResponse<T, E extends Enum<E>> extends ListResponseEx<T, E>
{
	@Override
	public int getCodeOk() {
		return 1000;
	}
}
