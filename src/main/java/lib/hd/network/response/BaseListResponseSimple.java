/*
 * ListResponseSimpleEx without a key enum, with getCodeOk fixed at 1000.
 */
package lib.hd.network.response;

import lib.self.ex.response.ListResponseSimpleEx;

public class BaseListResponseSimple<T> extends ListResponseSimpleEx<T>
{
	@Override
	public int getCodeOk() {
		return 1000;
	}
}
