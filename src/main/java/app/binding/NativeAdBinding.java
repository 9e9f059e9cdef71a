/*
 * Binds a 22-view layout to four variables (isPremium, isFree, isSubscribed and model) and writes
 * their values into the views held by VideoAdBaseBinding. Each setter stores its value, sets one
 * bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. isFree gives most views one value and
 * the progress bar the opposite. isPremium matters only when the item is not free, isSubscribed
 * drives the duration label, and model supplies the text, duration and thumbnail.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.appevents.k_2;
import com.example.tiktok.BR;
import com.snapmate.tiktokdownloadernowatermark.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.download4.DownloadInfo;
import app.download.ui.DownloadBindings;

public final class NativeAdBinding extends VideoAdBaseBinding {

    /**
     * Views found by id instead of by binding tag; each value is the view's slot in the array that
     * mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 16.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES = new SparseIntArray();
        // Slots 20 and 21 become bottomDivider and contentFrame in the superclass constructor.
        VIEW_INDEXES.put(R.id.play_img, 19);
        VIEW_INDEXES.put(R.id.duration_bg, 20);

        VIEW_INDEXES.put(R.id.native_container, 21);
    }

    public NativeAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View dataBinding) {
        // Walks the view tree once and fills 22 slots: tagged views by their binding tag and the
        // three listed above by id.
        this(bindingComponent, dataBinding,
                ViewDataBinding.mapBindings(bindingComponent, dataBinding, 22, null, VIEW_INDEXES));
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View dataBinding, Object[] objects) {
        // Slot order decides which view each base field refers to; slot 0 is the root
        // ConstraintLayout, whose tag is cleared separately below.
        super(bindingComponent, dataBinding,
                (AppCompatTextView) objects[6],
                (CardView) objects[1],
                (AppCompatTextView) objects[13],
                (View) objects[17],
                (AppCompatTextView) objects[15],
                (View) objects[20],
                (AppCompatTextView) objects[3],
                (View) objects[8],
                (FrameLayout) objects[21],
                (ConstraintLayout) objects[7],
                (ProgressBar) objects[18],
                (AppCompatTextView) objects[9],
                (View) objects[10],
                (AppCompatTextView) objects[11],
                (View) objects[14],
                (AppCompatTextView) objects[12],
                (View) objects[16],
                (AppCompatTextView) objects[4],
                (AppCompatTextView) objects[5],
                (AppCompatImageView) objects[2]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.durationTxt.setTag(null);

        this.cardView.setTag(null);
        this.titleTxt.setTag(null);

        this.topDivider.setTag(null);
        this.subtitleTxt.setTag(null);

        this.ctaTxt.setTag(null);
        this.middleDivider.setTag(null);

        ((ConstraintLayout) objects[0]).setTag(null);

        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);

        this.adTitleTxt.setTag(null);
        this.adBodyDivider.setTag(null);

        this.adSubtitleTxt.setTag(null);
        this.adFooterDivider.setTag(null);

        this.adFooterTxt.setTag(null);
        this.adHeaderDivider.setTag(null);

        this.adExtraTxt.setTag(null);
        this.adActionTxt.setTag(null);

        this.adIcon.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from
        // that view.
        dataBinding.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so that the first binding pass writes every view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reads the pending bits and clears them in one locked step, so a setter that runs during
        // the pass marks a new rebind instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean isPremium = this.isPremium;
        Boolean mIsFree = this.isFree;
        Boolean isAdmin = this.isSubscribed;
        DownloadInfo model = this.model;

        // 19 is 16|2|1: a full rebind or a change to isFree or isPremium. isFree is unboxed when
        // either changes because both feed showAdTitle.
        long dirtyFlag2 = dirty & 19L;
        boolean freeValue;
        boolean notFree;
        boolean notFreeValue;
        if (dirtyFlag2 != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset isFree counts as not free.
            freeValue = ViewDataBinding.safeUnbox(mIsFree);
            notFree = !freeValue;
            if (dirtyFlag2 != 0L) {
                // 64 and 32 are local bits and are never stored in dirtyFlags; 64 marks that
                // isPremium must be read. For example, isFree=false with dirty=2 gives
                // notFree=true and dirty=66.
                if (notFree) {
                    dirty = dirty | 64L;
                }
                else {
                    dirty = dirty | 32L;
                }
            }

            // 18 is 16|2. notFreeValue feeds only the block of views that reacts to a full rebind
            // or an isFree change, so a change to isPremium alone leaves it false.
            if ((dirty & 18L) != 0L) {
                notFreeValue = ViewDataBinding.safeUnbox(notFree);
            }
            else {
                notFreeValue = false;
            }
        }
        else {
            freeValue = false;
            notFree = false;
            notFreeValue = false;
        }

        // 20 is 16|4: isSubscribed is unboxed only on a full rebind or on its own change.
        long dirtyFlag3 = dirty & 20L;
        boolean subscribedValue = dirtyFlag3 != 0L ? ViewDataBinding.safeUnbox(isAdmin) : false;

        // 24 is 16|8. A null model with these bits set still applies null texts, a null image URL
        // and a duration of 0 to the views below.
        long dirtyFlag4 = dirty & 24L;
        String title;
        String imageUrl;
        String description;
        long duration;
        if (dirtyFlag4 != 0L && model != null) {
            title = model.getCaption();
            imageUrl = model.getThumbnailUrl();
            description = model.getUserName();
            duration = model.getDuration();
        }
        else {
            description = null;
            title = null;
            imageUrl = null;
            duration = 0L;
        }

        // The premium flag is only read when the item is not free
        boolean premiumValue = (dirty & 64L) != 0L ? ViewDataBinding.safeUnbox(isPremium) : false;

        // Same mask as dirtyFlag2; the local bits 64 and 32 lie outside 19, so adding them does
        // not change it. isFree=false with isPremium=true gives showAdTitle=true, and any free
        // item gives false.
        long dirtyFlag6 = dirty & 19L;
        boolean showAdTitle;
        if (dirtyFlag6 != 0L) {
            showAdTitle = notFree ? premiumValue : false;
        }
        else {
            showAdTitle = false;
        }

        // Only durationTxt reacts to isSubscribed, through DownloadBindings.setWatermarkLabel.
        if (dirtyFlag3 != 0L) {
            DownloadBindings.setWatermarkLabel(
                this.durationTxt, subscribedValue);
        }

        // Runs on a full rebind or an isFree change; with isFree null, freeValue is false and
        // notFreeValue is true.
        if ((dirty & 18L) != 0L) {
            k_2.f(
                this.durationTxt, notFreeValue);
            k_2.f(this.cardView, notFreeValue);
            k_2.f(this.titleTxt, notFreeValue);
            k_2.f(this.topDivider, notFreeValue);
            k_2.f(this.subtitleTxt, notFreeValue);
            k_2.f(this.middleDivider, notFreeValue);
            k_2.f(this.contentLayout, notFreeValue);
            // progressBar receives freeValue, always the opposite of the notFreeValue that every
            // other view in this block receives.
            k_2.f(this.progressBar, freeValue);
            k_2.f(this.adSubtitleTxt, notFreeValue);
            k_2.f(this.adFooterDivider, notFreeValue);
            k_2.f(this.adFooterTxt, notFreeValue);
            k_2.f(this.adHeaderDivider, notFreeValue);
            k_2.f(this.adExtraTxt, notFreeValue);
            k_2.f(this.adActionTxt, notFreeValue);
        }

        if (dirtyFlag4 != 0L) {
            // The model's duration goes to ctaTxt, its caption to adExtraTxt, its user name to
            // adActionTxt and its thumbnail URL to adIcon through k_2.j.
            DownloadBindings.setCountdownText(
                this.ctaTxt,
                    duration);
            TextViewBindingAdapter.setText(this.adExtraTxt, title);
            TextViewBindingAdapter
                    .setText(this.adActionTxt, description);
            k_2.j(
                this.adIcon, imageUrl);
        }

        // adTitleTxt and adBodyDivider are the only views that depend on isPremium, and they get
        // true only for a premium item that is not free.
        if (dirtyFlag6 != 0L) {
            k_2.f(
                    this.adTitleTxt,
                    showAdTitle);

            k_2.f(
                    this.adBodyDivider,
                    showAdTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the full-rebind bit.
            return (this.dirtyFlags != 0L);
        }
    }

    /**
     * Assigns rather than ORs and so drops the single-variable bits, because bit 16 already makes
     * every mask in executeBindings match.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bits 1, 2, 4 and 8 mark the changed variables; 16 requests a full rebind
            this.dirtyFlags = 16L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        this.requestRebind();
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the BR property, then request a rebind. isPremium uses bit 1, isFree bit 2,
     * isSubscribed bit 4 and model bit 8.
     */
    @Override
    public final void setIsPremium(@Nullable Boolean bool) {
        this.isPremium = bool;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isPremium);
        this.requestRebind();
    }

    @Override
    public final void setIsFree(@Nullable Boolean bool) {
        this.isFree = bool;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.isFree);
        this.requestRebind();
    }

    @Override
    public final void setIsSubscribed(@Nullable Boolean bool) {
        this.isSubscribed = bool;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.isSubscribed);
        this.requestRebind();
    }

    @Override
    public final void setModel(@Nullable DownloadInfo info) {
        this.model = info;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.model);
        this.requestRebind();
    }

    /**
     * Routes a variable by its BR id to the matching setter and returns false for any other id; a
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isPremium == variableId) {
            setIsPremium((Boolean) variable);
        }         else if (BR.isFree == variableId) {
            setIsFree((Boolean) variable);
        }         else if (BR.isSubscribed == variableId) {
            setIsSubscribed((Boolean) variable);
        }         else if (BR.model == variableId) {
            setModel((DownloadInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so field change events never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
