/*
 * Builds the clipboard menu: a vertical list of clipboard entries taken from the ClipboardStore
 * singleton, with an empty-state label. The constructor attaches a SwipeHelper so rows can slide
 * open, then load() copies and sorts the entries into clips, refreshes the adapter and sets the
 * empty label. ClipAdapter binds each row from that shared clips list and wires the content, pin,
 * remove and share listeners. ClipItemHolder gives the swipe helper its sliding view, content view
 * and menu width. PinClickListener edits clips in place through the adapter's panel field, so this
 * list is shared state.
 */
package ui.panel;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import base.MenuViewHolder;
import clipboard.ClipboardStore;
import events.EventMessage;
import share.ShareClickListener;
import swipe.SwipeCallback;
import swipe.SwipeHelper;
import swipe.SwipeScrollListener;
import tasks.HolderRunnable;
import themes.PackageChecker;
import util.DisplayUtils;

/**
 * 剪切板菜单
 */
public final class ClipboardPanel extends MenuViewHolder implements View.OnClickListener {
    /**
     * Checked at the start of onClick, which ignores clicks while it is null.
     */
    public Context context;
    public AppCompatTextView emptyView;
    /**
     * Assigned inside the setAdapter call in the constructor, so it is already set when load()
     * runs.
     */
    public ClipAdapter clipAdapter;
    public ClipboardStore clipRepository;
    public LinearLayoutManager layoutManager;

    /**
     * Sorted working copy of the store's items. The adapter indexes it by position, and
     * PinClickListener reorders it in place.
     */
    public ArrayList<ClipBoardItem> clips;

    public ClipboardPanel(Context context, View rootView) {
        super(rootView);
        this.context = context;
        this.clipRepository = ClipboardStore.getInstance();

        View root = (View) this.rootView;
        final RecyclerView rv = (RecyclerView) root.findViewById(R.id.coverflow);
        emptyView = (AppCompatTextView) root.findViewById(R.id.tv_clipboard_empty);
        // The same "colorSuggested" theme colour lookup the other menu panels use for their text.
        int colorSuggested = PackageChecker.Holder.INSTANCE.getColor("colorSuggested", 0);
        emptyView.setTextColor(colorSuggested);
        layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The assignment happens inside the call, so the field and the list refer to the same
        // adapter before any data is loaded.
        rv.setAdapter(clipAdapter = new ClipAdapter());

        // 将侧滑辅助类挂到列表上
        SwipeHelper helper = new SwipeHelper(new SwipeCallback());
        // When the helper is bound to another list, it is first unhooked from it: the decoration
        // and listeners are removed, pending recover animations are cleared and the velocity
        // tracker is recycled. It is then bound to rv.
        RecyclerView attached = helper.recyclerView;
        if (attached != rv) {
            if (attached != null) {
                attached.removeItemDecoration(helper);
                helper.recyclerView.removeOnItemTouchListener(helper.touchListener);
                helper.recyclerView.removeOnChildAttachStateChangeListener(helper);
                int size = helper.recoverAnimations.size();
                while (--size >= 0) {
                    SwipeHelper.RecoverAnimation animation = (SwipeHelper.RecoverAnimation) helper.recoverAnimations.get(0);
                    helper.callback.clearView(animation.viewHolder);
                }
                helper.recoverAnimations.clear();
                VelocityTracker tracker = helper.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    helper.velocityTracker = null;
                }
            }
            helper.recyclerView = rv;
            Resources resources = rv.getResources();
            // Swipe speed thresholds come from dimension resources of this list's Resources, so
            // they scale with the display.
            helper.swipeEscapeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_velocity);
            helper.maxSwipeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            // Touch slop is the platform's scaled value for the list's context. It is the distance
            // a finger must move before a drag counts.
            helper.slop = ViewConfiguration.get(helper.recyclerView.getContext()).getScaledTouchSlop();
            // The helper is registered as decoration, item-touch listener and child-attach
            // listener. A scroll listener wrapping it is added only on this binding path.
            helper.recyclerView.addItemDecoration(helper);
            helper.recyclerView.addOnItemTouchListener(helper.touchListener);
            helper.recyclerView.addOnChildAttachStateChangeListener(helper);
            helper.recyclerView.addOnScrollListener(new SwipeScrollListener(helper));
        }
        // Set after the binding, on every path.
        helper.swipeMode = 2;
        // 载入剪切板列表数据并更新视图
        load();
    }

    /**
     * new ArrayList copies the store's items into a separate list, so sorting here and later edits
     * reorder only the panel's copy. Collections.sort uses ClipBoardItem's own ordering.
     */
    private void load() {
        clips = new ArrayList<>(clipRepository.getItems());
        Collections.sort(clips);
        if (clipAdapter != null) {
            clipAdapter.notifyDataSetChanged();
        }
        // Runs after every reload, so an empty store shows the label and a filled one hides it.
        updateEmptyView();
    }

    /**
     * Shows the label when clips is null or has zero entries and hides it otherwise. For example,
     * 0 items gives VISIBLE and 3 items gives GONE.
     */
    public final void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        if (clips == null || clips.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        if (context == null) {
            return;
        }

        // Only clicks on the row text view (id tv1) act. The text is read from the view's tag, and
        // a null or empty tag posts nothing.
        int i = v.getId();
        if (i == R.id.tv1) {
            String text = (String)v.getTag();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            EventBus.getDefault().post(new EventMessage(17, text));
            return;
        }
    }

    public final class ClipAdapter
            extends RecyclerView.Adapter<ClipItemHolder> {
        /**
         * Outer-panel reference used by the row listeners to reach clips, clipRepository,
         * clipAdapter and layoutManager.
         */
        public final ClipboardPanel panel = ClipboardPanel.this;

        @NonNull
        @Override
        public ClipItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.setting_clipboard_item, parent, false);
            return new ClipItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ClipItemHolder holder, int position) {
            // Resolves to null when clips is null or the position is past its end.
            ClipBoardItem item = ((clips != null) && (position < clips.size())) ? clips.get(position) : null;
            String rawContent = item.getContent();
            // A null content becomes "", so the text view and both text-based listeners always get
            // a non-null string.
            String contentText = (rawContent == null) ? "" : rawContent;
            holder.contentText.setText(contentText);
            holder.contentText.setOnClickListener(new ContentClickListener(this, contentText));
            holder.contentText.post(new HolderRunnable(holder, 4));
            // The position is captured at bind time. PinClickListener uses it as an index into
            // clips, so its notifications rebind the moved rows with their new positions.
            holder.topButton.setOnClickListener(new PinClickListener(this, item, position));
            holder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
            holder.shareButton.setOnClickListener(new ShareClickListener(this, contentText, 1));
            // Rows are recycled, so both branches set the icon and the background. Pinned rows get
            // a gray background, and unpinned rows drop any background left from earlier use.
            if (item.isTop()) {
                holder.topIcon.setVisibility(View.VISIBLE);
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.top_gray_background));
            } else {
                holder.topIcon.setVisibility(View.GONE);
                holder.rowLayout.setBackground(null);
            }
            holder.splitView.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        }


        @Override
        public int getItemCount() {
            // A null list reports 0 rows instead of failing.
            return clips == null ? 0 : clips.size();
        }
    }

    /**
     * Looks up its child views once per holder. Through Swipeable it hands the swipe helper
     * rowLayout to move, contentText as content, and the menu width.
     */
    public static final class ClipItemHolder
            extends RecyclerView.ViewHolder
            implements SwipeHelper.Swipeable {
        public final TextView contentText;
        public View topButton;
        public View shareButton;
        public View removeButton;
        public final View rowLayout;
        public View topIcon;
        public View splitView;
        public View slideView;
        public ClipItemHolder(View itemView) {
            super(itemView);
                    rowLayout = itemView.findViewById(R.id.rl_clipboard_item);
                    contentText = (TextView)itemView.findViewById(R.id.tv1);
                    topButton = itemView.findViewById(R.id.button_top);
                    shareButton = itemView.findViewById(R.id.button_share);
                    removeButton = itemView.findViewById(R.id.button_remove);
                    slideView = itemView.findViewById(R.id.slide);
                    topIcon = itemView.findViewById(R.id.iv_clipboard_item_top);
                    splitView = itemView.findViewById(R.id.view_button_split);
        }

        @Override
        public View getSwipeView() {
            return rowLayout;
        }

        @Override
        public View getContentView() {
            return contentText;
        }

        @Override
        public float getMenuWidth() {
            // The width the row slides open to: 144 dp converted to pixels for the current
            // display.
            return DisplayUtils.dpToPx(this.itemView.getContext(), 144.0f);
        }
    }

}
