/*
 * Fetches a codeset list off the UI thread and shows it in a spinner. onPreExecute empties the
 * caller's names and codesets, doInBackground hands the first URL to DeviceTypesLoader.get, and
 * onPostExecute parses the body and tells the adapter. AsyncTask runs the pre and post steps on
 * the UI thread, so the shared collections change only there.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

import android.os.AsyncTask;
import android.util.SparseArray;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Loads the codesets of one device type from the online database. The answer is a JSON array of
 * names, for example ["1001","1002"]. Each name goes into the spinner's list and into codesets
 * under the same position, then the spinner is enabled. A failed request leaves both empty and
 * the spinner off.
 */
class CodesetsLoader extends AsyncTask<String, Void, String> {
    final Spinner spinner;
    final ArrayAdapter adapter;
    final List names;
    /**
     * Keyed 0..n-1 in step with names, so a spinner position finds its CodesetItem directly.
     */
    final SparseArray<CodesetItem> codesets;

    CodesetsLoader(Spinner spinner, ArrayAdapter adapter, List names,
                   SparseArray<CodesetItem> codesets) {
        this.spinner = spinner;
        this.adapter = adapter;
        this.names = names;
        this.codesets = codesets;
    }

    @Override
    protected void onPreExecute() {
        // The previous device type's codesets go before the new ones are loaded.
        names.clear();
        codesets.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String doInBackground(String... urls) {
        // Blocking call on a worker thread that needs at least one URL, with null standing for any
        // failed request.
        return DeviceTypesLoader.get(urls[0]);
    }

    @Override
    protected void onPostExecute(String body) {
        // Cleared again here, so that the last answer stands alone when two requests overlap.
        names.clear();
        codesets.clear();
        if (body != null) {
            try {
                JSONArray sets = new JSONArray(body);
                // Rows added before a throw inside this loop would stay behind, which is why the
                // catch clears both again; e.g. ["1001","1002"] gives names [1001, 1002] and keys
                // 0 and 1.
                for (int i = 0; i < sets.length(); i++) {
                    names.add(sets.getString(i));
                    codesets.put(i, new CodesetItem(sets.getString(i)));
                }
                spinner.setEnabled(true);
            } catch (JSONException e) {
                // An answer of another shape counts as a failed request.
                names.clear();
                codesets.clear();
            }
        }
        // Runs on every path, so a failed answer still redraws the spinner empty.
        adapter.notifyDataSetChanged();
    }
}
