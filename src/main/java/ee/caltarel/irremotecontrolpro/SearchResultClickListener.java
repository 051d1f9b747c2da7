/*
 * Passes the host activity's listener the id that the search fragment's resultIds holds under the
 * tapped row's position, cast to String.
 */
package ee.caltarel.irremotecontrolpro;

import android.view.View;
import android.widget.AdapterView;

class SearchResultClickListener implements
        AdapterView.OnItemClickListener {
    final SearchFragment searchFragment;

    SearchResultClickListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
        searchFragment.listener
                .onDeviceSelected((String) searchFragment.resultIds.get(position));
    }
}
