/*
 * Keeps one fragment per tab position in a static map. The first request for 0, 1 or 2 creates a
 * SceneFragment, DeviceFragment or SettingFragment, and later requests return that same instance.
 * userName is not read.
 */
package cn.com.albelia.fragment;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class FragmentFactory {

    private static HashMap<Integer, Fragment> savedFragment = new HashMap<Integer, Fragment>();

    public static Fragment getFragment(int position, String userName) {
        Fragment fragment = savedFragment.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new SceneFragment();
                    break;
                case 1:
                    fragment = new DeviceFragment();
                    break;
                case 2:
                    fragment = new SettingFragment();
                    break;
                default:
                    break;
            }
            // Any other position stores and returns null, so each later call for it runs the
            // switch again and still gets null.
            savedFragment.put(position, fragment);
        }
        return fragment;
    }
}
