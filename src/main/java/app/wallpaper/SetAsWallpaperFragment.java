/*
 * Offers buttons for setting a wallpaper on the home screen, the lock screen or both, with a
 * native ad card above them. setupViews fills adViews with the buttons and dividers that fit the
 * API level and makes them visible; a click then hides them, shows the progress bar and calls
 * applyWallpaper with a WallpaperManager flag or null. The bitmap comes from an image URL through
 * Glide, from a coroutine job when the URL is empty, or from the built-in default resource when no
 * wallpaper argument exists. Each path hands the bitmap and flag to ArgsRunnable on its own
 * single-thread executor, and a failed Glide load restores the buttons through
 * ArgsRunnable.restore.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import bindings.WallpaperSetAsBinding;

import callbacks.ViewRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tasks.ArgsRunnable;

import ui.BaseBindingFragment;

import util.WallpaperResources;

public final class SetAsWallpaperFragment extends BaseBindingFragment implements View.OnClickListener {
    public static final Companion companion = new Companion();
    /**
     * Set in onAttach only when the host context implements SetAsListener; otherwise it stays
     * null.
     */
    public SetAsListener listener;
    /**
     * Filled by setupViews and hidden as a group by applyWallpaper, so the two must see the same
     * list.
     */
    public final ArrayList<View> adViews = new ArrayList<>();

    public interface SetAsListener {
        void onResult(Integer num);
    }

    public static final class Companion {
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        WallpaperSetAsBinding wallpaperSetAsBinding = (WallpaperSetAsBinding) this.binding;
        Intrinsics.checkNotNull(wallpaperSetAsBinding);
        // On API 24 and up each button passes its own flag. Below 24 the home and lock buttons
        // skip their branches and fall through to the null call, and views other than the three
        // buttons return at the inner check.
        if (Intrinsics.areEqual(view, wallpaperSetAsBinding.setAsWallpaperTV)) {
            if (Build.VERSION.SDK_INT >= 24) {
                // FLAG_SYSTEM is for the wallpaper button and FLAG_LOCK for the lockscreen button.
                // null is used for "both" and for any button below API 24.
                applyWallpaper(WallpaperManager.FLAG_SYSTEM);
                return;
            }
        } else {
            WallpaperSetAsBinding wallpaperSetAsBinding2 = (WallpaperSetAsBinding) this.binding;
            Intrinsics.checkNotNull(wallpaperSetAsBinding2);
            if (!Intrinsics.areEqual(view, wallpaperSetAsBinding2.setAsLockscreenTV)) {
                WallpaperSetAsBinding wallpaperSetAsBinding3 = (WallpaperSetAsBinding) this.binding;
                Intrinsics.checkNotNull(wallpaperSetAsBinding3);
                if (!Intrinsics.areEqual(view, wallpaperSetAsBinding3.setAsBothTV)) {
                    return;
                }
            } else if (Build.VERSION.SDK_INT >= 24) {
                applyWallpaper(WallpaperManager.FLAG_LOCK);
                return;
            }
        }
        // Without a specific target the wallpaper is applied to both screens
        applyWallpaper(null);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the interface is accepted silently, with the listener
        // left unset.
        if (context instanceof SetAsListener) {
            this.listener = (SetAsListener) context;
        }
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The root is not attached to the container here; the fragment's caller adds the returned
        // binding's root.
        View inflate = layoutInflater.inflate(R.layout.wallpaper_set_as_fragment, viewGroup, false);
        // i always holds the id currently being checked, so the exception below reports the first
        // required view that is missing.
        int i = R.id.adFrame;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.adFrame);
        if (cardView != null) {
            i = R.id.bottomSpace;
            if (((Space) ViewBindings.findChildViewById(inflate, R.id.bottomSpace)) != null) {
                i = com.mbridge.msdk.reward.R.id.progressBar;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, com.mbridge.msdk.reward.R.id.progressBar);
                if (frameLayout != null) {
                    i = R.id.setAsBothDivider;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.setAsBothDivider);
                    if (findChildViewById != null) {
                        i = R.id.setAsBothTV;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsBothTV);
                        if (textView != null) {
                            i = R.id.setAsLockscreenDivider;
                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.setAsLockscreenDivider);
                            if (findChildViewById2 != null) {
                                i = R.id.setAsLockscreenTV;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsLockscreenTV);
                                if (textView2 != null) {
                                    i = R.id.setAsWallpaperTV;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsWallpaperTV);
                                    if (textView3 != null) {
                                        i = R.id.topSpace;
                                        if (((Space) ViewBindings.findChildViewById(inflate, R.id.topSpace)) != null) {
                                            i = R.id.touchView;
                                            View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.touchView);
                                            if (findChildViewById3 != null) {
                                                // Reached only when all nine child views exist; the
                                                // root must be a RelativeLayout or the cast throws.
                                                return new WallpaperSetAsBinding((RelativeLayout) inflate, cardView, frameLayout, findChildViewById, textView, findChildViewById2, textView2, textView3, findChildViewById3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Missing views fail fast with the resource name rather than returning a partial binding.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        WallpaperSetAsBinding wallpaperSetAsBinding = (WallpaperSetAsBinding) this.binding;
        Intrinsics.checkNotNull(wallpaperSetAsBinding);
        CardView cardView = wallpaperSetAsBinding.adFrame;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.adFrame");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AdManager adManager = AdManager.INSTANCE;
        // The "native2" slot is shown in the card and then preloaded again so a later screen can
        // reuse it.
        adManager.showIn(cardView, "native2", null, requireActivity);
        adManager.preload(requireActivity, "native2", null);
        // Separate home and lock targets need WallpaperManager flags added in API 24, so older
        // devices list only the single wallpaper button.
        if (Build.VERSION.SDK_INT >= 24) {
            ArrayList<View> arrayList = this.adViews;
            WallpaperSetAsBinding wallpaperSetAsBinding2 = (WallpaperSetAsBinding) this.binding;
            Intrinsics.checkNotNull(wallpaperSetAsBinding2);
            arrayList.add(wallpaperSetAsBinding2.setAsWallpaperTV);
            ArrayList<View> arrayList2 = this.adViews;
            WallpaperSetAsBinding wallpaperSetAsBinding3 = (WallpaperSetAsBinding) this.binding;
            Intrinsics.checkNotNull(wallpaperSetAsBinding3);
            arrayList2.add(wallpaperSetAsBinding3.setAsLockscreenDivider);
            ArrayList<View> arrayList3 = this.adViews;
            WallpaperSetAsBinding wallpaperSetAsBinding4 = (WallpaperSetAsBinding) this.binding;
            Intrinsics.checkNotNull(wallpaperSetAsBinding4);
            arrayList3.add(wallpaperSetAsBinding4.setAsLockscreenTV);
            ArrayList<View> arrayList4 = this.adViews;
            WallpaperSetAsBinding wallpaperSetAsBinding5 = (WallpaperSetAsBinding) this.binding;
            Intrinsics.checkNotNull(wallpaperSetAsBinding5);
            arrayList4.add(wallpaperSetAsBinding5.setAsBothDivider);
            ArrayList<View> arrayList5 = this.adViews;
            WallpaperSetAsBinding wallpaperSetAsBinding6 = (WallpaperSetAsBinding) this.binding;
            Intrinsics.checkNotNull(wallpaperSetAsBinding6);
            arrayList5.add(wallpaperSetAsBinding6.setAsBothTV);
        } else {
            ArrayList<View> arrayList6 = this.adViews;
            WallpaperSetAsBinding wallpaperSetAsBinding7 = (WallpaperSetAsBinding) this.binding;
            Intrinsics.checkNotNull(wallpaperSetAsBinding7);
            arrayList6.add(wallpaperSetAsBinding7.setAsWallpaperTV);
        }
        // Only views in adViews are made visible; on older devices the lock and both buttons keep
        // the visibility set in the layout.
        Iterator<View> it = this.adViews.iterator();
        while (it.hasNext()) {
            it.next().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setupClickListeners() {
        WallpaperSetAsBinding wallpaperSetAsBinding = (WallpaperSetAsBinding) this.binding;
        Intrinsics.checkNotNull(wallpaperSetAsBinding);
        wallpaperSetAsBinding.setAsWallpaperTV.setOnClickListener(this);
        WallpaperSetAsBinding wallpaperSetAsBinding2 = (WallpaperSetAsBinding) this.binding;
        Intrinsics.checkNotNull(wallpaperSetAsBinding2);
        wallpaperSetAsBinding2.setAsLockscreenTV.setOnClickListener(this);
        WallpaperSetAsBinding wallpaperSetAsBinding3 = (WallpaperSetAsBinding) this.binding;
        Intrinsics.checkNotNull(wallpaperSetAsBinding3);
        wallpaperSetAsBinding3.setAsBothTV.setOnClickListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // post delays the runnable until the view has been attached and the current frame's work
        // has finished.
        view.post(new ViewRunnable(this, view, 9));
    }

    /**
     * num is a WallpaperManager flag or null and is passed unchanged to whichever source supplies
     * the bitmap.
     */
    public final void applyWallpaper(Integer num) {
        // INVISIBLE keeps the buttons' space, so the layout does not jump while the progress bar
        // shows.
        for (View view : this.adViews) {
            view.setVisibility(View.INVISIBLE);
        }
        WallpaperSetAsBinding wallpaperSetAsBinding = (WallpaperSetAsBinding) this.binding;
        Intrinsics.checkNotNull(wallpaperSetAsBinding);
        wallpaperSetAsBinding.progressBar.setVisibility(View.VISIBLE);
        // Missing arguments or a missing "wallpaper" parcelable both fall back to the built-in
        // default image.
        Bundle arguments = getArguments();
        Wallpaper wallpaper = null;
        if (arguments != null) {
            wallpaper = (Wallpaper) arguments.getParcelable("wallpaper");
        }
        if (wallpaper != null) {
            // An empty URL is handed to a coroutine job in the fragment's lifecycleScope, which is
            // cancelled if the fragment is destroyed first.
            if (wallpaper.getContent().getImageUrl().length() > 0) {
                loadImage(wallpaper.getContent().getImageUrl(), num);
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWallpaperJob(wallpaper, this, num, null));
            }
        } else {
            Resources resources = getResources();
            Resources resources2 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "resources");
            // The default resource is decoded on the calling thread; only the apply step moves to
            // the background executor.
            Bitmap decodeResource = BitmapFactory.decodeResource(resources, WallpaperResources.getDefaultWallpaperId(resources2));
            Intrinsics.checkNotNullExpressionValue(decodeResource, "bitmap");
            // Each call creates its own executor, shut down once its one task has run.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new ArgsRunnable(this, decodeResource, num, 1));
            executor.shutdown();
        }
    }

    /**
     * Glide ties the request to this fragment's lifecycle, and the callbacks below still check
     * isAdded before touching it.
     */
    public final void loadImage(String imageUrl, Integer target) {
        Glide.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // A bitmap that arrives after the fragment is detached is dropped without being
                // applied.
                if (SetAsWallpaperFragment.this.isAdded()) {
                    SetAsWallpaperFragment fragment = SetAsWallpaperFragment.this;
                    Objects.requireNonNull(fragment);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new ArgsRunnable(fragment, bitmap, target, 1));
                    executor.shutdown();
                }
            }

            @Override
            public final void onLoadFailed(Drawable drawable) {
                // A failed load shows the buttons again with the same message as a failed apply.
                if (SetAsWallpaperFragment.this.isAdded()) {
                    ArgsRunnable.restore(SetAsWallpaperFragment.this);
                    Toast.makeText(requireContext(), R.string.set_wallpaper_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public final void onLoadCleared(Drawable drawable) {
            }
        });
    }
}
