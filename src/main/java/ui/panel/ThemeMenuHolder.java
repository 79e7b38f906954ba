/*
 * Builds the theme menu as three horizontal lists: custom themes, the user's themes, and an online
 * list. The constructor colours the headers, puts a store card in the online list, and gives each
 * list an adapter over its own item list. It then submits a reload step in IO mode that hands off
 * to ThemeLoadCallback in UI mode, and fills the lists at once with refreshItems. Last, it
 * registers as a PackageChecker listener and calls update(null). onChanged reruns refreshItems,
 * which refills the custom and user lists in place: a leading action card, up to ten themes, and a
 * "more" card when ten are shown.
 */
package ui.panel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pretty.anime.girl.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.List;

import adapters.MenuItemAdapter;
import base.MenuViewHolder;
import callbacks.ThemeLoadCallback;
import packs.ThemePack;
import tasks.ShowRunnable;
import themes.PackageChecker;
import theme.ThemeEvents;
import themes.UserInfo;

/**
 * 主题菜单
 */
public final class ThemeMenuHolder extends MenuViewHolder
        implements ThemeEvents.Listener {
    public Context context;
    public LatinIME ime;
    /**
     * Compared by reportClick to decide whether a click is logged.
     */
    public String source;
    /**
     * Cleared and refilled in place by refreshItems, so customAdapter keeps the same list
     * reference.
     */
    public final ArrayList customItems = new ArrayList<>();
    public CustomThemeAdapter customAdapter;
    /**
     * Built once and reused as the first card of myItems on every refresh.
     */
    public final AddThemeAction addAction;
    public MyThemeAdapter myAdapter;

    public final ArrayList myItems = new ArrayList<>();

    /**
     * Filled once, here in the constructor, with the store card. refreshItems never touches it.
     */
    public final ArrayList onlineItems = new ArrayList<>();
    public OnlineThemeAdapter onlineAdapter;

    public ThemeMenuHolder(Context context, View rootView, LatinIME ime) {
        super(rootView);
        this.context = context;
        this.ime = ime;
        int colorSuggested = PackageChecker.Holder.INSTANCE.getColor("colorSuggested", 0);
        TextView customizedThemeTV = (TextView) rootView.findViewById(R.id.customThemeTV);
        TextView myThemesTV = (TextView) rootView.findViewById(R.id.myThemeTV);
        TextView onlineThemesTV = (TextView) rootView.findViewById(R.id.onlineThemeTV);
        myThemesTV.setTextColor(colorSuggested);
        customizedThemeTV.setTextColor(colorSuggested);
        onlineThemesTV.setTextColor(colorSuggested);

        // Created before refreshItems runs, because refreshItems puts it at the head of myItems.
        addAction = new AddThemeAction(this, 4);
        final ShowRunnable storeAction = new ShowRunnable(this, 2);
        onlineItems.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_store, storeAction));
        // The adapters are assigned inline. refreshItems calls notify on customAdapter and
        // myAdapter, so it must run after these lines.
        setupList((RecyclerView) rootView.findViewById(R.id.customizedThemesRV), customAdapter = new CustomThemeAdapter(this, customItems, ime));
        setupList((RecyclerView) rootView.findViewById(R.id.myThemesRV), myAdapter = new MyThemeAdapter(this, myItems, ime));
        setupList((RecyclerView) rootView.findViewById(R.id.onlineThemesRV), onlineAdapter = new OnlineThemeAdapter(this, onlineItems, ime));
        // The reload step is chained in IO mode and its result goes to ThemeLoadCallback in UI
        // mode. refreshItems below fills the lists from the data PackageChecker holds at this
        // point.
        WorkMan.getInstance().obtain(Void.class)
                .next(WorkMode.IO(), ThemeLoadCallback.RELOAD_STEP)
                .submit(WorkMode.UI(), new ThemeLoadCallback(this));
        refreshItems();

        // Registered after the adapters exist, so a change event can call refreshItems.
        PackageChecker.Holder.INSTANCE.addListener(this);
        PackageChecker.Holder.INSTANCE.update(null);
    }

    /**
     * Skips logging only when source is "toolbar" and the event is "theme_recom". Source "toolbar"
     * with any other event is logged, and a null source always logs.
     */
    public static void reportClick(ThemeMenuHolder panel, String event) {
        if (!"toolbar".equals(panel.source)
                || !"theme_recom".equals(event)) {
            com.bralerix.event.app.EventTracker.logSourceEvent(panel.source, event,
                    "click", null);
        }
    }

    /**
     * Horizontal, non-reversed layout. Each list gets its own scroll listener.
     */
    public final void setupList(RecyclerView rv, MenuItemAdapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new ThemeScrollListener());
    }

    public final void refreshItems() {
        ArrayList<UserInfo> userThemes = PackageChecker.Holder.INSTANCE.customThemes;
        customItems.clear();
        // The customize action card always comes first, even with no custom themes.
        customItems.add(new ActionItem(R.color.accent_color, true, R.drawable.ic_customize, new ThemeMenuAction(this, 10)));
        int shownCustomCount = 0;
        for (UserInfo it : userThemes) {
            //自定义theme最多显示十个
            if (shownCustomCount < 10) {
                customItems.add(new KeyboardThemeItem(it));
                shownCustomCount++;
            }
        }
        // Added when the cap is reached, so exactly ten custom themes also get the more card. Nine
        // themes do not.
        if (shownCustomCount >= 10) {
            customItems.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more, new MoreCustomAction(this, 4)));
        }
        customAdapter.notifyDataSetChanged();

        PackageChecker checker = PackageChecker.Holder.INSTANCE;
        ArrayList<UserInfo> myThemes = checker.myThemes;
        ArrayList<UserInfo> downloadedThemes = checker.downloadedThemes;
        List<ThemePack> installedThemes = checker.getInstalledThemes();
        myItems.clear();
        myItems.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_add, addAction));
        int shownMyCount = 0;
        // All three sources share one counter, in this order. With 6 own and 7 downloaded themes,
        // 6 and then 4 are shown, no installed packs are shown, and the more card is added.
        for (UserInfo it : myThemes) {
            //跟自定义theme最多显示十个
            if (shownMyCount < 10) {
                myItems.add(new KeyboardThemeItem(it));
                shownMyCount++;
            }
        }

        for (UserInfo it : downloadedThemes) {
            //跟自定义theme最多显示十个
            if (shownMyCount < 10) {
                myItems.add(new KeyboardThemeItem(it));
                shownMyCount++;
            }
        }
        for (UserInfo it : installedThemes) {
            //跟自定义theme最多显示十个
            if (shownMyCount < 10) {
                myItems.add(new KeyboardThemeItem(it));
                shownMyCount++;
            }
        }
        if (shownMyCount >= 10) {
            myItems.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more,
                    new MoreMineAction(this, 7)));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds both lists whenever PackageChecker reports a change.
     */
    @Override
    public final void onChanged() {
        refreshItems();
    }

}
