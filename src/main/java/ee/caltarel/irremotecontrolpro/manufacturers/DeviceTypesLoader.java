/*
 * Fetches a manufacturer's device types off the UI thread into a spinner, and holds the blocking
 * get helper that the other two loaders call from their background threads. A run goes
 * onPreExecute (clear, notify), then doInBackground (get on the first URL), then onPostExecute
 * (clear, parse, enable, notify). AsyncTask runs the first and last steps on the UI thread, so
 * names and deviceTypes change only there.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

import android.os.AsyncTask;
import android.util.SparseArray;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Loads a manufacturer's device types from the online database. The answer is a JSON array of
 * names, for example ["TV","Air Conditioner"]. Each name goes into the spinner's list and into
 * deviceTypes under the same position, then the spinner is enabled. A failed request leaves both
 * empty and the spinner off.
 */
class DeviceTypesLoader extends AsyncTask<String, Void, String> {
    final Spinner spinner;
    final ArrayAdapter adapter;
    final List names;
    /**
     * Keyed by spinner position 0..n-1, the same index as names.
     */
    final SparseArray<DeviceTypeItem> deviceTypes;

    DeviceTypesLoader(Spinner spinner, ArrayAdapter adapter, List names,
                      SparseArray<DeviceTypeItem> deviceTypes) {
        this.spinner = spinner;
        this.adapter = adapter;
        this.names = names;
        this.deviceTypes = deviceTypes;
    }

    /**
     * GETs the URL and returns the answer's body, or null when the request fails or the server
     * does not answer 200 (for example 404 for a manufacturer it does not know). The three loaders
     * share it.
     */
    static String get(String url) {
        try {
            // getInputStream below sends the GET, and HttpURLConnection throws IOException there
            // for a failed connection or an error status such as 404.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // The body is decoded as UTF-8, whatever charset the server names.
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        connection.getInputStream(), "UTF-8"));
                StringBuilder body = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body is joined into one string,
                // which JSON parsing accepts.
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                reader.close();
                return body.toString();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // This also catches MalformedURLException from new URL, so a bad URL returns null like
            // a failed request.
            return null;
        }
    }

    @Override
    protected void onPreExecute() {
        // The old entries go before the new ones are loaded, so positions start from 0 again.
        names.clear();
        deviceTypes.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String doInBackground(String... urls) {
        return get(urls[0]);
    }

    @Override
    protected void onPostExecute(String body) {
        // Cleared again here, so that the last answer stands alone when two requests overlap.
        names.clear();
        deviceTypes.clear();
        if (body != null) {
            try {
                JSONArray types = new JSONArray(body);
                // For example, ["TV","Air Conditioner"] gives names [TV, Air Conditioner] and
                // deviceTypes 0 -> TV, 1 -> Air Conditioner.
                for (int i = 0; i < types.length(); i++) {
                    names.add(types.getString(i));
                    deviceTypes.put(i, new DeviceTypeItem(types.getString(i)));
                }
                spinner.setEnabled(true);
            } catch (JSONException e) {
                // An answer of another shape counts as a failed request.
                names.clear();
                deviceTypes.clear();
            }
        }
        // Runs on every path, so a failed answer still redraws the spinner empty.
        adapter.notifyDataSetChanged();
    }
}
