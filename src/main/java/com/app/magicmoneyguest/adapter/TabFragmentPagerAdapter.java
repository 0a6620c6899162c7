/*
 * Backs a tabbed ViewPager with three parallel lists holding the fragment, title and custom tab
 * view of each page. They share one index space: addFragment and removeFragment change all three
 * at the same position and then call notifyDataSetChanged. getItemId and getItemPosition let the
 * pager match existing fragments to their new indexes after those changes. A fragment that has
 * been removed reports POSITION_NONE and is dropped.
 */
package com.app.magicmoneyguest.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Must stay index-aligned with the two lists above; getCustomTabView(i) belongs to the page at
     * getItem(i).
     */
    private List<View> mCustomTabViewList = new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * The pager finds a page's fragment again by this id, so a page keeps its fragment when inserts
     * or removals before it shift its index.
     */
    @Override
    public long getItemId(int position) {
        return mFragmentList.get(position).getClass().getName().hashCode();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * position must lie between 0 and the current page count, inclusive. Inserting there shifts
     * every later page up by one, for example adding at 1 in a list of three moves the old index 1
     * to index 2.
     */
    public void addFragment(Fragment fragment, String title, View customView,int position) {
        mFragmentList.add(position, fragment);
        mFragmentTitleList.add(position, title);
        mCustomTabViewList.add(position, customView);
        notifyDataSetChanged();
    }

    /**
     * All three entries are removed before notifying, so the pager never sees lists of different
     * lengths. The removed tab view is handed back to the caller, because the tab layout that
     * shows it lives outside this adapter.
     */
    public View removeFragment(int position) {
        mFragmentList.remove(position);
        mFragmentTitleList.remove(position);
        View view = mCustomTabViewList.remove(position);
        notifyDataSetChanged();
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public View getCustomTabView(int position) {
        return this.mCustomTabViewList.get(position);
    }

    public int getItemPosition(Object object) {
        // fragments no longer in the list are reported as removed
        if (object instanceof Fragment && mFragmentList.contains(object)) {
            return mFragmentList.indexOf(object);
        }
        return POSITION_NONE;
    }
}
