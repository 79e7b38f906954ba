/*
 * Feeds a RecyclerView from a mutable list of Item objects, using each item's layout resource id
 * as its view type. getItemViewType maps the item's runtime class to a layout, onCreateViewHolder
 * inflates that layout and wraps it in the matching holder, and onBindViewHolder matches holder
 * and item by type again before filling views and attaching click listeners. Theme page taps go to
 * onItemClickListener, which is read at click time, so it can be set or replaced after holders
 * exist. Callers change items and must notify the adapter themselves.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.widget.RatioCardView;

import listeners.ViewClickListener;
import clicks.ApplyClickListener;

import actions.ThemeItemClickListener;

import java.util.ArrayList;

import holders.DefaultViewHolderFactory;
import holders.LoadingViewHolder;
import holders.NativeAdViewHolder;
import holders.TitleViewHolder;

import kotlin.Unit;

import databinding.PreviewKeyboardBinding;
import databinding.ThemePageBinding;

import theme.PreviewViewHolder;
import theme.ThemePageViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * Adapter for the keyboard preview, titles, native ads and more-theme items.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Backing list shared by every callback; positions index into it directly, so a position at or
     * beyond its size throws from ArrayList.get.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    /**
     * Optional handler for theme page taps; while it is null, those taps do nothing.
     */
    public Function1<? super ThemePageItem, Unit> onItemClickListener;
    
    @Override
    public int getItemViewType(int position) {
        // Any item class not matched below falls through to the ad placeholder layout, which
        // onCreateViewHolder serves through its default branch.
        Item item = items.get(position);
        if (item instanceof PreviewItem) {
            return R.layout.preview_keyboard_item;
        } else if (item instanceof TitleItem) {
            return R.layout.title_item;
        } else if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        } else if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        } else if (item instanceof ThemePageItem) {
            return R.layout.more_apps_item_no_title;
        } else {
            return R.layout.ad_placeholder_item;
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case matches one id returned by getItemViewType; ad_placeholder_item and any
        // unknown id reach the default factory.
        switch (viewType) {
            case R.layout.preview_keyboard_item : {
                // attachToRoot is false because RecyclerView attaches item views itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_keyboard_item, parent, false);
                // Holds the id of the first required view that is missing, for the error message
                int missingId = R.id.KeyboardContainer;
                // Before each lookup missingId is set to that lookup's id, so when the chain
                // stops, missingId names the first view not found; keyPopupTV,
                // keyboardBackgroundIV, keyboardView, moreOptionIV and stickerIV are only checked
                // for presence and are not kept in the binding.
                KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                        R.id.KeyboardContainer);
                if (keyboardContainer != null) {
                    missingId = R.id.applyV;
                    RippleTextView applyV = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyV != null) {
                        missingId = R.id.keyPopupTV;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                            missingId = R.id.keyboardBackgroundIV;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                                missingId = R.id.keyboardView;
                                if ((KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                    missingId = R.id.moreOptionIV;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                        // The layout root must be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                            FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view,
                                                    R.id.stripeView);
                                            if (stripeView != null) {
                                                PreviewKeyboardBinding binding = new PreviewKeyboardBinding(root,
                                                        keyboardContainer, applyV, stripeView);
                                                return new PreviewViewHolder(binding);
                                            }
                                            // For stripeView and stickerIV the id is assigned
                                            // after the failed check rather than before, which
                                            // gives the same message.
                                            missingId = R.id.stripeView;
                                        } else {
                                            missingId = R.id.stickerIV;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full resource name, so the message names the missing
                // view rather than a bare integer.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case R.layout.more_apps_item_no_title: {
                // Wraps the field instead of copying its value, so a listener assigned later still
                // receives clicks from holders created earlier.
                Function1<ThemePageItem, Unit> onClick = new Function1<ThemePageItem, Unit>() {
                    @Override
                    public Unit invoke(ThemePageItem it) {
                        Function1<? super ThemePageItem, Unit> onItemClick = onItemClickListener;
                        if (onItemClick != null) {
                            onItemClick.invoke(it);
                        }
                        return Unit.INSTANCE;
                    }
                };
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item_no_title, parent, false);
                // previewIV is the only child this layout requires; without it creation fails with
                // the same style of message as above.
                RatioImageView previewIV = (RatioImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
                if (previewIV == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.previewIV));
                    throw new NullPointerException(message);
                }
                // The root must be a RatioCardView for this cast to succeed.
                RatioCardView root = (RatioCardView) view;
                ThemePageBinding binding = new ThemePageBinding(root, previewIV);
                return new ThemePageViewHolder(binding, onClick);
            }
            case R.layout.title_item:
                // The remaining holder types inflate their own views through their companion
                // factories.
                return TitleViewHolder.Companion.create(parent);
            case R.layout.loading_item:
                return LoadingViewHolder.Companion.create(parent);
            case R.layout.native_ad_item:
                return NativeAdViewHolder.Companion.create(parent);
            default:
                return DefaultViewHolderFactory.Companion.create(parent);
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder and item types must agree; if they differ, for example after the list
        // changed without a notify, nothing is bound and the holder keeps its previous content.
        Item item = items.get(position);
        if (holder instanceof PreviewViewHolder && item instanceof PreviewItem) {
            PreviewViewHolder previewHolder = (PreviewViewHolder) holder;
            PreviewItem previewItem = ((PreviewItem) item);
            // The Boolean argument is unboxed when passed to onApplyClicked, so invoking this with
            // null would throw NullPointerException.
            Function1<? super Boolean, Unit> onClick = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isInstalled) {
                    onApplyClicked(isInstalled);
                    return Unit.INSTANCE;
                }
                
                private void onApplyClicked(boolean isInstalled) {
                    // Clicks on the preview have no effect here
                }
            };
            if (previewItem != null) {
                // Points the preview at the item's package; refresh is called further down, once
                // both click listeners are attached.
                previewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
                previewHolder.binding.keyboardContainer.setOnClickListener(new ViewClickListener(onClick, 9));
                previewHolder.binding.applyV.setOnClickListener(
                        new ApplyClickListener(onClick, 4));
                previewHolder.binding.keyboardContainer.refresh();
            }
        } else if (holder instanceof TitleViewHolder && item instanceof TitleItem) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.bind((TitleItem) item);
        } else if (holder instanceof ThemePageViewHolder && item instanceof ThemePageItem) {
            ThemePageViewHolder themePageHolder = (ThemePageViewHolder) holder;
            ThemePageItem themePageItem = ((ThemePageItem) item);
            PageItem pageItem = themePageItem.getPageItem();
            // Prefer the animated thumbnail when one is available
            String thumbUrlGif = pageItem.getThumbUrlGif();
            // An absent or empty GIF URL falls back to the static one: null or "" picks
            // getThumbUrl(), while a non-empty value such as "x.gif" is used as is.
            String thumbUrl = thumbUrlGif == null || thumbUrlGif.length() == 0 ? pageItem.getThumbUrl()
                    : pageItem.getThumbUrlGif();
            // Glide shows the placeholder drawable until the chosen URL loads into previewIV.
            Glide.with(themePageHolder.itemView.getContext()).load(thumbUrl)
                    .placeholder(R.drawable.promotion_theme_placeholder).into(themePageHolder.binding.previewIV);
            // A fresh listener is attached on every bind, so a tap reports the item now bound to
            // this holder, not one from an earlier position.
            themePageHolder.binding.previewIV.setOnClickListener(
                    new ThemeItemClickListener(themePageHolder, themePageItem, 2));
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;
            NativeAdItem adItem = ((NativeAdItem) item);
            // The ad object carried by the item is handed to the holder to render.
            nativeAdHolder.bind(adItem.getAd());
        }
    }
    
    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so it changes as soon as items does.
        return items.size();
    }
    
    
    
}
