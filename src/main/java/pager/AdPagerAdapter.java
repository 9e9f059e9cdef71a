/*
 * Serves the pages of an in-house ad image slider through a FragmentStatePagerAdapter. The page
 * count is the size of imageUrls. getItem creates an ImagePageFragment whose URL travels in its
 * arguments bundle, while the click Runnable is set as a plain field. instantiateItem sets the
 * current clickListener again on every fragment it returns. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Collections;
import java.util.List;

import helper.AdViewHelper;

/**
 * Pages of an in-house ad's image slider: one page per entry of imageUrls, each showing its image;
 * a tap on a page runs clickListener.
 */
public final class AdPagerAdapter extends FragmentStatePagerAdapter {
    public List<String> imageUrls = Collections.emptyList();
    public Runnable clickListener;

    public AdPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        // The URL lives in the arguments, so it survives the fragment being recreated from saved
        // state; the listener field does not.
        args.putString("url", imageUrls.get(position));
        fragment.setArguments(args);
        fragment.clickListener = clickListener;
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super.instantiateItem can return an existing or restored fragment without calling
        // getItem, so setting the listener here is what keeps taps working on those pages.
        Object item = super.instantiateItem(container, position);
        if (item instanceof ImagePageFragment) {
            ((ImagePageFragment) item).clickListener = clickListener;
        }
        return item;
    }

    public static final class ImagePageFragment extends Fragment {
        public Runnable clickListener;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener is read when the tap happens, so a listener set after the view was
            // created still takes effect.
            imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.run();
                }
            });
            // requireArguments throws if no arguments are set; getItem always sets them before the
            // fragment is returned.
            AdViewHelper.loadImage(imageView, requireArguments().getString("url"));
            return imageView;
        }
    }
}
