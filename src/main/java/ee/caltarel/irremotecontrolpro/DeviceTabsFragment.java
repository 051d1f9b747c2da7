/*
 * Builds a sideways-scrolling row of fifteen tabs, each showing a CategoryListFragment, and
 * returns the tab host as this fragment's view. onCreateView creates a FragmentTabHost on the
 * child fragment manager and adds every tab with its own Bundle holding an int under "category".
 * It shrinks each tab's title text, then moves the tab strip into a HorizontalScrollView. The host
 * stays in a field until onDestroyView clears it.
 */
package ee.caltarel.irremotecontrolpro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class DeviceTabsFragment extends Fragment {
	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
	 */
	private FragmentTabHost tabHost;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built in code with the activity as context rather than inflated, so the inflater and
		// container arguments go unused.
		tabHost = new FragmentTabHost(getActivity());
		// setup must come before any addTab call. Tab fragments belong to the child fragment
		// manager, so they are nested in this fragment, and the selected one is shown in
		// fragment_container.
		tabHost.setup(getActivity(), getChildFragmentManager(), R.id.fragment_container);
		tabHost.setBackgroundResource(R.drawable.dark_texture_bg);
		tabHost.setHorizontalScrollBarEnabled(true);
		
		// Each tab gets a new Bundle because the tab host keeps the Bundle it is handed. Refilling
		// one shared Bundle would give every tab the last category.
		Bundle args = new Bundle();
		args.putInt("category", 0);
		
		// Tab position and category value differ: this first tab carries 0, the second ("Home
		// auto.") carries 4 and the third carries 1, so the list must be chosen by the argument,
		// not the index.
		tabHost.addTab(tabHost.newTabSpec("TV").setIndicator("TV"), CategoryListFragment.class, args);
		// getChildAt follows the order of addTab calls, so inserting or moving a tab means
		// renumbering every later index. The lookup depends on the default indicator having a view
		// with id title.
		TextView title = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        // The value is in scaled pixels, so 15 follows the user's font size setting.
        title.setTextSize(15);
        
        args = new Bundle();
		args.putInt("category", 4);
		
		tabHost.addTab(tabHost.newTabSpec("Home auto.").setIndicator("Home auto."), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        title.setTextSize(15);
        
        
        args = new Bundle();
		args.putInt("category", 1);
		
		tabHost.addTab(tabHost.newTabSpec("Projector").setIndicator("Projector"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        title.setTextSize(15);
        
        args = new Bundle();
		args.putInt("category", 2);
		
		tabHost.addTab(tabHost.newTabSpec("Air con.").setIndicator("Air con."), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
        title.setTextSize(15);
        
        args = new Bundle();
		args.putInt("category", 3);
		
		tabHost.addTab(tabHost.newTabSpec("Sound sys.").setIndicator("Sound sys."), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.title);
        title.setTextSize(15);
        
        args = new Bundle();
		// Category values jump here from the 0 to 4 range to 10, and later run 50 through 58.
		args.putInt("category", 10);
		
		tabHost.addTab(tabHost.newTabSpec("LG").setIndicator("LG"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(5).findViewById(android.R.id.title);
        title.setTextSize(15);
		
		args = new Bundle();
		args.putInt("category", 50);
		
		tabHost.addTab(tabHost.newTabSpec("Other").setIndicator("Other"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(6).findViewById(android.R.id.title);
        title.setTextSize(15);
		
		args = new Bundle();
		args.putInt("category", 51);
		
		tabHost.addTab(tabHost.newTabSpec("A-E").setIndicator("A-E"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(7).findViewById(android.R.id.title);
        title.setTextSize(15);
		
		args = new Bundle();
		args.putInt("category", 52);
		
		tabHost.addTab(tabHost.newTabSpec("E-K").setIndicator("E-K"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(8).findViewById(android.R.id.title);
        title.setTextSize(15);
		
		args = new Bundle();
		args.putInt("category", 53);
		
		tabHost.addTab(tabHost.newTabSpec("K-M").setIndicator("K-M"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(9).findViewById(android.R.id.title);
        title.setTextSize(15);
        args = new Bundle();
		args.putInt("category", 54);
		
		tabHost.addTab(tabHost.newTabSpec("M-P").setIndicator("M-P"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(10).findViewById(android.R.id.title);
        title.setTextSize(15);
        
        args = new Bundle();
		args.putInt("category", 55);
		
		tabHost.addTab(tabHost.newTabSpec("P").setIndicator("P"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(11).findViewById(android.R.id.title);
        title.setTextSize(15);
        
        args = new Bundle();
		args.putInt("category", 56);
		
		tabHost.addTab(tabHost.newTabSpec("P-S").setIndicator("P-S"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(12).findViewById(android.R.id.title);
        title.setTextSize(15);
        
        args = new Bundle();
		args.putInt("category", 57);
		
		tabHost.addTab(tabHost.newTabSpec("S").setIndicator("S"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(13).findViewById(android.R.id.title);
        title.setTextSize(15);
        
        args = new Bundle();
		args.putInt("category", 58);
		
		tabHost.addTab(tabHost.newTabSpec("S-Z").setIndicator("S-Z"), CategoryListFragment.class, args);
		title = (TextView) tabHost.getTabWidget().getChildAt(14).findViewById(android.R.id.title);
        title.setTextSize(15);

		// GET HANDLE ON THE TABWIDGET
	    TabWidget tabWidget = (TabWidget) tabHost.findViewById(android.R.id.tabs);
	    // GET THE LINEARLAYOUT HOLDING THE TABWIDGET
	    LinearLayout layout = (LinearLayout) tabWidget.getParent();

	    // CREATE SCROLLVIEW FOR THE TABWIDGET
	    HorizontalScrollView scrollView = new HorizontalScrollView(getActivity());
	    // Width fills the parent while height wraps the tab strip, so the scroll view is only as
	    // tall as the tabs.
	    scrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	    // PUT THE SCROLLVIEW IN PLACE OF THE TABWIDGET IN THE LINEARLAYOUT
	    layout.addView(scrollView, 0);
	    // The scroll view goes in at index 0 first so it takes the strip's place at the top. The
	    // TabWidget must then leave its old parent before it can be added to the scroll view,
	    // since a view has one parent.
	    layout.removeView(tabWidget);
	    // PLACE THE TABWIDGET INSIDE THE SCROLLVIEW
	    scrollView.addView(tabWidget);
	    // HIDE THE SCROLL BAR
	    scrollView.setHorizontalScrollBarEnabled(false);
		
		return tabHost;
	}
		
	@Override
	public void onDestroyView() {
		super.onDestroyView();

        // Drops the reference to the tab host and all its views. Nothing here should use tabHost
        // until onCreateView builds it again.
        tabHost = null;
	}
}
