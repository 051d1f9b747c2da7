/*
 * Searches the built-in device catalogs by name and lists the matches. When the search button is
 * tapped, search() reads the query, resets the result collections and scans fifteen catalogs in a
 * fixed order. Each add method appends display names to results and the matching id to resultIds
 * under the same row index, stopping once 100 matches exist. SearchResultClickListener later reads
 * resultIds by tapped row and hands the id to the host activity through SearchDeviceListener,
 * which onAttach requires the host to implement. The search box offers brand-name suggestions, and
 * earlier results are shown again when the view is recreated.
 */
package ee.caltarel.irremotecontrolpro;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.items.CommandListAdapter;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.DeviceProfile;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;
import ee.caltarel.irremotecontrolpro.presets.AcDeviceFactory;
import ee.caltarel.irremotecontrolpro.presets.DeviceRegistry;
import ee.caltarel.irremotecontrolpro.presets.Group10Factory;
import ee.caltarel.irremotecontrolpro.presets.Group4Factory;
import ee.caltarel.irremotecontrolpro.presets.Group51Factory;
import ee.caltarel.irremotecontrolpro.presets.Group52Factory;
import ee.caltarel.irremotecontrolpro.presets.Group53Factory;
import ee.caltarel.irremotecontrolpro.presets.Group54Factory;
import ee.caltarel.irremotecontrolpro.presets.Group55Factory;
import ee.caltarel.irremotecontrolpro.presets.Group56Factory;
import ee.caltarel.irremotecontrolpro.presets.Group57Factory;
import ee.caltarel.irremotecontrolpro.presets.Group58Factory;
import ee.caltarel.irremotecontrolpro.presets.IrCodeTableFactory;
import ee.caltarel.irremotecontrolpro.presets.ProjectorFactory;
import ee.caltarel.irremotecontrolpro.presets.SoundSystemFactory;

import java.util.ArrayList;

public class SearchFragment extends Fragment implements
        View.OnClickListener {
    ListView searchResults;
    AutoCompleteTextView searchEditText;
    /**
     * Maps each result row index to the id passed on when that row is tapped; keys run from 0 to
     * resultCount - 1, matching the rows of results.
     */
    SparseArray resultIds;
    /**
     * Number of matches in the current search and also the next free row index; scanning stops
     * once it reaches 100.
     */
    int resultCount;
    /**
     * Host activity, set in onAttach; it receives the id of a tapped result.
     */
    SearchDeviceListener listener;
    /**
     * Display names shown in searchResults. The field outlives the view, so onActivityCreated can
     * show the list again.
     */
    ArrayList results;

    /**
     * List of brands names to display search help
     */
    private static final String[] brandNames = new String[]{
            "3M", "ABB", "Acer", "ADA", "Adcom", "Aethra", "Aiwa", "Akai", "Alpine", "AMC",
            "Ampro", "Anthem", "Apex", "Apti", "Aragon", "Ask", "Atlantic Technology",
            "Audioaccess", "Audioease", "Audiosource", "Auton", "Auto-Vue", "Barco",
            "Biamp", "BMB", "Bogen", "Bose", "Broksonic", "BTX", "Canon", "Carver",
            "Chaparral", "Chiro", "Chisholm", "Clarion", "Classe", "Counterpoint", "CTX",
            "CTX-Optima", "Daewoo", "Dalite", "Davis", "Dbox", "Denon", "DMX", "Draper",
            "Dual Cassette", "Dukane", "Dwin", "Echostar", "Eike", "Eiki", "Elan",
            "Electrohome", "Electronics", "Elero", "Elmo", "Epson", "Escient",
            "Everquest", "Extron", "Fanfare", "Fanon", "Farenheit", "Faroudja", "Fisher",
            "Fostex", "Fox", "Fujitsu", "Funai", "GE", "Getner", "Globecast", "Grundig",
            "Hitachi", "Hughes", "Imerge", "Infocus", "Integra", "I-Point", "Jaton", "JBL",
            "Jerrold", "JVC", "KDS", "Kenavision", "Kenwood", "Kloss", "MTX", "Kodak", "Krell",
            "Kustom", "Lexicon", "Linn", "Litetouch", "Loewe", "Lutron", "Luxman", "Magnavox",
            "Marantz", "Mcintosh", "Mediland", "Megapower", "Meridian", "Microsoft", "Mindpath",
            "Mitsubishi", "Monivision", "Monovision", "Motorola", "NAD", "Nakamichi", "NEC",
            "Netware", "Nikko", "Niles", "Novaplex", "NSM", "Nuview", "Nview", "Oak", "Onkyo",
            "Pace", "Panasat", "Panasonic", "Parasound", "Philips", "Picturetel", "Pinnacle",
            "Pioneer", "Plus", "Poloroid", "Polycom", "Primare", "Primestar", "Princeton",
            "Proceed", "Projectavision", "Proscan", "Proton", "Proxima", "QRS", "Quasar",
            "RCA", "Revox", "RFT", "Rock-OLA", "Rotel", "Runco", "Russound", "Samsung", "Sanyo",
            "Sears", "Seleco", "Sharp", "Sherwood", "Sima", "Sky", "Somfy", "Sony", "Southerland",
            "Sunfire", "Sunteca", "Tagmclaren", "Tandberg", "Tascam", "Teac", "Technics", "Telex",
            "Toshiba", "Totevision", "Travelors", "Uniden", "Vantage", "Vaux", "Videolabs",
            "Vidikron", "Viewsonic", "Viewtech", "Vu-Tec", "Wisetech", "Wolf", "X-10",
            "Xantech", "Yamaha", "Zenith", "Velbus"};

    /**
     * Search satisfying results from all databases
     */
    private void search() {
        // Resetting the counter and creating fresh collections discards the previous search, so
        // row indexes start again at 0.
        resultCount = 0;
        // The query matches as a case-insensitive substring. An empty query matches every name, so
        // the first 100 entries in scan order are returned.
        String query = searchEditText.getText().toString();
        resultIds = new SparseArray();
        results = new ArrayList();

        // The call order sets the result order: TV tables first, then projectors, AC devices,
        // sound systems and the numbered groups. Each later scan runs only while fewer than 100
        // matches exist. For example, 60 TV matches plus 50 projector matches stop the projector
        // scan after 40, and every later catalog is skipped.
        addTvMatches(results, query);
        if (resultCount != 100) {
            addProjectorMatches(results, query);
        }
        if (resultCount != 100) {
            addAcMatches(results, query);
        }
        if (resultCount != 100) {
            addSoundSystemMatches(results, query);
        }
        if (resultCount != 100) {
            addGroup10Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup4Matches(results, query);
        }
        if (resultCount != 100) {
            // This scan reads DeviceRegistry.devices rather than a numbered factory.
            addGroup50Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup51Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup52Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup53Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup54Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup55Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup56Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup57Matches(results, query);
        }
        if (resultCount != 100) {
            addGroup58Matches(results, query);
        }

        // A new adapter is set each time because results is a new list object after every search.
        CommandListAdapter commandListAdapter = new CommandListAdapter(getActivity(), results);

        searchResults.setAdapter(commandListAdapter);

        // Shown whenever exactly 100 matches were collected, whether or not more names would have
        // matched.
        if (resultCount == 100) {
            Toast.makeText(getActivity(),
                    "Showing only first 100 devices, please specify search keyword to see more accurate results",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void setupResultClick() {
        // Set once per view creation. The listener reads resultIds only when a row is tapped, so
        // it always sees the latest search.
        searchResults.setOnItemClickListener(new SearchResultClickListener(this));
    }

    /**
     * Compares lowercased names, stores the DeviceProfile code under the current row index, and
     * breaks out mid-list at 100.
     */
    private void addGroup58Matches(ArrayList match, String query) {
        for (int i = 0; i < Group58Factory.devices.size(); i++) {
            if (((DeviceProfile) Group58Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group58Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group58Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Same scan over Group57Factory.devices, storing each matching DeviceProfile code.
     */
    private void addGroup57Matches(ArrayList match, String query) {
        for (int i = 0; i < Group57Factory.devices.size(); i++) {
            if (((DeviceProfile) Group57Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group57Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group57Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Same scan over Group56Factory.devices; results append after everything found so far.
     */
    private void addGroup56Matches(ArrayList match, String query) {
        for (int i = 0; i < Group56Factory.devices.size(); i++) {
            if (((DeviceProfile) Group56Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group56Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group56Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Same scan over Group55Factory.devices, storing DeviceProfile codes.
     */
    private void addGroup55Matches(ArrayList match, String query) {
        for (int i = 0; i < Group55Factory.devices.size(); i++) {
            if (((DeviceProfile) Group55Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group55Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group55Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Same scan over Group54Factory.devices, storing DeviceProfile codes.
     */
    private void addGroup54Matches(ArrayList match, String query) {
        for (int i = 0; i < Group54Factory.devices.size(); i++) {
            if (((DeviceProfile) Group54Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group54Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group54Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Same scan over Group53Factory.devices, storing DeviceProfile codes.
     */
    private void addGroup53Matches(ArrayList match, String query) {
        for (int i = 0; i < Group53Factory.devices.size(); i++) {
            if (((DeviceProfile) Group53Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group53Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group53Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Same scan over Group52Factory.devices, storing DeviceProfile codes.
     */
    private void addGroup52Matches(ArrayList match, String query) {
        for (int i = 0; i < Group52Factory.devices.size(); i++) {
            if (((DeviceProfile) Group52Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group52Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group52Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Same scan over Group51Factory.devices, storing DeviceProfile codes.
     */
    private void addGroup51Matches(ArrayList match, String query) {
        for (int i = 0; i < Group51Factory.devices.size(); i++) {
            if (((DeviceProfile) Group51Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group51Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group51Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * DeviceRegistry entries are cast to DeviceProfile like those of the numbered groups, and
     * their code fills resultIds.
     */
    private void addGroup50Matches(ArrayList match, String query) {
        for (int i = 0; i < DeviceRegistry.devices.size(); i++) {
            if (((DeviceProfile) DeviceRegistry.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) DeviceRegistry.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) DeviceRegistry.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Group10Factory.devices is scanned right after the sound systems, ahead of Group4Factory.
     */
    private void addGroup10Matches(ArrayList match, String query) {
        for (int i = 0; i < Group10Factory.devices.size(); i++) {
            if (((DeviceProfile) Group10Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group10Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group10Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Same scan over Group4Factory.devices, storing DeviceProfile codes.
     */
    private void addGroup4Matches(ArrayList match, String query) {
        for (int i = 0; i < Group4Factory.devices.size(); i++) {
            if (((DeviceProfile) Group4Factory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((DeviceProfile) Group4Factory.devices.get(i)).name);
                resultIds.put(resultCount, ((DeviceProfile) Group4Factory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * SoundSystemFactory entries are cast to SoundSystemDevice, not DeviceProfile; the element
     * type must match or the cast throws ClassCastException.
     */
    private void addSoundSystemMatches(ArrayList match, String query) {
        for (int i = 0; i < SoundSystemFactory.devices.size(); i++) {
            if (((SoundSystemDevice) SoundSystemFactory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((SoundSystemDevice) SoundSystemFactory.devices.get(i)).name);
                // Sound system results store favouriteKey rather than code as their id.
                resultIds.put(resultCount, ((SoundSystemDevice) SoundSystemFactory.devices.get(i)).favouriteKey);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * AC entries are cast to AcDevice, and their code becomes the stored id.
     */
    private void addAcMatches(ArrayList match, String query) {
        for (int i = 0; i < AcDeviceFactory.devices.size(); i++) {
            if (((AcDevice) AcDeviceFactory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((AcDevice) AcDeviceFactory.devices.get(i)).name);
                resultIds.put(resultCount, ((AcDevice) AcDeviceFactory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * ProjectorFactory entries are cast to ProjectorDevice; its favouriteKey fills resultIds like the
     * others.
     */
    private void addProjectorMatches(ArrayList match, String query) {
        for (int i = 0; i < ProjectorFactory.devices.size(); i++) {
            if (((ProjectorDevice) ProjectorFactory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((ProjectorDevice) ProjectorFactory.devices.get(i)).name);
                resultIds.put(resultCount, ((ProjectorDevice) ProjectorFactory.devices.get(i)).favouriteKey);
                resultCount++;
                // Reaching 100 here leaves later projectors unscanned, and search() then skips
                // every remaining catalog.
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    /**
     * Scanned first by search(), so IrCodeTable matches take the leading result slots.
     */
    private void addTvMatches(ArrayList match, String query) {
        for (int i = 0; i < IrCodeTableFactory.devices.size(); i++) {
            if (((IrCodeTable) IrCodeTableFactory.devices.get(i)).name.toLowerCase().contains(query.toLowerCase())) {
                match.add(((IrCodeTable) IrCodeTableFactory.devices.get(i)).name);
                // Because resultCount starts at 0, this scan alone can fill all 100 slots and
                // leave every other catalog unsearched.
                resultIds.put(resultCount, ((IrCodeTable) IrCodeTableFactory.devices.get(i)).code);
                resultCount++;
                if (resultCount == 100) {
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Only the search button is wired on the inflated view; the list and text box are looked
        // up later in onActivityCreated.
        View view =
                inflater.inflate(R.layout.search_view, container, false);
        ((ImageButton) view.findViewById(R.id.searchButton))
                .setOnClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A failed cast stops attachment with a ClassCastException naming the activity.
            listener = (SearchDeviceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onSearchDeviceSelected");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up through the activity, which contains this fragment's attached view by this
        // point.
        searchResults =
                (ListView) getActivity().findViewById(R.id.searchResults);
        searchEditText =
                (AutoCompleteTextView) getActivity().findViewById(R.id.searchEditText);

        // Suggestions come from the fixed brandNames array, not from the device catalogs.
        ArrayAdapter<String> areaAdapter =
                new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_dropdown_item_1line, brandNames);
        searchEditText.setAdapter(areaAdapter);

        // Results from an earlier search on this same instance are shown again without re-running
        // the scan.
        if (results != null && results.size() > 0) {
            CommandListAdapter commandListAdapter = new CommandListAdapter(getActivity(), results);
            searchResults.setAdapter(commandListAdapter);
        }

        // Attached even when no results exist yet; taps can only happen once rows are shown.
        setupResultClick();
    }

    @Override
    public void onResume() {
        // Casting the application throws ClassCastException if it is not an AnalyticsApplication.
        super.onResume();
        // Get tracker.
        Tracker t = ((AnalyticsApplication) getActivity().getApplication()).getTracker();
        // Set screen name.
        t.setScreenName("Search page");
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchButton:
                // Hides the keyboard using the currently focused view, then runs the whole search
                // directly in this click handler.
                IrRemoteHelper.hideKeyboard(getActivity(),
                        getActivity().getCurrentFocus());
                search();

                break;

            // Other ids are ignored; only the search button registers this fragment as its click
            // listener.
            default:
                break;
        }
    }
}
