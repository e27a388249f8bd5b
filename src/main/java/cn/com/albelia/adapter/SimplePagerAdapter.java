/*
 * Supplies a ViewPager with fragments from a list the caller owns, using
 * FragmentStatePagerAdapter. addFragment builds a DevControlFragment that carries the stored
 * miniccnum and appends it to that list.
 */
package cn.com.albelia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.albelia.beans.DevControlBean;
import cn.com.albelia.fragment.DevControlFragment;

import java.util.ArrayList;

public class SimplePagerAdapter extends FragmentStatePagerAdapter {


    private ArrayList<Fragment> fragmentLists;

    /**
     * Passed unchanged to each fragment that addFragment creates.
     */
    private String miniccnum;

    public SimplePagerAdapter(FragmentManager fm, ArrayList<Fragment> lists, String miniccnum) {
        super(fm);
        this.fragmentLists = lists;
        this.miniccnum = miniccnum;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentLists.get(position);
    }

    @Override
    public int getCount() {
        return fragmentLists.size() == 0 ? 0 : fragmentLists.size();
    }

    public void addFragment(int number, ArrayList<DevControlBean> list) {

        DevControlFragment fragment = DevControlFragment.newInstance(number, list, miniccnum);
        // This only appends; the pager shows the new page only after the caller calls
        // notifyDataSetChanged.
        fragmentLists.add(fragment);
    }

}
