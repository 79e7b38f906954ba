// Stand-in for the keyboard engine's menu page: the engine calls createView.
package menu;

import android.content.Context;
import android.view.View;

public abstract class MenuPage {
    public abstract View createView(Context context);
}
