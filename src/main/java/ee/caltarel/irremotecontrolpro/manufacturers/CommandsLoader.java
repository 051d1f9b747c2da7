/*
 * Fetches one codeset's commands off the UI thread and lists them. onPreExecute empties the
 * caller's names and commands, and doInBackground hands the first URL to DeviceTypesLoader.get.
 * onPostExecute then parses the body on the UI thread, enables both buttons only after a full
 * parse, and always notifies the adapter.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

import android.os.AsyncTask;
import android.util.SparseArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads the commands of one codeset from the online database. The answer is a JSON array of
 * objects, for example [{"name":"Power","code":"38000,341,170,21,63,...,"}]. Each name goes into
 * the command list and each command into commands under the same position, then both save buttons
 * are enabled. A failed request leaves both empty and the buttons off.
 */
class CommandsLoader extends AsyncTask<String, Void, String> {
    final Button saveButton;
    final Button addFavouriteButton;
    final ArrayAdapter adapter;
    final List names;
    /**
     * Keyed 0..n-1 in step with names, so a row's position finds its CommandItem directly.
     */
    final SparseArray<CommandItem> commands;

    /**
     * The list view shows the adapter, so the adapter alone is told about the new rows.
     */
    CommandsLoader(Button saveButton, Button addFavouriteButton, ListView listView,
                   ArrayAdapter adapter, List names, SparseArray<CommandItem> commands) {
        this.saveButton = saveButton;
        this.addFavouriteButton = addFavouriteButton;
        this.adapter = adapter;
        this.names = names;
        this.commands = commands;
    }

    @Override
    protected void onPreExecute() {
        // The previous codeset's commands go before the new ones are loaded.
        names.clear();
        commands.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String doInBackground(String... urls) {
        // Blocking call on a worker thread, with null standing for any failed request.
        return DeviceTypesLoader.get(urls[0]);
    }

    @Override
    protected void onPostExecute(String body) {
        // Cleared again here, so that the last answer stands alone when two requests overlap.
        names.clear();
        commands.clear();
        if (body != null) {
            try {
                JSONArray items = new JSONArray(body);
                for (int i = 0; i < items.length(); i++) {
                    // A missing name or code key throws JSONException, which drops the whole
                    // answer.
                    JSONObject item = items.getJSONObject(i);
                    names.add(item.getString("name"));
                    // For example, [{"name":"Power","code":"38000,..."}] gives names [Power] and a
                    // commands.get(0) holding both fields.
                    commands.put(i, new CommandItem(item.getString("name"), item.getString("code")));
                }
                // An empty array still reaches this point and enables the buttons with nothing
                // listed.
                saveButton.setEnabled(true);
                addFavouriteButton.setEnabled(true);
            } catch (JSONException e) {
                // An answer of another shape counts as a failed request.
                names.clear();
                commands.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
