/*
 * Watches activity lifecycle events to build, attach and detach a floating ad overlay for the
 * session held by AdSessionManager. When an activity of a matching class is created, the SDK
 * manager is reset and a FloatingAdView is built that holds an InteractiveAdView and a hidden
 * label. That view is placed at a configured screen edge and added to the OverlayHost container.
 * Resuming a matching activity moves the host container into that activity's decor view, and
 * destroying the activity the host points to detaches it. Every handler casts the session to
 * AdSessionManager, so any other host type fails the cast.
 */
package app.pelmevan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import interactive.InteractiveAdView;

import com.snapmate.tiktokdownloadernowatermark.R;

import overlay.FloatingAdView;
import overlay.OverlayController;
import overlay.OverlayHost;
import overlay.OverlayLayoutListener;
import overlay.OverlayConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import sdk.AdSdkManager;

/**
 * 负责观察 Activity 生命周期，并把 SessionManager 的事件、视图 attach/detach 操作和会话状态集中到一起。
 */
public final class AdOverlayLifecycle implements Application.ActivityLifecycleCallbacks {

    public final List<Class<? extends Activity>> activityClasses;
    public final AdSessionHost session;

    public AdOverlayLifecycle(@NonNull Application application,
                              @NonNull List<Class<? extends Activity>> activityClasses,
                              AdSessionHost host) {
        this.activityClasses = activityClasses;
        this.session = host;
        // Registering in the constructor means creating this object is enough to start receiving
        // callbacks. Nothing here unregisters it.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Only the first configured class is tested. The test passes when that class equals the
        // activity's class or extends it. An empty list disables overlay creation.
        if (!activityClasses.isEmpty()
                && activity.getClass().isAssignableFrom(activityClasses.get(0))) {
            AdSessionManager manager = (AdSessionManager) session;
            Log.d("ad_fly", "onStartSession: " + activity.getClass().getCanonicalName() + ", isSupportAd = " + manager.supportAd);

            // With ads turned off, nothing is built and the SDK manager is not reset.
            if (!manager.supportAd) {
                return;
            }

            manager.sdkManager.reset();
            AdSdkManager sdkManager = manager.sdkManager;
            String placementId = manager.placementId;

            float density = sdkManager.application.getResources().getDisplayMetrics().density;
            FloatingAdView floatingView = new FloatingAdView(sdkManager.application);
            // Converts the configured dp width to pixels: for example, 80 dp at density 2.0 gives
            // 160 px. The height is fixed at 64 dp, which is 128 px at that density.
            int adWidth = (int) (sdkManager.config.sizeDp * density);
            floatingView.removeAllViews();

            InteractiveAdView adView = new InteractiveAdView(floatingView.getContext());
            // The ad view is loaded at these pixel sizes, using the session's placement id, before
            // it is added to the floating view.
            adView.load(adWidth, (int) (density * 64.0F), true, placementId);
            floatingView.addView(adView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView label = new ImageView(floatingView.getContext());
            label.setImageResource(R.drawable.ad_fly_ad_lablel);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            labelParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            adView.addView(label, labelParams);
            // The label is added invisible. Its later handling belongs to the
            // OverlayLayoutListener registered below on the icon's layout.
            label.setVisibility(View.INVISIBLE);

            floatingView.iconView = adView.getIconView();
            // Touches on the icon are handled by the floating view, and touches on the floating
            // view go to the controller set below.
            floatingView.iconView.setOnTouchListener(floatingView);
            floatingView.iconView.getViewTreeObserver().addOnGlobalLayoutListener(new OverlayLayoutListener(floatingView, label));

            OverlayController controller = sdkManager.overlayController;
            controller.clear();
            controller.floatingView = floatingView;
            floatingView.setOnTouchListener(controller);

            OverlayConfig config = controller.config;
            // The screen size is read again on each creation, so a change since the last overlay
            // is picked up.
            controller.screenWidth = controller.context.getResources().getDisplayMetrics().widthPixels;
            controller.screenHeight = controller.context.getResources().getDisplayMetrics().heightPixels;

            // Layout size in pixels is the config width by 64 dp, matching the ad view's height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(controller.dpToPx(config.sizeDp), controller.dpToPx(64.0F));
            OverlayConfig.Position position = config.position;
            // The offset is the position's maxHeightDp in pixels, used as the distance along the
            // chosen edge.
            int offset = controller.dpToPx(position.maxHeightDp);
            int widthPixels = controller.context.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = controller.context.getResources().getDisplayMetrics().heightPixels;

            // Places the view on the left, top, right or bottom edge, shifted along it by the offset
            switch (position) {
                case LEFT:
                    params.leftMargin = 0;
                    params.topMargin = offset;
                    break;
                case TOP:
                    params.leftMargin = offset;
                    params.topMargin = 0;
                    break;
                case RIGHT:
                    // The view sits flush with the right edge: on a 1080 px wide screen with a 160
                    // px wide view, leftMargin becomes 920.
                    params.leftMargin = widthPixels - params.width;
                    params.topMargin = offset;
                    break;
                case BOTTOM:
                    params.leftMargin = offset;
                    params.topMargin = heightPixels - params.height;
                    break;
                default:
                    break;
            }
            controller.layoutParams = params;

            OverlayHost host = controller.host;
            View view = controller.floatingView;
            boolean added = false;
            try {
                // The view is detached from any old parent first, because adding a view that
                // already has a parent throws.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ViewGroup container = host.container;
                // Without a host container the view is not added, and attached is not set.
                if (container != null) {
                    container.addView(view, params);
                    view.setVisibility(View.VISIBLE);
                    added = true;
                }
            } catch (Exception e) {
                // A failure while adding is printed and leaves attached unchanged, so overlay
                // creation does not crash the activity.
                e.printStackTrace();
            }
            if (added) {
                // attached is set only after both the add and the visibility change succeed.
                controller.attached = true;
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AdSessionManager manager = (AdSessionManager) session;
        Log.d("ad_fly", "onActivityDestroy: " + activity.getClass().getCanonicalName());

        OverlayHost host = manager.sdkManager.overlayController.host;
        Reference activityRef = host.activityRef;

        // Detaches only when the destroyed activity is the one the host is attached to. A cleared
        // weak reference never matches.
        if ((activityRef != null ? (Activity) activityRef.get() : null) == activity) {
            Log.d("ad_fly", "disAttachTo " + activity.getClass().getSimpleName());
            host.detach();
            // Clearing the reference lets the next resume attach the container to a new activity.
            host.activityRef = null;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        boolean flag = false;

        // Unlike onActivityCreated, every configured class is tested here, with the same direction
        // of the assignability check.
        for (Class aClass : activityClasses) {
            if (activity.getClass().isAssignableFrom(aClass)) {
                flag = true;
                break;
            }
        }

        if (flag) {
            AdSessionManager manager = (AdSessionManager) session;
            Log.d("ad_fly", "onActivityChanged: " + activity.getClass().getCanonicalName());

            // With ads off, the SDK manager is reset and nothing is attached or detached.
            if (!manager.supportAd) {
                manager.sdkManager.reset();
                return;
            }

            OverlayHost host = manager.sdkManager.overlayController.host;
            Reference activityRef = host.activityRef;

            // Resuming the same activity again does nothing. Any other activity, or a cleared
            // reference, first detaches the container from where it was.
            if ((activityRef != null ? (Activity) activityRef.get() : null) != activity) {
                host.detach();

                // This check reads the static AdSessionManager.instance, not the session field
                // cast above.
                if (AdSessionManager.instance.supportAd) {
                    Log.d("ad_fly", "attachTo " + activity.getClass().getSimpleName());
                    // A weak reference keeps the host from holding the activity alive after it is
                    // destroyed.
                    host.activityRef = new WeakReference<>(activity);
                    View decorView = activity.getWindow().getDecorView();
                    if (decorView instanceof ViewGroup) {
                        ((ViewGroup) decorView).addView(host.container, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
                        View container = host.container;
                        if (container != null) {
                            // onAttached is posted, so it runs on a later main-thread loop after
                            // the container has been added to the decor view.
                            container.post(host::onAttached);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    /**
     * Marker type with no methods. The handlers above cast it to AdSessionManager.
     */
    public interface AdSessionHost {
    }
}
