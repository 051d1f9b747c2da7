/*
 * Stand-in for the Android support library's Fragment under its shrunk name. It hands on to the
 * platform's android.app.Fragment: the platform callbacks call the shrunk hooks, whose defaults do
 * nothing, so a subclass may override either name without recursion.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class n extends android.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        e(savedInstanceState);
    }

    public void e(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    public void a(Activity activity) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    public void a(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        k();
    }

    public void k() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        n();
    }

    public void n() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** The activity this fragment is attached to. */
    public FragmentActivity c() {
        return (FragmentActivity) getActivity();
    }

    public Bundle b() {
        return getArguments();
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** The manager of this fragment's child fragments. */
    public FragmentManager e() {
        return new FragmentManager(getChildFragmentManager());
    }

    public View i() {
        return getView();
    }
}
