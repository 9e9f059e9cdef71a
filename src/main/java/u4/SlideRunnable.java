package u4;

import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

/**
 * The auto-slide steps of a ViewPagerCustomScroll. Kind 5 is posted when the last page is reached
 * and a slide listener is set: the listener hears of the completion, then sliding stops. Any other
 * kind moves the pager to its next page and posts the following step
 * (ViewPagerCustomScroll.advancePage).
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
        switch (kind) {
            case 5:
                viewPager.slideListener.onComplete();
                viewPager.stopSliding();
                return;
            default:
                ViewPagerCustomScroll.advancePage(viewPager);
        }
    }
}
