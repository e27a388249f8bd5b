package cn.com.albelia.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import cn.com.albelia.R;

import java.util.ArrayList;

/**
 * Cells of the camera preset grid (GridView), one text cell per entry, drawn with the same cell
 * layout as the power options grid (item_power_more).
 */
public class CameraDevAdapter extends ArrayAdapter<String> {

    /**
     * Each string is written into the tv_item_power_more text view of the shared cell layout.
     */
    public CameraDevAdapter(ArrayList<String> data, Context context) {
        super(context, R.layout.item_power_more, R.id.tv_item_power_more, data);
    }
}
