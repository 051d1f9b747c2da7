package ee.caltarel.irremotecontrolpro.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * A plain tap opens CUSTOM_DEVICE_TYPE positions as layouts and all others, including
 * DB_DEVICE_TYPE, as command lists, always with edit false.
 */
class DeviceItemClickListener implements OnItemClickListener{
	
	final CustomDeviceListFragment fragment;
	
	DeviceItemClickListener(CustomDeviceListFragment frag){
		fragment = frag;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if(this.fragment.layoutIndexes.contains(position)){
			this.fragment.layoutListener.onCustomLayoutSelected((String)this.fragment.deviceKeys.get(position), false);
		}else{
			this.fragment.editListener.onCustomDeviceEditSelected((String)this.fragment.deviceKeys.get(position), false);	
		}
	}
}
