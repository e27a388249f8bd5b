/*
 * Single-method callback that receives an untyped Object on dismissal; implementers must cast it.
 */
package cn.com.albelia.listener;

public interface OnDismissListener {
	public void onDismiss(Object o);
}
