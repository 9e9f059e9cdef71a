/*
 * Holds the views of the splash_payment_select_item layout and connects them in one step. inflate
 * builds the layout, optionally adds it to a parent and passes the root to bind. bind looks up
 * eleven children by id in a fixed order. If all are present it wraps them together with the root;
 * otherwise it throws, naming the first absent id. The holder keeps no state beyond these final
 * references, so each inflated row needs its own instance.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Plain view holder for one payment plan row, with no data binding: texts, two radio buttons,
 * the row button and the selection image.
 */
public final class ItemSortBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView bestOfferTxt;
    @NonNull
    public final AppCompatTextView freeDescriptionTxt;
    @NonNull
    public final AppCompatTextView freeTitleTxt;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final RadioButton rbSelect;
    @NonNull
    public final RadioButton rbSelectHighlight;
    @NonNull
    public final AppCompatTextView recommendTxt;
    @NonNull
    public final View rootBtn;
    @NonNull
    public final AppCompatImageView selectImg;
    @NonNull
    public final AppCompatTextView subTitle;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Takes the views in the same order bind finds them after the root. Most share
     * AppCompatTextView, so a reordered call would still compile and put views into the wrong
     * fields.
     */
    public ItemSortBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView bestOfferTxt,
            @NonNull AppCompatTextView freeDescriptionTxt,
            @NonNull AppCompatTextView freeTitleTxt,
            @NonNull AppCompatTextView price,
            @NonNull RadioButton rbSelect,
            @NonNull RadioButton rbSelectHighlight,
            @NonNull AppCompatTextView recommendTxt,
            @NonNull View rootBtn,
            @NonNull AppCompatImageView selectImg,
            @NonNull AppCompatTextView subTitle,
            @NonNull AppCompatTextView title
    ) {
        this.root = root;
        this.bestOfferTxt = bestOfferTxt;
        this.freeDescriptionTxt = freeDescriptionTxt;
        this.freeTitleTxt = freeTitleTxt;
        this.price = price;
        this.rbSelect = rbSelect;
        this.rbSelectHighlight = rbSelectHighlight;
        this.recommendTxt = recommendTxt;
        this.rootBtn = rootBtn;
        this.selectImg = selectImg;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same view that bind cast to ConstraintLayout.
        return root;
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so layout params come from that parent.
        // An attachToParent of true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.splash_payment_select_item, parent, false);
        if (attachToParent) {
            // Added after inflation so bind still receives the row's own root and not the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortBinding bind(@NonNull View rootView) {
        // The id being checked; it is left set to the failed id when the block is exited.
        int id;
        // The eleven lookups run in field order, and the first null breaks out. With both
        // rb_select and title missing, for example, only rb_select is reported.
        missingId: {
            id = R.id.best_offer_txt;
            AppCompatTextView bestOfferTxtView = ViewBindings.findChildViewById(rootView, id);
            if (bestOfferTxtView == null) {
                break missingId;
            }
            id = R.id.free_description_txt;
            AppCompatTextView freeDescriptionTxtView = ViewBindings.findChildViewById(rootView, id);
            if (freeDescriptionTxtView == null) {
                break missingId;
            }
            id = R.id.free_title_txt;
            AppCompatTextView freeTitleTxtView = ViewBindings.findChildViewById(rootView, id);
            if (freeTitleTxtView == null) {
                break missingId;
            }
            id = R.id.price;
            AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }
            id = R.id.rb_select;
            RadioButton rbSelectView = ViewBindings.findChildViewById(rootView, id);
            if (rbSelectView == null) {
                break missingId;
            }
            id = R.id.rb_select_highlight;
            RadioButton rbSelectHighlightView = ViewBindings.findChildViewById(rootView, id);
            if (rbSelectHighlightView == null) {
                break missingId;
            }
            id = R.id.recommend_txt;
            AppCompatTextView recommendTxtView = ViewBindings.findChildViewById(rootView, id);
            if (recommendTxtView == null) {
                break missingId;
            }
            id = R.id.root_btn;
            View rootBtnView = ViewBindings.findChildViewById(rootView, id);
            if (rootBtnView == null) {
                break missingId;
            }
            id = R.id.select_img;
            AppCompatImageView selectImgView = ViewBindings.findChildViewById(rootView, id);
            if (selectImgView == null) {
                break missingId;
            }
            id = R.id.sub_title;
            AppCompatTextView subTitleView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleView == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // All eleven views were found; the root must be a ConstraintLayout or the cast throws.
            return new ItemSortBinding((ConstraintLayout) rootView, bestOfferTxtView, freeDescriptionTxtView, freeTitleTxtView, priceView, rbSelectView, rbSelectHighlightView, recommendTxtView, rootBtnView, selectImgView, subTitleView, titleView);
        }
        // getResourceName turns the numeric id into its resource name for the message, so callers
        // get a NullPointerException rather than a null result whenever the layout lacks one of
        // these ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
