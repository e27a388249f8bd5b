/*
 * Single-method callback that receives the index of a clicked item.
 */
package cn.com.albelia.listener;

public interface OnItemClickListener {
	public void onItemClick(int index);
}
