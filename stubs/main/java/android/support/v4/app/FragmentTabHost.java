/*
 * Stand-in for the support library's FragmentTabHost: a platform TabHost that lays itself out in
 * code (TabWidget, empty tab content, the given container) and shows the current tab's fragment,
 * made from its class and Bundle, in that container through the given fragment manager.
 */
package android.support.v4.app;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.HashMap;
import java.util.Map;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<String, Bundle> arguments = new HashMap<>();
    private FragmentManager manager;
    private int containerId;

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public void setup(Context context, FragmentManager fragmentManager, int containerId) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TabWidget tabs = new TabWidget(context);
        tabs.setId(android.R.id.tabs);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(tabs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(context);
        content.setId(android.R.id.tabcontent);
        layout.addView(content, new LinearLayout.LayoutParams(0, 0));

        FrameLayout container = new FrameLayout(context);
        container.setId(containerId);
        layout.addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        this.manager = fragmentManager;
        this.containerId = containerId;
        super.setup();
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec spec, Class<?> fragmentClass, Bundle args) {
        final Context context = getContext();
        spec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        classes.put(spec.getTag(), fragmentClass);
        arguments.put(spec.getTag(), args);
        addTab(spec);
    }

    @Override
    public void onTabChanged(String tag) {
        // Makes a new fragment and replaces the container's content on every tab change; the
        // support library's FragmentTabHost keeps each tab's fragment and detaches and reattaches
        // it instead.
        manager.beginTransaction().replace(containerId,
                Fragment.instantiate(getContext(), classes.get(tag).getName(), arguments.get(tag))).commit();
    }
}
