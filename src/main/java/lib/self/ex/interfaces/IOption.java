/*
 * Declares shortcuts for starting activities by class and changing a view's visibility.
 */
package lib.self.ex.interfaces;

import android.view.View;

public interface IOption {

	public void startActivity(Class<?> cls);

	public void startActivityForResult(Class<?> cls, int resultCode);

	public void showView(View v);

	public void hideView(View v);

	public void goneView(View v);
}
