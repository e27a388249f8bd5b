/*
 * Receives the index of the selected item; OnItemSelectedRunnable passes the wheel's current item.
 */
package cn.com.albelia.listener;

public interface OnItemSelectedListener {
	public void onItemSelected(int index);
}
