/*
 * Abstract data-binding base for a home video card. It holds the thumbnail and play images,
 * gradient and spacer views, the duration, title and user-name texts, the downloaded-cover views,
 * a RelativeLayout button group, a FrameLayout group and two VideoDownloadStatusLayout groups. The
 * constructor hands the component and root to ViewDataBinding with no observed fields and copies
 * the sixteen views into final fields. inflate builds a binding from home_video_item with the
 * default component.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.home.VideoDownloadStatusLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    
    public static final int NO_ID = 0;
    
    @NonNull
    public final View bottomGradient;
    
    @NonNull
    public final View coverDownloadBtn;
    
    @NonNull
    public final AppCompatImageView coverDownloadedIconImg;
    
    @NonNull
    public final AppCompatTextView coverDownloadedTxt;
    
    @NonNull
    public final View durationBg;
    
    @NonNull
    public final AppCompatTextView durationVideoTxt;
    
    @NonNull
    public final RelativeLayout groupBuyButton;
    
    /**
     * Same type as watermarkViewGroup. VideoItemBinding2 passes slot 11 here and slot 13 there,
     * and swapping the two would still compile.
     */
    @NonNull
    public final VideoDownloadStatusLayout noWatermarkViewGroup;
    
    @NonNull
    public final View paddingBottom;
    
    @NonNull
    public final AppCompatImageView playImg;
    
    @NonNull
    public final FrameLayout tikdownGroup;
    
    @NonNull
    public final AppCompatTextView title;
    
    @NonNull
    public final View topGradient;
    
    @NonNull
    public final AppCompatTextView userName;
    
    @NonNull
    public final AppCompatImageView videoImg;
    
    @NonNull
    public final VideoDownloadStatusLayout watermarkViewGroup;
    
    /**
     * Parameters are in alphabetical order of field name, and several neighbours share a type such
     * as View or AppCompatTextView. A subclass that misplaces an argument therefore still
     * compiles.
     */
    public VideoItemBaseBinding(
        Object _bindingComponent,
        View _root,
        View bottomGradient,
        View coverDownloadBtn,
        AppCompatImageView coverDownloadedIconImg,
        AppCompatTextView coverDownloadedTxt,
        View durationBg,
        AppCompatTextView durationVideoTxt,
        RelativeLayout groupBuyButton,
        VideoDownloadStatusLayout noWatermarkViewGroup,
        View paddingBottom,
        AppCompatImageView playImg,
        FrameLayout tikdownGroup,
        AppCompatTextView title,
        View topGradient,
        AppCompatTextView userName,
        AppCompatImageView videoImg,
        VideoDownloadStatusLayout watermarkViewGroup
    ) {
        // Zero observed fields, so no field-change listeners exist for this binding.
        super(_bindingComponent, _root, 0);
        this.bottomGradient = bottomGradient;
        this.coverDownloadBtn = coverDownloadBtn;
        this.coverDownloadedIconImg = coverDownloadedIconImg;
        this.coverDownloadedTxt = coverDownloadedTxt;
        this.durationBg = durationBg;
        this.durationVideoTxt = durationVideoTxt;
        this.groupBuyButton = groupBuyButton;
        this.noWatermarkViewGroup = noWatermarkViewGroup;
        this.paddingBottom = paddingBottom;
        this.playImg = playImg;
        this.tikdownGroup = tikdownGroup;
        this.title = title;
        this.topGradient = topGradient;
        this.userName = userName;
        this.videoImg = videoImg;
        this.watermarkViewGroup = watermarkViewGroup;
    }

    @NonNull
    public static VideoItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding the library maps to home_video_item, typed here as
        // the base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_video_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
