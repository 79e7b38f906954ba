/*
 * Builds a keyboard menu page with two horizontal lists: popular fonts and the user's own fonts.
 * The popular list starts with a single action item and is filled later by
 * ZalleRioResponseCallback, which receives this menu and reads popularAdapter. The user's list is
 * built at once: an add item, the font returned by findFont if any, then saved fonts up to 11
 * entries, plus a "more" item when that limit is reached. Under the "Wind" theme the two section
 * titles are recolored.
 */
package app.zallerio;

import themes.PackageChecker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;

import menu.MenuPage;

import shared.CoolFontManager;

public final class ZalleRioMenu extends MenuPage {

    /**
     * Set in createView before the request is enqueued, so the callback finds it when the response
     * comes back.
     */
    public PopularFontAdapter popularAdapter;
    public RecyclerView popularList;
    public RecyclerView myFontList;

    public Context context;

    @Override
    public final View createView(Context context) {

        this.context = context;
        // Inflated with the application context and no parent, so the returned root is not
        // attached to anything.
        View root = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);
        this.popularList = root.findViewById(R.id.rvPopular);
        this.myFontList = root.findViewById(R.id.rvMyZalleRio);

        PackageChecker instance = PackageChecker.Holder.INSTANCE;
        // Only the "Wind" theme recolors the titles, using its "colorSuggested" color with 0 as
        // the default.
        if ("Wind".equals(instance.currentTheme.name)) {
            TextView popularTitle = root.findViewById(R.id.tvPopular);
            TextView myFontTitle = root.findViewById(R.id.tvMyZalleRio);
            int color = instance.getColor("colorSuggested", 0);
            popularTitle.setTextColor(color);
            myFontTitle.setTextColor(color);
        }

        ArrayList popularItems = new ArrayList();
        // The popular row starts with only this action item. ZalleRioResponseCallback fills it
        // later.
        popularItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_zallerio, "popular"));
        this.popularAdapter = new PopularFontAdapter(popularItems);
        this.popularList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.popularList.setAdapter(this.popularAdapter);

        ArrayList myFontItems = new ArrayList();
        myFontItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add, "nomal"));

        // A non-null result goes right after the add item; null adds nothing.
        ZalleRioResouce selectedFont = CoolFontManager.getInstance().findFont("");
        if (selectedFont != null) {
            myFontItems.add(new ZalleRioItem(selectedFont));
        }

        // At most 11 entries per row, followed by a "more" action when full.
        Iterator it = CoolFontManager.getInstance().getMyFonts().iterator();
        while (it.hasNext()) {
            ZalleRioResouce zalleRioResouce = (ZalleRioResouce) it.next();
            // The limit is checked before each add. Example: the add item plus a selected font
            // give 2 entries, so with 15 saved fonts 9 are added to reach 11, then "more" makes
            // 12. A row that reaches exactly 11 with no fonts left over also gets "more".
            if (myFontItems.size() >= 11) {
                break;
            }
            myFontItems.add(new ZalleRioItem(zalleRioResouce));
        }

        if (myFontItems.size() >= 11) {
            myFontItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "nomal"));
        }
        MyFontAdapter myFontAdapter = new MyFontAdapter(myFontItems);
        this.myFontList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.myFontList.setAdapter(myFontAdapter);

        // The request for page "1" runs asynchronously; this method returns the view before the
        // popular row is filled.
        RequestManager.getInstance().getApi().getCoolFonts("1").enqueue(new ZalleRioResponseCallback(this));

        // A clickable root consumes touches that land on empty parts of the page; focus is turned
        // off for the page.
        root.setClickable(true);
        root.setFocusable(false);
        root.setFocusableInTouchMode(false);
        return root;
    }


}
