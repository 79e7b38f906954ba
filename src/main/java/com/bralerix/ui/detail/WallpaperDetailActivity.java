/*
 * Builds a three-column grid that starts with a loading row. The preview card goes on top once the
 * wallpaper is known, either from the intent parcel or after fetching it by key. Loading more
 * wallpapers then turns the loading row into a heading followed by one-column wallpaper rows. The
 * preview's action starts the reward flow for a locked wallpaper and otherwise adds the set-as
 * fragment.
 */
package com.bralerix.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adlistener.RewardAdListener;

import ads.AdManager;

import app.observers.ActivityObserver;
import app.wallpaper.SetAsWallpaperFragment;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.pretty.anime.girl.R;

import events.Tracker;

import java.util.List;

import kotlin.Unit;

import retrofit2.Response;

import utils.LauncherUtils;

import wallpaper.preview.WallpaperListAdapter;

// Opened with a "wallpaper" (Parcelable) or "key" extra: shows its preview card and more wallpapers.
public final class WallpaperDetailActivity extends AppCompatActivity implements SetAsWallpaperFragment.SetAsListener {
    private final WallpaperListAdapter adapter = new WallpaperListAdapter();
    private Wallpaper wallpaper;
    // A reward unlocks the wallpaper; a rewarded ad asked for before it was loaded shows once loaded.
    private final RewardAdListener rewardListener = new RewardAdListener() {
        @Override
        public void onLoaded(String oid) {
            // Clearing the flag before showing means each request shows at most one ad, even if
            // the ad loads again later.
            if (getWallpaperViewModel().rewardRequested) {
                getWallpaperViewModel().rewardRequested = false;
                AdManager.getAd(oid).show(WallpaperDetailActivity.this);
            }
        }

        @Override
        public void onRewarded(String oid) {
            // Changes only this in-memory object, so the unlock lasts for this page only and
            // redraws just the preview at position 0.
            wallpaper.locked = false;
            adapter.notifyItemChanged(0);
        }
    };

    /**
     * Scoped to the activity through ViewModelProvider, so these values survive configuration
     * changes.
     */
    public static final class WallpaperViewModel extends ViewModel {
        public boolean rewardRequested;
        public final MutableLiveData<Boolean> rewardClick = new MutableLiveData<>();
    }

    public static final class AdViewModel extends ViewModel {
        public final MutableLiveData<Boolean> adLoading = new MutableLiveData<>();
    }

    /**
     * A new provider on each call still returns the same instance from the activity's store.
     */
    public WallpaperViewModel getWallpaperViewModel() {
        return new ViewModelProvider(this).get(WallpaperViewModel.class);
    }

    public AdViewModel getAdViewModel() {
        return new ViewModelProvider(this).get(AdViewModel.class);
    }

    /**
     * Adds the wallpaper key to the tech params, or an empty key while the wallpaper is not yet
     * known.
     */
    public Tracker.TechParams getReportExtra() {
        Tracker.TechParams params = LauncherUtils.newTechParams(this);
        params.put("key", wallpaper == null ? "" : wallpaper.key);
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_detail_activity);
        RecyclerView list = findViewById(R.id.wallpaperList);
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        // Example: the rows [preview, title, wallpaper, wallpaper, wallpaper] give the first two
        // rows all 3 columns and put the three wallpapers on one line.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.items.get(position) instanceof WallpaperItem ? 1 : 3;
            }
        });
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        // LiveData delivers rewardClick values only while this activity is started.
        getWallpaperViewModel().rewardClick.observe(this, new ActivityObserver(this, 2));
        // Paired with removeListener in onDestroy.
        AdManager.getAd("general_rewarded").addListener(rewardListener);
        adapter.onRetry = () -> {
            if (WallpaperKt.isLocked(wallpaper)) {
                getWallpaperViewModel().rewardClick.setValue(true);
            } else {
                Bundle args = new Bundle();
                args.putParcelable("wallpaper", wallpaper);
                SetAsWallpaperFragment fragment = new SetAsWallpaperFragment();
                fragment.setArguments(args);
                // addToBackStack lets onResult, or the back key, remove the fragment by popping
                // the stack.
                getSupportFragmentManager().beginTransaction().add(R.id.detailRoot, fragment).addToBackStack(null).commit();
            }
            return Unit.INSTANCE;
        };
        adapter.onItemClick = w -> {
            // Passes the parcel along, so the new page needs no key fetch.
            startActivity(new Intent(this, WallpaperDetailActivity.class).putExtra("wallpaper", w));
            return Unit.INSTANCE;
        };
        // A parcel extra wins; the key extra is used only when no parcel came.
        wallpaper = getIntent().getParcelableExtra("wallpaper");
        // Added first, so it sits at index 1 once show inserts the preview at 0.
        adapter.items.add(new LoadingItem());
        if (wallpaper != null) {
            show();
            return;
        }
        // Only success is handled; on an error the page keeps showing the loading row.
        RequestManager.getInstance().getApiService().getWallpaper(getIntent().getStringExtra("key"))
                .enqueue(new RequestManager.Callback<ResultData<Wallpaper>>() {
                    @Override
                    public void onSuccess(Response rsp, Object body) {
                        wallpaper = ((ResultData<Wallpaper>) body).data;
                        show();
                    }
                });
    }

    // The preview card first, then "more wallpapers" once they are loaded.
    private void show() {
        adapter.items.add(0, new WallpaperPreviewItem(wallpaper));
        adapter.notifyDataSetChanged();
        RequestManager.getInstance().getApiService().getWallpapers()
                .enqueue(new RequestManager.Callback<ResultData<List<Wallpaper>>>() {
                    @Override
                    public void onSuccess(Response rsp, Object body) {
                        // Replaces the loading row at index 1 with the heading; the list must be
                        // exactly [preview, loading] at this point.
                        adapter.items.set(1, new TitleItem(getString(R.string.more_wallpapers)));
                        for (Wallpaper w : ((ResultData<List<Wallpaper>>) body).data) {
                            // Skips the wallpaper already on show, so it does not appear twice.
                            if (!w.key.equals(wallpaper.key)) adapter.items.add(new WallpaperItem(w));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        AdManager.getAd("general_rewarded").removeListener(rewardListener);
        super.onDestroy();
    }

    @Override
    public void onResult(Integer target) {
        // Removes the set-as fragment pushed from the preview action, then confirms with a toast.
        getSupportFragmentManager().popBackStack();
        Toast.makeText(this, R.string.wallpaper_applied, Toast.LENGTH_SHORT).show();
    }
}
