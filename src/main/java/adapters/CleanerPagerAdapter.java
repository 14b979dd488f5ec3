/*
 * Supplies two cleaner pages, each a CleanerFilesFragment built from one path: page 0 lists
 * receivePath and page 1 lists sentPath, with titles to match.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldevex.whatsweb.statussaver.Whats_Cleaner.CleanerFilesFragment;

/** The cleaner's two pages: the received folder and its Sent folder. */
public class CleanerPagerAdapter extends FragmentPagerAdapter {
    String receivePath;
    String sentPath;

    public CleanerPagerAdapter(FragmentManager fm, String category, String receivePath, String sentPath) {
        super(fm);
        this.receivePath = receivePath;
        this.sentPath = sentPath;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the sent path; getCount keeps positions to 0 and 1.
        return CleanerFilesFragment.newInstance(position == 0 ? receivePath : sentPath);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Received File" : "Sent File";
    }
}
