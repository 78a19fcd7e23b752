/*
 * Feeds a list of regions into a RecyclerView, inflating one row per item that shows its name and
 * flag. Each bound row gets a RegionItemClickListener built from this adapter, the holder and the
 * item. On click, that listener collapses and hides the panel kept here and reports the position
 * and item to the OnRegionClickListener passed in.
 */
package app.ui.region;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wazirllc.ausvpn.R;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<RegionItem> items;
    public final OnRegionClickListener listener;
    public final SlidingUpPanelLayout panel;

    public RegionAdapter(Context context, List<RegionItem> items, OnRegionClickListener regionClickListener, SlidingUpPanelLayout panel) {
        this.context = context;
        this.items = items;
        this.listener = regionClickListener;
        this.panel = panel;
        context.getSharedPreferences("com.cyroro.vpn_cyroro.app_cyroro.region_pref", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionViewHolder(LayoutInflater.from(context).inflate(R.layout.region_item, parent, false));
    }

    /**
     * Shows the region's name and flag; the item's flag is the drawable's id.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionItem item = items.get(position);
        // The cast holds because onCreateViewHolder only ever creates RegionViewHolder.
        RegionViewHolder regionHolder = (RegionViewHolder) holder;
        regionHolder.name.setText(item.name);
        regionHolder.flag.setImageResource(item.flag);
        // A new listener is made on each bind, so a recycled row's click reports the item it was
        // last bound to.
        holder.itemView.setOnClickListener(new RegionItemClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Callback for a tapped row; pos may be RecyclerView.NO_POSITION (-1) if the row is no longer
     * in the adapter.
     */
    public interface OnRegionClickListener {
        void onRegionClicked(int pos, RegionItem item);
    }

    /**
     * Looks up the row's name text and flag image once per inflated row, so binding does not
     * search the view tree again.
     */
    public class RegionViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView flag;

        public RegionViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_name);
            flag = itemView.findViewById(R.id.country_flag);

        }
    }
}
