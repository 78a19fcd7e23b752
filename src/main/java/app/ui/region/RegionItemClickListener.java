/*
 * Row click handler made by RegionAdapter. It collapses and then hides the adapter's sliding
 * panel, and forwards the row's position and item to the adapter's OnRegionClickListener. The item
 * is fixed when the row is bound, while the position is looked up on each click.
 */
package app.ui.region;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class RegionItemClickListener implements View.OnClickListener {
    public final RegionAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final RegionItem item;

    public RegionItemClickListener(RegionAdapter adapter, RecyclerView.ViewHolder holder, RegionItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        adapter.panel.setVisibility(View.GONE);
        // Uses the holder's current position, read at click time.
        adapter.listener.onRegionClicked(holder.getAdapterPosition(), item);
    }
}
