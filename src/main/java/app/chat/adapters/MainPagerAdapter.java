/*
 * Supplies a ViewPager with fragments straight from the list it is given: page i is
 * fragments.get(i), and the page count is the list's size.
 */
package app.chat.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The main screen's pages, in the order of the list it is given. */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        // With this behavior only the visible page is resumed; the other pages stay at most
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
