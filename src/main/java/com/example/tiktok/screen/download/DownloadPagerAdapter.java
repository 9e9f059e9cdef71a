/*
 * Gives the download pager three pages in a fixed order: video, image and audio, titled videos,
 * covers and musics. The pages live in the given fragment's child fragment manager.
 * DownloadFragment's tab switching relies on this order.
 */
package com.example.tiktok.screen.download;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.tiktok.screen.download.audio.AudioFragment;
import com.example.tiktok.screen.download.image.ImageFragment;
import com.example.tiktok.screen.download.video.VideoFragment;
import com.snapmate.tiktokdownloadernowatermark.R;

import pg.j_2;

public final class DownloadPagerAdapter extends FragmentStatePagerAdapter {
    private final Fragment fragment;
    private final Integer[] tabTitles;

    public DownloadPagerAdapter(Fragment fragment2) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen is
        // resumed.
        super(fragment2.getChildFragmentManager(), 1);
        j_2.e(fragment2, "fragment");
        this.fragment = fragment2;
        this.tabTitles = new Integer[]{Integer.valueOf((int) R.string.videos), Integer.valueOf((int) R.string.covers), Integer.valueOf((int) R.string.musics)};
    }

    @Override
    public int getCount() {
        // Must stay equal to the length of tabTitles and to the cases handled in getItem.
        return 3;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new VideoFragment();
        }
        if (i == 1) {
            return new ImageFragment();
        }
        if (i == 2) {
            return new AudioFragment();
        }
        // Only positions 0 to 2 are valid; any other position throws.
        throw new IllegalArgumentException("Not support tab");
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Indexes tabTitles directly, so a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        String string = this.fragment.getString(this.tabTitles[i].intValue());
        j_2.d(string, "fragment.getString(tabTitles[position])");
        return string;
    }
}
