/*
 * Adapter for a ListView-style list: it shows one simple_list_item_1 row per string, and each
 * item's id is its position.
 */
package xiaoming.picter.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The save formats of the compress screen's popup, one text row each.
 */
public class CompressFormatAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public CompressFormatAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is reset. The cast relies on
        // simple_list_item_1 having a TextView as its root.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(list.get(i));
        return view;
    }
}
