/*
 * Builds a tab bar of twelve manufacturer groups, where each tab hosts a ManufacturerListFragment
 * that receives its group number, 1 to 12, in the "group" argument. The FragmentTabHost is created
 * in code and uses the child fragment manager, so the list fragments are nested inside this one.
 * After the tabs are added, the tab row is moved into a horizontal scroll view so that all twelve
 * labels can be reached on narrow screens.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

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

import ee.caltarel.irremotecontrolpro.R;

public class ManufacturerTabsFragment extends Fragment {
	private FragmentTabHost tabHost;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		tabHost = new FragmentTabHost(getActivity());

		// The child fragment manager ties each tab's fragment to this fragment's lifecycle.
		tabHost.setup(getActivity(), getChildFragmentManager(), R.id.fragment_container);

        tabHost.setBackgroundResource(R.drawable.dark_texture_bg);
        tabHost.setHorizontalScrollBarEnabled(true);


		Bundle bundle1 = new Bundle();
        bundle1.putInt("group", 1);
		// The tag string, the bundle's group number and the child index used below all follow the
		// order in which tabs are added, starting from tag "1", group 1 and child 0.
		tabHost.addTab(tabHost.newTabSpec("1").setIndicator("A"), ManufacturerListFragment.class, bundle1);

        // Child n exists only after the n-th addTab, so each lookup runs right after its own
        // addTab. Text size 15 is in scaled pixels.
        TextView tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle2 = new Bundle();
        bundle2.putInt("group", 2);
		// Labels are letter ranges, and neighbouring ranges share a letter, such as B-C and C-E.
		tabHost.addTab(tabHost.newTabSpec("2").setIndicator("B-C"), ManufacturerListFragment.class, bundle2);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle3 = new Bundle();
        bundle3.putInt("group", 3);
		tabHost.addTab(tabHost.newTabSpec("3").setIndicator("C-E"), ManufacturerListFragment.class, bundle3);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle4 = new Bundle();
        bundle4.putInt("group", 4);
		tabHost.addTab(tabHost.newTabSpec("4").setIndicator("E-H"), ManufacturerListFragment.class, bundle4);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle5 = new Bundle();
        bundle5.putInt("group", 5);
		tabHost.addTab(tabHost.newTabSpec("5").setIndicator("H-K"), ManufacturerListFragment.class, bundle5);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle6 = new Bundle();
        bundle6.putInt("group", 6);
		tabHost.addTab(tabHost.newTabSpec("6").setIndicator("K-M"), ManufacturerListFragment.class, bundle6);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(5).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);

        Bundle bundle7 = new Bundle();
        bundle7.putInt("group", 7);
		tabHost.addTab(tabHost.newTabSpec("7").setIndicator("M-O"), ManufacturerListFragment.class, bundle7);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(6).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle8 = new Bundle();
        bundle8.putInt("group", 8);
		tabHost.addTab(tabHost.newTabSpec("8").setIndicator("P-R"), ManufacturerListFragment.class, bundle8);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(7).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle9 = new Bundle();
        bundle9.putInt("group", 9);
		tabHost.addTab(tabHost.newTabSpec("9").setIndicator("R-S"), ManufacturerListFragment.class, bundle9);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(8).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle10 = new Bundle();
        bundle10.putInt("group", 10);
		tabHost.addTab(tabHost.newTabSpec("10").setIndicator("S-T"), ManufacturerListFragment.class, bundle10);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(9).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle11 = new Bundle();
        bundle11.putInt("group", 11);
		tabHost.addTab(tabHost.newTabSpec("11").setIndicator("T-W"), ManufacturerListFragment.class, bundle11);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(10).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        Bundle bundle12 = new Bundle();
        bundle12.putInt("group", 12);
		tabHost.addTab(tabHost.newTabSpec("12").setIndicator("W-Z"), ManufacturerListFragment.class, bundle12);

        tabIndicator = (TextView ) tabHost.getTabWidget().getChildAt(11).findViewById(android.R.id.title);
        tabIndicator.setTextSize(15);


        // Wrap the tab bar in a horizontal scroll view
        TabWidget tw = (TabWidget)tabHost.findViewById(android.R.id.tabs);
        // The tab row's parent is cast to LinearLayout, and the scroll view takes its place at
        // index 0 of that layout.
        LinearLayout layout = (LinearLayout)tw.getParent();


        HorizontalScrollView hs = new HorizontalScrollView(getActivity());
        hs.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Order matters here: the scroll view is inserted at the top of the layout, and the tab
        // row must be removed from its parent before hs.addView, because a view can have only one
        // parent.
        layout.addView(hs, 0);
        layout.removeView(tw);
        hs.addView(tw);

        // Only the scrollbar indicator is hidden, and the row still scrolls by swiping.
        hs.setHorizontalScrollBarEnabled(false);

		return tabHost;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the reference to the destroyed view hierarchy so the fragment does not hold it
		// while its view is gone.
		tabHost = null;
	}
}
