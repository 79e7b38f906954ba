/*
 * Connects a ThemeListFragment to its EmptyLayout's lifecycle callbacks: when the empty view is
 * bound, its title and button views are stored on the fragment and the button gets a click
 * listener, while retry and show events do nothing.
 */
package theme.list;

import android.view.View;

import click.PageClickListener;

import com.ikeyboard.theme.pretty.anime.girl.R;
import com.bralerix.widget.EmptyLayout;

public final class EmptyLifeCycleListener implements EmptyLayout.EmptyLifeCycle {
  public final ThemeListFragment owner;

  public EmptyLifeCycleListener(ThemeListFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onEmptyRetry() {
  }

  @Override
  public final void onEmptyShow() {
  }

  @Override
  public final void bindEmptyView(View view) {
    owner.titleView = view.findViewById(R.id.empty_title);
    owner.buttonView = view.findViewById(R.id.empty_btn);
    View button = owner.buttonView;
    if (button != null) {
      button.setOnClickListener(new PageClickListener(owner, 6));
    }
  }
}
