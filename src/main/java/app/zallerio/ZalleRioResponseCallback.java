/*
 * Handles the popular-fonts response for a ZalleRioMenu. A network error shows a toast. On
 * success, fonts whose preview matches one of the user's saved fonts are dropped, and the rest are
 * appended to the popular adapter's own item list until it holds 11 entries. A "more" item is then
 * added if the row is full, and the adapter is told to redraw.
 */
package app.zallerio;

import android.text.TextUtils;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;
import java.util.ListIterator;

import retrofit2.Response;

import shared.CoolFontManager;

import util.ToastUtil;

public final class ZalleRioResponseCallback extends RequestManager.Callback {
    public
    final ZalleRioMenu menu;

    public ZalleRioResponseCallback(ZalleRioMenu zalleRioMenu) {
        this.menu = zalleRioMenu;
    }

    @Override
    public final void onNetworkError() {
        ToastUtil.show(R.string.connection_error_network);
    }

    @Override
    public final void onSuccess(Response apiResponse, Object body) {
        List<ZalleRioResouce> list;
        // body must be a ResultData. A null payload, a missing adapter or an empty list leaves the
        // row unchanged.
        ZalleRioEntity data = (ZalleRioEntity) ((ResultData) body).data;
        if (data == null) {
            return;
        }
        list = data.getList();
        PopularFontAdapter adapter = this.menu.popularAdapter;
        if (adapter == null || list == null || list.isEmpty()) {
            return;
        }
        // This is the adapter's own list, changed in place, which is why the adapter must be
        // notified at the end.
        List<Item> items = adapter.items;
        List<ZalleRioResouce> myFonts = CoolFontManager.getInstance().getMyFonts();
        // Skip popular fonts that the user already has.
        ListIterator<ZalleRioResouce> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            ZalleRioResouce next = listIterator.next();
            // Matching is by exact mPreview string; fonts with an empty or null preview are never
            // removed.
            if (!TextUtils.isEmpty(next.mPreview)) {
                for (ZalleRioResouce zalleRioResouce : myFonts) {
                    if (next.mPreview.equals(zalleRioResouce.mPreview)) {
                        listIterator.remove();
                        break;
                    }
                }
            }
        }
        for (ZalleRioResouce zalleRioResouce2 : list) {
            // Example: the row starts with its action item, so with 20 remaining fonts 10 are
            // added to reach 11, and "more" makes 12.
            if (items.size() >= 11) {
                break;
            }
            items.add(new ZalleRioItem(zalleRioResouce2));
        }
        if (items.size() >= 11) {
            items.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "popular"));
        }
        // Without this call the in-place additions would not be redrawn.
        adapter.notifyDataSetChanged();
    }
}
