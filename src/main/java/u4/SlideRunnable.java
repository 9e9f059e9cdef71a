package u4;

import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

/**
 * The auto-slide step of a ViewPagerCustomScroll: moves the pager to its next page and posts the
 * following step (ViewPagerCustomScroll.advancePage). The step at the last page is
 * app.task.ServiceTaskRunnable kind 5.
 */
public final class SlideRunnable implements Runnable {
    public final ViewPagerCustomScroll viewPager;
    public final int kind;

    public SlideRunnable(ViewPagerCustomScroll viewPager, int kind) {
        this.viewPager = viewPager;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewPagerCustomScroll.advancePage(viewPager);
    }
}
